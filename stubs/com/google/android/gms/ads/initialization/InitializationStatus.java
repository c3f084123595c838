package com.google.android.gms.ads.initialization;

/**
 * Stand-in for Google Mobile Ads' InitializationStatus: what MobileAds.initialize reports when it
 * is done (no mediation adapters here, so nothing more to tell).
 */
public interface InitializationStatus {
}
