/*
 * Asks for the discount info page of a given line item to be shown.
 */
package com.amazon.shoptv.ui.checkout.interfaces;

import com.amazon.shoptv.model.checkout.LineItem;

public interface ShippingItemDiscountInfoActionListener {

    void showDiscountInfoPage(LineItem lineItem);

}
