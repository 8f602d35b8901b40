/*
 * Two independent fields with getters and setters. Either may be null, and nothing here chooses
 * between them.
 */
package com.elbelio.mexicod.bean;

/**
 * Where a product row jumps: a store package name, or else a URL.
 */
public class IndiaJump_Bean {
    private String packagename;
    private String url;

    public String getPackagename() {
        return packagename;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
