/*
 * Defines an interface without methods; implementing it adds a type but no obligations.
 */
package com.amazon.shoptv.ui.details.animation;

public interface GalleryAnimationListener {
}
