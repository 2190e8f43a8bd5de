/*
 * Base for event sources that own an EventNotifier and are its handler: the one-argument
 * sendNotification passes this object, so subclasses say in onEventNotification what each listener
 * gets.
 */
package com.amazon.shoptv.platform.util;

public abstract class EventNotifierBase<TEvent> implements EventNotifier.EventNotifierHandler<TEvent> {
    private final EventNotifier<TEvent> mNotifier;

    public EventNotifierBase() {
        mNotifier = new EventNotifier<TEvent>();
    }

    public EventNotifier<TEvent> getNotifier() {
        return mNotifier;
    }

    /**
     * true logs each listener's exception and goes on, while false lets the first exception end
     * the loop.
     */
    protected void sendNotification(boolean suppressError) {
        if (suppressError) {
            mNotifier.sendWithoutExceptions(this);
        } else {
            mNotifier.send(this);
        }
    }

    protected void sendNotification(boolean suppressError, EventNotifier.EventNotifierHandler<TEvent> handler) {
        if (suppressError) {
            mNotifier.sendWithoutExceptions(handler);
        } else {
            mNotifier.send(handler);
        }
    }
}
