/*
 * Declares a feature discovery entry type that has no fields or methods.
 */
package com.amazon.shoptv.model.config;

public class FeatureDiscoveryConfig {}
