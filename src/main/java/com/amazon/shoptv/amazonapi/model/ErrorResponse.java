/*
 * Gson model of an API error body: a numeric status, a code string, a details message, and
 * internal info that holds its own message, a frontend request ID and host, and a backend item.
 * Fields are bound by the JSON names in @SerializedName and read through Lombok-generated getters.
 * Members absent from the JSON stay null, or 0 for status.
 */
package com.amazon.shoptv.amazonapi.model;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

public class ErrorResponse {
    @SerializedName("status")
    @Getter
    private int mStatus;

    @SerializedName("code")
    @Getter
    private String mErrorCode;

    @SerializedName("details")
    @Getter
    private ErrorResponse.Details mDetails;

    @SerializedName("internalInfo")
    @Getter
    private ErrorResponse.InternalInfo mInternalInfo;

    public static class Details {
        @SerializedName("message")
        @Getter
        private String mMessage;
    }

    public static class InternalInfo {
        @SerializedName("message")
        @Getter
        private String mMessage;

        @SerializedName("frontend")
        @Getter
        private ErrorResponse.Frontend mFrontend;

        @SerializedName("backend")
        @Getter
        private ErrorResponse.Backend mBackend;
    }

    public static class Frontend {
        @SerializedName("requestId")
        @Getter
        private String mRequestId;

        @SerializedName("host")
        @Getter
        private String mHost;
    }

    public static class Backend {
        @SerializedName("item")
        @Getter
        private String mItem;
    }
}
