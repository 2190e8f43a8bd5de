/*
 * Describes one external call as data assembled through a Lombok builder: HTTP method, path parts,
 * query pairs, headers, media types, a body object and a retry flag.
 */
package com.amazon.shoptv.service.externalapi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Builder;
import lombok.Getter;
import lombok.NonNull;

import org.apache.commons.lang3.tuple.Pair;

/**
 * @param <TResponse> the response type the request is answered with
 * @param <TCallback> the callback type it is answered through
 */
@Builder
public class ExternalAPIRequest<TResponse, TCallback> {

    @Getter
    private final int httpMethod;

    /**
     * Builder.Default keeps an empty map when the builder sets none. NonNull makes an explicit
     * null throw NullPointerException.
     */
    @Getter
    @Builder.Default @NonNull
    private Map<String, String> headerParams = new HashMap<>();

    /**
     * Required: building without path params or a metricIdentifier throws NullPointerException.
     */
    @Getter
    @NonNull
    private final List<String> urlPathParams;

    @Getter
    @NonNull
    private final String metricIdentifier;

    @Getter
    @Builder.Default @NonNull
    private List<Pair<String, String>> urlQueryParams = new ArrayList<>();
    @Getter
    private String requestMediaType;
    @Getter
    private String responseMediaType;
    @Getter
    private Object request;
    /**
     * Has no Lombok getter and is read through shouldRetry(); it is false unless the builder sets
     * it.
     */
    private boolean shouldRetry;
    private boolean useAmazonLiveGatewayAPI = false;

    public boolean shouldRetry() {
        return shouldRetry;
    }

}
