/*
 * Groups four empty annotation types with SOURCE retention, so none of them survive into compiled
 * classes or can be read at runtime.
 */
package com.amazon.shoptv.ui.video;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Basic definitions of video ui component
 */
public class VideoDefs {
	@Retention(RetentionPolicy.SOURCE)
	public @interface FeatureGroup {}

	@Retention(RetentionPolicy.SOURCE)
	public @interface Type {}

	@Retention(RetentionPolicy.SOURCE)
	public @interface ControllerType {}

	@Retention(RetentionPolicy.SOURCE)
	public @interface Mode {}
}
