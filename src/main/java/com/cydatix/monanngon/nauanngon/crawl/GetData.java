/*
 * Holds one item's id, name, image link and category name. It has only setters, so nothing here
 * reads the values back, and any field left unset stays null.
 */
package com.cydatix.monanngon.nauanngon.crawl;

/**
 * One gathered item as written to the saved JSON list.
 */
public class GetData {
    private String id;
    private String name;
    private String imageLink;
    private String categoryName;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
