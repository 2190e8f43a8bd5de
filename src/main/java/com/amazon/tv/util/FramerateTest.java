/*
 * Records how long each frame takes between successive update() calls during one start()/report()
 * session, then logs summary statistics. start() resets the per-session state, picks the clock and
 * may begin method tracing. Each update() measures the time since the previous update, appends a
 * FrameData, keeps the ten longest durations in a min-heap and counts frames over the slow
 * threshold. report() stops tracing, logs frame count, average fps and longest frames, writes a
 * per-frame CSV in FRAME mode, and resets fields so a new session can start. Calls made outside a
 * started session return at once.
 */
package com.amazon.tv.util;

import android.os.Debug;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.PriorityQueue;

/**
 * Measures the time between successive calls to {@link #update()} and reports frame statistics to the logcat
 * when {@link #report()} is called.
 */
public final class FramerateTest {
    private List<FrameData> mFrames;
    private PriorityQueue<Integer> mLongestFrames;
    private boolean mIsStarted = false;
    private View mView;
    /**
     * Static, so it numbers sessions across all instances; it names trace files, the CSV and the
     * report line.
     */
    private static int sReportCounter = 0;
    private boolean mUseVsyncTime = false;
    private double mStartTime = 0;
    private double mCurrentTime = 0;
    private boolean mEnableLogcatMonitor = false;
    private LogcatMonitor mLogcatMonitor;
    private int mNumberOfSlowFrames = 0;

    public enum MethodTrace {
        NONE, // No method tracing
        SINGLE, // One trace for the whole test
        FRAME // A new trace file for every frame
    }

    /**
     * Frame times are whole milliseconds, so 23 ms is not slow and 24 ms is.
     */
    private final float mSlowFrameThreshold = 23.0F;
    private final int mLongFramesToTrack = 10;

    private MethodTrace mMethodTrace = MethodTrace.NONE;

    public FramerateTest() {
    }


    private final ViewTreeObserver.OnGlobalLayoutListener mLayoutListener = new ViewTreeObserver
            .OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
        }


    };

    /* Current time in seconds, from the vsync frame time or the wall clock. */
    private double currentTime() {
        return mUseVsyncTime ? FrameTime.getNanos() / 1e9 : System.currentTimeMillis() / 1000.0;
    }

    public boolean isActive() {
        return mIsStarted;
    }

    public void start(View view, MethodTrace methodTrace) {
        if (mIsStarted) return;
        sReportCounter++;

        mIsStarted = true;
        mMethodTrace = methodTrace;
        mEnableLogcatMonitor = false;
        mView = view;
        mNumberOfSlowFrames = 0;
        mUseVsyncTime = true;
        // Natural ordering makes this a min-heap, so peek() gives the shortest of the tracked long
        // frames.
        mLongestFrames = new PriorityQueue<>(mLongFramesToTrack);
        mFrames = new ArrayList<>();

        if (mEnableLogcatMonitor) {
            mLogcatMonitor = new LogcatMonitor();

            try {
                mLogcatMonitor.start();
                // The one-second wait lets the reader thread start; resetFrame() then drops lines
                // gathered before the test so they are not charged to the first frame.
                Thread.sleep(1000);
                mLogcatMonitor.resetFrame();
            } catch (Exception e) {
                Log.e("FramerateTest", "Failed to start logcat monitor: " +
                        e.getMessage());
            }
        }

        switch (mMethodTrace) {
            case SINGLE:
                // Buffer size is 100 * 1024 * 1024 = 104857600 bytes.
                Debug.startMethodTracing("FramerateTest" + sReportCounter, 100 * 1024 * 1024);
                break;
            case FRAME:
                // FRAME mode times frames with the wall clock instead of vsync time.
                mUseVsyncTime = false;
                Debug.startMethodTracing("FramerateTest_" + sReportCounter + "_0000");
                break;
        }

        mStartTime = currentTime();
        mCurrentTime = mStartTime;
    }

    public void update() {
        if (!mIsStarted) return;

        // If start() read a time of zero, this first update only sets the baseline and records no
        // frame.
        if (mUseVsyncTime && mStartTime == 0) {
            mStartTime = currentTime();
            mCurrentTime = mStartTime;
            return;
        }

        if (mMethodTrace == MethodTrace.FRAME) {
            Debug.stopMethodTracing();
        }

        // Truncates to whole ms: previous time 10.0000 s and now 10.0175 s gives 17.
        int frameTimeMilliseconds = (int) ((currentTime() - mCurrentTime) * 1000);

        String logcatGC = "";
        if (mEnableLogcatMonitor && mLogcatMonitor != null) {
            logcatGC = mLogcatMonitor.resetFrame();
        }

        mFrames.add(new FrameData(frameTimeMilliseconds, currentTime() - mStartTime, logcatGC));

        // Fills the heap to ten entries, then a new time replaces the smallest only if larger:
        // with a minimum of 20, a 30 ms frame evicts 20 and a 15 ms frame is ignored.
        if (mLongestFrames.size() < mLongFramesToTrack) {
            mLongestFrames.add(frameTimeMilliseconds);
        } else if (frameTimeMilliseconds > mLongestFrames.peek()) {
            mLongestFrames.poll();
            mLongestFrames.add(frameTimeMilliseconds);
        }

        if (frameTimeMilliseconds > mSlowFrameThreshold) {
            mNumberOfSlowFrames += 1;
        }

        if (mMethodTrace == MethodTrace.FRAME) {
            // After the fifth frame of session 3 this opens "FramerateTest_3_0005"; start() opened
            // the _0000 file.
            Debug.startMethodTracing("FramerateTest_" + String.format("%d_%04d", sReportCounter, mFrames.size()));
        }

        // Read after the next trace starts, so the cost of stopping and starting the trace is left
        // out of the next frame's time.
        mCurrentTime = currentTime();
    }

    public void report() {
        if (!mIsStarted) return;
        if (mMethodTrace != MethodTrace.NONE) {
            Debug.stopMethodTracing();
        }

        if (mEnableLogcatMonitor && mLogcatMonitor != null) {
            try {
                mLogcatMonitor.interrupt();
                mLogcatMonitor.join();
                mLogcatMonitor = null;
            } catch (Exception e) {
                Log.e("FramerateTest", "Failed to join logcat monitor: " +
                        e.getMessage());
            }
        }

        List<Integer> longestFrames = new ArrayList<>(mLongestFrames);
        Collections.sort(longestFrames);
        // Sorting then reversing puts the longest frame first in the logged list.
        Collections.reverse(longestFrames);

        String longestFramesString = "";
        float avgLongestFrames = 0;
        for (int i = 0; i < longestFrames.size(); ++i) {
            longestFramesString += longestFrames.get(i);
            if (i != longestFrames.size() - 1) {
                longestFramesString += " ";
            }
            avgLongestFrames += longestFrames.get(i);
        }
        avgLongestFrames = avgLongestFrames / longestFrames.size();

        // Spans from start to the last update; 120 frames over 2.0 s gives avg_fps 60.
        double totalTimeSeconds = mCurrentTime - mStartTime;
        Log.e("FramerateTest", String.format("Report %d gc time=%f num_frames=%d num_slow_frames=%d " +
                        "avg_fps=%f",
                sReportCounter, totalTimeSeconds, mFrames.size(), mNumberOfSlowFrames,
                (double) mFrames.size() / totalTimeSeconds));

        String longestFramesLog = String.format(Locale.US, "%d longest frames (ms): %s, Avg: %.1f", mLongFramesToTrack,
                longestFramesString, avgLongestFrames);
        String slowFramesLog = String.format(Locale.US, "Num slow frames (> %d ms): %d",
                (int) mSlowFrameThreshold, mNumberOfSlowFrames);

        String msg = String.format("gc %s, %s", longestFramesLog, slowFramesLog);
        Log.e("FramerateTest", msg);

        if (mMethodTrace == MethodTrace.FRAME) {
            // Each row holds the frame index, its time in ms, seconds since start with two
            // decimals, and the GC lines seen during that frame.
            File file = new File(Environment.getExternalStorageDirectory(), "FramerateTest_" + sReportCounter + ".csv");
            try {
                if (!file.exists()) {
                    file.createNewFile();
                }
                FileWriter buffer = new FileWriter(file, false);
                try {
                    int i = 0;
                    for (FrameData frame : mFrames) {
                        buffer.append(String.format(Locale.US, "%d, %d, %.2f, %s\n", i++,
                                frame.frameTimeMilliseconds, frame.totalTimeSeconds, frame.logcatGC));
                    }
                } finally {
                    buffer.close();
                }
            } catch (IOException e) {
                Log.e("FramerateTest", "Couldn't write FramerateTest_" + sReportCounter +
                        ".csv: " + e.getMessage());
            }
        }

        // Clearing the view, frames and mode before marking the test stopped lets start() begin a
        // fresh session.
        mView.getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
        mView = null;
        mFrames.clear();
        mEnableLogcatMonitor = false;
        mMethodTrace = MethodTrace.NONE;
        mIsStarted = false;
    }

    /**
     * One row of per-frame data kept until report().
     */
    private final class FrameData {

        public final long frameTimeMilliseconds;
        public final double totalTimeSeconds;
        public final String logcatGC;

        public FrameData(long frameTimeMilliseconds, double totalTimeSeconds, String logcatGC) {
            this.frameTimeMilliseconds = frameTimeMilliseconds;
            this.totalTimeSeconds = totalTimeSeconds;
            this.logcatGC = logcatGC;
        }

    }

    /**
     * Reads the output of an "adb logcat" process on its own thread and buffers lines containing
     * "GC_"; update() takes and clears that buffer once per frame through resetFrame().
     */
    private final class LogcatMonitor extends Thread {

        /**
         * StringBuffer is synchronized, as this thread appends while the caller of resetFrame()
         * reads and clears it.
         */
        private final StringBuffer mFrameLog = new StringBuffer();


        @Override
        public void run() {
            try {
                Process process = Runtime.getRuntime().exec("adb logcat");
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process
                        .getInputStream()), 10240);

                // Stops when interrupted by report() or when the stream ends; the flag is checked
                // between lines.
                while (!isInterrupted()) {
                    String line = bufferedReader.readLine();
                    if (line == null) {
                        return;
                    }

                    if (line.contains("GC_")) {
                        mFrameLog.append(line);
                    }
                }
            } catch (Exception e) {
                Log.e("FramerateTest", "Logcat monitor exception: " + e.getMessage());
            }
        }


        /**
         * Returns the GC lines collected since the last call and empties the buffer.
         */
        public String resetFrame() {
            String lines = mFrameLog.toString();
            mFrameLog.delete(0, mFrameLog.length());
            return lines;
        }

    }

}
