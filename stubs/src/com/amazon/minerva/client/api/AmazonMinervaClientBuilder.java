// Stand-in for the Minerva metrics client API (outside code, not served): builds an AmazonMinerva client.
package com.amazon.minerva.client.api;

import android.content.Context;

public class AmazonMinervaClientBuilder {
    private final Context mContext;
    private String mRegion;

    private AmazonMinervaClientBuilder(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static AmazonMinervaClientBuilder standard(Context context) {
        return new AmazonMinervaClientBuilder(context);
    }

    public AmazonMinervaClientBuilder withRegion(String region) {
        mRegion = region;
        return this;
    }

    public AmazonMinerva build() {
        return new AmazonMinerva(mContext, mRegion);
    }
}
