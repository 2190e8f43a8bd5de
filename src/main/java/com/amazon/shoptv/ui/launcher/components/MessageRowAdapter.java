/*
 * Puts a message row (title, text and an optional icon) into the carousel layout. It does this by
 * inflating a view stub that sits beside the carousel view once that view is added. The row holds
 * no items of its own, because it extends the empty placeholder adapter. The constructors only
 * store the strings and the image id, and onCarouselViewAdded copies them onto the inflated
 * MessageRowView.
 */
package com.amazon.shoptv.ui.launcher.components;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.amazon.shoptv.R;
import com.amazon.tv.carousel.CarouselView;
import com.amazon.tv.sics.ImageManager;

/**
 * Adapter which has no content and inserts a message row in the carousel.
 */
public class MessageRowAdapter extends PlaceholderRowAdapter {
    /**
     * Handed to MessageRowView.setImage, where -1 hides the icon.
     */
    private int mImageResourceId;
    private String mMessageRowTitle;
    private String mMessageRowText;

    public MessageRowAdapter(Context context,
                             ImageManager imageManager,
                             String title,
                             String text) {
        // Default image resource id is -1.
        this(context, imageManager, title, text, -1);
    }

    public MessageRowAdapter(Context context,
                             ImageManager imageManager,
                             String title,
                             String text,
                             int imageResourceId) {
        super(context, imageManager);
        mMessageRowTitle = title;
        mMessageRowText = text;
        mImageResourceId = imageResourceId;
    }

    @Override
    public final void onCarouselViewAdded(CarouselView<?> carouselView) {
        super.onCarouselViewAdded(carouselView);
        // The stub is looked up in the carousel's parent, not in the carousel view itself.
        ViewGroup parent = (ViewGroup) carouselView.getParent();
        ViewStub stub = (ViewStub) parent.findViewById(R.id.gateway_stub);
        // That parent must still hold an uninflated stub with this id, because inflating replaces
        // the stub and a later lookup in the same parent finds nothing.
        stub.setLayoutResource(R.layout.view_gateway_blocked_message);
        // The stub will be replaced with the inflated view.
        MessageRowView messageRowView = (MessageRowView) stub.inflate();
        messageRowView.setTitle(mMessageRowTitle);
        messageRowView.setRowText(mMessageRowText);
        messageRowView.setImage(mImageResourceId);
        messageRowView.setVisibility(View.VISIBLE);
    }
}
