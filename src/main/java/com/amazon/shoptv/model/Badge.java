/*
 * A product badge with its type and image URL; isPrime is true only when the type is exactly
 * "PRIME", and a null type gives false.
 */
package com.amazon.shoptv.model;

import lombok.Getter;

public final class Badge {
	@Getter
	public final String mBadgeImageUrl;
	public final String mBadgeType;

	public Badge(String type, String badgeImageUrl) {
		this.mBadgeImageUrl = badgeImageUrl;
		this.mBadgeType = type;
	}

	public final boolean isPrime() {
		return "PRIME".equals(this.mBadgeType);
	}
}
