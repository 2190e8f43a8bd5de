/*
 * Maps a Volley failure to a flat enum so that callbacks can branch on the kind of error without
 * doing their own instanceof checks; fromVolleyError is the conversion, and it falls back to
 * UnknownError.
 */
package com.amazon.shoptv.service.externalapi;

import com.amazon.shoptv.platform.volley.NoNetworkConnectionException;
import com.android.volley.AuthFailureError;
import com.android.volley.ClientError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

public enum APICallErrorType {
    AuthFailureError,
    ClientError,
    NetworkError,
    NoConnectionError,
    ParseError,
    ServerError,
    TimeoutError,
    NoNetworkConnection,
    UnknownError;

    public static APICallErrorType fromVolleyError(VolleyError error) {
        APICallErrorType type = UnknownError;

        // A null error, or an error of any class not tested below, yields UnknownError.
        if (error != null) {
            if (error instanceof AuthFailureError) {
                type = AuthFailureError;
            } else if (error instanceof ClientError) {
                type = ClientError;
            } else if(error instanceof NoConnectionError) {
                type = NoConnectionError;
            } else if(error instanceof NetworkError) {
                type = NetworkError;
            } else if (error instanceof ParseError) {
                type = ParseError;
            } else if (error instanceof ServerError) {
                type = ServerError;
            } else if (error instanceof TimeoutError) {
                type = TimeoutError;
            } else if (error instanceof NoNetworkConnectionException) {
                type = NoNetworkConnection;
            }
        }

        return type;
    }
}
