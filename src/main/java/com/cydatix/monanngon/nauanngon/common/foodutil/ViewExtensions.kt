/*
 * Shortcuts that hide a view, freeing its space, or show it.
 */
package com.cydatix.monanngon.nauanngon.common.foodutil

import android.view.View

fun View.toGone() {
    visibility = View.GONE
}

fun View.toVisible() {
    visibility = View.VISIBLE
}
