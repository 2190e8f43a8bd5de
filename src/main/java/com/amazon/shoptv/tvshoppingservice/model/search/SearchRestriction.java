/*
 * Key-value search restriction whose all-arguments constructor takes key then value and throws
 * NullPointerException if either is null; equality covers both fields.
 */
package com.amazon.shoptv.tvshoppingservice.model.search;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NonNull;
import lombok.ToString;

@EqualsAndHashCode
@ToString
@AllArgsConstructor
public class SearchRestriction {
    @Getter
    private @NonNull String key;
    @Getter
    private @NonNull String value;
}
