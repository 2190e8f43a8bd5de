package com.amazon.shoptv.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AdapterView;

import com.amazon.shoptv.AppDriver;
import com.amazon.shoptv.AppRunner;
import com.amazon.shoptv.ShadowApplicationBase;
import com.amazon.shoptv.ui.dp.DetailActivity;
import com.amazon.shoptv.ui.launcher.LauncherMenuItem;
import com.amazon.tv.uilibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * First-time setup, the rows from the catalog, the search row, a recommendation, recently viewed;
 * the navigator's reset lays the rows out again.
 */
@RunWith(AppRunner.class)
public class LauncherRowsTest {
    @Test
    public void firstRunSetsUpOneClickThenRowsFillAndAnOpenedRecommendationIsRecentlyViewed() {
        AppDriver driver = new AppDriver();
        driver.launch();
        driver.await(() -> driver.top() instanceof LauncherMenuItem);
        driver.step("RIGHT");
        driver.await(() -> driver.texts().contains("Start shopping"));
        assertTrue(driver.texts().toString(), driver.texts().contains("Start shopping"));
        driver.step("ENTER");
        driver.await(() -> ShadowApplicationBase.server().requests().contains("POST /mshop/enableOneClick"));
        assertTrue(ShadowApplicationBase.server().requests().contains("POST /mshop/enableOneClick"));

        // the search row opens the system's search
        driver.await(() -> driver.texts().contains("Recommended for You"));
        driver.step("RIGHT");
        driver.step("UP");
        driver.step("CENTER");
        boolean search = false;
        for (Intent sent : shadowOf(driver.app()).getBroadcastIntents()) {
            search |= "com.amazon.intent.action.CATEGORY_SEARCH".equals(sent.getAction());
        }
        assertTrue("system search opened", search);

        // the recommendations row, then its first product (the catalog's best rated)
        driver.step("DOWN");
        driver.step("DOWN");
        driver.step("RIGHT");
        driver.await(() -> driver.texts().contains("$27.99"));
        assertTrue(driver.texts().toString(), driver.texts().contains("$27.99"));
        driver.step("ENTER");
        driver.await(() -> driver.top() instanceof DetailActivity
                && driver.texts().contains("Building Blocks Creative Set, 500 Pieces"));
        assertEquals(DetailActivity.class, driver.top().getClass());
        assertTrue(driver.texts().toString(), driver.texts().contains("Building Blocks Creative Set, 500 Pieces"));

        // the home button, then the app again: recently viewed holds the opened product
        driver.launch();
        driver.await(() -> driver.top() instanceof LauncherMenuItem);
        driver.step("RIGHT");
        driver.step("WAIT");
        driver.await(() -> driver.texts().contains("Recently Viewed on Fire TV"));
        assertTrue(driver.texts().toString(), driver.texts().contains("Recently Viewed on Fire TV"));
    }

    /** Each row keeps its own view when the rows are laid out again: the search row's gateway layout is built once. */
    @Test
    public void theNavigatorsResetSelectsTheFirstRowAgain() {
        AppDriver driver = new AppDriver();
        driver.launch();
        driver.await(() -> driver.top() instanceof LauncherMenuItem);
        driver.step("RIGHT");
        driver.step("ENTER");
        driver.await(() -> driver.texts().contains("Recommended for You"));
        for (String step : new String[] {"RIGHT", "DOWN", "DOWN", "DOWN"}) {
            driver.step(step);
        }
        driver.app().sendBroadcast(new Intent("com.amazon.device.navigator.action.LAUNCHER_MENU_RESET"));
        driver.step("WAIT");
        AdapterView<?> rows = (AdapterView<?>) driver.top().findViewById(R.id.carousel_2d_id);
        assertEquals(0, rows.getSelectedItemPosition());
        assertTrue(driver.texts().toString(), driver.texts().contains("Search"));
    }
}
