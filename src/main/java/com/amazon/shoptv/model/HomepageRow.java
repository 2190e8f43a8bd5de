/*
 * Base for a homepage row, holding its type and whether it is shown when it has no content.
 */
package com.amazon.shoptv.model;

public class HomepageRow {
    public final HomepageRowType mType;
    public final boolean mShouldShowWhenEmpty;

    public HomepageRow(HomepageRowType type, boolean shouldShowWhenEmpty) {
        mType = type;
        mShouldShowWhenEmpty = shouldShowWhenEmpty;
    }
}
