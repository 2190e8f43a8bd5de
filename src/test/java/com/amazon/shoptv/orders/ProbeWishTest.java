package com.amazon.shoptv.orders;

import com.amazon.shoptv.AppDriver;
import com.amazon.shoptv.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;

@RunWith(AppRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class ProbeWishTest {
    @Test
    public void probe() throws Exception {
        AppDriver driver = new AppDriver();
        driver.launch();
        int n = 0;
        for (String k : System.getProperty("probekeys", "").split(",")) {
            if (k.isEmpty()) continue;
            driver.step(k);
            System.out.println("== " + k);
            System.out.println(driver.describe());
            Object f = driver.top() instanceof com.amazon.tv.launcher.LauncherMenuActivity ? ((com.amazon.tv.launcher.LauncherMenuActivity) driver.top()).getFragment() : null;
            System.out.println("fragment: " + (f == null ? null : f.getClass().getSimpleName()));
            driver.screenshot(new File("target/screens/wish-" + (n++) + ".png"));
        }
    }
}
