/*
 * Counts recorded and acknowledged events per producer ID. The Factory keeps one instance per ID
 * for the whole process. Each instance loads its stored count on a background thread, and most
 * methods block on the shared lock until that load finishes. Only the recorded count and the
 * upgrade flag are persisted.
 */
package com.amazon.client.metrics.nexus;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

class RecordsCountProvider {
  public static class Factory {
    private static final Map<String, RecordsCountProvider> INSTANCES
            = new ConcurrentHashMap<String, RecordsCountProvider>();

    private final Context mContext;

    @Inject
    public Factory(Context context) {
      mContext = context;
    }

    public RecordsCountProvider create(String producerId) {
      // Locking the map makes the check and the put one step, so concurrent callers with the same
      // ID share one instance and start only one load thread.
      synchronized(INSTANCES) {
        if (INSTANCES.containsKey(producerId)) {
          return INSTANCES.get(producerId);
        }

        RecordsCountProvider provider = new RecordsCountProvider(mContext, producerId);
        INSTANCES.put(producerId, provider);
        return provider;
      }
    }
  }

  private long mRecordedEventsCount;
  private long mRecordedAcknowledged;

  private SharedPreferences.Editor mEditor;

  private final Context mContext;
  private final String mProducerId;

  private final Object mRecordedEventsLock = new Object();
  private boolean mIsInit = false;

  private boolean isUpgraded = false;

  RecordsCountProvider(Context context, String producerId) {
    mContext = context;
    mProducerId = producerId;

    new Thread(mInitializeTask).start();
  }

  /**
   * Callers must hold mRecordedEventsLock. wait() releases the lock, which lets the load thread
   * enter and call notifyAll. If the thread is interrupted, the interrupt flag is restored and the
   * method returns at once.
   */
  private void waitForInit() {
    try {
      while (!mIsInit) {
        mRecordedEventsLock.wait();
      }
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }

  public boolean isUpgraded() {
    synchronized (mRecordedEventsLock) {
      waitForInit();
      return isUpgraded;
    }
  }

  public void onUpgradeSyncFileRingWithRecordCounter(long eventsInRing) {
    synchronized (mRecordedEventsLock) {
      waitForInit();

      // Runs once per stored state: the first call adds eventsInRing to both counts and persists
      // IS_UPGRADED, and later calls return here.
      if (isUpgraded) {
        return;
      }

        isUpgraded = true;

        mRecordedEventsCount += eventsInRing;
        mRecordedAcknowledged += eventsInRing;
        mEditor.putLong("RecordedEventsPrefsKey", mRecordedEventsCount);
        mEditor.putBoolean("IS_UPGRADED", true);
        mEditor.apply();
      }
  }

  public long getNumberOfAckMessages() {
    synchronized (mRecordedEventsLock) {
      waitForInit();

      return mRecordedAcknowledged;
    }
  }

  private final Runnable mInitializeTask = new Runnable() {
    @Override
    public void run() {
      // thread is only used once to get these, but then are reused
      SharedPreferences sharedPreferences = mContext.getSharedPreferences(
              "nexus-event-counts-" + mProducerId, Context.MODE_PRIVATE);

      long counter = sharedPreferences.getLong("RecordedEventsPrefsKey", 0);
      isUpgraded = sharedPreferences.getBoolean("IS_UPGRADED", false);

      SharedPreferences.Editor editor = sharedPreferences.edit();

      // once we get all that save it and update the mRecordedCount
      synchronized (mRecordedEventsLock) {
        mEditor = editor;
        // Increments made before loading finished are kept. With 3 early increments and a stored
        // 10, the count becomes 13; because that differs from 10, it is written back.
        mRecordedEventsCount  += counter;
        mRecordedAcknowledged += counter;

        if (mRecordedEventsCount != counter) {
          mEditor.putLong("RecordedEventsPrefsKey", mRecordedEventsCount);
          mEditor.apply();
        }
        mIsInit = true;
        mRecordedEventsLock.notifyAll();
      }
    }
  };

  /**
   * Unlike the other mutators, this does not wait for loading. Until loading finishes it only
   * counts in memory, because mEditor is not set yet.
   */
  public void incrementRecordedEventsCount() {
    synchronized (mRecordedEventsLock) {
      mRecordedEventsCount++;
      if (mIsInit) {
        mEditor.putLong("RecordedEventsPrefsKey", mRecordedEventsCount);
        mEditor.apply();
      }
    }
  }

  public void incrementAckEventsCount() {
    synchronized (mRecordedEventsLock) {
      waitForInit();

      mRecordedAcknowledged++;
    }
  }

  public void resetRecordedEventsCount(long count, long eventCount) {
    synchronized (mRecordedEventsLock) {
      waitForInit();

      // Both counts drop by eventCount minus count. With eventCount 100 and count 60, each falls
      // by 40.
      mRecordedEventsCount = mRecordedEventsCount - (eventCount - count);
      mRecordedAcknowledged -= (eventCount - count);
      mEditor.putLong("RecordedEventsPrefsKey", mRecordedEventsCount);
      mEditor.apply();
    }
  }
}
