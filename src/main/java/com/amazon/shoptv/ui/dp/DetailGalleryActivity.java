/*
 * Full-screen gallery for a product's images and videos. showWithIndex puts the media list and a
 * start index into the intent. onCreate injects through the Dagger 2 activity component, turns
 * each media item into a carousel item, hands the items to a DetailGalleryAdapter, and jumps to
 * the start index before focusing the view.
 */
package com.amazon.shoptv.ui.dp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.amazon.shoptv.R;
import com.amazon.shoptv.dagger2.ActivityDaggerModule;
import com.amazon.shoptv.dagger2.DaggerComponentUtil;
import com.amazon.shoptv.model.ProductMediaItem;
import com.amazon.shoptv.platform.dagger.base.DaggerActivityBase;
import com.amazon.shoptv.ui.dp.components.gallery.DetailGalleryAdapter;
import com.amazon.shoptv.ui.dp.components.gallery.DetailGalleryView;
import com.amazon.shoptv.ui.carousel.Cards.ImageCarouselItem;
import com.amazon.shoptv.ui.dp.components.ProductImage;
import com.amazon.shoptv.ui.dp.components.ProductVideo;
import com.amazon.shoptv.ui.launcher.Launcher;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;

public class DetailGalleryActivity extends DaggerActivityBase
{
    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;
    @Inject
    Launcher mLauncher;

    private DetailGalleryView mGalleryView;
    private DetailGalleryAdapter mAdapter;

    /**
     * Does nothing for a null context or list; the index is passed as given and not checked
     * against the list size.
     */
    public static void showWithIndex(Context context, ArrayList<ProductMediaItem> mediaItems, int index)
    {
        if (context != null && mediaItems != null)
        {
            Intent intent = new Intent(context, DetailGalleryActivity.class);
            intent.putParcelableArrayListExtra("MEDIA_ITEMS", mediaItems);
            intent.putExtra("START_POSITION", index);
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The metrics logger comes from the application's Dagger 2 graph, through this activity's injector
        DaggerComponentUtil.getApplicationComponent().getActivityComponent(new ActivityDaggerModule()).inject(this);

        setContentView(R.layout.activity_dp_gallery);
        // Falls back to the first item when the extra is missing.
        int currentMediaIndex = getIntent().getIntExtra("START_POSITION", 0);
        ArrayList<ProductMediaItem> mediaItemList =
            getIntent().getParcelableArrayListExtra("MEDIA_ITEMS");

        mGalleryView = (DetailGalleryView) findViewById(R.id.dp_gallery_view);
        mGalleryView.setMetricsLogger(mMobileAnalyticsMetricsLogger);
        // The gallery shows carousel items: a video keeps its URL beside its preview image.
        List<ImageCarouselItem> galleryItems = new ArrayList<>();
        // Order is kept, so START_POSITION points at the same item in galleryItems as in the
        // intent list; for example, index 2 in a list of image, video, image opens on the second
        // image.
        for (ProductMediaItem mediaItem : mediaItemList)
        {
            galleryItems.add(mediaItem instanceof com.amazon.shoptv.model.ProductVideo
                ? new ProductVideo(mediaItem.getUrl(), mediaItem.getPreviewUrl())
                : new ProductImage(mediaItem.getUrl()));
        }
        mAdapter = new DetailGalleryAdapter(this, galleryItems);
        mGalleryView.setAdapter(mAdapter);

        // Animation is off while jumping to the start index, so the gallery opens directly on that
        // item, and is turned back on for the user's own moves.
        mGalleryView.setAnimationEnabled(false);
        mGalleryView.setCurrentIndex(currentMediaIndex);
        mGalleryView.setAnimationEnabled(true);
        // Focus lets D-pad keys reach the gallery view.
        mGalleryView.setFocusable(true);
        mGalleryView.requestFocus();
    }
}
