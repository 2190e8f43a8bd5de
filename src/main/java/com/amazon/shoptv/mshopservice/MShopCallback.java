/*
 * Adapts an mshop json ServiceCallback to a platform Callback by forwarding completion, error and
 * cancellation to its onSuccess, onError and onCancel; subclasses supply whatever else
 * ServiceCallback requires.
 */
package com.amazon.shoptv.mshopservice;

import com.amazon.mshop.json.ServiceCallback;
import com.amazon.mshop.json.ServiceResponse;
import com.amazon.shoptv.platform.util.Callback;

/**
 * A service callback that works with mshop json.
 */
public abstract class MShopCallback<TMShop extends ServiceResponse, TCallback> implements ServiceCallback<TMShop, TCallback>
{
	private final Callback<TCallback> mCallback;

	public MShopCallback(Callback<TCallback> callback)
	{
		// Rejected here so the forwarding methods never need a null check.
		if (callback == null) throw new IllegalArgumentException("Callback cannot be null");

		mCallback = callback;
	}

	@Override
	public void onComplete(TCallback response)
	{
		mCallback.onSuccess(response);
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
