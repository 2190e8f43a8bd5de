package com.amazon.mshop.json;

/**
 * Synchronized callback dispatcher.
 */
public class CallbackDispatcher<TResponse> {

    private final ServiceCallback<?, TResponse> mCallback;

    private final ServiceProcess<?, ?> mProcess;

    /**
     * True until the first callback is posted. After that, every later onComplete, onCancelled or
     * onError is dropped.
     */
    private boolean mAttached;

    /**
     * Creates a new instance of {@link CallbackDispatcher}.
     *
     * @param process  Reference to the Service Process
     * @param callback Instance of the callback command
     */
    protected CallbackDispatcher(final ServiceProcess<?, ?> process, final ServiceCallback<?, TResponse> callback) {
        mCallback = callback;
        mProcess = process;
        mAttached = true;
    }

    /**
     * Post the completion callback through the process, at most once.
     */
    public void onComplete(final TResponse response) {
        mProcess.log("ServerProcess onComplete invoked");

        postOnce(new Runnable() {
            @Override
            public void run() {
                mProcess.log("ServerProcess callback to onComplete invoked");
                mCallback.onComplete(response);
            }
        });
    }

    /**
     * Post the cancel callback through the process, at most once.
     */
    public void onCancelled() {
        mProcess.log("ServerProcess onCancelled invoked");

        postOnce(new Runnable() {
            @Override
            public void run() {
                mProcess.log("ServerProcess callback to onCancelled invoked");
                mCallback.onCancelled();
            }
        });
    }

    public void onError(final Exception ex) {
        // Logging and the stack trace happen even when the post below is dropped because a
        // callback was already sent.
        mProcess.log("ServerProcess error occured: " + ex.getMessage());
        ex.printStackTrace();
        postOnce(new Runnable() {
            @Override
            public void run() {
                mProcess.log("ServerProcess callback to onError invoked");
                mCallback.onError(ex);
            }
        });
    }

    /**
     * Synchronized so that only one of several racing callers can see mAttached as true. The flag
     * is cleared after posting, so the process receives exactly one callback.
     */
    private synchronized void postOnce(Runnable task) {
        if (mAttached) {
            mProcess.postCallback(task);
            mAttached = false;
        }
    }
}
