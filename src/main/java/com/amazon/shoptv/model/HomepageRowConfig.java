package com.amazon.shoptv.model;

import java.util.ArrayList;
import java.util.Date;

public final class HomepageRowConfig extends ArrayList<HomepageRow> {
    private FeaturedRow mFeaturedRow;
    private Date mUpdated;

    /**
     * Rows are appended in order and must be non-null. The featured row is kept separately and is
     * not added to the list. The timestamp is set to now.
     */
    public HomepageRowConfig(FeaturedRow featuredRow, ArrayList<HomepageRow> rows) {
        this.mFeaturedRow = featuredRow;
        this.mUpdated = new Date();

        addAll(rows);
    }

    public final FeaturedRow getFeaturedRow() {
        return mFeaturedRow;
    }

    /**
     * Gets the row index for the row type.
     *
     * @param type the row type to find
     * @return the row index, or -1 if not found
     */
    public final int getIndexForRowType(HomepageRowType type) {
        // The first match wins, so a repeated type returns its lowest index.
        int i = 0;
        int ret = -1;
        while (i < size()) {
            if ((get(i)).mType == type) {
                ret = i;
                break;
            }
            i++;
        }
        return ret;
    }
}
