/*
 * Checks that the orders row of the launcher asks for the parental-control PIN when
 * shopping-orders protection is on. The helper turns the protection on through a Settings.Global
 * flag and the parental controls' broadcast. It then launches the app and walks the key path to
 * the orders row. The first test checks that the PIN fragment appears instead of the orders
 * fragment. The second saves the launcher's state while the PIN is being asked for, builds a new
 * activity from that state, and checks that the restored fragment does not ask again and accepts
 * an OK result.
 */
package com.amazon.shoptv.orders;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import androidx.test.platform.app.InstrumentationRegistry;

import com.amazon.shoptv.AppDriver;
import com.amazon.shoptv.AppRunner;
import com.amazon.shoptv.platform.parentalcontrol.ParentalControlFragment;
import com.amazon.shoptv.ui.orders.OrdersFragment;
import com.amazon.tv.launcher.LauncherMenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.Arrays;

/** PIN protection of the orders row: set by the parental controls' broadcast, it asks for the PIN before opening. */
@RunWith(AppRunner.class)
public class PinProtectTest {
    /** Turns the orders PIN on, starts the app and presses ENTER on the orders row. */
    private static AppDriver enterProtectedOrdersRow() {
        AppDriver driver = new AppDriver();
        // The flag is set before the broadcast so the app sees the PIN as enabled when the change
        // arrives.
        Settings.Global.putInt(driver.app().getContentResolver(), "parental_control_pin_on", 1);
        // setPackage limits the broadcast to this app's own receivers.
        driver.app().sendBroadcast(new Intent("com.amazon.parentalcontrols.action.SHOPPING_CONTROL_CHANGED")
                .setPackage(driver.app().getPackageName())
                .putExtra("com.amazon.parentalcontrols.ENABLE_SHOPPING_ORDERS_CONTROL", true));
        // Settling lets the receiver run before the app launches, so the protection is already in
        // place on the first screen.
        driver.settle();
        driver.launch();
        // Gives up to 20 WAIT steps for the launcher to come to the front.
        for (int i = 0; i < 20 && !(driver.top() instanceof LauncherMenuActivity); i++) {
            driver.step("WAIT");
        }
        for (String key : Arrays.asList("RIGHT", "ENTER", "RIGHT", "DOWN", "DOWN", "ENTER")) {
            driver.step(key);
        }
        return driver;
    }

    @Test
    public void protectedOrdersRowAsksForThePinFirst() {
        AppDriver driver = enterProtectedOrdersRow();
        // The orders fragment must not be shown yet.
        assertFalse(((LauncherMenuActivity) driver.top()).getFragment() instanceof OrdersFragment);
        assertNotNull(driver.top().getFragmentManager().findFragmentByTag("ParentalControlFragment"));
    }

    @Test
    public void screenRecreatedWhileThePinIsAskedAsksOnceAndTakesTheAnswer() {
        AppDriver driver = enterProtectedOrdersRow();
        Activity menu = driver.top();
        // getNextStartedActivityForResult removes each intent it returns. Draining the queue here
        // leaves only intents started by the recreated activity for the check below.
        while (shadowOf(menu).getNextStartedActivityForResult() != null) {
            // the PIN screen and the screens before it
        }
        // The system recreates the screen under the PIN screen from its saved state
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(menu, state);
        // setup(state) takes the new activity through create, start and resume with the saved
        // bundle, as the system does on recreation.
        Activity again = Robolectric.buildActivity(menu.getClass(), menu.getIntent()).setup(state).get();
        for (IntentForResult started; (started = shadowOf(again).getNextStartedActivityForResult()) != null; ) {
            // Any start of the password-check action from the restored activity means the PIN is
            // asked a second time.
            assertNotEquals("the PIN is asked again", "com.amazon.settings.CHECK_PARENTAL_PASSWORD",
                    started.intent.getAction());
        }
        ((ParentalControlFragment) again.getFragmentManager().findFragmentByTag("ParentalControlFragment"))
                .onActivityResult(ParentalControlFragment.PASSWORD_REQUEST, Activity.RESULT_OK, null);
        // An activity still running after the OK result shows the answer was taken.
        assertFalse(again.isFinishing());
    }
}
