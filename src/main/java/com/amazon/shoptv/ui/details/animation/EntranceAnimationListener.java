/*
 * An interface with no members, so a class can implement it without adding code.
 */
package com.amazon.shoptv.ui.details.animation;

public interface EntranceAnimationListener {
}
