package com.amazon.shoptv.platform.datasource;

import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.platform.util.CallbackWrapper;

/**
 * SinglePageCallbackWrapper marks a response data set as the only page: no more data is
 * available and its total is set to its size.
 */
class SinglePageCallbackWrapper extends CallbackWrapper {
    SinglePageCallbackWrapper(Callback callback) {
        super(callback);
    }

    @Override
    protected Object process(Object o) {
        return process((PagedList) o);
    }

    /**
     * The page is marked complete. For example, a page of 8 items gets a total of 8, and an empty
     * page gets a total of 0.
     */
    protected PagedList process(PagedList data) {
        data.setIsMoreDataAvailable(false);
        data.setTotal(data.size());
        return data;
    }
}
