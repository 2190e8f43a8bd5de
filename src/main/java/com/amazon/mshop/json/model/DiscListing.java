package com.amazon.mshop.json.model;

/**
 * Disc listing of a media product. No caller reads its content.
 */
public class DiscListing {
}
