/*
 * Plain holder for one article: a numeric id, an integer type, a title and a list of picture urls,
 * of which CmsArticleAdapter shows the first. The getter hands back the stored list itself, and
 * images may be null.
 */
package com.ixdelin.mobile.module.cms.models;

import java.util.List;

public class Cms {

    private long id;
    private int type;
    private String title;
    private List<String> images;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
