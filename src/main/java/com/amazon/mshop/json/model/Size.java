/*
 * Two text sizes, SMALL and MEDIUM, the values TextAttributes.size takes.
 */
package com.amazon.mshop.json.model;

public enum Size {

    SMALL,
    MEDIUM

}
