/*
 * One search sort choice: display text, the value to sort by, and a boxed selected flag that may
 * be null.
 */
package com.amazon.shoptv.tvshoppingservice.model.search;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class SearchSortOption {

    private String displayText;
    private String sortValue;
    private Boolean isSelected;
}
