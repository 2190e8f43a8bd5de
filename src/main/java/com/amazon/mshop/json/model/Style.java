/*
 * Two text weights, REGULAR and BOLD, the values TextAttributes.style takes.
 */
package com.amazon.mshop.json.model;

public enum Style {

    REGULAR,
    BOLD

}
