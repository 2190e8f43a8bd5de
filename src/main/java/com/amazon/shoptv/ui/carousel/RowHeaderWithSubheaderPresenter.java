/*
 * Presents a leanback row header made of a main title and an optional subtitle. Construction fixes
 * the header's visibility and layout orientation, and onCreateViewHolder inflates each header with
 * those settings. onBindViewHolder reads the row's header item as a HeaderWithSubheaderItem to
 * fill in the title and to show or hide the subtitle. onUnbindViewHolder clears both texts. The
 * most recently created layout and holder are also stored in fields.
 */
package com.amazon.shoptv.ui.carousel;

import android.content.Context;
import android.support.v17.leanback.widget.ListRow;
import android.support.v17.leanback.widget.Presenter;
import android.support.v17.leanback.widget.RowHeaderPresenter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amazon.shoptv.R;

import org.apache.commons.lang3.StringUtils;

/**
 * Presenter for the category row header and description.
 * Based on android.support.v17.leanback.widget.RowHeaderPresenter.java
 * Modified to add the description subheader.
 */
public class RowHeaderWithSubheaderPresenter extends RowHeaderPresenter {
    private final boolean mIsVisible;
    private final int mOrientation;
    private final Context mContext;
    /**
     * This field and the next are overwritten by every onCreateViewHolder call, so they refer only
     * to the latest header created.
     */
    private LinearLayout mLayout;
    private ViewHolder mViewHolder;
    private int mAnimationDurationMS;

    /**
     * Finds the title and subtitle TextViews once per view, so binding does not search the view
     * tree each time.
     */
    public static class ViewHolder extends RowHeaderPresenter.ViewHolder{
        final TextView mHeader;
        final TextView mSubHeader;

        public ViewHolder(final View view) {
            super(view);
            mHeader = (TextView) view.findViewById(R.id.row_header_main);
            mSubHeader = (TextView) view.findViewById(R.id.row_header_sub);
        }

    }

    /**
     * Constructor
     *
     * @param context The context.
     * @param isVisible Whether to show the header or not.
     * @param orientation Orientation of the header.
     */
    public RowHeaderWithSubheaderPresenter(final Context context, final boolean isVisible, final int orientation) {
        mContext = context;
        mIsVisible = isVisible;
        mOrientation = orientation;
    }

    @Override
    public RowHeaderWithSubheaderPresenter.ViewHolder onCreateViewHolder(final ViewGroup parent) {
        mAnimationDurationMS = mContext.getResources().getInteger(R.integer.nav_anim_duration_ms);
        final int horizontalPaddingLeft = (int) mContext.getResources().getDimension(R.dimen.carousel_header_with_subheader_horizontal_padding_left);
        // The parent supplies layout parameters but the view is not attached to it, because the
        // row framework adds the returned view itself.
        mLayout = (LinearLayout)LayoutInflater.from(mContext).inflate(R.layout.row_header_with_subheader, parent, false);
        mLayout.setOrientation(mOrientation);
        // A presenter built as invisible makes every header GONE, so the header takes no space in
        // the row.
        if (!mIsVisible) {
            mLayout.setVisibility(View.GONE);
        } else {
            mLayout.setVisibility(View.VISIBLE);
        }
        final TextView subHeader = (TextView) mLayout.findViewById(R.id.row_header_sub);
        // Only horizontal layouts give the subtitle extra left padding, which separates it from
        // the title beside it. Its other padding values are kept.
        if (mOrientation == LinearLayout.HORIZONTAL ) {
            subHeader.setPadding(horizontalPaddingLeft, subHeader.getPaddingTop(),
                    subHeader.getPaddingRight(), subHeader.getPaddingBottom());
        }
        mViewHolder = new ViewHolder(mLayout);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(final Presenter.ViewHolder holder, final Object item) {
        // The item must be a ListRow whose header item is a HeaderWithSubheaderItem, or the casts
        // throw ClassCastException. A null header leaves the holder unchanged.
        HeaderWithSubheaderItem headerWithSubheaderItem = (HeaderWithSubheaderItem) ((ListRow) item).getHeaderItem();
        if (headerWithSubheaderItem == null) {
            return;
        }

        // Holders not created by this presenter are left untouched.
        if (!(holder instanceof ViewHolder)) {
            return;
        }
        final ViewHolder headerViewHolder = (ViewHolder) holder;
        headerViewHolder.mHeader.setText(headerWithSubheaderItem.getName());
        // A subtitle that is null, empty or only whitespace is hidden with GONE. Visibility is set
        // on every bind, because a recycled holder may still show the previous row's subtitle.
        if(StringUtils.isNotBlank(headerWithSubheaderItem.getSubtitle())){
            headerViewHolder.mSubHeader.setText(headerWithSubheaderItem.getSubtitle());
            headerViewHolder.mSubHeader.setVisibility(View.VISIBLE);
        }else{
            headerViewHolder.mSubHeader.setVisibility(View.GONE);
        }
    }

    @Override
    public void onUnbindViewHolder(final Presenter.ViewHolder holder) {
        // Only the texts are cleared here. The subtitle's visibility is reset on the next bind.
        final ViewHolder headerViewHolder = (ViewHolder) holder;
        headerViewHolder.mHeader.setText(null);
        headerViewHolder.mSubHeader.setText(null);
    }
}
