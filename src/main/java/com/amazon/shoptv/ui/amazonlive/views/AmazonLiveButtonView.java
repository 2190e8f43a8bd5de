/*
 * Shows one image button as a focusable leanback card with a transparent background. The
 * constructor inflates either a follow-button layout or a plain button layout, and both fill
 * mImageView. bind sets the image and records the button type, setCardDimensions sizes the card,
 * and unbind clears the activated state. The selected and activated overrides copy each state
 * change onto the inner image view, so state-based drawables follow the card.
 */
package com.amazon.shoptv.ui.amazonlive.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v17.leanback.widget.BaseCardView;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.ui.amazonlive.AmazonLiveButton;
import com.amazon.shoptv.ui.amazonlive.AmazonLiveFollowRepository;

import lombok.Getter;

/**
 * Button view.
 */
public class AmazonLiveButtonView extends BaseCardView {
  private int mCardWidth;
  private int mCardHeight;
  @Getter
  private AmazonLiveButton.ButtonType mButtonType;
  private ImageView mImageView;

  public AmazonLiveButtonView(Context context, AmazonLiveFollowRepository followRepository) {
    super(context);
    // The follow layout is used only when following is enabled and the repository holds no view
    // yet. Registering this view means later views built with the same repository get the plain
    // layout while this one stays registered.
    if (followRepository.isFollowEnabled() && followRepository.getAmazonLiveButtonView() == null) {
      LayoutInflater.from(context).inflate(R.layout.view_amazon_live_follow_button, this);
      mImageView = (ImageView) findViewById(R.id.amazon_live_button_follow_image);
      followRepository.setAmazonLiveButtonView(this);
    } else {
      LayoutInflater.from(context).inflate(R.layout.view_amazon_live_button, this);
      mImageView = (ImageView) findViewById(R.id.amazon_live_button_image);
    }
    setFocusable(true);
    setBackgroundColor(Color.TRANSPARENT);
  }

  public void bind(AmazonLiveButton button) {
    setImage(button.getButtonImageId());
    // Re-applies the card's current selected state so the new drawable is drawn in that state.
    setSelected(isSelected());
    mButtonType = button.getButtonType();
  }

  public void setCardDimensions(int width, int height) {
    mCardWidth = width;
    mCardHeight = height;
    // Width and height are kept in fields and applied at once as fresh layout params.
    resizeCard(mCardWidth, mCardHeight);
  }

  private void resizeCard(int width, int height) {
    setLayoutParams(new LayoutParams(width, height));
  }

  public void unbind() {
    setActivated(false);
    setImage(null);
  }

  public void setImage(Integer buttonImage) {
    if (buttonImage == null) {
      return;
    }

    Drawable d = getImageResource(buttonImage);
    mImageView.setImageDrawable(d);
  }

  /**
   * An id with no matching resource yields null, so the image view is given no drawable rather
   * than throwing.
   */
  private Drawable getImageResource(int imageResourceId) {
    Drawable d = null;
    try {
      d = getResources().getDrawable(imageResourceId);
    } catch (Resources.NotFoundException e) {
      // Missing drawable: the image is left empty.
    }
    return d;
  }

  @Override
  public void setSelected(boolean selected) {
    super.setSelected(selected);
    // mImageView is set by the constructor, so this relies on the constructor having run before
    // any selection change.
    mImageView.setSelected(selected);
  }
  
  @Override
  public void setActivated(boolean activated) {
    super.setActivated(activated);
    mImageView.setActivated(activated);
  }
}
