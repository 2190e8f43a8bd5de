/*
 * Declares an empty class with no fields or methods.
 */
package com.amazon.shoptv.util;

public class ArcusConfigDefaultValues {
}
