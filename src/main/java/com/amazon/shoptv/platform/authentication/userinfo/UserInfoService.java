/*
 * Loads the signed-in user's name each time the app comes to the foreground and turns it into a
 * UserInfo. An AsyncTask reads the account's username attribute off the main thread and splits it
 * into first and last name. Back on the main thread, it stores the result, hands it to the
 * optional callback and tells listeners whether a UserInfo was obtained. A missing account or a
 * failed lookup is logged and produces null.
 */
package com.amazon.shoptv.platform.authentication.userinfo;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import com.amazon.identity.auth.device.api.CustomerAttributeStore;
import com.amazon.shoptv.R;
import com.amazon.shoptv.application.ForegroundComponentBase;
import com.amazon.shoptv.model.UserInfo;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.authentication.Authentication;
import com.amazon.shoptv.platform.errorhandling.InternalError;
import com.amazon.shoptv.platform.errorhandling.InternalErrorType;
import com.amazon.shoptv.platform.util.Callback;

import java.util.concurrent.Future;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UserInfoService extends ForegroundComponentBase {
    /**
     * Latest lookup result, written only in onPostExecute on the main thread; null when there is
     * no account or the lookup failed.
     */
    private UserInfo mUserInfo;

    @Inject
    Authentication mAuthentication;
    @Inject
    ErrorLogger mErrorLogger;
    @Inject
    Context mContext;


    /**
     * Receives onSuccess even when the result is null, so it has to handle null.
     */
    private Callback<UserInfo> mUserInfoServiceCallback;

    public void setUserInfoServiceCallback(Callback<UserInfo> userInfoServiceCallback) {
        mUserInfoServiceCallback = userInfoServiceCallback;
    }

    @Override
    public void onForegroundStart() {
        // A fresh task is created each time because an AsyncTask instance can execute only once.
        new UserInfoCall().execute();
    }

    @Override
    public void onBackgroundStart() {

    }

    private class UserInfoCall extends AsyncTask<Void, Void, UserInfo>{
        @Override
        protected UserInfo doInBackground(Void... params) {
            try {
                if(mAuthentication.getAccount() != null) {
                    CustomerAttributeStore customerAttributeStore = CustomerAttributeStore
                            .getInstance(mContext);
                    Future<Bundle> bundleFuture = customerAttributeStore
                            .getAttribute(mAuthentication.getAccount(),
                                    "com.amazon.dcp.sso.property.username", null);
                    // Blocks this worker thread until the store answers; any exception goes to the
                    // catch below and is logged as IE43.
                    Bundle usernameBundle = bundleFuture.get();
                    // Null if the key is absent; the split in getUserInfoFromName then throws,
                    // giving an empty UserInfo logged as IE44.
                    final String username = usernameBundle.getString("value_key");
                    return getUserInfoFromName(username);
                } else {
                    mErrorLogger.logError(new InternalError(InternalErrorType.IE50));
                    return null;
                }
            } catch (Exception e) {
                mErrorLogger.logError(new InternalError(InternalErrorType.IE43, e));
            }
            return null;
        }

        @Override
        protected void onPostExecute(UserInfo userInfo) {
            mUserInfo = userInfo;
            if( mUserInfoServiceCallback != null) {
                mUserInfoServiceCallback.onSuccess(mUserInfo);
            }
            notifyForegroundApplicationComponentUpdateListeners(mUserInfo != null);
        }
    }

    private UserInfo getUserInfoFromName(String name) {
        UserInfo userInfo = new UserInfo();
        try {
            // The delimiter is used as a regex; a three-part name keeps only the first two pieces
            // and drops the rest.
            String[] splitName = name.split(mContext.getString(R.string.space_delimiter));
            if (splitName.length > 0) {
                userInfo.setFirstName(splitName[0]);
            }
            if (splitName.length > 1) {
                userInfo.setLastName(splitName[1]);
            }
        } catch (Exception e) {
            mErrorLogger.logError(new InternalError(InternalErrorType.IE44, e));
        }
        return userInfo;
    }
}
