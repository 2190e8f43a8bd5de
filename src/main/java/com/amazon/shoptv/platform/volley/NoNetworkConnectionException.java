/*
 * Message-only Volley error for a request refused because the device is offline.
 */
package com.amazon.shoptv.platform.volley;

import com.android.volley.VolleyError;

public class NoNetworkConnectionException extends VolleyError {
    public NoNetworkConnectionException(String s) {
        super(s);
    }
}
