/*
 * Shows either a video in a TextureView through a MediaPlayer or an image loaded with Picasso,
 * chosen by the arguments given to newInstance. For video, a new player is created, given its data
 * source and prepared asynchronously. When preparation finishes, the frame is fitted to the view
 * and start() runs. start() defers itself through mStartWhenPrepared until the surface exists and
 * the video size is known, and onSurfaceTextureAvailable retries it. The fragment is its own
 * MediaPlayerControl, so the MediaController drives playback through the guarded methods below.
 * dismissViews tears everything down on pause, view destruction, destruction and dismiss.
 */
package com.amazon.shoptv.ui.dp.fragments;

import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;

import com.amazon.shoptv.R;
import com.amazon.shoptv.dagger2.ActivityDaggerComponent;
import com.amazon.shoptv.model.Product;
import com.amazon.shoptv.platform.errorhandling.InternalErrorType;
import com.amazon.shoptv.platform.metrics.LatencyMetric;
import com.amazon.shoptv.platform.metrics.LatencyMetricType;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.util.ViewUtils;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class MediaDisplayFragment extends DetailFragmentBase implements TextureView.SurfaceTextureListener, MediaController.MediaPlayerControl, DismissableFragment {

    /**
     * dismiss looks this tag up to check that the fragment is still registered.
     */
    public static final String TAG = MediaDisplayFragment.class.getCanonicalName();
    private TextureView mTextureView;
    private String mVideoUrl;
    private String mImageUrl;
    private boolean isVideo;
    private MediaPlayer mMediaPlayer;
    /**
     * Set only by the completion listener; once true, playVideoOnFocus and onPrepared do nothing.
     */
    private boolean mVideoCompleted = false;
    private int mCurrentBufferPercentage;
    private boolean mIsPrepared = false;
    /**
     * Set when start() is called before playback can begin, so that onSurfaceTextureAvailable
     * calls start() again.
     */
    private boolean mStartWhenPrepared;
    private MediaController mMediaController;
    private int mSeekWhenPrepared; // recording the seek position while preparing
    private ImageView mImageView;
    /**
     * Both values are passed to ViewUtils.fadeInView for the image and the video.
     */
    private final int mFadeDuration = 1000;
    private final int mStartDelay = 200;
    private LatencyMetric mLatencyMetric;
    private Surface mSurface;
    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;

    /**
     * A single "url" key carries either kind of media, and "isVideo" decides which field onCreate
     * stores it in.
     */
    public static MediaDisplayFragment newInstance(String url, boolean video) {
        final MediaDisplayFragment mediaDisplayFragment = new MediaDisplayFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("isVideo", video);
        mediaDisplayFragment.setArguments(bundle);
        return mediaDisplayFragment;
    }

    @Override
    public void injectFragment(ActivityDaggerComponent daggerComponent) {
        daggerComponent.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both URLs stay null, and onCreateView takes the image branch.
        if (getArguments() != null) {
            isVideo = getArguments().getBoolean("isVideo");
            if (isVideo) {
                mVideoUrl = getArguments().getString("url");
            } else {
                mImageUrl = getArguments().getString("url");
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.media_display, container, false);
        // Only one of the two views is made visible, based on which URL onCreate filled in.
        if (mVideoUrl != null) {
            mTextureView = (TextureView) view.findViewById(R.id.expanded_review_video);
            mTextureView.setVisibility(View.VISIBLE);
            playVideoOnFocus();
        } else {
            mImageView = (ImageView) view.findViewById(R.id.expanded_review_image);
            mImageView.setVisibility(View.VISIBLE);
            showImage();
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // dismissViews null-checks and nulls each resource, so running it again after onPause or
        // onDestroyView does nothing more.
        dismissViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissViews();
    }

    public void showImage() {
        // The image is loaded asynchronously into the view while the fade-in starts.
        Picasso.with(mImageView.getContext())
                .load(mImageUrl)
                .into(mImageView);
        ViewUtils.fadeInView(mImageView, mFadeDuration, mStartDelay);
    }

    private void initializeVideo(String videoUrl) {
        try {
            // A failure here is logged as IE19 and is not rethrown, so playVideoOnFocus still goes
            // on to prepareVideo.
            mMediaPlayer.setDataSource(videoUrl);
        } catch (Exception ex) {
            mErrorLogger.logError(new com.amazon.shoptv.platform.errorhandling.InternalError(InternalErrorType.IE19, ex));
        }
    }

    /**
     * The order is fresh player and controller, data source, asynchronous prepare, then focus and
     * fade-in. Skipped once playback has completed.
     */
    public void playVideoOnFocus() {
        if (!mVideoCompleted) {
            onCardReselected();
            initializeVideo(mVideoUrl);
            prepareVideo();
            mTextureView.requestFocus();
            ViewUtils.fadeInView(mTextureView, mFadeDuration, mStartDelay);
        }
    }

    private void onCardReselected() {
        // Each call replaces the controller and player, so they must be released by dismissViews
        // before the references are dropped.
        mMediaController = new MediaController(getActivity());
        mMediaController.setAlpha(0.35f);
        mMediaPlayer = new MediaPlayer();
        mTextureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMediaController != null) {
                    mMediaController.show();
                }
            }
        });
        mTextureView.setSurfaceTextureListener(this);
        mCurrentBufferPercentage = 0;

        // A listener set after the surface already exists does not get the available callback, so
        // it is replayed by hand. The old Surface is released and a new one is bound to the fresh
        // player.
        if (mTextureView.isAvailable()) {
            onSurfaceTextureDestroyed(mTextureView.getSurfaceTexture());
            onSurfaceTextureAvailable(mTextureView.getSurfaceTexture(), mTextureView.getWidth(), mTextureView.getHeight());
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // The Surface is kept so onSurfaceTextureDestroyed and dismissViews can release it.
        Surface s = new Surface(surfaceTexture);
        mSurface = s;
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(s);
        }
        if (mStartWhenPrepared) {
            start();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        //No impl
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        // Returning true lets TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        //No impl
    }

    // Scales and centres the video inside the TextureView while keeping its aspect ratio
    private void adjustAspectRatio(int videoWidth, int videoHeight) {
        if (mTextureView != null) {
            int viewWidth = mTextureView.getWidth();
            int viewHeight = mTextureView.getHeight();
            // Example: a 1920x1080 view and a 640x480 video give a ratio of 0.75. Since 1080 is
            // not greater than 1920*0.75=1440, the height is kept at 1080 and the width becomes
            // 1440. That gives xoff 240, yoff 0 and scales of 0.75 by 1.0.
            double aspectRatio = (double) videoHeight / videoWidth;

            int newWidth, newHeight;
            if (viewHeight > (int) (viewWidth * aspectRatio)) {
                // limited by narrow width; restrict height
                newWidth = viewWidth;
                newHeight = (int) (viewWidth * aspectRatio);
            } else {
                // limited by short height; restrict width
                newHeight = viewHeight;
                newWidth = (int) (viewHeight / aspectRatio);
            }
            int xoff = (viewWidth - newWidth) / 2;
            int yoff = (viewHeight - newHeight) / 2;

            Matrix txform = new Matrix();
            mTextureView.getTransform(txform);
            // A TextureView stretches its content to fill the view, so shrinking one axis and then
            // shifting it restores the video's shape.
            txform.setScale((float) newWidth / viewWidth, (float) newHeight / viewHeight);
            txform.postTranslate(xoff, yoff);
            mTextureView.setTransform(txform);
        }
    }

    @Override
    public void onPause() {
        // Playback is torn down before the superclass pause, so the player does not keep running
        // while the fragment is paused.
        dismissViews();
        super.onPause();
    }

    /**
     * prepareAsync() returns at once and onPrepared runs when the source is ready. A failure to
     * begin preparing is only printed, and setup continues.
     */
    private void prepareVideo() {
        try {
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mMediaController.setMediaPlayer(this);
        mLatencyMetric = mMobileAnalyticsMetricsLogger
                .logLatencyMetricStart(LatencyMetricType.CUSTOMER_REVIEW_VIDEO_LOAD);

        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {

                // A completed video is not restarted if a prepare callback arrives late.
                if (!mVideoCompleted) {
                    mp.setVolume(1, 1);
                    adjustAspectRatio(mp.getVideoWidth(), mp.getVideoHeight());
                    mIsPrepared = true;
                    mMediaController.setAnchorView(mTextureView);
                    mMediaController.setEnabled(true);
                    start();
                    mVideoCompleted = false;
                }
            }
        });
        // Only the three transport keys go to the controller; returning false for the rest leaves
        // normal focus movement to the view.
        mTextureView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {

                switch (keyCode) {
                    // pass rewind, fast forward and play/pause keys on the textureView
                    // to the media controller
                    case KeyEvent.KEYCODE_MEDIA_REWIND:
                    case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                    case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                        return setTextureViewKeyEvent(event);
                    default:
                        break;
                }
                return false;
            }
        });

        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                // Marks the video as finished, so later focus does not replay it.
                mVideoCompleted = true;
            }
        });

        mMediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                // getBufferPercentage reports this value to the controller's progress bar.
                mCurrentBufferPercentage = percent;
            }
        });

    }

    private boolean setTextureViewKeyEvent(KeyEvent event) {

        // The controller is shown first, so the user sees the effect of the key it then handles.
        mMediaController.show();
        return mMediaController.dispatchKeyEvent(event);

    }

    @Override
    protected void onProductChanged(Product product) {
    }

    @Override
    public void dismiss() {
        // Tear-down and removal happen only while the fragment is still registered under TAG.
        if(getFragmentManager()!=null && getFragmentManager().findFragmentByTag(TAG)!=null) {
            dismissViews();
            FragmentTransaction mediaDisplayTransaction = getFragmentManager().beginTransaction();
            mediaDisplayTransaction.remove(this);
            mediaDisplayTransaction.commitAllowingStateLoss();
        }


    }

    /**
     * Releases every media resource; the order is stop, reset, release, then the surface and the
     * controller.
     */
    private void dismissViews() {
        if (mImageView != null) {
            mImageView.setImageDrawable(null);
        }
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.stop();
            } catch (IllegalStateException e) {
                // stop() is not valid before preparation completes or after a player error
            }
            // reset and release run even when stop threw, so the native player is freed either
            // way.
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mTextureView != null) {
            mTextureView.setVisibility(View.GONE);
            // The Surface wrapper is released before the view reference is dropped.
            onSurfaceTextureDestroyed(mTextureView.getSurfaceTexture());
            mTextureView = null;
        }
        if (mMediaController != null) {
            mMediaController.hide();
            mMediaController = null;
        }
        if (mVideoUrl != null) {
            mVideoUrl = null;
        }
    }

    @Override
    public void start() {
        // Video width and height stay 0 until the player knows them, so playback waits for real
        // dimensions. Because mMediaPlayer is nulled in dismissViews together with mTextureView,
        // the first check stops evaluation before mTextureView is used.
        if (mMediaPlayer != null && mIsPrepared && mTextureView.isAvailable()
                && mMediaPlayer.getVideoHeight() != 0 && mMediaPlayer.getVideoWidth() != 0) {
            // The load latency metric ends at the first real start, which measures the time from
            // prepareVideo to playback.
            mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(mLatencyMetric);
            mMediaPlayer.start();
            mMediaController.show();
            mStartWhenPrepared = false;
        } else {
            // Deferred: onSurfaceTextureAvailable calls start() again while this flag is set.
            mStartWhenPrepared = true;
        }
    }

    @Override
    public void pause() {
        if (mMediaPlayer != null && mIsPrepared) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            }
        }
        // Clearing the flag stops a pending start from firing after the user has paused.
        mStartWhenPrepared = false;
    }

    @Override
    public int getDuration() {
        if (mMediaPlayer != null && mIsPrepared) {
            return mMediaPlayer.getDuration();
        }

        // -1 tells the controller the duration is unknown before preparation.
        return -1;
    }

    @Override
    public int getCurrentPosition() {
        if (mMediaPlayer != null && mIsPrepared) {
            return mMediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public void seekTo(int msec) {
        if (mMediaPlayer != null && mIsPrepared) {
            mMediaPlayer.seekTo(msec);

        } else {
            mSeekWhenPrepared = msec;
        }
    }

    @Override
    public boolean isPlaying() {
        if (mMediaPlayer != null && mIsPrepared) {
            return mMediaPlayer.isPlaying();
        }
        return false;
    }

    @Override
    public int getBufferPercentage() {
        // mCurrentBufferPercentage is reset to 0 in onCardReselected and updated by the buffering
        // listener.
        if (mMediaPlayer != null) {
            return mCurrentBufferPercentage;
        }
        return 0;
    }

    @Override
    public boolean canPause() {
        // Returning true from these three keeps the pause, rewind and fast-forward buttons
        // enabled.
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        // 0 reports no specific audio session.
        return 0;
    }
}
