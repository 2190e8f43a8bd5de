package com.amazon.shoptv.mshopservice;

import com.amazon.mshop.json.JacksonParser;
import com.amazon.mshop.json.ServiceCallback;
import com.amazon.mshop.json.ServiceConnection;
import com.amazon.mshop.json.ServiceInvoker;
import com.amazon.mshop.json.ServiceProcess;
import com.amazon.mshop.json.ServiceQueue;
import com.amazon.mshop.json.ServiceRequest;
import com.amazon.mshop.json.ServiceResponse;
import com.amazon.mshop.json.ServiceTask;
import com.amazon.shoptv.platform.authentication.Authentication;
import com.amazon.shoptv.platform.authentication.SignedConnection;
import com.amazon.shoptv.platform.web.SessionChangedEvent;
import com.amazon.shoptv.platform.web.WebPlatform;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * The service invoker used as part of the mshopService.  Requests are held back until a web session id is available
 * and are then handed to the service queue.
 */

final class MShopServiceInvoker implements ServiceInvoker, SessionChangedEvent
{
	/**
	 * Guards mSessionIdAvailable, the pending list and the service queue, none of which
	 * synchronizes on its own.
	 */
	private final Object mServiceQueueLock = new Object();
	private String mApplicationId;
	private Authentication mAuthentication;
	private String mBaseUrl;
	private JacksonParser mParser;
	private WebPlatform mWebPlatform;
	private boolean mSessionIdAvailable = false;

	private final List<MShopProcess> mProcessesWaitingOnSessionId = new ArrayList<>();
	private final ServiceQueue mServiceQueue = new ServiceQueue(6);
	/**
	 * Released once by initialize; invoke blocks on it until then.
	 */
	private final CountDownLatch mStarted = new CountDownLatch(1);

	public MShopServiceInvoker()
	{
	}

	/**
	 * baseUrl must not be null. A trailing slash is added if missing, so "host/api" becomes
	 * "host/api/".
	 */
	public final void initialize(Authentication authentication, WebPlatform webPlatform, String baseUrl, String applicationId)
	{
		mAuthentication = authentication;
		mWebPlatform = webPlatform;
		mApplicationId = applicationId;
		mBaseUrl = baseUrl;

		if (!mBaseUrl.endsWith("/"))
		{
			mBaseUrl = mBaseUrl + "/";
		}

		mParser = new JacksonParser();
		mStarted.countDown();

		synchronized (mServiceQueueLock)
		{
			// if a session id already exists then our state is good and we use that.
			if (mWebPlatform.getSessionId() != null)
			{
				mSessionIdAvailable = true;
			}

		}

		// register for session changed events once initialization is complete.
		mWebPlatform.getNotifier().register(this);
	}

	@Override
	public final ServiceConnection getConnection(String url)
	{
		// The session id is read when the connection is built, not when the request was invoked.
		SignedConnection connection = mAuthentication.getConnection();
		connection.setUrl(url);
		connection.addHeader("x-amzn-msh-appid", mApplicationId);
		connection.addHeader("x-amz-msh-sid", mWebPlatform.getSessionId());

		return connection;
	}

	@Override
	public final void cancelAll()
	{
		synchronized (mServiceQueueLock)
		{
			// Processes waiting on a session id are cancelled along with the queued ones.
			for (ServiceProcess process : mProcessesWaitingOnSessionId)
			{
				process.cancel();
			}

			mProcessesWaitingOnSessionId.clear();
			mServiceQueue.cancelAll();
		}
	}

	@Override
	public final <TMShop extends ServiceResponse, TCallback, TRequest extends ServiceRequest> ServiceTask invoke(String serviceMethod, TRequest request,
			ServiceCallback<TMShop, TCallback> callback)
	{
		try
		{
			// Blocks every caller until initialize has run, so the fields read below are set.
			mStarted.await();
		}
		catch (InterruptedException ex)
		{
			throw new RuntimeException(ex);
		}

		mAuthentication.reload(false);

		String url = mBaseUrl + serviceMethod;
		MShopProcess<TMShop, TCallback> process = new MShopProcess<TMShop, TCallback>(this, mParser, url, request, callback);

		// Decide under the lock so that a session change cannot happen in the middle of our queue decision.
		// The pending list is only accessed by cancelAll, invoke and onSessionChanged, all under this lock.
		synchronized (mServiceQueueLock)
		{
			// Without a session id the process is held back and returned to the caller anyway, so
			// it can still be cancelled.
			if (mSessionIdAvailable)
			{
				mServiceQueue.queue(process);
			}
			else
			{
				mProcessesWaitingOnSessionId.add(process);
			}
		}

		return process;
	}

	@Override
	public final void onSessionChanged()
	{
		// we must synchronize to the service queue lock since we are going to clear and queue up and there is no thread safety
		// in the queue itself
		synchronized (mServiceQueueLock)
		{
			// A session id going away only affects later invocations; processes already queued
			// stay queued.
			if (mWebPlatform.getSessionId() != null)
			{
				mSessionIdAvailable = true;

				// fire off all pending processes if they have not been cancelled.
				for (MShopProcess process : mProcessesWaitingOnSessionId)
				{
					// Processes cancelled while waiting are dropped rather than queued.
					if (!process.isCancelled())
					{
						mServiceQueue.queue(process);
					}
				}

				mProcessesWaitingOnSessionId.clear();
			}
			else
			{
				mSessionIdAvailable = false;
			}
		}
	}
}
