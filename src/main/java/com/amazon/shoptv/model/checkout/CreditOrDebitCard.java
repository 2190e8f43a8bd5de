/*
 * Serializable, Gson-mapped payment card with an id, last digits, expiry, cardholder name, an
 * address-challenge flag and issuer data. Expiry and the challenge flag have setters so callers
 * can update them; issuer data is read only through getIssuerDetails.
 */
package com.amazon.shoptv.model.checkout;

import com.amazon.shoptv.tvshoppingservice.model.checkout.Issuer;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

@Getter
public class CreditOrDebitCard implements Serializable {

    @SerializedName(value = "id")
    private String mCardId;

    @SerializedName(value = "endingIn")
    private String mEndingIn;

    @SerializedName(value = "expiry")
    @Setter
    private PaymentMethodCardExpiry mExpiry;

    @SerializedName(value = "nameOnCard")
    private String mNameOnCard;

    @SerializedName(value = "requiresAddressChallenge")
    @Setter
    @Getter (value = AccessLevel.PUBLIC)
    private boolean mRequiresAddressChallenge;

    @Getter(value = AccessLevel.NONE)
    private String mIssuer;

    @SerializedName(value = "issuer")
    @Getter(value = AccessLevel.NONE)
    private Issuer mIssuerObject;

    public String getIssuerDetails() {
        if (mIssuerObject != null) {
            return mIssuerObject.getDisplayString();
        }
        return mIssuer;
    }
}
