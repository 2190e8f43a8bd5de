/*
 * One child department with an ID, a display name and a count; the count is kept as a string, not
 * a number.
 */
package com.amazon.shoptv.tvshoppingservice.model.search;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@EqualsAndHashCode
@ToString
@NoArgsConstructor
public class SearchDepartmentChild {
    @Getter
    private String childID;
    @Getter
    private String displayName;
    @Getter
    private String count;
}
