/*
 * Wraps a single spell correction; equals, hashCode and toString derive from that one field.
 */
package com.amazon.shoptv.tvshoppingservice.model.search;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@EqualsAndHashCode
@ToString
@NoArgsConstructor
public class SearchCorrections {
    /**
     * Protected rather than private, so subclasses and classes in this package can read it
     * directly.
     */
    @Getter
    protected SearchSpellCorrection spellCorrection;
}
