/*
 * Adapts the AmazonWebIconDatabase API onto Android's process-wide WebIconDatabase, with every
 * method forwarding straight to WebIconDatabase.getInstance(), so all instances of this class
 * share one underlying icon database. Only the icon request is asynchronous: it wraps the caller's
 * AmazonIconListener in a platform IconListener that relays the icon URL and bitmap unchanged.
 */
package com.amazon.android.webkit.android;

import android.graphics.Bitmap;
import android.webkit.WebIconDatabase;

import com.amazon.android.webkit.AmazonIconListener;
import com.amazon.android.webkit.AmazonWebIconDatabase;

public class AndroidWebIconDatabase extends AmazonWebIconDatabase
{
    @Override
    public void open(String path)
    {
        WebIconDatabase.getInstance().open(path);
    }

    @Override
    public void close()
    {
        WebIconDatabase.getInstance().close();
    }

    @Override
    public void removeAllIcons()
    {
        WebIconDatabase.getInstance().removeAllIcons();
    }

    @Override
    public void releaseIconForPageUrl(String url)
    {
        WebIconDatabase.getInstance().releaseIconForPageUrl(url);
    }

    @Override
    public void requestIconForPageUrl(String url, final AmazonIconListener amazonIconlistener)
    {
        // The caller's listener is captured as a final variable so this anonymous platform
        // listener can call it later, when the icon is delivered; a null listener would only fail
        // at that point, not here.
        WebIconDatabase.IconListener iconListener = new WebIconDatabase.IconListener() {

            public final void onReceivedIcon(String iconUrl, Bitmap icon)
            {
                amazonIconlistener.onReceivedIcon(iconUrl, icon);
            }
        };
        WebIconDatabase.getInstance().requestIconForPageUrl(url, iconListener);
    }

    @Override
    public void retainIconForPageUrl(String url)
    {
        WebIconDatabase.getInstance().retainIconForPageUrl(url);
    }
}
