/*
 * Handles the outcome of one add-to-wish-list request that WishListFragment starts. It reaches
 * back into that fragment for its loggers, product, error service and fragment manager. On success
 * it closes the progress dialog, records latency and click-stream metrics, and shows a
 * confirmation naming the list. On failure it closes the progress dialog and reports an error, and
 * on cancel it only dismisses that dialog.
 */
package com.amazon.shoptv.ui.details;

import android.app.DialogFragment;

import com.amazon.shoptv.R;
import com.amazon.shoptv.platform.metrics.LatencyMetricEvent;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.ui.dialog.ConfirmationMessageDialogFragment;
import com.amazon.shoptv.ui.dialog.DialogUtils;
import com.amazon.shoptv.ui.errorhandler.ErrorType;

final class AddToWishListCallback implements Callback {

    final WishListFragment wishListFragment;
    final DialogFragment progressFragment;
    final String wishListTitle;
    final String wishListId;

    AddToWishListCallback(WishListFragment wlFragment, DialogFragment progress,
                          String wishTitle, String wishId) {
        wishListFragment = wlFragment;
        progressFragment = progress;
        wishListTitle = wishTitle;
        wishListId = wishId;
    }

    @Override
    public void onSuccess(Object object) {
        // dismiss progress dialog
        DialogUtils.dismissEnsuringCleanTransition(progressFragment);
        // Ends the latency measurement that the fragment starts just before each add request.
        wishListFragment.mLatencyLogger.logComplete(LatencyMetricEvent.ADD_TO_WISHLIST_EVENT);
        // send the metrics logging information to the logger
        wishListFragment.mClickStreamLogger.recordAddToWishListEvent(wishListFragment.mProduct);

        // show confirmation
        String wishList = wishListTitle;
        // Titles are cut to 35 characters plus the ellipsis string, so a 40-character title keeps
        // only its first 35 characters, while a title of exactly 35 stays whole.
        if (wishList.length() > 35) {
            wishList =  wishList.substring(0, 35) + wishListFragment
                    .getString(R.string.ellipse);
        }

        String message = String.format(
                wishListFragment.getString(R.string.wishlist_success), wishList);
        ConfirmationMessageDialogFragment fragment =
                ConfirmationMessageDialogFragment.newInstance(message);
        // The confirmation gets the fragment's listeners and the shared dialog tag, so a restored
        // fragment can find it and rebind it.
        wishListFragment.initializeConfirmationDialog(fragment);
        fragment.show(wishListFragment.getFragmentManager(), WishListFragment.FRAGMENT_TAG_DIALOG);
    }

    @Override
    public void onError(Exception e) {
        DialogUtils.dismissEnsuringCleanTransition(progressFragment);
        wishListFragment.mErrorService.showError(ErrorType.CS9, "Unable to add asin " +
                wishListFragment.mProduct.getAsin() + " to wish list id=" + wishListId);
    }

    @Override
    public void onCancel() {
        progressFragment.dismiss();
    }
}
