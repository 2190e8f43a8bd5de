package com.amazon.shoptv.video;

import android.content.Intent;
import android.net.Uri;

import com.amazon.shoptv.AppDriver;
import com.amazon.shoptv.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppRunner.class)
public class ExploreLiveTest {
    @Test
    public void explore() throws Exception {
        AppDriver driver = new AppDriver();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(System.getProperty("uri", "amzn://com.amazon.mshop.amazonlive?ref=test")));
        intent.setComponent(intent.resolveActivity(driver.app().getPackageManager()));
        driver.start(intent);
        for (int i = 0; i < 10; i++) { android.os.SystemClock.sleep(300); driver.settle(); }
        System.out.println(driver.describe());
        String keys = System.getProperty("keys2", "");
        for (String k : keys.isEmpty() ? new String[0] : keys.split(",")) {
            driver.step(k);
            System.out.println("== " + k + "\n" + driver.describe());
        }
        System.out.println(com.amazon.shoptv.ShadowApplicationBase.server().requests());
    }
}
