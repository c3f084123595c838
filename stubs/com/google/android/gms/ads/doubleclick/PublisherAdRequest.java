package com.google.android.gms.ads.doubleclick;

/**
 * Stand-in for Google Mobile Ads' PublisherAdRequest: a banner request, with no targeting set.
 */
public class PublisherAdRequest {

    private PublisherAdRequest() {
    }

    public static class Builder {

        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
