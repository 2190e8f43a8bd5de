package com.amazon.shoptv.ui.app;

/**
 * Listener for navigation display events in the app.
 */
public interface AppNavDisplayEventListener {
  /**
   * Return whether there is more navigable view (e.g. navigation bar) in current activity.
   *
   * @param navState the current navigation state.
   * @return if there is more navigable view in current activity.
   */
  boolean hasMoreNavigableViews(int navState);
}
