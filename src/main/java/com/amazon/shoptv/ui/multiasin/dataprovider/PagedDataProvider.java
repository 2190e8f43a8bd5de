/*
 * Contract for sources that deliver numbered pages through a Callback. A caller resets it, checks
 * hasNextPage, and then calls loadPage.
 */
package com.amazon.shoptv.ui.multiasin.dataprovider;

import com.amazon.shoptv.platform.util.Callback;

public interface PagedDataProvider<TCallbackItem> {
    void resetState();
    boolean hasNextPage();
    void loadPage(int pageNumber, Callback<TCallbackItem> callback);
}
