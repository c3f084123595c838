package com.cydatix.monanngon.nauanngon.model;

/**
 * One category of assets/categories.json; an item with isAds set stands for an ad row instead.
 */
public class Category {
    private String id;
    private String name;
    private int postCount;
    public boolean isAds;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPostCount() {
        return postCount;
    }
}
