/*
 * Configures leanback list rows that show their items flush, with no focus zoom, select dimming or
 * shadow. The public constructor passes ZOOM_FACTOR_NONE to the shared base presenter and then
 * switches off the select effect and shadow. When a row's selection changes, only the
 * item-selected listener is told. Each new row's grid gets zero item spacing and NO_EDGE window
 * alignment.
 */
package com.amazon.shoptv.reactnative.nativemodules.leanbackcarousel.rowpresenters;

import android.app.Activity;
import android.support.v17.leanback.widget.FocusHighlight;
import android.support.v17.leanback.widget.HorizontalGridView;
import android.support.v17.leanback.widget.ListRowPresenter;
import android.support.v17.leanback.widget.RowPresenter;
import android.view.ViewGroup;

import com.amazon.shoptv.ui.carousel.interfaces.GridMetricsProvider;
import com.amazon.shoptv.ui.carousel.rowPresenters.AbstractListRowPresenter;

/**
 * The Row Presenter for full screen row view.
 */
public class ReactLeanbackFullscreenRowPresenter extends AbstractListRowPresenter {

    public ReactLeanbackFullscreenRowPresenter(Activity activity, GridMetricsProvider gridMetricsProvider) {
        // Callers cannot choose a zoom factor, so focused items in these rows are never scaled.
        this(FocusHighlight.ZOOM_FACTOR_NONE, activity, gridMetricsProvider);
    }

    private ReactLeanbackFullscreenRowPresenter(int focusZoomFactor, Activity activity,
            GridMetricsProvider gridMetricsProvider) {
        super(focusZoomFactor, gridMetricsProvider, activity);
        // Both are turned off in the constructor, before any row view is created, so every row
        // this presenter builds is drawn without dimming or a shadow.
        setSelectEffectEnabled(false);
        setShadowEnabled(false);
    }

    @Override
    public boolean isUsingDefaultListSelectEffect() {
        return false;
    }

    @Override
    protected void onRowViewSelected(RowPresenter.ViewHolder vh, boolean selected) {
        super.dispatchItemSelectedListener(vh, selected);
    }

    @Override
    protected RowPresenter.ViewHolder createRowViewHolder(ViewGroup parent) {
        // The cast assumes the base presenter builds ListRowPresenter view holders; any other
        // holder type would throw ClassCastException here.
        ListRowPresenter.ViewHolder vh = (ListRowPresenter.ViewHolder) super.createRowViewHolder(parent);
        vh.getGridView().setItemMargin(0);
        // NO_EDGE keeps the focused item at the alignment position even at the first and last
        // items, instead of stopping the scroll at the row's edges.
        vh.getGridView().setWindowAlignment(HorizontalGridView.WINDOW_ALIGN_NO_EDGE);
        // the grid view takes on the drawable states of its children
        vh.getGridView().setAddStatesFromChildren(true);
        return vh;
    }
}
