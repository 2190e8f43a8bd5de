package com.amazon.tv.details;

/**
 * One tab of the details action menu: its title and its icon (a drawable resource id, 0 for
 * none).
 */
public class DetailsTabInfo {
    public String mTabName;
    public int mIcon;
}
