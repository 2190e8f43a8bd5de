/*
 * Adapts an mshop json service callback to a CallbackAction that takes no result: the response is
 * dropped on completion, while errors and cancellation are forwarded unchanged.
 */
package com.amazon.shoptv.mshopservice;

import com.amazon.mshop.json.NonTransformingServiceCallback;
import com.amazon.mshop.json.ServiceResponse;
import com.amazon.shoptv.platform.util.CallbackAction;

/**
 * A service callback that calls back an ACTION instead of a type.
 */
public class MShopCallbackAction<TMShop extends ServiceResponse> extends NonTransformingServiceCallback<TMShop>
{
	private final CallbackAction mCallback;

	public MShopCallbackAction(CallbackAction callback)
	{
		if (callback == null) throw new IllegalArgumentException("Callback cannot be null");

		mCallback = callback;
	}

	@Override
	public void onComplete(TMShop response)
	{
		// The response is ignored; only the fact of success reaches the action.
		mCallback.onSuccess();
	}

	@Override
	public void onError(Exception ex)
	{
		mCallback.onError(ex);
	}

	@Override
	public void onCancelled()
	{
		mCallback.onCancel();
	}
}
