/*
 * Installs the THREE_P_APP package through the driver, then opens a campaign link, a multi-product
 * link and a live link one at a time, and checks that each link is handed over instead of shown.
 * After the i-th link the driver's hand-over list must hold i+1 intents. The newest of these
 * carries the same link with "mshop." rewritten to "mshop.3p.", and the package manager must
 * resolve its action and data to exactly one activity, in that package.
 */
package com.amazon.shoptv.deeplink;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.amazon.shoptv.AppDriver;
import com.amazon.shoptv.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

/** This app is the 2P app: with the 3P app installed, it hands a US customer's links over to it. */
@RunWith(AppRunner.class)
public class HandOffTest {
    @Test
    public void campaignMultiProductAndLiveLinksGoToTheInstalledThreePAppOnly() throws Exception {
        AppDriver driver = new AppDriver();
        driver.installThreePApp();
        List<String> links = List.of("amzn://com.amazon.mshop.campaign?campaignId=CR-PRODUCT&ref=c1",
                "amzn://com.amazon.mshop.multiasin?asins=B0STAND001,B0STAND004&header=Picks&ref=t",
                "amzn://com.amazon.mshop.amazonlive?broadcastId=BCAST-001&ref=t");
        for (int i = 0; i < links.size(); i++) {
            // A fresh final copy of i+1 lets the lambda below capture it; for the first link it is
            // 1, so the wait ends once one intent has been handed over.
            int handed = i + 1;
            Links.open(driver, links.get(i));
            Links.await(driver, () -> driver.handedOver().size() == handed);
            assertEquals(links.get(i), handed, driver.handedOver().size());
            Intent intent = driver.handedOver().get(i);
            assertEquals(links.get(i).replace("mshop.", "mshop.3p."), intent.getDataString());
            List<ResolveInfo> targets = driver.app().getPackageManager()
                    .queryIntentActivities(new Intent(intent.getAction(), intent.getData()), 0);
            assertEquals(1, targets.size());
            assertEquals(AppDriver.THREE_P_APP, targets.get(0).activityInfo.packageName);
        }
    }
}
