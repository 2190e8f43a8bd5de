/*
 * Checks the SsnapModule foreground component in two ways. When the first screen starts the
 * foreground components, it must fetch the manifest and certificate chain and store the signed
 * bundle. A second ClientStore built over the same files must then revalidate the cached manifest.
 * ssnapModule is called before the first link opens, so the manifest server override is already in
 * the debug preferences when the module fetches. It also picks the SsnapModule out of
 * ForegroundComponentManager's list, failing the test if there is none.
 */
package com.amazon.shoptv.deeplink;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import com.amazon.mobile.ssnap.clientstore.ClientStore;
import com.amazon.mobile.ssnap.clientstore.delegate.MetricsDelegate;
import com.amazon.mobile.ssnap.clientstore.featureintegration.FeatureProfile;
import com.amazon.shoptv.AppDriver;
import com.amazon.shoptv.AppRunner;
import com.amazon.shoptv.ShadowApplicationBase;
import com.amazon.shoptv.application.ForegroundComponentManager;
import com.amazon.shoptv.platform.ForegroundApplicationComponent;
import com.amazon.shoptv.ssnap.SsnapModule;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(AppRunner.class)
public class SsnapTest {
    @Test
    public void ssnapStartsWithTheForegroundComponentsAndStoresTheSignedBundle() throws Exception {
        // The initialization treatment is enabled on the test server before the driver and the
        // components start.
        ShadowApplicationBase.server().setTreatment("SHOPTV_FTV_SSNAP_INITIALIZATION", "T1");
        AppDriver driver = new AppDriver();
        SsnapModule ssnap = ssnapModule(driver);

        // the first screen starts the foreground components
        Links.open(driver, "amzn://com.amazon.mshop.multiasin?asins=B0STAND001&ref=s");
        SsnapModule module = ssnap;
        // await gives up after 20 s without failing; the request assertions below then report what
        // was actually fetched.
        Links.await(driver, module::isReady);
        List<String> requests = ShadowApplicationBase.server().requests();
        assertTrue(requests.toString(), requests.contains("GET /ssnap/shoptv/shoptv_bundle/android/5/manifest.json"));
        assertTrue(requests.toString(), requests.contains("GET /ssnap/certchain.pem"));
        // the manifest and the bundle it names validate against their signatures, so the bundle is stored
        assertTrue(requests.toString(), requests.contains("GET /ssnap/shoptv_bundle.js"));
        // The stored bundle is looked up by feature name and must exist as a regular file.
        File bundle = module.getBundleForFeatureName("shoptv_bundle");
        assertTrue(String.valueOf(bundle), bundle != null && bundle.isFile());
    }

    @Test
    public void aLaterStoreAsksForTheCachedManifestWithItsEntityTag() throws Exception {
        ShadowApplicationBase.server().setTreatment("SHOPTV_FTV_SSNAP_INITIALIZATION", "T1");
        AppDriver driver = new AppDriver();
        SsnapModule ssnap = ssnapModule(driver);
        Links.open(driver, "amzn://com.amazon.mshop.multiasin?asins=B0STAND001&ref=s");
        // The first fetch must finish, so that the manifest and its entity tag are cached before a
        // second store is built.
        Links.await(driver, ssnap::isReady);

        // a store built again over the same files (as the next start builds it) refreshes the cached manifest with
        // the entity tag it came with, and the unchanged manifest comes back 304 Not Modified
        List<String> metrics = new CopyOnWriteArrayList<>();
        // The app name and platform version 5 match the manifest path requested by the module, so
        // this store works over the same cached files.
        ClientStore store = ClientStore.builder()
                .androidApplication(driver.app())
                .appName("shoptv")
                .platformVersion(5)
                .metricsDelegate(new MetricsDelegate() {
                    // Only counter metric names are kept; the copy-on-write list lets the test
                    // thread read it while callbacks add to it.
                    @Override
                    public void postCounterMetric(String metric, int count, String namespace, Map<String, String> dimensions) {
                        metrics.add(metric);
                    }

                    // Aggregate counters are ignored because the check looks only at the
                    // response-code counter.
                    @Override
                    public void postAggregateCounterMetric(String metric, int count, String namespace, Map<String, String> dimensions) {
                    }
                })
                .build();
        // The feature is registered under shoptv_bundle before getFeatureAsync asks for it by that
        // name.
        store.updateFeatures(Collections.singletonMap("shoptv_bundle",
                new FeatureProfile("shoptv", Uri.parse("https://m.media-amazon.com/images/S/ssnap-msa/prod"))));
        store.getFeatureAsync("shoptv_bundle");
        // The wait ends on any response-code metric; the assertion then requires that code to be
        // 304.
        Links.await(driver, () -> metrics.stream().anyMatch(m -> m.startsWith("FILE_STORE_RESPONSE_CODE")));
        assertTrue(metrics.toString(), metrics.contains("FILE_STORE_RESPONSE_CODE-304"));
    }

    /** Points SSNAP's manifest server at the stand-in and returns the foreground SsnapModule. */
    private static SsnapModule ssnapModule(AppDriver driver) {
        // SSNAP's own debug setting: the server its manifests come from
        driver.app().getSharedPreferences("ssnap-debug-settings", Context.MODE_PRIVATE).edit()
                .putString("manifestServerUrl", ShadowApplicationBase.server().httpUrl() + "/ssnap").commit();
        // If several components were SsnapModules, the last one in the list would win; the value
        // stays null when there is none.
        SsnapModule ssnap = null;
        for (ForegroundApplicationComponent component : ForegroundComponentManager.get().getForegroundComponents()) {
            ssnap = component instanceof SsnapModule ? (SsnapModule) component : ssnap;
        }
        assertTrue("SsnapModule is not a foreground component", ssnap != null);
        return ssnap;
    }
}
