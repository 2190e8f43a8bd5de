/*
 * Spell-correction data for a search: a list of corrected keywords and a message, exposed only
 * through Lombok getters.
 */
package com.amazon.shoptv.tvshoppingservice.model.search;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class SearchSpellCorrection {

    private List<String> keywords;
    private String message;
}
