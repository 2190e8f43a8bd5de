package com.amazon.shoptv.tvshoppingservice.model.creatives;

import com.amazon.shoptv.tvshoppingservice.TVSSResponse;

import java.util.List;

import lombok.Getter;
import lombok.NonNull;

/**
 * This class is a wrapper for creatives list.
 */
public class CreativesResponse implements TVSSResponse {

    /**
     * Represents the creatives list.
     */
    @Getter
    @NonNull
    private List<Creative> creatives;
}
