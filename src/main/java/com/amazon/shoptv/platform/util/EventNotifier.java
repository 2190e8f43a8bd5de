/*
 * Keeps a list of TEvent listeners and calls a handler once per listener. register, deregister and
 * removeAll lock the instance. send and sendWithoutExceptions loop over a copy taken under that
 * lock, so a handler may register or deregister listeners during a send without changing the loop
 * in progress.
 */
package com.amazon.shoptv.platform.util;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class EventNotifier<TEvent> {
    private final List<TEvent> mListeners;

    public EventNotifier() {
        this.mListeners = new ArrayList<TEvent>();
    }

    public synchronized boolean register(TEvent listener) {
        boolean wasRegistered = false;
        // Duplicates, judged by equals, are refused and return false, so a registered listener
        // appears once in each send.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
            wasRegistered = true;
        }

        return wasRegistered;
    }

    public synchronized boolean deregister(TEvent listener) {
        return mListeners.remove(listener);
    }

    public synchronized void removeAll() {
        mListeners.clear();
    }

    private synchronized List<TEvent> snapshotListeners() {
        return new ArrayList<TEvent>(mListeners);
    }

    public void send(EventNotifierHandler<TEvent> handler) {
        for (final TEvent listener : snapshotListeners()) {
            handler.onEventNotification(listener);
        }
    }
    
    public void sendWithoutExceptions(EventNotifierHandler<TEvent> handler) {
        for (final TEvent listener : snapshotListeners()) {
            try {
                handler.onEventNotification(listener);
            } catch (Exception ex) {
                Log.e("EventNotifier", "Captured exception from EventHandler", ex);
            }
        }
    }

    public interface EventNotifierHandler<TEvent> {
        public void onEventNotification(TEvent event);
    }
}
