/*
 * Maps the display-on-website type strings from product data to a coarse digital category. The
 * static block runs after all constants exist and puts each of their strings into one lookup map.
 * get returns the category for a string, or null when none matches.
 */
package com.amazon.shoptv.model;

import java.util.HashMap;
import java.util.Map;

public enum DigitalType {
	MOVIE("download_movie_display_on_website",
    "download_tv_season_display_on_website",
    "download_tv_episode_display_on_website",
    "download_tv_series_display_on_website"),

APP("mobile_application_display_on_website"),

MUSIC("digital_music_track_display_on_website",
 "digital_music_album_display_on_website",
 "digital_music_artist_display_on_website",
 "digital_music_track_display_on_website"),

KINDLE("ebooks_display_on_website"),

AUDIBLE("audible_display_on_website"),

DIGITAL_GAME("digital_video_games_display_on_website"),

ELECTRONIC_GIFT_CARD("electronic_gift_card_display_on_website"),

SOFTWARE_DOWNLOAD("digital_software_display_on_website");

private static final Map<String, DigitalType> map = new HashMap<String, DigitalType>();
private String[] mValues;

static {
    for (DigitalType dt : DigitalType.values()) {
    	// A string listed twice maps to the same constant; if two constants shared one, the later
    	// in declaration order would win.
    	for (String v : dt.mValues) {
    		map.put(v, dt);
    	}
    }
}

DigitalType(String... values) {
    mValues=values;
}

public static DigitalType get(String key) {
return map.get(key);
}
}
