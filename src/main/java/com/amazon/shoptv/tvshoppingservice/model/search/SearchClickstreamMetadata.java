/*
 * Value object for a search's qid, alias and impressions strings; equals, hashCode and toString
 * all use these three fields.
 */
package com.amazon.shoptv.tvshoppingservice.model.search;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@EqualsAndHashCode
@ToString
@NoArgsConstructor
public class SearchClickstreamMetadata {

    @Getter
    private String qid;

    @Getter
    private String alias;

    @Getter
    private String impressions;

}
