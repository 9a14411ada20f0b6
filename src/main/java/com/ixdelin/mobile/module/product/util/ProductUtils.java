/*
 * Small helpers over Product: turning a category list into its names, and testing whether the
 * panic-purchase flags mark a product as active.
 */
package com.ixdelin.mobile.module.product.util;

import com.ixdelin.mobile.module.common.models.Product;

import java.util.ArrayList;
import java.util.List;

public class ProductUtils {

	public static List<String> getCategoryNames(List<Product.Category> categories){
		if(categories != null){
			List<String> names = new ArrayList<>();
			for (Product.Category category : categories){
				names.add(category.getName());
			}
			return names;
		}
		// A null list gives null rather than an empty list.
		return null;
	}

	/**判断商品是不是处于限时抢购中*/
	public static boolean isPanicProduct(Product product){
		return product.isPanicSwitch() && product.getPromotionType()==0 && product.getPanicStatus() != 2;
	}
}
