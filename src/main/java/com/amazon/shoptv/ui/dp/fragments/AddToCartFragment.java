/*
 * Drives the detail page's add-to-cart button. A click first records three metrics: an action
 * impression, a click-stream event and a Nexus event. Then, unless a dialog under DIALOG_TAG is
 * already showing, it reads the offer from DetailOverviewFragment, shows a progress dialog under
 * that tag and asks OrderService to add the item. The request's callbacks dismiss the spinner and,
 * while the fragment is still added, show the cart's messages for the product, a success toast or
 * a not-purchasable alert. mProduct arrives through onProductChanged and is dereferenced on the
 * click path, so a product must be set before the button is pressed.
 */
package com.amazon.shoptv.ui.dp.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.amazon.shoptv.R;
import com.amazon.shoptv.dagger2.ActivityDaggerComponent;
import com.amazon.shoptv.model.Offer;
import com.amazon.shoptv.model.Product;
import com.amazon.shoptv.model.cart.CartItems;
import com.amazon.shoptv.platform.IngressManager;
import com.amazon.shoptv.platform.errorhandling.CustomerError;
import com.amazon.shoptv.platform.errorhandling.CustomerErrorType;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetric;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricType;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger;
import com.amazon.shoptv.platform.metrics.ClickStreamMetric;
import com.amazon.shoptv.platform.metrics.ClickStreamMetricBasicInfo;
import com.amazon.shoptv.platform.metrics.ClickStreamMetricData;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusActionMetricType;
import com.amazon.shoptv.platform.metrics.NexusMetric;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.service.ErrorDisplayService;
import com.amazon.shoptv.service.OrderService;
import com.amazon.shoptv.ui.dialog.AlertMessageDialogFragment;
import com.amazon.shoptv.ui.dialog.DialogUtils;
import com.amazon.shoptv.ui.dialog.ProgressIndicatorDialogFragment;
import com.amazon.shoptv.ui.dp.DetailPageIntentParams;
import com.amazon.shoptv.ui.view.components.ImageToast;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AddToCartFragment extends DetailFragmentBase {
    private static final String TAG = AddToCartFragment.class.getCanonicalName();

    @Inject
    OrderService mOrderService;

    @Inject
    ClickStreamLogger mClickStreamLogger;

    @Inject
    ErrorDisplayService mErrorDisplayService;

    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;

    @Inject
    DetailPageIntentParams mDetailPageIntentParams;

    @Inject
    IngressManager mIngressManager;

    @Inject
    NexusMetricsLogger mNexusMetricsLogger;

    /**
     * Shared tag for the progress spinner and for every alert or message dialog this fragment
     * shows. addToCart and onProductChanged both look it up to find whichever of these is on
     * screen.
     */
    private static final String DIALOG_TAG = "AddToCartFragment_Dialog";

    /**
     * Set by onProductChanged. The click handler, both metric builders and the response handling
     * all dereference it, so it must be non-null before any click.
     */
    private Product mProduct;
    private Button mAddToCartButton;

    /**
     * Handed to each progress dialog. It is assigned in onActivityCreated, the same place the
     * click listener is set, so it exists before addToCart can run.
     */
    DialogInterface.OnCancelListener mDialogCancelListener;

    @Override
    public void injectFragment(ActivityDaggerComponent component) {
        // The @Inject fields below stay null until this runs, and the click listener uses them.
        component.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_to_cart, container, false);

        // Kept so onActivityCreated can attach the click listener once the view exists.
        mAddToCartButton = (Button)view.findViewById(R.id.add_to_cart_btn);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // All three metrics are recorded before addToCart, so a click is counted even when
        // addToCart returns early because a dialog is already up or the offer is missing.
        mAddToCartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(new ActionImpressionMetric(
                        ActionImpressionMetricType.DP_CART_BUTTON_CLICK,
                        mDetailPageIntentParams,
                        mProduct.getRealPrice(), mProduct.getOffer().getOfferId()));

                recordClickStreamMetric();
                recordNexusMetric(NexusActionMetricType.ADD_TO_CART);
                addToCart();
            }
        });

        // Cancelling the spinner runs no code of its own. It does not stop the order request, so
        // its success or error callback still runs later, and shows its result only while this
        // fragment is still added.
        this.mDialogCancelListener = new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
            }
        };
    }

    /**
     * Builds a Nexus event from the intent params and the product. pageType, asin, refMarker,
     * productPrice and offer use addAttributeAllowNull. The affiliate, web app, broadcast and
     * channel ids use addAttributeIfNotNull.
     */
    private void recordNexusMetric(NexusActionMetricType actionType) {
        NexusMetric nexusMetric = new NexusMetric(actionType);
        nexusMetric.addAttributeAllowNull("pageType", "Detail");
        nexusMetric.addAttributeAllowNull("asin", mDetailPageIntentParams.getAsin());
        nexusMetric.addAttributeAllowNull("refMarker", mDetailPageIntentParams.getRefMarker());
        nexusMetric.addAttributeIfNotNull("affiliateID", mDetailPageIntentParams.getAffiliateID());
        nexusMetric.addAttributeIfNotNull("webAppName", mDetailPageIntentParams.getWebAppName());
        nexusMetric.addAttributeAllowNull("productPrice", mProduct.getRealPrice());
        nexusMetric.addAttributeAllowNull("offer", mProduct.getOffer().getOfferId());
        nexusMetric.addAttributeIfNotNull("broadcastId", mDetailPageIntentParams.getBroadcastID());
        nexusMetric.addAttributeIfNotNull("channelId", mDetailPageIntentParams.getChannelID());

        mNexusMetricsLogger.recordNexusMetric(nexusMetric);
    }

    @Override
    protected void onProductChanged(Product product) {
        Log.i(TAG, "onProductChanged()");

        // This is true only when no product has been set yet. Later updates just replace mProduct
        // and return, so the dialog handling below runs once, for the first product.
        boolean isNewProduct = (mProduct == null);
        mProduct = product;

        // If this is not a new product dont need to process an UI change
        if (!isNewProduct) {
            return;
        }

        // If a dialog is showing, re-initialize alert dialogs and dismiss any other
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) getActivity()).getSupportFragmentManager().findFragmentByTag(DIALOG_TAG);
        if (dialog != null) {
            if (dialog instanceof AlertMessageDialogFragment) {
                // An open alert stays on screen but has its dismiss-on-confirm handling rebuilt
                // against this fragment, with no cancel listener. A spinner or any other dialog is
                // dismissed instead.
                initializeMessageDialog((AlertMessageDialogFragment) dialog, null);
            } else {
                dialog.dismiss();
            }
        }
    }

    /**
     * The basic info names the page, source, action and event kind, plus the current detail
     * ingress from IngressManager. The data list then adds fixed flags and labels, followed by the
     * product's ASIN, parent ASIN, group id, offer price and a quantity of 1, under keys built by
     * generateAsinDataKey.
     */
    private void recordClickStreamMetric() {
        ClickStreamMetricBasicInfo metricBasicInfo = new ClickStreamMetricBasicInfo("Detail",
                "FireTV",
                null,
                "AddToCart",
                "pageTouch",
                mIngressManager.getDetailIngress());

        List<Pair<String, String>> clickStreamData = new ArrayList<Pair<String, String>>();
        clickStreamData.add(new Pair<String, String>("isPipelineOrder", Boolean.toString(false)));
        clickStreamData.add(new Pair<String, String>("isOneClick", Boolean.toString(false)));
        clickStreamData.add(new Pair<String, String>("isInternal", Boolean.toString(false)));
        clickStreamData.add(new Pair<String, String>("is-glance-view", Boolean.toString(false)));
        clickStreamData.add(new Pair<String, String>("is-detail-page", Boolean.toString(false)));
        clickStreamData.add(new Pair<String, String>("page-type-id-source", "asin"));
        clickStreamData.add(new Pair<String, String>("addType", "cart-add"));
        clickStreamData.add(new Pair<String, String>("page-action", "AddToCart"));
        clickStreamData.add(new Pair<String, String>(ClickStreamMetricData.generateAsinDataKey("asin"), mProduct.getAsin()));
        clickStreamData.add(new Pair<String, String>(ClickStreamMetricData.generateAsinDataKey("canonical-asin"), mProduct.getVariationParentAsin()));
        clickStreamData.add(new Pair<String, String>(ClickStreamMetricData.generateAsinDataKey("product-group-id"), mProduct.getProductGLId()));
        clickStreamData.add(new Pair<String, String>(ClickStreamMetricData.generateAsinDataKey("price"), mProduct.getOffer().getPrice()));
        clickStreamData.add(new Pair<String, String>(ClickStreamMetricData.generateAsinDataKey("quantity"), Integer.toString(1)));

        ClickStreamMetric clickStreamMetric = new ClickStreamMetric(metricBasicInfo, clickStreamData, "/gp/registry/huc/add-item-ajax.html");
        mClickStreamLogger.recordClickStreamEvent(clickStreamMetric);
    }

    private void addToCart() {
        //This handles the case where the user presses the button again while the spinner is still showing.
        if (getFragmentManager().findFragmentByTag(DIALOG_TAG) != null) {
            return;
        }

        // The offer comes from the overview fragment, found by id in this fragment's manager. A
        // missing offer or offer id shows error CS18 with the ASIN and sends no request.
        DetailOverviewFragment productFragment = (DetailOverviewFragment) getFragmentManager()
                .findFragmentById(R.id.dp_overview_fragment);
        final Offer offer = productFragment.getOffer();
        if (offer == null || offer.getOfferId() == null) {
            CustomerError customerError = new CustomerError(getActivity(), CustomerErrorType.CS18);
            customerError.addAttribute("asin", mProduct.getAsin());
            mErrorDisplayService.showErrorMessageDialog(customerError);
            return;
        }

        // The spinner goes up under DIALOG_TAG before the request starts. That is what makes the
        // duplicate-press check above return early until a callback dismisses it.
        final ProgressIndicatorDialogFragment progressFragment = ProgressIndicatorDialogFragment.newInstance();
        progressFragment.initialize(mDialogCancelListener);
        progressFragment.show(((FragmentActivity) getActivity()).getSupportFragmentManager(), DIALOG_TAG);

        mOrderService.addToCart(mProduct.getAsin(), offer.getOfferId(), new Callback<CartItems>() {
            @Override
            public void onSuccess(CartItems result) {
                // Dismissal comes before the isAdded check, so it runs whether or not the fragment
                // is still attached.
                DialogUtils.dismissEnsuringCleanTransition(progressFragment, null);
                // The page may have been left while the request ran; a detached fragment has no
                // activity to show the result on.
                if (isAdded()) {
                    processAddToCartResponse(result);
                }
            }

            @Override
            public void onError(Exception ex) {
                DialogUtils.dismissEnsuringCleanTransition(progressFragment, null);

                if (isAdded()) {
                    // The error dialog carries the request's exception, the ASIN and the offer id
                    // that was sent.
                    CustomerError customerError = new CustomerError(getActivity(), CustomerErrorType.CS9, ex);
                    customerError.addAttribute("asin", mProduct.getAsin());
                    customerError.addAttribute("developerMessage", "OfferId=" + offer.getOfferId());
                    mErrorDisplayService.showErrorMessageDialog(customerError);
                }
            }

            @Override
            public void onCancel() {
                // A cancelled request just dismisses the spinner and shows no message.
                progressFragment.dismiss();
            }
        });
    }

    /**
     * Any messages the cart returns for this ASIN take priority. Otherwise a product whose
     * canBuyNow is true gets the success toast, and one where it is false gets an alert. For
     * example, an empty message list with canBuyNow false shows the not-purchasable alert.
     */
    private void processAddToCartResponse(CartItems cartItems) {
        List<String> msgs = cartItems.getMessagesForASIN(mProduct.getAsin());
        if (msgs.size() > 0) {
            showMessages(msgs);
        } else if (mProduct.canBuyNow()) {
            showToastMessage(R.string.add_to_cart_success);
        } else {
            showAlertMessage(R.string.add_to_cart_not_purchasable_on_tv);
        }
    }

    private void showAlertMessage(int messageId) {
        AlertMessageDialogFragment alertMsg =
                new AlertMessageDialogFragment.AlertMessageDialogBuilder()
                        .setMessage(getString(messageId))
                        .build();
        initializeMessageDialog(alertMsg, null);

        // Shown under DIALOG_TAG, so addToCart's duplicate check and onProductChanged can find it.
        alertMsg.show(((FragmentActivity) getActivity()).getSupportFragmentManager(), DIALOG_TAG);
    }

    private void initializeMessageDialog(final AlertMessageDialogFragment dialog, DialogInterface.OnCancelListener cancelListener) {
        // The confirm callback ignores its argument and only dismisses the dialog.
        dialog.initialize(confirmed -> dialog.dismiss(), cancelListener);
    }

    private void showToastMessage(int messageId) {
        ImageToast.makeToast(getActivity().getApplicationContext(), getString(messageId), R.drawable.confirm_toast)
                .show(0);
    }

    /**
     * Warning-icon counterpart of showAlertMessage that takes literal text rather than a string
     * resource id.
     */
    private void showMessageDialog(String message) {
        AlertMessageDialogFragment msgDialog = new AlertMessageDialogFragment.AlertMessageDialogBuilder()
                .setMessage(message)
                .setDialogIcon(AlertMessageDialogFragment.DialogIcon.WARNING)
                .build();
        initializeMessageDialog(msgDialog, null);

        msgDialog.show(((FragmentActivity) getActivity()).getSupportFragmentManager(), DIALOG_TAG);
    }

    private void showMessages(List<String> msgs) {
        // A newline follows each message, so "A" and "B" become "A\nB\n", trailing newline
        // included. processAddToCartResponse only calls this with a non-empty list, so the text is
        // never empty here.
        String message = "";
        for (String msg : msgs) {
            message += msg + "\n";
        }

        showMessageDialog(message);
    }
}
