/*
 * Opens one multi-product link with three products and checks the list screen's texts and its
 * single batched basic-products request. It then checks that ENTER opens QuickSimActivity with
 * similar items, and that a lightning-deal card's status refreshes. The cards helper collects
 * every MiniProductCardView under a view, depth first, both to count cards and to reach the first
 * card's deal-status service.
 */
package com.amazon.shoptv.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.amazon.shoptv.AppDriver;
import com.amazon.shoptv.AppRunner;
import com.amazon.shoptv.ShadowApplicationBase;
import com.amazon.shoptv.service.DealsStatusUpdateService;
import com.amazon.shoptv.ui.carousel.Cards.MiniProductCardView;
import com.amazon.shoptv.ui.multiasin.MultiAsinActivity;
import com.amazon.shoptv.ui.quicksim.QuickSimActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(AppRunner.class)
public class MultiAsinTest {
    private static final String LINK =
            "amzn://com.amazon.mshop.multiasin?asins=B0STAND001,B0STAND004,B0STAND013&header=Picks&subheader=Three&gobackmsg=Back&ref=t";

    @Test
    public void multiAsinLinkShowsItsProductsAndEnterOpensQuickSimilarItems() throws Exception {
        AppDriver driver = new AppDriver();
        Links.open(driver, LINK);
        // Waiting for all four texts means the header and the product prices have rendered before
        // the activity class is checked.
        Links.await(driver, () -> driver.texts().containsAll(Arrays.asList("Save 25%", "Picks", "$59.99", "$89.99")));
        assertEquals(MultiAsinActivity.class, driver.top().getClass());
        List<String> texts = driver.texts();
        assertTrue(texts.toString(), texts.contains("Picks") && texts.contains("$59.99") && texts.contains("$89.99"));
        assertTrue(ShadowApplicationBase.server().requests().toString(), ShadowApplicationBase.server().requests()
                .contains("GET /tvss/marketplaces/ATVPDKIKX0DER/basicproducts/B0STAND001,B0STAND004,B0STAND013"));

        // ENTER acts on the focused card, and the quick-similar screen then shows that card's
        // product, B0STAND001.
        driver.step("ENTER");
        Links.await(driver, () -> driver.top() instanceof QuickSimActivity);
        assertEquals(QuickSimActivity.class, driver.top().getClass());
        // the focused card's product, then its similar items
        Links.await(driver, () -> driver.texts().contains("Wireless Over-Ear Headphones") && driver.texts().size() > 3);
        assertTrue(driver.texts().toString(), driver.texts().contains("Wireless Over-Ear Headphones"));
        // and the stand-in's similar items of it in the row below
        Links.await(driver, () -> driver.texts().contains("Similar items") && cards(driver.top().getWindow().getDecorView()).size() > 2);
        assertTrue(ShadowApplicationBase.server().requests().contains(
                "GET /tvss/marketplaces/ATVPDKIKX0DER/products/B0STAND001/similar-items"));
        assertTrue(cards(driver.top().getWindow().getDecorView()).size() > 2);
    }

    @Test
    public void lightningDealCardShowsItsStatusAndFollowsTheStandInsDeal() throws Exception {
        AppDriver driver = new AppDriver();
        Links.open(driver, LINK);
        Links.await(driver, () -> driver.texts().contains("40% claimed"));
        assertTrue(driver.texts().toString(), driver.texts().contains("40% claimed"));

        // The test server now reports B0STAND001's deal as SOLDOUT; the screen keeps the old
        // status until a refresh runs.
        ShadowApplicationBase.server().setDeal("B0STAND001", "SOLDOUT", 100);
        // the refresh the service's scheduler runs every interval
        DealsStatusUpdateService service = ReflectionHelpers.getField(cards(driver.top().getWindow().getDecorView()).get(0),
                "mDealsStatusUpdateService");
        // Calling run directly performs one refresh on the test thread instead of waiting for the
        // scheduler's interval.
        service.run();
        Links.await(driver, () -> driver.texts().contains("Deal sold out"));
        assertTrue(driver.texts().toString(), driver.texts().contains("Deal sold out"));
    }

    /**
     * Recursion stops at a card, so any card nested inside another card is not collected.
     */
    private static List<MiniProductCardView> cards(View view) {
        List<MiniProductCardView> cards = new ArrayList<>();
        if (view instanceof MiniProductCardView) {
            cards.add((MiniProductCardView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                cards.addAll(cards(((ViewGroup) view).getChildAt(i)));
            }
        }
        return cards;
    }
}
