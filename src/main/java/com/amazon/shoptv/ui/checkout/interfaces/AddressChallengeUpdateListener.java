/*
 * Receives either the user's input for an address challenge or a cancel.
 */
package com.amazon.shoptv.ui.checkout.interfaces;

public interface AddressChallengeUpdateListener {

    void onUserInput(final String response);

    void onCancel();

}
