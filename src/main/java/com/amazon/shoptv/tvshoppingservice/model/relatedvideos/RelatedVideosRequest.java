/*
 * Request for related videos across a list of asins, with paging offset, a per-asin video count
 * and two flags, read through getters.
 */
package com.amazon.shoptv.tvshoppingservice.model.relatedvideos;

import java.util.List;

import lombok.Getter;
import lombok.NonNull;
import lombok.RequiredArgsConstructor;

/**
 * The generated constructor takes asins, offset, videosPerAsin and includeProductImageUrls in that
 * order and throws NullPointerException when asins is null; suppressRandomization is not a
 * parameter, so it starts false.
 */
@RequiredArgsConstructor
public class RelatedVideosRequest {
	@Getter
	@NonNull
	private List<String> asins;
	@Getter
	private final int offset;
	@Getter
	private final int videosPerAsin;
	@Getter
	private boolean suppressRandomization;
	@Getter
	private final boolean includeProductImageUrls;
}
