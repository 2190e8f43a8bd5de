package com.amazon.shoptv.platform;

/*********************************************************************
 * The Enum of different AmazonASINs that the user can use for testing
 ********************************************************************/
public enum CheckoutTestAsin {
    NORMAL("B007ZT1Q3E"),
    WINE("B00C309KAG"),
    KINDLE("B002GYWHSQ"),
    /**
     * CUSTOM has no fixed ASIN, so getAsin returns an empty string for it.
     */
    CUSTOM("");

    /** ASIN for this item */
    private String mAsin = "";

    /*********************************************************************
     * Private constructor, each enum is associated with it's ASIN
     ********************************************************************/
    private CheckoutTestAsin(final String asin) {
        this.mAsin = asin;
    }

    /*********************************************************************
     * Get the ASIN for the given enum
     * @return The enum specific ASIN
     ********************************************************************/
    public final String getAsin() {
        // Never null for the constants here; CUSTOM yields an empty string.
        return this.mAsin;
    }
}
