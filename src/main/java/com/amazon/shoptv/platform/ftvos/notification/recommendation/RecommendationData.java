/*
 * Holds the action value placed in a notification's ACTIONS extra.
 */
package com.amazon.shoptv.platform.ftvos.notification.recommendation;

public class RecommendationData {

    public static final Integer VALUE_ACTION_VIEW = 105;
}
