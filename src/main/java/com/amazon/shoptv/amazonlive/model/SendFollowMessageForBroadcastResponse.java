/*
 * Response type for a follow-message request; it declares no fields.
 */
package com.amazon.shoptv.amazonlive.model;

public class SendFollowMessageForBroadcastResponse {
}
