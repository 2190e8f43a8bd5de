package com.amazon.shoptv.model;

import com.amazon.mshop.json.model.ExtraProductInfo;
import com.amazon.mshop.json.model.ProductWarning;

import java.util.Vector;

/**
 * Stores the product legal information of an Amazon.com product.
 */
public class ProductLegalInfo {

    private static final String TAG = ProductLegalInfo.class.getSimpleName();

    /**
     * Holds only the first warning from the service. It stays null when none was supplied, and
     * hasWarning() reports exactly that.
     */
    private ProductWarning mWarning = null;

    /**
     * Constructor to create an instance
     * @param asin ASIN of the product.
     * @param extraProductInfo extra product info holding the warnings.
     */
    public ProductLegalInfo(String asin, final ExtraProductInfo extraProductInfo) {
        // A null info object, a null warning list and an empty list all leave the instance without
        // a warning.
        if (extraProductInfo != null) {
            Vector<ProductWarning> productWarnings = extraProductInfo.getProductWarnings();
            if (productWarnings != null && !productWarnings.isEmpty()) {
                // Later warnings are dropped: with three warnings, only index 0 is kept.
                this.mWarning = productWarnings.get(0);

                if (productWarnings.size() > 1) {
                    String tag = TAG;
                    String message = "Asin=" + asin + " has multiple warnings. " +
                            "Printing only the first and ignoring the rest.";
                }
            }
        }
    }

    /**
     * @return warning header text if a warning is present. Null, otherwise.
     */
    public final String getWarningHeader() {
        String warningHeader = null;
        // The check keeps a missing warning from dereferencing the null field.
        if (hasWarning()) {
            warningHeader = this.mWarning.getHeader();
        }

        return warningHeader;
    }

    /**
     * @return warning message supplied by service. Null if no warning found.
     */
    public final String getWarningMessage() {
        String warningMessage = null;
        if (hasWarning()) {
            warningMessage = this.mWarning.getMessage();
        }

        return warningMessage;
    }

    /**
     * @return true, if a warning was found. False, otherwise.
     */
    public final boolean hasWarning() {
        return mWarning != null;
    }
}
