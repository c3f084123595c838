package com.cydatix.monanngon.nauanngon.model;

/**
 * Body of the view and notification-open reports: the post's id as the caller passes it.
 */
public class ViewPostRequest {
    private String id;

    public ViewPostRequest(String id) {
        this.id = id;
    }
}
