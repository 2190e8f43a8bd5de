package com.amazon.tv.util;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.amazon.tv.LauncherLibrarySettings;
import com.amazon.tv.uilibrary.R;
import com.amazon.tv.view.LinearLayoutLTR;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * UI component used to indicate to the user their offset in the items in a category of the app.
 */
public class BreadCrumbRibbon extends LinearLayoutLTR {
    /**
     * Amount of time to animate the decoration in, in milliseconds.
     */
    private static int sAnimationInMS;
    /**
     * Amount of time to animate the decoration out, in milliseconds.
     */
    private static int sAnimationOutMS;
    /** Delay time in millisecond. */
    private static int sDelayInMS;

    /**
     * The formatter is static and shared. The locale it was built for is recorded in the same
     * expression, so onAttachedToWindow can detect a locale change.
     */
    private static Locale sFormatterLocale;
    private static NumberFormat sFormatter = NumberFormat.getNumberInstance(
            sFormatterLocale = Locale.getDefault());

    /** The text view that holds the category name. */
    private TextView mCategoryNameTextView;

    /** String representing the "M" part of the counter (the numerator). */
    private TextView mCategoryItemNumberViewNumerator;

    /** String representing the " of " part of the counter (the separator). */
    private TextView mCategoryItemNumberViewSeparator;

    /** String representing the " N" part of the counter (the denominator). */
    private TextView mCategoryItemNumberViewDenominator;

    /** The category name. */
    private String mCategoryName;

    /** Amount of inset into the category name. */
    private int mCategoryNameInsetCharCount;

    /** The total items in the category (an "of N" number). */
    private int mTotalItemsInCategory;
    /** The item number in the category (a "M of N" number). */
    private int mCurrentItemNumInCategory;

    /** The last value of the "M of" number. */
    private int mLastNumeratorShown = -1;

    /** The last value of the "of N" number. */
    private int mLastDenominatorShown = -1;

    /**
     * @see android.widget.LinearLayout#LinearLayout(Context)
     */
    public BreadCrumbRibbon(final Context context) {
        super(context);
    }

    /**
     * @see android.widget.LinearLayout#LinearLayout(Context, AttributeSet)
     */
    public BreadCrumbRibbon(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @see android.widget.LinearLayout#LinearLayout(Context, AttributeSet, int)
     */
    public BreadCrumbRibbon(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Set the given text view text.
     * @param view The view to receive the text.
     * @param text The text to set.
     */
    private static void setViewText(final TextView view, final CharSequence text) {
        // Skips setText when the text is unchanged, avoiding a needless relayout. A null view or
        // null text is ignored.
        if (view != null && text != null && !text.equals(view.getText())) {
            view.setText(text);
        }
    }

    /**
     * @see android.view.View#onFinishInflate()
     */
    @Override
    protected void onFinishInflate() {
        final Resources res = getContext().getResources();
        // Stored in statics, so every ribbon uses the values read by the most recently inflated
        // one.
        sAnimationInMS = LauncherLibrarySettings.getInstance().getAnimInt("Breadcrumb_Appear_Animation_Duration_(ms)");
        sAnimationOutMS = LauncherLibrarySettings.getInstance().getAnimInt("Breadcrumb_Vanish_Animation_Duration_(ms)");
        sDelayInMS = res.getInteger(R.integer.bread_crumb_animation_delay_ms);

        mCategoryNameTextView = (TextView) findViewById(R.id.ribbon_category_name_view);
        mCategoryItemNumberViewNumerator = (TextView) findViewById(R.id.ribbon_item_number_view_numerator);
        mCategoryItemNumberViewSeparator = (TextView) findViewById(R.id.ribbon_item_number_view_separator);
        mCategoryItemNumberViewDenominator = (TextView) findViewById(R.id.ribbon_item_number_view_denominator);
    }

    /**
     * @see android.view.View#onAttachedToWindow()
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        final Locale locale = Locale.getDefault();
        // Rebuilds the shared formatter only when the default locale has changed since it was last
        // built.
        if (!locale.equals(sFormatterLocale)) {
            sFormatter = NumberFormat.getNumberInstance(
                    sFormatterLocale = locale);
        }
    }

    /**
     * Set the number of characters to inset the category name.
     *
     * @param charCount Number of characters to inset.
     */
    public void setTranslateLeftCharCount(final int charCount) {
        // Reapplies the current name with the new inset. The inset is clamped to the name's
        // length.
        setCategoryName(mCategoryName, charCount);
    }

    /**
     * Set the category name while keeping intact the current left translation.
     * @param categoryName Category name to display.
     */
    public void setCategoryName(final String categoryName) {
        setCategoryName(categoryName, mCategoryNameInsetCharCount);
    }

    /**
     * Specify the number of items in the category (the "of N" number).
     * @param numTitlesInCategory Number of items in the category.
     */
    public void setNumTitlesInCategory(final int numTitlesInCategory) {
        mTotalItemsInCategory = numTitlesInCategory;
    }

    /**
     * Set the item number of the current item selected (the "M of" number).
     * @param itemIndexInCategory Index along of the current item
     *                            with the category, assumed to be 0-indexed.
     */
    public void setItemIndexInCategory(final int itemIndexInCategory) {
        // Stored 1-based, so index 0 is shown as "1".
        mCurrentItemNumInCategory = itemIndexInCategory + 1;
    }

    /**
     * Display visual state representing what the user has selected.
     */
    public final void displayUiNavigationState() {
        setCategoryName(mCategoryName);

        if (mTotalItemsInCategory > 0) {
            // The last shown values are cached so the text views are only touched when a number
            // changes.
            if (mLastNumeratorShown != mCurrentItemNumInCategory) {
                mLastNumeratorShown = mCurrentItemNumInCategory;
                setViewText(mCategoryItemNumberViewNumerator, getPrettyString(mCurrentItemNumInCategory));
            }
            if (mLastDenominatorShown != mTotalItemsInCategory) {
                mLastDenominatorShown = mTotalItemsInCategory;
                setViewText(mCategoryItemNumberViewDenominator, getPrettyString(mTotalItemsInCategory));
            }
        } else if (mTotalItemsInCategory == 0) {
            setViewText(mCategoryItemNumberViewNumerator, "0");
            setViewText(mCategoryItemNumberViewDenominator, "0");
            mLastNumeratorShown = 0;
            mLastDenominatorShown = 0;
        }
    }

    /**
     * Display the ribbon, fading it in after a short delay.
     */
    public final void display() {
        displayUiNavigationState();

        // Only specify the delay at the beginning of the animation
        setAlpha(0.0f);
        // The fade restarts from alpha 0 on every call, and the start delay applies only to the
        // appear animation.
        animate().alpha(1).setDuration(sAnimationInMS).setStartDelay(sDelayInMS);
    }

    /**
     * Fade the ribbon out with an animation.
     */
    public final void hide() {
        // View.animate() reuses one animator per view and keeps its start delay, so the delay set
        // by display must be reset to 0 here.
        animate().alpha(0f).setDuration(sAnimationOutMS).setStartDelay(0);
    }

    /**
     * Set the visibility of the item number.
     * @param visibility The visibility value to set {@see View.setVisibility()}.
     */
    public void setItemNumberVisiblity(final int visibility) {
        mCategoryItemNumberViewNumerator.setVisibility(visibility);
        mCategoryItemNumberViewSeparator.setVisibility(visibility);
        mCategoryItemNumberViewDenominator.setVisibility(visibility);
    }

    private void setCategoryName(final String categoryName, final int insetCharCount) {
        /* Avoid updating the text or translation when nothing has changed */
        final boolean categoryNameChanged = !TextUtils.equals(mCategoryNameTextView.getText(), categoryName);
        if (categoryNameChanged) {
            mCategoryName = categoryName;
            mCategoryNameTextView.setText(categoryName);
        }

        final String categoryNameToMeasure = (categoryName == null) ? "" : categoryName;
        // Clamps the inset to 0..name length. For example, an inset of 5 on "TV" becomes 2, and a
        // negative inset becomes 0.
        final int newInsetCharCount = Math.max(0, Math.min(insetCharCount, categoryNameToMeasure.length()));
        final boolean translationChanged = (newInsetCharCount != mCategoryNameInsetCharCount);
        if (translationChanged) {
            mCategoryNameInsetCharCount = newInsetCharCount;
        }

        if (categoryNameChanged || translationChanged) {
            // The whole ribbon shifts left by the drawn width of the first inset characters. For
            // example, an inset of 3 on "Movies" shifts by the width of "Mov".
            final float insetDistance = mCategoryNameTextView.getPaint().measureText(categoryNameToMeasure, 0, newInsetCharCount);
            setTranslationX(-insetDistance);
        }
    }

    private static String getPrettyString(final int value) {
        // Values below 1000 need no grouping, so they skip the formatter. 1234 is formatted with
        // the locale's grouping, e.g. "1,234" in an English locale.
        return value < 1000 ? Integer.toString(value) : sFormatter.format(value);
    }
}
