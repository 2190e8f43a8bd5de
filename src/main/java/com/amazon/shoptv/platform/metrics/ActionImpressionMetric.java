/*
 * Builds an action-impression metric named by its type and carrying string attributes. Each
 * constructor passes the type to ShopTVMetric, then adds attributes through addAttributeAllowNull.
 * The attributes come from whichever source the caller has: detail-page intent params, checkout or
 * cart items, or plain ids. After construction, setSuffix can change the name that getName
 * reports, while getMetricName always returns the unsuffixed base name.
 */
package com.amazon.shoptv.platform.metrics;

import com.amazon.shoptv.model.cart.CartItem;
import com.amazon.shoptv.model.checkout.CheckoutItem;
import com.amazon.shoptv.ui.dp.DetailPageIntentParams;
import com.amazon.shoptv.util.CheckoutUtils;
import com.amazon.shoptv.util.StringUtils;

import java.util.List;

/**
 * Represents a ShopTV Action Impression
 *
 */
public class ActionImpressionMetric extends ShopTVMetric {
	/**
	 * Starts empty, so getName returns the base name unchanged until setSuffix is called.
	 */
	private String mSuffix = "";

	public ActionImpressionMetric(ActionImpressionMetricType metricName) {
		super(metricName);
	}

	public ActionImpressionMetric(ActionImpressionMetricType metricName, DetailPageIntentParams intentParams, String gldProductId){
		// Delegates to the two-argument constructor first, so asin, refMarker and the optional
		// affiliate and web-app attributes are added before productGLId.
		this(metricName, intentParams);
		addAttributeAllowNull("productGLId", gldProductId);
	}

	public ActionImpressionMetric(ActionImpressionMetricType metricName, DetailPageIntentParams intentParams) {
		super(metricName);

		// intentParams is dereferenced with no null check, so callers must pass non-null params
		// here.
		addAttributeAllowNull("asin", intentParams.getAsin());
		addAttributeAllowNull("refMarker", intentParams.getRefMarker());

		// asin and refMarker are passed on even when null, but affiliateID and webAppName are
		// added only when they are present.
		if (intentParams.getAffiliateID() != null) {
			addAttributeAllowNull("affiliateID", intentParams.getAffiliateID());
		}

		if (intentParams.getWebAppName() != null) {
			addAttributeAllowNull("webAppName", intentParams.getWebAppName());
		}
	}

	public ActionImpressionMetric(ActionImpressionMetricType metricName, List<CheckoutItem> itemsInOrder, String refMarker, DetailPageIntentParams intentParams) {
		super(metricName);

		// All checkout items are collapsed by CheckoutUtils into a single asinOfferQuantity
		// attribute.
		addAttributeAllowNull("asinOfferQuantity", CheckoutUtils.asinOfferQuantityListFromCheckoutItems(itemsInOrder));
		addAttributeAllowNull("refMarker", refMarker);

		// A null intentParams is accepted here; the metric then carries only the asinOfferQuantity
		// and refMarker attributes.
		if (intentParams == null) {
			return;
		}

		if (intentParams.getAffiliateID() != null) {
			addAttributeAllowNull("affiliateID", intentParams.getAffiliateID());
		}

		if (intentParams.getWebAppName() != null) {
			addAttributeAllowNull("webAppName", intentParams.getWebAppName());
		}
	}


	public ActionImpressionMetric(ActionImpressionMetricType metricName, CartItem cartItem, String refMarker){
		super(metricName);

		addAttributeAllowNull("refMarker", refMarker);
		addAttributeAllowNull("asin", cartItem.getAsin());
		addAttributeAllowNull("offer", cartItem.getOfferId());
		addAttributeAllowNull("productPrice", cartItem.getPrice());
		// The int quantity is turned into a string, and the cart type value has its whitespace
		// removed before it is recorded.
		addAttributeAllowNull("quantity", Integer.toString(cartItem.getQuantity()));
		addAttributeAllowNull("cartType", StringUtils.removeWhiteSpaces(cartItem.getCartItemType().getValue()));
	}

	public ActionImpressionMetric(ActionImpressionMetricType metricName, DetailPageIntentParams intentParams, String productPrice, String offerId) {
		super(metricName);

		addAttributeAllowNull("asin", intentParams.getAsin());
		addAttributeAllowNull("refMarker", intentParams.getRefMarker());
		addAttributeAllowNull("productPrice", productPrice);
		addAttributeAllowNull("offer", offerId);

		if (intentParams.getAffiliateID() != null) {
			addAttributeAllowNull("affiliateID", intentParams.getAffiliateID());
		}

		if (intentParams.getWebAppName() != null) {
			addAttributeAllowNull("webAppName", intentParams.getWebAppName());
		}
	}

    public ActionImpressionMetric(ActionImpressionMetricType metricName, String asin, String refMarker) {
        super(metricName);
        addAttributeAllowNull("asin", asin);
        addAttributeAllowNull("refMarker", refMarker);
    }

	public ActionImpressionMetric(ActionImpressionMetricType metricName, String asin, String sessionId, String mapSessionId) {
		super(metricName);
		addAttributeAllowNull("asin", asin);
		addAttributeAllowNull("sessionId", sessionId);
		addAttributeAllowNull("mapSessionId", mapSessionId);
	}

	public ActionImpressionMetric(ActionImpressionMetricType metricName, Object eventType, String asin, String sessionId, String mapSessionId) {
		this(metricName, asin, sessionId, mapSessionId);
		// eventType is recorded through its toString; a null eventType stays null rather than
		// becoming the text "null".
		addAttributeAllowNull("eventType", eventType == null ? null : eventType.toString());
	}

	/**
	 * React Native metric types reuse this class and get no attributes.
	 */
	public ActionImpressionMetric(ReactNativeMetricType metricName) {
		super(metricName);
	}

	public ActionImpressionMetric(ActionImpressionMetricType metricName, CheckoutItem item, String refMarker, String purchaseId, DetailPageIntentParams params) {
		super(metricName);

		addAttributeAllowNull("asin", item.getAsin());
		addAttributeAllowNull("offer", item.getOfferId());
		addAttributeAllowNull("quantity", Integer.toString(item.getQuantity()));
		addAttributeAllowNull("productPrice", item.getFinalPrice());
		addAttributeAllowNull("purchaseID", purchaseId);
		addAttributeAllowNull("refMarker", refMarker);

		// params is optional here, unlike in the detail-page constructors; when it is null, the
		// affiliate and web-app attributes are skipped.
		if (params != null) {
			if (params.getAffiliateID() != null) {
				addAttributeAllowNull("affiliateID", params.getAffiliateID());
			}

			if (params.getWebAppName() != null) {
				addAttributeAllowNull("webAppName", params.getWebAppName());
			}
		}

	}

    /**
     * Appends the suffix to the base name: with base name "Foo" and suffix "Bar", the result is
     * "FooBar".
     */
    @Override
    public String getName() {
        String name;
        name = super.getName();
        name += mSuffix;
        return name;
    }

	public String getMetricName() {
      return super.getName();
	}

	/**
	 * Set suffix to distinguish the same metric from different point
	 * Use only when necessary
	 * @param suffix suffix you want to add to metric name
	 */
	public void setSuffix(String suffix) {
		// A null suffix would make getName append the text "null", because Java string
		// concatenation turns null into that text.
		this.mSuffix = suffix;
	}
}
