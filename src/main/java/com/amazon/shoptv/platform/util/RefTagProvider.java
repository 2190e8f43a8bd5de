package com.amazon.shoptv.platform.util;

/**
 * Optional interface for classes to implement if they can provide a tag or label string.
 */
public interface RefTagProvider {
    /**
     * Returns the referral tag for this particular class.
     *
     * @return The reftag for the given class, or null.
     */
    String getRefTag();
}
