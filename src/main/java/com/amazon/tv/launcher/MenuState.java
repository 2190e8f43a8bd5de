package com.amazon.tv.launcher;

/**
 * The enumeration of all the possible UI states of the navigation bar.
     */
public enum MenuState {
  /** Interactive menu visible */
  EXPANDED,
  /** Minimized menu visible */
  MINIMIZED,
  /** Nothing visible */
  HIDDEN_WAS_EXPANDED,
  /** Nothing visible */
  HIDDEN_WAS_MINIMIZED
}
