package com.amazon.shoptv.model;

import android.util.Pair;

import com.amazon.mshop.json.model.ExtraProductInfo;

import java.util.ArrayList;
import java.util.List;

// Holds the product description info and cleans up bullet characters in description text.
public final class ProductDescription {

    /**
     * Mutable and public, starting empty. Entries are added after construction.
     */
    public List<Pair<String, String>> mDescList = new ArrayList();

    public final ExtraProductInfo mInfo;

    public ProductDescription(final ExtraProductInfo productInfo) {
        mInfo = productInfo;
    }

    /**
     * Unifies bullets to middle dots. • becomes · first, so the next two steps also catch original
     * bullets. For example "\n\n•" becomes "\n·". A null input throws.
     */
    public static String cleanDescription(String rawDescription) {
        rawDescription =
                rawDescription.replace("\u2022", "\u00B7");

        rawDescription =
                rawDescription.replace("\u00A0\u00A0\u00B7", "\u00B7");

        rawDescription =
                rawDescription.replace("\n\n\u00B7", "\n\u00B7");

        return rawDescription;
    }
}
