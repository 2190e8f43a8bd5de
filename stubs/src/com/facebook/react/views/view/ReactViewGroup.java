/*
 * Stand-in for React Native (outside code; the npm build carries native engine libraries, so not used): the native view of a
 * JavaScript <View>.
 */
package com.facebook.react.views.view;

import android.content.Context;
import android.widget.FrameLayout;

public class ReactViewGroup extends FrameLayout {
    public ReactViewGroup(Context context) {
        super(context);
    }
}
