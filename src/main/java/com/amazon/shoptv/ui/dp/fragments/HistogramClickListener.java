/*
 * Callback that receives a star count when a histogram star entry is clicked.
 */
package com.amazon.shoptv.ui.dp.fragments;

public interface HistogramClickListener {
    void onHistogramStarClick(Integer starCount);
}
