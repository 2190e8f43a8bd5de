package com.amazon.shoptv;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Context;
import android.os.Build;
import android.content.SharedPreferences;

import com.amazon.shoptv.application.ApplicationBase;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.Map;

import stubs.server.StubServer;

/**
 * The app as the start command and the tests run it: before the application starts, a fresh backend stand-in is
 * started and the app's own settings (its global and US preference stores) are pointed at it, as a tester sets
 * them on a device.
 */
@Implements(value = ApplicationBase.class, isInAndroidSdk = false)
public class ShadowApplicationBase extends ShadowApplication {
    private static StubServer sServer;

    @RealObject
    private ApplicationBase mRealApplication;

    public static StubServer server() {
        return sServer;
    }

    @Implementation
    public void onCreate() {
        // A device's serial number (Robolectric's is "unknown"), which the launcher library reads
        ReflectionHelpers.setStaticField(Build.class, "SERIAL", "00900000");
        if (sServer != null) {
            sServer.stop();
        }
        sServer = StubServer.start();
        write(mRealApplication.getSharedPreferences("Amazon.ShopTV.Preferences", Context.MODE_PRIVATE),
                StubServer.globalSettings());
        write(mRealApplication.getSharedPreferences("Amazon.ShopTV.Preferences.US", Context.MODE_PRIVATE),
                StubServer.localeSettings());
        reflector(ApplicationReflector.class, mRealApplication).onCreate();
    }

    private static void write(SharedPreferences preferences, Map<String, String> values) {
        SharedPreferences.Editor editor = preferences.edit();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.commit();
    }

    @ForType(ApplicationBase.class)
    interface ApplicationReflector {
        @Direct
        void onCreate();
    }
}
