/*
 * Adapts a carousel item for the cover and mini-details views. The image URL comes from the
 * wrapped item using the stored context, and the title is always empty. A cached image file
 * identifier is kept so it can be set and read back later. When mini details are configured, the
 * view is cast to the matching mini-details type and bound to the same item.
 */
package com.amazon.shoptv.ui.launcher.components;

import android.content.Context;

import com.amazon.sics.IFileIdentifier;
import com.amazon.tv.carousel.CoverItemProvider;
import com.amazon.tv.carousel.minidetails.IMiniDetailsProvider;
import com.amazon.tv.carousel.minidetails.IMiniDetailsView;

public final class TVCarouselItemProvider<TItem extends TVCarouselItem, TMiniDetails extends TVMiniDetails<TItem>>
        implements CoverItemProvider<TItem>, IMiniDetailsProvider {
    @Override
    public void setCachedFileId(IFileIdentifier fileIdentifier) {
        mSicsIdentifer = fileIdentifier;
    }

    @Override
    public IFileIdentifier getCachedFileId() {
        return mSicsIdentifer;
    }

    @Override
    public String getImageUrl() {
        // Null when the provider was built without an item.
        return mItem == null ? null : mItem.getCarouselImageUrl(mContext);
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public ConfigureResult configureMiniDetails(IMiniDetailsView miniDetailsView) {
        @SuppressWarnings("unchecked")
        TMiniDetails miniDetails = (TMiniDetails) miniDetailsView;
        miniDetails.setItem(mItem);
        return ConfigureResult.SUCCESS;
    }

    private final Context mContext;
    public final TItem mItem;
    private IFileIdentifier mSicsIdentifer;

    protected TVCarouselItemProvider(Context context, TItem item) {
        mContext = context;
        this.mItem = item;
    }
}
