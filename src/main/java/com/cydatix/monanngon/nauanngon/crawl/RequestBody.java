package com.cydatix.monanngon.nauanngon.crawl;

/**
 * Asks the source for one page of a category's posts, starting at offset.
 */
public class RequestBody {
    private String cat_id;
    private String offset;

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }
}
