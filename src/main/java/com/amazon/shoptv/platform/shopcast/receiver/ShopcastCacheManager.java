/*
 * Caches two things in SharedPreferences: the set of supported episode ASINs, stamped with the
 * date they were saved, and whether the user is an MBP customer. Episode lookups answer from the
 * cache only while its date is still valid. When a lookup returns null, ShopcastVideosManager
 * downloads the list again and saves it here. The MBP flag is read and written by
 * ShopcastUserSettingsLambda.
 */
package com.amazon.shoptv.platform.shopcast.receiver;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONObject;

class ShopcastCacheManager {

    /**
     * Names of two separate preference files. One holds the ASIN keys plus the date key, and the
     * other holds the MBP flag.
     */
    private static final String SHOPCAST_EPISODE_LIST = "shopcast-episode-list";
    private static final String SHOPCAST_USER_SETTINGS = "shopcast-user-settings";
    private static final String CACHE_DATE_EPISODE_LIST = "CacheDateEpisodeList";
    private static final String IS_MBP = "isMBP";

    // Returns null when the cached episode list has to be refreshed.
    static Boolean isEpisodeAsinInCache(Context context, String asin) {
        if(!episodeListCacheUpdateNeeded(context)) {
            // Only the key's presence is tested, and every stored ASIN maps to true.
            return getSharedPreferences(context, SHOPCAST_EPISODE_LIST).contains(asin);
        }
        return null;
    }

    static void saveEpisodeAsinsToCache(Context context, JSONObject episodeAsins) {
        // Lists with fewer than 100 entries are not cached.
        if (episodeAsins != null && episodeAsins.length() >= 100) {
            SharedPreferences.Editor editor = getSharedPreferences(context, SHOPCAST_EPISODE_LIST).edit();
            // Clearing first drops ASINs that are missing from the new list, along with the old
            // date, before the new entries are written.
            editor.clear();
            for (Iterator<String> iter = episodeAsins.keys(); iter.hasNext(); ) {
                editor.putBoolean(iter.next(), true);
            }
            putCurrentDateToEditor(editor, CACHE_DATE_EPISODE_LIST);
            editor.apply();
        }
    }

    static boolean isMBPCustomer(Context context) {
        // The key's presence means MBP. saveIsMBPCustomer removes the key for false, so the key is
        // never stored with the value false.
        return getSharedPreferences(context, SHOPCAST_USER_SETTINGS).contains(IS_MBP);
    }

    static void saveIsMBPCustomer(Context context, boolean isMBPCustomer) {
        SharedPreferences.Editor editor = getSharedPreferences(context, SHOPCAST_USER_SETTINGS).edit();
        if(isMBPCustomer) {
            editor.putBoolean(IS_MBP, true);
        } else {
            editor.remove(IS_MBP);
        }
        editor.apply();
    }

    // A cached list is refreshed on Mondays, unless it was already saved that day.
    private static boolean episodeListCacheUpdateNeeded(Context context) {
        String cacheDate = getSharedPreferences(context, SHOPCAST_EPISODE_LIST).getString(CACHE_DATE_EPISODE_LIST, null);
        if (cacheDate == null) {
            return true;
        }
        String currentDate = getCurrentDateString();
        // Example: a list saved on a Thursday stays valid through Sunday. On Monday the stored
        // date differs, so this returns true until a save that day rewrites the date.
        return !cacheDate.equals(currentDate) && Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY;
    }

    private static void putCurrentDateToEditor(SharedPreferences.Editor editor, String key) {
        editor.putString(key, getCurrentDateString());
    }

    private static String getCurrentDateString(){
        // Produces a string at day resolution in the device's default time zone, which the check
        // above compares by equality.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Calendar.getInstance().getTime());
    }

    private static SharedPreferences getSharedPreferences(Context context, String key) {
        return context.getSharedPreferences(key, Context.MODE_PRIVATE);
    }

}
