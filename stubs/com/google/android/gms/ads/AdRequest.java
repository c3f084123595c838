package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdRequest: a request for an ad, with no targeting set.
 */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
