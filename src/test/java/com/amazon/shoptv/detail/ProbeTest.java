package com.amazon.shoptv.detail;

import android.content.Intent;
import android.net.Uri;

import com.amazon.shoptv.AppDriver;
import com.amazon.shoptv.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppRunner.class)
public class ProbeTest {
    @Test
    public void probe() throws Exception {
        AppDriver driver = new AppDriver();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("amzn://com.amazon.mshop.detail?asin=B0STAND001&ref=t"));
        intent.setPackage(driver.app().getPackageName());
        intent.setComponent(intent.resolveActivity(driver.app().getPackageManager()));
        driver.start(intent);
        driver.step("WAIT");
        driver.step("WAIT");
        System.out.println(driver.describe());
        for (String k : System.getProperty("probekeys", "").split(",")) {
            if (k.isEmpty()) continue;
            driver.step(k);
            System.out.println("== " + k);
            System.out.println(driver.describe());
        }
    }
}
