/*
 * Exercises the product detail page through the AppDriver. open starts DetailActivity for an asin
 * through the same view intent the system would resolve. waitUntil polls for up to about 5 s while
 * settling the driver, because product data arrives from the test server on other threads. The
 * tests cover shown texts, checkout, reviews, the image and video gallery, deal and delivery
 * lines, picking variations in the variations dialog, preloading by broadcast, and a page stopped
 * while loading. productRequests counts product POSTs in the server's log, which lets two tests
 * check how many fetches a step caused.
 */
package com.amazon.shoptv.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.amazon.shoptv.AppDriver;
import com.amazon.shoptv.AppRunner;
import com.amazon.shoptv.R;
import com.amazon.shoptv.ShadowApplicationBase;
import com.amazon.shoptv.ui.dp.DetailActivity;
import com.amazon.shoptv.ui.dp.DetailGalleryActivity;
import com.amazon.shoptv.ui.dp.DetailVideoActivity;
import com.amazon.shoptv.ui.dp.PreloadDetailsReceiver;
import com.amazon.shoptv.ui.dp.components.gallery.DetailGalleryView;
import com.amazon.shoptv.ui.view.CheckoutWebviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

/** The product detail page against the stand-in's catalog. */
@RunWith(AppRunner.class)
public class DetailPageTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own driver.
     */
    private final AppDriver mDriver = new AppDriver();

    /** Opens the page as the system does for the deep link amzn://com.amazon.mshop.detail?asin=..&ref=.. */
    private void open(String asin) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("amzn://com.amazon.mshop.detail?asin=" + asin + "&ref=test"));
        // Resolving the component makes the driver start the activity the manifest maps the link
        // to, as the system would.
        intent.setComponent(intent.resolveActivity(mDriver.app().getPackageManager()));
        mDriver.start(intent);
        // The page counts as open once DetailActivity is on top and its loading view is no longer
        // visible; after about 5 s the wait ends anyway.
        waitUntil(() -> mDriver.top() instanceof DetailActivity
                && mDriver.top().findViewById(R.id.dp_loading_view).getVisibility() != View.VISIBLE);
    }

    /** The app's requests go out and come back on its service threads: lets them run until the page shows the result. */
    private void waitUntil(BooleanSupplier done) {
        // 50 rounds of 100 ms give about 5 s at most; after that, the caller's assertion reports
        // the failure.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            LockSupport.parkNanos(100_000_000L);
            mDriver.settle();
        }
    }

    private int productRequests() {
        // Each product fetch is logged as one "POST /mshop/product" entry, so frequency gives the
        // number of fetches so far.
        return Collections.frequency(ShadowApplicationBase.server().requests(), "POST /mshop/product");
    }

    @Test
    public void deepLinkShowsTitlePriceAndDescription() {
        open("B0STAND001");
        List<String> shown = Arrays.asList("Wireless Over-Ear Headphones", "by Sonora", "$59.99",
                "Up to 30 hours of battery life.\nActive noise cancellation with two modes.");
        waitUntil(() -> mDriver.texts().containsAll(shown));
        assertTrue(mDriver.top() instanceof DetailActivity);
        assertTrue(mDriver.texts().containsAll(shown));
    }

    @Test
    public void checkoutButtonHandsTheProductToCheckout() {
        open("B0STAND003");
        // The checkout button must get the initial focus, so the ENTER below presses it.
        waitUntil(() -> mDriver.focused() != null && mDriver.focused().getId() == R.id.detail_overview_checkout_btn);
        assertEquals(R.id.detail_overview_checkout_btn, mDriver.focused().getId());
        mDriver.step("ENTER");
        waitUntil(() -> mDriver.top() instanceof CheckoutWebviewActivity);
        assertTrue(mDriver.top() instanceof CheckoutWebviewActivity);
    }

    @Test
    public void reviewsSectionListsReviewsOrTheEmptyState() {
        open("B0STAND003");
        mDriver.step("DOWN");
        mDriver.step("DOWN");
        mDriver.step("DOWN");
        // B0STAND003 has reviews, so their texts are expected; B0STAND006 below is expected to
        // show the no-reviews string resource instead.
        waitUntil(() -> mDriver.texts().containsAll(Arrays.asList("Small and light", "OK")));
        assertTrue(mDriver.texts().containsAll(Arrays.asList("Small and light", "OK")));

        open("B0STAND006");
        mDriver.step("DOWN");
        mDriver.step("DOWN");
        mDriver.step("DOWN");
        waitUntil(() -> mDriver.texts().contains(mDriver.app().getString(R.string.detail_no_reviews_message)));
        assertTrue(mDriver.texts().contains(mDriver.app().getString(R.string.detail_no_reviews_message)));
    }

    @Test
    public void galleryPagesThroughTheImages() {
        open("B0STAND003");
        mDriver.step("DOWN");
        mDriver.step("DOWN");
        mDriver.step("ENTER");
        assertTrue(mDriver.top() instanceof DetailGalleryActivity);
        DetailGalleryView gallery = mDriver.top().findViewById(R.id.dp_gallery_view);
        // B0STAND003 has two gallery items, and one RIGHT step moves the current index from 0 to
        // 1.
        assertEquals(2, gallery.getAdapter().getCount());
        mDriver.step("RIGHT");
        assertEquals(1, gallery.getCurrentIndex());
    }

    @Test
    public void overviewShowsDealStatusAndDeliveryPromise() {
        open("B0STAND004");
        // B0STAND004 has a deal, so both its claimed percentage and the delivery promise must
        // appear.
        waitUntil(() -> mDriver.texts().contains("40% claimed")
                && mDriver.texts().stream().anyMatch(t -> t.startsWith("FREE delivery ")));
        assertTrue(mDriver.texts().contains("40% claimed"));
        assertTrue(mDriver.texts().stream().anyMatch(t -> t.startsWith("FREE delivery ")));

        open("B0STAND003"); // no deal: no deal status
        waitUntil(() -> mDriver.texts().stream().anyMatch(t -> t.startsWith("FREE delivery ")));
        // The check goes by suffix, so any claimed percentage at all would count as a deal status.
        assertTrue(mDriver.texts().stream().noneMatch(t -> t.endsWith("% claimed")));
    }

    @Test
    public void galleryVideoPlaysFullScreen() {
        open("B0STAND005");
        mDriver.step("DOWN");
        mDriver.step("DOWN");
        mDriver.step("ENTER");
        DetailGalleryView gallery = mDriver.top().findViewById(R.id.dp_gallery_view);
        assertEquals(3, gallery.getAdapter().getCount()); // two images, then the video
        mDriver.step("RIGHT");
        mDriver.step("RIGHT");
        // Two RIGHT steps from index 0 reach index 2, the video, where CENTER opens the
        // full-screen player.
        assertEquals(2, gallery.getCurrentIndex());
        mDriver.step("CENTER");
        assertTrue(mDriver.top() instanceof DetailVideoActivity);
        VideoView video = mDriver.top().findViewById(R.id.dp_full_screen_video_view);
        // The player's URI must end with the product's video path on the test server.
        assertTrue(shadowOf(video).getVideoURIString().endsWith("/video/soundbar.mp4"));
    }

    @Test
    public void choosingAnotherVariationReloadsWithItsPrice() {
        open("B0STAND014");
        // A price range is shown before any variation is chosen; here it spans $14.99 to $15.99.
        waitUntil(() -> mDriver.texts().contains("$14.99 - $15.99"));
        assertTrue(mDriver.texts().contains("$14.99 - $15.99"));
        // ENTER opens the variations dialog, which pickValue finds by its fragment tag.
        mDriver.step("ENTER");
        pickValue(0); // Color: Black
        pickValue(1); // Size: L
        // The description header must appear exactly once, so the reload replaces the page
        // sections instead of adding a second set.
        waitUntil(() -> mDriver.texts().containsAll(Arrays.asList("$15.99", "Size: L"))
                && Collections.frequency(mDriver.texts(), "Product Description") == 1);
        assertTrue(mDriver.texts().contains("$15.99"));
        assertTrue(mDriver.texts().contains("Size: L"));
        assertEquals(1, Collections.frequency(mDriver.texts(), "Product Description"));
    }

    private void pickValue(int position) {
        // pickValue is called once per dimension, so it waits for the dialog to be present before
        // each pick.
        waitUntil(() -> mDriver.top().getFragmentManager().findFragmentByTag("DetailVariationsButtonFragment_Dialog") != null);
        DialogFragment dialog = (DialogFragment) mDriver.top().getFragmentManager()
                .findFragmentByTag("DetailVariationsButtonFragment_Dialog");
        ListView values = dialog.getDialog().findViewById(R.id.variations_values_list);
        // performItemClick needs a row view, so one is built from the adapter at the same
        // position.
        values.performItemClick(values.getAdapter().getView(position, null, values), position, position);
        // A WAIT step lets the choice's handlers run before the next pick or check.
        mDriver.step("WAIT");
    }

    @Test
    public void preloadBroadcastFetchesTheProductBeforeItOpens() {
        // The app is launched first, so the baseline count already includes any product requests
        // made at startup.
        mDriver.launch();
        int before = productRequests();
        // The system delivers the broadcast to the receiver the manifest declares (Robolectric registers manifest
        // receivers by action only, so the data-carrying intent is handed to it directly)
        Intent preload = new Intent("com.amazon.shoptv.action.PRELOAD_DETAILS",
                Uri.parse("amzn://com.amazon.mshop.detail?asin=B0STAND004"));
        List<BroadcastReceiver> receivers = shadowOf(mDriver.app()).getReceiversForIntent(new Intent(preload.getAction()));
        // The first receiver registered for the action must be PreloadDetailsReceiver before the
        // data-carrying intent is delivered to it.
        assertTrue(receivers.get(0) instanceof PreloadDetailsReceiver);
        receivers.get(0).onReceive(mDriver.app(), preload);
        waitUntil(() -> productRequests() > before);
        // The broadcast must cause exactly one product fetch.
        assertEquals(before + 1, productRequests());
        open("B0STAND004");
        waitUntil(() -> mDriver.texts().contains("55-Inch 4K Ultra HD Smart TV"));
        assertTrue(mDriver.texts().contains("55-Inch 4K Ultra HD Smart TV"));
        // Opening the preloaded product adds no further POST, so the page was built from the
        // preloaded result.
        assertEquals(before + 1, productRequests());
    }

    @Test
    public void pageLeftWhileLoadingShowsTheProductOnReturn() {
        open("B0STAND003"); // the app has started
        int before = productRequests();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("amzn://com.amazon.mshop.detail?asin=B0STAND001&ref=test"));
        // The page is built outside the driver, so the test can move it through its lifecycle step
        // by step with the controller.
        ActivityController<DetailActivity> page = Robolectric.buildActivity(DetailActivity.class, intent)
                .create().start().postCreate(null).resume();
        page.pause().stop(); // HOME before the product has come
        // The request goes out while the page is stopped, and WAIT lets its answer arrive before
        // the page comes back.
        waitUntil(() -> productRequests() > before);
        mDriver.step("WAIT");
        page.restart().start().resume().visible(); // back to the page
        TextView title = page.get().findViewById(R.id.detail_overview_title);
        // contentEquals compares against the TextView's CharSequence without converting it first.
        waitUntil(() -> "Wireless Over-Ear Headphones".contentEquals(title.getText()));
        assertEquals("Wireless Over-Ear Headphones", title.getText().toString());
    }

    @Test
    public void variationWithReviewsHidesTheEarlierNoReviewsMessage() {
        open("B0STAND016"); // Black, L: no reviews
        String none = mDriver.app().getString(R.string.detail_no_reviews_message);
        mDriver.step("ENTER");
        pickValue(0); // Color: Black
        pickValue(0); // Size: M, which has a review
        waitUntil(() -> mDriver.texts().contains("Size: M"));
        mDriver.step("DOWN");
        mDriver.step("DOWN");
        mDriver.step("DOWN");
        waitUntil(() -> mDriver.texts().contains("Fits true"));
        assertTrue(mDriver.texts().contains("Fits true"));
        // The earlier no-reviews text must be gone, not merely shown alongside the new review.
        assertFalse(mDriver.texts().contains(none));
    }
}
