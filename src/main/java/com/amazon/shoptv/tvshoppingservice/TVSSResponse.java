/*
 * Marker type that the service's response models implement; it declares no methods.
 */
package com.amazon.shoptv.tvshoppingservice;

public interface TVSSResponse {}
