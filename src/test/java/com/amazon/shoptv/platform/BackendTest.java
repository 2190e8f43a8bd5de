/*
 * Checks the app's backend services against the StubServer, reaching them by reflection through
 * fields of the application object. It covers the current marketplace and sign-in, the server-time
 * offset, and the department tree download. waitFor is the shared polling helper. It returns
 * without failing when time runs out, so each test asserts after it. The two refresh overloads
 * start a data source refresh and return the callback results collected by the end of the wait.
 */
package com.amazon.shoptv.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.amazon.shoptv.AppDriver;
import com.amazon.shoptv.AppRunner;
import com.amazon.shoptv.R;
import com.amazon.shoptv.ShadowApplicationBase;
import com.amazon.shoptv.application.ForegroundApplicationLoaderActivity;
import com.amazon.shoptv.linktree.LinkTreeService;
import com.amazon.shoptv.model.UserInfo;
import com.amazon.shoptv.platform.authentication.PreferredMarketplaceService;
import com.amazon.shoptv.platform.datasource.AdapterDataSource;
import com.amazon.shoptv.platform.util.DataChangedCallbackAction;
import com.amazon.shoptv.service.ServerTimeService;
import com.amazon.shoptv.ui.debug.DebugActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/** The app signs in, and reaches the backend stand-in through its own settings. */
@RunWith(AppRunner.class)
public class BackendTest {
    private final AppDriver mDriver = new AppDriver();

    /**
     * Polls up to 200 times with 50 ms sleeps, about 10 seconds in total. The sleep gives
     * background network threads time, and idling the main looper runs the callbacks they post.
     * The final settle runs whatever those callbacks queued.
     */
    static void waitFor(AppDriver driver, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        driver.settle();
    }

    /** The marketplace is US, so the loader goes on to the screen asked for, with the signed-in customer's name. */
    @Test
    public void startsSignedInOnTheUsMarketplace() throws Exception {
        mDriver.launch();
        PreferredMarketplaceService marketplaces = ReflectionHelpers.getField(mDriver.app(), "mPreferredMarketplaceService");
        List<MarketplacePreferences> current = new ArrayList<>();
        // The preferences arrive through a callback, possibly later, so they are collected into a
        // list and waited for.
        marketplaces.getCurrentMarketplacePreferences(current::add);
        waitFor(mDriver, () -> !current.isEmpty());
        assertEquals(MarketplacePreferences.US, current.get(0));

        // Shows the loader activity aimed at DebugActivity. It only moves on to that screen once
        // loading succeeds.
        ForegroundApplicationLoaderActivity.show(mDriver.top(), DebugActivity.class.getName(), new Intent(), false,
                R.style.LoaderActivityTheme, null);
        mDriver.settle();
        waitFor(mDriver, () -> mDriver.top() instanceof DebugActivity);
        assertTrue(String.valueOf(mDriver.top()), mDriver.top() instanceof DebugActivity);
        Object users = ReflectionHelpers.getField(mDriver.app(), "mUserInfoService");
        // The user info is fetched in the background, so its field stays null until the answer
        // arrives.
        waitFor(mDriver, () -> ReflectionHelpers.getField(users, "mUserInfo") != null);
        UserInfo user = ReflectionHelpers.getField(users, "mUserInfo");
        assertEquals("Test", ReflectionHelpers.getField(user, "mFirstName"));
    }

    /** K6: the echo "getTime" gives the server's clock, and the app's timestamps follow it. */
    @Test
    public void serverTimeFollowsTheServerClock() throws Exception {
        StubServer server = ShadowApplicationBase.server();
        ServerTimeService time = ReflectionHelpers.getField(mDriver.app(), "mServerTimeService");
        // Waits for the offset from the time request sent at startup, so that request cannot
        // overwrite the new one.
        waitFor(mDriver, () -> ReflectionHelpers.getField(time, "mOffset") != null); // the echo sent at start
        // The skew of 3,600,000 ms puts the server's clock one hour ahead.
        server.setClockSkew(3_600_000L);
        // Starting the service again sends a new time request, which sees the skewed clock.
        time.start();
        waitFor(mDriver, () -> {
            Long offset = ReflectionHelpers.getField(time, "mOffset");
            // A threshold of 3,000,000 ms sits below the one-hour skew, so any request delay still
            // passes.
            return offset != null && offset > 3_000_000L;
        });
        // clock() is in milliseconds and the timestamp is in seconds. For example, 7,200,000 ms
        // becomes 7,200. A difference of up to 5 seconds is allowed.
        assertEquals(server.clock() / 1000, time.calculateTimestamp(), 5);
    }

    /** The department tree downloads from the stand-in; an unreachable URL ends in the data source's error. */
    @Test
    public void departmentTreeDownloadsFromTheServer() throws Exception {
        LinkTreeService linkTree = ReflectionHelpers.getField(mDriver.app(), "mLinkTreeService");
        Settings settings = ReflectionHelpers.getField(linkTree, "mSettings");
        // The real URL is kept so it can be restored after the failure case.
        String url = settings.getString(Setting.LINKTREE_SERVICE_URL);
        // Port 1 on the loopback address takes no connections, so the refresh ends in an
        // IOException.
        settings.setSetting(Setting.LINKTREE_SERVICE_URL, "http://127.0.0.1:1/linktree");
        List<Object> failed = refresh(linkTree);
        assertTrue(String.valueOf(failed), failed.get(0) instanceof java.io.IOException);

        settings.setSetting(Setting.LINKTREE_SERVICE_URL, url);
        // The departments data source sits inside the service's adapter and is read by reflection.
        AdapterDataSource<?> departments = ReflectionHelpers.getField(linkTree.getAdapter(null), "mDataSource");
        List<Object> loaded = refresh(departments);
        // true means the refresh reported that the data changed.
        assertEquals(true, loaded.get(0));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < departments.size(); i++) {
            names.add(ReflectionHelpers.getField(departments.get(i), "mText"));
        }
        // The order is compared as well, as the data source's order of entries.
        assertEquals("[Explore Fire TV, Electronics, Home & Kitchen, Clothing, Toys & Games]", names.toString());
    }

    private List<Object> refresh(LinkTreeService linkTree) throws Exception {
        return refresh(ReflectionHelpers.<AdapterDataSource<?>>getField(linkTree.getAdapter(null), "mDataSource"));
    }

    /**
     * Records the success flag, the exception or "cancelled" in the order the callbacks arrive. If
     * none arrives within waitFor's limit, the list is empty and the callers' get(0) throws.
     */
    private List<Object> refresh(AdapterDataSource<?> source) throws Exception {
        List<Object> result = new ArrayList<>();
        source.refresh(new DataChangedCallbackAction() {
            public void onSuccess(boolean dataChanged) {
                result.add(dataChanged);
            }

            public void onError(Exception exception) {
                result.add(exception);
            }

            public void onCancel() {
                result.add("cancelled");
            }
        });
        waitFor(mDriver, () -> !result.isEmpty());
        return result;
    }
}
