/*
 * Keeps two independent ingress strings, one for checkout and one for detail, in a
 * singleton-scoped instance. Each setter overwrites the last value.
 */
package com.amazon.shoptv.platform;

import javax.inject.Singleton;

/**
 * Manages where the user navigated from.
 */
@Singleton
public class IngressManager {

    private String mCheckoutIngress;
    private String mDetailIngress;

    public void setCheckoutIngress(final String ingress) {
        mCheckoutIngress = ingress;
    }

    public String getCheckoutIngress() {
        return mCheckoutIngress;
    }

    public void setDetailIngress(final String ingress) {
        mDetailIngress = ingress;
    }

    /**
     * Unlike getCheckoutIngress, which returns null when unset, this throws
     * IllegalArgumentException if setDetailIngress was never called or was last given null.
     */
    public String getDetailIngress() {

        if (mDetailIngress == null) {
            throw new IllegalArgumentException("Ingress info should not be null");
        } else {
            return mDetailIngress;
        }
    }
}
