/*
 * Bridges AmazonWebStorage to Android's shared WebStorage instance. Deletions and the quota setter
 * forward their arguments straight through. The three query methods return nothing themselves:
 * each wraps the caller's AmazonValueCallback in a platform ValueCallback, and when WebStorage
 * reports the result, the wrapper hands that same object to the caller's callback.
 */
package com.amazon.android.webkit.android;

import android.webkit.ValueCallback;
import android.webkit.WebStorage;

import com.amazon.android.webkit.AmazonValueCallback;
import com.amazon.android.webkit.AmazonWebStorage;

import java.util.Map;

public class AndroidWebStorage extends AmazonWebStorage
{

    @Override
    public void getOrigins(final AmazonValueCallback<Map> amazonValueCallback)
    {
        // The raw Map type matches the platform callback's signature, and the map WebStorage
        // supplies is passed on as the same reference, so its contents are whatever the platform
        // put there.
        ValueCallback<Map> valueCallback = new ValueCallback<Map>() {

            public final void onReceiveValue(Map map)
            {
                amazonValueCallback.onReceiveValue(map);
            }
        };
        WebStorage.getInstance().getOrigins(valueCallback);
    }

    @Override
    public void getUsageForOrigin(String origin, final AmazonValueCallback<Long> amazonValueCallback)
    {
        ValueCallback<Long> valueCallback = new ValueCallback<Long>() {

            public final void onReceiveValue(Long usage)
            {
                amazonValueCallback.onReceiveValue(usage);
            }
        };
        // The usage figure reaches the caller only through the wrapper above, once WebStorage
        // answers, so code after this call cannot rely on it being known yet.
        WebStorage.getInstance().getUsageForOrigin(origin, valueCallback);
    }

    @Override
    public void deleteOrigin(String origin)
    {
        WebStorage.getInstance().deleteOrigin(origin);
    }

    @Override
    public void deleteAllData()
    {
        WebStorage.getInstance().deleteAllData();
    }

    @Override
    public void getQuotaForOrigin(String origin, final AmazonValueCallback<Long> amazonValueCallback)
    {
        ValueCallback<Long> valueCallback = new ValueCallback<Long>() {

            public final void onReceiveValue(Long quota)
            {
                amazonValueCallback.onReceiveValue(quota);
            }
        };
        WebStorage.getInstance().getQuotaForOrigin(origin, valueCallback);
    }

    @Override
    public void setQuotaForOrigin(String origin, long quota)
    {
        // The quota goes through as a plain long with no range check here, so any limits on its
        // value are left to WebStorage.
        WebStorage.getInstance().setQuotaForOrigin(origin, quota);
    }
}
