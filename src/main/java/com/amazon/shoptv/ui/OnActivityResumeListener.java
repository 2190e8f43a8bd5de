package com.amazon.shoptv.ui;

/**
 * Callback for activity resume events
 */
public interface OnActivityResumeListener {
}
