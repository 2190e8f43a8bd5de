/*
 * Opens the department menu by sending the launcher activity the navigator intent that the TV home
 * sends. It then walks from a department into ShopDepartmentActivity, and from that activity's
 * first entry into ProductSearchResultsActivity. Each key is followed by an await on the top
 * activity or the focused AdapterView, so the next key reaches loaded content rather than an empty
 * list.
 */
package com.amazon.shoptv.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.AdapterView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.amazon.shoptv.AppDriver;
import com.amazon.shoptv.AppRunner;
import com.amazon.shoptv.shopdepartment.ShopDepartmentActivity;
import com.amazon.shoptv.ui.launcher.LauncherMenuItem;
import com.amazon.shoptv.ui.search.ProductSearchResultsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Shop by department over the link tree. */
@RunWith(AppRunner.class)
public class DepartmentsTest {
    @Test
    public void departmentOpensItsSubDepartmentsAndALeafListsItsProducts() {
        AppDriver driver = new AppDriver();
        driver.launch();
        driver.await(() -> driver.top() instanceof LauncherMenuItem);
        driver.step("RIGHT");
        driver.step("ENTER");
        // the TV home's navigator opens the app's department menu
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(driver.top(), new Intent(Intent.ACTION_VIEW)
                .putExtra("com.amazon.device.navigator.extras.NAVIGATOR_MENU", "department_fragment_1d")
                .putExtra("com.amazon.device.navigator.extras.NAVIGATOR_STATE", "MINIMIZED"));
        // The new intent is handled on the main thread, so a WAIT step lets the menu build before
        // its list is checked.
        driver.step("WAIT");
        // Waits for more than one department, so RIGHT has a second entry to move to.
        driver.await(() -> driver.focused() instanceof AdapterView && ((AdapterView<?>) driver.focused()).getCount() > 1);
        // the second department (the first is the featured products' branch) and its first sub-department
        driver.step("RIGHT");
        // ENTER opens the department that RIGHT moved to.
        driver.step("ENTER");
        // Both conditions matter: ShopDepartmentActivity must be on top and its list filled before
        // ENTER picks the first sub-department.
        driver.await(() -> driver.top() instanceof ShopDepartmentActivity
                && driver.focused() instanceof AdapterView && ((AdapterView<?>) driver.focused()).getCount() > 0);
        assertEquals(ShopDepartmentActivity.class, driver.top().getClass());
        assertTrue(driver.texts().toString(), driver.texts().contains("Electronics"));
        driver.step("ENTER");
        // Takes at most ten WAIT steps and stops as soon as the price shows. If it never shows,
        // the loop ends and the activity and text assertions below report the failure.
        for (int i = 0; i < 10 && !driver.texts().contains("$59.99"); i++) {
            driver.step("WAIT");
        }
        assertEquals(ProductSearchResultsActivity.class, driver.top().getClass());
        assertTrue(driver.texts().toString(), driver.texts().contains("Headphones") && driver.texts().contains("$59.99"));
    }
}
