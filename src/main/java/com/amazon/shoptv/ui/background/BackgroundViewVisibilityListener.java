/*
 * Declares no methods; implementing it adds a type but no required behavior.
 */
package com.amazon.shoptv.ui.background;

public interface BackgroundViewVisibilityListener {

}
