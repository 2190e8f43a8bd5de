/*
 * Polls one broadcast on a background schedule and passes each fetched model to the activity,
 * which moderates the chat when the chat status is DISABLED, or MODERATED while the broadcast is
 * LIVE. The constructor injects the service and logger; start then creates a single-thread
 * scheduler that calls getBroadcast every period with one reused callback, and stop shuts it down.
 * The callback holds weak references to the activity, context and updater, counts consecutive
 * errors, and stops its updater on the third in a row.
 */
package com.amazon.shoptv.ui.amazonlive;

import android.app.Activity;
import android.util.Log;

import com.amazon.shoptv.dagger2.DaggerComponentUtil;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.util.CacheCheckedCallback;
import com.amazon.shoptv.tvshoppingservice.service.TVSSAmazonLiveService;
import com.amazon.shoptv.ui.amazonlive.models.AmazonLiveBroadcastModel;
import com.amazon.shoptv.ui.amazonlive.models.BroadcastState;
import com.amazon.shoptv.ui.amazonlive.models.ChatStatus;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Periodically fetches a broadcast so that its chat can be moderated when the chat status requires it.
 */
public class AmazonLiveChatUpdater {
    private static final String TAG = AmazonLiveChatUpdater.class.getCanonicalName();

    /**
     * Zero means the first fetch is requested immediately when start runs.
     */
    private static final Integer SCHEDULER_INITIAL_DELAY = 0;
    /**
     * Runs are spaced from the start of one run to the start of the next.
     */
    private static final Integer REFRESH_PERIOD_SECONDS = 6;

    /**
     * Used to make calls for the AmazonLive API.
     */
    @Inject
    TVSSAmazonLiveService mTvssAmazonLiveService;

    @Inject
    ErrorLogger mErrorLogger;

    private final Activity mContext;
    private final AmazonLiveActivity mAmazonLiveActivity;
    private ScheduledExecutorService mScheduler = null;
    private String mBroadcastId;
    private GetAmazonLiveBroadcastCallback mGetAmazonLiveBroadcastCallback;

    /**
     * Constructor.
     *
     * @param broadcastId        The id of the broadcast to poll.
     * @param context            The activity context.
     * @param amazonLiveActivity The activity that moderates the broadcast chat.
     */
    public AmazonLiveChatUpdater(final String broadcastId, final Activity context,
                                 final AmazonLiveActivity amazonLiveActivity) {
        // Must run before start, because the polling task reads mTvssAmazonLiveService and the
        // callback is built with mErrorLogger.
        DaggerComponentUtil.getApplicationComponent().inject(this);

        mBroadcastId = broadcastId;
        mContext = context;
        mAmazonLiveActivity = amazonLiveActivity;
    }

    /**
     * Start this schedules chat updater
     */
    public synchronized void start() {
        start(SCHEDULER_INITIAL_DELAY, REFRESH_PERIOD_SECONDS);
    }

    /**
     * A live scheduler is left untouched, so repeated calls never stack polling tasks; only after
     * stop nulls it does a new one start. The callback is kept across restarts, so its error count
     * carries over: after three errors stop polling, a restart stops again on the next error
     * (count 4).
     */
    protected synchronized void start(final int initialDelay, final int refreshPeriod) {
        if (StringUtils.isBlank(mBroadcastId)) {
            Log.d(TAG, "amazonlive chat updater has blank broadcastId");
            return;
        }
        if (mScheduler == null || mScheduler.isShutdown() || mScheduler.isTerminated()) {
            mScheduler = Executors.newSingleThreadScheduledExecutor();
            if (mGetAmazonLiveBroadcastCallback == null) {
                mGetAmazonLiveBroadcastCallback =
                        new GetAmazonLiveBroadcastCallback(mContext, mErrorLogger, mAmazonLiveActivity, this);
            }
            // If a run throws, scheduleAtFixedRate suppresses all later runs without shutting the
            // scheduler down.
            mScheduler.scheduleAtFixedRate(() -> {
                mTvssAmazonLiveService.getBroadcast(mBroadcastId, mGetAmazonLiveBroadcastCallback);
            }, initialDelay, refreshPeriod, TimeUnit.SECONDS);
        }
    }

    /**
     * Stops the amazon live chat updater
     */
    public synchronized void stop() {
        // shutdown cancels later periodic runs; nulling the field lets the next start build a new
        // scheduler, and a second stop does nothing.
        if (mScheduler != null) {
            mScheduler.shutdown();
            mScheduler = null;
            Log.v(TAG, "amazonlive chatUpdate shutdown");
        }
    }


    /**
     * Weak references keep this callback, held by the updater's task, from keeping the activity or
     * updater alive.
     */
    protected static class GetAmazonLiveBroadcastCallback implements CacheCheckedCallback<AmazonLiveBroadcastModel> {

        private final WeakReference<ErrorLogger> mErrorLogger;
        private final WeakReference<AmazonLiveActivity> mAmazonLiveActivity;
        private final WeakReference<AmazonLiveChatUpdater> mAmazonLiveChatUpdater;
        /**
         * Counts errors since the last success.
         */
        private int mErrorCount;
        private WeakReference<Activity> mContext;

        public GetAmazonLiveBroadcastCallback(final Activity context,
                                              final ErrorLogger errorLogger,
                                              final AmazonLiveActivity amazonLiveActivity,
                                              final AmazonLiveChatUpdater amazonLiveChatUpdater) {
            mContext = new WeakReference<>(context);
            mErrorLogger = new WeakReference<>(errorLogger);
            mAmazonLiveActivity = new WeakReference<>(amazonLiveActivity);
            mAmazonLiveChatUpdater = new WeakReference<>(amazonLiveChatUpdater);

            mErrorCount = 0;
        }

        @Override
        public void onSuccess(final AmazonLiveBroadcastModel amazonLiveBroadcastModel, boolean wasFromCache) {
            AmazonLiveActivity amazonLiveActivity = mAmazonLiveActivity.get();
            // Any success resets the count, so only consecutive failures lead to a stop.
            mErrorCount = 0;

            // A model without a chat status, or a collected activity or context, is dropped
            // without moderating.
            if (amazonLiveBroadcastModel != null
                    && amazonLiveBroadcastModel.getChatStatus() != null
                    && mContext != null && mContext.get() != null
                    && amazonLiveActivity != null) {
                if (ChatStatus.DISABLED.equals(amazonLiveBroadcastModel.getChatStatus())
                        || (ChatStatus.MODERATED.equals(amazonLiveBroadcastModel.getChatStatus())
                        && BroadcastState.LIVE.equals(amazonLiveBroadcastModel.getState()))) {
                    amazonLiveActivity.moderateBroadcastChat(amazonLiveBroadcastModel);
                }
            }
        }

        @Override
        public void onError(final Exception e) {
            mErrorCount += 1;
            // With errors, error, success, error, error, error, the count goes 1, 2, 0, 1, 2, 3
            // and polling stops on the last.
            if (mErrorCount >= 3 && mAmazonLiveChatUpdater.get() != null) {
                // Stop polling after three consecutive failures.
                mAmazonLiveChatUpdater.get().stop();
            }
        }

        /**
         * A cancel neither counts as an error nor resets the count.
         */
        @Override
        public void onCancel() {

        }
    }
}
