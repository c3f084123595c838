package com.cydatix.monanngon.nauanngon.crawl;

import java.util.ArrayList;

/**
 * One page of a category's posts at the source. Only each post's uuid is kept; the content is
 * fetched by uuid afterwards.
 */
public class ObjResponse {
    private ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }

    public static class Data {
        private String uuid;

        public String getUuid() {
            return uuid;
        }
    }
}
