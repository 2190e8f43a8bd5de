/*
 * Serializable pinned chat message that carries a promotion ID, associated ASINs, text and a
 * status taken from the nested enum.
 */
package com.amazon.shoptv.tvshoppingservice.model.amazonlive;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;

@Getter
public class PinnedMessage implements Serializable {
    protected List<String> associatedAsins;
    protected String promotionId;
    protected PinnedMessageStatus status;
    protected String text;

    /**
     * Each constant stores its own name in val, so val always equals name().
     */
    public enum PinnedMessageStatus {
        ACTIVE("ACTIVE"),
        INACTIVE("INACTIVE");

        private final String val;

        PinnedMessageStatus(String val) {
            this.val = val;
        }
    }
}
