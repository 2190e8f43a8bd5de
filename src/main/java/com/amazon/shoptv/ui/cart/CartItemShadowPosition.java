/*
 * Lists four shadow placements: none, top, bottom, or both edges.
 */
package com.amazon.shoptv.ui.cart;

public enum CartItemShadowPosition {
    NONE,TOP,BOTTOM,TOP_AND_BOTTOM;
}
