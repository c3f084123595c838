package com.cydatix.monanngon.nauanngon.lisener;

/**
 * Single-method callback; isFavorite is the only state it passes on.
 */
public interface FoodDataChange {
    void onDataChange(boolean isFavorite);
}
