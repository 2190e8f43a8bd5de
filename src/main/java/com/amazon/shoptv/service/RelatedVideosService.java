/*
 * Fetches the videos related to one ASIN from the TV shopping service and returns them, flattened
 * into one RelatedVideosGroup, through an asynchronous Callback. getRelatedVideos forwards to
 * tvssGetRelatedVideos, which builds the request, starts a latency metric and hands an inner
 * callback to TVShoppingService. That callback deserializes and converts the response, closes the
 * metric with a status, then forwards the outcome to the caller. A separate ASIN-to-group map is
 * kept only through its getter and setter.
 */
package com.amazon.shoptv.service;

import android.content.Context;

import com.amazon.shoptv.model.RelatedVideo;
import com.amazon.shoptv.model.RelatedVideosGroup;
import com.amazon.shoptv.platform.ApplicationComponent;
import com.amazon.shoptv.platform.metrics.LatencyMetric;
import com.amazon.shoptv.platform.metrics.LatencyMetricStatus;
import com.amazon.shoptv.platform.metrics.LatencyMetricType;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.service.externalapi.SimpleAPIResponse;
import com.amazon.shoptv.tvshoppingservice.model.relatedvideos.RelatedVideosRequest;
import com.amazon.shoptv.tvshoppingservice.model.relatedvideos.RelatedVideosResponse;
import com.amazon.shoptv.tvshoppingservice.service.TVShoppingService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RelatedVideosService implements ApplicationComponent {

    @Inject MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;
    @Inject Context mContext;
    @Inject TVShoppingService mTVShoppingService;

    /**
     * Holds whatever map was last set; the fetch path neither reads nor writes it, and it is null
     * until setMapAsinRelatedVideos is called.
     */
    private Map<String, RelatedVideosGroup> mMapAsinRelatedVideos;

    /**
     * The Integer limits are unboxed when passed to tvssGetRelatedVideos, so a null limit throws a
     * NullPointerException before any request is made.
     */
    public void getRelatedVideos(String asin, Integer maxNumberOfRecommendedVideos, Integer maxNumberOfVideosPerAsin,
                                           Callback<RelatedVideosGroup> callback) {
        tvssGetRelatedVideos(asin, maxNumberOfRecommendedVideos, maxNumberOfVideosPerAsin, callback);
    }

    /* TVSS */
    /**
     * Fetches the videos related to the given ASIN from TVSS and passes them to the callback as a
     * RelatedVideosGroup.
     */
    /* Visible/Testable */void tvssGetRelatedVideos(String asin, int maxNumberOfRecommendedVideos, int maxNumberOfVideosPerAsin,
                                                    final Callback<RelatedVideosGroup> callback) {
        // Wraps the single ASIN in a one-element list for the request.
        RelatedVideosRequest request = new RelatedVideosRequest(Arrays.asList(asin),
                maxNumberOfVideosPerAsin, maxNumberOfRecommendedVideos, true);

        // The metric is started before the call and completed by whichever of the three callback
        // branches below runs, before the caller's callback, so the caller sees the result only
        // after its latency is recorded.
        final LatencyMetric latencyMetric = mMobileAnalyticsMetricsLogger
                .logLatencyMetricStart(LatencyMetricType.TVSS_RELATED_VIDEOS_GET);

        mTVShoppingService.relatedVideosGet(request, new Callback<SimpleAPIResponse>() {
            @Override
            public void onSuccess(SimpleAPIResponse result) {
                RelatedVideosResponse response = result.get(RelatedVideosResponse.class);
                // A successful call whose body does not deserialize into a RelatedVideosResponse
                // is reported to the caller as an error, with its own metric status.
                if (response == null) {
                    mMobileAnalyticsMetricsLogger
                            .logLatencyMetricComplete(latencyMetric, LatencyMetricStatus.FROM_DESERIALIZATION_FAILURE);
                    callback.onError(new Exception("Null response object after de-serializing successful response from TVSS: " +
                            result));

                } else {
                    RelatedVideosGroup group = convertTVSStoClientModel(response);
                    mMobileAnalyticsMetricsLogger
                            .logLatencyMetricComplete(latencyMetric, LatencyMetricStatus.FROM_SERVICE_SUCCESS);
                    callback.onSuccess(group);
                }
            }

            @Override
            public void onError(Exception exception) {
                mMobileAnalyticsMetricsLogger
                        .logLatencyMetricComplete(latencyMetric, LatencyMetricStatus.FROM_SERVICE_FAILURE);
                callback.onError(exception);
            }

            @Override
            public void onCancel() {
                mMobileAnalyticsMetricsLogger
                        .logLatencyMetricComplete(latencyMetric, LatencyMetricStatus.FROM_SERVICE_CANCELLED);
                callback.onCancel();
            }
        });
    }

    /**
     * Converts the TVSS related videos response into the client model with just the members needed.
     */
    private RelatedVideosGroup convertTVSStoClientModel(RelatedVideosResponse relatedVideosResponse) {
        List<RelatedVideo> relatedVideos = new ArrayList<>();

        Map<String, List<com.amazon.shoptv.tvshoppingservice.model.relatedvideos.RelatedVideo>> respRelatedVideos = relatedVideosResponse.getRelatedVideos();

        // A missing or empty map still yields a group, just with an empty list, so a successful
        // fetch hands the caller a non-null group.
        if (respRelatedVideos == null || respRelatedVideos.isEmpty()) {
            return new RelatedVideosGroup(relatedVideos);
        }

        Map<String, String> productImageUrlsMap = relatedVideosResponse.getProductImageUrls();
        // Flattens the per-ASIN lists into one list, tagging each video with its ASIN's product
        // image URL, or with null when there is no image map or no entry. For example, {A: [v1,
        // v2], B: [v3]} with images {A: imgA} gives v1 and v2 with imgA and v3 with null, in the
        // map's key iteration order.
        for (String asin : respRelatedVideos.keySet()) {
            String productImageUrl = null;
            if (productImageUrlsMap != null) {
                productImageUrl = productImageUrlsMap.get(asin);
            }
            List<com.amazon.shoptv.tvshoppingservice.model.relatedvideos.RelatedVideo> respRes = respRelatedVideos
                    .get(asin);
            for (com.amazon.shoptv.tvshoppingservice.model.relatedvideos.RelatedVideo r : respRes) {
                relatedVideos.add(new RelatedVideo(r.getVideoAsin(), r.getVideoThumbnailImageUrl(), r.getVideo().getUrl(), productImageUrl, r.getTitle()));
            }
        }

        return new RelatedVideosGroup(relatedVideos);
    }

    public Map<String, RelatedVideosGroup> getMapAsinRelatedVideos() {
        return mMapAsinRelatedVideos;
    }

    public void setMapAsinRelatedVideos(Map<String, RelatedVideosGroup> mapAsinRelatedVideos) {
        mMapAsinRelatedVideos = mapAsinRelatedVideos;
    }
}
