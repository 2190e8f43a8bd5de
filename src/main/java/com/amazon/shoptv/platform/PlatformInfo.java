package com.amazon.shoptv.platform;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.amazon.identity.auth.device.utils.DeviceTypeHelpers;
import com.amazon.shoptv.platform.dagger.ForGlobal;
import com.amazon.shoptv.util.AppVersionUtils;

import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Container class for identifiable information that is used repeatedly by
 * different components. This reduces the time spent gleaning that information.
 */
@Singleton
public class PlatformInfo {
    /**
     * Compared against the Android ID in getDeviceId. A match is treated the same as no ID, so the
     * lookup falls through to the serial number.
     */
    private static final String EMULATOR_DSN = "9774d56d682e549c";

    @Inject
    Context mContext;

    @Inject
    @ForGlobal
    Preferences mPreferences;

    @Inject
    Settings mSettings;

    // For lazy initialization
    private String mVersionName;
    /**
     * Boxed so that null can mean "not read yet". A version code of 0 is still a valid cached
     * value.
     */
    private Integer mVersionCode;
    private String mDeviceId;
    private String mApplication;
    private String mUserAgent;
    private String mAssociateTag;
    private DeviceType mDeviceType;

    /**
     * The device type this device reports, as sent with metrics.
     */
    public static final class DeviceType {
        private final String mDeviceId;

        DeviceType(final String deviceId) {
            mDeviceId = deviceId;
        }

        public String getDeviceId() {
            return mDeviceId;
        }

        @Override
        public String toString() {
            return mDeviceId;
        }
    }

    /**
     * Get whether the application is a debug build. You should avoid using this,
     * and prefer writing run-time tests instead of using '... if debug then
     * test'.
     * @return whether the application is a debug build.
     */
    public boolean isDebugBuild() {
        return (mContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Get the version name of the application, as declared in the Manifest. If
     * the version name contains a substring between 2 '_' then only the
     * substring will be reported as the version name.
     *
     * @return the version name of the application
     */
    public String getVersionName() {
        getVersionInfo();
        return mVersionName;
    }

    /**
     * Get the version code of the application, as declared in the Manifest.
     *
     * @return the version code
     */
    public Integer getVersionCode() {
        getVersionInfo();
        return mVersionCode;
    }

    /**
     * Fills both fields together on first use. For example, "a_1.2_b" becomes "1.2" and "1.2_b"
     * becomes "1.2". "_x" is kept whole because an underscore at index 0 is ignored. There is no
     * locking, so two threads may both read the package info, but they store the same values.
     */
    private void getVersionInfo() {
        if (mVersionName == null || mVersionCode == null) {
            final PackageManager packageManager = mContext.getPackageManager();
            final String packageName = mContext.getPackageName();

            PackageInfo packageInfo;
            try {
                packageInfo = packageManager.getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException ex) {
                // Looks up the app's own package. A failure is rethrown unchecked, so callers need
                // not handle it.
                throw new RuntimeException(ex);
            }

            mVersionCode = packageInfo.versionCode;
            mVersionName = packageInfo.versionName;

            // Chop out a sub-version string if it exists
            if (mVersionName == null) {
                // A null versionName becomes empty, so the underscore parsing below and all
                // callers never see null.
                mVersionName = "";
            }

            final int indexFirstUnderScore = mVersionName.indexOf('_');
            if (indexFirstUnderScore > 0) {
                final int indexSecondUnderScore = mVersionName.lastIndexOf('_');
                if (indexSecondUnderScore != indexFirstUnderScore) {
                    mVersionName = mVersionName.substring(indexFirstUnderScore + 1,
                            indexSecondUnderScore);
                } else {
                    mVersionName = mVersionName.substring(0, indexFirstUnderScore);
                }

            }

        }
    }

    /**
     * Get the unique ID for the device if possible. This is the Android ID,
     * falling back to the device serial number, and finally to a randomly
     * generated UUID that is persisted in the preferences.
     *
     * @return the unique device ID
     */
    public String getDeviceId() {
        // Cached after the first lookup. Whichever source is chosen here (Android ID, serial, or
        // stored UUID) stays fixed for the life of this singleton.
        if (mDeviceId == null) {

            // If the android ID is available then use it
            String deviceUniqueIdentifier = android.provider.Settings.Secure.getString(mContext.getContentResolver(),
                    android.provider.Settings.Secure.ANDROID_ID);

            // Failing that, or if it's the emulator ID, fall back to the
            // device serial number
            if (deviceUniqueIdentifier == null || EMULATOR_DSN.equals(deviceUniqueIdentifier)) {
                deviceUniqueIdentifier = Build.SERIAL;
            }

            // If that hasn't worked then fall back to a uniquely generated
            // device ID
            if (deviceUniqueIdentifier == null) {
                // Reuses a UUID stored earlier so the ID survives restarts, and only generates and
                // stores one when none exists. This call blocks until Preferences has loaded.
                deviceUniqueIdentifier = mPreferences.getString(Preference.DEVICE_UUID, null);
                if (deviceUniqueIdentifier == null) {
                    deviceUniqueIdentifier = UUID.randomUUID().toString();
                    mPreferences.setPreference(Preference.DEVICE_UUID, deviceUniqueIdentifier);
                }
            }

            mDeviceId = deviceUniqueIdentifier;
        }

        return mDeviceId;
    }

    /**
     * Get the name of the application.
     *
     * @return the name of the application
     */
    public String getApplicationName() {
        // A null setting is not cached, so it is looked up again on every call.
        if (mApplication == null) {
            mApplication = mSettings.getString(Setting.APPLICATION_NAME);
        }

        return mApplication;
    }

    /**
     * Get the registered associate tag for the application.
     *
     * @return the associate tag
     */
    public String getAssociateTag() {
        if (mAssociateTag == null) {
            mAssociateTag = mSettings.getString(Setting.ASSOCIATE_TAG);
            // A missing tag is cached as "", so unlike getApplicationName it is not looked up
            // again.
            if (mAssociateTag == null) {
                mAssociateTag = "";
            }
        }

        return mAssociateTag;
    }

    /**
     * Get the user agent string for this application.
     *
     * @return the user agent string
     */
    public String getUserAgent() {
        if (mUserAgent == null) {
            String versionName = getVersionName();
            if (versionName == null) {
                versionName = "";
            } else {
                // strip out all prefixes and just keep the version
                versionName = versionName.replaceAll("[a-zA-Z_]+-", "");
            }
            // Built once in the form name/version (Android/release/model) and cached.
            mUserAgent =
                    getApplicationName() + "/" + versionName + " (Android/" + Build.VERSION.RELEASE + "/" + Build.MODEL
                            + ")";
        }

        return mUserAgent;
    }

    /**
     * Sheldon(+) devices ("sheldon", "sheldonp") need their video and live rows limited.
     */
    public static boolean isSheldonDevices() {
        return Build.DEVICE != null && Build.DEVICE.startsWith("sheldon");
    }

    /**
     * Fire OS 5 is built on Android 5.1 (API 22).
     */
    public boolean isFOS5Device() {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    /**
     * Get the application ID sent with service requests: the application's package name.
     */
    public String getApplicationId() {
        return mContext.getPackageName();
    }

    /**
     * Get the software app ID of the 3P application.
     */
    public static String getThreePSoftwareAppId() {
        return "com.amazon.shoptv.firetv.client";
    }

    public DeviceType getDeviceType() {
        if (mDeviceType == null) {
            mDeviceType = new DeviceType(DeviceTypeHelpers.getCentralDeviceType(mContext));
        }
        return mDeviceType;
    }

    /**
     * Get the version name with all prefixes stripped, as used in the user agent.
     */
    public String getCleanVersionName() {
        return getVersionName().replaceAll("[a-zA-Z_]+-", "");
    }

    public String getAndroidOSVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getFireOSVersion() {
        return AppVersionUtils.getFireOSVersion();
    }

    public String getBuildType() {
        return isDebugBuild() ? "debug" : "release";
    }

    public String getBuildVersion() {
        return getVersionName();
    }
}
