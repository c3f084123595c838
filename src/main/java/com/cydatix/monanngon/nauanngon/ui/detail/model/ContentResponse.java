package com.cydatix.monanngon.nauanngon.ui.detail.model;

import com.cydatix.monanngon.nauanngon.model.Post;

/**
 * One post with its full HTML content, as the backend and the crawler's source send it.
 */
public class ContentResponse {
    private Post data;

    public Post getData() {
        return data;
    }
}
