package com.amazon.shoptv.ui.dp;

import amazon.widget.MediaController;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.service.PiPVideoService;
import javax.inject.Inject;

public class DetailVideoActivity extends Activity {
    @Inject
    ErrorLogger mErrorLogger;
    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;
    @Inject
    PiPVideoService mPiPVideoService;
    ProgressBar mSpinnerView;
    VideoView mVideoView;
    private String mVideoUrl;
    /** Where the next opened video starts, in milliseconds. */
    private static int sSeekPosition;
    /** Told the position reached when the shown video closes; may be null. */
    private static DetailVideoActivityListener sListener;

    /**
     * isSoftline tells whether the product is apparel; this full-screen player shows both kinds
     * alike.
     */
    public static void show(Context context, String videoUrl, DetailVideoActivityListener listener, boolean isSoftline) {
        sListener = listener;
        Intent intent = new Intent(context, DetailVideoActivity.class);
        intent.putExtra("com.amazon.shoptv.video.url", videoUrl);
        context.startActivity(intent);
    }

    public static void setSeekPosition(int position) {
        sSeekPosition = position;
    }

    @Override
    protected void onDestroy() {
        if (sListener != null) {
            sListener.videoDestroyed(mVideoView != null ? mVideoView.getCurrentPosition() : 0);
            sListener = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dp_video);

        mVideoUrl = getIntent().getStringExtra("com.amazon.shoptv.video.url");

        // The activity needs a non-empty URL in the "com.amazon.shoptv.video.url" extra; without
        // one, creation fails rather than showing a blank player.
        if(mVideoUrl == null || mVideoUrl.isEmpty()) {
            throw new IllegalArgumentException("Invalid video url");
        }

        // find the views
        mVideoView = (VideoView) findViewById(R.id.dp_full_screen_video_view);
        mSpinnerView = (ProgressBar) findViewById(R.id.dp_full_screen_video_spinner);

        // Attaching a controller lets the user pause and seek; playback itself still waits for the
        // prepared callback below.
        mVideoView.setMediaController(new MediaController(this));

        // hide the spinner and start playback once the video is ready
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public final void onPrepared(MediaPlayer mp) {
                // The spinner stays visible from launch until the media is prepared, so the user
                // sees progress while it buffers.
                mSpinnerView.setVisibility(View.GONE);
                mVideoView.seekTo(sSeekPosition);
                mVideoView.start();
            }
        });

        // trigger the video playback for the video at mVideoUrl
        mVideoView.setVideoURI(Uri.parse(mVideoUrl));
    }

}
