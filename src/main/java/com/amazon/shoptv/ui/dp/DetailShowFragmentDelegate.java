/*
 * Declares one callback that shows a Fragment under a tag, given a focused view.
 */
package com.amazon.shoptv.ui.dp;

import android.app.Fragment;
import android.view.View;

public interface DetailShowFragmentDelegate {

  void showFragment(final Fragment fragment, final String tag, View focusedView);
}
