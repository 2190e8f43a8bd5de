package com.amazon.shoptv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command: runs the app as its host does and plays the key script given as -Dkeys=K1,K2,... (README).
 * After each step it writes target/screens/NN-STEP.png and prints the activity, the focused view and the texts.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void run() throws Exception {
        AppDriver driver = new AppDriver();
        driver.launch();
        String keys = System.getProperty("keys", "");
        String[] steps = keys.isEmpty() || keys.equals("${keys}") ? new String[0] : keys.split(",");
        File screens = new File("target/screens");
        report(driver, screens, 0, "START");
        for (int i = 0; i < steps.length; i++) {
            driver.step(steps[i].trim());
            report(driver, screens, i + 1, steps[i].trim().replaceAll("[^A-Za-z0-9_]", "_"));
        }
    }

    private static void report(AppDriver driver, File screens, int index, String step) throws Exception {
        File png = new File(screens, String.format("%02d-%s.png", index, step));
        driver.screenshot(png);
        System.out.println("== step " + index + ": " + step + " -> " + png);
        System.out.println(driver.describe());
    }
}
