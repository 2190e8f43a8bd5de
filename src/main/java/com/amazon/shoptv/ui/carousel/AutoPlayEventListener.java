/*
 * Declares an interface that has no methods and no constants.
 */
package com.amazon.shoptv.ui.carousel;

public interface AutoPlayEventListener {
}
