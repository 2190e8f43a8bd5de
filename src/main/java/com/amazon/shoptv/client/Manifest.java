/*
 * Declares Manifest with an empty nested permission class; neither one has members.
 */
package com.amazon.shoptv.client;

public final class Manifest {
    public static final class permission {
    }
}
