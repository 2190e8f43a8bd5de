/*
 * Leanback browse fragment that React Native hosts as a carousel. Rows come in through setData
 * into a ReactLeanbackAdapter, and full-screen rows and list rows are drawn by separate
 * presenters. Item clicks are sent to JavaScript as onClick events, and item selections made while
 * the vertical grid has focus are sent as onFocus events. Both carry the item and row index and
 * are addressed to the parent view's id. D-pad up on the first row or down on the last moves focus
 * out and sends onFocusExit, unless the matching block flag is set.
 */
package com.amazon.shoptv.reactnative.nativemodules.leanbackcarousel;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v17.leanback.widget.ArrayObjectAdapter;
import android.support.v17.leanback.widget.ClassPresenterSelector;
import android.support.v17.leanback.widget.HorizontalGridView;
import android.support.v17.leanback.widget.ListRow;
import android.support.v17.leanback.widget.ListRowPresenter;
import android.support.v17.leanback.widget.PresenterSelector;
import android.support.v17.leanback.widget.Row;
import android.support.v17.leanback.widget.VerticalGridView;
import android.view.KeyEvent;
import android.view.View;

import com.amazon.shoptv.dagger2.DaggerActivityComponentProvider;
import com.amazon.shoptv.reactnative.OnKeyDownNotifier;
import com.amazon.shoptv.reactnative.Utils;
import com.amazon.shoptv.reactnative.ViewUtils;
import com.amazon.shoptv.reactnative.nativemodules.leanbackcarousel.model.CarouselPosition;
import com.amazon.shoptv.reactnative.nativemodules.leanbackcarousel.model.NativeStyle;
import com.amazon.shoptv.reactnative.nativemodules.leanbackcarousel.model.RowData;
import com.amazon.shoptv.reactnative.nativemodules.leanbackcarousel.rowpresenters.ReactLeanbackFullscreenRowPresenter;
import com.amazon.shoptv.reactnative.nativemodules.leanbackcarousel.rowpresenters.ReactLeanbackListRowPresenter;
import com.amazon.shoptv.reactnative.nativemodules.leanbackcarousel.rows.FullscreenRow;
import com.amazon.shoptv.ui.carousel.AbstractCarouselFragment;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.RCTEventEmitter;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ReactLeanbackCarousel extends AbstractCarouselFragment {

    /**
     * Delay before the in-row scroll when scrollToIndex gets both coordinates.
     */
    private static final int DELAY_MILLIS = 250;

    private static final String X = "x";
    private static final String Y = "y";
    private static final String POSITION = "position";
    /**
     * Returned by getGridIdentifier, and used until setGridIdentifier replaces it.
     */
    private String mIdentifier = "REACT_LEANBACK_CAROUSEL_DEFAULT";
    /**
     * Its view id is the target of every event sent to JavaScript, so it has to be set before the
     * first event is sent.
     */
    private View mParentView;
    /**
     * Events are sent only when this is a ReactContext. With any other context, or null, they are
     * skipped.
     */
    private Context mContext;
    private ClassPresenterSelector mRowPresenterSelector;
    /**
     * Assigned in onViewCreated and null before that. Focus checks, padding and vertical scrolling
     * all go through it.
     */
    private VerticalGridView mVerticalGridView;

    /**
     * When set, the matching D-pad key on the edge row no longer moves focus out of the carousel.
     */
    private boolean mBlockFocusExitUp;
    private boolean mBlockFocusExitDown;

    @Override
    public void injectCarouselFragment(DaggerActivityComponentProvider daggerActivityComponentProvider) {
        daggerActivityComponentProvider.getActivityDaggerComponent().inject(this);
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public void setParentView(View view) {
        mParentView = view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setOnItemViewClickedListener((itemViewHolder, item, gridViewHolder, row) -> {
            // indexOf returns -1 when the item is not in the row's adapter, or the row is not in
            // the outer adapter.
            ArrayObjectAdapter rowAdapter = (ArrayObjectAdapter)((ListRow) row).getAdapter();
            int itemPosition = rowAdapter.indexOf(item);
            int rowPosition = ((ArrayObjectAdapter)getAdapter()).indexOf(row);

            emitReactEvent("onClick", itemPosition, rowPosition);
        });

        setOnItemViewSelectedListener((itemViewHolder, item, gridViewHolder, row) -> {
            if (mVerticalGridView == null || !mVerticalGridView.hasFocus()) {
                return; // only emit the onFocus event when the vertical grid has focus
            }

            ArrayObjectAdapter rowAdapter = (ArrayObjectAdapter)((ListRow) row).getAdapter();
            int itemPosition = rowAdapter.indexOf(item);
            int rowPosition = ((ArrayObjectAdapter)getAdapter()).indexOf(row);

            if (rowPosition < 0 || rowPosition >= getRowCount() || itemPosition < 0 || itemPosition >= ((ListRow) row).getAdapter().size()) {
                return; // skip items or rows that are not found in their adapters
            }

            emitReactEvent("onFocus", itemPosition, rowPosition);
        });

        ((OnKeyDownNotifier) getActivity()).addOnKeyDownListener((keyCode) -> {
            // UP and DOWN return true only when focus actually left the grid. Otherwise they fall
            // through to default and return false, as every other key does.
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_UP:
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    // Exit is tried only while the vertical grid holds focus, and onFocusExit is
                    // sent with a null payload.
                    if (mVerticalGridView.hasFocus() && requestFocusToExit(keyCode)) {
                        emitReactEvent("onFocusExit", null);
                        return true;
                    }
                default:
                    return false;
            }

        });
    }

    /**
     * Requests focus on the next view above the grid for UP on row 0, or below it for DOWN on the
     * last row. With 3 rows, DOWN exits only when the selected index is 2. It returns whether that
     * request succeeded, and returns false when the block flag is set or the selected row is not
     * at the edge.
     */
    private boolean requestFocusToExit(int keyCode) {
        if (!mBlockFocusExitUp && keyCode == KeyEvent.KEYCODE_DPAD_UP && getSelectedRowIndex() == 0) {
            View upViewNode = ViewUtils.findNextView(mVerticalGridView, ViewUtils.FocusDirection.UP);
            return ViewUtils.requestFocusOnView(upViewNode);
        } else if (!mBlockFocusExitDown && keyCode == KeyEvent.KEYCODE_DPAD_DOWN && getSelectedRowIndex() == getRowCount()-1) {
            View downViewNode = ViewUtils.findNextView(mVerticalGridView, ViewUtils.FocusDirection.DOWN);
            return ViewUtils.requestFocusOnView(downViewNode);
        }

        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // find the vertical grid view in the view hierarchy
        mVerticalGridView = findGridViewFromRoot(view);
    }

    @Override
    public ArrayObjectAdapter createListRowsAdapter() {
        return new ReactLeanbackAdapter(getActivity());
    }


    @Override
    public PresenterSelector getListRowsPresenterSelector() {
        // Built once and reused afterwards. Each row is drawn by the presenter registered for its
        // class.
        if (mRowPresenterSelector == null) {

            mRowPresenterSelector = new ClassPresenterSelector();
            mRowPresenterSelector.addClassPresenter(
                    FullscreenRow.class,
                    new ReactLeanbackFullscreenRowPresenter(getActivity(), this));
            mRowPresenterSelector.addClassPresenter(
                    ListRow.class,
                    new ReactLeanbackListRowPresenter(getActivity(), this));
        }
        return mRowPresenterSelector;
    }

    @Override
    public String getGridIdentifier() {
        return mIdentifier;
    }

    @Override
    public String getGridRowIdentifier(Row row) {

        // Uses the row's header name. When that is blank or absent, it falls back to the row's
        // index in the outer adapter as text, so an untitled third row gives "2". It returns null
        // when neither is found.
        String headerItemName = null;
        if (row != null && row.getHeaderItem() != null) {
            headerItemName = row.getHeaderItem().getName();
        }
        if (StringUtils.isBlank(headerItemName)
                && getAdapter() != null
                && getAdapter() instanceof ArrayObjectAdapter) {
            int index = ((ArrayObjectAdapter) getAdapter()).indexOf(row);
            if (index >= 0) {
                headerItemName = String.valueOf(index);
            }
        }
        return headerItemName;
    }


    public void setGridIdentifier(String identifier) {
        mIdentifier = identifier;
    }

    /**
     * Each side passes the grid's current padding as the default to Utils.getOrDefault. The call
     * dereferences mVerticalGridView, so it needs onViewCreated to have run.
     */
    public void setStyle(NativeStyle style) {
        if (style == null) {
            return;
        }
        mVerticalGridView.setPadding(
                Utils.getOrDefault(style.getPaddingLeft(), mVerticalGridView.getPaddingLeft()),
                Utils.getOrDefault(style.getPaddingTop(), mVerticalGridView.getPaddingTop()),
                Utils.getOrDefault(style.getPaddingRight(), mVerticalGridView.getPaddingRight()),
                Utils.getOrDefault(style.getPaddingBottom(), mVerticalGridView.getPaddingBottom()));
    }

    public void setData(List<RowData> rows) {
        // Rows are ignored when the adapter is not a ReactLeanbackAdapter, including when
        // getAdapter returns null.
        if (getAdapter() instanceof ReactLeanbackAdapter) {
            ((ReactLeanbackAdapter) getAdapter()).setData(rows);
        }
    }

    public void setBlockFocusExitUp(boolean blockFocusExitUp) {
        this.mBlockFocusExitUp = blockFocusExitUp;
    }

    public void setBlockFocusExitDown(boolean blockFocusExitDown) {
        this.mBlockFocusExitDown = blockFocusExitDown;
    }

    /**
     * x is the item within a row and y is the row. With only x, the selected row scrolls; with
     * only y, the vertical grid scrolls; with neither, nothing happens. With both, the vertical
     * scroll runs first and the row scroll is posted DELAY_MILLIS later, because scrollRowToIndex
     * acts on whichever row is selected when it runs.
     */
    public void scrollToIndex(CarouselPosition carouselPosition) {
        if (carouselPosition.getY() == null && carouselPosition.getX() != null) {
            scrollRowToIndex(carouselPosition.getX());
        } else if (carouselPosition.getY() != null && carouselPosition.getX() == null) {
            scrollToIndex(carouselPosition.getY());
        } else if (carouselPosition.getY() != null && carouselPosition.getX() != null) {
            scrollToIndex(carouselPosition.getY());
            // new Handler() binds to the calling thread's Looper, so this path must be called on a
            // thread that has one.
            new Handler().postDelayed(() -> scrollRowToIndex(carouselPosition.getX()), DELAY_MILLIS);
        }
    }

    /**
     * Scrolls the selected row's horizontal grid smoothly to the given item. Nothing happens when
     * that row has no bound view holder or grid view.
     */
    public void scrollRowToIndex(int index) {
        ListRowPresenter.ViewHolder rowViewHolder =
                (ListRowPresenter.ViewHolder) findRowViewHolderByPosition(getSelectedRowIndex());

        if (rowViewHolder != null) {
            HorizontalGridView gridView = rowViewHolder.getGridView();
            if (gridView != null) {
                gridView.setSelectedPositionSmooth(index);
            }
        }
    }

    public void scrollToIndex(int index) {
        if (mVerticalGridView == null) {
            return;
        }
        mVerticalGridView.setSelectedPositionSmooth(index);
    }

    /**
     * RCTEventEmitter delivers the event to the React component whose view tag matches the parent
     * view's id.
     */
    private void emitReactEvent(String eventName, WritableMap event) {
        if (mContext instanceof ReactContext) {
            ((ReactContext) mContext)
                    .getJSModule(RCTEventEmitter.class)
                    .receiveEvent(mParentView.getId(), eventName, event);
        }
    }

    /**
     * Wraps the indices as {position: {x: item, y: row}}, so item 4 of row 1 becomes {position:
     * {x: 4, y: 1}}. The maps are built only when the event can be sent.
     */
    private void emitReactEvent(String eventName, int itemPosition, int rowPosition) {
        if (mContext instanceof ReactContext) {
            WritableMap event = Arguments.createMap();
            WritableMap position = Arguments.createMap();
            position.putInt(X, itemPosition);
            position.putInt(Y, rowPosition);
            event.putMap(POSITION, position);
            emitReactEvent(eventName, event);
        }

    }
}
