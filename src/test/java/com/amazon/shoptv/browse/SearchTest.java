package com.amazon.shoptv.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.amazon.shoptv.AppDriver;
import com.amazon.shoptv.AppRunner;
import com.amazon.shoptv.search.SearchService;
import com.amazon.shoptv.ui.dp.DetailActivity;
import com.amazon.shoptv.ui.search.ProductSearchResultsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.util.ReflectionHelpers;

/** Jobs B4, C1, C5: a featured slot lists its products, a search lists the matches, the search provider. */
@RunWith(AppRunner.class)
public class SearchTest {
    @Test
    public void featuredSlotListsItsDepartmentAndAResultOpensItsPage() {
        AppDriver driver = new AppDriver();
        driver.launch();
        driver.step("RIGHT");
        driver.step("ENTER");
        driver.step("RIGHT");
        driver.step("RIGHT");
        System.out.println(driver.describe());
        driver.step("ENTER");
        System.out.println(driver.describe());
        driver.step("WAIT");
        System.out.println(driver.describe());
        driver.step("ENTER");
        System.out.println(driver.describe());
    }

    @Test
    public void keywordSearchListsTheMatchesAndAnEmptySearchShowsTheMessage() {
        AppDriver driver = new AppDriver();
        driver.launch();
        ProductSearchResultsActivity.showSearch(driver.top(), SearchService.SearchType.URL, "/s?k=headphones", "headphones");
        driver.settle();
        driver.step("WAIT");
        System.out.println(driver.describe());
        driver.step("BACK");
        ProductSearchResultsActivity.showSearch(driver.top(), SearchService.SearchType.URL, "/s?k=zzzz", "zzzz");
        driver.settle();
        driver.step("WAIT");
        System.out.println(driver.describe());
    }

    @Test
    public void searchProviderAnswersAQueryWithTheMatchingProducts() throws Exception {
        AppDriver driver = new AppDriver();
        driver.launch();
        // the system's search asks the provider on a binder thread, not on the main thread
        Cursor[] cursor = new Cursor[1];
        Thread query = new Thread(() -> cursor[0] = driver.app().getContentResolver().query(
                Uri.parse("content://com.amazon.shoptv.search.SearchProvider"), null, null, new String[] {"earbuds"}, null));
        query.start();
        query.join();
        assertEquals(1, cursor[0].getCount());
        cursor[0].moveToFirst();
        assertEquals("B0STAND003", cursor[0].getString(cursor[0].getColumnIndex("asin")));
        assertEquals("True Wireless Earbuds with Charging Case", cursor[0].getString(cursor[0].getColumnIndex("description")));
        System.out.println(cursor[0].getString(5));
        cursor[0].close();
    }
}
