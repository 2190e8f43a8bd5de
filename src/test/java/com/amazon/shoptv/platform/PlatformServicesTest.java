package com.amazon.shoptv.platform;

import static com.amazon.shoptv.platform.BackendTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.amazon.shoptv.AppDriver;
import com.amazon.shoptv.AppRunner;
import com.amazon.shoptv.ShadowApplicationBase;
import com.amazon.shoptv.amazonlive.doubleup.DoubleUpWeblabs;
import com.amazon.shoptv.dagger2.DaggerComponentUtil;
import com.amazon.shoptv.linktree.LinkTreeService;
import com.amazon.shoptv.platform.authentication.PreferredMarketplaceService;
import com.amazon.shoptv.platform.datasource.AdapterDataSource;
import com.amazon.shoptv.service.WebLabService;
import com.amazon.shoptv.ui.appnav.AppNavItem;
import com.amazon.shoptv.ui.app.ActivityBase;
import com.amazon.shoptv.ui.debug.DebugActivity;
import com.amazon.shoptv.ui.launcher.LauncherMenuItem;
import com.amazon.shoptv.util.WeblabHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.amazon.client.metrics.nexus.EventUploadService;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import stubs.server.StubServer;

/** Weblabs, metrics, error display, connectivity and the debug tools. */
@RunWith(AppRunner.class)
public class PlatformServicesTest {
    private final AppDriver mDriver = new AppDriver();

    private void openProduct() throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("amzn://com.amazon.mshop.detail?asin=B0STAND001&ref=t"));
        intent.setComponent(intent.resolveActivity(mDriver.app().getPackageManager()));
        mDriver.start(intent);
        waitFor(mDriver, () -> mDriver.top() instanceof ActivityBase);
    }

    private static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() ? String.valueOf(shadowOf(dialog).getMessage()) : null;
    }

    private static boolean showsDialog(String text) {
        return ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog instanceof AlertDialog
                && dialog.isShowing() && String.valueOf(shadowOf((AlertDialog) dialog).getMessage()).contains(text));
    }

    /** A page load and the time on the screen are recorded and uploaded; a failed upload is kept and sent later. */
    @Test
    public void screenTimeIsUploadedToNexus() throws Exception {
        openProduct();
        // the page's load ends with its entrance animation, after the product has come
        waitFor(mDriver, () -> mDriver.texts().contains("Wireless Over-Ear Headphones"));
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        StubServer server = ShadowApplicationBase.server();
        server.setNexusDown(true);
        mDriver.step("HOME"); // the app goes to the background
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        NexusMetricsLogger nexus = ReflectionHelpers.getField(mDriver.app(), "mNexusMetricsLogger");
        upload(nexus);
        waitFor(mDriver, () -> server.requests().contains("POST /nexus"));
        assertEquals("[]", String.valueOf(server.nexusRecords()));

        server.setNexusDown(false);
        upload(nexus);
        waitFor(mDriver, () -> String.valueOf(server.nexusRecords()).contains("Duration_ActivityTimeSpent_DetailActivity"));
        String records = String.valueOf(server.nexusRecords());
        assertTrue(records, records.contains("\"metricName\":\"Duration_ActivityTimeSpent_DetailActivity\"")
                && records.contains("\"DurationInMilliseconds\":"));
        waitFor(mDriver, () -> server.metricsPostsText().contains("\"dp_crit_ld\""));
        assertTrue(server.metricsPostsText().contains("\"dp_crit_ld\"")); // the page load, posted by the metrics service
    }

    /** The session's durations, recorded as the app goes to the background, are each posted once. */
    @Test
    public void sessionDurationIsPostedOnceWhenTheAppLeaves() throws Exception {
        openProduct();
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        mDriver.step("HOME"); // the app goes to the background
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        StubServer server = ShadowApplicationBase.server();
        String session = "\"metricEventEnum\":\"AppForegroundSession\"";
        waitFor(mDriver, () -> server.metricsPostsText().contains(session));
        Thread.sleep(1000); // a second post would follow on the same thread
        assertEquals(1, server.metricsPostsText().split(session, -1).length - 1);
    }

    /** Runs the upload the app asks for, as the system runs the started service. */
    private void upload(NexusMetricsLogger nexus) throws Exception {
        Thread.sleep(500); // the recorder writes on its own thread
        nexus.uploadAllMetrics(); // as the app session util does when the app goes to the background
        Intent intent;
        do {
            intent = shadowOf(mDriver.app()).getNextStartedService();
        } while (intent.getComponent() == null
                || !intent.getComponent().getClassName().equals(EventUploadService.class.getName()));
        Robolectric.buildIntentService(EventUploadService.class, intent).create().startCommand(0, 1);
    }

    /** L1, L2, L3: a long MENU press opens the debug screen, whose endpoint and marketplace the app uses after restarting. */
    @Test
    public void debugScreenChangesTheEndpointAndMarketplace() throws Exception {
        mDriver.launch();
        waitFor(mDriver, () -> mDriver.top() instanceof LauncherMenuItem);
        mDriver.step("RIGHT");
        mDriver.step("MENU_LONG");
        assertTrue(String.valueOf(mDriver.top()), mDriver.top() instanceof DebugActivity);
        View decor = mDriver.top().getWindow().getDecorView();
        ViewGroup row = (ViewGroup) find(decor, "LINKTREE_SERVICE_URL").getParent();
        ((EditText) row.getChildAt(1)).setText(ShadowApplicationBase.server().httpUrl() + "/moved");
        row = (ViewGroup) find(decor, "PREFERRED_MARKETPLACE_ID").getParent();
        ((EditText) row.getChildAt(1)).setText(MarketplacePreferences.UK.getMarketplaceId());
        find(decor, "Apply changes").performClick();
        waitFor(mDriver, () -> mDriver.top() instanceof LauncherMenuItem);
        assertTrue(String.valueOf(mDriver.top()), mDriver.top() instanceof LauncherMenuItem);

        LinkTreeService linkTree = ReflectionHelpers.getField(mDriver.app(), "mLinkTreeService");
        AdapterDataSource<?> departments = ReflectionHelpers.getField(linkTree.getAdapter(null), "mDataSource");
        departments.refresh(null);
        waitFor(mDriver, () -> ShadowApplicationBase.server().requests().contains("GET /moved/shopall"));
        assertTrue(ShadowApplicationBase.server().requests().contains("GET /moved/shopall"));

        // L3: the marketplace service of the restarted app takes the debug build's stored marketplace
        PreferredMarketplaceService marketplaces = new PreferredMarketplaceService();
        DaggerComponentUtil.getApplicationComponent().inject(marketplaces);
        marketplaces.start();
        java.util.List<MarketplacePreferences> current = new java.util.ArrayList<>();
        marketplaces.getCurrentMarketplacePreferences(current::add);
        waitFor(mDriver, () -> !current.isEmpty());
        assertEquals(java.util.Arrays.asList(MarketplacePreferences.UK), current);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The treatment the weblab service gives decides the nav items of the double-up experiment. */
    @Test
    public void weblabTreatmentChangesTheBranch() throws Exception {
        WebLabService weblabs = ReflectionHelpers.getField(mDriver.app(), "mWebLabService");
        waitFor(mDriver, weblabs::isWebLabClientUpdateTaskCompleted);
        assertEquals(AppNavItem.HOME, navItems(weblabs).get(0));

        ShadowApplicationBase.server().setTreatment("AMAZON_LIVE_SHOPTV_DOUBLE_UP_UX_777470", "T2");
        weblabs.start();
        waitFor(mDriver, () -> ShadowApplicationBase.server().requests().stream()
                .filter("POST /weblab/treatments"::equals).count() == 2 && weblabs.isWebLabClientUpdateTaskCompleted());
        assertEquals(AppNavItem.DOUBLE_UP, navItems(weblabs).get(0));
    }

    private static java.util.List<AppNavItem> navItems(WebLabService weblabs) {
        WeblabHelper helper = new WeblabHelper();
        ReflectionHelpers.setField(helper, "mWeblabService", weblabs);
        return new DoubleUpWeblabs(helper).getExperimentalAppNavItems();
    }

    /** A 503 with the critical-service-unavailable header shows the app-unavailable dialog. */
    @Test
    public void criticalServiceDownShowsAppUnavailable() throws Exception {
        StubServer server = ShadowApplicationBase.server();
        server.setUnavailable(true);
        openProduct();
        // The page's own request fails too, with a dialog of its own, shown before or after this one
        waitFor(mDriver, () -> showsDialog("CS46"));
        assertTrue(showsDialog("CS46"));
    }

    /** When the network goes, the screen shows the no-network dialog. */
    @Test
    public void losingTheNetworkShowsTheNoNetworkDialog() throws Exception {
        openProduct();
        connectivity(NetworkInfo.DetailedState.CONNECTED);
        connectivity(NetworkInfo.DetailedState.DISCONNECTED);
        // The page's loading dialog may be shown after this one
        waitFor(mDriver, () -> showsDialog("no network"));
        assertTrue(String.valueOf(dialogMessage()), showsDialog("no network"));
    }

    private void connectivity(NetworkInfo.DetailedState state) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(state, ConnectivityManager.TYPE_WIFI, 0, true,
                state == NetworkInfo.DetailedState.CONNECTED);
        mDriver.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, info));
        mDriver.settle();
    }
}
