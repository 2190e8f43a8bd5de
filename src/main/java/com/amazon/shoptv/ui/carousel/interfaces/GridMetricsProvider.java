/*
 * Supplies the grid and per-row identifiers that AbstractListRowPresenter joins into a
 * scroll-depth ref marker.
 */
package com.amazon.shoptv.ui.carousel.interfaces;

import android.support.v17.leanback.widget.Row;

public interface GridMetricsProvider {

    String getGridIdentifier();

    String getGridRowIdentifier(Row row);

}
