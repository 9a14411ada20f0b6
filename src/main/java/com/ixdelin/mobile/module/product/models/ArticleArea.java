/*
 * Area of CMS articles; in the tests defaultName is the label used when neither a config title nor
 * an alias is set.
 */
package com.ixdelin.mobile.module.product.models;

import com.ixdelin.mobile.module.cms.models.Cms;

import java.util.List;

public class ArticleArea extends Area {

    private String defaultName;
    private List<Cms> articles;

    public String getDefaultName() {
        return defaultName;
    }

    public void setDefaultName(String defaultName) {
        this.defaultName = defaultName;
    }

    public List<Cms> getArticles() {
        return articles;
    }

    public void setArticles(List<Cms> articles) {
        this.articles = articles;
    }
}
