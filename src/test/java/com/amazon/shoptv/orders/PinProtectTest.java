package com.amazon.shoptv.orders;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.provider.Settings;

import com.amazon.shoptv.AppDriver;
import com.amazon.shoptv.AppRunner;
import com.amazon.shoptv.ui.orders.OrdersFragment;
import com.amazon.tv.launcher.LauncherMenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;

/** PIN protection of the orders row: set by the parental controls' broadcast, it asks for the PIN before opening. */
@RunWith(AppRunner.class)
public class PinProtectTest {
    @Test
    public void protectedOrdersRowAsksForThePinFirst() {
        AppDriver driver = new AppDriver();
        Settings.Global.putInt(driver.app().getContentResolver(), "parental_control_pin_on", 1);
        driver.app().sendBroadcast(new Intent("com.amazon.parentalcontrols.action.SHOPPING_CONTROL_CHANGED")
                .setPackage(driver.app().getPackageName())
                .putExtra("com.amazon.parentalcontrols.ENABLE_SHOPPING_ORDERS_CONTROL", true));
        driver.settle();
        driver.launch();
        for (int i = 0; i < 20 && !(driver.top() instanceof LauncherMenuActivity); i++) {
            driver.step("WAIT");
        }
        for (String key : Arrays.asList("RIGHT", "ENTER", "RIGHT", "DOWN", "DOWN", "DOWN", "DOWN", "ENTER")) {
            driver.step(key);
        }
        assertFalse(((LauncherMenuActivity) driver.top()).getFragment() instanceof OrdersFragment);
        assertNotNull(driver.top().getFragmentManager().findFragmentByTag("ParentalControlFragment"));
    }
}
