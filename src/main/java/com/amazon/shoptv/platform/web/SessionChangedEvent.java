package com.amazon.shoptv.platform.web;

/**
 * Implemented by classes that are notified when the session changes
 */
public interface SessionChangedEvent {
	/**
	 * Carries no details of the new session, so implementers look up whatever session state they
	 * need.
	 */
	public void onSessionChanged();
}
