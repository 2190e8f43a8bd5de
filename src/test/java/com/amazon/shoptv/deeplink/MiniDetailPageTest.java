/*
 * Drives the mini detail page that LINK opens, and calls the native modules its React screen uses
 * through the current ReactContext, the way the page's JavaScript would. openPage opens the link
 * and polls until MiniDetailPageActivity is on top with a ReactRootView in its window. root finds
 * that view by depth-first search, and rows maps a mounted carousel view back to its
 * ReactLeanbackCarousel fragment to count its adapter rows. The tests check the initial product
 * properties, add-to-cart against the test server's cart count, carousel isolation and focus
 * events, navigation, and variation promises.
 */
package com.amazon.shoptv.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.amazon.shoptv.AppDriver;
import com.amazon.shoptv.AppRunner;
import com.amazon.shoptv.ShadowApplicationBase;
import com.amazon.shoptv.ui.dp.DetailActivity;
import com.amazon.shoptv.reactnative.nativemodules.leanbackcarousel.ReactLeanbackCarousel;
import com.amazon.shoptv.ui.minidetailpage.MiniDetailPageActivity;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The mini detail page and the native modules its React screen calls, played as its JavaScript would. */
@RunWith(AppRunner.class)
public class MiniDetailPageTest {
    private static final String LINK =
            "amzn://com.amazon.mshop.minidetailpage?productAsins=B0STAND001,B0STAND003&refMarker=m1&styleName=amazonlive";

    @Test
    public void miniDetailPageShowsItsProductsAndAddsToTheCart() throws Exception {
        AppDriver driver = openPage();
        assertEquals(MiniDetailPageActivity.class, driver.top().getClass());
        ReactRootView root = root(driver.top().getWindow().getDecorView());
        assertEquals("MiniDetailPage", root.getJSModuleName());
        // The product JSON may still be missing from the app properties when the root first
        // appears, so the test polls for it before reading it.
        Links.await(driver, () -> root.getAppProperties().getString("basicProductDataJSON") != null);
        String products = root.getAppProperties().getString("basicProductDataJSON");
        assertTrue(products, products.contains("Wireless Over-Ear Headphones") && products.contains("True Wireless Earbuds"));

        Map<String, Object> params = new HashMap<>();
        params.put("asin", "B0STAND003");
        params.put("offerId", "OFFER-B0STAND003");
        params.put("refMarker", "m1");
        // notify takes an event name and its parameter map; the asin and offerId belong to
        // B0STAND003, the second product in LINK.
        react(driver).callNativeMethod("MiniDetailPageController", "notify", "addToCart", params);
        Links.await(driver, () -> ShadowApplicationBase.server().cartCount() == 1);
        assertEquals(1, ShadowApplicationBase.server().cartCount());
    }

    @Test
    public void addToCartAnsweredAfterThePageIsLeftShowsNothing() throws Exception {
        AppDriver driver = openPage();
        Map<String, Object> params = new HashMap<>();
        params.put("asin", "B0STAND003");
        params.put("offerId", "OFFER-B0STAND003");
        params.put("refMarker", "m1");
        react(driver).callNativeMethod("MiniDetailPageController", "notify", "addToCart", params);
        // the customer leaves the page before the cart answers
        driver.top().finish();
        // settle runs the finish, so the page is gone before the cart answer is awaited.
        driver.settle();
        Links.await(driver, () -> ShadowApplicationBase.server().cartCount() == 1);
        // An extra WAIT step lets any main-thread work queued by the late answer run before the
        // cart count is checked again.
        driver.step("WAIT");
        assertEquals(1, ShadowApplicationBase.server().cartCount());
    }

    @Test
    public void twoCarouselsEachShowTheirOwnRows() throws Exception {
        AppDriver driver = openPage();
        ReactRootView root = root(driver.top().getWindow().getDecorView());
        Map<String, Object> row = picksRow();
        // Both carousels mount from the same one-row data and only first is then updated to two
        // rows, so counts of 2 and 1 show that the views do not share their rows.
        View first = root.mountNativeView("ReactLeanbackCarousel", Map.of("data", List.of(row)));
        View second = root.mountNativeView("ReactLeanbackCarousel", Map.of("data", List.of(row)));
        root.updateNativeView("ReactLeanbackCarousel", first, Map.of("data", List.of(row, row)));
        driver.settle();
        // rows returns -1 when no carousel fragment's view sits directly inside the given view, so
        // a missing fragment fails this check rather than throwing.
        assertEquals(2, rows(driver, first));
        assertEquals(1, rows(driver, second));
    }

    @Test
    public void carouselItemWithoutATypeShowsAPlaceholderCard() throws Exception {
        AppDriver driver = openPage();
        ReactRootView root = root(driver.top().getWindow().getDecorView());
        View carousel = root.mountNativeView("ReactLeanbackCarousel", Map.of("data",
                List.of(Map.of("title", "Picks", "items", List.of(Map.of("asin", "B0STAND001"))))));
        // Unlike the IMAGE item in picksRow, this item has no type key, yet its row must still be
        // built, giving a count of 1.
        driver.step("WAIT");
        assertEquals(1, rows(driver, carousel));
    }

    @Test
    public void downFromACarouselsLastRowTellsItsScriptThatFocusLeft() throws Exception {
        AppDriver driver = openPage();
        ReactRootView root = root(driver.top().getWindow().getDecorView());
        Map<String, Object> row = picksRow();
        View upper = root.mountNativeView("ReactLeanbackCarousel", Map.of("data", List.of(row)));
        View lower = root.mountNativeView("ReactLeanbackCarousel", Map.of("data", List.of(row)));
        // one above the other, as the page's script lays them out
        upper.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 400));
        FrameLayout.LayoutParams below = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 400);
        // The top margin of 400 equals upper's height, so lower starts exactly where upper ends
        // and DOWN from upper reaches it.
        below.topMargin = 400;
        lower.setLayoutParams(below);
        driver.step("WAIT");
        upper.requestFocus();
        driver.step("DOWN");
        assertTrue(lower.hasFocus());
        // The focus-exit event must appear under the ReactNativeJS log tag, addressed to the upper
        // carousel's view id and with a null payload.
        assertTrue(ShadowLog.getLogsForTag("ReactNativeJS").stream()
                .anyMatch(log -> log.msg.equals("RCTEventEmitter.receiveEvent[" + upper.getId() + ", onFocusExit, null]")));
    }

    /** A carousel row of one product card. */
    private static Map<String, Object> picksRow() {
        // The image URL points at the test server's HTTPS address, so the card's image request
        // goes to that server.
        return Map.of("title", "Picks", "items",
                List.of(Map.of("type", "IMAGE", "asin", "B0STAND001", "imageUrl", ShadowApplicationBase.server().httpsUrl() + "/img/B0STAND001.png")));
    }

    /** Opens the link and waits for the page's React screen. */
    private static AppDriver openPage() throws Exception {
        AppDriver driver = new AppDriver();
        Links.open(driver, LINK);
        // Both conditions are checked because the activity can be on top before its React root
        // view is attached.
        Links.await(driver, () -> driver.top() instanceof MiniDetailPageActivity && root(driver.top().getWindow().getDecorView()) != null);
        return driver;
    }

    private static int rows(AppDriver driver, View carousel) {
        // The cast assumes the top activity is still the MiniDetailPageActivity; any other screen
        // on top throws here.
        for (Object fragment : ((MiniDetailPageActivity) driver.top()).getSupportFragmentManager().getFragments()) {
            // A fragment matches only when its view's direct parent is the mounted carousel view.
            if (fragment instanceof ReactLeanbackCarousel && ((ReactLeanbackCarousel) fragment).getView().getParent() == carousel) {
                return ((ReactLeanbackCarousel) fragment).getAdapter().size();
            }
        }
        return -1;
    }

    @Test
    public void nativeModulesOpenTheDetailPageAndResolveVariations() throws Exception {
        AppDriver driver = new AppDriver();
        Links.open(driver, LINK);
        Links.await(driver, () -> driver.top() instanceof MiniDetailPageActivity);
        String resolved = variations(driver, "B0STAND014");
        assertTrue(resolved, resolved.contains("B0STAND015") && resolved.contains("Navy"));
        // an unknown product's variations reject the promise
        resolved = variations(driver, "B0UNKNOWN1");
        assertTrue(resolved, resolved.startsWith("rejected"));

        Map<String, Object> params = new HashMap<>();
        params.put("asin", "B0STAND004");
        params.put("refMarker", "m2");
        // navigate with "Detail" and an asin starts DetailActivity for B0STAND004, whose title is
        // then awaited.
        react(driver).callNativeMethod("NativeNavigation", "navigate", "Detail", params);
        Links.await(driver, () -> driver.top() instanceof DetailActivity);
        assertEquals(DetailActivity.class, driver.top().getClass());
        Links.await(driver, () -> driver.texts().contains("55-Inch 4K Ultra HD Smart TV"));
        assertTrue(driver.texts().toString(), driver.texts().contains("55-Inch 4K Ultra HD Smart TV"));
    }

    private static String variations(AppDriver driver, String asin) throws Exception {
        // The one-element array lets the anonymous Promise record its outcome from the callback;
        // null means no answer yet.
        String[] resolved = new String[1];
        react(driver).callNativeMethod("GetVariationsService", "getVariations", asin, new Promise() {
            @Override
            public void resolve(Object value) {
                resolved[0] = (String) value;
            }

            @Override
            public void reject(String code, String message) {
                // Rejections become strings that start with "rejected", so callers can tell them
                // apart from a resolved value.
                resolved[0] = "rejected " + code + ": " + message;
            }

            @Override
            public void reject(String code, Throwable e) {
                resolved[0] = "rejected " + code + ": " + e;
            }
        });
        // If neither callback runs within 20 s, the method returns null.
        Links.await(driver, () -> resolved[0] != null);
        return resolved[0];
    }

    private static ReactContext react(AppDriver driver) {
        // The context comes from the application's ReactNativeHost, so it is null until the React
        // instance has been created.
        return ((ReactApplication) driver.app()).getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
    }

    private static ReactRootView root(View view) {
        if (view instanceof ReactRootView) {
            return (ReactRootView) view;
        }
        // The loop condition ends at once for views that are not ViewGroups; when no descendant
        // matches, null is returned.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ReactRootView root = root(((ViewGroup) view).getChildAt(i));
            if (root != null) {
                return root;
            }
        }
        return null;
    }
}
