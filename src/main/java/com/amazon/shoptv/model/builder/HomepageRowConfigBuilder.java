/*
 * Turns a ContentSymphony widget's parameters into a HomepageRowConfig. It reads the "rowDef"
 * parameter and parses it with DelineatedStringParser into row-name to flag entries, then builds
 * one row for each entry whose name matches a HomepageRowType, in the parsed map's iteration
 * order. A missing, empty or unparseable definition throws MalformedMShopResponseException, while
 * unknown row names are logged and skipped. FEATURED rows also read slot IDs from
 * "featuredSlotDef", and the last featured row built is handed to the config separately as well as
 * being placed in the row list.
 */
package com.amazon.shoptv.model.builder;

import com.amazon.mshop.json.model.ContentSymphonyWidget;
import com.amazon.shoptv.model.FeaturedRow;
import com.amazon.shoptv.model.HomepageRow;
import com.amazon.shoptv.model.HomepageRowConfig;
import com.amazon.shoptv.model.HomepageRowType;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.ui.errorhandler.ErrorType;
import com.amazon.shoptv.ui.errorhandler.exceptions.MalformedMShopResponseException;
import com.amazon.shoptv.util.DelineatedStringParser;
import com.amazon.shoptv.util.MShopResponseParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class HomepageRowConfigBuilder {
    ErrorLogger mErrorLogger;
    ContentSymphonyWidget mWidget;

    public HomepageRowConfigBuilder(ErrorLogger errorLogger, ContentSymphonyWidget widget) {
        mErrorLogger = errorLogger;
        mWidget = widget;
    }

    /**
     * Works only from the logger and widget passed to the constructor. Each call builds a new list
     * and config, so build can be called more than once.
     */
    public final HomepageRowConfig build() {
        ArrayList<HomepageRow> homepageRows = new ArrayList<HomepageRow>();
        FeaturedRow featuredRow = null;
        Map<String, String> paramMap = MShopResponseParser.convertKeyValuePairListToMap(mWidget.getWidgetParams());
        String homepageRowsDef = paramMap.get("rowDef");
        if (homepageRowsDef == null || homepageRowsDef.isEmpty()) {
            throw new MalformedMShopResponseException("No row definitions were found in the ContentSymphony response. No rows will be shown on the homepage");
        } else {
            Map<String, String> parsedResponse = DelineatedStringParser.parseCommaAndSemicolons(homepageRowsDef);
            if (parsedResponse.isEmpty()) {
                throw new MalformedMShopResponseException("The row definitions from ContentSymphony were malformed.  Received the row definition: " + homepageRowsDef + " but expected a format of 'A,B;C,D'");
            } else {
                Iterator<Map.Entry<String, String>> entryIterator = parsedResponse.entrySet().iterator();
                while (entryIterator.hasNext()) {
                    Map.Entry<String, String> entry = entryIterator.next();
                    // Boolean.valueOf gives true only for "true" in any letter case; any other
                    // value, including null, means the row is hidden when empty.
                    boolean shouldShowIfEmpty = Boolean.valueOf(entry.getValue()).booleanValue();
                    HomepageRowType homepageRowType = null;
                    try {
                        // Upper-casing with Locale.US lets a name such as "featured" match
                        // FEATURED whatever the device locale is, since some locales map the
                        // letter i differently.
                        homepageRowType = HomepageRowType.valueOf(entry.getKey().toUpperCase(Locale.US));
                    } catch(IllegalArgumentException e) {
                        mErrorLogger.logException(ErrorType.CS22, e, "The input value: %s did not resolve to any of the defined HomepageRow values.", entry.getKey());
                        // Only this entry is dropped; the remaining entries still become rows.
                        continue;
                    }
                    HomepageRow homepageRow;
                    if (homepageRowType.equals(HomepageRowType.FEATURED)) {
                        List<String> slotIDs = null;
                        String unparsedFeaturedSlotDef = paramMap.get("featuredSlotDef");
                        // A missing slot definition is logged rather than thrown, so the featured
                        // row is still built and receives a null slot list.
                        if (unparsedFeaturedSlotDef == null || unparsedFeaturedSlotDef.isEmpty()) {
                            mErrorLogger.logError(ErrorType.CS21, "No definitions for the featuredSlot IDs were found in the ContentSymphony response. No featured merchandise will be shown on the homepage.");
                        } else {
                            // For example, "s1;s2" becomes ["s1", "s2"]; split drops trailing
                            // empty strings, and Arrays.asList gives a fixed-size list.
                            slotIDs = Arrays.asList(unparsedFeaturedSlotDef.split(";"));
                        }
                        featuredRow = new FeaturedRow(shouldShowIfEmpty, slotIDs, mErrorLogger);
                        homepageRow = featuredRow;
                    } else {
                        homepageRow = new HomepageRow(homepageRowType, shouldShowIfEmpty);
                    }
                    homepageRows.add(homepageRow);
                }
                // featuredRow stays null when no FEATURED entry was parsed.
                return new HomepageRowConfig(featuredRow, homepageRows);
            }
        }
    }
}
