package com.amazon.shoptv.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * Static helpers for leaving the app, building back stacks for PendingIntents and printing
 * intents.
 */
public class AppUtils {
    private static final String TAG = AppUtils.class.getCanonicalName();

    /**
     * Exit Shoptv application
     *
     * @param context - Activity context
     */
    public static void exitApp(final Context context) {
        ActivityManager activityManager = (ActivityManager) context
            .getSystemService(Context.ACTIVITY_SERVICE);

        // Removes every task of this app, so it also leaves the recents list. For a non-Activity
        // context, this is the only step.
        for (ActivityManager.AppTask task : activityManager.getAppTasks()) {
            task.finishAndRemoveTask();
        }

        if (context instanceof Activity) {
            ((Activity) context).finishAffinity();
        }
    }

    /**
     * Construct an artificial stack of Activities with the given target intent.
     * Returns PendingIntent to launch the target activity, preceded by the deep link
     * activity when one can handle the given Uri.
     *
     * @param context  - Activity Context
     * @param deepLink - Uri for the deep link
     * @param intent   - The target activity Intent which specifies the ComponentName of the Activity.
     * @return - The pending intent.
     */
    public static PendingIntent createIntentWithArtificialStack(final Context context,
                                                                final Uri deepLink,
                                                                final Intent intent) {
        intent.putExtras(intent);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        Intent deeplinkIntent = new Intent(Intent.ACTION_VIEW, deepLink);
        // The deep link is added only if some activity resolves it. Otherwise the stack holds just
        // the target, and Back leaves the task.
        if (deeplinkIntent.resolveActivity(context.getPackageManager()) != null) {
            stackBuilder.addNextIntent(deeplinkIntent);
        }

        // Added last so the target is on top of the stack.
        stackBuilder.addNextIntent(intent);
        // Every call uses request code 0 with FLAG_UPDATE_CURRENT. A later call with a matching
        // intent reuses the earlier PendingIntent and replaces its extras.
        return stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

    }

    /**
     * Construct an artificial stack of Activities with the given target intent.
     * Use the parent stack of the target activity.
     *
     * @param context - Activity Context
     * @param intent  - The target activity Intent which specifies the ComponentName of the Activity.
     * @return - The pending intent.
     */
    public static PendingIntent createIntentWithParentStack(final Context context,
                                                            final Intent intent) {
        intent.putExtras(intent);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // The parent chain comes from the target activity's declared parent in the manifest.
        stackBuilder.addNextIntentWithParentStack(intent);
        return stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

    }

    /**
     * Extras are appended separately because Intent.toString does not print their contents.
     */
    public static String intentToString(Intent intent) {
        if (intent == null) {
            return null;
        }

        return intent.toString() + " " + bundleToString(intent.getExtras());
    }

    /**
     * Output looks like "Bundle[k=v, ...]"; a null bundle gives "Bundle[null]". Arrays go through
     * Arrays.toString, because their own toString shows only type and hash. Nested bundles
     * recurse.
     */
    public static String bundleToString(Bundle bundle) {
        StringBuilder out = new StringBuilder("Bundle[");

        if (bundle == null) {
            out.append("null");
        } else {
            boolean first = true;
            for (String key : bundle.keySet()) {
                if (!first) {
                    out.append(", ");
                }

                out.append(key).append('=');

                Object value = bundle.get(key);

                if (value instanceof int[]) {
                    out.append(Arrays.toString((int[]) value));
                } else if (value instanceof byte[]) {
                    out.append(Arrays.toString((byte[]) value));
                } else if (value instanceof boolean[]) {
                    out.append(Arrays.toString((boolean[]) value));
                } else if (value instanceof short[]) {
                    out.append(Arrays.toString((short[]) value));
                } else if (value instanceof long[]) {
                    out.append(Arrays.toString((long[]) value));
                } else if (value instanceof float[]) {
                    out.append(Arrays.toString((float[]) value));
                } else if (value instanceof double[]) {
                    out.append(Arrays.toString((double[]) value));
                } else if (value instanceof String[]) {
                    out.append(Arrays.toString((String[]) value));
                } else if (value instanceof CharSequence[]) {
                    out.append(Arrays.toString((CharSequence[]) value));
                } else if (value instanceof Parcelable[]) {
                    out.append(Arrays.toString((Parcelable[]) value));
                } else if (value instanceof Bundle) {
                    out.append(bundleToString((Bundle) value));
                } else {
                    out.append(value);
                }

                first = false;
            }
        }

        out.append("]");
        return out.toString();
    }
}
