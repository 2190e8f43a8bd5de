/*
 * Shows text cut to the view's maxLines, ending with an ellipsis character that can be drawn as a
 * state-aware arrow drawable. setText stores the full text and flags a reflow, and the next
 * onMeasure lays out that full text once, decides whether it overflows (or is forced to be
 * ellipsized) and, if so, repeatedly shortens and re-measures it with the ellipsis appended. While
 * ellipsized the view becomes focusable and clickable, and drawableStateChanged copies the view's
 * focus and press state into the arrow so it redraws to match. A listener hears each switch
 * between ellipsized and not ellipsized.
 */
package com.amazon.shoptv.ui.dp.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.amazon.shoptv.R;

import java.text.BreakIterator;

public class EllipsizedTextView extends TextView {

    private CharSequence mCharSequence;
    private StateImageSpan mEllipsisImage;
    private boolean mIsEllipsized = false;
    private OnEllipsizingChangedListener mOnEllipsizingChangedListener;
    private boolean mNeedsReflow;
    private String mSetText;
    private boolean mUseGuillemet = true;
    private boolean mForceEllipsized = false;
    /**
     * Drawable resource used for the ellipsis arrow; set by every constructor, from the
     * guillemetDrawable attribute when one is given.
     */
    private int mGuillemetDrawableId;

    public interface OnEllipsizingChangedListener {
        void onEllipsizingChanged(boolean ellipsized);
    }

    public EllipsizedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public EllipsizedTextView(Context context) {
        super(context);
        // No attribute set here, so the arrow falls back to the default selector drawable.
        mGuillemetDrawableId = R.drawable.dp_arrow_image_selector;
    }

    public EllipsizedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.EllipsizedTextView);
        mGuillemetDrawableId = a.getResourceId(R.styleable.EllipsizedTextView_guillemetDrawable, R.drawable.dp_arrow_image_selector);
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Applies the current drawable state once inflation completes.
        drawableStateChanged();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        // Only an active ellipsis has an arrow; the state is copied so a StateListDrawable picks
        // its focused or pressed image, and invalidate redraws the text with it.
        if (mEllipsisImage != null) {
            int[] currentState = getDrawableState();
            mEllipsisImage.setState(currentState);
            invalidate();
        }
    }

    public boolean isEllipsized() {
        return mIsEllipsized;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A reflow runs once per setText, so later measures of unchanged text take the plain path.
        if (mNeedsReflow) {
            reflow(widthMeasureSpec, heightMeasureSpec);
            mNeedsReflow = false;
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private void reflow(int widthMeasureSpec, int heightMeasureSpec) {
        // Starts from the full stored text each time, so an earlier shortened version never feeds
        // the next measurement.
        super.setText(mCharSequence, BufferType.SPANNABLE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        Layout layout = getLayout();

        if (layout == null) {
            return;
        }

        // Zero-based index of the line holding the end of the text: with maxLines 2, an index of 2
        // means the text runs onto a third line.
        int lineCount = layout.getLineForOffset(mSetText.length());
        boolean wasEllipsized = mIsEllipsized;
        int maxLine = getMaxLines();

        if (lineCount >= maxLine || mForceEllipsized) {
            mIsEllipsized = true;
            // An ellipsized view is made focusable and clickable so the arrow can take focus and
            // be pressed.
            setFocusable(true);
            setClickable(true);

            // Keeps the spans of the original text so each shortened prefix still carries them.
            SpannableString explainer = new SpannableString(mCharSequence);
            String workingText        = mCharSequence.toString();

            if (mUseGuillemet) {
                mEllipsisImage = new StateImageSpan(getContext(), mGuillemetDrawableId, DynamicDrawableSpan.ALIGN_BASELINE);
            }

            SpannableStringBuilder ellipsized = new SpannableStringBuilder();

            // When overflowing this is the start of the first line past the limit; when only
            // forced, it is the start of the line after the last one, which is the end of the
            // text, so nothing is cut before the ellipsis is added.
            int charCount = layout.getLineStart(Math.min(lineCount + 1, maxLine));

            // Shorten the text at word (or, failing that, character) boundaries until it fits
            do {
                // Text is only cut when it overflows. The forced case appends, and cuts only if
                // the appended ellipsis pushes the text past maxLines.
                if (lineCount >= maxLine || getLineCount() > maxLine) {
                    // Cuts back to the last word boundary before charCount.
                    int workingTextCount = breakBefore(workingText, charCount, BreakIterator.getWordInstance());

                    // If the word cut would leave the last allowed line empty, a character cut is
                    // used instead so that line keeps some text.
                    if (workingTextCount < layout.getLineStart(maxLine - 1)) {
                        workingTextCount = breakBefore(workingText, charCount, BreakIterator.getCharacterInstance());
                    }

                    charCount = workingTextCount;
                }

                workingText = workingText.substring(0, charCount);
                ellipsized.replace(0, ellipsized.length(), explainer.subSequence(0, charCount));
                // The ellipsis is a single character, so the arrow span covers exactly charCount
                // to charCount + 1.
                ellipsized.append('\u2026');

                if (mUseGuillemet) {
                    ellipsized.setSpan(mEllipsisImage, charCount, charCount + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }

                // Calls the superclass directly so the stored full text is kept and no new reflow
                // is flagged.
                super.setText(ellipsized, BufferType.SPANNABLE);
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            } while (getLineCount() > getMaxLines() && getLineCount() > 1);

            // Without the arrow there is nothing to focus or press, so the view goes back to being
            // passive.
            if (!mUseGuillemet) {
                setFocusable(false);
                setClickable(false);
            }
        } else {
            if (mCharSequence instanceof Spannable) {
                super.setText((Spannable) mCharSequence, BufferType.SPANNABLE);
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }

            mIsEllipsized = false;
            setFocusable(false);
            setClickable(false);
            // Clearing the span stops drawableStateChanged from updating an arrow no longer shown.
            mEllipsisImage = null;
        }

        // Fires only when the state actually flips, not on every reflow.
        if (mOnEllipsizingChangedListener != null && wasEllipsized != mIsEllipsized) {
            mOnEllipsizingChangedListener.onEllipsizingChanged(mIsEllipsized);
        }
    }

    public void setOnEllipsizingChangedListener(OnEllipsizingChangedListener listener) {
        mOnEllipsizingChangedListener = listener;
    }

    private int breakBefore(String s, int pos, BreakIterator iterator) {
        iterator.setText(s);
        // Returns the boundary before pos, which the loop uses as the new cut point.
        return iterator.preceding(pos);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null text is stored as empty so later toString and length calls work.
        mCharSequence = text == null ? "" : text;
        mSetText      = mCharSequence.toString();
        super.setText(mCharSequence, type);
        mNeedsReflow = true;
    }

    public void setForceEllipsized(boolean value) {
        mForceEllipsized = value;

        // Forcing needs the arrow, so it also turns the arrow on; turning forcing off leaves the
        // arrow setting as it was.
        if (value) {
            setUseGuillemet(true);
        }
    }

    public void setUseGuillemet(boolean value) {
        mUseGuillemet = value;
    }

    private static class StateImageSpan extends DynamicDrawableSpan {
        private final StateListDrawable mStateDrawable;

        public StateImageSpan(Context context, int id, int verticalAlignment) {
            super(verticalAlignment);

            // The drawable must be a StateListDrawable, since the cast would fail for any other
            // type.
            mStateDrawable = (StateListDrawable) context.getDrawable(id);

            if (mStateDrawable != null) {
                // Bounds are set to the intrinsic size because the span measures and draws the
                // drawable by its bounds.
                mStateDrawable.setBounds(0, 0, mStateDrawable.getIntrinsicWidth(), mStateDrawable.getIntrinsicHeight());
            }
        }

        public void setState(int[] state) {
            if (mStateDrawable != null) {
                mStateDrawable.setState(state);
            }
        }

        @Override
        public Drawable getDrawable() {
            return mStateDrawable;
        }
    }
}
