/*
 * Builds a toast centred on screen whose content is a custom view holding a message and an image.
 * Instances come only from makeToast. The duration is set at show time, so one toast can be shown
 * with different lengths.
 */
package com.amazon.shoptv.ui.view.components;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.amazon.shoptv.R;

public final class ImageToast {
    private Toast mToast;

    private ImageToast(Context context, String message, int drawableId) {
        mToast = new Toast(context);

        mToast.setGravity(Gravity.CENTER, 0, 0);

        mToast.setView(createToastView(context, message, drawableId));
    }

    public static ImageToast makeToast(Context context, String message, int drawableId) {
        return new ImageToast(context, message, drawableId);
    }

    /**
     * length is given straight to Toast.setDuration, so it is expected to be Toast.LENGTH_SHORT or
     * Toast.LENGTH_LONG.
     */
    public void show(int length) {
        mToast.setDuration(length);
        mToast.show();
    }

    private View createToastView(Context context, String message, int drawableId) {
        // Inflated with no parent because the toast, not a view group, hosts this view.
        View toastView = LayoutInflater.from(context).inflate(R.layout.view_image_toast, null);

        TextView messageView = (TextView) toastView.findViewById(R.id.update_toast_message);
        ImageView imageView = (ImageView) toastView.findViewById(R.id.update_toast_image);

        messageView.setText(message);
        // ContextCompat loads the drawable with the context's theme across API levels.
        imageView.setImageDrawable(ContextCompat.getDrawable(context, drawableId));

        return toastView;
    }
}
