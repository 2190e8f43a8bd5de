package com.amazon.shoptv.cart;

import android.content.Intent;

import com.amazon.shoptv.AppDriver;
import com.amazon.shoptv.AppRunner;
import com.amazon.shoptv.model.Product;
import com.amazon.shoptv.model.checkout.CheckoutItem;
import com.amazon.shoptv.platform.util.CacheCheckedCallback;
import com.amazon.shoptv.service.ProductService;
import com.amazon.shoptv.ui.checkout.CheckoutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

@RunWith(AppRunner.class)
public class ProbeCartTest {
    private final AppDriver mDriver = new AppDriver();

    @Test
    public void probe() throws Exception {
        mDriver.launch();
        Intent dp = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("amzn://com.amazon.mshop.detail?asin=B0STAND003&ref=test"));
        dp.setComponent(dp.resolveActivity(mDriver.app().getPackageManager()));
        mDriver.start(dp);
        final Product[] out = new Product[1];
        for (int i = 0; i < 20 && out[0] == null; i++) {
            mDriver.step("WAIT");
            out[0] = ReflectionHelpers.getField(mDriver.top(), "mProduct");
        }
        System.out.println("PRODUCT " + out[0]);
        ArrayList<CheckoutItem> items = new ArrayList<>();
        items.add(new CheckoutItem(out[0], mDriver.app()));
        Intent intent = new Intent(mDriver.app(), CheckoutActivity.class)
                .putExtra("intent_extra_key_checkout_items", items)
                .putExtra("intent_extra_key_is_from_dp", true);
        mDriver.start(intent);
        for (int i = 0; i < 4; i++) mDriver.step("WAIT");
        System.out.println(mDriver.describe());
        for (String k : new String[]{"DOWN", "DOWN", "ENTER"}) {
            mDriver.step(k);
            System.out.println("STEP " + k + "\n" + mDriver.describe());
            android.view.View rv = mDriver.top().findViewById(com.amazon.shoptv.R.id.checkout_sliding_panel_recycler_view);
            if (rv != null) {
                android.view.ViewGroup g = (android.view.ViewGroup) rv;
                System.out.println("RV hasFocus=" + rv.hasFocus() + " children=" + g.getChildCount() + " shown=" + rv.isShown());
                for (int i = 0; i < g.getChildCount(); i++) System.out.println(" child " + i + " " + g.getChildAt(i) + " hasFocus=" + g.getChildAt(i).hasFocus());
                for (android.view.ViewParent v = rv.getParent(); v instanceof android.view.ViewGroup; v = v.getParent())
                    System.out.println(" anc " + v.getClass().getSimpleName() + " " + ((android.view.ViewGroup) v).getDescendantFocusability() + " id=" + ((android.view.View) v).getId());
            }
        }
        mDriver.screenshot(new java.io.File("target/screens/cart-probe1.png"));
        System.out.println(com.amazon.shoptv.ShadowApplicationBase.server().requests());
    }
}
