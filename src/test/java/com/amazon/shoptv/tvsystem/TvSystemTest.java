/*
 * Runs the app's job services and broadcast receivers under Robolectric the way the TV system
 * would. Each test either fetches a JobInfo the app scheduled at startup and builds its service,
 * or sends a system broadcast and then runs the service it started. waitFor and runIntentService
 * pump the main looper, and an intent service's worker looper, so that work posted back to the
 * main thread completes before the asserts. TvProvider takes the place of the system TV content
 * provider with two in-memory lists, so the content job's inserts can be checked directly.
 */
package com.amazon.shoptv.tvsystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.tv.TvContract;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.amazon.identity.auth.device.api.StandInAccount;
import com.amazon.shoptv.AppDriver;
import com.amazon.shoptv.AppRunner;
import com.amazon.shoptv.platform.Locale;
import com.amazon.shoptv.platform.LocaleChangedService;
import com.amazon.shoptv.platform.LocaleManager;
import com.amazon.shoptv.platform.authentication.AmazonSSOService;
import com.amazon.shoptv.platform.ftvos.pmr.PMRRecommendationJobService;
import com.amazon.shoptv.platform.shopcast.receiver.MQTTMessagingService;
import com.amazon.shoptv.ui.dp.DetailActivity;
import com.amazon.shoptv.ui.launcher.LauncherMenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowJobService;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The TV system's jobs and broadcasts, each from the intent or job the system sends. */
@RunWith(AppRunner.class)
public class TvSystemTest {
    /**
     * The Robolectric application for this test; scheduled jobs, preferences, notifications and
     * started services are all read from it.
     */
    private final Application mApp = RuntimeEnvironment.getApplication();

    @Test
    public void recommendationJobPostsNothingInThisApp() throws Exception {
        NotificationManager notifications = (NotificationManager) mApp.getSystemService(Context.NOTIFICATION_SERVICE);
        // The job the app scheduled at its start, run as the system runs it: its work is the 3P app's
        JobService job = scheduledJob(5);
        // Idling the main looper afterwards runs anything the job posted back before the test
        // checks that it called jobFinished and left zero notifications.
        job.onStartJob(null);
        shadowOf(Looper.getMainLooper()).idle();
        // Shadow.extract reaches the Robolectric shadow, which records whether the service
        // reported the job as finished.
        assertTrue(((ShadowJobService) Shadow.extract(job)).getIsJobFinished());
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void contentJobBuildsThePreviewChannelAndNotificationsOfTheLiveBroadcastsUnlessThe3PAppIsInstalled()
            throws Exception {
        // Registering TvProvider under TvContract.AUTHORITY routes the app's channel and program
        // writes into its in-memory lists.
        TvProvider provider = Robolectric.setupContentProvider(TvProvider.class, TvContract.AUTHORITY);
        NotificationManager notifications = (NotificationManager) mApp.getSystemService(Context.NOTIFICATION_SERVICE);
        // The override must be stored before the job starts, because the job reads the treatment
        // when it runs.
        debugTreatment("SHOPTV_FTV_2P_PMR_230258", "T1");
        scheduledJob(1).onStartJob(null);
        // Two programs and two notifications are expected, one of each per broadcast.
        waitFor(() -> provider.mPrograms.size() == 2 && shadowOf(notifications).size() == 2);
        assertEquals(1, provider.mChannels.size());
        assertEquals(TvContract.Channels.TYPE_PREVIEW,
                provider.mChannels.get(0).getAsString(TvContract.Channels.COLUMN_TYPE));
        List<String> programs = new ArrayList<>();
        // Each program's intent URI is parsed back into an Intent, and the broadcastId query
        // parameter of its data is collected in insert order.
        for (ContentValues program : provider.mPrograms) {
            programs.add(parse(program.getAsString(TvContract.PreviewPrograms.COLUMN_INTENT_URI)).getData()
                    .getQueryParameter("broadcastId"));
        }
        assertEquals(List.of("BCAST-001", "BCAST-002"), programs);
        List<String> titles = new ArrayList<>();
        for (Notification n : shadowOf(notifications).getAllNotifications()) {
            titles.add(n.extras.getString(Notification.EXTRA_TITLE));
            assertEquals(Notification.CATEGORY_RECOMMENDATION, n.category);
        }
        assertTrue(titles.toString(), titles.contains("Holiday Tech Picks") && titles.contains("Cozy Kitchen Gifts"));
        mApp.sendBroadcast(new Intent("com.amazon.shoptv.action.DELETE_NOTIFICATIONS"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(notifications).size());

        // With the 3P app installed the row is its own: the job (whose weblab now answers at once) starts no work
        provider.mChannels.clear();
        provider.mPrograms.clear();
        new AppDriver().installThreePApp();
        JobService again = scheduledJob(1);
        again.onStartJob(null);
        // A null executor future means onStartJob returned without submitting any background work.
        assertNull(ReflectionHelpers.getField(again, "mJobExecutorFuture"));
        assertTrue(provider.mChannels.isEmpty() && provider.mPrograms.isEmpty());
    }

    @Test
    public void contentJobWithThe3PAppInstalledFinishesAtOnce() throws Exception {
        new AppDriver().installThreePApp();
        JobService job = scheduledJob(1);
        job.onStartJob(null);
        waitFor(((ShadowJobService) Shadow.extract(job))::getIsJobFinished);
    }

    @Test
    public void bootResetsTheLastFetchTimeAndCancelsTheJob() {
        JobScheduler scheduler = (JobScheduler) mApp.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Checking that job 5 is pending first is what lets the zero count below prove that the
        // boot broadcast cancelled it.
        assertEquals(PMRRecommendationJobService.class.getName(), scheduler.getPendingJob(5).getService().getClassName());
        // The fetch time is set to now so a reset can be seen. Long.MIN_VALUE also differs from
        // the getLong default of 0, so the final assert proves a value was written and not just
        // missing.
        com.amazon.shoptv.util.SharedPreferencesUtils.getSharedPreferences(mApp).edit()
                .putLong("app_aux_shared_pref_key_last_pmr_job_time", System.currentTimeMillis()).commit();

        mApp.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, scheduler.getAllPendingJobs().size());
        assertEquals(Long.MIN_VALUE, com.amazon.shoptv.util.SharedPreferencesUtils.getSharedPreferences(mApp)
                .getLong("app_aux_shared_pref_key_last_pmr_job_time", 0));
    }

    @Test
    public void localeChangeSwitchesTheAppLocale() {
        assertEquals(Locale.US, new LocaleManager().getCurrent());
        // "+en-rGB" adds a region to the current qualifiers, so the device locale becomes British
        // English before the broadcast.
        RuntimeEnvironment.setQualifiers("+en-rGB");
        mApp.sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(mApp).getNextStartedService();
        assertEquals(LocaleChangedService.class.getName(), started.getComponent().getClassName());
        // The locale broadcast only queues LocaleChangedService; it has to be built and its intent
        // run before LocaleManager reports the new locale.
        runIntentService(
                Robolectric.buildService(LocaleChangedService.class, started).create().startCommand(0, 1).get());
        assertEquals(Locale.UK, new LocaleManager().getCurrent());
    }

    @Test
    public void signingTheCustomerOutClosesTheOpenScreens() {
        AppDriver driver = new AppDriver();
        driver.launch();
        // settle runs inside the condition so the launcher can finish its startup between checks.
        waitFor(() -> {
            driver.settle();
            return driver.top() instanceof LauncherMenuItem;
        });
        Activity menu = driver.top();
        Activity detail = driver.start(DetailActivity.createIntent(mApp, "B0STAND001", "ref"));
        assertFalse(menu.isFinishing() || detail.isFinishing());
        // Signing out and idling delivers the account change; the receiver reacts by starting
        // AmazonSSOService, whose intent is run next.
        StandInAccount.setSignedIn(mApp, false);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(mApp).getNextStartedService();
        runIntentService(Robolectric.buildService(AmazonSSOService.class, started).create().startCommand(0, 1).get());
        assertTrue(menu instanceof LauncherMenuItem && menu.isFinishing());
        assertTrue(detail.isFinishing());
        // Signs the account back in so the app is left in its usual signed-in state.
        StandInAccount.setSignedIn(mApp, true);
    }

    @Test
    public void playbackOfASupportedEpisodeStartsTheMessagingServiceAndOfAnUnsupportedOneNothing() {
        // The app's shopcast caches as an earlier fetch left them: the supported episodes and the MBP flag
        mApp.getSharedPreferences("shopcast-episode-list", Context.MODE_PRIVATE).edit().putBoolean("B0EPISODE1", true)
                .putString("CacheDateEpisodeList", new SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH)
                        .format(new Date())).commit();
        mApp.getSharedPreferences("shopcast-user-settings", Context.MODE_PRIVATE).edit().putBoolean("isMBP", true)
                .commit();
        debugTreatment("SHOPTV_FTV_SHOPCAST_ENABLE", "T1");

        // The unsupported episode is sent first, so the first started service being for B0EPISODE1
        // shows that B0EPISODE9 started nothing.
        mApp.sendBroadcast(new Intent("com.amazon.avod.event.START_PLAYBACK")
                .putExtra("com.amazon.avod.EXTRA_ASIN", "B0EPISODE9").putExtra("com.amazon.avod.EXTRA_TIMECODE", 5000));
        mApp.sendBroadcast(new Intent("com.amazon.avod.event.START_PLAYBACK")
                .putExtra("com.amazon.avod.EXTRA_ASIN", "B0EPISODE1").putExtra("com.amazon.avod.EXTRA_TIMECODE", 5000));
        // A one-element array lets the lambda store the intent it polls for.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(mApp).getNextStartedService()) != null);
        assertEquals(MQTTMessagingService.class.getName(), started[0].getComponent().getClassName());
        assertEquals("B0EPISODE1", started[0].getStringExtra("ASIN"));
        assertEquals("PLAYING", started[0].getStringExtra("EVENT"));
        shadowOf(Looper.getMainLooper()).idle();
        // After everything queued has run, no second service start remains.
        assertEquals(null, shadowOf(mApp).getNextStartedService());
    }

    // ---- the system around the app

    /** The job the app scheduled at its start, as the system creates its service. */
    private JobService scheduledJob(int id) throws ClassNotFoundException {
        // getPendingJob returns null for an id the app never scheduled, and the next line then
        // fails with a NullPointerException.
        JobInfo job = ((JobScheduler) mApp.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(id);
        // The service class is loaded from the JobInfo's component name and created as the system
        // would create it, without running any job.
        return Robolectric.buildService(Class.forName(job.getService().getClassName()).asSubclass(JobService.class))
                .create().get();
    }

    /** A weblab treatment as the debug settings override it. */
    private void debugTreatment(String weblab, String treatment) {
        // weblab_enabled turns the debug override on; without it, the stored treatment would
        // presumably be ignored.
        PreferenceManager.getDefaultSharedPreferences(mApp).edit().putBoolean("weblab_enabled", true)
                .putString(weblab, treatment).commit();
    }

    /** Runs the intent service's queued work on its worker looper. */
    static void runIntentService(Service service) {
        // IntentService keeps its worker looper in a private field, so it is read by reflection.
        // Idling it runs the queued onHandleIntent, and idling the main looper then delivers
        // anything that posted back.
        shadowOf((Looper) ReflectionHelpers.getField(service, "mServiceLooper")).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper and the app's worker threads (network, images) run until the condition holds. */
    static void waitFor(BooleanSupplier condition) {
        // The deadline is 20 seconds of real time. Each pass idles the main looper, then sleeps 50
        // ms so real worker threads can progress, for about 400 passes at most.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupted sleep is turned into a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    private static Intent parse(String uri) {
        try {
            return Intent.parseUri(uri, Intent.URI_INTENT_SCHEME);
        } catch (Exception e) {
            // The checked URISyntaxException is wrapped so callers can use parse inside loops
            // without a throws clause.
            throw new AssertionError(e);
        }
    }

    /** The system's TV provider: channels and preview programs kept in memory. */
    public static class TvProvider extends ContentProvider {
        /**
         * Package-private so the test can read and clear the rows directly.
         */
        final List<ContentValues> mChannels = new ArrayList<>();
        final List<ContentValues> mPrograms = new ArrayList<>();

        private List<ContentValues> table(Uri uri) {
            // A first path segment of "channel" selects the channels table; any other segment
            // selects programs.
            return uri.getPathSegments().get(0).equals("channel") ? mChannels : mPrograms;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            ContentValues row = new ContentValues(values);
            // The id is one more than the total number of rows in both tables, so ids stay unique
            // across tables while no row has been deleted. For example, after one channel and one
            // program, the next insert gets 3.
            row.put("_id", (long) (mChannels.size() + mPrograms.size() + 1));
            table(uri).add(row);
            // The id is appended to the insert URI, as resolver callers expect when they parse the
            // returned row URI.
            return ContentUris.withAppendedId(uri, row.getAsLong("_id"));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // projection must be non-null, since its length sizes each row.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : table(uri)) {
                // A one-segment URI returns the whole table; a longer one returns only the row
                // whose _id matches the trailing id. Selection, args and sort are ignored, and a
                // column a row lacks comes back as null.
                if (uri.getPathSegments().size() == 1 || row.getAsLong("_id") == ContentUris.parseId(uri)) {
                    Object[] values = new Object[projection.length];
                    for (int i = 0; i < projection.length; i++) {
                        values[i] = row.get(projection[i]);
                    }
                    cursor.addRow(values);
                }
            }
            return cursor;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Removes the row with the URI's trailing id and reports 1 if any row matched,
            // otherwise 0.
            return table(uri).removeIf(row -> row.getAsLong("_id") == ContentUris.parseId(uri)) ? 1 : 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Updates are not applied; zero rows are reported.
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }
}
