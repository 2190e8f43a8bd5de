/*
 * Preloads a product when a broadcast arrives by reading the product id from the asin query
 * parameter of the intent data and passing it to the injected product service.
 */
package com.amazon.shoptv.ui.dp;

import android.content.Context;
import android.content.Intent;

import com.amazon.shoptv.platform.dagger.base.DaggerBroadcastReceiverBase;
import com.amazon.shoptv.service.ProductService;
import com.amazon.shoptv.ui.launcher.Launcher;

import javax.inject.Inject;

public class PreloadDetailsReceiver extends DaggerBroadcastReceiverBase{
    public static final String TAG = PreloadDetailsReceiver.class.getSimpleName();

    private String mAsin;

    @Inject
    ProductService mProductService;

    @Inject
    Launcher mLauncher;

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Intent data must be non-null here, and a missing asin parameter yields null, which skips
        // the preload.
        mAsin = intent.getData().getQueryParameter("asin");

        if(mAsin != null) {
            mProductService.preloadProduct(mAsin);
        }
    }
}
