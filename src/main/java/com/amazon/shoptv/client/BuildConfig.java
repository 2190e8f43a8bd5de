package com.amazon.shoptv.client;

public final class BuildConfig {
}
