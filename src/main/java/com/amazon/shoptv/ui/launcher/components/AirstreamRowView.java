/*
 * Shows a grid of airstream products in the gateway row, using the adapter the search service
 * supplies. initialize must run after this view's children exist, since it looks up the
 * placeholder and grid by id. It configures the grid and binds the adapter. If the adapter is
 * empty, it loads the first page behind a placeholder image; if the adapter already has items, it
 * shows the grid at once. Either way the placeholder is removed from the layout once the grid
 * becomes visible.
 */
package com.amazon.shoptv.ui.launcher.components;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.platform.util.DataChangedCallbackAction;
import com.amazon.shoptv.search.SearchService;
import com.amazon.shoptv.ui.airstream.AirstreamAdapter;
import com.amazon.shoptv.ui.airstream.AirstreamFragment;
import com.amazon.shoptv.ui.airstream.AirstreamGridView;
import com.amazon.shoptv.ui.airstream.AirstreamLayoutManager;
import com.amazon.tv.sics.ImageManager;

/**
 * Loads and displays airstream items for the gateway row.
 * Shows a placeholder until the first page has been loaded.
 */
public class AirstreamRowView extends FrameLayout {
    private static final String TAG = AirstreamRowView.class.getSimpleName();

    private AirstreamGridView mAirstreamGrid;
    private ImageView mPlaceholderView;
    private AirstreamAdapter mAdapter;
    private SearchService mSearch;
    private Context mContext;

    public AirstreamRowView(Context context) {
        super(context);
        this.mContext = context;
    }

    public AirstreamRowView(Context context, AttributeSet attr) {
        super(context, attr);
        this.mContext = context;
    }

    public AirstreamRowView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        this.mContext = context;
    }

    public final void initialize(SearchService searchAPI, ImageManager imageManager) {
        this.mSearch = searchAPI;

        mPlaceholderView = (ImageView) findViewById(R.id.gateway_airstream_placeholder);
        mAirstreamGrid = (AirstreamGridView) findViewById(R.id.gateway_airstream_grid);

        mAirstreamGrid.setLayoutMode(AirstreamLayoutManager.LayoutMode.Gateway);
        mAirstreamGrid.setItemOverlayEnabled(false);
        // The adapter comes from the search service rather than being built here, so it may
        // already hold items, which the item-count check below relies on.
        mAdapter = mSearch.getAirstreamAdapter();
        mAdapter.setImageManager(imageManager);
        // Images in the gateway row are not cropped.
        mAdapter.enableCropping(false);
        mAirstreamGrid.setAdapter(mAdapter);

        // With an empty adapter the grid stays INVISIBLE behind the placeholder until
        // loadFirstPage reports success; on error the placeholder stays up and only a log entry is
        // written.
        if (mAdapter.getItemCount() == 0) {
            mPlaceholderView.setVisibility(VISIBLE);
            mAirstreamGrid.setVisibility(INVISIBLE);
            mAdapter.loadFirstPage(new DataChangedCallbackAction() {
                @Override
                public void onSuccess(boolean dataChanged) {
                    // after content is loaded on gateway, show the grid and scroll to position 2
                    mAirstreamGrid.setVisibility(VISIBLE);
                    removeView(mPlaceholderView);
                    mAirstreamGrid.scrollToPosition(2);
                }

                @Override
                public void onError(Exception error) {
                    Log.e(TAG, "Error loading airstream on gateway", error);
                }

                @Override
                public void onCancel() {
                }
            });
        } else {
            mAirstreamGrid.setVisibility(VISIBLE);
            removeView(mPlaceholderView);
            // Already-loaded data resumes at the index from AirstreamFragment.getSyncIndex(),
            // whereas a fresh load above always starts at position 2.
            mAirstreamGrid.scrollToPosition(AirstreamFragment.getSyncIndex());
        }
    }
}
