/*
 * A featured homepage row whose slot list is prefilled with one MerchandiseSlot per slot id, in id
 * order; a null id list gives an empty list. The update time starts null and the error logger is
 * stored as passed.
 */
package com.amazon.shoptv.model;

import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.datasource.PagedList;

import java.util.Date;
import java.util.List;

public final class FeaturedRow extends HomepageRow {
    public final PagedList<MerchandiseSlot> mSlotList;
    public Date mUpdated;
    public ErrorLogger mErrorLogger;

    public FeaturedRow(boolean shouldShowWhenEmpty, List<String> slotIds, ErrorLogger errorLogger) {
        super(HomepageRowType.FEATURED, shouldShowWhenEmpty);
        this.mUpdated = null;

        if (slotIds == null) {
            mSlotList = new PagedList<MerchandiseSlot>();
        } else {
            mSlotList = new PagedList<MerchandiseSlot>(slotIds.size());
            for (String id : slotIds) {
                MerchandiseSlot slot = new MerchandiseSlot(id);
                mSlotList.add(slot);
            }
        }
        mErrorLogger = errorLogger;
    }
}
