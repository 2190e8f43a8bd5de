/*
 * Drives the orders screen from start to finish against the StubServer. Each test first places
 * orders by posting the checkout's initiate and sign requests straight to the server. It then
 * opens the screen, either through the launcher rows or by starting OrdersActivity, and checks
 * what the list and its dialogs show by collecting the text of their views. Every dialog helper
 * finds the current dialog by the tag "OrdersFragment_CurrentDialog" on the activity it is given.
 * Tests that recreate the screen pass the new activity to the static helpers. WishListTest reuses
 * the static post helper.
 */
package com.amazon.shoptv.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.amazon.shoptv.AppDriver;
import com.amazon.shoptv.AppRunner;
import com.amazon.shoptv.R;
import com.amazon.shoptv.ShadowApplicationBase;
import com.amazon.shoptv.ui.orders.OrdersActivity;
import com.amazon.shoptv.ui.view.CheckoutWebviewActivity;
import com.amazon.tv.launcher.LauncherMenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import stubs.server.StubServer;

/** Orders: the orders screen over orders placed through the stand-in's checkout. */
@RunWith(AppRunner.class)
public class OrdersTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own driver.
     */
    private final AppDriver mDriver = new AppDriver();

    /**
     * Returns the whole response body as UTF-8 text. No status is checked, so for an HTTP error
     * code getInputStream throws an IOException, and the calling test fails there.
     */
    static String post(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server().httpUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // Closing the stream in try-with-resources finishes the request body before the response
        // is read.
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    static StubServer server() {
        return ShadowApplicationBase.server();
    }

    /** Places an order of one product through the stand-in's checkout (initiate, then sign); returns its id. */
    static String order(String asin) throws Exception {
        String base = "/tvss/marketplaces/" + StubServer.MARKETPLACE_ID + "/checkout/";
        // The regex replaces the whole response with its first capture group. For example, a
        // response containing "purchaseId":"P1" becomes P1, which is then used as the path segment
        // of the sign request.
        String purchase = post(base + "purchase/initiate", "{\"items\":[{\"asin\":\"" + asin + "\",\"quantity\":1}]}")
                .replaceAll(".*\"purchaseId\":\"([^\"]+)\".*", "$1");
        post(base + "purchases/" + purchase + "/sign", "{}");
        // The id is read back from the server's recorded orderIds, taking entry 0, rather than
        // from the sign response.
        return server().orderIds().get(0);
    }

    /** Opens the orders screen (as the web checkout's review-order step does) and waits until it lists that many items. */
    private void openOrders(int items) {
        // Starts the activity directly instead of walking the launcher rows.
        mDriver.start(new Intent(mDriver.app(), OrdersActivity.class));
        waitForList(items);
    }

    private void waitForList(int items) {
        // Polls until the 1D carousel's adapter holds exactly that many items, because the list
        // fills in asynchronously after the activity starts.
        mDriver.await(() -> ((AdapterView<?>) mDriver.top().findViewById(R.id.carousel_id_1d)).getCount() == items);
    }

    private boolean dialogShows(String text) {
        DialogFragment dialog = dialog();
        // The fragment can be found by its tag while getDialog() is still null, so both are
        // checked. The texts are joined by toString(), so a match may fall inside any one text
        // view.
        return dialog != null && dialog.getDialog() != null && dialogTexts().toString().contains(text);
    }

    private DialogFragment dialog() {
        // Settling first lets pending fragment transactions run, so a dialog that was just shown
        // can be found by its tag.
        mDriver.settle();
        return dialog(mDriver.top());
    }

    private static DialogFragment dialog(Activity activity) {
        // Returns null when no dialog fragment carries the tag.
        return (DialogFragment) activity.getFragmentManager().findFragmentByTag("OrdersFragment_CurrentDialog");
    }

    /**
     * Walks the tree depth-first, adding a parent's text before its children's and skipping empty
     * texts. Buttons are TextViews, so their labels are collected too. For a view that is not a
     * ViewGroup, the loop condition fails at once and nothing more is added.
     */
    private static List<String> texts(View view, List<String> texts) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), texts);
        }
        return texts;
    }

    private List<String> dialogTexts() {
        return dialogTexts(dialog());
    }

    private static List<String> dialogTexts(DialogFragment dialog) {
        // Starting from the decor view takes in the title, message and buttons. getDialog() must
        // be non-null, which the callers check before calling.
        return texts(dialog.getDialog().getWindow().getDecorView(), new ArrayList<>());
    }

    private void clickInDialog(int id) {
        dialog().getDialog().findViewById(id).performClick();
        // The WAIT step gives the click's work time to finish before the next lookup.
        mDriver.step("WAIT");
    }

    @Test
    public void listsOrdersNewestFirstWithTheirShipments() throws Exception {
        order("B0STAND003");
        // B0STAND007 is ordered second, so it is the newest order.
        order("B0STAND007");
        // From the program's start: into the launcher rows, down to the orders row, and open it
        mDriver.launch();
        mDriver.await(() -> mDriver.top() instanceof LauncherMenuActivity);
        for (String key : Arrays.asList("RIGHT", "ENTER", "RIGHT", "DOWN", "DOWN", "ENTER")) {
            mDriver.step(key);
        }
        // Both orders must be listed before the texts are read.
        waitForList(2);
        // Status and delivery estimate appear after the list itself, so they get their own wait.
        mDriver.await(() -> mDriver.texts().contains("Planned") && mDriver.texts().stream().anyMatch(t -> t.startsWith("Arriving: ")));
        List<String> texts = mDriver.texts();
        // "2" is the order count shown beside the header.
        assertTrue(texts.toString(), texts.contains("Your Orders") && texts.contains("2"));
        // The newest order's shipment is selected first: its status and delivery estimate
        assertTrue(texts.toString(), texts.contains("Planned") && texts.stream().anyMatch(t -> t.startsWith("Arriving: ")));
        // ENTER on the selected shipment opens a screen whose intent carries the product's ASIN.
        // B0STAND007 there shows that the newest order was selected first.
        mDriver.step("ENTER");
        assertEquals("B0STAND007", mDriver.top().getIntent().getStringExtra("com.amazon.shoptv.asin"));
    }

    @Test
    public void tracksAShippedPackage() throws Exception {
        // The status is set on the server before the screen loads, so the first fetch already
        // reports it as shipped.
        server().setOrderStatus(order("B0STAND005"), "Shipped");
        openOrders(1);
        // DOWN then ENTER acts on the selected order. For a shipped order, this opens the tracking
        // dialog.
        mDriver.step("DOWN");
        mDriver.step("ENTER");
        mDriver.await(() -> dialogShows("In transit") && dialogShows("Soundbar with Wireless Subwoofer"));
        List<String> texts = dialogTexts();
        // The tracking dialog shows the order id the server recorded, along with the product's
        // title.
        assertTrue(texts.toString(), texts.contains("In transit") && texts.contains(server().orderIds().get(0))
                && texts.contains("Soundbar with Wireless Subwoofer"));
    }

    @Test
    public void cancellingAnItemAsksFirstAndTheOrderThenShowsCancelled() throws Exception {
        order("B0STAND003");
        openOrders(1);
        mDriver.step("DOWN");
        mDriver.step("ENTER");
        // The cancel button only asks for confirmation; the item's title heads the next dialog.
        clickInDialog(R.id.cancel_dialog_cancel_button);
        mDriver.await(() -> dialogShows("True Wireless Earbuds"));
        // Entry 0 is the first text in the dialog's view tree, which here is the confirmation line
        // naming the item.
        assertTrue(dialogTexts().toString(), dialogTexts().get(0).contains("True Wireless Earbuds"));
        // The continue button confirms the cancellation.
        clickInDialog(R.id.continue_button);
        // The screen is opened again so that it fetches the orders after the cancellation.
        openOrders(1);
        mDriver.await(() -> mDriver.texts().contains("Cancelled"));
        assertTrue(mDriver.texts().toString(), mDriver.texts().contains("Cancelled"));
        // Cancelling an order that is already cancelled (here on another device) gives the dialog's own message
        String other = order("B0STAND007");
        openOrders(2);
        // The order is cancelled on the server after the screen has loaded, so the screen still
        // offers to cancel it.
        post("/mshop/cancelItems", "{\"input\":{\"orderId\":\"" + other + "\"}}");
        mDriver.step("DOWN");
        mDriver.step("ENTER");
        clickInDialog(R.id.cancel_dialog_cancel_button);
        // The dialog's first text is the app's own generic error string, not text from the server.
        mDriver.await(() -> dialogShows(mDriver.top().getString(R.string.something_went_wrong_message)));
        assertEquals(mDriver.top().getString(R.string.something_went_wrong_message), dialogTexts().get(0));
    }

    @Test
    public void theCancelDialogOfAScreenTheSystemRecreatesStillCancelsTheItem() throws Exception {
        order("B0STAND003");
        openOrders(1);
        mDriver.step("DOWN");
        mDriver.step("ENTER");
        // The activity is recreated from its saved state. The dialog fragment is restored into the
        // new activity.
        Activity again = mDriver.recreated(mDriver.top());
        // The supplier looks the fragment up again on each call, so every check sees the restored
        // fragment's current dialog.
        Supplier<DialogFragment> dialog = () -> dialog(again);
        dialog.get().getDialog().findViewById(R.id.cancel_dialog_cancel_button).performClick();
        mDriver.await(() -> dialog.get().getDialog() != null
                && dialogTexts(dialog.get()).toString().contains("True Wireless Earbuds"));
        List<String> texts = dialogTexts(dialog.get());
        assertTrue(texts.toString(), texts.get(0).contains("True Wireless Earbuds"));
    }

    @Test
    public void theTrackingDialogOfAScreenTheSystemRecreatesStillShowsThePackage() throws Exception {
        server().setOrderStatus(order("B0STAND005"), "Shipped");
        openOrders(1);
        mDriver.step("DOWN");
        mDriver.step("ENTER");
        mDriver.await(() -> dialogShows("In transit"));
        Activity again = mDriver.recreated(mDriver.top());
        // No settle or wait is used here: the restored dialog must already hold the package's text
        // right after recreation.
        List<String> texts = dialogTexts(dialog(again));
        assertTrue(texts.toString(), texts.contains("In transit") && texts.contains("Soundbar with Wireless Subwoofer"));
    }

    @Test
    public void theWebCheckoutsFinalPageRefreshesTheOrders() throws Exception {
        order("B0STAND003");
        openOrders(1);
        // The reference is kept so that the count can be read after the checkout screen covers
        // this activity.
        AdapterView<?> orders = mDriver.top().findViewById(R.id.carousel_id_1d);
        // The web checkout places an order; the orders shown stay as they were until its final page tells the app
        order("B0STAND007");
        // The second order already exists on the server, but the orders screen has not been told
        // about it.
        CheckoutWebviewActivity.showCheckoutWebview(mDriver.top(), "B0STAND007");
        mDriver.step("WAIT");
        // Opening the checkout alone leaves the list at its first count.
        assertEquals(1, orders.getCount());
        // The WebView is the first child of the mashwebview container.
        WebView webView = (WebView) ((ViewGroup) mDriver.top().findViewById(R.id.mashwebview)).getChildAt(0);
        // Calls the JavaScript interface's exec method by reflection, as the page's script would.
        // The arguments are a service name, an action, a callback id and a JSON argument string.
        ReflectionHelpers.callInstanceMethod(shadowOf(webView).getJavascriptInterface("_cordovaNative"), "exec",
                ClassParameter.from(String.class, "MASHFinalPageNotification"), ClassParameter.from(String.class, "notify"),
                ClassParameter.from(String.class, "cb1"), ClassParameter.from(String.class, "{\"message\":\"ThankYouPage\"}"));
        // Up to 20 WAIT steps are given for the list to reload to two items. The assertion below
        // catches the case where it never does.
        for (int i = 0; i < 20 && orders.getCount() != 2; i++) {
            mDriver.step("WAIT");
        }
        assertEquals(2, orders.getCount());
    }
}
