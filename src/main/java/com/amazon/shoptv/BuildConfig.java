package com.amazon.shoptv;

public final class BuildConfig {
}
