/*
 * Adapts link tree nodes to a paging carousel by labelling each cover view with its node's title.
 * Existing decorations on the view are cleared every time addViewDecorators runs. Because of that,
 * banners from earlier calls on the same view do not pile up.
 */
package com.amazon.shoptv.linktree;

import android.content.Context;

import com.amazon.shoptv.model.FireLinkTreeNode;
import com.amazon.shoptv.platform.datasource.AdapterDataSource;
import com.amazon.shoptv.ui.launcher.components.TVCarouselItem;
import com.amazon.shoptv.ui.launcher.components.TVCoverView;
import com.amazon.shoptv.ui.launcher.components.TVPagingCarouselAdapter;
import com.amazon.tv.carousel.decorations.BannerDecoration;
import com.amazon.tv.carousel.decorations.ViewDecorator;
import com.amazon.tv.sics.ImageManager;

/**
 * Amazon TV link tree carousel adapter.
 */
public final class CarouselLinkTreeAdapter extends TVPagingCarouselAdapter {

    @Override
    protected final void addViewDecorators(TVCoverView view, TVCarouselItem item) {
        // Carousel items are link tree nodes
        LinkTreeNode node = (FireLinkTreeNode) item;

        ViewDecorator decorator = view.getDecorator();
        // The decorations are cleared even when the item is null, so such a view ends up with no
        // decorations at all.
        decorator.mDecorations.clear();

        // Adds a category title text over the carousel element
        if (node != null) {
            BannerDecoration titleDecoration = BannerDecoration.acquire(view.getContext());
            titleDecoration.setTitleText(node.mText);
            decorator.addDecoration(titleDecoration);
        }

    }

    public CarouselLinkTreeAdapter(Context context, ImageManager imageManager, AdapterDataSource dataSource) {
        super(context, imageManager, dataSource, (byte) 0);
    }

}
