package com.amazon.shoptv.platform.util;

import android.content.Context;

public final class ThreePAppUtil
{

    public static boolean isThreePApp(Context context)
    {
        // These checks compare the running app's own package name exactly.
        return context.getPackageName().equals("com.amazon.shoptv.firetv.client");
    }

    public static boolean isTwoPApp(Context context)
    {
        return context.getPackageName().equals("com.amazon.shoptv.client");
    }

    /**
     * A test to see if the One-P app is installed on this device.
     * @param context current activity.
     */
    public static boolean isThreePAppOneInstalled(Context context)
    {
        // Checks the same package that isTwoPApp compares against. A package without a leanback
        // launcher activity counts as not installed.
        return context.getPackageManager().getLeanbackLaunchIntentForPackage("com.amazon.shoptv.client") != null;
    }

    public static boolean isThreePAppInstalled(Context context)
    {
        return context.getPackageManager().getLeanbackLaunchIntentForPackage("com.amazon.shoptv.firetv.client") != null;
    }
}
