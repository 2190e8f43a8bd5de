package com.amazon.shoptv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.amazon.tv.launcher.LauncherMenuActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Drives the app as its host does under Robolectric: launches the manifest's launcher intent, injects keys through the
 * view root's input queue (not in touch mode), follows the activities the app starts and pops finished ones.
 */
public class AppDriver {
    /** The 3P app's package: ThreePAppUtil's other app, and the 2P app's hand-off target. */
    public static final String THREE_P_APP = "com.amazon.shoptv.firetv.client";

    private final Deque<ActivityController<? extends Activity>> mStack = new ArrayDeque<>();
    private final List<Intent> mHandedOver = new ArrayList<>();

    public AppDriver() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
    }

    /** The system recreates the screen from its saved state, kept in a parcel as for a new process. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T recreated(T activity) {
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, state);
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        state = Bundle.CREATOR.createFromParcel(parcel);
        state.setClassLoader(getClass().getClassLoader());
        return (T) Robolectric.buildActivity(activity.getClass(), activity.getIntent()).setup(state).get();
    }

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the activity that the launcher intent of the manifest names. */
    public Activity launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).create();
            if (controller.get().isFinishing()) {
                // Finished in onCreate: the system destroys it without starting it
                controller.destroy();
                settle();
                return top();
            }
            controller.start().postCreate(null).resume().visible().windowFocusChanged(true);
            mStack.push(controller);
            settle();
            return top();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The intents the app has started that another app's activity takes, oldest first. */
    public List<Intent> handedOver() {
        return mHandedOver;
    }

    /** Installs the 3P app as the package manager lists it: its TV launcher entry and its deep links. */
    public void installThreePApp() {
        ShadowPackageManager packages = shadowOf(app().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = THREE_P_APP;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = THREE_P_APP;
        packages.installPackage(info);
        ComponentName main = new ComponentName(THREE_P_APP, THREE_P_APP + ".Main");
        packages.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER);
        packages.addIntentFilterForActivity(main, launcher);
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addDataScheme("amzn");
        for (String host : new String[] {"campaign", "multiasin", "amazonlive", "landing", "gateway"}) {
            links.addDataAuthority("com.amazon.mshop.3p." + host, null);
        }
        packages.addIntentFilterForActivity(main, links);
    }

    public Activity top() {
        return mStack.isEmpty() ? null : mStack.peek().get();
    }

    /** Idles the main looper, lets background threads post, follows started activities and pops finished ones. */
    public void settle() {
        for (int round = 0; round < 10; round++) {
            ShadowLooper.idleMainLooper();
            SystemClock.sleep(20);
            Intent next = shadowOf(app()).getNextStartedActivity();
            if (next == null && top() != null) {
                next = shadowOf(top()).getNextStartedActivity();
            }
            if (next != null && next.getComponent() == null) {
                // An implicit intent: the system resolves it through the manifest
                ResolveInfo info = app().getPackageManager().resolveActivity(next, 0);
                if (info != null) {
                    next.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
                }
            }
            if (next != null && next.getComponent() != null
                    && !next.getComponent().getPackageName().equals(app().getPackageName())) {
                // Another app's activity: the system starts that app
                mHandedOver.add(next);
                continue;
            }
            if (next != null && next.getComponent() != null) {
                ActivityController<? extends Activity> below = mStack.peek();
                if (below != null && !below.get().isFinishing()) {
                    below.pause().stop();
                }
                start(next);
                return;
            }
            while (!mStack.isEmpty() && top().isFinishing()) {
                mStack.pop().pause().stop().destroy();
                if (!mStack.isEmpty()) {
                    mStack.peek().restart().start().resume().windowFocusChanged(true);
                }
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Sends one key press (down and up) as the system does. */
    public void key(int keyCode, boolean longPress) {
        Activity activity = top();
        if (activity == null) {
            return;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && activity instanceof LauncherMenuActivity
                && "EXPANDED".equals(String.valueOf((Object) ReflectionHelpers.getField(activity, "mMenuState")))) {
            // The TV home's global menu has the focus: moving right enters this app's panel, which the
            // home's navigator tells the app with a view intent
            Intent view = new Intent(Intent.ACTION_VIEW)
                    .putExtra("com.amazon.device.navigator.extras.NAVIGATOR_MENU",
                            (String) ReflectionHelpers.callInstanceMethod(activity, "getMenuId"))
                    .putExtra("com.amazon.device.navigator.extras.NAVIGATOR_STATE", "MINIMIZED");
            mStack.peek().newIntent(view);
            settle();
            return;
        }
        View decor = activity.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        decor.getViewRootImpl().dispatchInputEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0, 0,
                KeyCharacterMap.VIRTUAL_KEYBOARD, 0, 0, InputDevice.SOURCE_KEYBOARD));
        if (longPress) {
            whileKeyDown();
            decor.getViewRootImpl().dispatchInputEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 1, 0,
                    KeyCharacterMap.VIRTUAL_KEYBOARD, 0, KeyEvent.FLAG_LONG_PRESS, InputDevice.SOURCE_KEYBOARD));
            SystemClock.sleep(1000);
        }
        whileKeyDown();
        decor.getViewRootImpl().dispatchInputEvent(new KeyEvent(now, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP,
                keyCode, 0, 0, KeyCharacterMap.VIRTUAL_KEYBOARD, 0, 0, InputDevice.SOURCE_KEYBOARD));
        settle();
    }

    /**
     * Runs the main looper's due tasks for a tenth of a second of the app's clock at most, as a device does before the
     * next input event arrives: a frame callback that posts itself again (a held key's scrolling) does not keep it.
     */
    private static void whileKeyDown() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (long end = SystemClock.uptimeMillis() + 100; !main.isIdle() && SystemClock.uptimeMillis() < end; ) {
            main.runOneTask();
        }
    }

    /** Types text into the focused view, one key event per character. */
    public void type(String text) {
        KeyCharacterMap map = KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD);
        for (KeyEvent event : map.getEvents(text.toCharArray())) {
            top().getWindow().getDecorView().getViewRootImpl().dispatchInputEvent(event);
        }
        settle();
    }

    /** Plays WAIT steps until the condition holds, ten seconds at most. */
    public void await(BooleanSupplier done) {
        for (int i = 0; i < 20 && !done.getAsBoolean(); i++) {
            step("WAIT");
        }
    }

    /** Plays one step of a key script: DOWN, UP, LEFT, RIGHT, ENTER, BACK, MENU, MENU_LONG, HOME, WAIT, text:WORDS. */
    public void step(String step) {
        if (step.equals("HOME")) {
            // The TV home comes to the front: the app's screen is paused and stopped, not finished
            mStack.peek().pause().stop();
            settle();
        } else if (step.startsWith("text:")) {
            type(step.substring(5));
        } else if (step.equals("WAIT")) {
            // Half a second of the app's clock and of real time, for the answers of the stand-in server
            SystemClock.sleep(500);
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            settle();
        } else if (step.endsWith("_LONG")) {
            key(keyCode(step.substring(0, step.length() - 5)), true);
        } else {
            key(keyCode(step), false);
        }
    }

    static int keyCode(String name) {
        int code = KeyEvent.keyCodeFromString("KEYCODE_" + name);
        if (code == KeyEvent.KEYCODE_UNKNOWN) {
            code = KeyEvent.keyCodeFromString("KEYCODE_DPAD_" + name);
        }
        if (code == KeyEvent.KEYCODE_UNKNOWN) {
            throw new IllegalArgumentException("unknown key " + name);
        }
        return code;
    }

    public View focused() {
        return top() == null ? null : top().getWindow().getDecorView().findFocus();
    }

    /** The texts of the visible text views of the top window, in layout order. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        if (top() != null) {
            collect(top().getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Writes a PNG of the top window to the given file. */
    public void screenshot(File file) throws Exception {
        View decor = top().getWindow().getDecorView();
        if (decor.getWidth() == 0 || decor.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public String describe() {
        View focus = focused();
        return "activity: " + (top() == null ? "none" : top().getClass().getName())
                + "\nfocus: " + (focus == null ? "none" : focus.getClass().getSimpleName() + describeId(focus))
                + "\ntexts: " + texts();
    }

    private static String describeId(View view) {
        if (view.getId() == View.NO_ID) {
            return "";
        }
        try {
            return " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
