/*
 * Bridges a React Native view to a fragment-based carousel. For each view instance it creates a
 * FrameLayout, adds a ReactLeanbackCarousel fragment through the current activity's support
 * fragment manager, runs that transaction at once, and puts the fragment's view inside the layout.
 * The layout-to-fragment pairs live in one map that the prop setters other than testID consult to
 * pass JS props (style, rows, id, scroll position, focus rules) to the fragment. Dropping a view
 * removes its pair and the fragment. Four direct events are exported, each registered under its
 * own name.
 */
package com.amazon.shoptv.reactnative.nativemodules.leanbackcarousel;

import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;

import com.amazon.shoptv.reactnative.nativemodules.leanbackcarousel.model.CarouselPosition;
import com.amazon.shoptv.reactnative.nativemodules.leanbackcarousel.model.NativeStyle;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * ReactLeanbackCarousel view class
 */
public class ReactLeanbackCarouselManager extends SimpleViewManager<FrameLayout> {

    public static final String REACT_CLASS = "ReactLeanbackCarousel";
    /**
     * Tag the carousel fragments are added under. Prop setters find each fragment through the
     * FrameLayout they are handed.
     */
    public static final String FRAGMENT_TAG = "ReactLeanbackCarousel";
    /**
     * Turns each item's JSON into a carousel item when setData builds rows. The no-argument
     * constructor supplies a CarouselItemFactory.
     */
    private AbstractCarouselItemFactory mItemFactory;
    /**
     * Overwritten by every createViewInstance call, so it holds the activity of the most recently
     * created view.
     */
    private FragmentActivity mActivity;
    /**
     * Weak keys mean an entry does not by itself keep a dropped layout alive. onDropViewInstance
     * also removes the entry explicitly.
     */
    private final Map<FrameLayout, ReactLeanbackCarousel> mCarousels = new WeakHashMap<FrameLayout, ReactLeanbackCarousel>();

    /**
     * These names serve both as event keys and as registration names in
     * getExportedCustomDirectEventTypeConstants.
     */
    public static final String CLICK_EVENT = "onClick";
    public static final String FOCUS_EVENT = "onFocus";
    public static final String FOCUS_ENTER_EVENT = "onFocusEnter";
    public static final String FOCUS_EXIT_EVENT = "onFocusExit";

    public ReactLeanbackCarouselManager() {
        this(new CarouselItemFactory());
    }

    public ReactLeanbackCarouselManager(AbstractCarouselItemFactory itemFactory) {
        mItemFactory = itemFactory;
    }

    @Override
    protected FrameLayout createViewInstance(ThemedReactContext reactCtx) {
        // The host activity must be a FragmentActivity, because the fragment is added through its
        // support fragment manager.
        mActivity = (FragmentActivity) reactCtx.getCurrentActivity();
        FrameLayout frameLayout = new FrameLayout(reactCtx);
        ReactLeanbackCarousel reactLeanbackCarousel = new ReactLeanbackCarousel();
        reactLeanbackCarousel.setContext(reactCtx);
        reactLeanbackCarousel.setParentView(frameLayout);
        // commit only schedules the add. The following executePendingTransactions runs it now, so
        // the fragment's view exists before getView() is read below.
        mActivity.getSupportFragmentManager().beginTransaction().add(reactLeanbackCarousel, FRAGMENT_TAG).commit();
        // Calling executePendingTransactions block the current thread, use this with caution.
        mActivity.getSupportFragmentManager().executePendingTransactions();
        // The fragment's view fills the React-managed layout in both directions.
        frameLayout.addView(reactLeanbackCarousel.getView(), FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // The pair is registered only after the view is attached, and prop setters can find the
        // fragment only from this point on.
        mCarousels.put(frameLayout, reactLeanbackCarousel);
        return frameLayout;
    }

    @Override
    public void onDropViewInstance(FrameLayout frameLayout) {
        super.onDropViewInstance(frameLayout);
        // remove returns null for a layout with no pair, which the null check below handles.
        ReactLeanbackCarousel reactLeanbackCarousel = mCarousels.remove(frameLayout);
        // getFragmentManager() is null once the fragment is detached, and then there is nothing to
        // remove.
        if (reactLeanbackCarousel != null && reactLeanbackCarousel.getFragmentManager() != null) {
            // commitAllowingStateLoss lets the removal go through even after the activity has
            // saved its state, where plain commit would throw.
            reactLeanbackCarousel.getFragmentManager().beginTransaction().remove(reactLeanbackCarousel).commitAllowingStateLoss();
        }
    }

    @ReactProp(name = "nativeStyle")
    public void setStyle(FrameLayout frameLayout, ReadableMap config) {
        // The fragment is looked up on each prop update. If it is not found, the lookup yields null
        // and the call throws.
        ReactLeanbackCarousel reactLeanbackCarousel = mCarousels.get(frameLayout);
        reactLeanbackCarousel.setStyle(new NativeStyle(config));
    }

    @ReactProp(name = "data")
    public void setData(FrameLayout frameLayout, ReadableArray rows) {
        ReactLeanbackCarousel reactLeanbackCarousel = mCarousels.get(frameLayout);
        // Each update rebuilds the whole row list from the JS array, using the item factory for
        // every item.
        reactLeanbackCarousel.setData(ReactLeanbackHelper.generateRows(rows, mItemFactory));
    }

    @ReactProp(name = "hasTVPreferredFocus")
    public void setTVPreferredFocus(FrameLayout frameLayout, boolean hasTVPreferredFocus) {
        // A false value does nothing, so focus is requested here but never cleared.
        if (hasTVPreferredFocus) {
            ReactLeanbackCarousel reactLeanbackCarousel = mCarousels.get(frameLayout);
            // The fragment's view can be null, and then no focus request is made.
            if (reactLeanbackCarousel.getView() != null) {
                reactLeanbackCarousel.getView().requestFocus();
            }
        }
    }

    @ReactProp(name = "id")
    public void setIdentifier(FrameLayout frameLayout, String gridIdentifier) {
        ReactLeanbackCarousel reactLeanbackCarousel = mCarousels.get(frameLayout);
        reactLeanbackCarousel.setGridIdentifier(gridIdentifier);
    }

    @Override
    @ReactProp(name = "testID")
    public void setTestId(FrameLayout frameLayout, String testId) {
        // The test id is stored as the layout's view tag and does not reach the fragment.
        frameLayout.setTag(testId);
    }

    @ReactProp(name = "scrollToPosition")
    public void scrollToIndex(FrameLayout frameLayout, ReadableMap scrollToIndex) {
        ReactLeanbackCarousel reactLeanbackCarousel = mCarousels.get(frameLayout);
        reactLeanbackCarousel.scrollToIndex(new CarouselPosition(scrollToIndex));
    }

    @ReactProp(name = "blockFocusExitUp")
    public void setBlockFocusExitUp(FrameLayout frameLayout, boolean blockFocusExitUp) {
        ReactLeanbackCarousel reactLeanbackCarousel = mCarousels.get(frameLayout);
        reactLeanbackCarousel.setBlockFocusExitUp(blockFocusExitUp);
    }

    @ReactProp(name = "blockFocusExitDown")
    public void setBlockFocusExitDown(FrameLayout frameLayout, boolean blockFocusExitDown) {
        ReactLeanbackCarousel reactLeanbackCarousel = mCarousels.get(frameLayout);
        reactLeanbackCarousel.setBlockFocusExitDown(blockFocusExitDown);
    }

    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        // Each event name maps to a registrationName of the same string. For example, "onClick"
        // maps to {registrationName: "onClick"}, so a JS prop named onClick receives that event.
        return MapBuilder.<String, Object>of(CLICK_EVENT,
                MapBuilder.of("registrationName", CLICK_EVENT),
                FOCUS_EVENT,
                MapBuilder.of("registrationName", FOCUS_EVENT),
                FOCUS_ENTER_EVENT,
                MapBuilder.of("registrationName", FOCUS_ENTER_EVENT),
                FOCUS_EXIT_EVENT,
                MapBuilder.of("registrationName", FOCUS_EXIT_EVENT));
    }

    @Override
    public String getName() {
        // JS finds this manager by this name, which equals FRAGMENT_TAG.
        return REACT_CLASS;
    }
}
