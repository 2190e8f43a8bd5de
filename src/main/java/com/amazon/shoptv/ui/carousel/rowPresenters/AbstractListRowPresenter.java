/*
 * Leanback list-row presenter base that reports how far a user moved along a carousel row. The
 * constructor casts the context to DaggerActivityComponentProvider and injects
 * mAppInteractionMetricsUtil, so it can only be built from a context that implements that
 * interface. Subclasses call recordFarthestItemSelectedInRowMetric from their scroll handling.
 * That method builds a ref marker from the GridMetricsProvider's grid and row identifiers and
 * reports the selected column index as the "scrollDepth" value through recordMaxDataMetric.
 */
package com.amazon.shoptv.ui.carousel.rowPresenters;

import android.content.Context;
import android.support.v17.leanback.widget.ListRowPresenter;
import android.support.v17.leanback.widget.Row;
import android.util.Log;

import com.amazon.shoptv.dagger2.DaggerActivityComponentProvider;
import com.amazon.shoptv.platform.metrics.AppInteractionMetricsUtil;
import com.amazon.shoptv.platform.metrics.ClickStreamMetricData;
import com.amazon.shoptv.platform.metrics.DataMetric;
import com.amazon.shoptv.platform.metrics.DataMetricType;
import com.amazon.shoptv.ui.carousel.interfaces.GridMetricsProvider;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class AbstractListRowPresenter extends ListRowPresenter {

    private static final String TAG = AbstractListRowPresenter.class.getCanonicalName();

    private static final String METRIC_NAME_SCROLL_DEPTH = "scrollDepth";

    @Inject
    AppInteractionMetricsUtil mAppInteractionMetricsUtil;

    private GridMetricsProvider mGridMetricsProvider;

    protected void recordFarthestItemSelectedInRowMetric(Row row, int selectColumnIndex) {
        DataMetricType dataMetricType = DataMetricType.CAROUSEL;
        String gridIdentifier = mGridMetricsProvider.getGridIdentifier();
        String gridRowIdentifier = mGridMetricsProvider.getGridRowIdentifier(row);
        // If either identifier is null, empty or whitespace, the metric is skipped with a warning
        // and nothing is recorded.
        if (!(StringUtils.isBlank(gridIdentifier) || StringUtils.isBlank(gridRowIdentifier))) {
            String refMarker = ClickStreamMetricData.generateRefMarkerWithSuffix(gridIdentifier, gridRowIdentifier);
            DataMetric dataMetric = new DataMetric(dataMetricType, refMarker);
            // The column index is stored as a double, so selecting column 7 records scrollDepth
            // 7.0.
            dataMetric.addMetric(METRIC_NAME_SCROLL_DEPTH, (double) selectColumnIndex);
            mAppInteractionMetricsUtil.recordMaxDataMetric(dataMetric, METRIC_NAME_SCROLL_DEPTH);
        } else {
            Log.w(TAG, "Skipping carousel scroll depth metrics since gridIdentifier/rowIdentifier has a null/empty value");
        }
    }

    public AbstractListRowPresenter(int focusZoomFactor, GridMetricsProvider gridMetricsProvider, Context context) {
        super(focusZoomFactor);
        mGridMetricsProvider = gridMetricsProvider;

        DaggerActivityComponentProvider daggerActivityComponentProvider =
                (DaggerActivityComponentProvider) context;
        // Injection fills mAppInteractionMetricsUtil, which recordFarthestItemSelectedInRowMetric
        // dereferences when identifiers are present.
        daggerActivityComponentProvider.getActivityDaggerComponent().inject(this);
    }
}
