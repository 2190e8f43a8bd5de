/*
 * Builds the click-stream strings the app reports: ref markers, data keys and page paths, all from
 * fixed pieces. Top-level ref markers join the "stv" prefix and a suffix with '_' during static
 * initialization. Detail-page child markers extend the already built detail-page marker. Public
 * helpers add a one-based position to a marker, put an ASIN after a page path, or wrap a field
 * name into a data key. The class holds no state and cannot be instantiated.
 */
package com.amazon.shoptv.platform.metrics;

/**
 * Holds the ref markers and subpage type this app is working with.
 */
public final class ClickStreamData {

    /**
     * These subpage, page-action and assembly values are exposed unchanged for callers to report.
     */
    public static final String SUBPAGE_TYPE_ALL_WISHLISTS = "AllWishLists";
    public static final String SUBPAGE_TYPE_WISHLIST = "WishList";
    public static final String SUBPAGE_TYPE_ADD_TO_WISHLIST = "AddToWishList";
    public static final String SUBPAGE_TYPE_CUSTOMER_REVIEWS = "CustomerReviews";
    public static final String SUBPAGE_TYPE_PRODUCT_DESCRIPTION = "ProductDescription";
    public static final String SUBPAGE_TYPE_ADD_TO_CART = "AddToCart";
    public static final String SUBPAGE_TYPE_FIRETV = "FireTV";
    public static final String PAGE_ACTION_1CLICK = "OneClick";
    public static final String PAGE_ACTION_PURCHASE = "Purchase";
    public static final String PAGE_ASSEMBLY_TYPE = "main";
    /**
     * START: REF MARKERS
     */
    static final String REFMARKER_PREFIX = "stv";

    // Top level ref markers
    private static final String SHOP_HOME = "hm";
    /**
     * These are only suffixes. They become markers when the REF_ fields below join them to a base.
     */
    private static final String AIRSTREAM = "as";
    private static final String FEATURED_CONTENT = "fc";
    private static final String RECOMMENDATIONS = "rec";
    private static final String ORDERS = "yo";
    private static final String WISHLISTS = "all-wl";
    private static final String WISHLIST = "wl";
    private static final String RECENTLY_VIEWED = "rv";
    private static final String DETAIL_PAGE = "dp";
    private static final String VARIATION = "var";
    private static final String CUSTOMERS_ALSO_BOUGHT = "sims";
    private static final String CUSTOMER_REVIEWS = "review";
    private static final String PRODUCT_DESCRIPTION = "desc";
    private static final String ADD_TO_WISHLIST = "wl_add";
    private static final String ADD_TO_CART = "cart_add";
    private static final String SEARCH_RESULTS = "sr";
    private static final String SHOP_BY_DEPARTMENT = "sbd";
    private static final String BEST_SELLERS = "bs";
    private static final String CHECKOUT = "checkout";

    /**
     * Static fields initialize in text order, so REF_PRODUCT_DP must stay above the fields that
     * extend it. If it were moved below them, it would still be null there, and
     * REF_PRODUCT_DP_VARIATION would become just "var" instead of "stv_dp_var".
     * REFMARKER_SEPARATOR is a compile-time constant, so it already holds '_' here even though it
     * is declared later.
     */
    public static final String REF_SHOP_HOME = generateRefMarker(REFMARKER_PREFIX, SHOP_HOME);
    public static final String REF_AIRSTREAM = generateRefMarker(REFMARKER_PREFIX, AIRSTREAM);
    public static final String REF_FEATURED_CONTENT = generateRefMarker(REFMARKER_PREFIX, FEATURED_CONTENT);
    public static final String REF_RECOMMENDATIONS = generateRefMarker(REFMARKER_PREFIX, RECOMMENDATIONS);
    public static final String REF_RECENT_ORDERS = generateRefMarker(REFMARKER_PREFIX, ORDERS);
    public static final String REF_WISHLISTS = generateRefMarker(REFMARKER_PREFIX, WISHLISTS);
    public static final String REF_WISHLIST = generateRefMarker(REFMARKER_PREFIX, WISHLIST);
    public static final String REF_RECENTLY_VIEWED = generateRefMarker(REFMARKER_PREFIX, RECENTLY_VIEWED);
    public static final String REF_PRODUCT_DP = generateRefMarker(REFMARKER_PREFIX, DETAIL_PAGE);
    /**
     * These markers nest under the detail page. For example, REF_ADD_TO_CART is "stv_dp" + "_" +
     * "cart_add" = "stv_dp_cart_add".
     */
    public static final String REF_PRODUCT_DP_VARIATION = generateRefMarker(REF_PRODUCT_DP, VARIATION);
    public static final String REF_CUSTOMERS_ALSO_BOUGHT = generateRefMarker(REF_PRODUCT_DP, CUSTOMERS_ALSO_BOUGHT);
    public static final String REF_CUSTOMERS_REVIEWS = generateRefMarker(REF_PRODUCT_DP, CUSTOMER_REVIEWS);
    public static final String REF_PRODUCT_DESC = generateRefMarker(REF_PRODUCT_DP, PRODUCT_DESCRIPTION);
    public static final String REF_ADD_TO_WISHLIST = generateRefMarker(REF_PRODUCT_DP, ADD_TO_WISHLIST);
    public static final String REF_ADD_TO_CART = generateRefMarker(REF_PRODUCT_DP, ADD_TO_CART);
    public static final String REF_SEARCH_RESULTS = generateRefMarker(REFMARKER_PREFIX, SEARCH_RESULTS);
    public static final String REF_SHOP_BY_DEPARTMENT = generateRefMarker(REFMARKER_PREFIX, SHOP_BY_DEPARTMENT);
    public static final String REF_BEST_SELLERS = generateRefMarker(REFMARKER_PREFIX, BEST_SELLERS);
    public static final String REF_CHECKOUT = generateRefMarker(REFMARKER_PREFIX, CHECKOUT);

    /**
     * END: REF MARKERS
     */

    private static final char REFMARKER_SEPARATOR = '_';
    private static final String DOT = ".";

    private static final String ASIN_DATA_FIELD_PREFIX = "buybox-metrics-";
    private static final String WISHLIST_ASIN_DATA_FIELD_PREFIX = "registry";
    private static final String ASIN_DATA_FIELD_SUFFIX = ".0";

    /**
     * The code appends an ASIN directly after these prefixes, so each one keeps its trailing
     * slash.
     */
    private static final String CUSTOMER_REVIEWS_ORIGINAL_PATH_PREFIX = "/ss/customer-reviews/";
    private static final String DETAIL_PAGE_ORIGINAL_PATH_PREFIX = "/gp/aw/d/";

    /**
     * All members are static, so the private constructor stops the class from being instantiated.
     */
    private ClickStreamData() {
    }

    /**
     * Turns a zero-based offset into a one-based position suffix, so a base of "stv_rec" with
     * offset 0 gives "stv_rec_1". A null base returns null, unlike the private overload, which
     * returns the suffix. offset + 1 is int arithmetic, so Integer.MAX_VALUE wraps to a negative
     * number.
     */
    public static String generateRefMarker(String baseRefMarker, int offset) {
        String refMarker = null;
        if (baseRefMarker != null) {
            // .append will use baseRefMarker's content directly so there's no need to worry about StringBuilder buffer size
            StringBuilder refMarkerBuilder = new StringBuilder(baseRefMarker);
            refMarkerBuilder.append(REFMARKER_SEPARATOR);
            refMarkerBuilder.append(offset + 1);
            refMarker = refMarkerBuilder.toString();
        }

        return refMarker;
    }

    /**
     * Returns null for a null ASIN instead of building a path. "A1" gives
     * "/ss/customer-reviews/A1".
     */
    public static String generateCustomerReviewsOriginalPath(String parentAsin) {
        return parentAsin != null ? CUSTOMER_REVIEWS_ORIGINAL_PATH_PREFIX + parentAsin : null;
    }

    public static String generateDetailPageOriginalPath(String asin) {
        return asin != null ? DETAIL_PAGE_ORIGINAL_PATH_PREFIX + asin : null;
    }

    /**
     * For example, field "price" gives "buybox-metrics-price.0". A null field throws instead of
     * producing "null" inside the key.
     */
    public static String generateAsinDataKey(String field) {
        if (field == null) {
            throw new IllegalArgumentException("field cannot be null");
        }

        return ASIN_DATA_FIELD_PREFIX + field + ASIN_DATA_FIELD_SUFFIX;
    }

    /**
     * For example, field "price" and asin "A1" give "registry.A1.price". A null asin also throws,
     * with the same message as a null field.
     */
    public static String generateWishListAsinDataKey(String field, String asin) {
        if (field == null || asin == null) {
            throw new IllegalArgumentException("field cannot be null");
        }

        return WISHLIST_ASIN_DATA_FIELD_PREFIX + DOT + asin + DOT + field;
    }

    // Without a base ref marker the suffix is returned on its own
    private static String generateRefMarker(String baseRefMarker, String offsetRefMarker) {
        if (baseRefMarker != null) {
            // .append will use baseRefMarker's content directly so there's no need to worry about StringBuilder buffer size
            StringBuilder refMarkerBuilder = new StringBuilder(baseRefMarker);
            refMarkerBuilder.append(REFMARKER_SEPARATOR);
            refMarkerBuilder.append(offsetRefMarker);
            offsetRefMarker = refMarkerBuilder.toString();
        }

        return offsetRefMarker;
    }
}
