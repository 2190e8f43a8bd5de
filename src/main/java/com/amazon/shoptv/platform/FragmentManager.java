package com.amazon.shoptv.platform;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;

import javax.inject.Inject;
import javax.inject.Singleton;

/*********************************************************************
 * Provides a common place to do fragment injection, and ensures they
 * are properly updated.
 * Throws Exception if there is something wrong.
 *
 * This depends on the underlying platform FragmentManager through
 * composition.
 * 
 *********************************************************************/
@Singleton
public class FragmentManager {

    /**
     * All work goes through this activity's platform fragment manager. This class shares its
     * simple name with android.app.FragmentManager.
     */
    @Inject
    Activity mActivity;

    /*********************************************************************
     * Add a Fragment.
     *
     * @param fragment Fragment to add
     * @param show <code>true</code> if the fragment should be shown, otherwise <code>false</code>
     ********************************************************************/
    public <T extends Fragment & FragmentLifecycle> void add(final T fragment,
                                        final boolean show) {
        //Make sure the arguments are valid
        if(fragment == null) {
            throw new IllegalArgumentException("Fragment cannot be null");
        } else {
            //Get a transaction from the manager
            FragmentTransaction trans = mActivity.getFragmentManager()
                                    .beginTransaction();

            //Add the fragment
            trans.add(fragment, null);

            //If we're not supposed to be shown, hide it
            if(!show) {
                // Hidden in the same transaction as the add, so the fragment never appears between
                // the two steps. add never calls onShow or onHide, even when show is true.
                trans.hide(fragment);
            }
            //Else there's nothing to do

            //Commit the transaction
            trans.commit();

            //Execute the transaction right away
            this.mActivity.getFragmentManager().executePendingTransactions();
        }
    }

    /*********************************************************************
     * Add a Fragment with a specific container view for the fragment
     * to live in.  The containerViewId must be a valid container Id.
     *
     * @param containerViewId The ID of the container view to add the
     * fragment into.
     * @param fragment Fragment to add
     * @param show <code>true</code> if the fragment should be shown, otherwise <code>false</code>
     ********************************************************************/
    public <T extends Fragment & FragmentLifecycle> void add(final int containerViewId,
                                        final T fragment, final boolean show) {
        //Make sure the arguments are valid
        if(fragment == null || containerViewId <= 0) {
            // Zero or negative ids are rejected. A positive id that names no container is not
            // checked here.
            throw new IllegalArgumentException(
                    "Fragment cannot be null and/or containverViewId must be valid");
        } else {
            //Get a transaction from the manager
            FragmentTransaction trans = mActivity.getFragmentManager()
                                                    .beginTransaction();
    
            //Add the fragment
            trans.add(containerViewId, fragment);
    
            //If we're not supposed to be shown, hide it
            if(!show) {
                trans.hide(fragment);
            }
            //Else there's nothing to do
    
            //Commit the transaction
            trans.commit();
    
            //Execute the transaction right away
            this.mActivity.getFragmentManager().executePendingTransactions();
        }
    }

    /*********************************************************************
     * Show a Fragment.  This fragment must have previously been added.
     *
     * @param fragment The fragment to show
     ********************************************************************/
    public <T extends Fragment & FragmentLifecycle> void show(final T fragment) {
        //Make sure the arguments are valid
        if(fragment == null) {
            throw new IllegalArgumentException("Fragment cannot be null");
        } else {
            //Get a transaction from the manager
            FragmentTransaction trans = mActivity.getFragmentManager().beginTransaction();
    
            //Show the fragment
            trans.show(fragment);
    
            //Commit the transaction
            trans.commit();
    
            //If pending transactions were executed, fire the show on the fragment
            if(this.mActivity.getFragmentManager().executePendingTransactions()) {
                // onShow fires only when executePendingTransactions reports that work was done;
                // otherwise no callback is made.
                fragment.onShow();
            }
        }
    }

    /*********************************************************************
     * Hide a Fragment.  This fragment must have previously been added.
     *
     * @param fragment The fragment to hide
     ********************************************************************/
    public <T extends Fragment & FragmentLifecycle> void hide(final T fragment) {
        //Make sure the arguments are valid
        if(fragment == null) {
            throw new IllegalArgumentException("Fragment cannot be null");
        } else {
            //Get a transaction from the manager
            FragmentTransaction trans = mActivity.getFragmentManager()
                                                        .beginTransaction();
    
            //Hide the fragment
            trans.hide(fragment);
    
            //Commit the transaction
            trans.commit();
    
            //If pending transactions were executed, manually call the hide
            if(this.mActivity.getFragmentManager().executePendingTransactions()) {
                // Mirrors show(): onHide fires only if executePendingTransactions reports that it
                // ran something.
                fragment.onHide();
            }
        }
    }

    /*********************************************************************
     * Transition between two different fragments.  Both fragments must
     * be non-null.
     * 
     * @param fragmentToSwapOut Fragment to hide
     * @param fragmentToReplace Fragment to replace the current fragment
     ********************************************************************/
    public <T extends Fragment & FragmentLifecycle> void swap(final T fragmentToSwapOut,
                                                       final T fragmentToReplace) {
        //Make sure the arguments are valid
        if(fragmentToSwapOut == null || fragmentToReplace == null) {
            throw new IllegalArgumentException("At least one Fragment is null");
        } else {
            //Get a transaction from the manager
            FragmentTransaction trans = mActivity.getFragmentManager().beginTransaction();
    
            //Hide one fragment and show the other
            trans.hide(fragmentToSwapOut);
            // Both changes are in one transaction, so they apply together.
            trans.show(fragmentToReplace);
    
            //Commit the transaction
            trans.commit();
    
            //If pending transactions were executed, manually call the hide and show
            if(this.mActivity.getFragmentManager().executePendingTransactions()) {
                // The outgoing fragment is notified before the incoming one.
                fragmentToSwapOut.onHide();
                fragmentToReplace.onShow();
            }
        }
    }

    /*********************************************************************
     * Remove the fragment from the stack.
     * 
     * @param fragment The fragment to remove from the composite stack
     ********************************************************************/
    public <T extends Fragment & FragmentLifecycle> void remove(final T fragment) {
        //Make sure the arguments are valid
        if(fragment == null) {
            throw new IllegalArgumentException("Fragment cannot be null");
        } else {
            //Get a transaction from the manager
            FragmentTransaction trans = mActivity.getFragmentManager().beginTransaction();
    
            //Remove the fragment
            trans.remove(fragment);
    
            //Commit the transaction and execute
            trans.commit();
    
            // remove never calls onHide, even for a fragment that is currently shown.
            this.mActivity.getFragmentManager().executePendingTransactions();
        }
    }
}
