// Stand-in for com.amazon.android.util.MarketplaceServiceUtil (marketplace service client of the
// device OS, outside code, not served): a plain stand-in holding its context.
package com.amazon.android.util;

import android.content.Context;

public class MarketplaceServiceUtil {
    private final Context mContext;

    public MarketplaceServiceUtil(final Context context) {
        mContext = context;
    }
}
