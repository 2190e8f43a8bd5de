package com.amazon.shoptv.model;

import android.util.Pair;

import com.amazon.mshop.json.model.ExtraProductInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.Getter;

// Holds the product description info and cleans up bullet characters in description text.
public final class ProductDescription {

    /**
     * Mutable and public, starting empty. Entries are added after construction.
     */
    public List<Pair<String, String>> mDescList = new ArrayList();

    public final ExtraProductInfo mInfo;

    /**
     * The product details as "name: value" lines; null when there are none.
     */
    @Getter
    private String mDetails;

    public ProductDescription(final ExtraProductInfo productInfo) {
        mInfo = productInfo;
    }

    /**
     * From a TVSS product: one (heading, cleaned text) entry per description section, its lines
     * joined by newlines, and the details as "name: value" lines.
     */
    public ProductDescription(final Map<String, List<String>> description, final Map<String, String> details) {
        mInfo = null;
        if (description != null) {
            for (final Map.Entry<String, List<String>> section : description.entrySet()) {
                if (section.getValue() != null) {
                    mDescList.add(new Pair<>(section.getKey(),
                            cleanDescription(android.text.TextUtils.join("\n", section.getValue()))));
                }
            }
        }
        if (details != null && !details.isEmpty()) {
            final StringBuilder detailLines = new StringBuilder();
            for (final Map.Entry<String, String> detail : details.entrySet()) {
                if (detailLines.length() > 0) {
                    detailLines.append('\n');
                }
                detailLines.append(detail.getKey()).append(": ").append(detail.getValue());
            }
            mDetails = detailLines.toString();
        }
    }

    public List<Pair<String, String>> getDescriptionList() {
        return mDescList;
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
