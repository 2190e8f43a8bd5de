/*
 * A card view that inflates the single-media review layout into itself and keeps references to its
 * image, play button, thumbnail container and video image. updateView switches the card between a
 * plain image and a video thumbnail with a play button. It then loads the URL with Picasso, fitted
 * and center-cropped into whichever image view is showing.
 */
package com.amazon.shoptv.ui.dp.fragments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.amazon.shoptv.R;
import com.squareup.picasso.Picasso;

public class DetailReviewMediaSingleView extends RelativeLayout {

    private Context mContext;
    private ImageView mImageView;
    private ImageView mPlayButton;
    private FrameLayout mThumbnailContainer;
    private ImageView mVideoImageView;

    /**
     * All three constructors call initialize, so the child views are found whichever constructor
     * the framework or a caller uses.
     */
    public DetailReviewMediaSingleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    private void initialize(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_single_media_review, this);
        mImageView = (ImageView) findViewById(R.id.image_view);
        mThumbnailContainer = (FrameLayout) findViewById(R.id.video_thumbnail_container);
        mPlayButton = (ImageView) findViewById(R.id.play_button);
        mVideoImageView = (ImageView) findViewById(R.id.image_view_video);
        mContext = context;
    }

    public DetailReviewMediaSingleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public DetailReviewMediaSingleView(Context context) {
        super(context);
        initialize(context);
    }

    /**
     * With hasVideo false, the thumbnail container and play button are hidden and the image goes
     * into mImageView. With it true, the reverse happens and the image goes into mVideoImageView.
     */
    public void updateView(String imageUrl, boolean hasVideo) {
        if (!hasVideo) {
            mThumbnailContainer.setVisibility(GONE);
            mPlayButton.setVisibility(GONE);
            mImageView.setVisibility(VISIBLE);
            Picasso.with(mContext).load(imageUrl).fit().centerCrop().into(mImageView);
        } else {
            mThumbnailContainer.setVisibility(VISIBLE);
            mPlayButton.setVisibility(VISIBLE);
            mImageView.setVisibility(GONE);
            // Moving the play button to the front of its parent keeps it drawn over the loaded
            // thumbnail.
            mPlayButton.bringToFront();
            Picasso.with(mContext).load(imageUrl).fit().centerCrop().into(mVideoImageView);
        }
    }
}
