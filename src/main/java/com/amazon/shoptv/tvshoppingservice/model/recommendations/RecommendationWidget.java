/*
 * Declares a widget type that has no fields or methods.
 */
package com.amazon.shoptv.tvshoppingservice.model.recommendations;

public class RecommendationWidget {
}
