/*
 * One ancestor of a department, made of an ancestorID and a display name; two instances are equal
 * when both fields match.
 */
package com.amazon.shoptv.tvshoppingservice.model.search;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@EqualsAndHashCode
@ToString
@NoArgsConstructor
public class SearchDepartmentAncestor {
    @Getter
    private String ancestorID;
    @Getter
    private String displayName;
}
