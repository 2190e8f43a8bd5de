package com.amazon.shoptv.tvshoppingservice.model.amazonlive;

import lombok.Getter;

/**
 * Ordering is against a raw offset, not another event, for lookups by offset.
 */
@Getter
public class BroadcastEvent implements Comparable<Long> {
    private String eventType;
    private String eventValue;
    private Long offset;

    /**
     * Compares this event's offset with the given offset.
     */
    @Override
    public int compareTo(Long offset) {
        // Throws NullPointerException if this event's offset or the argument is null.
        return this.getOffset().compareTo(offset);
    }
}
