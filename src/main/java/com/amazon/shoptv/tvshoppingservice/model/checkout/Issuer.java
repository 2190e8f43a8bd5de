/*
 * Serializable Gson model holding an issuer's display string, read through getDisplayString() once
 * the m prefix is stripped.
 */
package com.amazon.shoptv.tvshoppingservice.model.checkout;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;
import lombok.experimental.Accessors;

@Accessors(prefix = "m")
public class Issuer implements Serializable {

    @Getter
    @SerializedName("displayString")
    private String mDisplayString;
}
