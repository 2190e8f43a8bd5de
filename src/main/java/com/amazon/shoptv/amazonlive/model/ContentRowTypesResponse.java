/*
 * Gson target for content-row type names read from the contentRowTypeList JSON key.
 */
package com.amazon.shoptv.amazonlive.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

@Getter
public class ContentRowTypesResponse {
    @SerializedName("contentRowTypeList")
    private List<String> contentRowTypes;
}
