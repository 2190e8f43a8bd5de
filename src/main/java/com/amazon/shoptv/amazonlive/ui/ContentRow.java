/*
 * Leanback ListRow built with a null adapter; only subclasses or same-package code can construct
 * it.
 */
package com.amazon.shoptv.amazonlive.ui;

import android.support.v17.leanback.widget.ListRow;

public class ContentRow extends ListRow
{
    protected ContentRow() {
        super(null);
    }
}
