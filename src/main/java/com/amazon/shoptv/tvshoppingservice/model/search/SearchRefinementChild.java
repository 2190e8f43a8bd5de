/*
 * One refinement entry with an ID, name, count and selection flag, held in SearchRefinement's
 * children list.
 */
package com.amazon.shoptv.tvshoppingservice.model.search;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@EqualsAndHashCode
@ToString
@NoArgsConstructor
public class SearchRefinementChild {
    @Getter
    private String childID;
    @Getter
    private String name;
    @Getter
    private String count;
    /**
     * Boxed Boolean, so it may be null as well as true or false; unboxing a null value throws
     * NullPointerException.
     */
    @Getter
    private Boolean isSelected;
}
