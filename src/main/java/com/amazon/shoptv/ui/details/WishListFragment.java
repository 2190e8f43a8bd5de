/*
 * Lets a user add the current product to a wish list, choosing the target by how many lists
 * WishListService reports. A button click runs initiateAddToWishList, which either shows the
 * cached lists at once or waits behind a progress dialog for a refresh. It then asks the user to
 * pick, adds silently to the only list, or adds with a null list id when there are none. Each add
 * hands an AddToWishListCallback the progress dialog to close and the title to confirm. All
 * dialogs share one tag, which blocks a second flow and lets a restored fragment find a leftover
 * dialog.
 */
package com.amazon.shoptv.ui.details;

import android.app.DialogFragment;
import android.app.Fragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;

import com.amazon.mshop.json.ServiceTask;
import com.amazon.shoptv.R;
import com.amazon.shoptv.model.Product;
import com.amazon.shoptv.model.WishList;
import com.amazon.shoptv.platform.datasource.AdapterDataSource;
import com.amazon.shoptv.platform.metrics.ActionImpressionLogger;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricEvent;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger;
import com.amazon.shoptv.platform.metrics.LatencyMetricEvent;
import com.amazon.shoptv.platform.metrics.LatencyMetricsLogger;
import com.amazon.shoptv.platform.util.DataChangedCallbackAction;
import com.amazon.shoptv.platform.util.SimpleDataChangedCallbackAction;
import com.amazon.shoptv.service.ErrorsService;
import com.amazon.shoptv.service.WishListService;
import com.amazon.shoptv.ui.dialog.ConfirmationMessageDialogFragment;
import com.amazon.shoptv.ui.dialog.DialogUtils;
import com.amazon.shoptv.ui.dialog.ListSelectionDialogFragment;
import com.amazon.shoptv.ui.dialog.ProgressDialogFragment;
import com.amazon.shoptv.ui.errorhandler.ErrorType;

import javax.inject.Inject;

public class WishListFragment extends DetailFragmentBase {
    // Tag shared by every dialog this fragment shows
    static final String FRAGMENT_TAG_DIALOG = "WishListFragment_Dialog";

    @Inject WishListService mWishListService;
    @Inject LatencyMetricsLogger mLatencyLogger;
    @Inject ClickStreamLogger mClickStreamLogger;
    @Inject ActionImpressionLogger mActionImpressionLogger;
    @Inject ErrorsService mErrorService;

    /**
     * Holds the latest add request, set by every addToWishList call, so that a dialog cancel can
     * stop it. In the code shown, only that cancel clears it.
     */
    ServiceTask mActiveTask;
    /**
     * Built in onActivityCreated and passed to every progress, list and confirmation dialog, so
     * cancelling any of them cancels mActiveTask if one is set.
     */
    DialogInterface.OnCancelListener mDialogCancelListener;
    /**
     * Product shown on the detail screen. onProductChanged also null-checks it to tell a new
     * instance from one that is already set up.
     */
    Product mProduct;
    private Button mWishlistBtn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wish_list, container, false);
        mWishlistBtn = (Button) view.findViewById(R.id.add_to_wishlist_btn);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Start adding the product to a wish list when the wishlist button is clicked
        mWishlistBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is recorded even when initiateAddToWishList then does nothing because
                // a dialog is already showing.
                mActionImpressionLogger.recordEvent(
                        ActionImpressionMetricEvent.DETAIL_WISHLIST_BUTTON_CLICK);
                initiateAddToWishList();
            }
        });

        mDialogCancelListener = new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (mActiveTask != null) {
                    mActiveTask.cancel();
                    mActiveTask = null;
                }
            }
        };
    }


    @Override
    protected final void onProductChanged(Product newProduct) {
        // determine if the fragment is getting restored by checking if there currently is a
        // product assigned.
        boolean firstTimeSetup = mProduct == null;
        mProduct = newProduct;
        if (firstTimeSetup) {
            // On a new instance, a dialog found under the shared tag is left from before. A
            // confirmation only needs its listeners attached again, while a progress or list
            // dialog is dropped and the flow restarted.
            Fragment dialog = getFragmentManager().findFragmentByTag(FRAGMENT_TAG_DIALOG);
            if (dialog != null) {
                // dialog is there, initialize it.
                if (dialog instanceof ConfirmationMessageDialogFragment) {
                    initializeConfirmationDialog(
                            (ConfirmationMessageDialogFragment) dialog);
                } else {
                    // it's a different type of dialog being restored. remove it and treat it
                    // as a new action by triggering add-to-wishlist.
                    ((DialogFragment) dialog).dismiss();
                    // Runs the dismissal now so the dialog is gone from the fragment manager
                    // before initiateAddToWishList checks the tag. Otherwise that check would
                    // still find the dialog and start nothing.
                    getFragmentManager().executePendingTransactions();
                    initiateAddToWishList();
                }
            }
        }
    }

    /**
     * The confirmation's button dismisses it, and its cancel goes through mDialogCancelListener.
     * The same setup is used for new confirmations and for restored ones.
     */
    final void initializeConfirmationDialog(
            final ConfirmationMessageDialogFragment dialog) {
        dialog.initialize(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        }, mDialogCancelListener);
    }

    private void initiateAddToWishList() {
        // Nothing happens while any dialog with the shared tag exists, so repeated clicks during a
        // running flow are ignored.
        if (getFragmentManager().findFragmentByTag(FRAGMENT_TAG_DIALOG) == null) {
            mLatencyLogger.logStart(LatencyMetricEvent.GET_ALL_WISHLISTS_EVENT);
            final DialogFragment progressFragment =
                    showProgressMessage(R.string.detail_loading_in_progress);
            final ListSelectionDialogFragment listFragment =
                    ListSelectionDialogFragment.newInstance(getString(R.string.choose_wishlist));

            final AdapterDataSource<WishList> dataSource = mWishListService
                    .getWishListsDataSource();
            final WishListAdapter adapter = new WishListAdapter(getActivity(), dataSource);
            // For example, with three cached lists the picker opens at once from cached data and
            // the refresh runs behind it. With one or no cached list, the progress dialog stays up
            // until the refresh decides what to do.
            if (dataSource.size() > 1) {
                // user has more than one wishlist, display them
                DialogUtils.dismissEnsuringCleanTransition(progressFragment);
                displayListSelectionDialog(listFragment, adapter, dataSource);
                // refresh in the background; if no wish list is left, add to a new one.
                adapter.refresh(new SimpleDataChangedCallbackAction() {
                    @Override
                    public void onSuccess(boolean dataChanged) {
                        // If the refresh leaves no lists, the open picker is closed and the add
                        // request is sent with a null list id, titled with the generic wish list
                        // string for the confirmation.
                        if (dataSource.size() == 0) {
                            DialogUtils.dismissEnsuringCleanTransition(listFragment);
                            final DialogFragment addProgressFragment = showProgressMessage(
                                    R.string.adding_to_wish_list);
                            mLatencyLogger.logStart(LatencyMetricEvent.ADD_TO_WISHLIST_EVENT);
                            mActiveTask = mWishListService.addToWishList(
                                    mProduct.getAsin(), null,
                                    new AddToWishListCallback(
                                            WishListFragment.this,
                                            addProgressFragment,
                                            getString(R.string.wishlist),
                                            null));
                        }
                    }
                });
            } else {
                // user has one or no wish list, check with service to see if there are more.
                adapter.refresh(new DataChangedCallbackAction() {
                    @Override
                    public void onSuccess(boolean dataChanged) {
                        mLatencyLogger.logComplete(LatencyMetricEvent.GET_ALL_WISHLISTS_EVENT);
                        // Remove progress dialog
                        DialogUtils.dismissEnsuringCleanTransition(progressFragment);
                        // The choice uses the refreshed count: two or more opens the picker,
                        // exactly one adds to dataSource.get(0) without asking, and zero adds with
                        // a null list id.
                        if (dataSource.size() > 1) {
                            // more than one wish list exists, let the user choose one.
                            displayListSelectionDialog(listFragment, adapter, dataSource);
                        } else if (dataSource.size() == 1) {
                            // if only one wish list exists, add item silently to that one.
                            WishList wishList = dataSource.get(0);
                            // This local shadows the outer progress dialog, which is already
                            // dismissed above. The callback closes this new one.
                            final DialogFragment progressFragment =
                                    showProgressMessage(R.string.adding_to_wish_list);
                            mLatencyLogger.logStart(LatencyMetricEvent.ADD_TO_WISHLIST_EVENT);
                            mActiveTask = mWishListService.addToWishList(
                                    mProduct.getAsin(), wishList.mListId,
                                    new AddToWishListCallback(
                                            WishListFragment.this,
                                            progressFragment,
                                            wishList.mListTitle,
                                            wishList.mListId));
                        } else {
                            // if there are no wish lists, add a new one.
                            final DialogFragment progressFragment = showProgressMessage(
                                    R.string.adding_to_wish_list);
                            mLatencyLogger.logStart(LatencyMetricEvent.ADD_TO_WISHLIST_EVENT);
                            mActiveTask = mWishListService.addToWishList(
                                    mProduct.getAsin(), null,
                                    new AddToWishListCallback(
                                            WishListFragment.this,
                                            progressFragment,
                                            getString(R.string.wishlist),
                                            null));
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        // A failed refresh closes the loading dialog, reports error CS8 and sends
                        // no add request.
                        DialogUtils.dismissEnsuringCleanTransition(progressFragment);
                        mErrorService.showError(ErrorType.CS8, "Unable to load list of " +
                                "wish lists.");
                    }

                    @Override
                    public void onCancel() {
                        progressFragment.dismiss();
                    }
                });
            }
        }
    }

    /**
     * Binds the picker to the adapter and shows it under the shared tag. The clicked row position
     * indexes dataSource directly, so the adapter's rows must follow the data source's order.
     */
    private void displayListSelectionDialog(final ListSelectionDialogFragment listFragment,
                                            WishListAdapter adapter, final AdapterDataSource<WishList> dataSource) {
        listFragment.initialize(adapter, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                DialogUtils.dismissEnsuringCleanTransition (listFragment);
                // find out the wish list information.
                WishList wishList = dataSource.get(position);
                final DialogFragment progressFragment = showProgressMessage(
                        R.string.adding_to_wish_list);
                // add item to the wish list
                mLatencyLogger.logStart(LatencyMetricEvent.ADD_TO_WISHLIST_EVENT);
                // Sends the chosen list's id and title, so the confirmation names the list the
                // user picked.
                mActiveTask = mWishListService.addToWishList(mProduct.getAsin(),
                        wishList.mListId,
                        new AddToWishListCallback(
                                WishListFragment.this,
                                progressFragment,
                                wishList.mListTitle,
                                wishList.mListId));
            }
        }, mDialogCancelListener);
        listFragment.show(getFragmentManager(), FRAGMENT_TAG_DIALOG);
    }

    /**
     * Shows a progress dialog under the shared tag and returns it, so the caller can hand it to
     * the callback that closes it. Cancelling the dialog cancels mActiveTask through
     * mDialogCancelListener.
     */
    private DialogFragment showProgressMessage(int resource) {
        final ProgressDialogFragment progressFragment = ProgressDialogFragment.newInstance(
                getString(resource));
        progressFragment.initialize(mDialogCancelListener);
        progressFragment.show(getFragmentManager(), FRAGMENT_TAG_DIALOG);
        return progressFragment;
    }
}
