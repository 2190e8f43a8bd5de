/*
 * Shows the children of one link-tree node as a one-dimensional carousel. The root must be set
 * through setLinkTreeroot before the base class asks getItemsAdapter for items. A click routes by
 * node kind: a product node opens its detail page, a browse node opens node search results, and
 * any other node is saved to LinkTreeService before a new ShopDepartmentActivity is started to
 * show its children. The carousel selection is kept across pause and resume.
 */
package com.amazon.shoptv.shopdepartment;

import android.content.Intent;

import com.amazon.shoptv.R;
import com.amazon.shoptv.linktree.LinkTreeService;
import com.amazon.shoptv.model.FireLinkTreeNode;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricEvent;
import com.amazon.shoptv.platform.metrics.ClickStreamData;
import com.amazon.shoptv.platform.metrics.PageType;
import com.amazon.shoptv.search.SearchService;
import com.amazon.shoptv.service.ErrorsService;
import com.amazon.shoptv.ui.dp.DetailActivity;
import com.amazon.shoptv.ui.errorhandler.ErrorType;
import com.amazon.shoptv.ui.launcher.components.TVCarousel1DMiniDetailsFragment;
import com.amazon.shoptv.ui.launcher.components.TVCarouselItem;
import com.amazon.shoptv.ui.launcher.components.TVPagingCarouselAdapter;
import com.amazon.shoptv.ui.search.ProductSearchResultsActivity;
import com.amazon.tv.carousel.view.PagingCarouselView;

import javax.inject.Inject;

/**
 * Fragment loading ShopByDepartment Browse
 */
public class ShopDepartmentFragment extends TVCarousel1DMiniDetailsFragment {

    private static final String TAG = ShopDepartmentFragment.class.getSimpleName();

    @Inject LinkTreeService mLinkTreeService;
    @Inject ErrorLogger mErrorLogger;
    @Inject ErrorsService mErrorsService;

    /**
     * Stays null until setLinkTreeroot receives a non-null node; getItemsAdapter passes it on
     * unchanged.
     */
    private FireLinkTreeNode mRoot;
    /**
     * Starts at 0 and is only updated in onPause while the carousel has focus.
     */
    private int mCarouselPosition;


    public ShopDepartmentFragment() {
        super(R.string.department_fragment_1d_id,
                R.id.title_ribbon_layout,
                R.layout.carousel_1d_layout,
                R.id.carousel_id_1d,
                R.layout.shop_by_department_mini_details_layout);
    }

    /**
     * A null root is ignored, so the earlier root and breadcrumb title are kept.
     */
    public final void setLinkTreeroot(final FireLinkTreeNode root) {
        if (root != null) {
            mRoot = root;
            setBreadcrumbTitle(mRoot.mText);
        }
    }

    @Override
    protected final TVPagingCarouselAdapter getItemsAdapter() {
        // Builds the adapter from whatever mRoot holds at call time, so the root has to be set
        // first.
        return mLinkTreeService.getAdapter(mRoot);
    }

    @Override
    protected final PageType getPageType() {
        return PageType.UNLOGGED_PAGE;
    }

    @Override
    protected final ActionImpressionMetricEvent getActionImpressionEvent() {
        // Returns null, so this page supplies no action impression event.
        return null;
    }

    @Override
    protected final String getRefMarker() {
        return ClickStreamData.REF_SHOP_BY_DEPARTMENT;
    }

    @Override
    protected final void onItemClicked(final TVCarouselItem item) {
        // The cast throws if the item is not a FireLinkTreeNode; a null item passes the cast and
        // the click is ignored.
        final FireLinkTreeNode node = (FireLinkTreeNode) item;
        if (node != null) {
            if (node.isProductNode()) {
                // For a product node, the search parameter holds the ASIN used to open the detail
                // page.
                final String asin = node.getSearchParameter();

                if (asin == null) {
                    // Unexpected missing data.
                    final String errorMsg;
                    // An empty string is used instead of a null URI, so the message never prints
                    // "null" for the url.
                    final String url = node.mDestUri != null ? node.mDestUri.toString() : "";
                    errorMsg = String.format("Attempting to load a Product node without a asin parameter. Name - %s, url - %s", node.mText, url);
                    // Shows a CS12 error instead of navigating; the exception is only created for
                    // the report and is never thrown.
                    mErrorsService.showError(ErrorType.CS12, new IllegalArgumentException(), errorMsg);
                } else {
                    DetailActivity.show(getActivity(), asin, ClickStreamData.REF_SHOP_BY_DEPARTMENT);
                }
            } else if (node.isBrowseNode()) {
                final String nodeParam = node.getSearchParameter();

                if (nodeParam == null) {
                    // Unexpected missing data.
                    final String errorMsg;
                    final String url = node.mDestUri != null ? node.mDestUri.toString() : "";
                    errorMsg = String.format("Attempting to load a Browse node without a node parameter. Name - %s, url - %s", node.mText, url);
                    mErrorsService.showError(ErrorType.CS12, new IllegalArgumentException(), errorMsg);
                } else {
                    // Runs a NODE search for the parameter and passes the node's text along with
                    // it.
                    ProductSearchResultsActivity.showSearch(getActivity(), SearchService.SearchType.NODE, nodeParam, node.mText);
                }
            } else {
                // A node that is neither product nor browse is an inner category and opens another
                // department screen.
                final Intent intent = new Intent(getActivity(), ShopDepartmentActivity.class);
                // Must happen before startActivity so the new activity's loadNode finds this node.
                mLinkTreeService.saveNode(node);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Assumes the base carousel is a PagingCarouselView; any other type makes the cast throw.
        final PagingCarouselView pagingCarousel = (PagingCarouselView) getCarousel();

        // Restores the selection saved in onPause; for example, item 3 selected when paused is
        // selected again, but only when the position is non-negative and the carousel holds focus.
        if (mCarouselPosition >= 0 && pagingCarousel.hasFocus()) {
            pagingCarousel.onShow();
            pagingCarousel.onEnter();
            pagingCarousel.setSelection(mCarouselPosition);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        final PagingCarouselView pagingCarousel = (PagingCarouselView) getCarousel();
        // Without focus the old position is kept rather than overwritten.
        if (pagingCarousel.hasFocus()) {
            mCarouselPosition = pagingCarousel.getSelectedItemPosition();
        }
    }
}
