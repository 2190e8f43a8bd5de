package com.amazon.shoptv.mshopservice;

import java.util.Date;

/**
 * General mshop utility class.
 */
public final class MShopServiceUtil
{
	private MShopServiceUtil()
	{
	}

	/**
	 * MShop dates have a unique representation where a value of 1 represents 1 second past the unix epoch of 1970.  This routine will read the
	 * date value and produce what amounts to the java Date object representing that time.
	 *
	 * @param date The date value
	 * @return The java date.
	 */
	public static Date readDate(int date)
	{
		// The long literal makes the multiplication 64-bit, so large second counts do not overflow
		// an int; for example, 86400 becomes 86400000 ms, one day past the epoch. Negative values
		// give dates before 1970.
		return new Date(date * 1000l);
	}
}
