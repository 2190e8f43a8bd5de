/*
 * Declares an empty interface, so implementing classes need to provide no methods.
 */
package com.amazon.shoptv.ui.details.animation;

public interface DetailContentAnimationListener {
}
