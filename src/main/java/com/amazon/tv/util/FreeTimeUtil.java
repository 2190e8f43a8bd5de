package com.amazon.tv.util;

import android.content.Context;
import android.provider.Settings;

public class FreeTimeUtil {
	private static final String TAG = FreeTimeUtil.class.getSimpleName();
	private static Boolean sFreeTimeInstalled = null;
	
	/**
	 * @param context A {@link Context} instance
	 * @return Determines whether this device is currently in freetime mode
	 */
	public static boolean isInFreeTime(final Context context){
		// A missing setting means not in the mode; the match ignores case.
		String val = Settings.Secure.getString(context.getContentResolver(),"SAFEMODE_STATE");
		return val != null && "SAFEMODE".equalsIgnoreCase(val);
	} 
	
	/**
	 * @param context A {@link Context} instance
	 * @return Determines whether this device was booted in freetime mode
	 */
	public static boolean isFreeTimeRebooted(final Context context){
		// A missing setting reads as 0, which counts as not rebooted.
		int val = Settings.Global.getInt(context.getContentResolver(),"LAST_KNOWN_USER_ID", 0);
		return val != 0;
	} 
}
