/*
 * Holds the AWS SDK region constant US_WEST_2 for Shopcast code.
 */
package com.amazon.shoptv.platform.shopcast;

import com.amazonaws.regions.Regions;

/**
 * Constants related to Shopcast
 */
public class ShopcastConstants {
    public static final Regions SHOPCAST_REGION = Regions.US_WEST_2;
}
