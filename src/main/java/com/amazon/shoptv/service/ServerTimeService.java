package com.amazon.shoptv.service;

import com.amazon.mshop.json.services.EchoRequest;
import com.amazon.shoptv.mshopservice.MShopCallback;
import com.amazon.shoptv.mshopservice.MShopService;
import com.amazon.shoptv.platform.ApplicationComponent;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.util.SimpleCallback;
import com.amazon.shoptv.ui.errorhandler.ErrorType;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Determines the application's server time.
 * <p>
 * The offset between server and client time is taken from the "getTime" echo response
 * of the MShop service. The echo is requested when this component starts and again
 * whenever a timestamp is needed while no offset is known yet.
 */
@Singleton
public class ServerTimeService implements ApplicationComponent {

    /**
     * Package-private rather than private so the generated inject adapter in this package can
     * assign it directly.
     */
    @Inject
    ErrorLogger mErrorLogger;

    @Inject
    MShopService mShopService;

    /**
     * Null until the first successful echo; null means "unknown" and makes calculateTimestamp
     * request the offset again.
     */
    private Long mOffset;

    @Override
    public void start() {
        getOffset(System.currentTimeMillis());
    }

    /**
     * The client time is captured before the request is sent, so the round-trip delay is included
     * in the offset.
     */
    private void getOffset(final long currentClientTime) {
        final SimpleCallback<Long> callback = new SimpleCallback<Long>() {

            @Override
            public final void onSuccess(final Long serverTime) {
                // The echo value must be in milliseconds, since it is compared with
                // currentTimeMillis. Example: client 1,000 and server 1,500 give an offset of 500.
                mOffset = serverTime - currentClientTime;
            }

            @Override
            public final void onError(final Exception ex) {
                // mOffset stays null, so the next calculateTimestamp call asks again.
                mErrorLogger.logException(ErrorType.CS24, ex, "Error callback triggered while attempting to get server time " +
                        "from MShopService. Falling back to the client timestamp.");

            }
        };

        final EchoRequest request = new EchoRequest();
        request.setValue("getTime");
        final MShopCallback callBack = new ServerTimeOffsetCallback(this, callback);
        mShopService.echo(request, callBack);
    }

    /**
     * Returns the current server time by adding the known server offset to the current
     * system time. While no offset is known yet, the client time is returned and the
     * offset is requested again.
     *
     * @return Current server time in seconds
     */
    public final long calculateTimestamp() {
        final long currentClientTimestamp = System.currentTimeMillis();
        final long currentServerTimestamp;
        if (mOffset == null) {
            // Each call made while the offset is unknown sends another echo request.
            getOffset(currentClientTimestamp);
            currentServerTimestamp = currentClientTimestamp;
        } else {
            currentServerTimestamp = currentClientTimestamp + mOffset;
        }
        // Integer division truncates. Example: 12,999 ms gives 12 seconds.
        return currentServerTimestamp/1000;
    }
}
