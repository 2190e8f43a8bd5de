/*
 * Stand-in for React Native (outside code; the npm build carries native engine libraries, so not used): a view manager whose views
 * have no React children.
 */
package com.facebook.react.uimanager;

import android.view.View;

public abstract class SimpleViewManager<T extends View> extends ViewManager<T> {
}
