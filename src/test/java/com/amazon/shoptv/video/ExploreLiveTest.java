package com.amazon.shoptv.video;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.shoptv.AppDriver;
import com.amazon.shoptv.AppRunner;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.util.ReflectionHelpers;

@RunWith(AppRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class ExploreLiveTest {
    static SimpleExoPlayer player(View v) {
        if (v instanceof SimpleExoPlayerView) return ReflectionHelpers.getField(v, "mPlayer");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            SimpleExoPlayer p = player(((ViewGroup) v).getChildAt(i)); if (p != null) return p; }
        return null;
    }
    static void show(AppDriver d) {
        SimpleExoPlayer p = d.top() == null ? null : player(d.top().getWindow().getDecorView());
        System.out.println(d.describe() + "\nplayer: " + (p == null ? "none" : p.getPlaybackState() + " @" + p.getCurrentPosition()));
        View f = d.focused();
        if (f instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) f).getChildCount(); i++) { View c = ((ViewGroup) f).getChildAt(i);
            System.out.println("  child " + c + " focusable=" + c.isFocusable() + " vis=" + c.getVisibility() + " shown=" + c.isShown() + " dfocus=" + ((ViewGroup) f).getDescendantFocusability()); }
        if (f != null) { View v = f; while (v.getParent() instanceof View) { v = (View) v.getParent(); System.out.println("  parent " + v.getClass().getSimpleName() + " vis=" + v.getVisibility() + " alpha=" + v.getAlpha() + (v instanceof ViewGroup ? " df=" + ((ViewGroup) v).getDescendantFocusability() : "")); } }
        android.view.WindowManager wm = (android.view.WindowManager) d.app().getSystemService(android.content.Context.WINDOW_SERVICE);
        for (View v : ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(wm)).getViews()) {
            SimpleExoPlayer q = player(v);
            System.out.println("window " + v + " player: " + (q == null ? "none" : q.getPlaybackState() + " @" + q.getCurrentPosition()));
        }
    }
    static void dump(View v, String indent) {
        if (v == null) return;
        String id = ""; try { if (v.getId() != View.NO_ID) id = " #" + v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) {}
        System.out.println(indent + v.getClass().getSimpleName() + id + " vis=" + v.getVisibility() + " " + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + (v.isFocused() ? " FOCUSED" : "") + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }
    @Test
    public void explore() throws Exception {
        AppDriver driver = new AppDriver();
        System.out.println("CLOCK sandbox=" + System.currentTimeMillis() + " real=" + java.time.Instant.now().toEpochMilli() + " uptime=" + android.os.SystemClock.uptimeMillis());
        driver.app().getSharedPreferences("Amazon.ShopTV.Preferences", 0).edit().putString("RETAIL_WEBSITE_HOSTNAME", com.amazon.shoptv.ShadowApplicationBase.server().httpsUrl()).commit();
        String ev = System.getProperty("event", "");
        if (!ev.isEmpty() && System.getProperty("later") == null) com.amazon.shoptv.ShadowApplicationBase.server().liveEvent(ev.split(",")[0], ev.split(",")[1], Integer.parseInt(ev.split(",")[2]));
        String prefs = System.getProperty("weblabs", "");
        if (!prefs.isEmpty()) {
            android.content.SharedPreferences.Editor e = android.preference.PreferenceManager.getDefaultSharedPreferences(driver.app()).edit().putBoolean("weblab_enabled", true);
            for (String t : prefs.split(",")) e.putString(t.split("=")[0], t.split("=")[1]);
            e.commit();
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(System.getProperty("uri", "amzn://com.amazon.mshop.amazonlive?ref=test")));
        intent.setComponent(intent.resolveActivity(driver.app().getPackageManager()));
        driver.start(intent);
        for (int i = 0; i < 30; i++) { Thread.sleep(100); driver.settle(); }
        show(driver);
        String keys = System.getProperty("keys2", "");
        for (String k : keys.isEmpty() ? new String[0] : keys.split(",")) {
            if (k.equals("EVENT")) { com.amazon.shoptv.ShadowApplicationBase.server().liveEvent(ev.split(",")[0], ev.split(",")[1], Integer.parseInt(ev.split(",")[2]));
                System.out.println("PLAYLIST " + new String(new java.net.URL(com.amazon.shoptv.ShadowApplicationBase.server().httpUrl() + "/video/BCAST-001.m3u8").openStream().readAllBytes()).substring(0, 600)); } else if (k.equals("FAKE30")) { android.os.SystemClock.sleep(31000); driver.settle(); } else if (k.equals("REAL")) { for (int i = 0; i < 20; i++) { Thread.sleep(100); driver.settle(); } } else driver.step(k);
            System.out.println("== " + k); show(driver);
        }
        if (System.getProperty("dump") != null) dump(driver.top().findViewById(com.amazon.shoptv.R.id.full_screen_video_overlay_fragment_container), "");
        driver.screenshot(new java.io.File("/tmp/video-shot.png"));
        System.out.println(com.amazon.shoptv.ShadowApplicationBase.server().requests());
    }
}
