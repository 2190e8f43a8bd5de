/*
 * Fixed set of five constants, C and T1 through T4, with no fields.
 */
package com.amazon.shoptv.model;

public enum Treatment {
    C,
    T1,
    T2,
    T3,
    T4
}
