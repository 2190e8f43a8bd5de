/*
 * Full-screen order confirmation shown after checkout. show() packs the confirmed items into an
 * Intent. onCreate inflates the layout that holds ThankYouFragment and hands it those items. The
 * activity finishes itself as soon as it is paused, so the user never comes back to it.
 */
package com.amazon.shoptv.ui.checkout.thankyoupage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.amazon.shoptv.R;
import com.amazon.shoptv.dagger2.ActivityDaggerComponent;
import com.amazon.shoptv.model.checkout.ThankYouItem;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.TimeSpanMetricType;
import com.amazon.shoptv.platform.metrics.latency.LoadLatencyType;
import com.amazon.shoptv.ui.app.ActivityBase;

import java.util.ArrayList;

import javax.inject.Inject;

public class ThankYouActivity extends ActivityBase {
    private static final String TAG = ThankYouActivity.class.getCanonicalName();

    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;

    /**
     * The list is passed as a Serializable extra under a key that onCreate reads back. Both places
     * must use the same key string. The extra that suppresses the 2P exit dialog is set to true on
     * every launch.
     */
    public static void show(Context context, ArrayList<ThankYouItem> thankYouItemList, String purchaseId) {
        Intent intent = new Intent(context, ThankYouActivity.class);
        intent.putExtra("intent_extra_key_thank_you_items", thankYouItemList);
        intent.putExtra("intent_extra_key_purchase_id", purchaseId);
        intent.putExtra("suppress2PExitDialog", true);
        context.startActivity(intent);
    }

    @Override
    public void injectActivity(ActivityDaggerComponent activityDaggerComponent) {
        activityDaggerComponent.inject(this);
    }

    @Override
    public TimeSpanMetricType getActivityInForegroundDurationMetricType() {
        return TimeSpanMetricType.THANK_YOU_ACTIVITY_DURATION;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout_thankyou);
        // The unchecked cast assumes the extra was written by show(). If the activity is started
        // without that extra, the result is null.
        ArrayList<ThankYouItem> thankYouItems = (ArrayList<ThankYouItem>)getIntent().getSerializableExtra("intent_extra_key_thank_you_items");
        // The fragment is declared in the layout, so setContentView must run first, or
        // findFragmentById finds nothing.
        ThankYouFragment thankYouFragment = (ThankYouFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_checkout_thankyou);
        // This relies on the fragment's view already being created, because updateThankYouItems
        // uses its RecyclerView and title view.
        thankYouFragment.updateThankYouItems(thankYouItems);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on pause means that leaving the screen in any way closes it.
        finish();
    }

    @Override
    protected boolean isAppNavEnabled() {
        return false;
    }

    @Override
    public LoadLatencyType getPageLoadLatencyType() {
        return LoadLatencyType.DEFAULT;
    }

    /**
     * Returns false for every direction, so there is never another navigable view to move to from
     * this page.
     */
    @Override
    public boolean hasMoreNavigableViews(int direction) {
        return false;
    }
}
