/*
 * Carousel item that always reports not live and not upcoming, with a null start time; equality
 * includes parent fields.
 */
package com.amazon.shoptv.amazonlive.view;

import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = true)
public class DoubleUpCardItem extends LandingPageBroadcastCarouselItem
{
	public boolean isUpcomingBroadcast()
	{
		return false;
	}

	public boolean isLive()
	{
		return false;
	}

	public String getUpcomingStartTime()
	{
		return null;
	}
}
