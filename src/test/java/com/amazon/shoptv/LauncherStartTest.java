/*
 * Checks the app's start. It launches and reaches a LauncherMenuItem screen, and after RIGHT,
 * ENTER and RIGHT it shows the Search and Featured rows. On DOWN, the focused list must move its
 * selection one row down.
 */
package com.amazon.shoptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.AdapterView;

import com.amazon.shoptv.ui.launcher.LauncherMenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The program starts through ClientLauncher and shows the launcher menu with its rows. */
@RunWith(AppRunner.class)
public class LauncherStartTest {
    @Test
    public void startsIntoTheLauncherMenuWhoseRowsTheRemoteMovesThrough() {
        AppDriver driver = new AppDriver();
        driver.launch();
        // Polls with WAIT steps, twenty at most, because the screen appears only after
        // asynchronous work. Each WAIT advances the app's clock by half a second.
        for (int i = 0; i < 20 && !(driver.top() instanceof LauncherMenuItem); i++) {
            driver.step("WAIT");
        }
        assertTrue(driver.top() instanceof LauncherMenuItem);

        driver.step("RIGHT");
        driver.step("ENTER");
        driver.step("RIGHT");
        for (int i = 0; i < 20 && !driver.texts().containsAll(java.util.Arrays.asList("Search", "Featured")); i++) {
            driver.step("WAIT");
        }
        assertTrue(driver.texts().toString(), driver.texts().containsAll(java.util.Arrays.asList("Search", "Featured")));

        // Assumes the focus sits on an AdapterView. Any other focused view fails the test with
        // ClassCastException, and no focus at all fails it with NullPointerException.
        AdapterView<?> rows = (AdapterView<?>) driver.focused();
        int first = rows.getSelectedItemPosition();
        driver.step("DOWN");
        // For example, from row 0 a DOWN press must select row 1.
        assertEquals(first + 1, rows.getSelectedItemPosition());
    }
}
