package com.amazon.tv.carousel.adapter;

/**
 * Whether a 1D adapter's carousel stands alone (ONE_D) or is a row of a 2D carousel (TWO_D).
 */
public enum CarouselAdapter1DMode {
    ONE_D,
    TWO_D
}
