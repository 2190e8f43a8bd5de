/*
 * A named refinement group under a parent ID, with its selection type and list of child entries;
 * all four fields take part in equality.
 */
package com.amazon.shoptv.tvshoppingservice.model.search;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@EqualsAndHashCode
@ToString
@NoArgsConstructor
public class SearchRefinement {
    @Getter
    private String parentID;
    @Getter
    private String name;
    @Getter
    private SearchRefinementSelectionType selectionType;
    @Getter
    private List<SearchRefinementChild> children;

}
