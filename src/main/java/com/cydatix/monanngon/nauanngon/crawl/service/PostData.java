/*
 * Holds one post for upload through BaseService's postContent. It has only setters, so the values
 * are read by serializing the fields, and each field name becomes the key in the request body.
 * Renaming a field therefore changes what the backend receives, and an unset id goes out as 0.
 */
package com.cydatix.monanngon.nauanngon.crawl.service;

/**
 * One post as uploaded to the backend: the source's fields, the chosen thumb and the category id.
 */
public class PostData {
    /**
     * A primitive int, so it is 0 rather than null until setId is called.
     */
    private int id;
    private String uuid;
    private String slug;
    private String cus_id;
    private String rid;
    private String title;
    private String thumb;
    private String contentString;
    private String categoryId;

    public void setId(int id) {
        this.id = id;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setCus_id(String cus_id) {
        this.cus_id = cus_id;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setContentString(String contentString) {
        this.contentString = contentString;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
