/*
 * Holds an initially empty list of property value holders and a duration defaulting to 300.
 */
package com.amazon.shoptv.ui.details.animation;

import android.animation.PropertyValuesHolder;

import java.util.ArrayList;
import java.util.List;

public final class BatchAnimationBuilder {

    private List<PropertyValuesHolder> mHolders = new ArrayList<>();
    private int mDuration = 300;

}
