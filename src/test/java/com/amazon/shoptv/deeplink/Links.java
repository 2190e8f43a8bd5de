package com.amazon.shoptv.deeplink;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.amazon.shoptv.AppDriver;
import com.amazon.shoptv.application.ForegroundComponentManager;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** Opens deep links as the system does and waits (in real time) for the stand-in's answers. */
final class Links {
    /** A link screen that hands over to another and finishes, when built outside the driver (see open). */
    private static Activity sPassThrough;

    private Links() {
    }

    /**
     * Sends the view intent the system sends for the link, to the activity the manifest names. Once the app's
     * startup components are ready, the screen is built outside the driver, so that the view intent it starts
     * is not dropped by the driver (which follows explicit intents only) before follow() resolves it.
     */
    @SuppressWarnings("unchecked")
    static Activity open(AppDriver driver, String uri) throws ClassNotFoundException {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setComponent(intent.resolveActivity(driver.app().getPackageManager()));
        if (!ForegroundComponentManager.get().areStartupComponentsReady()) {
            sPassThrough = null;
            return driver.start(intent);
        }
        sPassThrough = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(
                intent.getComponent().getClassName()), intent).setup().get();
        return sPassThrough;
    }

    /** Idles the main looper until the condition holds (at most 20 s). */
    static void await(AppDriver driver, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            driver.settle();
        }
    }

    /** Waits until the link screen has started the next one, and starts it as the system does. */
    static Activity follow(AppDriver driver, Class<? extends Activity> from) throws InterruptedException {
        for (int i = 0; i < 200 && shadowOf(driver.app()).peekNextStartedActivity() == null
                && (sPassThrough != null || from.isInstance(driver.top())); i++) {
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
