package com.amazon.shoptv.platform;

/*********************************************************************
 * Simple interface that surfaces show/hide callbacks to controller
 * elements
 ********************************************************************/
public interface FragmentLifecycle {
    /**
     * Fires when the fragment is shown.
     */
	void onShow();
	
	/**
     * Fires when the fragment is hidden.
     */
	void onHide();
}
