/*
 * Holds what every home area shares: the area key in recommendArea, an alias with its link, and an
 * optional AreaConfig. Subclasses add the list of content each kind of area shows. In the tests
 * the key selects how the area is drawn, and a null config gives the default look.
 */
package com.ixdelin.mobile.module.product.models;

import com.ixdelin.mobile.module.common.models.AreaConfig;

public class Area {

    private String recommendArea;
    private String alias;
    private String aliasUrl;
    private AreaConfig config;

    public String getRecommendArea() {
        return recommendArea;
    }

    public void setRecommendArea(String recommendArea) {
        this.recommendArea = recommendArea;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getAliasUrl() {
        return aliasUrl;
    }

    public void setAliasUrl(String aliasUrl) {
        this.aliasUrl = aliasUrl;
    }

    public AreaConfig getConfig() {
        return config;
    }

    public void setConfig(AreaConfig config) {
        this.config = config;
    }
}
