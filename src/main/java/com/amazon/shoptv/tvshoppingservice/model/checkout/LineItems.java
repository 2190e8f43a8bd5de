/*
 * Gson wrapper around the "lineItems" list, read through getLineItems(); the purchase response
 * nests it under its own lineItems key.
 */
package com.amazon.shoptv.tvshoppingservice.model.checkout;

import com.amazon.shoptv.model.checkout.LineItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.experimental.Accessors;

@Accessors(prefix = "m")
public class LineItems {

    @Getter
    @SerializedName("lineItems")
    private List<LineItem> mLineItems;
}
