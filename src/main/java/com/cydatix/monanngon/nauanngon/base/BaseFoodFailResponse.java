package com.cydatix.monanngon.nauanngon.base;

/**
 * A failed request, tagged with the name of the call that failed.
 */
public class BaseFoodFailResponse {
    public String tag;

    public BaseFoodFailResponse(String tag) {
        this.tag = tag;
    }
}
