package com.cydatix.monanngon.nauanngon.model;

import java.util.ArrayList;

/**
 * The recommend tab's rows: each is a titled group of posts, or an ad when isAds is set.
 */
public class RecommendResponse {
    private ArrayList<Recommend> data;

    public ArrayList<Recommend> getData() {
        return data;
    }

    public static class Recommend {
        private String title;
        private ArrayList<Post> list;
        public boolean isAds;

        public String getTitle() {
            return title;
        }

        public ArrayList<Post> getList() {
            return list;
        }
    }
}
