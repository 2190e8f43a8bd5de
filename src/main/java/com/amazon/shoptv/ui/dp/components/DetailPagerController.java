package com.amazon.shoptv.ui.dp.components;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Handler;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.amazon.shoptv.R;
import com.amazon.shoptv.platform.metrics.LatencyMetricEvent;
import com.amazon.shoptv.platform.metrics.LatencyMetricsLogger;
import com.amazon.shoptv.ui.dp.fragments.DetailDescriptionsFragment;
import com.amazon.shoptv.ui.dp.fragments.DetailFragmentBase;
import com.amazon.shoptv.ui.dp.fragments.DetailOverviewFragment;
import com.amazon.shoptv.ui.dp.fragments.DetailReviewsFragment;
import com.amazon.shoptv.ui.dp.fragments.DetailThumbnailsFragment;

import java.util.ArrayList;
import java.util.List;

public class DetailPagerController {
    private static final String TAG = DetailPagerController.class.getSimpleName();

    private final Context mContext;
    DetailReviewsFragment mReviewsFragment;
    DetailThumbnailsFragment mThumbnailsFragment;

    /**
     * Display height in pixels; every section position is kept as a fraction of this height and
     * multiplied by it when applied.
     */
    private final float mScreenHeight;
    /**
     * Screen-height fraction at which a section's content starts when it is current, unless the
     * fragment supplies its own value through SectionPositionOverrides.
     */
    private final float mDefaultActiveSectionBeginContentPosition;
    /**
     * Screen-height fraction where the section below the current one rests, partly in view.
     */
    private final float mNextSectionBeginContentPosition;

    /**
     * Two goToPage calls closer together than this count as quick navigation, which shortens the
     * animations.
     */
    private final int mQuickNavMaxIntervalBetweenNavsMs;

    private final int mTopSectionOutToTopDeltaY;
    private final int mTopSectionOutToTopDelayMs;
    private final int mTopSectionOutToTopDurationMs;
    private final int mTopSectionInFromTopDeltaY;
    private final int mTopSectionInFromTopDelayMs;
    private final int mTopSectionInFromTopDurationMs;
    private final int mTopToBottomDelayMs;
    private final int mTopToBottomDurationMs;
    private final int mBottomToTopDelayMs;
    private final int mBottomToTopDurationMs;
    private final int mBottomSectionInFromBottomDeltaY;
    private final int mBottomSectionInFromBottomDelayMs;
    private final int mBottomSectionInFromBottomDurationMs;
    private final int mBottomSectionOutToBottomDeltaY;
    private final int mBottomSectionOutToBottomDelayMs;
    private final int mBottomSectionOutToBottomDurationMs;

    private final float mEntranceAnimFirstSectionStartScale;
    private final int   mEntranceAnimFirstSectionDuration;
    private final int   mEntranceAnimSecondSectionDuration;
    private final int   mEntranceAnimSecondSectionDelay;
    private final int   mEntranceAnimSecondSectionYTranslation;

    /**
     * Page-transition animators started by goToPage and not yet ended; goToPage cancels them all,
     * and showBumpAnimation refuses to bounce while any remain.
     */
    private final List<ObjectAnimator> mAnimators;

    private final int mOverviewDescriptionFragmentsGap;
    /**
     * Read as a plain float and used directly as a pixel offset; positive values push views down
     * the screen.
     */
    private float mBounceAnimationYTranslation;
    private int mBounceAnimationDuration;
    /**
     * Start fraction for each section, kept index-aligned with mPageFragments: initFragments
     * appends to both and requestHide removes the same index from both.
     */
    private final List<Float> mFragmentBeginContentPositions;

    /**
     * Null until the first goToPage call, which goToPage also treats as a forward move.
     */
    private Integer mCurrentIndex = null;
    /**
     * Uptime of the last goToPage call, used only to detect quick navigation.
     */
    private long mLastSectionAnimTime = 0;

    List<DetailFragmentBase> mPageFragments = new ArrayList<>();
    private DetailOverviewFragment mOverviewFragment;
    private DetailDescriptionsFragment mDescriptionsFragment;

    private boolean mInitialized;
    /**
     * Set while the entrance animation runs; both canScroll methods return false while it is true.
     */
    boolean mIsEntranceAnimationInProgress;
    private boolean mIsBumpAnimationInProgress;
    /**
     * Pixel translation for the descriptions section just below the overview content, known only
     * after the overview's first layout; null until then.
     */
    private Float mDescriptionFragmentStartPosition;

    FragmentManager mFragmentManager;
    final LatencyMetricsLogger mLatencyLogger;

    /**
     * Requires the overview and descriptions fragments to be attached under their layout ids,
     * because initFragments dereferences each one.
     */
    public DetailPagerController(Context context,
                                 FragmentManager fragmentManager,
                                 LatencyMetricsLogger latencyMetricsLogger) {
        mContext = context;
        mFragmentManager = fragmentManager;
        mLatencyLogger = latencyMetricsLogger;
        mFragmentBeginContentPositions = new ArrayList<>();

        // Get screen height
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        mScreenHeight = size.y;

        // Fetch some configs
        Resources res = context.getResources();

        // One TypedValue is reused, so each getValue overwrites the previous result and the float
        // must be read before the next call. These values are read as raw floats because they are
        // screen-height fractions, not dimensions.
        TypedValue typedValue = new TypedValue();
        res.getValue(R.dimen.dp_default_active_section_top_position, typedValue, true);
        mDefaultActiveSectionBeginContentPosition = typedValue.getFloat();
        res.getValue(R.dimen.dp_next_section_top_position, typedValue, true);
        mNextSectionBeginContentPosition = typedValue.getFloat();

        mQuickNavMaxIntervalBetweenNavsMs = res.getInteger(
                R.integer.dp_quick_nav_max_interval_between_navs_ms);

        mTopSectionOutToTopDeltaY = res.getDimensionPixelOffset(
                R.dimen.dp_top_section_anim_out_to_top_delta_y);
        mTopSectionOutToTopDelayMs = res.getInteger(
                R.integer.dp_top_section_anim_out_to_top_delay_ms);
        mTopSectionOutToTopDurationMs = res.getInteger(
                R.integer.dp_top_section_anim_out_to_top_duration_ms);
        mTopSectionInFromTopDeltaY = res.getDimensionPixelOffset(
                R.dimen.dp_top_section_anim_in_from_top_delta_y);
        mTopSectionInFromTopDelayMs = res.getInteger(
                R.integer.dp_top_section_anim_in_from_top_delay_ms);
        mTopSectionInFromTopDurationMs = res.getInteger(
                R.integer.dp_top_section_anim_in_from_top_duration_ms);

        mTopToBottomDelayMs = res.getInteger(
                R.integer.dp_top_to_bottom_section_anim_delay_ms);
        mTopToBottomDurationMs = res.getInteger(
                R.integer.dp_top_to_bottom_section_anim_duration_ms);

        mBottomToTopDelayMs = res.getInteger(
                R.integer.dp_bottom_to_top_section_anim_delay_ms);
        mBottomToTopDurationMs = res.getInteger(
                R.integer.dp_bottom_to_top_section_anim_duration_ms);

        mBottomSectionInFromBottomDeltaY = res.getDimensionPixelOffset(
                R.dimen.dp_bottom_section_anim_in_from_bottom_delta_y);
        mBottomSectionInFromBottomDelayMs = res.getInteger(
                R.integer.dp_bottom_section_anim_in_from_bottom_delay_ms);
        mBottomSectionInFromBottomDurationMs = res.getInteger(
                R.integer.dp_bottom_section_anim_in_from_bottom_duration_ms);
        mBottomSectionOutToBottomDeltaY = res.getDimensionPixelOffset(
                R.dimen.dp_bottom_section_anim_out_to_bottom_delta_y);
        mBottomSectionOutToBottomDelayMs = res.getInteger(
                R.integer.dp_bottom_section_anim_out_to_bottom_delay_ms);
        mBottomSectionOutToBottomDurationMs = res.getInteger(
                R.integer.dp_bottom_section_anim_out_to_bottom_duration_ms);

        res.getValue(
                R.dimen.dp_entrance_animation_first_section_start_scale, typedValue, true);
        mEntranceAnimFirstSectionStartScale = typedValue.getFloat();
        mEntranceAnimFirstSectionDuration = res.getInteger(
                R.integer.dp_entrance_animation_first_section_duration);
        mEntranceAnimSecondSectionDuration = res.getInteger(
                R.integer.dp_entrance_animation_second_section_duration);
        mEntranceAnimSecondSectionDelay = res.getInteger(
                R.integer.dp_entrance_animation_second_section_delay);
        mEntranceAnimSecondSectionYTranslation = res.getDimensionPixelOffset(
                R.dimen.dp_entrance_animation_second_section_y_translation);

        mAnimators = new ArrayList<>();

        // Read as a plain integer and later added to pixel positions as a pixel gap.
        mOverviewDescriptionFragmentsGap = res.getInteger(
                R.integer.detail_overview_description_fragment_gap);

        res.getValue(R.dimen.dp_bump_animation_translate_y, typedValue, true);
        mBounceAnimationYTranslation = typedValue.getFloat();
        mBounceAnimationDuration = res.getInteger(R.integer.dp_bump_animation_duration);

        // Look up the section fragments by id
        mOverviewFragment = (DetailOverviewFragment) mFragmentManager
                .findFragmentById(R.id.dp_overview_fragment);
        mDescriptionsFragment = (DetailDescriptionsFragment) mFragmentManager
                .findFragmentById(R.id.dp_descriptions_fragment);

        // Overview becomes section 0 and descriptions section 1; the entrance animation depends on
        // this order.
        initFragments(mOverviewFragment, mDescriptionsFragment);

        mInitialized = true;
    }

    /**
     * Appends the given fragments as new sections at the bottom of the stack, in argument order.
     */
    final void initFragments(DetailFragmentBase... fragments) {
        // Init fragments
        for (DetailFragmentBase fragment : fragments) {
            mPageFragments.add(fragment);
            float sectionBeginPositionVh;
            if (fragment instanceof SectionPositionOverrides) {
                sectionBeginPositionVh = ((SectionPositionOverrides) fragment)
                        .getContentStartPositionOverride(mContext);
            } else {
                sectionBeginPositionVh = mDefaultActiveSectionBeginContentPosition;
            }
            // The fragment then receives a SectionActions bound to itself, so its expand, collapse
            // and hide requests can be checked against the current section.
            mFragmentBeginContentPositions.add(sectionBeginPositionVh);

            // Let the fragment request expand, collapse and hide
            fragment.setSectionAction(new SectionActions(fragment));
        }
    }

    /**
     * Returns whether an up press can be handled: never during the entrance animation, and on the
     * first section only while that fragment still has focusable views above.
     */
    public final boolean canScrollUp() {
        // If loading is in progress this is disabled
        boolean canScroll = mInitialized && !mIsEntranceAnimationInProgress;

        // Unboxes mCurrentIndex, so this throws if showInitialState has not run yet.
        if (mCurrentIndex == 0) {
            // The first section has special logic; it can scroll up iff there's further up in
            // the fragment to go
            return canScroll && mPageFragments.get(mCurrentIndex).hasMoreNavigableViews(KeyEvent.KEYCODE_DPAD_UP);
        } else {
            // Other sections can always scroll up
            return canScroll;
        }
    }

    /**
     * Mirror of canScrollUp: on the last section a down press is handled only while that fragment
     * has views further down.
     */
    public final boolean canScrollDown() {
        // If loading is in progress this is disabled
        boolean canScroll = mInitialized && !mIsEntranceAnimationInProgress;

        if (mCurrentIndex == mPageFragments.size() - 1) {
            // The last section has special logic; it can scroll down iff there's further down in
            // the fragment to go
            return canScroll && mPageFragments.get(mCurrentIndex)
                        .hasMoreNavigableViews(KeyEvent.KEYCODE_DPAD_DOWN);
        } else {
            return canScroll;
        }
    }

    /**
     * Moves focus down inside the current section, or else animates to the next section. Because
     * canScrollDown requires more views on the last section, the page step is only reached when a
     * next section exists.
     */
    public final void scrollPageDown() {
        if (!canScrollDown()) {
            return;
        }

        // Scroll down within the section if possible.
        if (mPageFragments.get(mCurrentIndex).hasMoreNavigableViews(KeyEvent.KEYCODE_DPAD_DOWN)) {
            mPageFragments.get(mCurrentIndex).goToNavigableView(KeyEvent.KEYCODE_DPAD_DOWN);
        } else {
            goToPage(mCurrentIndex + 1, true);
        }
    }

    /**
     * Mirror of scrollPageDown; on section 0 canScrollUp requires more views above, so goToPage is
     * never called with -1.
     */
    public final void scrollPageUp() {
        if (!canScrollUp()) {
            return;
        }

        // Scroll up within the section if possible.
        if (mPageFragments.get(mCurrentIndex).hasMoreNavigableViews(KeyEvent.KEYCODE_DPAD_UP)) {
            mPageFragments.get(mCurrentIndex).goToNavigableView(KeyEvent.KEYCODE_DPAD_UP);
        } else {
            goToPage(mCurrentIndex - 1, true);
        }
    }

    /**
     * Plays a short overshoot-and-return on the current section, used when a key press has nowhere
     * to go. Returns true only when a bounce was started for DPAD up or down.
     */
    public final boolean showBumpAnimation(int key) {
        // Skip the bump while other animations are in progress
        if (mIsBumpAnimationInProgress || !mAnimators.isEmpty()) {
            return false;
        }

        // The flag is cleared by the end listener in bounceAnimate, or right away for other keys.
        // The method returns true only for DPAD up and down.
        mIsBumpAnimationInProgress = true;
        // For any other key nothing starts, and the flag is reset below, so the next call is not
        // blocked.
        boolean animating = false;
        View currentSection = mPageFragments.get(mCurrentIndex).getView();

        switch (key) {
            case KeyEvent.KEYCODE_DPAD_UP:
                if (mCurrentIndex < mPageFragments.size() - 1) {
                    // If we're not at the last fragment, bounce both the current and next sections.
                    View nextSection = mPageFragments.get(mCurrentIndex + 1).getView();
                    // UP moves views down by the translation; the section peeking below moves too
                    // so the two stay the same distance apart.
                    bounceAnimate(mBounceAnimationYTranslation, currentSection, nextSection);
                } else {
                    // Otherwise, bounce only the current section
                    bounceAnimate(mBounceAnimationYTranslation, currentSection);
                }

                animating = true;
                break;

            case KeyEvent.KEYCODE_DPAD_DOWN:
                // Bounce the current section the other way
                bounceAnimate(-mBounceAnimationYTranslation, currentSection);
                animating = true;
                break;
        }
        // On the DPAD paths this stays true until the AnimatorSet listener in bounceAnimate clears
        // it.
        mIsBumpAnimationInProgress = animating;
        return animating;
    }

    /**
     * Bounce animators are not added to mAnimators, so goToPage does not cancel a bounce in
     * progress.
     */
    private void bounceAnimate(float yDelta, View... views) {
        ObjectAnimator[] animators = new ObjectAnimator[views.length];
        int idx = 0;
        for (View v : views) {
            // Targets absolute Y from the current position; with REVERSE and one repeat each view
            // goes out and back, so the bounce takes twice the set duration, e.g. 2 x 150 ms = 300
            // ms.
            ObjectAnimator anim = ObjectAnimator.ofFloat(v, View.Y, v.getY() + yDelta);
            anim.setRepeatMode(ValueAnimator.REVERSE);
            anim.setRepeatCount(1);
            animators[idx++] = anim;
        }

        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(mBounceAnimationDuration);
        // Fires after the reverse pass, when every view is back at its starting Y, allowing the
        // next bump.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mIsBumpAnimationInProgress = false;
            }
        });
        set.start();
    }

    /**
     * Places section 0 and the one below it at their resting positions without animating, and sets
     * mCurrentIndex for the first time.
     */
    public final void showInitialState() {
        goToPage(0, false);
    }

    /**
     * Lays out every section relative to newIndex, either instantly or by animating translation
     * and alpha, then makes newIndex current. Each section's role comes from its distance to
     * newIndex and the direction of travel; sections with no role are hidden.
     */
    private void goToPage(int newIndex, boolean shouldAnimate) {
        // Cancel whatever animations are currently in progress.
        for (ObjectAnimator animator : new ArrayList<>(mAnimators)) {
            // A copy is iterated because cancel() triggers onAnimationEnd, whose listener removes
            // the animator from mAnimators during the loop.
            animator.cancel();
        }
        mAnimators.clear();

        // Skipped on the first call, when no section has been current yet.
        if (mCurrentIndex != null) {
            DetailFragmentBase firstFragment = mPageFragments.get(mCurrentIndex);
            // Clear focus from the section being left.
            View v = firstFragment.getView();
            if (v != null) {
                v.clearFocus();
            }

            firstFragment.onLeavingCurrentSection();
        }

        long now = SystemClock.uptimeMillis();
        // With a 300 ms window, calls at 1000 and 1200 ms are a quick nav; a third at 1600 ms is
        // not, since the interval is measured from the previous call.
        boolean isQuickNav = (now - mLastSectionAnimTime) < mQuickNavMaxIntervalBetweenNavsMs;
        mLastSectionAnimTime = now;

        for (int idx = 0; idx < mPageFragments.size(); idx++) {
            DetailFragmentBase fragment = mPageFragments.get(idx);
            View view = fragment.getView();

            // mCurrentIndex still holds the old index here and is updated only after the loop, so
            // every section sees the same direction.
            boolean isForward = mCurrentIndex == null || newIndex > mCurrentIndex;

            float contentBeginPositionVh = mFragmentBeginContentPositions.get(idx);

            // Find y-position that fragment should be "at"
            float contentBeginPos = contentBeginPositionVh * mScreenHeight;
            float nextContentBeginPositionVh = mNextSectionBeginContentPosition;
            // Pixel position of the section just below the current one, e.g. 0.8 x 1080 = 864.
            float nextPos = mScreenHeight * nextContentBeginPositionVh;

            // -1 is the section just above the new one, 0 the new one, 1 the next one below, 2 the
            // one after that.
            int indexOffset = idx - newIndex;

            // While moving to section 0, the section below sits just under the overview content,
            // using the offset measured in startEntranceAnimation.
            if (newIndex == 0 && mDescriptionFragmentStartPosition != null) {
                nextPos = mDescriptionFragmentStartPosition;
            }

            SectionAnimationProperties animationProperties = null;
            switch (indexOffset) {
                // Going forward, the section being left slides up by the delta and fades to 0;
                // going back, nothing animates and it is hidden below.
                case -1:
                    if (isForward) {
                        animationProperties = new SectionAnimationProperties(contentBeginPos,
                                contentBeginPos - mTopSectionOutToTopDeltaY, 0,
                                mTopSectionOutToTopDelayMs, mTopSectionOutToTopDurationMs);
                    }
                    break;

                // The new section ends at its content start, fully opaque: forward it rises from
                // the next-section slot, backward it drops in from slightly above.
                case 0:
                    if (isForward) {
                        animationProperties = new SectionAnimationProperties(nextPos,
                                contentBeginPos, 1, mBottomToTopDelayMs,
                                mBottomToTopDurationMs);
                    } else {
                        animationProperties = new SectionAnimationProperties(
                                contentBeginPos - mTopSectionInFromTopDeltaY,
                                contentBeginPos, 1, mTopSectionInFromTopDelayMs,
                                mTopSectionInFromTopDurationMs);
                    }
                    break;

                // Forward, the new next section rises from further below into the next slot;
                // backward, the section being left moves down from its content start into the next
                // slot.
                case 1:
                    if (isForward) {
                        animationProperties = new SectionAnimationProperties(
                                nextPos + mBottomSectionInFromBottomDeltaY,
                                nextPos, 1, mBottomSectionInFromBottomDelayMs,
                                mBottomSectionInFromBottomDurationMs);
                    } else {
                        animationProperties = new SectionAnimationProperties(contentBeginPos,
                                nextPos, 1, mTopToBottomDelayMs,
                                mTopToBottomDurationMs);
                    }
                    break;

                // Only going back: the old next section slides further down, keeping alpha 1;
                // going forward this section is hidden.
                case 2:
                    if (!isForward) {
                        animationProperties = new SectionAnimationProperties(nextPos,
                                nextPos + mBottomSectionOutToBottomDeltaY, 1,
                                mBottomSectionOutToBottomDelayMs, mBottomSectionOutToBottomDurationMs);
                    }
                    break;
            }

            // Any other offset, or a case that does not apply in this direction, hides the section
            // entirely.
            if (animationProperties == null) {
                view.setAlpha(0);
                view.setVisibility(View.GONE);
                continue;
            }

            // Without animation the end values are applied at once; the start values and timings
            // are not used.
            if (!shouldAnimate) {
                view.setVisibility(View.VISIBLE);
                view.setTranslationY(animationProperties.mEndTranslationY);
                view.setAlpha(animationProperties.mEndAlpha);
            } else {
                // Set hwlayerflag and set that flag back when the animation is done.
                view.setLayerType(View.LAYER_TYPE_HARDWARE, null);

                // If view is already visible don't set the starting translation, and use a
                // decelerate interpolator on quick navigation
                boolean applyQuickNav = false;
                // An already visible view animates from where it is now, so an interrupted
                // transition continues smoothly instead of jumping to the start translation.
                boolean viewAlreadyVisible = (fragment.getView().getVisibility() == View.VISIBLE);
                if (viewAlreadyVisible) {
                    applyQuickNav = isQuickNav;
                } else {
                    view.setTranslationY(animationProperties.mStartTranslationY);
                }

                // Only mark as visible _after_ setting starting translation
                fragment.getView().setVisibility(View.VISIBLE);

                // Only end values are given, so the animator starts from the view's current
                // translation and alpha.
                PropertyValuesHolder transHolder =
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, animationProperties.mEndTranslationY);
                PropertyValuesHolder alphaHolder =
                        PropertyValuesHolder.ofFloat(View.ALPHA, animationProperties.mEndAlpha);

                final ObjectAnimator viewAnimator =
                        ObjectAnimator.ofPropertyValuesHolder(view, transHolder, alphaHolder);

                long duration = (long)animationProperties.mDurationMs;
                long delay = (long)animationProperties.mDelayMs;
                // The long duration is scaled by 0.7 and truncated, e.g. 400 ms becomes 280 ms;
                // the start delay is dropped.
                if (isQuickNav) {
                    duration *= 0.7f;
                    delay = 0;
                }

                viewAnimator.setDuration(duration);
                viewAnimator.setStartDelay(delay);

                if (applyQuickNav) {
                    viewAnimator.setInterpolator(new DecelerateInterpolator());
                } else {
                    viewAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                }
                // When any one of these animators ends or is cancelled, every section's hardware
                // layer is reset, and the animator removes itself from mAnimators.
                viewAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        for (Fragment iterationFragment : mPageFragments) {
                            if (iterationFragment != null && iterationFragment.getView() != null
                                    && iterationFragment.getView().getLayerType() !=
                                            View.LAYER_TYPE_NONE) {
                                iterationFragment.getView().setLayerType(View.LAYER_TYPE_NONE, null);
                            }
                        }

                        if (mAnimators.contains(viewAnimator)) {
                            mAnimators.remove(viewAnimator);
                        }
                    }
                });

                viewAnimator.start();
                // Tracked so the next goToPage can cancel it and showBumpAnimation can see a
                // transition is running.
                mAnimators.add(viewAnimator);
            }
        }

        // mCurrentIndex only changes after all animators are set up, so the isForward checks above
        // use the previous index.
        mPageFragments.get(newIndex).onBecomeCurrentSection();
        mCurrentIndex = newIndex;

        // Product details in the descriptions section are faded while the overview is current and
        // restored when the descriptions section becomes current; other sections leave them as
        // they are.
        if (mCurrentIndex == 0) {
            mDescriptionsFragment.fadeProductDetails(shouldAnimate, isQuickNav);
        } else if (mCurrentIndex == 1) {
            mDescriptionsFragment.unFadeProductDetails();
        }
    }

    /**
     * Waits for the overview container's next layout, places the descriptions section from the
     * measured height, then scales and fades in section 0 while section 1 slides up and fades in.
     * Returns without doing anything if the tree observer is unusable.
     */
    public final void startEntranceAnimation() {
        final View view = mOverviewFragment.getContainerView();
        ViewTreeObserver observer = view.getViewTreeObserver();
        if (observer == null || !observer.isAlive()) {
            return;
        }

        // The container's height is only known after layout, and the descriptions offset depends
        // on it.
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // e.g. 0.1 x 1080 = 108 px of overview start, plus 500 px of height, plus a 40 px
                // gap gives 648 px for the descriptions section.
                float overviewFragmentStartPositionPx = mOverviewFragment
                        .getContentStartPositionOverride(mContext) * mScreenHeight;
                float height = view.getHeight();
                mDescriptionFragmentStartPosition = overviewFragmentStartPositionPx
                        + height + mOverviewDescriptionFragmentsGap;
                // Removed on the first callback so that later layouts do not replay the entrance.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mDescriptionsFragment.getView().setTranslationY(mDescriptionFragmentStartPosition);
                mDescriptionsFragment.notifyLayoutComplete();
                mDescriptionsFragment.fadeProductDetails(false, false);

                // Scrolling is disabled while the entrance animation runs
                mIsEntranceAnimationInProgress = true;

                // Section 0 is notified here directly because goToPage does not run during the
                // entrance.
                mPageFragments.get(0).onBecomeCurrentSection();
                List<Animator> parallelAnimations = new ArrayList<>();

                final View fragment1 = mPageFragments.get(0).getView();
                fragment1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                // Starts shrunk and transparent, then grows to full size while fading in.
                fragment1.setScaleX(mEntranceAnimFirstSectionStartScale);
                fragment1.setScaleY(mEntranceAnimFirstSectionStartScale);
                fragment1.setAlpha(0);
                fragment1.setVisibility(View.VISIBLE);

                PropertyValuesHolder alphaHolder1 = PropertyValuesHolder.ofFloat(View.ALPHA, 1f);
                PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f);
                PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f);
                ObjectAnimator anim1 = ObjectAnimator.ofPropertyValuesHolder(
                        fragment1, alphaHolder1, scaleXHolder, scaleYHolder);
                anim1.setInterpolator(new AccelerateDecelerateInterpolator());
                anim1.setDuration(mEntranceAnimFirstSectionDuration);
                parallelAnimations.add(anim1);

                final View fragment2 = mPageFragments.get(1).getView();
                fragment2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                fragment2.setAlpha(0);
                // This is the translation set just above from mDescriptionFragmentStartPosition,
                // which becomes the end point of the slide.
                float sectionTop2Y = fragment2.getTranslationY();
                // Pushed down by the configured amount so it can slide back up to its resting
                // translation.
                fragment2.setTranslationY(sectionTop2Y + mEntranceAnimSecondSectionYTranslation);
                fragment2.setVisibility(View.VISIBLE);

                PropertyValuesHolder alphaHolder2 = PropertyValuesHolder.ofFloat(View.ALPHA, 1f);
                PropertyValuesHolder translationHolder =
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, sectionTop2Y);
                ObjectAnimator anim2 = ObjectAnimator.ofPropertyValuesHolder(
                        fragment2, alphaHolder2, translationHolder);
                anim2.setInterpolator(new AccelerateDecelerateInterpolator());
                anim2.setDuration(mEntranceAnimSecondSectionDuration);
                anim2.setStartDelay(mEntranceAnimSecondSectionDelay);
                parallelAnimations.add(anim2);

                final AnimatorSet animSet = new AnimatorSet();
                animSet.playTogether(parallelAnimations);
                animSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        // Log completion of the entrance animation and critical load
                        mLatencyLogger.logComplete(LatencyMetricEvent.DETAIL_ENTRANCE_ANIMATION_EVENT);
                        mLatencyLogger.logComplete(LatencyMetricEvent.DETAIL_CRITICAL_LOAD_EVENT);

                        // Clears the hardware layers that were turned on for the duration of the
                        // animation.
                        for (Fragment fragment : mPageFragments) {
                            if (fragment != null && fragment.getView() != null
                                    && fragment.getView().getLayerType() != View.LAYER_TYPE_NONE) {
                                    fragment.getView().setLayerType(View.LAYER_TYPE_NONE, null);
                            }
                        }
                        // Scrolling becomes possible again from here on.
                        mIsEntranceAnimationInProgress = false;

                        // Initiate pre-loading of the thumbnails and reviews fragments

                        // Load thumbnails fragment
                        mThumbnailsFragment =
                                (DetailThumbnailsFragment) mFragmentManager.findFragmentByTag(
                                        "thumbnails");
                        // An existing fragment tagged "thumbnails" is reused; only when none
                        // exists is a new one added to the root view.
                        if (mThumbnailsFragment == null) {
                            FragmentTransaction fragmentTransaction =
                                    mFragmentManager.beginTransaction();
                            mThumbnailsFragment = new DetailThumbnailsFragment();
                            fragmentTransaction.add(R.id.dp_root_view, mThumbnailsFragment,
                                    "thumbnails");
                            fragmentTransaction.commit();
                        }

                        // Load reviews fragment
                        mReviewsFragment = (DetailReviewsFragment) mFragmentManager
                                .findFragmentByTag("reviews");
                        // Same lookup-or-create for the reviews fragment, tagged "reviews".
                        if (mReviewsFragment == null) {
                            FragmentTransaction fragmentTransaction =
                                    mFragmentManager.beginTransaction();
                            mReviewsFragment = new DetailReviewsFragment();
                            fragmentTransaction.add(R.id.dp_root_view, mReviewsFragment,
                                    "reviews");
                            fragmentTransaction.commit();
                        }

                        // And add them to the page fragments list
                        initFragments(mThumbnailsFragment, mReviewsFragment);
                    }
                });

                // Starting from a posted message rather than inside onGlobalLayout lets the
                // current layout pass finish first; the Handler uses the calling thread's looper.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        animSet.start();
                    }
                });
            }
        });
    }

    /**
     * Shows the last viewed section
     */
    public final void showLastViewedSection() {
        // Only re-notifies the current section; no positions or visibility change.
        mPageFragments.get(mCurrentIndex).onBecomeCurrentSection();
    }

    /**
     * Animates a section to an absolute translation using the top-out timing. It is not added to
     * mAnimators, so goToPage does not cancel it.
     */
    private void animateToYPosition(final float toY, DetailFragmentBase fragment) {
        PropertyValuesHolder toValHolder = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, toY);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(fragment.getView(),
                toValHolder).setDuration(mTopSectionOutToTopDurationMs);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setStartDelay(mTopSectionOutToTopDelayMs);
        animator.start();
    }

    /**
     * Handles expand, collapse and hide requests from a single section fragment, acting on the
     * shared page list and index of the enclosing controller.
     */
    private final class SectionActions implements DetailSectionActions {
        private final DetailFragmentBase mSectionFragment;

        public SectionActions(DetailFragmentBase fragment) {
            mSectionFragment = fragment;
        }

        /**
         * Expand and collapse are ignored unless this fragment is the current section.
         */
        @Override
        public final void requestExpand() {
            // Only the current section may expand
            if (mSectionFragment != mPageFragments.get(mCurrentIndex)) {
                return;
            }

            // Translate the section to its expanded top position.
            float toYPos = mSectionFragment.getExpandedSectionTopPosition() * mScreenHeight;
            // The expanded top is the fragment's own screen-height fraction, e.g. 0.05 x 1080 = 54
            // px.
            animateToYPosition(toYPos, mSectionFragment);

            // Hide the next section, if any.
            if (mCurrentIndex + 1 < mPageFragments.size()) {
                Fragment nextFragment = mPageFragments.get(mCurrentIndex + 1);
                // The section below is hidden through a fragment transaction so it does not show
                // beneath the expanded section.
                mFragmentManager.beginTransaction().hide(nextFragment).commit();
            }

            // The fragment is told after its move has started and the next section has been
            // hidden.
            mSectionFragment.onSectionExpanded();
        }

        @Override
        public final void requestCollapse() {
            if (mSectionFragment != mPageFragments.get(mCurrentIndex)) {
                return;
            }

            // The fragment is told before it moves back, the reverse of the expand order.
            mSectionFragment.onSectionCollapsed();

            // Translate the section back to its content begin position.
            float toYPos =
                    mFragmentBeginContentPositions.get(mCurrentIndex) * mScreenHeight;
            // Returns to the same content start that goToPage uses for the current section.
            animateToYPosition(toYPos, mSectionFragment);

            // Show the next section, if any.
            if (mCurrentIndex + 1 < mPageFragments.size()) {
                Fragment nextFragment = mPageFragments.get(mCurrentIndex + 1);
                mFragmentManager.beginTransaction().show(nextFragment).commit();
                // Runs the show transaction right away instead of waiting for a later pass.
                mFragmentManager.executePendingTransactions();
            }
        }

        @Override
        public final void requestHide() {
            // A second hide of the same fragment is ignored because it is no longer in the list.
            if (!mPageFragments.contains(mSectionFragment)) return;

            // Removing the same index from both lists keeps positions aligned with their
            // fragments.
            int sectionIdx = mPageFragments.indexOf(mSectionFragment);
            mPageFragments.remove(sectionIdx);
            mFragmentBeginContentPositions.remove(sectionIdx);

            // A removed section above the current one shifts it up one slot; decrementing keeps
            // the same fragment current, and nothing needs to move.
            if (sectionIdx < mCurrentIndex) {
                mCurrentIndex--;
                return;
            }

            // And if the fragment we're removing is the current the navigate somewhere sensible
            if (sectionIdx != mCurrentIndex) return;

            // The section that followed slides into the removed slot, or the new last section is
            // used when the last one was removed; e.g. with four sections and current 3, hiding 3
            // leaves min(3, 2) = 2.
            mCurrentIndex = Math.min(sectionIdx, mPageFragments.size() - 1);
            goToPage(mCurrentIndex, false);
        }
    }

    /**
     * Animation settings for one section in one goToPage call: translations in pixels, alpha from
     * 0 to 1, timings in milliseconds.
     */
    private static final class SectionAnimationProperties {
        /**
         * Applied only when the view was not already visible; otherwise the animation starts from
         * the view's current translation.
         */
        final float mStartTranslationY;
        final float mEndTranslationY;
        final float mEndAlpha;
        final int mDelayMs;
        final int mDurationMs;

        private SectionAnimationProperties(float startTranslationY,
                float endTranslationY,
                float endAlpha,
                int delayMs,
                int durationMs) {
            mStartTranslationY = startTranslationY;
            mEndTranslationY = endTranslationY;
            mEndAlpha = endAlpha;
            mDelayMs = delayMs;
            mDurationMs = durationMs;
        }
    }
}
