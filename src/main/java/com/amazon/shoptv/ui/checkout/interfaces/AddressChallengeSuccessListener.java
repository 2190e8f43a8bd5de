/*
 * Receives the response string when an address challenge succeeds.
 */
package com.amazon.shoptv.ui.checkout.interfaces;

public interface AddressChallengeSuccessListener {

    void onAddressChallengeSuccess(final String response);

}
