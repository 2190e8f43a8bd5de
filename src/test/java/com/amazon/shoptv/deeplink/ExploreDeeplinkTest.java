package com.amazon.shoptv.deeplink;

import android.content.Intent;
import android.net.Uri;

import com.amazon.shoptv.AppDriver;
import com.amazon.shoptv.AppRunner;
import com.amazon.shoptv.ShadowApplicationBase;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppRunner.class)
public class ExploreDeeplinkTest {
    @Test
    public void explore() throws Exception {
        AppDriver driver = new AppDriver();
        String t = System.getProperty("treat", "");
        for (String tr : t.isEmpty() ? new String[0] : t.split(",")) {
            ShadowApplicationBase.server().setTreatment(tr.split("=")[0], tr.split("=")[1]);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(System.getProperty("uri")));
        intent.setComponent(intent.resolveActivity(driver.app().getPackageManager()));
        System.out.println("resolved " + intent.getComponent());
        driver.start(intent);
        for (int i = 0; i < 15; i++) { android.os.SystemClock.sleep(300); driver.settle(); }
        System.out.println(driver.describe());
        String keys = System.getProperty("keys2", "");
        int n = 0;
        for (String k : keys.isEmpty() ? new String[0] : keys.split(",")) {
            driver.step(k);
            for (int i = 0; i < 3; i++) { android.os.SystemClock.sleep(200); driver.settle(); }
            System.out.println("== " + k + "\n" + driver.describe());
            driver.screenshot(new java.io.File("/tmp/deeplink-shots/" + (n++) + ".png"));
        }
        System.out.println(ShadowApplicationBase.server().requests());
    }
}
