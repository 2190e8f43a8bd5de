/*
 * Gson model whose cart count is read from the JSON "items" number.
 */
package com.amazon.shoptv.amazonapi.model;

import com.google.gson.annotations.SerializedName;

public class GetCartCountResponse {
    @SerializedName("items")
    private int mCartCount;


    public int getCartCount() {
        return mCartCount;
    }

}
