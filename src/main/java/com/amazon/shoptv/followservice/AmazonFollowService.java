/*
 * Sends get-status, post and delete calls for follow entries to one endpoint built from the retail
 * hostname setting. Each method assembles an ExternalAPIRequest with an HTTP method, path
 * parameters, query parameters and a metric name. It then passes that request to
 * ServiceRequestUtils.sendRequest along with a new SimpleAPIResponse and the caller's callback.
 * Replies come back raw as SimpleAPIResponse, and FollowService parses them into typed models.
 */
package com.amazon.shoptv.followservice;

import com.amazon.shoptv.followservice.model.DeleteFollowRequest;
import com.amazon.shoptv.followservice.model.GetFollowStatusRequest;
import com.amazon.shoptv.followservice.model.PostFollowResquest;
import com.amazon.shoptv.platform.Setting;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.service.externalapi.ExternalAPIRequest;
import com.amazon.shoptv.service.externalapi.SimpleAPIResponse;
import com.amazon.shoptv.service.externalapi.SimpleAPIResponseCallback;
import com.android.volley.Request;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.tuple.Pair;

/**
 * abstraction for API endpoints of Amazon Follow Service
 */
public class AmazonFollowService {
    private static final String TAG = AmazonFollowService.class.getCanonicalName();

    @Inject
    ServiceRequestUtils serviceRequestUtils;

    /**
     * The setting is read on each call, so a hostname change applies to the next request. No
     * scheme or separator is added: a hostname value H gives H followed by "/followv2/follow".
     */
    private String followUrl() {
        return serviceRequestUtils.mSettings.getString(Setting.LOCAL_RETAIL_WEBSITE_HOSTNAME) + "/followv2/follow";
    }

    public void getFollowStatus(GetFollowStatusRequest getFollowStatusRequest,
                                Callback<SimpleAPIResponse> callback) {
        // The single path segment joins entity id and type with an underscore, so id "123" with
        // type "X" gives "123_X".
        final List<String> urlPathParams = Arrays.asList(getFollowStatusRequest.getEntityId() + "_" +
                getFollowStatusRequest.getEntityType());
        final List<Pair<String, String>> urlQueryParams = new ArrayList<>();
        // The query keys are ref then ts; the timestamp is supplied by the request object, not
        // generated here.
        urlQueryParams.add(Pair.of("ref", getFollowStatusRequest.getRef()));
        urlQueryParams.add(Pair.of("ts", getFollowStatusRequest.getTimestamp()));

        ExternalAPIRequest externalAPIRequest = ExternalAPIRequest.builder()
                .httpMethod(Request.Method.GET)
                .urlPathParams(urlPathParams)
                .urlQueryParams(urlQueryParams)
                .metricIdentifier("AmazonLive_FollowGetStatus")
                .build();

        // The caller's callback is passed both directly and wrapped in a
        // SimpleAPIResponseCallback.
        serviceRequestUtils.sendRequest(externalAPIRequest, new SimpleAPIResponse(), followUrl(),
                callback, new SimpleAPIResponseCallback<SimpleAPIResponse>(callback));
    }

    public void postFollow(PostFollowResquest postFollowResquest,
                                Callback<SimpleAPIResponse> callback) {
        // Empty lists are passed rather than null, and the body comes from postFollowResquest
        // through request(...).
        ExternalAPIRequest externalAPIRequest = ExternalAPIRequest.builder()
                .httpMethod(Request.Method.POST)
                .urlPathParams(new ArrayList<>())
                .urlQueryParams(new ArrayList<>())
                .request(postFollowResquest)
                .metricIdentifier("AmazonLive_FollowPost")
                .build();

        serviceRequestUtils.sendRequest(externalAPIRequest, new SimpleAPIResponse(), followUrl(),
                callback, new SimpleAPIResponseCallback<SimpleAPIResponse>(callback));
    }

    public void deleteFollow(DeleteFollowRequest deleteFollowRequest,
                           Callback<SimpleAPIResponse> callback) {
        // Uses the same id_type path key as getFollowStatus, so both calls address the same follow
        // entry.
        final List<String> urlPathParams = Arrays.asList(deleteFollowRequest.getEntityId() + "_" +
                deleteFollowRequest.getEntityType());
        final List<Pair<String, String>> urlQueryParams = new ArrayList<>();
        // The authenticity token travels in the query string ahead of ref.
        urlQueryParams.add(Pair.of("authenticity_token", deleteFollowRequest.getAuthToken()));
        urlQueryParams.add(Pair.of("ref", deleteFollowRequest.getRef()));

        ExternalAPIRequest externalAPIRequest = ExternalAPIRequest.builder()
                .httpMethod(Request.Method.DELETE)
                .urlPathParams(urlPathParams)
                .urlQueryParams(urlQueryParams)
                .metricIdentifier("AmazonLive_FollowDelete")
                .build();

        serviceRequestUtils.sendRequest(externalAPIRequest, new SimpleAPIResponse(), followUrl(),
                callback, new SimpleAPIResponseCallback<SimpleAPIResponse>(callback));
    }
}
