/*
 * Describes a search department by ID and selection type, with lists of ancestor and child
 * departments; equality compares all four fields.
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
public class SearchDepartment {

    @Getter
    private String departmentID;
    @Getter
    private SearchRefinementSelectionType selectionType;
    /**
     * Ancestors and children use separate types, and only children carry a count.
     */
    @Getter
    private List<SearchDepartmentAncestor> ancestors;
    @Getter
    private List<SearchDepartmentChild> children;
}
