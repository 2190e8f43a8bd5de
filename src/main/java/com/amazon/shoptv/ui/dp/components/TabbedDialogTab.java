package com.amazon.shoptv.ui.dp.components;

/**
 * <code>TabbedDialogTab</code> is a value bag used to represent a tab in the TabbedDialogFragment
 * and consumed by the TabbedDialogTabListAdapter
 *
 * @param <T> The value type of the contents of the tab
 * @see TabbedDialogTabListAdapter
 */
public class TabbedDialogTab<T> {

    private String mTabTitle;

    /**
     * Decides a tab's background and whether TabbedDialogTabListAdapter draws its title at full
     * opacity or at the dimmed alpha.
     */
    private boolean mUserSelected;

    /**
     * Constructs an empty Tab
     */
    public TabbedDialogTab() {

    }

    /**
     * Indicates whether the tab has been selected.
     *
     * @return The selection state of the tab
     */
    public boolean isUserSelected() {
        return mUserSelected;
    }

    /**
     * Returns the title of the tab.
     *
     * @return The tab title
     */
    public String getTitle() {
        return mTabTitle;
    }

}
