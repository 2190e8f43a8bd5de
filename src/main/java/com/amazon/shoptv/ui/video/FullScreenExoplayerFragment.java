/*
 * Hosts a full-screen VideoView in a fragment and configures it from the argument bundle that
 * newInstance builds. Playback listeners, a metadata listener, a controller listener and an
 * overlay fragment can be set before the view exists. They are kept in fields and applied when
 * onCreateView initializes the view; the playback and metadata listeners are also applied at once
 * if the view already exists. onResume pauses the PiP service and resumes the video, and onPause
 * (when auto-pause is on) does the reverse. onDestroyView unbinds the view, stops the viewers
 * producer and unregisters the broadcast receiver that onCreateView registered. updateVideoView
 * swaps in another video without recreating the fragment.
 */
package com.amazon.shoptv.ui.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.transition.Fade;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.application.DaggerFragment;
import com.amazon.shoptv.dagger2.ActivityDaggerComponent;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.metrics.LatencyMetricType;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.service.PiPVideoService;
import com.amazon.shoptv.ui.amazonlive.BroadcastConcurrentViewersProducer;
import com.amazon.shoptv.util.ViewUtils;
import com.google.android.exoplayer2.metadata.MetadataRenderer;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FullScreenExoplayerFragment extends DaggerFragment {

    public static final String TAG = FullScreenExoplayerFragment.class.getCanonicalName();

    private String mVideoType;
    private VideoView mFullScreenVideoView;
    private FullScreenExoplayerFragmentListener mListener;
    private VideoMetricCustomizer mVideoDurationMetricCustomizer;
    /**
     * Whether the video view reports play progress; it is passed into the model at initialization
     * and can be changed later through setVideoNotifyProgress.
     */
    private boolean mNotifyProgress;
    /**
     * When true, onPause pauses this video and resumes the PiP service; when false, both keep
     * running while the fragment is paused.
     */
    private boolean mShouldAutoPause;

    @Inject
    MobileAnalyticsMetricsLogger mMobileLogger;

    @Inject
    NexusMetricsLogger mNexusMetricsLogger;

    @Inject
    PlatformInfo mPlatformInfo;

    @Inject
    PiPVideoService mPiPVideoService;

    /**
     * Kept so that listeners added before the view exists can be attached in
     * initializeVideoViewAndListeners; the list is emptied in onDestroyView.
     */
    private List<ExoplayerEventListener> mVideoPlaybackListeners = new ArrayList<>();
    private TextView mTitle;
    private TextView mSubtitle;
    /**
     * Added to the overlay container in onCreateView if it is not added yet, and replaced by
     * updateOverlayFragment.
     */
    private Fragment mOverlayFragment;
    private String mVideoUrl;
    private VideoPlaybackControllerListener mPlaybackControllerListener;
    private int mControllerType;
    private long mSeekPosition;
    private BroadcastConcurrentViewersProducer mBroadcastConcurrentViewersProducer;
    private String mFeatureGroup;
    private View mTitlesView;
    private MetadataRenderer.Output mMetadataListener;
    private String mSponsoredImageUrl;
    private Context mContext;
    private String mInaudibleTonesUrl;

    /**
     * Calls this fragment's own onResume directly when the mini detail page broadcast arrives,
     * which pauses PiP and resumes the video outside the normal lifecycle.
     */
    private BroadcastReceiver mBroadcastReceiverForMiniDetailPageResume = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onResume();
        }
    };


    /**
     * Convenience constructor that does not have an argument for content seeking.
     */
    public static FullScreenExoplayerFragment newInstance(String videoUrl, String videoType, int controllerType, VideoMetricCustomizer customizer) {
        // No seek, no inaudible tones URL, no feature group and no sponsored image; notifyProgress
        // is false and auto-pause is true.
        return newInstance(videoUrl, null, videoType, null, controllerType,
                customizer, 0, false, true, null);
    }

    /**
     * Convenience constructor that does not have an argument for content seeking.
     */
    public static FullScreenExoplayerFragment newInstance(String videoUrl, String inaudibleTonesUrl, String videoType,
                                                          String featureGroup, int controllerType, VideoMetricCustomizer customizer,
                                                          final boolean notifyProgress, boolean shouldAutoPause, String sponsoredImageUrl) {
        return newInstance(videoUrl, inaudibleTonesUrl, videoType, featureGroup, controllerType,
                customizer, 0, notifyProgress, shouldAutoPause, sponsoredImageUrl);
    }

    /**
     * Without a URL, onCreateView leaves the video view uninitialized; a video arrives only later,
     * through updateVideoView.
     */
    public static FullScreenExoplayerFragment newInstance(int controllerType, boolean shouldAutoPause) {
        return newInstance(null, null, null, null,
                controllerType, null, 0, false, shouldAutoPause, null);
    }

    /**
     * Every value goes into the argument bundle so it survives fragment recreation; onCreateView
     * reads each value back with the same literal key, including "indaudibleTonesUrl", so the keys
     * on both sides must stay identical.
     */
    public static FullScreenExoplayerFragment newInstance(String videoUrl, String inaudibleTonesUrl, String videoType, String featureGroup,
                                                          int controllerType, VideoMetricCustomizer customizer,
                                                          long seekPosition, boolean notifyProgress,
                                                          boolean shouldAutoPause, String sponsoredImageUrl) {
        FullScreenExoplayerFragment exoplayerFragment = new FullScreenExoplayerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("VIDEO_URL", videoUrl);
        bundle.putString("VIDEO_TYPE", videoType);
        bundle.putString("FEATURE_GROUP", featureGroup);
        bundle.putInt("CONTROLLER_TYPE", controllerType);
        // putSerializable takes a Serializable, so VideoMetricCustomizer must be one for this call
        // to compile.
        bundle.putSerializable("NEXUS_METRIC_CUSTOMIZER", customizer);
        bundle.putLong("videoStartTime", seekPosition);
        bundle.putBoolean("notifyProgress", notifyProgress);
        bundle.putBoolean("shouldAutoPause", shouldAutoPause);
        bundle.putString("sponsoredImageUrl", sponsoredImageUrl);
        bundle.putString("indaudibleTonesUrl", inaudibleTonesUrl);

        exoplayerFragment.setArguments(bundle);

        exoplayerFragment.setEnterTransition(new Fade());

        return exoplayerFragment;
    }

    @Override
    public void injectFragment(ActivityDaggerComponent daggerComponent) {
        daggerComponent.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Arguments are re-read each time the view is created, so fields that updateVideoView or
        // stopVideo changed return to the argument values when the view is rebuilt.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mVideoUrl = arguments.getString("VIDEO_URL");
            mInaudibleTonesUrl = arguments.getString("indaudibleTonesUrl");
            mVideoType = arguments.getString("VIDEO_TYPE");
            mFeatureGroup = arguments.getString("FEATURE_GROUP");
            // A missing controller type or start position falls back to 0.
            mControllerType = arguments.getInt("CONTROLLER_TYPE", 0);
            mVideoDurationMetricCustomizer = (VideoMetricCustomizer) arguments.getSerializable("NEXUS_METRIC_CUSTOMIZER");
            mSeekPosition = arguments.getLong("videoStartTime", 0);
            mNotifyProgress = arguments.getBoolean("notifyProgress");
            mShouldAutoPause = arguments.getBoolean("shouldAutoPause");
            mSponsoredImageUrl = arguments.getString("sponsoredImageUrl");
        }


        View view = inflater.inflate(R.layout.fragment_video_full_screen, container, false);
        mFullScreenVideoView = (VideoView) view.findViewById(R.id.full_screen_video_view);
        mTitle = (TextView) view.findViewById(R.id.video_title);
        mSubtitle = (TextView) view.findViewById(R.id.video_subtitle);
        mTitlesView = view.findViewById(R.id.full_screen_video_titles_container);

        // Only an overlay set before view creation and not yet added is committed here.
        // commitAllowingStateLoss lets the commit go through even after the state has been saved.
        if (mOverlayFragment != null && !mOverlayFragment.isAdded()) {
            getFragmentManager().beginTransaction().add(R.id.full_screen_video_overlay_fragment_container, mOverlayFragment).commitAllowingStateLoss();
        }
        // Uses the container's context, so this fragment must be placed in a container; the same
        // context is used for unregistering in onDestroyView.
        mContext = container.getContext();
        mContext.registerReceiver(mBroadcastReceiverForMiniDetailPageResume, new IntentFilter("com.amazon.shoptv.ui.minidetailpage.MiniDetailPageActivity.onresume"));

        // With no URL, no model is built and no stored listeners or controller listener are
        // applied at this point.
        if (mVideoUrl == null) {
            return view;
        }

        initializeVideoViewAndListeners();

        return view;
    }

    private void setControllerVisibilityListener() {
        mFullScreenVideoView.setControllerVisibilityListener(mPlaybackControllerListener);
    }

    public void setOverlayFragment(Fragment fragment) {
        mOverlayFragment = fragment;
    }

    private void initializeVideoViewAndListeners() {
        // The full-screen model disables the play button and enables the loading spinner; the
        // start position comes from the "videoStartTime" argument.
        mFullScreenVideoView.initialize(VideoView.VideoViewModel.builder()
                .videoUrl(mVideoUrl)
                .inaudibleTonesUrl(mInaudibleTonesUrl)
                .seekPosition(mSeekPosition)
                .controllerType(mControllerType)
                .enablePlayButton(false)
                .enableLoadingSpinner(true)
                .videoDurationMetricCustomizer(mVideoDurationMetricCustomizer)
                .videoMode("full")
                .notifyVideoPlayProgress(mNotifyProgress)
                .videoType(mVideoType)
                .featureGroup(mFeatureGroup)
                .sponsoredImageUrl(mSponsoredImageUrl)
                .build());

        for (ExoplayerEventListener videoPlaybackListener : mVideoPlaybackListeners) {
            mFullScreenVideoView.addListener(videoPlaybackListener);
        }

        if (mMetadataListener != null) {
            mFullScreenVideoView.setMetadataListener(mMetadataListener);
        }

        // The controller listener is read only here, so setVideoPlaybackControllerListener must be
        // called before the view is created to take effect.
        setControllerVisibilityListener();
    }

    /**
     * Returns false when no view exists; otherwise it returns whatever the video view reports for
     * the key.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return mFullScreenVideoView != null && mFullScreenVideoView.onKeyDown(keyCode, event);
    }

    public void setVideoPlaybackControllerListener(VideoPlaybackControllerListener mPlaybackControllerListener) {
        this.mPlaybackControllerListener = mPlaybackControllerListener;
    }

    @Override
    public void onPause() {
        // The video is paused and PiP resumed before super.onPause, so playback hands over before
        // the fragment leaves the resumed state.
        if (mShouldAutoPause) {
            mFullScreenVideoView.pause();
            mPiPVideoService.resume();
        }
        super.onPause();

        if (mBroadcastConcurrentViewersProducer != null) {
            mBroadcastConcurrentViewersProducer.setPause(true);
        }
    }

    @Override
    public void onResume() {
        // PiP is always paused first, whether or not auto-pause is on, so the two players do not
        // play at the same time.
        mPiPVideoService.pause();
        mFullScreenVideoView.resume(LatencyMetricType.FULL_SCREEN_VIDEO_LOAD);
        super.onResume();

        if (mBroadcastConcurrentViewersProducer != null) {
            mBroadcastConcurrentViewersProducer.setPause(false);
        }
    }

    @Override
    public void onDestroyView() {
        // Stored playback listeners are dropped here, so a caller must add them again if the view
        // is created anew.
        mVideoPlaybackListeners.clear();
        mFullScreenVideoView.unbind();

        if (mBroadcastConcurrentViewersProducer != null) {
            mBroadcastConcurrentViewersProducer.stop();
        }

        if (mListener != null) {
            mListener.onFullScreenFragmentDestroyed();
        }

        // removeMetadataListener also clears the field, so a later view does not get the old
        // listener back.
        if (mMetadataListener != null) {
            removeMetadataListener(mMetadataListener);
        }

        // Pairs with the registration in onCreateView, once per created view.
        mContext.unregisterReceiver(mBroadcastReceiverForMiniDetailPageResume);

        super.onDestroyView();
    }

    public void setListener(FullScreenExoplayerFragmentListener listener) {
        mListener = listener;
    }

    /**
     * The list keeps duplicates, so adding the same listener twice stores it twice and passes it
     * to the view twice.
     */
    public void addVideoPlaybackListener(ExoplayerEventListener listener) {
        mVideoPlaybackListeners.add(listener);
        if (mFullScreenVideoView != null) {
            mFullScreenVideoView.addListener(listener);
        }
    }

    /**
     * Sets the listener for extracted metadata from Full Screen videos.
     */
    public void setMetadataListener(MetadataRenderer.Output metadataListener) {
        // Stored as well as applied, so a view created later still gets this listener in
        // initializeVideoViewAndListeners.
        mMetadataListener = metadataListener;
        if (mFullScreenVideoView != null) {
            mFullScreenVideoView.setMetadataListener(metadataListener);
        }
    }

    /**
     * Removes metadata listener from Full Screen videos
     */
    public void removeMetadataListener(MetadataRenderer.Output metadataListener) {
        mMetadataListener = null;
        if (mFullScreenVideoView != null) {
            mFullScreenVideoView.removeMetadataListener(metadataListener);
        }

    }

    /**
     * Fades the video to black, and calls a given end action.
     *
     * @param endAction the end action to call once the fade is/should be complete.
     */
    public void fadeToBlackWithEndAction(Runnable endAction) {
        // getView() must be non-null, so this works only while the view exists. The overlay starts
        // fully transparent and animates to opaque over the resource duration, and endAction runs
        // when the animation ends.
        View fadeToBlackOverlay = getView().findViewById(R.id.black_overlay);
        fadeToBlackOverlay.setAlpha(0.0f);
        fadeToBlackOverlay.setVisibility(View.VISIBLE);
        fadeToBlackOverlay.animate().setDuration(getResources().getInteger(R.integer.full_screen_exoplayer_overlay_blackout_anim_duration_ms)).alpha(1.0f).withEndAction(endAction).start();
    }

    /**
     * Removes the fade to black on the video and restarts the video
     */
    public void removeFadeToBlackAndRestartVideo() {
        View fadeToBlackOverlay = getView().findViewById(R.id.black_overlay);
        // The overlay is forced to opaque first, so the fade starts from black even if it was not
        // black before. It stays VISIBLE at alpha 0 afterwards, and playback starts only when the
        // fade ends.
        fadeToBlackOverlay.setAlpha(1.0f);
        fadeToBlackOverlay.setVisibility(View.VISIBLE);
        fadeToBlackOverlay.animate().setDuration(getResources().getInteger(R.integer.full_screen_exoplayer_overlay_blackout_anim_duration_ms)).alpha(0.0f).withEndAction(() -> {
            mFullScreenVideoView.play(LatencyMetricType.FULL_SCREEN_VIDEO_LOAD);
        }).start();
    }

    public void showController() {
        mFullScreenVideoView.showOrHideController(true);
    }

    public void hideController() {
        mFullScreenVideoView.showOrHideController(false);
    }

    public void setVideoNotifyProgress(boolean notifyProgress) {
        mNotifyProgress = notifyProgress;
        // Needs the video view to exist, since the value is pushed to it at once as well as
        // stored.
        mFullScreenVideoView.setNotifyVideoPlayProgress(mNotifyProgress);
    }

    public void updateVideoView(String videoType, String videoUrl, String imageUrl, String featureGroup, Drawable thumbnailDrawable, VideoMetricCustomizer videoMetricEventCustomizer) {
        // A null URL is ignored. So is one equal to the URL currently loaded.
        if (videoUrl != null && !videoUrl.equals(mVideoUrl)) {
            mVideoUrl = videoUrl;
            // Unlike initializeVideoViewAndListeners, this model sets no inaudible tones URL,
            // controller type, notify-progress flag or sponsored image, and it turns the spinner
            // off. The video starts from position 0 and plays at once instead of waiting for
            // onResume.
            mFullScreenVideoView.initialize(VideoView.VideoViewModel.builder()
                    .imageUrl(imageUrl)
                    .videoUrl(videoUrl)
                    .seekPosition(0)
                    .enablePlayButton(false)
                    .enableLoadingSpinner(false)
                    .videoDurationMetricCustomizer(videoMetricEventCustomizer)
                    .videoMode("full")
                    .videoType(videoType)
                    .imageDrawable(thumbnailDrawable)
                    .featureGroup(featureGroup)
                    .build());
            mFullScreenVideoView.play(LatencyMetricType.FULL_SCREEN_VIDEO_LOAD);
        }
    }

    public void stopVideo() {
        // A stopped URL is no longer loaded, so updateVideoView plays it again.
        mVideoUrl = null;
        mFullScreenVideoView.stop();
    }

    public void pauseVideo() {
        // Unlike onPause, this leaves the PiP service and the viewers producer as they are and
        // ignores the auto-pause flag.
        mFullScreenVideoView.pause();
        super.onPause();
    }

    public void resumeVideo() {
        // Unlike onResume, this does not pause the PiP service or resume the viewers producer.
        mFullScreenVideoView.resume(LatencyMetricType.FULL_SCREEN_VIDEO_LOAD);
        super.onResume();
    }

    public void updateVideoDescription(String title, String subtitle) {
        mTitle.setText(title);
        mSubtitle.setText(subtitle);
    }

    public void hideVideoDescription() {
        // The titles container is set to GONE rather than INVISIBLE, using the standard animation
        // duration resource; showVideoDescription reverses it.
        ViewUtils.hideView(mTitlesView, View.GONE, getResources().getInteger(R.integer.standard_view_animation_duration_ms), 0, false);
    }

    public void showVideoDescription() {
        ViewUtils.showView(mTitlesView, getResources().getInteger(R.integer.standard_view_animation_duration_ms), 0, false);
    }

    public void showBlackBottomGradient() {
        View bottomGradient = getView().findViewById(R.id.bottom_gradient);
        bottomGradient.setVisibility(View.VISIBLE);
    }

    public void hideBlackBottomGradient() {
        View bottomGradient = getView().findViewById(R.id.bottom_gradient);
        bottomGradient.setVisibility(View.GONE);
    }

    public void updateOverlayFragment(Fragment fragment) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        int animationDuration = getResources().getInteger(R.integer.standard_view_animation_duration_ms);
        // The current overlay must be non-null here, since its view is hidden before the new one
        // is shown.
        ViewUtils.hideView(mOverlayFragment.getView(), View.GONE, animationDuration, 0, false);

        // A transaction is committed only when the new fragment is not added yet; in both branches
        // the new fragment's view is shown with the same duration.
        if (!fragment.isAdded()) {
            transaction.add(R.id.full_screen_video_overlay_fragment_container, fragment).commitAllowingStateLoss();
            ViewUtils.showView(fragment.getView(), animationDuration, 0, false);
        } else {
            ViewUtils.showView(fragment.getView(), animationDuration, 0, false);
        }

        mOverlayFragment = fragment;
    }

    public void setVideoResize(int resizeMode) {
        // Only the FIT and FILL modes reach the view; any other resize mode is ignored without
        // notice.
        if (resizeMode == AspectRatioFrameLayout.RESIZE_MODE_FIT
                || resizeMode == AspectRatioFrameLayout.RESIZE_MODE_FILL) {
            mFullScreenVideoView.setResizeMode(resizeMode);
        }
    }

    public void setBroadcastConcurrentViewersProducer(BroadcastConcurrentViewersProducer producer) {
        mBroadcastConcurrentViewersProducer = producer;
        // Counts are routed to the video view, so the producer should be set only after the view
        // exists. It starts at once, is paused and resumed in onPause and onResume, and is stopped
        // in onDestroyView.
        producer.setListener((count) -> mFullScreenVideoView.setConcurrentViewersCountView(count));
        mBroadcastConcurrentViewersProducer.start();
    }
}
