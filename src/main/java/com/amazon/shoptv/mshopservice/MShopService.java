/*
 * Configures the singleton mshop service: start reads the base URL, builds a semicolon-separated
 * user agent from settings, build and platform details, and passes both, with authentication and
 * web platform, to the invoker. It must run after injection, and invoker requests block until it
 * has.
 */
package com.amazon.shoptv.mshopservice;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.amazon.mshop.json.services.Services;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.Setting;
import com.amazon.shoptv.platform.Settings;
import com.amazon.shoptv.platform.authentication.Authentication;
import com.amazon.shoptv.platform.web.WebPlatform;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Application mshop service.
 */
@Singleton
public class MShopService extends Services<MShopServiceInvoker>
{
	@Inject PlatformInfo mPlatformInfo;
	@Inject Authentication mAuthentication;
	@Inject WebPlatform mWebPlatform;
	@Inject Settings mSettings;
	@Inject Context mContext;

	@Inject
	public MShopService()
	{
		super(new MShopServiceInvoker());
	}

	public final void start()
	{
		String baseUrl = mSettings.getString(Setting.MSHOP_SERVICE_URL);

		String carrier = ((TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();

		String applicationVersion = mPlatformInfo.getVersionName();

		// Strips each run of letters or underscores followed by a hyphen, so build_X-1.2 becomes
		// 1.2.
		if (applicationVersion != null) applicationVersion = applicationVersion.replaceAll("[a-zA-Z_]+-", "");

		// The max length for this user agent field is 18.
		String operationgSystemVersion = "Android_" + Build.VERSION.RELEASE;
		// Android_ plus a release of more than ten characters is cut to 18.
		if (operationgSystemVersion.length() > 18) operationgSystemVersion = operationgSystemVersion.substring(0, 18);

		String userAgent = "name=" + mSettings.getString(Setting.APPLICATION_NAME)
				+ ";ver=" + applicationVersion
				+ ";device=" + Build.MODEL
				+ ";DSN=" + Build.SERIAL
				+ ";os=" + operationgSystemVersion
				+ ";UDID=" + mPlatformInfo.getDeviceId()
				+ ";network=" + carrier
				+ ";tag=" + mPlatformInfo.getAssociateTag() + ";";

		// The user agent goes in as the invoker's application id, which it sends in the
		// x-amzn-msh-appid header.
		mInvoker.initialize(mAuthentication, mWebPlatform, baseUrl, userAgent);
	}

	@Override
	public void cancelAll()
	{
		mInvoker.cancelAll();
	}
}
