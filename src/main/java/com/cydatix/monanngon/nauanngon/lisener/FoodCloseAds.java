/*
 * Single-callback interface; implementers react when onCloseAds is invoked.
 */
package com.cydatix.monanngon.nauanngon.lisener;

public interface FoodCloseAds {
    void onCloseAds();
}
