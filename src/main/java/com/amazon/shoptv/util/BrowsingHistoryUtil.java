/*
 * Marks mini product carousel items whose ASIN appears in a purchase-details map with a localized
 * purchased badge and a purchase date. The add method walks the items, looks up each ASIN in the
 * map and, on a hit, formats the date with getFormattedDate using a localized pattern.
 */
package com.amazon.shoptv.util;

import android.content.Context;

import com.amazon.shoptv.R;
import com.amazon.shoptv.tvshoppingservice.model.browsinghistory.PurchaseDetails;
import com.amazon.shoptv.ui.carousel.Cards.MiniProductCarouselItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class BrowsingHistoryUtil {
    public static void addPurchaseInfoToMiniProductCarouselItems(final Context context,
            List<MiniProductCarouselItem>
            miniProductCarouselItems, final Map<String, PurchaseDetails> purchaseDetailsMap) {
        // Null items, a null map or an empty map leave every item unchanged.
        if (miniProductCarouselItems == null || purchaseDetailsMap == null
            || purchaseDetailsMap.isEmpty()) {
            return;
        }

        String purchased = context.getString(R.string.purchased);
        for (MiniProductCarouselItem miniProductCarouselItem : miniProductCarouselItems) {
            PurchaseDetails purchaseDetails =
                purchaseDetailsMap.get(miniProductCarouselItem.getAsin());
            // Items without a purchase entry keep their existing badge text.
            if (purchaseDetails != null) {
                miniProductCarouselItem.setBadgeHeaderText(purchased);
                miniProductCarouselItem.setBadgeSubheaderText(
                    getFormattedDate(context, purchaseDetails.getPurchaseDate()));
            }
        }
    }

    public static String getFormattedDate(Context context, Date date) {
        String dateFormat = context.getString(R.string.browsing_history_purchase_date_format);
        // SimpleDateFormat uses the default locale and time zone, and building a new formatter per
        // call avoids sharing its non-thread-safe state.
        return new SimpleDateFormat(dateFormat).format(date);
    }
}
