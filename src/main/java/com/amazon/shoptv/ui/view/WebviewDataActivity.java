package com.amazon.shoptv.ui.view;

import com.amazon.shoptv.platform.dagger.base.DaggerActivityBase;

/**
 * Web view activity named in the injects list of DaggerInjectors.Activity. No screen in this tree
 * starts it, and nothing more of it than its name is used.
 */
public class WebviewDataActivity extends DaggerActivityBase {
}
