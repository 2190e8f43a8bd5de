/*
 * process converts the raw response on the worker thread; the other three methods report one final
 * outcome.
 */
package com.amazon.shoptv.search;

public interface ServiceCallback<TInitial, TFinal> {
    void onCancelled();

    void onComplete(TFinal tFinal);

    void onError(Exception exception);

    TFinal process(TInitial tInitial);
}
