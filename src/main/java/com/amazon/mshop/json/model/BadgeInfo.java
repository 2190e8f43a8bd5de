/*
 * Groups a prominent message, a detailed message and a Badge, all held by reference and null until
 * set.
 */
package com.amazon.mshop.json.model;

public class BadgeInfo {
	/**
	 * The two messages are separate RichMessage objects; setting one leaves the other unchanged.
	 */
	private RichMessage prominentMessage;
	private RichMessage detailedMessage;
	private Badge badge;
	
	public RichMessage getProminentMessage() {
		return prominentMessage;
	}

	public void setProminentMessage(RichMessage value_) {
		prominentMessage = value_;
	}
	
	public RichMessage getDetailedMessage() {
		return detailedMessage;
	}

	public void setDetailedMessage(RichMessage value_) {
		detailedMessage = value_;
	}
	
	public Badge getBadge() {
		return badge;
	}

	public void setBadge(Badge value_) {
		badge = value_;
	}
}
