package com.amazon.tv.audio;

import com.amazon.tv.uilibrary.R;

/**
 * Utility functions to retrieve the ids for various system sounds.
 */
public final class SoundIdUtils {

    /**
     * Only these three getters are public, and LauncherAudioManager preloads exactly these three
     * sounds.
     */
    public static int getBackNavSoundId() {
        return NAV_BACK_SOUND;
    }

    public static int getNavSelectSoundId() {
        return NAV_SELECT_SOUND;
    }


    public static int getSystemErrorId() {
        return SYSTEM_ERROR;
    }

    /*
     * keep these private since they shouldn't be accessed directly. All Ids can be accessed from the getter functions above.
     */

    private static final int BOOTUP_SOUND = R.raw.e_boot_up_v1d;
    private static final int NAV_SOUND = R.raw.e_menu_nav_forward_v6c;
    private static final int NAV_BACK_SOUND = R.raw.e_menu_nav_backward_v6b;
    private static final int NAV_SELECT_SOUND = R.raw.e_menu_select_v7c;
    private static final int VOICE_SEARCH_ON = R.raw.e_mics_on_v5;
    private static final int VOICE_SEARCH_OFF = R.raw.e_mics_off_v5;
    private static final int VOICE_RESULTS = R.raw.e_results_delivered_v5;
    private static final int SYSTEM_ERROR = R.raw.e_error_v2b;
    private static final int SYSTEM_SUCCESS = R.raw.system_success;
}
