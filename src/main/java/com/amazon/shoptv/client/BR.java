/*
 * Declares a public class BR in this package with no members.
 */
package com.amazon.shoptv.client;

public class BR {
}
