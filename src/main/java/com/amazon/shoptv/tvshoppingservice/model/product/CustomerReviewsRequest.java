/*
 * Review-page query: the ASIN, start offset and page size are final and set by the constructor.
 * The star filter, next-page cursor and its flag are set afterwards through setters.
 */
package com.amazon.shoptv.tvshoppingservice.model.product;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;

@RequiredArgsConstructor
@Getter
public class CustomerReviewsRequest {
    private final String asin;
    private final long pageStartOffset;
    private final long pageSize;
    @Setter
    private Integer stars;
    private String sortByType;
    @Setter
    private String pageNext;
    @Setter
    private Boolean usingPageNext;
}
