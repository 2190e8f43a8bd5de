package com.amazon.mobile.mash;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import com.amazon.android.webkit.AmazonWebKitFactories;
import com.amazon.android.webkit.AmazonWebView;
import com.amazon.mobile.mash.appcontext.AppContext;

/**
 * The web view that shows MASH pages. It carries the {@link AppContext} that tells the pages about
 * the hosting app.
 */
public class MASHWebView extends AmazonWebView {
    private AppContext mAppContext;

    public MASHWebView(AppContext appContext, Context context) {
        this(context, (AttributeSet) null);
        mAppContext = appContext;
    }

    public MASHWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewDelegate(AmazonWebKitFactories.getDefaultFactory().createWebViewDelegate(this, 0, false, new Bundle()));
    }

    public AppContext getAppContext() {
        return mAppContext;
    }

    public void setAppContext(AppContext appContext) {
        mAppContext = appContext;
    }
}
