/*
 * Fragment that shows the order confirmation list and the continue button. onCreateView inflates
 * the list, title and button. ThankYouActivity then calls updateThankYouItems to attach a
 * ThankYouItemsAdapter and set a plural title. Pressing continue records a metric, then either
 * reopens the gateway activity or exits the app, depending on the app type.
 */
package com.amazon.shoptv.ui.checkout.thankyoupage;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.application.DaggerFragment;
import com.amazon.shoptv.dagger2.ActivityDaggerComponent;
import com.amazon.shoptv.model.checkout.ThankYouItem;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetric;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricType;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.util.ThreePAppUtil;
import com.amazon.shoptv.ui.checkout.components.CustomLinearLayoutManager;
import com.amazon.shoptv.util.AppUtils;

import java.util.List;

import javax.inject.Inject;

public class ThankYouFragment extends DaggerFragment {
    @Inject
    public MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;

    private RecyclerView mRecyclerView;
    private Button mContinueButton;
    private TextView mTitleTextView;

    public ThankYouFragment() {}

    @Override
    public void injectFragment(ActivityDaggerComponent activityDaggerComponent) {
        activityDaggerComponent.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is inflated without being attached to the container, because the fragment
        // framework attaches the returned view itself.
        View root = inflater.inflate(R.layout.fragment_checkout_thankyou, container, false);

        mRecyclerView = (RecyclerView)root.findViewById(R.id.thankyou_items_recyclerview);
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        // The list does not take focus itself, so D-pad focus stays on the continue button.
        mRecyclerView.setFocusable(false);

        mContinueButton = (Button) root.findViewById(R.id.thankyou_continue_button);
        setupContinueButton();

        mTitleTextView = (TextView) root.findViewById(R.id.thankyou_textview_title);

        return root;
    }

    /**
     * This must run after onCreateView, because mRecyclerView and mTitleTextView are null before
     * it. The title plural is picked by item count: one order gives the singular form and three
     * give the plural form. A null list throws at size().
     */
    public void updateThankYouItems(List<ThankYouItem> thankYouItems) {
        mRecyclerView.setAdapter(new ThankYouItemsAdapter(thankYouItems));
        String titleText = getResources().getQuantityString(R.plurals.thank_you_order_placed, thankYouItems.size());
        mTitleTextView.setText(titleText);
    }

    private void setupContinueButton() {
        // set continue button text
        final Activity activity = getActivity();
        // The button label is chosen here by the 2P check. The navigation on click is chosen
        // separately, by the 3P check in finishAndShowGateway.
        boolean isTwoPApp = ThreePAppUtil.isTwoPApp(activity);
        String continueText = getString(isTwoPApp ? R.string.continue_only : R.string.continue_shopping);
        mContinueButton.setText(continueText);

        // set continue button on click behavior
        mContinueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAndShowGateway();
            }
        });

        // The button is focused when the view is built, so D-pad input starts on it.
        mContinueButton.requestFocus();
    }

    private void finishAndShowGateway() {
        // The click metric is recorded before navigating away, while the activity still exists.
        mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(new ActionImpressionMetric(ActionImpressionMetricType
                .CHECKOUT_THANK_YOU_PAGE_CONTINUE_SHOPPING_CLICKED));

        // 3P app: reopen the gateway activity with reset data; otherwise exit the app
        if (ThreePAppUtil.isThreePApp(getActivity())) {
            Intent intent = new Intent();
            // The gateway activity is addressed by this app's package name plus a class name read
            // from a string resource. The resetData extra tells the gateway to reload.
            intent.setComponent(new ComponentName(getActivity().getPackageName(), getString(R.string.gateway_activity_class_name)));
            intent.putExtra("resetData", true);
            startActivity(intent);
            // This activity is finished after the gateway is started, so back navigation does not
            // return to the confirmation.
            getActivity().finish();
        } else {
            AppUtils.exitApp(getActivity());
        }
    }
}
