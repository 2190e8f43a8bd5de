package com.facebook.imagepipelinebase.test;

public final class R {
}
