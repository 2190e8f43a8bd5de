/*
 * Hosts a carousel view in a launcher menu fragment and overlays loading, empty and failure panels
 * that are inflated from view stubs. Subclasses supply the layout, carousel and dimension ids and
 * implement loadData, which runs each time the fragment is shown. Loading then reports back
 * through onListLoadStarted, onDataReceived, onListLoaded or onListLoadFailed, which switch the
 * overlays and then post a runnable that restores the saved selection. Loading text is posted on a
 * one-second delay and then fades in, so a load that finishes first never shows it. Joystick
 * motion events are swallowed for a short delay after the fragment is entered.
 */
package com.amazon.tv.carousel.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import com.amazon.tv.carousel.CarouselView;
import com.amazon.tv.launcher.LauncherMenuFragment;
import com.amazon.tv.sics.ImageManager;
import com.amazon.tv.uilibrary.R;
import com.amazon.tv.util.Utils;

import java.lang.ref.WeakReference;

/**
 * Abstract base; the three constructor ids are final and resolved against the inflated layout and
 * resources in onCreateView and onActivityCreated.
 */
public abstract class CarouselFragment extends LauncherMenuFragment {
    private static final String S_TAG = CarouselFragment.class.getSimpleName();
    /**
     * The integer id of the carousel view
     */
    protected final int mCarouselId;
    /**
     * the smart image cache manager
     */
    private ImageManager mImageManager = null;

    /**
     * The integer id of the layout
     */
    protected final int mLayoutId;

    /**
     * Keys are built from CarouselFragment's own simple name, not the subclass's, so every
     * subclass writes the same key, for example "CarouselFragment_SELECTION_ITEM_INDEX".
     */
    protected static final String SAVE_SELECTION_ITEM_INDEX = S_TAG + "_SELECTION_ITEM_INDEX";
    protected static final String SAVE_SELECTION_ITEM_ID = S_TAG + "_SELECTION_ITEM_NAME";
    protected static final String SAVE_ENTEREDSTATE_ID = S_TAG + "ENTEREDSTATE";

    /**
     * The integer id for dimens
     */
    private final int mUnselectedDimenId;

    /**
     * the carousel view
     */
    private CarouselView<?> mCarousel;
    /**
     * A null title means the empty panel is never shown, and an empty adapter is then treated as a
     * load failure by showListLoadFailed.
     */
    private String mEmptyContainerTitle;
    private String mEmptyContainerSubtitle;
    private ViewStub mEmptyStub;
    private View mEmptyContainer;
    private ViewStub mLoadingStub;
    private View mFailureContainer;
    private ViewStub mFailureStub;
    /**
     * Stays null until fadeInLoadingText first asks the stub helper for the loading view.
     */
    private View mLoadingTextContainer = null;
    private View.OnClickListener mRetryOnClick;

    private float mUnselectedLeftOffset;
    private RestoreUiStateRunnable mRestoreUiStateRunnable;
    /**
     * Holds restored state until restoreUiState hands it to a runnable, or until cleanup drops it.
     */
    private Bundle mSavedInstanceState = null;

    /**
     * Set on the first onResume, so images are reloaded only on later resumes.
     */
    private boolean mHasResumed = false;
    protected abstract void loadData();

    /**
     * prevents any unwanted joystick input right after loading a fragment
     */
    private boolean mJoystickInputsEnabled = true;
    /**
     * Delay in milliseconds after onFragmentEntered before joystick motion is accepted again.
     */
    private int mJoystickInputDelay = 130;
    private final Runnable mJoystickInputRunnable = new Runnable() {
        @Override
        public final void run() {
          CarouselFragment.this.setJoystickInputsEnabled(true);
        }
    };
    private final Runnable mLoadingTextRunnable = new Runnable() {
        @Override
        public final void run() {
          CarouselFragment.this.fadeInLoadingText();
        }
    };
    /**
     * The no-argument Handler is bound to the looper of the thread that constructs the fragment;
     * it runs both delayed runnables.
     */
    private final Handler mHandler = new Handler();
    private static final long LOADING_TEXT_ANIMATION_DURATION_MS = 500;
    /**
     * True from showLoadingText until hideLoadingText, covering both the posted-but-not-run state
     * and the visible state.
     */
    private boolean mLoadingTextPending;
    private static final long MS_DELAY_BEFORE_SHOWING_LOADING_TEXT = 1000;

    public CarouselFragment(int layoutId, int carouselId, int unselectedItemDimenId) {
        super();
        mLayoutId = layoutId;
        mCarouselId = carouselId;
        mUnselectedDimenId = unselectedItemDimenId;
    }
    
    /***
     * get the Smart Cache
     * @return ImageManager
     */
    protected final ImageManager getImageManager() {
    	// Fetched lazily from the activity; while there is no activity this returns null and the
    	// next call tries again.
    	if (null == mImageManager && null != getLauncherMenuActivity()) {
			 mImageManager = getLauncherMenuActivity().getImageManager();
		}
    	return mImageManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only non-null state is stored, so onActivityCreated with a null bundle does not erase
        // what onCreate kept.
        if (savedInstanceState != null) {
            mSavedInstanceState = savedInstanceState;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        return inflater.inflate(mLayoutId, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            mSavedInstanceState = savedInstanceState;
        }

        mCarousel = ((CarouselView<?>) getView().findViewById(mCarouselId));
        mEmptyStub = ((ViewStub) getView().findViewById(R.id.empty_stub));
        mLoadingStub = ((ViewStub) getView().findViewById(R.id.loading_stub));
        mFailureStub = ((ViewStub) getView().findViewById(R.id.failure_stub));

        // Looked up in the activity rather than in this fragment's view.
        TextView failedLoadingTitleView = (TextView) getActivity().findViewById(R.id.failed_loading_title_view);
        if (failedLoadingTitleView != null) {
            failedLoadingTitleView.setText(getString(R.string.failed_loading_title, getFragmentName()));
        }

        // The carousel starts disabled, and cleanup disables it again.
        mCarousel.setEnabled(false);
        // Set the unselected left offset.
        mUnselectedLeftOffset = getResources().getDimension(mUnselectedDimenId);
        // Shifts the carousel by the unselected dimension; a dimension of 48px gives translationX
        // 48.
        mCarousel.setTranslationX(mUnselectedLeftOffset);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        int selection = mCarousel.getSelectedItemPosition();
        // A selection of -1 or one past the end, as with an empty carousel, saves nothing and
        // skips the subclass hook.
        if (selection < 0 || selection >= mCarousel.getCount()) {
            Log.w(TAG, "onSaveInstanceState: no selection");
            return;
        }
        if (mCarousel.getAdapter() == null) {
            Log.w(TAG, "onSaveInstanceState: null adapter");
            return;
        }
        outState.putInt(SAVE_SELECTION_ITEM_INDEX, selection);
        if (Utils.isSafeLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, "onSaveInstanceState: saving selection index: " + selection);
        }
        // The subclass hook runs only after a valid index has been written.
        onSavedInstanceState(outState);
    }

    /**
     * Saves the instance state for this fragment, so that it can be restored and the UI preserved
     * when the fragment is reused.
     *
     * @param outState the state
     */
    protected void onSavedInstanceState(Bundle outState) {
        if (Utils.isSafeLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, "onSavedInstanceState");
        }
    }

    /**
     * Restores this fragment instance state, so the UI can be restored.
     *
     * @param savedInstanceState the state
     */
    protected void onRestoredInstanceState(Bundle savedInstanceState) {
        if (Utils.isSafeLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, "onRestoreInstanceState");
        }
    }

    /**
     * Drops pending restore state and any queued restore runnable, so a reset cannot reapply an
     * old selection.
     */
    protected void cleanup() {
        mSavedInstanceState = null;
        if (mRestoreUiStateRunnable != null) {
            getMainHandler().removeCallbacks(mRestoreUiStateRunnable);
            mRestoreUiStateRunnable = null;
        }
        if (mCarousel != null) {
            mCarousel.onLeave();
            mCarousel.setEnabled(false);
        }
    }

    @Override
    public boolean handleKeyDown(final int keyCode, final KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            // Fall through.
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // A held key repeats with a count above zero; those repeats are consumed, so only
                // the first press plays the back sound and returns false to let the caller
                // navigate.
                if (event.getRepeatCount() > 0) {
                    // ignore.
                    return true;
                }
                if (getAudioManager() != null) {
                    getAudioManager().playBackNavigationSound();
                }
                return false;
            default:
              return super.handleKeyDown(keyCode, event);
        }
    }

    @Override
    public void onFragmentReset() {
        // Cleanup runs before selecting item 0, so a restore that is still queued cannot override
        // the reset.
        cleanup();
        if (mCarousel != null) {
            mCarousel.setSelection(0);
        }
        super.onFragmentReset();
    }

    @Override
    public void onFragmentShow() {
        super.onFragmentShow();
        if (mCarousel != null) {
            mCarousel.onShow();
        }
        if (Utils.isSafeLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, "onFragmentShow");
        }
        // loadData runs on every show, not just the first.
        loadData();
    }

    @Override
    public void onFragmentHide() {
        if (mCarousel != null) {
            mCarousel.onHide();
        }
        super.onFragmentHide();
    }

    @Override
    public void onFragmentEntered() {
        mCarousel.onEnter();
        super.onFragmentEntered();
        // Removing the callback before posting keeps repeated entries from queueing several
        // re-enables; with the default 130 ms delay, joystick input resumes 130 ms after the last
        // entry.
        mHandler.removeCallbacks(mJoystickInputRunnable);
        setJoystickInputsEnabled(false);
        mHandler.postDelayed(mJoystickInputRunnable, mJoystickInputDelay);
    }

    @Override
    public void onFragmentLeave() {
        mCarousel.onLeave();
        super.onFragmentLeave();
        // Remove the delay callback.
        mHandler.removeCallbacks(mJoystickInputRunnable);
        // Input stays disabled after leaving until the next onFragmentEntered posts the re-enable.
        setJoystickInputsEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mHasResumed && mCarousel != null) {
            // reload images
            mCarousel.loadImages();
        }
        mHasResumed = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        // If the text never became visible, the pending flag is cleared so the next
        // showLoadingText posts again; if it is visible, the flag stays set so hideLoadingText can
        // still hide it.
        mHandler.removeCallbacks(mLoadingTextRunnable);
        if (mLoadingTextContainer == null || mLoadingTextContainer.getVisibility() != View.VISIBLE) {
            mLoadingTextPending = false;
        }
    }

    protected void onSingleListLoaded() {
        hideLoadingText();
        mCarousel.setVisibility(View.VISIBLE);
        // The empty panel needs a non-null, empty adapter and a title; a null adapter never shows
        // it.
        setEmptyContainerVisibility((mCarousel.getAdapter() != null && mCarousel.getAdapter().isEmpty()
                && mEmptyContainerTitle != null) ? View.VISIBLE : View.GONE);
        setFailureContainerVisibility(showListLoadFailed() ? View.VISIBLE : View.GONE);

        restoreUiState();
    }

    protected boolean showListLoadFailed() {
        // For example, an empty adapter with no title counts as failed, while an empty adapter
        // with a title shows the empty panel instead.
        boolean listLoadFailed = (mCarousel.getAdapter() == null
                || mCarousel.getAdapter().isEmpty()) && mEmptyContainerTitle == null;
        if (listLoadFailed) {
            Log.w(TAG, "showListLoadFailed. This is expected when there is a " +
                    "media browse error, or the error message does not stay visible. ES-15737", new RuntimeException());
        }
        return listLoadFailed;
    }

    protected void onListLoadFailed() {
        Log.w(TAG, "onListLoadFailed. This is expected when there is a " +
                "media browse error, or the error message does not stay visible. ES-15737", new RuntimeException());
        hideLoadingText();
        mCarousel.setVisibility(View.GONE);
        setEmptyContainerVisibility(View.GONE);
        setFailureContainerVisibility(View.VISIBLE);
        // Relies on the preceding setFailureContainerVisibility call having stored the inflated
        // failure view.
        final Button retry = (Button) mFailureContainer.findViewById(R.id.retry_button);
        if (retry != null) {
            // One listener is created and reused across failures; each click calls loadData again.
            if (mRetryOnClick == null) {
                mRetryOnClick = new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                      CarouselFragment.this.loadData();
                    }
                };
            }
            retry.setOnClickListener(mRetryOnClick);
        }
    }
    
    // Show when adapter is empty. ViewStub is inflated when two conditions
    // are satisfied: 1. adapter is empty and 2. pass in the text
    protected void onListLoaded(final String tag) {
        // The failure panel is hidden first, then onSingleListLoaded decides again whether it
        // should show.
        setFailureContainerVisibility(View.GONE);
        Log.v(TAG, "loaded " + tag);
        onSingleListLoaded();
    }
    
    protected void onListLoadStarted() {
        showLoadingText();
        setEmptyContainerVisibility(View.GONE);
        setFailureContainerVisibility(View.GONE);
    }

    protected void onDataReceived() {
        // A null adapter is treated as not yet loaded, so the loading text stays.
        if (mCarousel.getAdapter() != null) { // Loading success
            hideLoadingText();
        }
    }


    /**
     * Supports one line, primary and secondary text
     * 
     * @param emptyText1
     *            cpmulsory
     * @param emptyText2
     *            optional, can be null
     */
    protected void setEmptyContainerText(final String emptyText1, final String emptyText2) {
        mEmptyContainerTitle = emptyText1;
        mEmptyContainerSubtitle = emptyText2;
        // Text applies at once only if the stub was already inflated; otherwise
        // setEmptyContainerVisibility applies it when the panel is shown.
        if (mEmptyContainer != null) {
            // the container was previously inflated and the text is changing
            applyEmptyContainerText();
        }
    }

    private void applyEmptyContainerText() {
        TextView textView = (TextView) mEmptyContainer.findViewById(R.id.empty_text);
        if (textView != null) {
            textView.setText(mEmptyContainerTitle);
        }

        textView = (TextView) mEmptyContainer.findViewById(R.id.empty_subtext);
        if (textView != null) {
            textView.setText(mEmptyContainerSubtitle);
        }
    }

    /***
     * tells if this call has restored instances
     * @return hasSavedInstanceState
     */
    protected boolean hasSavedInstanceState() {
        return mSavedInstanceState != null;
    }

    /**
     * get Left offset
     * @return mUnselectedLeftOffset
     */
    protected float getUnselectedLeftOffset() {
        return mUnselectedLeftOffset;
    }

    protected View getEmptyContainer() {
        // The stub helper returns the container view, which replaces the cached field.
        mEmptyContainer = Utils.getInflatedStub(mEmptyStub, mEmptyContainer);
        return mEmptyContainer;
    }

    protected void setEmptyContainerVisibility(int vis) {
        mEmptyContainer = Utils.setStubVisibility(mEmptyStub, mEmptyContainer, vis);
        // Text is applied after the visibility change so it reaches the views the stub just
        // produced.
        if (vis == View.VISIBLE) {
            applyEmptyContainerText();
        }

    }

    private void setFailureContainerVisibility(int vis) {
        mFailureContainer = Utils.setStubVisibility(mFailureStub, mFailureContainer, vis);
    }

    private void restoreUiState() {
        if (isFinishing()) {
            return;
        }
        // A non-null runnable means a restore is already queued, so the same state is not posted
        // twice.
        if (!hasSavedInstanceState() || mRestoreUiStateRunnable != null) {
            return;
        }
        // Dont do anything unless some list is going to be created.
        int indexItem = getSavedSelectionIndex(mSavedInstanceState);
        // An index at or past the count leaves the saved state in place for a later load; a
        // missing key gives -1, which passes here and is rejected when the runnable runs.
        if (indexItem >= mCarousel.getCount()) {
            return;
        }
        mRestoreUiStateRunnable = new RestoreUiStateRunnable(this, mSavedInstanceState, indexItem);
        // Cleared before posting, so each saved bundle is restored at most once.
        mSavedInstanceState = null;
        // Posted rather than run directly, so the selection is applied on a later turn of the
        // message loop, after the list has been laid out.
        getMainHandler().post(mRestoreUiStateRunnable);
    }

    protected int getSavedSelectionIndex(Bundle savedInstanceState) {
        return savedInstanceState.getInt(SAVE_SELECTION_ITEM_INDEX, -1);
    }

    /**
     * Restoring UI state after laying out.
     */
    private static class RestoreUiStateRunnable implements Runnable {
        private static final String TAG = RestoreUiStateRunnable.class.getSimpleName();

        /**
         * The weak reference to the fragment.
         */
        private final WeakReference<CarouselFragment> mFragment;
        /**
         * The saved state that needs to be restored.
         */
        private final Bundle mSavedInstanceState;
        /**
         * The position of the item to select.
         */
        private final int mIndexItem;

        /**
         * @param fragment the fragment.
         * @param savedInstanceState state to restore.
         * @param indexItem the index of the item to be selected.
         */
        RestoreUiStateRunnable(CarouselFragment fragment, Bundle savedInstanceState, int indexItem) {
            mFragment = new WeakReference<CarouselFragment>(fragment);
            mSavedInstanceState = savedInstanceState;
            mIndexItem = indexItem;
        }

        @Override
        public void run() {
            try {
                final CarouselFragment fragment = mFragment.get();
                if (fragment == null || fragment.isFinishing()) {
                    return;
                }
                // The count is checked again because the adapter can change between posting and
                // running.
                if (mIndexItem < 0 || mIndexItem >= fragment.getCarousel().getCount()) {
                    Log.w(TAG, "item index mismatch");
                    return;
                }
                if (fragment.getCarousel().getAdapter() == null) {
                    Log.w(TAG, "null adapter");
                    return;
                }

                fragment.onRestoredInstanceState(mSavedInstanceState);
            } catch (Throwable T) {
                Log.e(TAG, "restoreUiState: unexpected exception", T);
            }
        }

    }

    /**
     * @return the carousel.
     */
    public CarouselView<?> getCarousel() {
        return mCarousel;
    }
    
    @Override
    public boolean handleGenericMotionEvent(MotionEvent event) {
     // joystick should not be usable till fragment is entered;
        if (!isJoystickInputEnabled() && (event.getSource() & InputDevice.SOURCE_CLASS_JOYSTICK) != 0) {
            return true;
        }
        return super.handleGenericMotionEvent(event);
    }
    
    /**
     * @return true if joystick inputs enabled
     */
    public boolean isJoystickInputEnabled() {
      return mJoystickInputsEnabled;
    }
    
    /**
     * Enables joystick inputs
     * @param enabled flag
     */
    public void setJoystickInputsEnabled(boolean enabled) {
      mJoystickInputsEnabled = enabled;
    }
    public int getJoystickInputDelay() {
        return mJoystickInputDelay;
    }

    public void setJoystickInputDelay(int joystickInputDelay) {
        mJoystickInputDelay = joystickInputDelay;
    }
    /**
     * Hides the loading text.
     */
    public void hideLoadingText() {
      if (mLoadingTextPending) {
        // Hides the view only if it is showing; otherwise the delayed fade-in has not run yet and
        // is cancelled.
        if (mLoadingTextContainer != null && mLoadingTextContainer.getVisibility() == View.VISIBLE) {
          mLoadingTextContainer = Utils.setStubVisibility(mLoadingStub, mLoadingTextContainer, View.GONE);
        } else {
          mHandler.removeCallbacks(mLoadingTextRunnable);
        }
        mLoadingTextPending = false;
      }
    }

    /**
     * Shows the loading text.
     */
    protected void showLoadingText() {
      if (!mLoadingTextPending) {
        // The pending flag makes repeated calls idempotent; only one delayed fade-in is queued at
        // a time.
        mHandler.postDelayed(mLoadingTextRunnable, MS_DELAY_BEFORE_SHOWING_LOADING_TEXT);
        mLoadingTextPending = true;
      }
    }

    /**
     * Fades in the loading text.
     */
    private void fadeInLoadingText() {
      // Makes the loading stub visible, keeping whichever view the helper returns.
      mLoadingTextContainer = Utils.setStubVisibility(mLoadingStub, mLoadingTextContainer, View.VISIBLE);
      if (mLoadingTextContainer != null) {
        final TextView loadingText = (TextView) mLoadingTextContainer.findViewById(R.id.loading_text);
        if (loadingText != null) {
          // The text starts fully transparent and animates to opaque over 500 ms.
          loadingText.setAlpha(0);
          loadingText.animate().alpha(1).setDuration(LOADING_TEXT_ANIMATION_DURATION_MS);
          Utils.setLoadingText(loadingText, getFragmentName());
        }
      }
    }
}
