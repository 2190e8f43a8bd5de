/*
 * Stand-in for React Native (outside code; the npm build carries native engine libraries, so not used): a context of a React
 * instance. It knows the current activity and the instance's native modules; with no JavaScript
 * engine here, callNativeMethod is how a caller plays the JavaScript side (arguments as JavaScript
 * would send them: maps, lists, numbers, strings, booleans, or a Promise), and calls to JavaScript
 * modules (events) are logged under the tag "ReactNativeJS".
 */
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReactContext extends ContextWrapper {
    private final Map<String, NativeModule> mNativeModules = new LinkedHashMap<>();
    private WeakReference<Activity> mCurrentActivity = new WeakReference<>(null);

    public ReactContext(Context base) {
        super(base);
    }

    public void initializeWithInstance(List<NativeModule> nativeModules) {
        for (NativeModule module : nativeModules) {
            mNativeModules.put(module.getName(), module);
        }
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity.get();
    }

    public void onHostResume(Activity activity) {
        mCurrentActivity = new WeakReference<>(activity);
    }

    public void onHostDestroy() {
        mCurrentActivity = new WeakReference<>(null);
    }

    @SuppressWarnings("unchecked")
    public <T> T getJSModule(Class<T> jsInterface) {
        return (T) Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[] {jsInterface},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    Log.i("ReactNativeJS", jsInterface.getSimpleName() + "." + method.getName()
                            + Arrays.deepToString(args));
                    return null;
                });
    }

    /** Calls a native module's @ReactMethod as JavaScript would, and returns what it returns. */
    @SuppressWarnings("unchecked")
    public Object callNativeMethod(String moduleName, String methodName, Object... args) throws ReflectiveOperationException {
        NativeModule module = mNativeModules.get(moduleName);
        if (module == null) {
            throw new IllegalArgumentException("No native module " + moduleName);
        }
        for (Method method : module.getClass().getMethods()) {
            if (!method.getName().equals(methodName) || !method.isAnnotationPresent(ReactMethod.class)
                    || method.getParameterTypes().length != args.length) {
                continue;
            }
            Class<?>[] types = method.getParameterTypes();
            Object[] values = new Object[args.length];
            for (int i = 0; i < args.length; i++) {
                Object arg = args[i];
                if (types[i] == ReadableMap.class && arg instanceof Map) {
                    arg = JavaOnlyMap.from((Map<String, ?>) arg);
                } else if (types[i] == ReadableArray.class && arg instanceof List) {
                    arg = JavaOnlyArray.from((List<?>) arg);
                } else if ((types[i] == int.class || types[i] == Integer.class) && arg instanceof Number) {
                    arg = ((Number) arg).intValue();
                } else if ((types[i] == double.class || types[i] == Double.class) && arg instanceof Number) {
                    arg = ((Number) arg).doubleValue();
                } else if ((types[i] == float.class || types[i] == Float.class) && arg instanceof Number) {
                    arg = ((Number) arg).floatValue();
                }
                values[i] = arg;
            }
            return method.invoke(module, values);
        }
        throw new NoSuchMethodException(moduleName + "." + methodName + " with " + args.length + " arguments");
    }
}
