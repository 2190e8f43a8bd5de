/*
 * Dialog fragment whose injection hook is empty, so nothing is injected into it.
 */
package com.amazon.shoptv.ui.dp.fragments;

import com.amazon.shoptv.application.DaggerDialogFragment;
import com.amazon.shoptv.dagger2.ActivityDaggerComponent;

public class TabbedDialogFragment<T> extends DaggerDialogFragment {


    @Override
    public void injectDialogFragment(ActivityDaggerComponent activityDaggerComponent) {

    }
}
