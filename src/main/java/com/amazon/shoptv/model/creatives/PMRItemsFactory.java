/*
 * Maps one creative's fields to a PMR metadata item whose kind is picked by the itemtype field: a
 * recommendation widget, an intent, or browsing history. Keys are looked up case-insensitively. A
 * missing heading, tile image or item type gives null. So do an unrecognised type and a missing id
 * for the chosen type.
 */
package com.amazon.shoptv.model.creatives;

import com.amazon.shoptv.platform.ftvos.pmr.PMRMetaDataItem;
import com.amazon.shoptv.tvshoppingservice.model.creatives.Creative;
import com.amazon.shoptv.ui.grid.models.ProductGridItem;

import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.lang3.StringUtils;

/**
 * Factory methods to create ProductGridItem objects.
 */
public class PMRItemsFactory {
    /**
     * Creates a ProductGridItem object based on a Creative.
     *
     * @param pCreative The Creative to create the ProductGridItem object from.
     * @return A ProductGridItem object, or null if the Creative has no usable fields.
     */
    public static ProductGridItem create(final Creative pCreative) {
        // The CASE_INSENSITIVE_ORDER map lets "tileImageUrl" or "TILEIMAGEURL" match the lowercase
        // keys used below.
        return createProductGridItem(new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER) {{
            putAll(pCreative.getCreativeDetails());
        }});
    }

    private static ProductGridItem createProductGridItem(final Map<String, String> pCreativeFields) {
        if (pCreativeFields == null) {
            return null;
        }

        PMRMetaDataItem pmrMetaDataItem = null;

        final String primaryTags = pCreativeFields.get("heading");
        final String secondaryTags = pCreativeFields.get("subheading");
        final String imageUrl = pCreativeFields.get("tileimageurl");
        final String itemType = pCreativeFields.get("itemtype");

        // The subheading is not required and may be blank or null.
        if (StringUtils.isBlank(primaryTags)
                || StringUtils.isBlank(imageUrl)
                || StringUtils.isBlank(itemType)) {
            return null;
        }

        // Only the keys are case-insensitive; the value must match exactly, so "Recommendation"
        // hits no case and leaves the item null.
        switch (itemType) {
            case "recommendation":
                final String pmrWidgetsId = pCreativeFields.get("recommendationwidgetid");
                if (StringUtils.isBlank(pmrWidgetsId)) {
                    return null;
                }
                pmrMetaDataItem = new PMRMetaDataItem(pmrWidgetsId, imageUrl, PMRMetaDataItem.Type.RECOMMENDATION);
                break;
            case "intent":
                final String intent = pCreativeFields.get("intent");
                if (StringUtils.isBlank(intent)) {
                    return null;
                }
                pmrMetaDataItem = new PMRMetaDataItem(intent, imageUrl, PMRMetaDataItem.Type.INTENT);
                break;
            case "browsing_history":
                // Browsing history needs no id, so it is built with a null id.
                pmrMetaDataItem = new PMRMetaDataItem(null, imageUrl, PMRMetaDataItem.Type.BROWSING_HISTORY);
                break;
        }

        if (pmrMetaDataItem == null) {
            return null;
        }

        // The hero image falls back to the tile image when heroimageurl is absent or blank.
        final String heroImageUrl = StringUtils.defaultIfBlank(pCreativeFields.get("heroimageurl"), imageUrl);
        pmrMetaDataItem.setPrimaryTag(primaryTags);
        pmrMetaDataItem.setSecondaryTag(secondaryTags);
        pmrMetaDataItem.setHeroImageUrl(heroImageUrl);

        return pmrMetaDataItem;
    }
}
