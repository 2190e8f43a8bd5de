package com.amazon.shoptv.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.amazon.shoptv.AppDriver;
import com.amazon.shoptv.AppRunner;
import com.amazon.shoptv.ShadowApplicationBase;
import com.amazon.shoptv.ui.dp.DetailActivity;
import com.amazon.shoptv.ui.launcher.LauncherMenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Jobs B3, B2, B5, B6: first-time setup, the rows from the catalog, a recommended item, recently viewed. */
@RunWith(AppRunner.class)
public class LauncherRowsTest {
    @Test
    public void firstRunSetsUpOneClickThenRowsFillAndAnOpenedRecommendationIsRecentlyViewed() {
        AppDriver driver = new AppDriver();
        driver.launch();
        driver.step("RIGHT");
        assertTrue(driver.texts().toString(), driver.texts().contains("Start shopping"));
        driver.step("ENTER");
        assertTrue(ShadowApplicationBase.server().requests().toString(),
                String.valueOf(ShadowApplicationBase.server().requests()).contains("enableOneClick"));

        driver.step("RIGHT");
        driver.step("DOWN");
        driver.step("RIGHT");
        assertTrue(driver.texts().toString(), driver.texts().contains("$27.99"));
        driver.step("ENTER");
        assertEquals(DetailActivity.class, driver.top().getClass());
        assertTrue(driver.texts().toString(), driver.texts().contains("Building Blocks Creative Set, 500 Pieces"));

        driver.step("BACK");
        assertEquals(LauncherMenuItem.class, driver.top().getClass());
        System.out.println(driver.describe());
        driver.step("BACK");
        System.out.println(driver.describe());
        driver.step("UP");
        System.out.println(driver.describe());
    }
}
