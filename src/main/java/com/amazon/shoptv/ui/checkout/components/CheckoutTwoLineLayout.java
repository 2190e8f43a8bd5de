/*
 * Inflates a fixed child layout into this RelativeLayout and configures it from
 * CheckoutCustomButton attributes. These set which of the two text lines show, their text
 * appearances, and whether an image sits at the left or right edge. Enum attributes are read as
 * integer ordinals. A shown image shifts the text block by the image width on its side. After
 * construction, setters change the text, drawable, visible lines and image placement; a new image
 * position takes effect only at the next setImageVisible call.
 */
package com.amazon.shoptv.ui.checkout.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amazon.shoptv.R;

/**
 * Custom layout for buttons with two lines of text and an image
 */
public class CheckoutTwoLineLayout extends RelativeLayout {
    protected Context mContext;
    protected TextView mTextViewTop;
    protected TextView mTextViewBottom;
    protected RelativeLayout mContainer;
    private ImageView mImageView;
    private TextPosition showText;
    private ImagePosition mImagePosition;

    public enum TextPosition {
        SHOW_BOTH_TEXT_VIEWS,
        SHOW_TOP_TEXT_VIEW,
        SHOW_BOTTOM_TEXT_VIEW
    }

    public enum ImagePosition {
        LEFT,
        RIGHT
    }

    public CheckoutTwoLineLayout(final Context context) {
        super(context);
        init(context, null, 0);
    }

    public CheckoutTwoLineLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public CheckoutTwoLineLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(final Context context, final AttributeSet attrs, final int defStyleAttr) {

        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attached to this view, so the inflated children become its own and findViewById in
        // initImageView can reach them.
        final View rootView = inflater.inflate(R.layout.view_checkout_two_line_text_with_image, this, true);

        mTextViewTop = rootView.findViewById(R.id.checkout_two_line_layout_text1);
        mTextViewBottom = rootView.findViewById(R.id.checkout_two_line_layout_text2);
        mImageView = rootView.findViewById(R.id.checkout_two_line_layout_image);
        mContainer = rootView.findViewById(R.id.checkout_two_line_layout_container);
        mContext = context;

        final TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.CheckoutCustomButton, defStyleAttr, 0);
        // The attribute indexes the enum by ordinal: 0 shows both lines, 1 the top only, 2 the
        // bottom only. The default is 0, and any value outside 0 to 2 throws
        // ArrayIndexOutOfBoundsException.
        showText = TextPosition.values()[a.getInteger(R.styleable.CheckoutCustomButton_showTextPosition, TextPosition.SHOW_BOTH_TEXT_VIEWS.ordinal())];
        boolean showImage = a.getBoolean(R.styleable.CheckoutCustomButton_showImage, false);
        // Same ordinal lookup: 0 is LEFT, 1 is RIGHT, and LEFT is the default.
        mImagePosition = ImagePosition.values()[a.getInteger(R.styleable.CheckoutCustomButton_imagePosition, ImagePosition.LEFT.ordinal())];

        mContainer.setEnabled(false);

        initTextViews(showText,
                a.getResourceId(R.styleable.CheckoutCustomButton_styleTextTop, R.style.CheckoutTheme_CustomButtonHeader),
                a.getResourceId(R.styleable.CheckoutCustomButton_styleTextBottom, R.style.CheckoutTheme_CustomButtonDetails));

        // mImagePosition must be read before this call, because initImageView uses it to choose
        // the side.
        initImageView(showImage == true? View.VISIBLE: View.GONE);

        // The style ids above are read from the array before this point, so it is recycled only
        // after them.
        a.recycle();
    }

    private void initTextViews(final TextPosition textPos, final int topStyle, final int bottomStyle) {
        setTextViewsVisibility(textPos);

        mTextViewTop.setTextAppearance(mContext, topStyle);
        mTextViewBottom.setTextAppearance(mContext, bottomStyle);

    }

    private void setTextViewsVisibility(final TextPosition textPos) {
        // Both lines are made visible first, so any earlier hidden state is cleared before the
        // chosen line is hidden.
        mTextViewTop.setVisibility(VISIBLE);
        mTextViewBottom.setVisibility(VISIBLE);

        switch (textPos) {
            case SHOW_TOP_TEXT_VIEW: {
                mTextViewBottom.setVisibility(GONE);
                break;
            }
            case SHOW_BOTTOM_TEXT_VIEW: {
                mTextViewTop.setVisibility(GONE);
                break;
            }
            default: {
                mTextViewTop.setVisibility(VISIBLE);
                mTextViewBottom.setVisibility(VISIBLE);
            }
        }
    }

    private void initImageView(final int visibility) {
        mImageView.setVisibility(visibility);
        final LinearLayout textLayout = findViewById(R.id.checkout_two_line_layout_text_view_layout);
        final LayoutParams tlp = (LayoutParams) textLayout.getLayoutParams();
        // Margins are reset first, so switching sides or hiding the image leaves no stale gap.
        tlp.setMarginStart(0);
        tlp.setMarginEnd(0);

        // INVISIBLE still counts as shown: the image keeps its alignment and the text stays offset
        // by the image width.
        if (visibility != View.GONE) {
            final LayoutParams lp = (LayoutParams) mImageView.getLayoutParams();

            switch (mImagePosition) {
                case LEFT: {
                    // Removing the opposite edge's rule keeps both alignment rules from being set
                    // after a side switch.
                    lp.removeRule(ALIGN_PARENT_RIGHT);
                    lp.addRule(ALIGN_PARENT_LEFT);
                    // The dimension is truncated to whole pixels: 48.7 px becomes a 48 px start
                    // margin.
                    tlp.setMarginStart((int) getResources().getDimension(R.dimen.checkout_custom_button_image_width));
                    break;
                }
                case RIGHT: {
                    lp.removeRule(ALIGN_PARENT_LEFT);
                    lp.addRule(ALIGN_PARENT_RIGHT);
                    tlp.setMarginEnd((int) getResources().getDimension(R.dimen.checkout_custom_button_image_width));
                    break;
                }
                default:
            }
        }
    }

    public void setTextTop(final String text) {
        mTextViewTop.setText(text);
    }

    public void setTextBottom(final String text) {
        mTextViewBottom.setText(text);
    }

    public void setImage(final Drawable drawable) {
        mImageView.setImageDrawable(drawable);
    }

    public void setImageVisible(final int visibility) {
        initImageView(visibility);
    }

    public void setTextPosition(final TextPosition textPosition) {
        showText = textPosition;
        setTextViewsVisibility(showText);
    }

    public void setImagePosition(final ImagePosition imagePosition) {
        // Only stored; call setImageVisible afterwards to re-apply the alignment and margins.
        mImagePosition = imagePosition;
    }
}
