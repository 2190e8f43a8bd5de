/*
 * Stand-in for React Native (outside code; the npm build carries native engine libraries, so not used): makes the native views of
 * one JavaScript component and sets their properties through its @ReactProp setters, as the
 * JavaScript side's render would.
 */
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.lang.reflect.Method;
import java.util.Map;

public abstract class ViewManager<T extends View> {

    public abstract String getName();

    protected abstract T createViewInstance(ThemedReactContext reactContext);

    /** Makes a view with a view id, which its events are addressed to. */
    public T createView(ThemedReactContext reactContext) {
        T view = createViewInstance(reactContext);
        view.setId(View.generateViewId());
        return view;
    }

    /** Called when the view is taken off the screen for good. */
    public void onDropViewInstance(T view) {
    }

    /** Sets each given property through the setter that carries its name. */
    public void updateProperties(T view, ReadableMap props) throws ReflectiveOperationException {
        ReadableMapKeySetIterator keys = props.keySetIterator();
        while (keys.hasNextKey()) {
            String key = keys.nextKey();
            for (Method method : getClass().getMethods()) {
                ReactProp prop = method.getAnnotation(ReactProp.class);
                if (prop == null || !prop.name().equals(key)) {
                    continue;
                }
                Class<?> type = method.getParameterTypes()[1];
                boolean isNull = props.getType(key) == ReadableType.Null;
                Object value;
                if (type == boolean.class) {
                    value = isNull ? prop.defaultBoolean() : props.getBoolean(key);
                } else if (type == int.class) {
                    value = isNull ? 0 : (int) props.getDouble(key);
                } else if (type == float.class) {
                    value = isNull ? 0f : (float) props.getDouble(key);
                } else if (type == double.class) {
                    value = isNull ? 0d : props.getDouble(key);
                } else if (type == ReadableMap.class) {
                    value = isNull ? null : props.getMap(key);
                } else if (type == ReadableArray.class) {
                    value = isNull ? null : props.getArray(key);
                } else {
                    value = isNull ? null : props.getString(key);
                }
                method.invoke(this, view, value);
            }
        }
    }

    @ReactProp(name = "testID")
    public void setTestId(T view, String testId) {
        view.setTag(testId);
    }

    /** Events the views send straight to their JavaScript handler props. */
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        return null;
    }
}
