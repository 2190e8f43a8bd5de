package com.amazon.shoptv.deeplink;

import android.content.Context;

import com.amazon.shoptv.AppDriver;
import com.amazon.shoptv.AppRunner;
import com.amazon.shoptv.ShadowApplicationBase;
import com.amazon.shoptv.application.ForegroundComponentManager;
import com.amazon.shoptv.ssnap.SsnapModule;
import com.amazon.shoptv.ssnap.SsnapModule_MembersInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.util.ReflectionHelpers;

@RunWith(AppRunner.class)
public class ScratchSsnapTest {
    @Test
    public void scratch() throws Exception {
        ShadowApplicationBase.server().setTreatment("SHOPTV_FTV_SSNAP_INITIALIZATION", "T1");
        AppDriver driver = new AppDriver();
        driver.app().getSharedPreferences("ssnap-debug-settings", Context.MODE_PRIVATE).edit()
                .putString("manifestServerUrl", ShadowApplicationBase.server().httpUrl() + "/ssnap").commit();
        SsnapModule m = new SsnapModule();
        SsnapModule_MembersInjector.injectMWeblabService(m, ReflectionHelpers.getField(driver.app(), "mWebLabService"));
        SsnapModule_MembersInjector.injectMMobileAnalyticsMetricsLogger(m, ReflectionHelpers.getField(driver.app(), "mMobileAnalyticsMetricsLogger"));
        SsnapModule_MembersInjector.injectMContext(m, driver.app());
        m.onBackgroundStart();
        ForegroundComponentManager.get().addForegroundComponent(m);
        Links.open(driver, "amzn://com.amazon.mshop.multiasin?asins=B0STAND001&ref=s");
        Links.await(driver, m::isReady);
        System.out.println("READY " + m.isReady() + " bundle " + m.getBundleForFeatureName("shoptv_bundle"));
        System.out.println(ShadowApplicationBase.server().requests());
    }
}
