package com.amazon.shoptv.util;

import amazon.os.Build;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.errorhandling.InternalErrorType;

public class AppVersionUtils {

    /**
     * Read from amazon.os.Build once, when the class loads.
     */
    public static final String CURRENT_OS_VERSION = Build.VERSION.FIREOS;

    /**
     * Get Shoptv application versionCode
     *
     * @param context     - Application context
     * @param errorLogger - {@link ErrorLogger} instance to log internal errors
     * @return - Shoptv application versionCode
     */
    public static String getCurrentAppVersionCode(Context context, ErrorLogger errorLogger) {
        // Returns null when the package lookup fails; the failure is logged.
        String appVersion = null;
        try {
            PackageInfo pInfo =
                context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersion = String.valueOf(pInfo.versionCode);
        } catch (final PackageManager.NameNotFoundException e) {
            errorLogger.logError(new com.amazon.shoptv.platform.errorhandling.InternalError(
                InternalErrorType.IE42, e));
        }
        return appVersion;
    }

    /**
     * Get Shoptv application versionName
     *
     * @param context     - Application context
     * @param errorLogger - {@link ErrorLogger} instance to log internal errors
     * @return - Shoptv application versionName
     */
    public static String getCurrentAppVersionName(Context context, ErrorLogger errorLogger) {
        String appVersion = null;
        try {
            PackageInfo pInfo =
                context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // String.valueOf turns a null versionName into the text "null", not a null reference.
            appVersion = String.valueOf(pInfo.versionName);
        } catch (final PackageManager.NameNotFoundException e) {
            errorLogger.logError(new com.amazon.shoptv.platform.errorhandling.InternalError(
                InternalErrorType.IE42, e));
        }
        return appVersion;
    }

    /**
     * Get the model of this device
     *
     * @return - device model
     */
    public static String getDeviceModel() {
        return android.os.Build.MODEL;
    }

    /**
     * Get the Fire OS of this device
     *
     * @return - Fire OS version
     */
    public static String getFireOSVersion() {
        return CURRENT_OS_VERSION;
    }

    /**
     * True only when none of the three strings is reported null or empty after trimming.
     */
    public static boolean isValidInput(String first, String second, String third) {
        return !StringUtils.isNullOrEmptyAfterTrim(first)
            && !StringUtils.isNullOrEmptyAfterTrim(second)
            && !StringUtils.isNullOrEmptyAfterTrim(third);
    }
}
