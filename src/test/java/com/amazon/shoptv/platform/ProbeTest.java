package com.amazon.shoptv.platform;

import com.amazon.shoptv.AppDriver;
import com.amazon.shoptv.AppRunner;
import com.amazon.shoptv.ShadowApplicationBase;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppRunner.class)
public class ProbeTest {
    @Test
    public void probe() throws Exception {
        AppDriver driver = new AppDriver();
        driver.launch();
        System.out.println(driver.describe());
        for (String k : System.getProperty("probekeys", "").split(",")) {
            if (k.isEmpty()) continue;
            driver.step(k);
            System.out.println("== " + k);
            System.out.println(driver.describe());
        }
        System.out.println("REQUESTS " + ShadowApplicationBase.server().requests());
        System.out.println("CLOCK sandbox " + System.currentTimeMillis());
    }
}
