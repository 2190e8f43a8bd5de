package com.amazon.shoptv.orders;

import android.content.Intent;

import com.amazon.shoptv.AppDriver;
import com.amazon.shoptv.AppRunner;
import com.amazon.shoptv.ShadowApplicationBase;
import com.amazon.shoptv.ui.orders.OrdersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(AppRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class ProbeOrdersTest {
    static String post(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ShadowApplicationBase.server().httpUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    static void order(String asin) throws Exception {
        String base = "/tvss/marketplaces/ATVPDKIKX0DER/checkout/";
        String r = post(base + "purchase/initiate", "{\"items\":[{\"asin\":\"" + asin + "\",\"quantity\":1}]}");
        System.out.println(r);
        String id = r.replaceAll(".*\"(PURCHASE-[0-9]+)\".*", "$1");
        System.out.println(post(base + "purchases/" + id + "/sign", "{}"));
    }

    @Test
    public void probe() throws Exception {
        AppDriver driver = new AppDriver();
        order("B0STAND003");
        order("B0STAND007");
        ShadowApplicationBase.server().setOrderStatus(ShadowApplicationBase.server().orderIds().get(1), "Shipped");
        driver.start(new Intent(driver.app(), OrdersActivity.class));
        driver.step("WAIT");
        driver.step("WAIT");
        System.out.println(driver.describe());
        int n = 0;
        driver.screenshot(new File("target/screens/orders-" + (n++) + ".png"));
        for (String k : System.getProperty("probekeys", "").split(",")) {
            if (k.isEmpty()) continue;
            driver.step(k);
            System.out.println("== " + k);
            System.out.println(driver.describe());
            driver.screenshot(new File("target/screens/orders-" + (n++) + ".png"));
        }
    }
}
