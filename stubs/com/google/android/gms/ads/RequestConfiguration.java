package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' RequestConfiguration: settings for all ad requests, none set.
 */
public class RequestConfiguration {

    private RequestConfiguration() {
    }

    public static class Builder {

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
