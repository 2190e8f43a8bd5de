package com.amazon.shoptv.ui.airstream;

import com.amazon.searchapp.retailsearch.client.airstream.AirstreamFilter;

/**
 * Pairs a display label with the AirstreamFilter it selects.
 */
final class AirstreamFilterHolder {

    String mName;
    AirstreamFilter mFilter;

    /**
     * @param name   string label for filter
     * @param filter actual filter object for airstream
     */
    public AirstreamFilterHolder(final String name, final AirstreamFilter filter) {
        super();
        mName = name;
        mFilter = filter;
    }

}
