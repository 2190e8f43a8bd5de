/*
 * Declares an empty public class with no members of its own.
 */
package com.amazon.shoptv.platform.whisperlink;

public class CastService {
}
