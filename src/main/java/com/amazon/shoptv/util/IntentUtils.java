/*
 * Declares a utility class that has no members.
 */
package com.amazon.shoptv.util;

public class IntentUtils {
}
