package com.amazon.shoptv.tvshoppingservice.model.error;

import lombok.Getter;

/**
 * This is the error model that is returned in response of each of the
 * TVSS APIs.
 */
public class ResourceError {

    /**
     * Only a getter exists; nothing in this class sets the message.
     */
    @Getter
    private String message;
}
