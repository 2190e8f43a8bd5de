/*
 * Shows the items of one wish list in a one-row carousel with mini details, and runs the
 * remove-from-list flow. A click on the remove button calls onRemoveFromWishListButtonClicked,
 * which logs a metric, shows a progress dialog and asks WishListService to remove the item. The
 * callback then swaps the spinner for a success or error message, but only while the fragment is
 * resumed. All dialogs share one cancel listener and are tracked in mActiveDialog, so that onStop
 * can dismiss the latest one. The wish list id is saved to and restored from the instance-state
 * Bundle, and getItemsAdapter uses it to fetch the adapter.
 */
package com.amazon.shoptv.ui.wishlist;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.mshop.json.ServiceTask;
import com.amazon.shoptv.R;
import com.amazon.shoptv.model.WishListItem;
import com.amazon.shoptv.platform.Setting;
import com.amazon.shoptv.platform.Settings;
import com.amazon.shoptv.platform.metrics.ActionImpressionLogger;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricEvent;
import com.amazon.shoptv.platform.metrics.ClickStreamData;
import com.amazon.shoptv.platform.metrics.PageType;
import com.amazon.shoptv.platform.util.SimpleCallbackAction;
import com.amazon.shoptv.service.WishListService;
import com.amazon.shoptv.ui.dialog.ConfirmationMessageDialogFragment;
import com.amazon.shoptv.ui.dialog.DialogUtils;
import com.amazon.shoptv.ui.dialog.ProgressDialogFragment;
import com.amazon.shoptv.ui.dp.DetailActivity;
import com.amazon.shoptv.ui.launcher.components.TVCarousel1DMiniDetailsFragment;
import com.amazon.shoptv.ui.launcher.components.TVCarouselItem;
import com.amazon.shoptv.ui.launcher.components.TVPagingCarouselAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 * A 1D carousel fragment to hold the customer's Wish List items.
 */
public class WishListFragment1D extends TVCarousel1DMiniDetailsFragment
        implements WishListMiniDetailsView.WishListMiniDetailsButtonClickListener {

    /**
     * Filled by WishListFragment1D$$InjectAdapter after construction. It is used both to remove
     * items and to fetch the carousel adapter.
     */
    @Inject
    WishListService mWishListService;

    /**
     * The list of tasks that mDialogCancelListener cancels when a dialog is backed out of.
     */
    private List<ServiceTask> mActiveTasks;

    /**
     * Records the REMOVE_FROM_WISHLIST and DP_FROM_WISHLIST events.
     */
    @Inject
    ActionImpressionLogger mActionImpressionLogger;

    @Inject
    Settings mSettings;

    /**
     * WishListId is used to keep track of the current "display" Wish List.
     */
    private String mWishListId;

    /**
     * Keep a reference to the active dialog guy so we can cancel tasks if needed.
     */
    DialogFragment mActiveDialog;

    /**
     * Created in onActivityCreated and handed to every dialog this fragment shows. It is null
     * before onActivityCreated runs.
     */
    DialogInterface.OnCancelListener mDialogCancelListener;

    public WishListFragment1D() {
        // Passes the fragment id string and the layout and view ids the base carousel fragment
        // uses for its title ribbon, its carousel and the per-item mini details layout.
        super(R.string.wishlist_fragment_1d_id,
                R.id.title_ribbon_layout,
                R.layout.carousel_1d_layout,
                R.id.carousel_id_1d,
                R.layout.wishlist_mini_details_layout);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);

        // Sets FTUE_WISHLIST_COMPLETE to true each time the view is created. WishListFragment2D
        // sets the same flag.
        mSettings.setSetting(Setting.FTUE_WISHLIST_COMPLETE, true);

        return view;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mDialogCancelListener = new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(final DialogInterface dialog) {
                // A null or empty task list makes cancelling a no-op.
                if (mActiveTasks != null && mActiveTasks.size() != 0) {
                    for (ServiceTask task : mActiveTasks) {
                        if (task != null) {
                            task.cancel();
                        }
                    }

                    // Clearing the list means a later cancel does not cancel the same tasks a
                    // second time.
                    mActiveTasks.clear();
                }
            }
        };
    }

    @Override
    public void onStop() {
        super.onStop();

        // Cancel any active dialogs.
        if (mActiveDialog != null) {
            // mActiveDialog keeps the last dialog shown even after it closes, so this may dismiss
            // a dialog that is already gone.
            mActiveDialog.dismiss();
        }
    }

    @Override
    public String getFragmentId() {
        // This is the same string resource the constructor passes to the base class.
        return getString(R.string.wishlist_fragment_1d_id);
    }

    @Override
    public final void onRemoveFromWishListButtonClicked(final WishListItem item) {
        // Record the impression.
        mActionImpressionLogger.recordEvent(ActionImpressionMetricEvent.REMOVE_FROM_WISHLIST);

        final ProgressDialogFragment removeFromWishListProgress =
                ProgressDialogFragment.newInstance(
                        getString(R.string.removing_from_wish_list));

        // Backing out of the spinner runs the shared cancel listener.
        removeFromWishListProgress.initialize(mDialogCancelListener);

        // Tracked so that onStop can dismiss the spinner if the screen is left while the removal
        // is pending.
        mActiveDialog = removeFromWishListProgress;

        // Display the progress spinner.
        removeFromWishListProgress.show(getFragmentManager(), "WishListFragment_CurrentDialog");
        // Remove the item from the wish list.
        mWishListService.removeFromWishList(item, new SimpleCallbackAction() {
            // The spinner is dismissed before the resumed check, so it closes even when no message
            // follows.
            @Override
            public void onSuccess() {
                // Dismiss the progress spinner.
                DialogUtils.dismissEnsuringCleanTransition(removeFromWishListProgress);
                // A screen left while the removal was pending (onStop has dismissed its dialogs)
                // shows no message: its state may be saved or the fragment detached.
                if (!isResumed()) {
                    return;
                }
                // And let the user know that we have done our work.
                final ConfirmationMessageDialogFragment removedFromWishListMessage =
                        ConfirmationMessageDialogFragment.newInstance(
                                getString(R.string.remove_wishlist_success));

                // OK closes the message, and cancelling it runs the shared listener.
                removedFromWishListMessage.initialize(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        removedFromWishListMessage.dismiss();
                    }
                }, mDialogCancelListener);

                // The message replaces the spinner as the dialog that onStop dismisses.
                mActiveDialog = removedFromWishListMessage;
                removedFromWishListMessage.show(getFragmentManager(), "WishListFragment_CurrentDialog");

            }

            // Follows the same order as onSuccess: close the spinner, stop if not resumed, then
            // show a generic error message.
            @Override
            public void onError(final Exception exception) {
                // Sorry...
                DialogUtils.dismissEnsuringCleanTransition(removeFromWishListProgress);
                if (!isResumed()) {
                    return;
                }
                final ConfirmationMessageDialogFragment errorMessage =
                        ConfirmationMessageDialogFragment.newInstance(
                                getString(R.string.something_went_wrong_message));

                errorMessage.initialize(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        errorMessage.dismiss();
                    }
                }, mDialogCancelListener);

                mActiveDialog = errorMessage;
                errorMessage.show(getFragmentManager(), "WishListFragment_CurrentDialog");
            }
        });
    }

    @Override
    protected final ActionImpressionMetricEvent getActionImpressionEvent() {
        // These four overrides give the base class the metric event, page type, subpage and ref
        // marker for this page. The subpage "WishList" separates it from the 2D page's
        // "AllWishLists".
        return ActionImpressionMetricEvent.VISITED_WISHLIST;
    }

    @Override
    protected final PageType getPageType() {
        return PageType.WISHLIST;
    }

    @Override
    protected final String getSubPageType() {
        return "WishList";
    }

    @Override
    protected final String getRefMarker() {
        return ClickStreamData.REF_WISHLIST;
    }

    @Override
    protected final void onItemClicked(final TVCarouselItem carouselItem) {
        // A null item survives the cast, so the null check on the next line still applies. An item
        // of another type would throw here.
        final WishListItem wishListItem = (WishListItem) carouselItem;

        // Check for a null here to guard against a stale click on a re-opened menu.
        if (wishListItem == null || wishListItem.mProduct == null) {
            return;
        }
        // Record the impression.
        mActionImpressionLogger.recordEvent(ActionImpressionMetricEvent.DP_FROM_WISHLIST);

        // Open the detail page of the item.
        DetailActivity.show(getActivity(), wishListItem.mProduct.getAsin(), ClickStreamData.REF_WISHLIST);
    }

    @Override
    public void onSavedInstanceState(final Bundle outState) {
        super.onSavedInstanceState(outState);

        // mAdapter belongs to the base class. The cast assumes the adapter came from
        // getItemsAdapter as a CarouselWishListAdapter.
        final CarouselWishListAdapter wishListAdapter = (CarouselWishListAdapter) mAdapter;

        if (wishListAdapter != null) {
            // The same key is read back in onRestoredInstanceState. Nothing is saved while the
            // adapter is null.
            outState.putString("com.amazon.shoptv.ui.wishlist.Id", wishListAdapter.getWishListId());
        }
    }

    @Override
    public void onRestoredInstanceState(final Bundle savedInstanceState) {
        super.onRestoredInstanceState(savedInstanceState);
        // A missing key gives "" rather than null.
        mWishListId = savedInstanceState.getString("com.amazon.shoptv.ui.wishlist.Id", "");
    }

    @Override
    protected final TVPagingCarouselAdapter getItemsAdapter() {
        // The adapter is chosen by mWishListId, which only onRestoredInstanceState assigns.
        return mWishListService.getAdapter(mWishListId);
    }
}
