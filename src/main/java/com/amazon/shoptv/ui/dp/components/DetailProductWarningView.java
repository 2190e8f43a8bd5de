/*
 * Inflates an icon, a header and a message into this layout, and fills them from either the legal
 * info or a service-sent warning. Both setters can only make the view visible and fill it in.
 * Neither hides or clears it, so input with no warning leaves the view as it was.
 */
package com.amazon.shoptv.ui.dp.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.model.ProductLegalInfo;
import com.amazon.shoptv.model.ProductWarning;

/**
 * Custom view for holding the Product Warning info
 */
public class DetailProductWarningView extends RelativeLayout {

    private ImageView mIconView;
    private TextView mHeaderView;
    private TextView mMessageView;

    @SuppressWarnings("WeakerAccess")
    public DetailProductWarningView(Context context) {
        super(context);
        init(context);
    }

    @SuppressWarnings("unused")
    public DetailProductWarningView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @SuppressWarnings("unused")
    public DetailProductWarningView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Every constructor calls this after super. attachToRoot is true, so the inflated children
     * become children of this view, and the lookups below search within it.
     */
    private void init(final Context context) {
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View root = inflater.inflate(R.layout.dp_product_warning_view, this, true);

        mIconView = (ImageView) root.findViewById(R.id.product_warning_icon);
        mHeaderView = (TextView) root.findViewById(R.id.product_warning_header);
        mMessageView = (TextView) root.findViewById(R.id.product_warning_message);
    }

    /**
     * Sets the warning String to be shown from the {@link ProductLegalInfo}
     */
    public void setWarning(ProductLegalInfo legalInfo) {
        // A null legalInfo, or one without a warning, skips the whole block. Any warning shown
        // earlier stays on screen.
        if (legalInfo != null && legalInfo.hasWarning()) {
            String header = legalInfo.getWarningHeader();
            String message = legalInfo.getWarningMessage();

            // Nothing in this class sets the view back to GONE, so once a warning is shown it
            // stays visible until a caller hides it.
            setVisibility(View.VISIBLE);
            mIconView.setImageResource(R.drawable.dp_warning_icon);
            mHeaderView.setText(header);
            mMessageView.setText(message);
        }
    }

    /**
     * Shows a product warning the service sent with the product; a null warning leaves the view
     * untouched, as in setWarning(ProductLegalInfo).
     */
    public void setWarning(ProductWarning warning) {
        if (warning != null) {
            setVisibility(View.VISIBLE);
            // The icon is set on each call rather than in init, so it appears only once a warning
            // has been applied.
            mIconView.setImageResource(R.drawable.dp_warning_icon);
            mHeaderView.setText(warning.getHeading());
            mMessageView.setText(warning.getContent());
        }
    }
}
