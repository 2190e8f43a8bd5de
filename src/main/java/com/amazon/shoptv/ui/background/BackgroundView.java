/*
 * Interface that declares no methods, so implementers take on no obligations.
 */
package com.amazon.shoptv.ui.background;

public interface BackgroundView {

}
