package com.amazon.shoptv.deeplink;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.amazon.shoptv.AppDriver;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** Opens deep links as the system does and waits (in real time) for the stand-in's answers. */
final class Links {
    private Links() {
    }

    /** Sends the view intent the system sends for the link, to the activity the manifest names. */
    static Activity open(AppDriver driver, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setComponent(intent.resolveActivity(driver.app().getPackageManager()));
        return driver.start(intent);
    }

    /** Idles the main looper until the condition holds (at most 20 s). */
    static void await(AppDriver driver, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            driver.settle();
        }
    }

    /** Waits for the next activity the app starts, resolves it as the system does and starts it. */
    static Activity follow(AppDriver driver) throws InterruptedException {
        for (int i = 0; i < 200 && shadowOf(driver.app()).peekNextStartedActivity() == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        Intent next = shadowOf(driver.app()).getNextStartedActivity();
        if (next == null) {
            return driver.top();
        }
        if (next.getComponent() == null) {
            next.setComponent(next.resolveActivity(driver.app().getPackageManager()));
        }
        return driver.start(next);
    }
}
