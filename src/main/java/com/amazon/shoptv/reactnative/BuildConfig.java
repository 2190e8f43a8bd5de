package com.amazon.shoptv.reactnative;

public final class BuildConfig {
}
