/*
 * Routes clicks on up-next cards for the live broadcast screen. A NEXT_VIDEO item starts the next
 * video through the activity. A WATCH_AGAIN item removes the up-next screen, restarts the video
 * and reports the click with the source broadcast's details. Any other item falls back to the
 * parent listener. The fields have no constructor argument or setter here, so they must be
 * assigned before a click arrives.
 */
package com.amazon.shoptv.ui.amazonlive;

import android.support.v17.leanback.widget.Presenter;
import android.support.v17.leanback.widget.Row;
import android.support.v17.leanback.widget.RowPresenter;

import com.amazon.shoptv.platform.metrics.ClickStreamMetricBasicInfo;
import com.amazon.shoptv.ui.amazonlive.models.AmazonLiveBroadcastModel;
import com.amazon.shoptv.ui.upnext.UpNextFragment;
import com.amazon.shoptv.ui.upnext.UpNextItem;
import com.amazon.shoptv.ui.video.overlay.VideoCarouselItemViewClickedListener;

    class AmazonLiveUpNextClickedListener extends VideoCarouselItemViewClickedListener {
        UpNextFragment upNextFragment;
        AmazonLiveBroadcastModel fromBroadcast;
        String origin;
        String refMarker;
        AmazonLiveActivity activity;

        protected AmazonLiveUpNextClickedListener() {
            super(null, null, null, null, null, null, null, false, null);
        }

        @Override
        public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
            if (item instanceof UpNextItem &&
                    ((UpNextItem) item).getNextActionType() == UpNextItem.ActionType.NEXT_VIDEO) {
                activity.playNextVideo(item, fromBroadcast, upNextFragment, UpNextItem.ActionType.NEXT_VIDEO.toString(), origin, false);
                recordItemClickToPMET(); // Record to PME-T
            } else if (item instanceof UpNextItem &&
                    ((UpNextItem) item).getNextActionType() == UpNextItem.ActionType.WATCH_AGAIN) {
                recordItemClickToPMET(); // Record to PME-T
                activity.removeUpNextScreenAndRestartVideo(upNextFragment);
                // Passes activity.mRefmarker, not this listener's refMarker, which only feeds
                // getClickStreamMetricBasicInfo.
                activity.recordUpNextItemClickToNexus(UpNextItem.ActionType.WATCH_AGAIN.toString(),
                        origin, fromBroadcast.getBroadcastTitle(), fromBroadcast.getBroadcastId(), fromBroadcast.getState().name(),
                        fromBroadcast.getChannelId(), activity.mRefmarker, false);
            } else {
                super.onItemClicked(itemViewHolder, item, rowViewHolder, row);
            }
        }

        @Override
        protected ClickStreamMetricBasicInfo getClickStreamMetricBasicInfo() {
            // Only the ref marker varies between listeners; the other values are fixed, with the
            // third passed as null.
            return new ClickStreamMetricBasicInfo("UpNextFTV", "FireTV",
                    null, "ItemClicked", "pageTouch", refMarker);
        }
    }
