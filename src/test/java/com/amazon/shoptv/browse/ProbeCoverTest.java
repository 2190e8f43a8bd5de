package com.amazon.shoptv.browse;

import android.view.View;
import android.view.ViewGroup;
import com.amazon.shoptv.AppDriver;
import com.amazon.shoptv.AppRunner;
import com.amazon.tv.carousel.view.DecoratedCoverView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.util.ReflectionHelpers;

@RunWith(AppRunner.class)
public class ProbeCoverTest {
    @Test
    public void probe() {
        AppDriver driver = new AppDriver();
        driver.launch();
        for (String s : new String[] {"RIGHT", "ENTER", "RIGHT", "RIGHT", "ENTER", "WAIT", "WAIT"}) driver.step(s);
        dump(driver.top().getWindow().getDecorView(), "");
        System.out.println("PROBE req " + com.amazon.shoptv.ShadowApplicationBase.server().requests());
    }

    static void dump(View v, String ind) {
        String extra = "";
        if (v instanceof DecoratedCoverView) {
            java.util.List<?> data = ReflectionHelpers.getField(v, "mImageData");
            Object d0 = data.isEmpty() ? null : ReflectionHelpers.getField(data.get(0), "drawable");
            Object policy = ReflectionHelpers.callInstanceMethod(DecoratedCoverView.class, v, "getLoadPolicy");
            extra = " stack=" + ReflectionHelpers.getField(v, "mStackSize") + " d0=" + d0 + " policy=" + policy
                + " bounds=" + ReflectionHelpers.getField(v, "mCoverBounds") + " alpha=" + v.getAlpha();
        }
        System.out.println("PROBE " + ind + v.getClass().getSimpleName() + " " + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + " vis=" + v.getVisibility() + extra);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + " ");
    }
}
