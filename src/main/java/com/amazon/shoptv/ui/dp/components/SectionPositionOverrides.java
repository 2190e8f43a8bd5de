package com.amazon.shoptv.ui.dp.components;

import android.content.Context;

/**
 * An interface that allows overriding the position of section contents in view.
 */
public interface SectionPositionOverrides {

    /**
     * Returns the override X position of the contents of the section.
     * @param fragmentContext a valid context for the parent fragment view.
     * @return the X position of the content start in the Section.
     */
    float getContentStartPositionOverride(Context fragmentContext);
}
