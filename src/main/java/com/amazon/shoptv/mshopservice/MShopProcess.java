package com.amazon.shoptv.mshopservice;

import android.os.Handler;
import android.os.Looper;

import com.amazon.mshop.json.JacksonParser;
import com.amazon.mshop.json.ServiceCallback;
import com.amazon.mshop.json.ServiceInvoker;
import com.amazon.mshop.json.ServiceProcess;
import com.amazon.mshop.json.ServiceRequest;
import com.amazon.mshop.json.ServiceResponse;

/**
 * An extension of the mshop service process that does not log and posts its callbacks to the creating thread's looper.
 */
public final class MShopProcess<TMShop extends ServiceResponse, TCallback> extends ServiceProcess<TMShop, TCallback>
{
	/**
	 * Null when the constructing thread had no looper.
	 */
	private final Handler mHandler;

	public MShopProcess(ServiceInvoker invoker, JacksonParser parser, String url, ServiceRequest request, ServiceCallback<TMShop, TCallback> callback)
	{
		// The handler is captured here, so callbacks return to the thread that built the process,
		// which is the thread that called invoke.
		super(invoker, parser, url, request, callback);

		// keep a handler on the creating thread's looper, if it has one, so callbacks can be posted back to it.
		if (Looper.myLooper() == null)
		{
			mHandler = null;
		}
		else
		{
			mHandler = new Handler(Looper.myLooper());
		}
	}

	/**
	 * Without a looper, callbacks run on whatever thread calls this, so callers on plain
	 * background threads must not assume the UI thread.
	 */
	@Override
	protected final void postCallback(Runnable task)
	{
		// no looper to post to, run the callback directly
		if (mHandler == null)
		{
			task.run();
		}
		else
		{
			mHandler.post(task);
		}
	}

	@Override
	protected final void log(String message)
	{
		// logging is intentionally disabled for this process.
	}

	@Override
	protected final void logVerbose(String message)
	{
		// logging is intentionally disabled for this process.
	}
}
