/*
 * Drives the cart and checkout screens against the server from ShadowApplicationBase.server().
 * Each flow starts from a detail-page deep link, or by starting CheckoutActivity with checkout
 * items built from that product. The file's own await polls in real time, sleeping and then
 * settling the driver; waitFor and focusShows build on it to wait for shown texts or for the
 * focused view's text. The web checkout tests replay the page's exec calls through the web view's
 * JavaScript bridge, while HTTP helpers talk to the server directly to fill the cart or fetch
 * pages.
 */
package com.amazon.shoptv.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.PersistableBundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v17.leanback.widget.HorizontalGridView;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.amazon.shoptv.AppDriver;
import com.amazon.shoptv.AppRunner;
import com.amazon.shoptv.R;
import com.amazon.shoptv.ShadowApplicationBase;
import com.amazon.shoptv.dagger2.DaggerComponentUtil;
import com.amazon.shoptv.model.Product;
import com.amazon.shoptv.model.checkout.CheckoutItem;
import com.amazon.shoptv.ui.appnav.AppNav;
import com.amazon.shoptv.ui.checkout.CheckoutActivity;
import com.amazon.shoptv.ui.checkout.addresschallenge.AddressChallengeDialogFragment;
import com.amazon.shoptv.ui.checkout.expiredcard.CheckoutExpiredCardUpdateFragment;
import com.amazon.shoptv.ui.checkout.thankyoupage.ThankYouActivity;
import com.amazon.shoptv.ui.dp.DetailActivity;
import com.amazon.shoptv.ui.view.CheckoutWebviewActivity;
import com.amazon.shoptv.util.ForegroundBackgroundUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.server.StubServer;

/** Cart and checkout: the native checkout over the stand-in's checkout session. */
@RunWith(AppRunner.class)
public class CheckoutTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets its own driver.
     */
    private final AppDriver mDriver = new AppDriver();

    /**
     * The tests read this server's request log, cart count and order ids to check what the app
     * sent.
     */
    private static StubServer server() {
        return ShadowApplicationBase.server();
    }

    /** The product as the detail page loaded it (opened by its deep link). */
    private Product product(String asin) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("amzn://com.amazon.mshop.detail?asin=" + asin + "&ref=test"));
        intent.setComponent(intent.resolveActivity(mDriver.app().getPackageManager()));
        mDriver.start(intent);
        // The product loads after the activity starts, so the test waits until mProduct is set;
        // reading the field earlier would give null.
        await(() -> mDriver.top() instanceof DetailActivity && ReflectionHelpers.getField(mDriver.top(), "mProduct") != null);
        return ReflectionHelpers.getField(mDriver.top(), "mProduct");
    }

    /** Opens the native checkout of one product with the extras the detail page's (or the cart's) checkout sends. */
    private void checkout(String asin, String promoCode, boolean fromDp) {
        // A concrete ArrayList, which Intent.putExtra accepts as a Serializable extra.
        ArrayList<CheckoutItem> items = new ArrayList<>(Arrays.asList(new CheckoutItem(product(asin), mDriver.app())));
        mDriver.start(new Intent(mDriver.app(), CheckoutActivity.class).putExtra("intent_extra_key_checkout_items", items)
                .putExtra("intent_extra_key_is_from_dp", fromDp).putExtra("intent_extra_promo_code", promoCode));
        // Returns only once the summary's "Order total:" label is shown, so callers start from a
        // loaded checkout.
        waitFor("Order total:");
    }

    private static WebView webView(View view) {
        // Depth-first search: it descends only while the view is a ViewGroup that is not itself a
        // WebView, and returns the first WebView found. It returns the view itself if that is a
        // WebView, otherwise null.
        for (int i = 0; !(view instanceof WebView) && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView child = webView(((ViewGroup) view).getChildAt(i));
            if (child != null) {
                return child;
            }
        }
        return view instanceof WebView ? (WebView) view : null;
    }

    /**
     * List.toString joins the texts with ", ". An argument can therefore span neighbouring texts,
     * as in "Payment method, Mastercard ending in 4444".
     */
    private boolean shown(String... texts) {
        String shown = mDriver.texts().toString();
        return Arrays.stream(texts).allMatch(shown::contains);
    }

    /** Lets the app work (up to 20 s of real time) until the condition holds; true if it does. */
    private boolean await(BooleanSupplier condition) {
        // 200 rounds of 100 ms give the 20 s limit. Each round sleeps, then settles the driver;
        // the final check tells whether the loop ended on success or on timeout. An interrupt is
        // rethrown as IllegalStateException.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            mDriver.settle();
        }
        return condition.getAsBoolean();
    }

    private boolean waitFor(String... texts) {
        return await(() -> shown(texts));
    }

    /** Whether the focused view (or a text in it) shows the text. */
    private boolean focusShows(String text) {
        return shows(mDriver.focused(), text);
    }

    /**
     * Recursive: it is true if any TextView in the subtree contains the text as a substring, and
     * false for a null view because instanceof fails.
     */
    private static boolean shows(View view, String text) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return view instanceof TextView && ((TextView) view).getText().toString().contains(text);
    }

    private void keys(String... keys) {
        for (String key : keys) {
            mDriver.step(key);
        }
    }

    /**
     * Posts {"asin":...,"quantity":1} straight to the server's cart endpoint, bypassing the app.
     * Reading the input stream completes the request and throws on an error status.
     */
    private static void addToCart(String asin) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server().httpUrl() + "/tvss/marketplaces/"
                + StubServer.MARKETPLACE_ID + "/cart/items").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"asin\":\"" + asin + "\",\"quantity\":1}").getBytes(StandardCharsets.UTF_8));
        }
        c.getInputStream().close();
    }

    /** The page the stand-in serves at the url's path and query (posting the form, if one is given). */
    private static String page(Uri url, String form) throws Exception {
        // Keeps only the encoded path and query and puts them on the server's base URL; a null
        // query adds no "?". Reads and connects time out after 5 s.
        HttpURLConnection c = (HttpURLConnection) new URL(server().httpUrl() + url.getEncodedPath()
                + (url.getEncodedQuery() == null ? "" : "?" + url.getEncodedQuery())).openConnection();
        c.setConnectTimeout(5000);
        c.setReadTimeout(5000);
        // Setting doOutput turns the request into a POST carrying the form; without a form it
        // stays a GET.
        if (form != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (java.io.InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Runs the page's function as the browser would: its exec("Service", "action", {args}) through the bridge. */
    private static void play(Object bridge, String page, String function) {
        // Matches only a one-line function of the shape function NAME() { exec("S", "A", {...});
        // }, capturing the service, the action and the argument object; the reluctant {.*?} stops
        // at the first closing brace. If the page differs, the assertion fails and prints the
        // page.
        Matcher call = Pattern.compile("function " + function + "\\(\\) \\{ exec\\(\"(\\w+)\", \"(\\w+)\", (\\{.*?\\})\\); \\}")
                .matcher(page);
        assertTrue(page, call.find());
        ReflectionHelpers.callInstanceMethod(bridge, "exec", ClassParameter.from(String.class, call.group(1)),
                ClassParameter.from(String.class, call.group(2)), ClassParameter.from(String.class, function),
                ClassParameter.from(String.class, call.group(3)));
    }

    @Test
    public void theWebCheckoutPageLoadsInTheMashWebViewAndItsPluginsReachTheApp() throws Exception {
        mDriver.launch();
        // As the detail page's Checkout button opens it (DetailPageTest)
        CheckoutWebviewActivity.showCheckoutWebview(mDriver.top(), "B0STAND003");
        // Opening the web checkout with this ASIN is expected to leave CheckoutWebviewActivity on
        // top.
        assertTrue(await(() -> mDriver.top() instanceof CheckoutWebviewActivity));
        WebView webView = webView(mDriver.top().findViewById(R.id.mashwebview));
        // The web view's shadow records the last loaded URL; its path and query are then fetched
        // from the server by page().
        Uri url = Uri.parse(shadowOf(webView).getLastLoadedUrl());
        assertTrue(url.toString().contains("gp/shoptv/checkout?asin=B0STAND003&sessionID="));
        String page = page(url, null);  // the checkout site's page, from the stand-in
        assertTrue(page.contains("True Wireless Earbuds with Charging Case"));
        // The AppNav on the checkout activity gets the application component's cart count
        // receiver, so its badge follows the cart count, which starts at 0.
        AppNav appNav = new AppNav(mDriver.top());
        appNav.setCartCountReceiver(DaggerComponentUtil.getApplicationComponent().cartCountReceiver());
        TextView badge = appNav.findViewById(R.id.cart_count_message);
        assertEquals("0", badge.getText().toString());

        // Loaded, the page ends the app's loading indicator; its Add to Cart button adds through the app
        Object bridge = shadowOf(webView).getJavascriptInterface("_cordovaNative");
        View loading = mDriver.top().findViewById(R.id.loading_message);
        assertEquals(View.VISIBLE, loading.getVisibility());
        // The function name is passed to exec as the third argument, after the service and the
        // action.
        play(bridge, page, "loaded");
        assertTrue(await(() -> loading.getVisibility() == View.GONE));
        play(bridge, page, "addToCart");
        // Checked on the server, so the bridge's add must have reached it.
        assertTrue(await(() -> server().cartCount() == 1));

        // The user leaves the app and comes back: the cart count is polled again
        ForegroundBackgroundUtil.get().onActivityPaused(mDriver.top());
        // Between the pause and the resume, 600 ms of clock pass and the main looper runs. The
        // badge reaching 1 afterwards comes from polling after the resume.
        SystemClock.sleep(600);
        ShadowLooper.idleMainLooper();
        ForegroundBackgroundUtil.get().onActivityResumed(mDriver.top());
        assertTrue(await(() -> badge.getText().toString().equals("1")));

        // Place your order: the thank-you page tells the app it is the final page, so BACK closes the web checkout
        // (the orders it refreshes: OrdersTest)
        Uri placeOrder = url.buildUpon().path("gp/buy/place-order").query(null).build();
        // Posting the ASIN form to the place-order path creates the order on the server; the
        // thank-you page shows that order's id.
        String thanks = page(placeOrder, "asin=B0STAND003");
        assertTrue(thanks.contains("Order #" + server().orderIds().get(0)));
        // With these history entries the web view could go back to the checkout page, so BACK
        // closing the activity shows that the final-page signal is what decides.
        shadowOf(webView).pushEntryToHistory(url.toString());  // the web view has gone from the checkout page
        shadowOf(webView).pushEntryToHistory(placeOrder.toString());
        play(bridge, thanks, "loaded");
        mDriver.settle();  // the plugin tells the activity on the main thread
        keys("BACK");
        // The web checkout must leave the top, whatever activity replaces it.
        assertTrue(await(() -> !(mDriver.top() instanceof CheckoutWebviewActivity)));
    }

    @Test
    public void startShoppingTurnsOnOneClickWhoseBuyNowOpensTheOneClickWebCheckout() {
        // Visits the detail page twice. First, with 1-Click off, Buy Now must be hidden or
        // disabled once the config request is logged; then, after the first-run screen enables
        // 1-Click, it must be shown and enabled.
        mDriver.launch();
        product("B0STAND003");          // 1-Click is off: no Buy Now to press
        View buyNow = mDriver.top().findViewById(R.id.buy_now_btn);
        // The config request must be logged, so the check is made after the page has asked for the
        // setting.
        assertTrue(await(() -> server().requests().contains("POST /mshop/getOneClickConfig")
                && (buyNow.getVisibility() != View.VISIBLE || !buyNow.isEnabled())));
        keys("BACK", "RIGHT");
        assertTrue(waitFor("Start shopping"));
        keys("ENTER");                  // the first-time screen turns 1-Click on for this device
        assertTrue(await(() -> server().requests().contains("POST /mshop/enableOneClick")));
        assertTrue(mDriver.describe(), waitFor("Recommended for You"));

        product("B0STAND003");          // the detail page asks for the 1-Click setting again and offers Buy Now
        View buyNowOn = mDriver.top().findViewById(R.id.buy_now_btn);
        assertTrue(await(() -> buyNowOn.getVisibility() == View.VISIBLE && buyNowOn.isEnabled()));
        buyNowOn.performClick();
        mDriver.settle();
        assertTrue(mDriver.top() instanceof CheckoutWebviewActivity);
        // The URL must end with oneClick=1 and a numeric timestamp after the ASIN and session id.
        assertTrue(shadowOf(webView(mDriver.top().findViewById(R.id.mashwebview))).getLastLoadedUrl()
                .matches(".*gp/shoptv/checkout\\?asin=B0STAND003&sessionID=.*&oneClick=1&timestamp=\\d+"));
    }

    @Test
    public void checkoutListsTheItemWithTotalsAndTakesAddressPaymentAndDeliveryChanges() {
        // The summary totals add up: $34.99 items + $0.00 shipping + $3.50 tax = $38.49. They are
        // read as neighbouring texts.
        checkout("B0STAND003", null, true);
        assertTrue(waitFor("True Wireless Earbuds with Charging Case", "100 Main Street", "Visa ending in 1111",
                "Items:, Shipping & handling:, Estimated tax:, Order total:, $34.99, $0.00, $3.50, $38.49"));

        keys("ENTER");
        // This wait only paces the keys; the assertion after the choice checks the result.
        waitFor("Select shipping address", "7 Harbor Road");
        keys("DOWN", "ENTER");          // the second address
        assertTrue(waitFor("7 Harbor Road"));
        keys("DOWN", "ENTER");
        waitFor("Credit and debit cards", "4444");
        keys("DOWN", "ENTER");          // the Mastercard
        assertTrue(waitFor("Payment method, Mastercard ending in 4444"));

        // Each key only once the stand-in's answer is shown and the focus has come to rest
        assertTrue(mDriver.describe(), await(() -> focusShows("Mastercard ending in 4444")));
        keys("DOWN");
        // Compares the focused view's id, because the delivery button's text is not checked here.
        assertTrue(mDriver.describe(), await(() -> mDriver.focused().getId() == R.id.checkout_shipping_button_choose_delivery_option));
        keys("ENTER");
        assertTrue(mDriver.describe(), await(() -> focusShows("FREE Standard Shipping")));
        keys("DOWN", "DOWN");
        assertTrue(mDriver.describe(), await(() -> focusShows("One-Day Shipping $9.99")));
        keys("ENTER");
        // One-Day Shipping replaces the free option: $34.99 + $9.99 + $3.50 = $48.48.
        assertTrue(mDriver.describe(), waitFor("One-Day Shipping $9.99", "$34.99, $9.99, $3.50, $48.48"));
    }

    @Test
    public void theAddressPanelOffersAddToCartWhichPutsTheItemInTheCartAndPointsToTheWebsite() {
        checkout("B0STAND003", null, true);
        assertTrue(mDriver.describe(), await(() -> focusShows("100 Main Street")));
        keys("ENTER");
        assertTrue(mDriver.describe(), waitFor("Select shipping address", "Add the item to your cart and add an address on the website."));
        // Moves down at most ten times until the focus shows Add to cart. If it never does, ENTER
        // presses whatever is focused and the cart count assertion fails.
        for (int i = 0; i < 10 && !focusShows("Add to cart"); i++) {
            keys("DOWN");
        }
        keys("ENTER");
        assertTrue(mDriver.describe(), await(() -> server().cartCount() == 1));
        // The popup pointing to the website is found by its fragment tag, not by its text.
        assertTrue(await(() -> ((FragmentActivity) mDriver.top()).getSupportFragmentManager()
                .findFragmentByTag("tag_add_to_cart_popup") != null));
    }

    @Test
    public void placingTheOrderAsksForThePinThenThanksWithTheOrderIdAndEmptiesTheCart() throws Exception {
        // Fills the server's cart first, because this checkout runs as the cart's (fromDp is
        // false).
        addToCart("B0STAND003");
        // With these two global settings set to 1, placing the order starts the parental password
        // check instead of ordering at once.
        Settings.Global.putInt(mDriver.app().getContentResolver(), "parental_control_device_policy_enabled", 1);
        Settings.Global.putInt(mDriver.app().getContentResolver(), "com.lab126.settings.purchase", 1);
        checkout("B0STAND003", null, false); // the cart's checkout

        mDriver.top().findViewById(R.id.checkout_place_order_button).performClick();
        Intent pin = shadowOf(mDriver.app()).getNextStartedActivity();
        assertEquals("com.amazon.settings.CHECK_PARENTAL_PASSWORD", pin.getAction());
        // No order exists before the PIN is answered.
        assertTrue(server().orderIds().isEmpty());

        // The parental-controls screen answers with the restrictions response of the request
        PersistableBundle response = new PersistableBundle();
        // The response carries the request's own id from its request bundle, and result 1 lets the
        // order go through, as the ThankYouActivity check shows.
        response.putString("android.request.id", ((PersistableBundle) pin.getParcelableExtra(
                "android.content.extra.REQUEST_BUNDLE")).getString("android.request.id"));
        response.putInt("android.response.result", 1);
        // setPackage limits the broadcast to the app's own package.
        mDriver.app().sendBroadcast(new Intent("android.content.action.PERMISSION_RESPONSE_RECEIVED")
                .setPackage(mDriver.app().getPackageName()).putExtra("android.content.extra.RESPONSE_BUNDLE", response));
        assertTrue(await(() -> mDriver.top() instanceof ThankYouActivity));
        String orderId = server().orderIds().get(0);
        assertTrue(mDriver.texts().toString(), mDriver.texts().toString().contains(orderId));
        // The server's cart is empty once the order is placed.
        assertEquals(0, server().cartCount());
    }

    @Test
    public void anExpiredCardLeadsToItsUpdatePanel() {
        // Two DOWNs from the top of the card list reach the card ending in 0005.
        FragmentActivity checkout = pickCard(CheckoutExpiredCardUpdateFragment.TAG, "DOWN", "DOWN");  // the expired Visa

        // The month grid's last cell is December: the card is updated and becomes the payment method
        View panel = checkout.getSupportFragmentManager()
                .findFragmentByTag(CheckoutExpiredCardUpdateFragment.TAG).getView();
        HorizontalGridView months = panel.findViewById(R.id.checkout_expired_card_month_picker_grid_view);
        // Selects the last position of the month grid before OK is pressed.
        months.setSelectedPosition(months.getAdapter().getItemCount() - 1);
        panel.findViewById(R.id.checkout_expired_card_ok_button).performClick();
        assertTrue(mDriver.describe(), waitFor("Payment method, Visa ending in 0005"));
    }

    @Test
    public void theAddressChallengeStaysOpenWhenTheSystemRecreatesTheCheckout() {
        // The server challenges the card with this id: the one a single DOWN reaches, whose header
        // later shows 4444.
        server().setAddressChallenge("CARD-2");
        FragmentActivity checkout = pickCard(AddressChallengeDialogFragment.TAG, "DOWN");  // the Mastercard
        View shown = checkout.getSupportFragmentManager().findFragmentByTag(AddressChallengeDialogFragment.TAG).getView();
        ViewGroup keyboard = shown.findViewById(R.id.checkout_address_challenge_keyboard);
        ((ViewGroup) keyboard.getChildAt(1)).getChildAt(0).performClick();  // the 4 key
        // One key press puts one digit in the card number field.
        assertEquals("4", ((TextView) shown.findViewById(R.id.checkout_address_challenge_card_number)).getText().toString());

        // recreated returns the new activity instance. Finding the dialog by tag on it, with its
        // header rebuilt from the string resource and 4444, shows the dialog was restored.
        FragmentActivity again = mDriver.recreated(checkout);
        View dialog = again.getSupportFragmentManager().findFragmentByTag(AddressChallengeDialogFragment.TAG).getView();
        assertEquals(again.getString(R.string.checkout_address_challenge_header, "4444"),
                ((TextView) dialog.findViewById(R.id.checkout_address_challenge_header)).getText().toString());
    }

    @Test
    public void theExpiredCardPanelStaysOpenWhenTheSystemRecreatesTheCheckout() {
        FragmentActivity checkout = pickCard(CheckoutExpiredCardUpdateFragment.TAG, "DOWN", "DOWN");  // the expired Visa
        // The panel is looked up on the recreated activity, and its header must still name the
        // card ending in 0005.
        View panel = mDriver.recreated(checkout).getSupportFragmentManager().findFragmentByTag(CheckoutExpiredCardUpdateFragment.TAG).getView();
        assertTrue(((TextView) panel.findViewById(R.id.checkout_expired_card_header)).getText().toString().contains("0005"));
    }

    /**
     * Opens the checkout's card list, moves down it by the given keys and picks that card; returns
     * the checkout once the card's dialog (by its tag) shows.
     */
    private FragmentActivity pickCard(String dialogTag, String... downs) {
        checkout("B0STAND003", null, true);
        // DOWN then ENTER opens the card list; waiting for "0005" makes sure the list is loaded
        // before the given DOWNs move through it.
        keys("DOWN", "ENTER");
        waitFor("Credit and debit cards", "0005");
        keys(downs);
        keys("ENTER");
        FragmentActivity checkout = (FragmentActivity) mDriver.top();
        // Waits for the fragment with the tag to exist, so callers can read its view after this
        // returns.
        assertTrue(await(() -> checkout.getSupportFragmentManager().findFragmentByTag(dialogTag) != null));
        return checkout;
    }

    @Test
    public void theConditionsOfUseOpenTheDevicesTermsOfUse() {
        checkout("B0STAND003", null, true);
        // The terms text starts an activity rather than showing content; the activity's shadow
        // records the intent it started.
        mDriver.top().findViewById(R.id.checkout_terms_textview).performClick();
        assertEquals("com.amazon.device.settings.action.TERMS_OF_USE",
                shadowOf(mDriver.top()).getNextStartedActivity().getAction());
    }

    @Test
    public void aWrongPromoCodeShowsTheAppsError() {
        checkout("B0STAND003", "NOSUCHCODE", true);
        // The code passed as an intent extra reappears inside the error text.
        assertTrue(waitFor("The claim code NOSUCHCODE is not valid."));
    }
}
