/*
 * Lazily builds one Minerva metrics client from the injected Context on the first
 * getMetricsFactory call and returns that same client afterwards; mContext must be injected before
 * that first call.
 */
package com.amazon.shoptv.platform.metrics;

import android.content.Context;

import com.amazon.minerva.client.api.AmazonMinerva;
import com.amazon.minerva.client.api.AmazonMinervaClientBuilder;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MinervaMetricsFactory {

    @Inject
    Context mContext;
    AmazonMinerva mAmazonMinerva;

    public AmazonMinerva getMetricsFactory() {
        if (mAmazonMinerva == null) {
            mAmazonMinerva = buildMetricsFactory();
        }
        return mAmazonMinerva;
    }

    private AmazonMinerva buildMetricsFactory() {
        // The region is fixed, so every client built here targets us-east-1.
        return AmazonMinervaClientBuilder.standard(mContext).withRegion("us-east-1").build();
    }
}
