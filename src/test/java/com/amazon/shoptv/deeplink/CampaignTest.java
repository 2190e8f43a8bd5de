/*
 * Opens four campaign deep links in turn on one AppDriver and checks that CampaignActivity routes
 * each creative id to a different screen: a detail page, a multi-product list, AmazonLiveActivity
 * and the full-screen video player. Links.open delivers each link, and Links.follow waits for
 * CampaignActivity to start its next screen and then starts it. Links.await polls the page texts
 * or the server's request log before each check, because those answers arrive on other threads.
 */
package com.amazon.shoptv.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.amazon.shoptv.AppDriver;
import com.amazon.shoptv.AppRunner;
import com.amazon.shoptv.ShadowApplicationBase;
import com.amazon.shoptv.ui.amazonlive.AmazonLiveActivity;
import com.amazon.shoptv.ui.campaigns.CampaignActivity;
import com.amazon.shoptv.ui.dp.DetailActivity;
import com.amazon.shoptv.ui.multiasin.MultiAsinActivity;
import com.amazon.shoptv.ui.video.FullScreenVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppRunner.class)
public class CampaignTest {
    @Test
    public void campaignLinkOpensWhatItsCreativeNames() throws Exception {
        // The treatment is set on the test server before any link opens, so every campaign lookup
        // below runs under T1.
        ShadowApplicationBase.server().setTreatment("SHOPTV_FTV_AMAZON_LIVE_LANDING_PAGE_213297", "T1");
        AppDriver driver = new AppDriver();
        Links.open(driver, "amzn://com.amazon.mshop.campaign?campaignId=CR-PRODUCT&ref=c1");
        // follow returns the screen it started, or the top screen if CampaignActivity starts none
        // within 20 s, so a wrong route fails here and the message shows the actual class.
        assertEquals(DetailActivity.class, Links.follow(driver, CampaignActivity.class).getClass());
        Links.await(driver, () -> driver.texts().contains("Wireless Over-Ear Headphones"));
        assertTrue(driver.texts().toString(), driver.texts().contains("Wireless Over-Ear Headphones"));

        Links.open(driver, "amzn://com.amazon.mshop.campaign?campaignId=CR-LIST&ref=c2");
        assertEquals(MultiAsinActivity.class, Links.follow(driver, CampaignActivity.class).getClass());
        Links.await(driver, () -> driver.texts().contains("Kitchen picks"));
        assertTrue(driver.texts().toString(), driver.texts().contains("Kitchen picks"));
        // The list screen asks for the creative's three products in one request, with their ids
        // joined by commas.
        assertTrue(ShadowApplicationBase.server().requests().contains(
                "GET /tvss/marketplaces/ATVPDKIKX0DER/basicproducts/B0STAND007,B0STAND008,B0STAND009"));

        Links.open(driver, "amzn://com.amazon.mshop.campaign?campaignId=CR-LIVE&ref=c3");
        assertEquals(AmazonLiveActivity.class, Links.follow(driver, CampaignActivity.class).getClass());

        Links.open(driver, "amzn://com.amazon.mshop.campaign?campaignId=CR-VIDEO&ref=c4");
        assertEquals(FullScreenVideoActivity.class, Links.follow(driver, CampaignActivity.class).getClass());
        // the player asks the stand-in for the creative's video
        Links.await(driver, () -> ShadowApplicationBase.server().requests().contains("GET /video/tv.mp4"));
        assertTrue(ShadowApplicationBase.server().requests().contains("GET /video/tv.mp4"));
    }
}
