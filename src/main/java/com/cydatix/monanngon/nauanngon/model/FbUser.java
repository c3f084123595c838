package com.cydatix.monanngon.nauanngon.model;

/**
 * The Facebook profile from the me request (fields id, name, email and picture).
 */
public class FbUser {
    private String id;
    private String name;
    private String email;
    private Picture picture;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public Picture getPicture() {
        return picture;
    }

    /**
     * Facebook sends the picture as {"data": {"url": ...}}.
     */
    public static class Picture {
        private Data data;

        public Data getData() {
            return data;
        }

        public static class Data {
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
