package com.amazon.shoptv.tvshoppingservice.model.checkout;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.experimental.Accessors;

@Accessors(prefix = "m")
public class Issuer {

    /**
     * Read via getDisplayString(); the m prefix is dropped from the getter.
     */
    @Getter
    @SerializedName("displayString")
    private String mDisplayString;
}
