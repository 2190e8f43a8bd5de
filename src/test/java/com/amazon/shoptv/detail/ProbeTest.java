package com.amazon.shoptv.detail;

import android.content.Intent;
import android.net.Uri;

import com.amazon.shoptv.AppDriver;
import com.amazon.shoptv.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProbeTest {
    @Test
    public void probe() throws Exception {
        AppDriver driver = new AppDriver();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("amzn://com.amazon.mshop.detail?asin=" + System.getProperty("asin", "B0STAND001") + "&ref=t"));
        intent.setPackage(driver.app().getPackageName());
        intent.setComponent(intent.resolveActivity(driver.app().getPackageManager()));
        driver.start(intent);
        driver.step("WAIT");
        driver.step("WAIT");
        System.out.println(driver.describe());
        com.amazon.shoptv.model.Product pr = org.robolectric.util.ReflectionHelpers.getField(driver.top(), "mProduct");
        if (pr != null) {
            System.out.println("PROD hasVar=" + pr.hasVariations() + " range=" + pr.getVariationPriceRange() + " offer=" + pr.getOffer() + " real=" + pr.getRealPrice() + " line=" + pr.getPriceLine() + " canBuy=" + pr.canBuyNow());
            if (pr.getVariations() != null) for (com.amazon.shoptv.model.Variation v : pr.getVariations()) System.out.println("VAR " + v.mDimensionName + " sel=" + v.mSelectedDimensionValue);
            if (pr.getVariationChildren() != null) for (com.amazon.shoptv.model.VariationChildProduct c : pr.getVariationChildren()) System.out.println("CHILD " + c.mAsin + " " + c.mSelectedVariationAttributes + " " + c.mOffer);
        }
        driver.screenshot(new File("/tmp/detail-shots/00.png"));
        int i = 1;
        for (String k : System.getProperty("probekeys", "").split(",")) {
            if (k.isEmpty()) continue;
            if (k.startsWith("pick")) {
                android.app.DialogFragment d = (android.app.DialogFragment) driver.top().getFragmentManager().findFragmentByTag("DetailVariationsButtonFragment_Dialog");
                System.out.println("DIALOG " + d);
                for (android.app.Fragment f : driver.top().getFragmentManager().getFragments()) System.out.println("FRAG " + f + " " + f.getTag());
                android.widget.ListView lv = d.getDialog().findViewById(com.amazon.shoptv.R.id.variations_values_list);
                int pos = Integer.parseInt(k.substring(4));
                for (int j = 0; j < lv.getAdapter().getCount(); j++) System.out.println("VAL " + j + " " + lv.getAdapter().getItem(j));
                lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, pos);
                driver.step("WAIT");
                continue;
            }
            driver.step(k);
            System.out.println("== " + k);
            System.out.println(driver.describe());
            driver.screenshot(new File("/tmp/detail-shots/" + (i++) + k + ".png"));
        }
    }
}
