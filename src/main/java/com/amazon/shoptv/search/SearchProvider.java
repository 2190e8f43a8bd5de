/*
 * Exposes keyword product search through the Android content-provider query interface. query takes
 * the first selection argument as the keywords and starts an asynchronous search on the injected
 * SearchService for up to 100 results. It then blocks on a one-count latch until the callback
 * fires or the timeout passes. Each returned product becomes one row of eight string columns.
 * Success, error, cancellation and a failure to start the search all release the latch, but only
 * success adds rows; insert, delete and update change nothing.
 */
package com.amazon.shoptv.search;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.util.Log;

import com.amazon.android.dagger.DaggerContentProvider;
import com.amazon.shoptv.model.Badge;
import com.amazon.shoptv.model.Product;
import com.amazon.shoptv.platform.util.Callback;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * A content provider used for passing search queries. The first selection argument is used as
 * the search keywords and the matching products are returned as rows.
 */
public class SearchProvider extends DaggerContentProvider {

    private static final String TAG = "com.amazon.shoptv.search.SearchProvider";

    public static final String COLUMN_2_ASIN = "asin";
    public static final String COLUMN_3_IMAGE_URL = "image";
    public static final String COLUMN_4_TITLE = "description";
    private static final String COLUMN_5_AVERAGE_RATING = "rating";
    private static final String COLUMN_6_CUSTOMER_REVIEWS_COUNT = "reviews";
    private static final String COLUMN_7_PRICE = "price";
    private static final String COLUMN_8_BADGE_TYPE = "badgeType";
    private static final String COLUMN_9_BADGE_URL = "badgeUrl";

    /**
     * Column order must match the order of values in each addRow call in query, because
     * MatrixCursor places values by position.
     */
    private static final String[] QUERY_COLUMNS = {
            COLUMN_2_ASIN,
            COLUMN_3_IMAGE_URL,
            COLUMN_4_TITLE,
            COLUMN_5_AVERAGE_RATING,
            COLUMN_6_CUSTOMER_REVIEWS_COUNT,
            COLUMN_7_PRICE,
            COLUMN_8_BADGE_TYPE,
            COLUMN_9_BADGE_URL
    };

    private static final int SEARCH_TIMEOUT_SECONDS = 15;
    /**
     * Sent as the page size of the keyword search, and query fetches only that first page, so it
     * bounds the number of rows returned.
     */
    private static final int MAX_SEARCH_RESULTS = 100;

    /**
     * Set by the generated injection adapter; query calls it without a null check, so injection
     * must have happened first.
     */
    @Inject
    SearchService mSearch;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(final Uri uri) {
        return "";
    }

    @Override
    public Cursor query(final Uri uri, final String[] projection, final String selection,
            final String[] selectionArgs, final String sortOrder) {
        // With no selection arguments there are no keywords, so null is returned and no search
        // starts.
        if (selectionArgs == null || selectionArgs.length == 0) {
            return null;
        }

        super.query(uri, projection, selection, selectionArgs, sortOrder);
        String searchTerm = selectionArgs[0];
        final MatrixCursor cursor = new MatrixCursor(QUERY_COLUMNS);
        // Has a single count, released by whichever callback path or the start-failure catch runs,
        // which lets the wait below end before the timeout.
        final CountDownLatch latch = new CountDownLatch(1);
        try {
            mSearch.searchByKeyword(searchTerm, MAX_SEARCH_RESULTS, new Callback<ShopSearchResult>() {
                @Override
                public void onSuccess(final ShopSearchResult result) {
                    // The finally releases the waiting thread even if building a row throws, for
                    // example on a null product list.
                    try {
                        for (Product product : result.mProducts) {
                            Badge badge = product.getBadge();
                            // A product without a badge gets null in both badge columns.
                            String badgeType = badge == null ? null : badge.mBadgeType;
                            String badgeUrl = badge == null ? null : badge.mBadgeImageUrl;
                            // Values follow QUERY_COLUMNS, and the rating and review count are
                            // turned into strings by concatenation with an empty string.
                            cursor.addRow(new String[]{
                                    product.getAsin(),
                                    product.getCarouselImageUrl(getContext()),
                                    product.getTitle(),
                                    product.getAverageRating() + "",
                                    product.getCustomerReviewsCount() + "",
                                    product.getPriceLine(),
                                    badgeType,
                                    badgeUrl
                            });
                        }
                    } finally {
                        latch.countDown();
                    }

                }

                @Override
                public void onError(final Exception error) {
                    // Errors add no rows, so query returns the still-empty cursor once the latch
                    // is released.
                    Log.e(TAG, "Keyword search failed with error", error);
                    latch.countDown();
                }

                @Override
                public void onCancel() {
                    latch.countDown();
                }
            });
        } catch (Exception e) {
            // Covers exceptions thrown while starting the search; releasing the latch here stops
            // query from waiting out the full timeout.
            Log.e(TAG, "Keyword search could not be started", e);
            latch.countDown();
        }

        // Stays false if the wait is interrupted, which sends that case to the empty-cursor return
        // as well.
        boolean finished = false;
        try {
            // Blocks the calling thread for up to 15 seconds. If the search has not finished by
            // then, an empty cursor is returned instead of the one the callback may still fill.
            finished = latch.await(SEARCH_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Log.e(TAG, "Search timeout exceeded", e);
        }
        if (!finished) {
            return new MatrixCursor(QUERY_COLUMNS);
        }
        // Reached only after a callback or the catch has released the latch; on error or cancel
        // this cursor has no rows.
        return cursor;
    }

    @Override
    public Uri insert(final Uri uri, final ContentValues values) {
        // we don't support writing to this provider
        return null;
    }

    @Override
    public int delete(final Uri uri, final String selection, final String[] selectionArgs) {
        // we don't support writing to this provider
        return 0;
    }

    @Override
    public int update(final Uri uri, final ContentValues values, final String selection, final String[] selectionArgs) {
        // we don't support writing to this provider
        return 0;
    }
}
