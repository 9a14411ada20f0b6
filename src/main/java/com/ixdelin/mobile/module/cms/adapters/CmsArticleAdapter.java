/*
 * Turns a list of Cms articles into recycler rows built from one item layout, with the layout's
 * orientation fixed for the whole adapter by the landscape flag. Each bound row loads the
 * article's first picture through ImageUrlBuilder as a 160x90dp crop and sets the title text. A
 * placeholder shows while the picture loads or when there is none.
 */
package com.ixdelin.mobile.module.cms.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdelin.mobile.module.cms.models.Cms;
import com.ixdelin.mobile.module.common.util.ImageUrlBuilder;
import com.ixdelin.mobile.module.product.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * A row per article with its first picture and its title: in landscape the picture stands left of
 * the title, else above it.
 */
public class CmsArticleAdapter extends RecyclerView.Adapter<CmsArticleAdapter.ArticleViewHolder> {

    private Context context;
    private List<Cms> articles;
    private boolean landscape;

    public CmsArticleAdapter(Context context, List<Cms> articles, boolean landscape) {
        this.context = context;
        this.articles = articles;
        this.landscape = landscape;
    }

    static class ArticleViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;

        ArticleViewHolder(View v) {
            super(v);
            image = (ImageView) v.findViewById(R.id.article_image);
            title = (TextView) v.findViewById(R.id.article_title);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached and never reads it.
        return articles == null ? 0 : articles.size();
    }

    @Override
    public ArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout item = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.mproduct_item_cms_article, parent, false);
        // Orientation is set when the row is created, not when it is bound, and landscape has no
        // setter, so every row of one adapter shares it.
        item.setOrientation(landscape ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        return new ArticleViewHolder(item);
    }

    @Override
    public void onBindViewHolder(ArticleViewHolder holder, int position) {
        Cms article = articles.get(position);
        // No image list, or an empty one, gives null, which ImageUrlBuilder passes on as null so
        // Picasso shows the def_item placeholder.
        String image = article.getImages() != null && !article.getImages().isEmpty() ? article.getImages().get(0) : null;
        Picasso.with(context).load(ImageUrlBuilder.getImageUrl(context, image, 160, 90))
                .placeholder(R.mipmap.def_item).into(holder.image);
        holder.title.setText(article.getTitle());
    }
}
