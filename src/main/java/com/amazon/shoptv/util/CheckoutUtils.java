package com.amazon.shoptv.util;

import android.content.Context;
import android.util.TypedValue;

import com.amazon.shoptv.R;
import com.amazon.shoptv.model.checkout.CheckoutAddress;
import com.amazon.shoptv.model.checkout.CheckoutItem;
import com.amazon.shoptv.platform.IngressManager;
import com.amazon.shoptv.platform.errorhandling.CustomerError;
import com.amazon.shoptv.platform.errorhandling.CustomerErrorType;
import com.amazon.shoptv.platform.util.ThreePAppUtil;

import java.util.List;

public class CheckoutUtils {
    private static final String TAG = CheckoutUtils.class.getCanonicalName();
    public static String getDeliveryTitleText(final Context context, final boolean isPrimeUser) {
        // Prime and non-prime customers get different delivery option texts.
        String deliveryText;
        if (isPrimeUser) {
            deliveryText = context.getString(R.string.checkout_shipping_choose_delivery_option_text_prime);
        } else {
            deliveryText = context.getString(R.string.checkout_shipping_choose_delivery_option_text_non_prime);
        }
        return deliveryText;
    }

    /**
     * Utility function to return a String representation of the list of checkout items. In case of multiple skus, we use a delimiter
     * to separate out the skus
     * @param checkoutItemList
     * @return String asinList - String representation of all skus
     */
    public static String asinListFromCheckoutItems(List<CheckoutItem> checkoutItemList){
        // A null or empty list gives "". Items A and B give "A:B".
        if(checkoutItemList == null || checkoutItemList.size() == 0){
            return "";
        }
        StringBuilder asinListBuilder = new StringBuilder();
        for (final CheckoutItem item : checkoutItemList){
            if(asinListBuilder.length()>0){
                asinListBuilder.append(":");
            }
            asinListBuilder.append(item.getAsin());
        }
        return asinListBuilder.toString();
    }

    /**
     * Utility function to return a String representation of the list of asin:offerid:quantity of checkout items.
     * In case of multiple skus, we use a delimiter to separate them.
     * @param checkoutItemList
     * @return String asinOfferQuantityString - String representation of all skus
     */
    public static String asinOfferQuantityListFromCheckoutItems(List<CheckoutItem> checkoutItemList){
        if(checkoutItemList == null || checkoutItemList.size() == 0){
            return "";
        }
        StringBuilder asinOfferQuantityListBuilder = new StringBuilder();
        for (final CheckoutItem item : checkoutItemList){
            if(asinOfferQuantityListBuilder.length()>0){
                asinOfferQuantityListBuilder.append(":");
            }
            // Each item adds asin:offerId:quantity, and items are joined with the same ":". Two
            // items therefore give six fields, e.g. "A:O1:2:B:{null}:1", and readers must split in
            // threes.
            asinOfferQuantityListBuilder.append(item.getAsin())
                    .append(":");
            if(item.getOfferId() != null) {
                asinOfferQuantityListBuilder.append(item.getOfferId());
            } else {
                // A null offer id is written as the literal "{null}" so every item keeps three
                // fields.
                asinOfferQuantityListBuilder.append("{null}");
            }
            asinOfferQuantityListBuilder.append(":")
                    .append(item.getQuantity());
        }
        return asinOfferQuantityListBuilder.toString();
    }

    /**
     * Utility function to create CustomerError object with additional info
     * @param context
     * @param checkoutItemList
     * @param customerErrorType
     * @param developerMessage
     * @param e
     * @param ingressManager
     * @return the created CustomerError
     */
    public static CustomerError createCustomerError(final Context context,
                                                    final List<CheckoutItem> checkoutItemList,
                                                    CustomerErrorType customerErrorType,
                                                    final String developerMessage,
                                                    final Exception e,
                                                    final IngressManager ingressManager){
        // ingressManager must be non-null. Its checkout ingress is recorded under "refMarker", and
        // developerMessage is added only when non-null.
        final CustomerError customerError = new CustomerError(context, customerErrorType, e);
        customerError.addAttribute("asinOfferQuantity", CheckoutUtils.asinOfferQuantityListFromCheckoutItems(checkoutItemList));
        customerError.addAttribute("refMarker", ingressManager.getCheckoutIngress());
        if (developerMessage != null) {
            customerError.addAttribute("developerMessage", developerMessage);
        }
        return customerError;

    }

    /**
     * Whether to trigger ADD_TO_CART event reactively; true for the 2P app
     * @param context
     * @return
     */
    public static boolean shouldTriggerReactiveAddToCart(final Context context) {
        // True only for the 2P app; every other app gets false.
        if (ThreePAppUtil.isTwoPApp(context)) {
            return true;
        }
        return false;
    }

    /**
     * Every item, including the last, is followed by a newline. ["a","b"] gives "a\nb\n" and an
     * empty list gives "".
     */
    public static String buildMessageForItem(List<String> items) {
        StringBuilder message = new StringBuilder();
        for (String item : items) {
            message.append(item + "\n");
        }
        return message.toString();
    }

    /**
     * Try to remove name from address string.
     * returns address string to use if address name in string.
     * Otherwise returns address displaystring itself.
     */
    public static String removeNameFromAddress(CheckoutAddress address) {
        final String addrDisplayString = address.getDisplayString();
        final String addrName = address.getName();
        String trimmedAddr;
        // The name is stripped only when the display string starts with it. An empty name matches
        // at 0, so the string is just trimmed.
        if (addrDisplayString.indexOf(addrName) == 0) {
            trimmedAddr = addrDisplayString.substring(addrName.length()).trim();
        } else {
            trimmedAddr = addrDisplayString;
        }
        // Display "Name, 1 Street" with name "Name" gives "1 Street". Only one leading comma is
        // removed.
        if (trimmedAddr.indexOf(",") == 0) {
            trimmedAddr = trimmedAddr.replaceFirst(",", "").trim();
        }
        return trimmedAddr;
    }

    /**
     * Helper function to read a float value from a resource.
     */
    public static float getFloatFromResource(Context context, int resourceId) {
        TypedValue typedValue = new TypedValue();
        // resolveRefs true follows resource references. getFloat is meaningful only for
        // float-typed values.
        context.getResources().getValue(resourceId, typedValue, true);
        return typedValue.getFloat();
    }


}
