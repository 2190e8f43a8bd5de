/*
 * Gson-mapped support rules from the config: current and minimum app versions, minimum OS version,
 * and lists of unsupported versions and device models, all exposed read-only. Versions stay raw
 * strings, so comparing them is left to the caller.
 */
package com.amazon.shoptv.model.config;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

public class ConfigClientSupportStatus {
    @SerializedName("cur_app_ver")
    @Getter
    private String curAppVer;

    @SerializedName("min_app_ver")
    @Getter
    private String minAppVer;

    @SerializedName("min_os_ver")
    @Getter
    private String minOSVer;

    @SerializedName("unsupported_ver_list")
    @Getter
    private List<String> unSupportedVerList;

    @SerializedName("unsupported_device_model_list")
    @Getter
    private List<String> unSupportedDeviceModelList;
}
