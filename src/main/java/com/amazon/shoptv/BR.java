/*
 * Holds a single int constant, broadcast, set to 1.
 */
package com.amazon.shoptv;

public class BR {
    public static final int broadcast = 1;
}
