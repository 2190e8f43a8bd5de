package com.amazon.shoptv.ui.dp;

import amazon.widget.MediaController;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.amazon.shoptv.R;

public class DetailVideoActivity extends Activity {
    ProgressBar mSpinnerView;
    VideoView mVideoView;
    private String mVideoUrl;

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
                mVideoView.start();
            }
        });

        // trigger the video playback for the video at mVideoUrl
        mVideoView.setVideoURI(Uri.parse(mVideoUrl));
    }

}
