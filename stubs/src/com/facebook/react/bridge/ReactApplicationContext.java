/*
 * Stand-in for React Native (outside code; the npm build carries native engine libraries, so not used): the React context of the
 * application, holding the instance's native modules.
 */
package com.facebook.react.bridge;

import android.content.Context;

public class ReactApplicationContext extends ReactContext {
    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext());
    }
}
