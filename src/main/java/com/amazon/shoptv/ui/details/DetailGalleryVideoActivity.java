/*
 * Plays a single video full screen from a URL passed in the launching intent, with a spinner shown
 * until playback is ready. Callers start it through show, which stores the URL under the private
 * extra key that onCreate reads back.
 */
package com.amazon.shoptv.ui.details;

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

public class DetailGalleryVideoActivity extends Activity {
    private static final String KEY_INTENT_VIDEO_URL = "com.amazon.shoptv.video.url";

    private String mVideoUrl;
    VideoView mVideoView;
    ProgressBar mSpinnerView;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_gallery_video);
        Intent intent = getIntent();
        mVideoUrl = intent.getStringExtra(KEY_INTENT_VIDEO_URL);
        // A missing or empty URL fails fast with IllegalArgumentException instead of opening a
        // player with nothing to load.
        if (mVideoUrl == null || mVideoUrl.isEmpty()) {
            throw new IllegalArgumentException("Invalid video url");
        }

        mVideoView = (VideoView)findViewById(R.id.detail_gallery_full_screen_video_view);
        mSpinnerView = (ProgressBar)findViewById(R.id.detail_gallery_full_screen_video_spinner);

        mVideoView.setMediaController(new MediaController(this));
        // The listener is in place before setVideoURI starts preparing the video; once prepared,
        // the spinner is hidden and playback starts.
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(final MediaPlayer mediaplayer) {
                mSpinnerView.setVisibility(View.GONE);
                mVideoView.start();
            }
        });
        mVideoView.setVideoURI(Uri.parse(mVideoUrl));
    }

    /**
     * Takes any Context; the URL is not checked here, so a bad one surfaces in onCreate.
     */
    public static void show(final Context context, final String videoUrl) {
        final Intent intent = new Intent(context, DetailGalleryVideoActivity.class);
        intent.putExtra(KEY_INTENT_VIDEO_URL, videoUrl);
        context.startActivity(intent);
    }
}
