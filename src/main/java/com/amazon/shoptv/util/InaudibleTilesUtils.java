package com.amazon.shoptv.util;

import com.amazon.shoptv.platform.util.ThreePAppUtil;
import com.amazon.shoptv.ui.amazonlive.models.AmazonLiveBroadcastModel;
import com.amazon.weblab.mobile.metrics.ApplicationContextHolder;

public class InaudibleTilesUtils {
    /**
     * Starts false, so inaudible playback stays unavailable until setEnableInaudibleTiles(true) is
     * called.
     */
    private static boolean enableInaudibleTiles = false;

    public static void setEnableInaudibleTiles(final boolean enabled) {
        enableInaudibleTiles = enabled;
    }

    /**
     * Obtains the broadcast's inaudible url if available.
     * Returns null if the broadcast doesn't contain the attribute
     */
    public static String getInaudibleUrlFromBroadcast(final AmazonLiveBroadcastModel item){
        if (item.getInaudibleTonesMetadata() != null) {
            return item.getInaudibleTonesMetadata().getInaudibleTonesUrl();
        }

        return null;
    }

    /**
     *  Set the inaudible texts if the texts of the broadcast metadata have changed
     * @param item the broadcast model
     */
    public static void updateInaudibleTutorialTexts(final AmazonLiveBroadcastModel item){
        // Without metadata, previously stored tutorial texts are kept as they are.
        if (item.getInaudibleTonesMetadata() == null){
            return;
        }
        updateInaudibleTutorialTextIfNeed("app_aux_shared_pref_key_inaudible_tones_tutorial_title_text",
                item.getInaudibleTonesMetadata().getTutorialTitleText());
        updateInaudibleTutorialTextIfNeed("app_aux_shared_pref_key_inaudible_tones_tutorial_main_text",
                item.getInaudibleTonesMetadata().getTutorialMainText());
        updateInaudibleTutorialTextIfNeed("app_aux_shared_pref_key_inaudible_tones_tutorial_sub_text",
                item.getInaudibleTonesMetadata().getTutorialSubText());
        updateInaudibleTutorialTextIfNeed("app_aux_shared_pref_key_inaudible_tones_tutorial_main_text_when_off",
                item.getInaudibleTonesMetadata().getTutorialMainTextWhenOff());
    }

    private static void updateInaudibleTutorialTextIfNeed(final String key, final String text){
        // Writes only when the stored text differs, so repeated calls with unchanged metadata
        // leave the preferences untouched.
        if (!text.equals(SharedPreferencesUtils.getSharedPreferenceString(ApplicationContextHolder.getApplicationContext(), key, ""))) {
            SharedPreferencesUtils.setSharedPreferenceString(ApplicationContextHolder.getApplicationContext(), key, text);
        }
    }

    /**
     * Inaudible playback needs the feature enabled, a url and a 3P app.
     */
    public static boolean isInaudibleAvailable(final String url) {
        // Short-circuits, so the 3P app check runs only when the flag is on and a url exists.
        return enableInaudibleTiles && url != null && ThreePAppUtil.isThreePApp(ApplicationContextHolder.getApplicationContext());
    }

    /**
     * Check if the inaudible setting is turned on by the customer
     */
    public static boolean isInaudibleSettingOn(){
        // Defaults to true, so the setting counts as on until the customer turns it off.
        return SharedPreferencesUtils.getSharedPreferenceBoolean(ApplicationContextHolder.getApplicationContext(), "app_aux_shared_pref_key_inaudible_tones_is_turned_on", true);
    }

    public static boolean isUsingInaudibleUrlToPlay(final String url){
        // The customer setting is read only when inaudible playback is available.
        return isInaudibleAvailable(url) && isInaudibleSettingOn();
    }
}
