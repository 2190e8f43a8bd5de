/*
 * Grid tile model extending ImageCarouselItem. A tile is either a SINGLE product built from an
 * ASIN and an image URL, or a SUB_GRID built from a title and a list of child tiles, and callers
 * may later overwrite the Type. Lombok equality and hashing include the superclass state as well
 * as these fields. getSubItemsAsins walks the child tree depth-first and returns the ASINs of its
 * leaves in order, skipping leaves that have none.
 */
package com.amazon.shoptv.ui.grid.models;

import com.amazon.shoptv.ui.carousel.Cards.ImageCarouselItem;

import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = true)
public class ProductGridItem extends ImageCarouselItem {

    public enum Type {
        SINGLE,
        MULTI_ASIN,
        BEST_SELLER,
        CHANNEL,
        SUB_GRID,
        MINI_PRODUCT,
        SEE_MORE,
        RELATED_VIDEO,
        RELATED_VIDEO_ASIN,
        GATEWAY_LIVE,
        VIDEO_CARD,
        GATEWAY_DEALS,
        BROWSE_NODE_ID,
        SEARCH,
        AMAZON_LIVE_CHANNELS,
        AMAZON_LIVE_LANDING_PAGE,
        DOUBLE_UP_PAGE
    }

    private Type mType;
    /**
     * Starts empty, so a single item is a leaf. The sub-grid constructor replaces it with the
     * caller's own list object, which may be null.
     */
    private List<ProductGridItem> mSubItems = new ArrayList<>();
    private String mPrimaryTag;
    private String mSecondaryTag;
    private String mTertiaryTag;
    private String mRefMarker;
    private int mNumColumns;

    public ProductGridItem(final String asin, final String url) {
        super(url);
        mType = Type.SINGLE;
        setAsin(asin);
    }

    public ProductGridItem(final String title, final List<ProductGridItem> subItems) {
        super(title);
        mType = Type.SUB_GRID;
        mSubItems = subItems;
    }

    public void setRefMarker(final String ref) {
        mRefMarker = ref;
    }

    public String getRefMarker() {
        return mRefMarker;
    }

    public void setNumColumns(final int cols) {
        mNumColumns = cols;
    }

    public List<ProductGridItem> getSubItems() {
        return mSubItems;
    }

    public void setPrimaryTag(final String primaryTag) {
        mPrimaryTag = primaryTag;
    }

    public String getPrimaryTag() {
        return mPrimaryTag;
    }

    public void setSecondaryTag(final String secondaryTag) {
        mSecondaryTag = secondaryTag;
    }

    public String getSecondaryTag() {
        return mSecondaryTag;
    }

    public Type getType() {
        return mType;
    }

    public void setType(final Type type) {
        mType = type;
    }

    /**
     * For a sub-grid holding A and a sub-grid of B and C, the result is A, B, C. A SINGLE item
     * with an ASIN returns just its own ASIN, because a leaf flattens to itself.
     */
    public List<String> getSubItemsAsins() {
        final List<ProductGridItem> items = rFlattenSubItems(this);
        // The leaf count is an upper bound on the result size, since leaves without an ASIN are
        // dropped.
        final List<String> asins = new ArrayList<>(items.size());

        for (final ProductGridItem item : items) {
            if (item.getAsin() != null) {
                asins.add(item.getAsin());
            }
        }

        return asins;
    }

    private List<ProductGridItem> rFlattenSubItems(final ProductGridItem item) {
        final List<ProductGridItem> subItems = new ArrayList<>();

        // Null or empty children make the item a leaf. An empty sub-grid therefore counts as one
        // leaf and contributes its own ASIN if it has one. The children must form a tree, because
        // each one is visited recursively.
        if (item.getSubItems() != null && item.getSubItems().size() > 0) {
            for (final ProductGridItem i : item.getSubItems()) {
                subItems.addAll(this.rFlattenSubItems(i));
            }
        } else {
            subItems.add(item);
        }

        return subItems;
    }
}
