package com.amazon.shoptv.service.externalapi;

import android.net.Uri;

import com.amazon.shoptv.util.MapUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;

/**
 * Builds the URL and the connection headers of a REST call (TVSS, follow service, live proxy).
 */
public class ExternalAPIRequestUtil {

    /**
     * Joins the base URL and the path params with "/", then appends the query params. Path params
     * are used as given (they may hold "/" themselves, e.g. "checkout/purchases"); query keys and
     * values are encoded. For example ("https://h/api", ["deals"], [(page-size, 20)]) gives
     * "https://h/api/deals?page-size=20".
     */
    public String constructURL(final String baseUrl, final List<String> urlPathParams,
                               final List<Pair<String, String>> urlQueryParams) {
        final StringBuilder url = new StringBuilder(StringUtils.removeEnd(baseUrl, "/"));
        for (final String pathParam : urlPathParams) {
            url.append('/').append(pathParam);
        }
        char separator = '?';
        if (urlQueryParams != null) {
            for (final Pair<String, String> queryParam : urlQueryParams) {
                if (queryParam.getValue() == null) {
                    continue;
                }
                url.append(separator)
                        .append(Uri.encode(queryParam.getKey()))
                        .append('=')
                        .append(Uri.encode(queryParam.getValue()));
                separator = '&';
            }
        }
        return url.toString();
    }

    /**
     * The request's own headers (purchase-id, x-amzn-RequestId...) plus app id, user agent,
     * cookie and the media types. Null values are left out.
     */
    public Map<String, String> createConnectionHeaders(final Map<String, String> headerParams,
                                                       final String applicationId,
                                                       final String userAgent,
                                                       final String cookie,
                                                       final String contentType,
                                                       final String accept) {
        final Map<String, String> headers = new HashMap<>();
        if (headerParams != null) {
            for (final Map.Entry<String, String> header : headerParams.entrySet()) {
                putIfNotNull(headers, header.getKey(), header.getValue());
            }
        }
        putIfNotNull(headers, "x-amz-msh-appid", applicationId);
        putIfNotNull(headers, "User-Agent", userAgent);
        putIfNotNull(headers, "Cookie", cookie);
        putIfNotNull(headers, "Content-Type", contentType);
        putIfNotNull(headers, "Accept", accept);
        return headers;
    }

    /**
     * Parses "key=value&key2=value2" query text into pairs; blank text gives an empty list.
     */
    public List<Pair<String, String>> parseQueryParameters(final String queryParameters) {
        return MapUtil.parseQueryParameters(queryParameters, "=", "&");
    }

    private static void putIfNotNull(final Map<String, String> headers, final String name, final String value) {
        if (value != null) {
            headers.put(name, value);
        }
    }
}
