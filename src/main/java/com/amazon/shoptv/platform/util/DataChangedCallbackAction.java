package com.amazon.shoptv.platform.util;

public interface DataChangedCallbackAction
{
    /**
     * True when the operation altered the underlying data.
     */
    void onSuccess(boolean dataChanged);

    void onError(Exception exception);

    void onCancel();
}
