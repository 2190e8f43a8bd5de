package com.amazon.shoptv.ui.dp.components.media;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.widget.MediaController;

import com.amazon.shoptv.R;
import com.amazon.shoptv.model.ProductVideo;

import java.io.IOException;

/**
 * <p>
 * {@link TextureView} that plays a product video and keeps its aspect ratio.
 * </p>
 */
public class DetailTextureVideoView extends TextureView implements TextureView.SurfaceTextureListener,
        MediaController.MediaPlayerControl {

    /** listens to video events */
    public interface VideoStateListener {
        /**
         * video is ready to play
         */
        void onVideoReady();

        /**
         * video has finished playing
         */
        void onVideoCompleted();
    }
    /**
     * player instance
     */
    private MediaPlayer mPlayer;

    /**
     * video to play in the media player
     */
    private ProductVideo mVideo;

    /**
     * video width/height
     */
    private int mVideoWidth = 0;
    /**
     * Both stay 0 until the player is prepared. While either is 0, onMeasure skips aspect fitting.
     */
    private int mVideoHeight = 0;

    /**
     * Keeps reference to the surface so not just create a new one each time it is needed.
     */
    private Surface mSurface = null;

    /**
     * Max measure size of video
     */
    private int mMaxWidth = Integer.MAX_VALUE;
    /**
     * Integer.MAX_VALUE means no cap. The XML attributes or the setters lower it.
     */
    private int mMaxHeight = Integer.MAX_VALUE;

    /** listens for video events */
    private VideoStateListener mStateListener;

    /** prepared listener */
    private MediaPlayer.OnPreparedListener mOnMediaPlayerPreparedListener = new MediaPlayer.OnPreparedListener() {

        // Runs once prepareAsync finishes. The layout request makes onMeasure run again with the
        // real video size, since under non-exact specs the view measured 0 until now.
        public final void onPrepared(MediaPlayer mp) {
            // Get the dimensions of the video
            mVideoWidth = mp.getVideoWidth();
            mVideoHeight = mp.getVideoHeight();

            //Trigger a new measurement of the dimensions (size and center point of the TextureView)
            requestLayout();
            invalidate();

            if (mStateListener != null) {
                //Triggers the listener that the video is ready to play
                mStateListener.onVideoReady();
            }
        }
    };

    /**
     * Listens for the video playback to complete
     */
    private MediaPlayer.OnCompletionListener mOnCompletionListener = new MediaPlayer.OnCompletionListener() {
        public final void onCompletion(MediaPlayer mp) {
            if (mStateListener != null) {
                mStateListener.onVideoCompleted();
            }
        }
    };

    /**
     * Constructor from code.
     *
     * @param context context to build from
     */
    public DetailTextureVideoView(Context context) {
        super(context);
        initialize(context, null);
    }

    /**
     * Default constructor from XML
     *
     * @param context context to build from
     * @param attrs   attributes passed from XML
     */
    public DetailTextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    /**
     * Constructor from XML
     *
     * @param context  context to build from
     * @param attrs    attributes passed from XML
     * @param defStyle logical style to build from
     */
    public DetailTextureVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    /**
     * Setter for the max width.
     *
     * @param maxWidth max width for measurement
     */
    public void setMaxWidth(int maxWidth) {
        mMaxWidth = maxWidth;
    }

    public void setMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;
    }
    public VideoStateListener getVideoStateListener() {
        return mStateListener;
    }

    public void setVideoStateListener(VideoStateListener stateListener) {
        mStateListener = stateListener;
    }

    public ProductVideo getVideo() {
        return mVideo;
    }

    /**
     * Sets the video to play in the player and starts preparing it.
     *
     * @param video video to play
     * @throws java.io.IOException                           from MediaPlayer if anything fails
     * @throws java.lang.IllegalStateException from media player if it fails
     */
    public void setVideo(ProductVideo video) throws IllegalStateException, IOException {
        // mVideo is stored even when null. The old player is torn down first so only one player
        // ever holds the surface.
        mVideo = video;
        destroySelf();
        if (video != null) {
            // set up media player
            mPlayer = new MediaPlayer();
            mPlayer.setOnPreparedListener(mOnMediaPlayerPreparedListener);
            mPlayer.setOnCompletionListener(mOnCompletionListener);
            // The surface may not exist yet. In that case onSurfaceTextureAvailable attaches it
            // later.
            if (mSurface != null) {
                mPlayer.setSurface(mSurface);
            }
            mPlayer.setDataSource(video.getUrl());
            // Preparation is asynchronous, so sizing and onVideoReady happen in the prepared
            // callback, not here.
            mPlayer.prepareAsync();
        }
    }

    /**
     * Initializes the class (mainly deals with styling).
     *
     * @param context context with resources
     * @param attrs   attributes passed from XML (or NULL if from code)
     */
    private void initialize(Context context, AttributeSet attrs) {

        // pull out attrs
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.DetailTextureVideoView);
        // Indexes follow the attribute order in the styleable. Without the attributes both limits
        // stay unbounded.
        mMaxWidth = arr.getDimensionPixelSize(0, Integer.MAX_VALUE);
        mMaxHeight = arr.getDimensionPixelSize(1, Integer.MAX_VALUE);
        arr.recycle();

        // Surface events arrive here so a player can be attached once the texture exists.
        setSurfaceTextureListener(this);
    }

    /**
     * Stops, releases and nulls out the media player.
     */
    private void destroySelf() {
        // Nulling the field makes isPlaying report false and lets setVideo create a fresh player.
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        /*
         * Check with the max dimensions of the video and the constraints set by the layout params to maintain the
         * aspect ration of the video.
         */
        int width = getResolvedSize(mVideoWidth, mMaxWidth, widthMeasureSpec);
        // Example: a 1920x1080 video with EXACTLY 1000x1000 gives width and height 1000. The first
        // branch then yields adjustedHeight = 1080 * 1000 / 1920 = 562, so the view measures
        // 1000x562.
        int height = getResolvedSize(mVideoHeight, mMaxHeight, heightMeasureSpec);
        int adjustedWidth = width;
        int adjustedHeight = height;
        if (mVideoWidth > 0 && mVideoHeight > 0) {
            // resize to fit aspect ratio by drawing it in a rect of the max width and height passed in the layout params
            if (mVideoWidth * height > mVideoHeight * width) {
                adjustedHeight = mVideoHeight * width / mVideoWidth;
            } else if (mVideoWidth * height < mVideoHeight * width) {
                adjustedWidth = mVideoWidth * height / mVideoHeight;
            }

            // checks if it is bigger than the resolved size and scales it again
            if (adjustedWidth > width || adjustedHeight > height) {
                float ratioWidth = (float) adjustedWidth / width;
                float ratioHeight = (float) adjustedHeight / height;
                float ratio = Math.min(ratioWidth, ratioHeight);
                // Compound assignment truncates the float product back to int.
                adjustedWidth *= ratio;
                adjustedHeight *= ratio;
            }
        }

        // set the content size
        setMeasuredDimension(adjustedWidth, adjustedHeight);
    }

    private static int getResolvedSize(int contentSize, int maxSize, int measureSpec) {
        int result = contentSize;
        // Before the video is prepared contentSize is 0, so only EXACTLY gives a nonzero size.
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize =  MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureSpec.AT_MOST:
                // AT_MOST never exceeds the parent's limit, the video size or the max size.
                result = Math.min(specSize, Math.min(contentSize, maxSize));
                break;
            case MeasureSpec.UNSPECIFIED:
                result = Math.min(contentSize, maxSize);
                break;
        }
        return result;
    }

    @Override
    public void start() {
        if (mPlayer != null) {
            mPlayer.start();
        }
    }

    @Override
    public void pause() {
        if (mPlayer != null) {
            mPlayer.pause();
        }
    }

    @Override
    public int getDuration() {
        return mPlayer == null ? 0 : mPlayer.getDuration();
    }

    @Override
    public int getCurrentPosition() {
        return mPlayer == null ? 0 : mPlayer.getCurrentPosition();
    }

    @Override
    public int getAudioSessionId() {
        return mPlayer.getAudioSessionId();
    }

    @Override
    public void seekTo(int pos) {
        mPlayer.seekTo(pos);
    }

    @Override
    public boolean isPlaying() {
        // Reports false when no video is set or the surface has been destroyed.
        return mPlayer == null ? false : mPlayer.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        // Buffering progress is not tracked, so a controller always sees 0.
        return 0;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        // Both return false, so a MediaController disables its rewind and fast-forward controls.
        return false;
    }

    @Override
    public boolean canSeekForward() {
        return false;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // The surface is kept so a player created later in setVideo can reuse it.
        mSurface = new Surface(surfaceTexture);
        if (mPlayer != null) {
            mPlayer.setSurface(mSurface);
        }

    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // The player is released because it can no longer render. Returning true lets the
        // TextureView release the SurfaceTexture itself.
        destroySelf();
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }

    /**
     * Mutes the player.
     */
    public final void mute() {
        if (mPlayer != null) {
            mPlayer.setVolume(0, 0);
        }
    }

}
