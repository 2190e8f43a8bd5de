package com.amazon.shoptv.util;

import android.content.Context;
import android.util.Log;

import com.amazon.shoptv.R;
import com.amazon.shoptv.model.config.ClientSupportStatus;
import com.amazon.shoptv.model.config.ConfigClientSupportStatus;

public class ClientSupportStatusHelper {
    private static final String TAG = ClientSupportStatusHelper.class.getCanonicalName();

    /**
     * Checks run in a fixed order and the first match wins. The order is input validation, config
     * validation, device model, blocked app version, OS minimum, app minimum, then latest app
     * version.
     */
    public static ClientSupportStatus isClientSupported(Context context, ConfigClientSupportStatus configClientSupportStatus, String deviceModel, String firetvVersion, String appVersion) {
        // If foundational data missing, return immediately
        if(!isVersionString(firetvVersion) || !isVersionString(appVersion)) {
            return createClientSupportStatus(
                    ClientSupportStatus.SupportedStatus.ERROR,
                    "",
                    context.getResources()
                            .getString(R.string.shoptv_client_support_error));
        }

        // If backend does not have fields, return immediately
        if(!(isVersionString(configClientSupportStatus.getCurAppVer()) && isVersionString(configClientSupportStatus.getMinAppVer()) &&
                isVersionString(configClientSupportStatus.getMinOSVer())) ) {
            // Config fields are validated first, so the comparisons below never see null or
            // non-numeric fields.
            return createClientSupportStatus(
                    ClientSupportStatus.SupportedStatus.ERROR,
                    "",
                    context.getResources()
                            .getString(R.string.shoptv_client_support_error)
            );
        }

        // Otherwise, check if it's unsupported
        if(configClientSupportStatus.getUnSupportedDeviceModelList() != null &&
            configClientSupportStatus.getUnSupportedDeviceModelList().contains(deviceModel)) {
            return createClientSupportStatus(
                    ClientSupportStatus.SupportedStatus.UNSUPPORTED,
                    "",
                    context.getResources()
                            .getString(R.string.shoptv_client_support_device_model_unsupported)
            );
        }

        // This is an exact string match on appVersion, and the only status that sets a title.
        if(configClientSupportStatus.getUnSupportedVerList() != null &&
                configClientSupportStatus.getUnSupportedVerList().contains(appVersion)) {
            return createClientSupportStatus(
                    ClientSupportStatus.SupportedStatus.UNSUPPORTED,
                    context.getResources()
                            .getString(R.string.shoptv_client_support_fireos_app_update_required_title),
                    context.getResources()
                            .getString(R.string.shoptv_client_support_fireos_app_update_required)
            );
        }

        // Or if available, check if it requires OS update
        if (isFireTVVersionUnsupported(firetvVersion, configClientSupportStatus.getMinOSVer())) {
            return createClientSupportStatus(
                    ClientSupportStatus.SupportedStatus.REQUIRES_OS_UPDATE,
                    "",
                    context.getResources()
                            .getString(R.string.shoptv_client_support_fireos_update_required));
        }

        // Next, check if app update is required
        if(doesFireTVAppRequireUpdate(appVersion, configClientSupportStatus.getMinAppVer())) {
            return createClientSupportStatus(
                    ClientSupportStatus.SupportedStatus.REQUIRES_APP_UPDATE,
                    "",
                    context.getResources()
                            .getString(R.string.shoptv_client_support_fireos_app_update_required));
        }

        // Check if a new version of app is available
        if (isFireTVAppUpdateAvailable(appVersion, configClientSupportStatus.getCurAppVer())) {
            // Checked last, so a required OS or app update hides an available update.
            return createClientSupportStatus(
                    ClientSupportStatus.SupportedStatus.APP_UPDATE_AVAILABLE,
                    "",
                    context.getResources()
                            .getString(R.string.shoptv_client_support_fireos_app_update_available));
        }

        // Otherwise, assume that it is supported
        return createClientSupportStatus(ClientSupportStatus.SupportedStatus.SUPPORTED, "", "");
    }

    private static ClientSupportStatus createClientSupportStatus(ClientSupportStatus.SupportedStatus isSupported,
                                                                 String title, String message) {
        ClientSupportStatus clientSupportStatus = new ClientSupportStatus();
        clientSupportStatus.setIsSupported(isSupported);
        clientSupportStatus.setTitle(title);
        clientSupportStatus.setMessage(message);
        return clientSupportStatus;
    }

    /**
     * Check whether the FireTV version is supported
     * @param currFireTVVersion
     * @param minSupportedVersion
     * @return
     */
    private static boolean isFireTVVersionUnsupported(String currFireTVVersion, String minSupportedVersion) {
        return isFirstSmaller(currFireTVVersion, minSupportedVersion);
    }

    /**
     * Check whether the curr app version requires an update
     * @param currAppVersion
     * @param minSupportedVersion
     * @return
     */
    private static boolean doesFireTVAppRequireUpdate(String currAppVersion, String minSupportedVersion) {
        return isFirstSmaller(currAppVersion, minSupportedVersion);
    }

    private static boolean isFireTVAppUpdateAvailable(String currAppVersion, String curSupportedVersion) {
        return isFirstSmaller(currAppVersion, curSupportedVersion);
    }

    /**
     * Check whether the first version number string is smaller than the second.
     * Version numbers should be in the form of #.#.#.#, but may not contain all four numbers
     * @param firstVersionNumber
     * @param secondVersionNumber
     * @return true if current version is smaller than min version
     */
    public static boolean isFirstSmaller(String firstVersionNumber, String secondVersionNumber) {
        // Null on either side counts as not smaller and is only logged.
        if(firstVersionNumber == null || secondVersionNumber == null) {
            Log.e(TAG, "Null strings passed into isFirstSmaller() method");
            return false;
        }
        if(firstVersionNumber.equals(secondVersionNumber)) {
            return false;
        }
        int ix = 0;
        String[] firstNumbers = firstVersionNumber.split("\\.");
        String[] secondNumbers = secondVersionNumber.split("\\.");
        // Fields compare as numbers, not text, so "1.10" is greater than "1.9".
        while(ix < firstNumbers.length && ix < secondNumbers.length) {
            // Each field must be a decimal int. Anything else, including values beyond int range,
            // makes parseInt throw NumberFormatException.
            int firstFieldNumber = Integer.parseInt(firstNumbers[ix]);
            int secondFieldNumber = Integer.parseInt(secondNumbers[ix]);
            if(firstFieldNumber > secondFieldNumber) {
                return false;
            } else if (firstFieldNumber < secondFieldNumber) {
                return true;
            }
            ix++;
        }

        /*
            We've reached the end of at least one number with all shared fields equal.
            The first number counts as smaller if it ran out of fields first.
         */
        if(ix >= firstNumbers.length) {
            // "1.2" vs "1.2.0" gives true; "1.2.0" vs "1.2" gives false.
            return true;
        } else {
            return false;
        }
    }

    /**
     * Return whether a string is a valid version string
     * A valid/accepted version number has one or more digits, with one or more additional digits separated by decimals
     * E.g. Valid: 1, 1.1, 1.1.10, 100, 2.1.10000, 15.0.1
     * E.g. Invalid: cow, 1.a, 9.., 2.1-4.0, ., null
     * @param versionString
     * @return
     */
    private static boolean isVersionString(String versionString) {
        if(StringUtils.isNullOrEmpty(versionString)) {
            return false;
        }
        // A match guarantees that every dot-separated field is a non-empty run of digits, which
        // isFirstSmaller relies on.
        return versionString.matches("^\\d+(\\.?\\d+)*$");
    }

}
