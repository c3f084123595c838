package com.cydatix.monanngon.nauanngon.lisener;

/**
 * Single-method callback; isEmpty tells whether the list has nothing to show.
 */
public interface FoodDataChange {
    void onDataChange(boolean isEmpty);
}
