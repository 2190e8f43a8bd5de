package com.amazon.shoptv.ui.amazonlive.models;

import java.io.Serializable;

/**
 * Chat status options.
 */
public enum ChatStatus implements Serializable {
    /**
     * Chat is currently enabled.
     */
    ENABLED,
    /**
     * Chat is currently disabled.
     */
    DISABLED,
    /**
     * Chat is currently moderated.
     */
    MODERATED
}
