/*
 * Broadcast lifecycle states; the model builds one from the service's state string.
 */
package com.amazon.shoptv.ui.amazonlive.models;

import java.io.Serializable;

public enum BroadcastState implements Serializable {
    SETUP,
    LIVE,
    POST_LIVE,
    COMPLETE
}
