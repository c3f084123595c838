package com.cydatix.monanngon.nauanngon.model;

/**
 * One entry of the most-viewed list: the post and how many times it was viewed.
 */
public class Popular {
    private Post post;
    private int countView;

    public Post getPost() {
        return post;
    }

    public int getCountView() {
        return countView;
    }
}
