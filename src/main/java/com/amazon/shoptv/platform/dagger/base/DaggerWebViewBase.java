/*
 * Web view base that injects its dependencies in its constructor, right after the superclass
 * constructor builds the view from the context and attributes.
 */
package com.amazon.shoptv.platform.dagger.base;

import android.content.Context;
import android.util.AttributeSet;

import com.amazon.android.dagger.DaggerAndroidUtil;
import com.amazon.android.webkit.AmazonWebView;

/**
 * Dagger modified web view base class.
 */
public abstract class DaggerWebViewBase extends AmazonWebView {
    public DaggerWebViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        DaggerAndroidUtil.inject(this);
    }
}
