/*
 * Covers four ways into product search: a featured slot on the launcher,
 * ProductSearchResultsActivity.showSearch with URL queries, a deep link to the multi-product
 * screen, and the search content provider queried off the main thread. Most screens are waited on
 * through loaded(), which settles the driver and then steps while the loading text is shown. The
 * assertions read the shown texts and the server's request log, so they depend on the catalogue
 * that the server from ShadowApplicationBase returns.
 */
package com.amazon.shoptv.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.amazon.shoptv.AppDriver;
import com.amazon.shoptv.AppRunner;
import com.amazon.shoptv.ShadowApplicationBase;
import com.amazon.shoptv.search.SearchService;
import com.amazon.shoptv.ui.dp.DetailActivity;
import com.amazon.shoptv.ui.launcher.LauncherMenuItem;
import com.amazon.shoptv.ui.search.ProductSearchResultsActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;

/** A featured slot lists its products, a search lists the matches, the search provider. */
@RunWith(AppRunner.class)
public class SearchTest {
    @Test
    public void featuredSlotListsItsDepartmentAndAResultOpensItsPage() {
        AppDriver driver = new AppDriver();
        driver.launch();
        driver.await(() -> driver.top() instanceof LauncherMenuItem);
        for (String step : new String[] {"RIGHT", "ENTER", "RIGHT", "RIGHT"}) {
            driver.step(step);
        }
        // containsAll ignores order and position, so "3" only has to appear somewhere among the
        // texts alongside "Featured".
        driver.await(() -> driver.texts().containsAll(Arrays.asList("Featured", "3")));
        assertTrue(driver.texts().toString(), driver.texts().containsAll(Arrays.asList("Featured", "3")));
        // the first slot: the stand-in's first department (Electronics, 6 products)
        driver.step("ENTER");
        driver.await(() -> driver.top() instanceof ProductSearchResultsActivity
                && driver.texts().containsAll(Arrays.asList("Electronics", "6", "$59.99")));
        assertEquals(ProductSearchResultsActivity.class, driver.top().getClass());
        assertTrue(driver.texts().toString(), driver.texts().containsAll(Arrays.asList("Electronics", "6", "$59.99")));
        driver.step("ENTER");
        loaded(driver);
        driver.await(() -> driver.top() instanceof DetailActivity && driver.texts().contains("Wireless Over-Ear Headphones"));
        assertEquals(DetailActivity.class, driver.top().getClass());
        assertTrue(driver.texts().toString(), driver.texts().contains("Wireless Over-Ear Headphones"));
    }

    @Test
    public void keywordSearchListsTheMatchesAndAnEmptySearchShowsTheMessage() {
        AppDriver driver = new AppDriver();
        driver.launch();
        driver.await(() -> driver.top() instanceof LauncherMenuItem);
        // Opens the results directly from the top activity instead of typing: the URL's k
        // parameter carries the keyword, and the last argument is the title shown.
        ProductSearchResultsActivity.showSearch(driver.top(), SearchService.SearchType.URL, "/s?k=headphones", "headphones");
        loaded(driver);
        driver.await(() -> driver.texts().containsAll(Arrays.asList("headphones", "3")));
        // the headphones in two colours, and the earbuds of the Headphones department
        assertTrue(driver.texts().toString(), driver.texts().containsAll(Arrays.asList("headphones", "3")));

        // BACK leaves the first results before the second search, so texts() reads only the new
        // screen.
        driver.step("BACK");
        ProductSearchResultsActivity.showSearch(driver.top(), SearchService.SearchType.URL, "/s?k=zzzz", "zzzz");
        loaded(driver);
        // equals rather than contains, so any extra, missing or reordered text makes both the wait
        // and the assertion fail.
        driver.await(() -> driver.texts().equals(Arrays.asList("zzzz", "0", "/", "0", "Something went wrong.", "Retry")));
        assertEquals(Arrays.asList("zzzz", "0", "/", "0", "Something went wrong.", "Retry"), driver.texts());
    }

    @Test
    public void aBrowseNodeLinkListsTheNodesProductsThroughTheRestSearch() {
        AppDriver driver = new AppDriver();
        // the multi-product screen of a browse node (TV & Video) searches through the REST service
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("amzn://com.amazon.mshop.multiasin?asins=1102&header=TV&ref=t"));
        // Resolves the deep link to the activity that handles it, so start() opens that component
        // directly.
        intent.setComponent(intent.resolveActivity(driver.app().getPackageManager()));
        driver.start(intent);
        // Takes up to twenty WAIT steps and stops once both the price and the title are shown;
        // only the title is asserted afterwards.
        for (int i = 0; i < 20 && !(driver.texts().contains("$429.99") && driver.texts().contains("55-Inch 4K Ultra HD Smart TV")); i++) {
            driver.step("WAIT");
        }
        assertTrue(driver.texts().toString(), driver.texts().contains("55-Inch 4K Ultra HD Smart TV"));
        driver.step("RIGHT");
        driver.await(() -> driver.texts().contains("Soundbar with Wireless Subwoofer"));
        assertTrue(driver.texts().toString(), driver.texts().contains("Soundbar with Wireless Subwoofer"));
        // The request log must show the POST to the REST search path. That is what separates this
        // route from the URL searches above.
        assertTrue(ShadowApplicationBase.server().requests().contains("POST /tvss/marketplaces/ATVPDKIKX0DER/search/legacy"));
    }

    /**
     * Settles first, then always takes one WAIT step (i == 0), even before any loading text has
     * appeared.
     */
    private static void loaded(AppDriver driver) {
        driver.settle();
        // After the first step, it keeps stepping only while "Loading…" is shown, for at most ten
        // steps in total.
        for (int i = 0; i < 10 && (i == 0 || driver.texts().contains("Loading…")); i++) {
            driver.step("WAIT");
        }
    }

    @Test
    public void searchProviderAnswersAQueryWithTheMatchingProducts() throws Exception {
        AppDriver driver = new AppDriver();
        driver.launch();
        // the system's search asks the provider on a binder thread, not on the main thread
        Cursor[] cursor = new Cursor[1];
        // The query runs on its own thread, which join() waits for; the one-element array carries
        // the cursor out of the lambda. The keyword goes in as the selection arguments, with a
        // null projection and selection.
        Thread query = new Thread(() -> cursor[0] = driver.app().getContentResolver().query(
                Uri.parse("content://com.amazon.shoptv.search.SearchProvider"), null, null, new String[] {"kettle"}, null));
        query.start();
        query.join();
        // Exactly one row matches the keyword.
        assertEquals(1, cursor[0].getCount());
        cursor[0].moveToFirst();
        assertEquals("B0STAND007", cursor[0].getString(cursor[0].getColumnIndex("asin")));
        assertEquals("Stainless Steel Electric Kettle 1.7 L", cursor[0].getString(cursor[0].getColumnIndex("description")));
        // the sale price, not the list price ($39.99)
        assertEquals("$29.99", cursor[0].getString(cursor[0].getColumnIndex("price")));
        cursor[0].close();
    }
}
