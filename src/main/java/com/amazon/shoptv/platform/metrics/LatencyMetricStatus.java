/*
 * Defines the outcome statuses a latency metric is completed with, each holding a fixed name
 * string, and translates API call error types into the matching failure status.
 */
package com.amazon.shoptv.platform.metrics;

import com.amazon.shoptv.service.externalapi.APICallErrorType;

public enum LatencyMetricStatus {
    /**
     * Information loaded from cache
     */
    FROM_CACHE("_Cached"),

    /**
     * Failure to load information from cache
     */
    FROM_CACHE_FAILURE("_Cache_Failure"),

    /**
     * Information loaded from service and call completed successfully
     */
    FROM_SERVICE_SUCCESS("_Service_Success"),

    /**
     * Failure to load info from service
     */
    FROM_SERVICE_FAILURE("_Service_Failure"),

    /**
     * Call cancelled
     */
    FROM_SERVICE_CANCELLED("_Service_Cancelled"),

    /**
     * Call abandoned before completion
     */
    FROM_SERVICE_ABANDONED("_Abandoned_Before_Complete"),

    /**
     * Partial success from service
     */
    FROM_SERVICE_PARTIAL("_Service_Partial_Success"),

    /**
     * Invalid Request
     */
    FROM_INVALID_REQUEST("_Invalid_Request"),

    /**
     * Deserialization failure
     */
    FROM_DESERIALIZATION_FAILURE("_Deserialization_Failure"),

    /**
     * PFM failure
     */
    FROM_PFM_FAILURE("_PFM_Failure"),

    /**
     * Failure from the API call framework
     */
    FROM_API_CALL_AUTH_FAILURE("_API_Call_Auth_Failure"),
    /**
     * Each FROM_API_CALL_ status is what fromAPICallErrorType returns for its matching error type.
     */
    FROM_API_CALL_CLIENT_ERROR_FAILURE("_API_Call_Client_Error_Failure"),
    FROM_API_CALL_NETWORK_ERROR_FAILURE("_API_Call_Network_Error_Failure"),
    FROM_API_CALL_NO_CONNECTION_ERROR_FAILURE("_API_Call_No_Connection_Error_Failure"),
    FROM_API_CALL_PARSE_ERROR_FAILURE("_API_Call_Parse_Error_Failure"),
    FROM_API_CALL_SERVER_ERROR_FAILURE("_API_Call_Server_Error_Failure"),
    FROM_API_CALL_TIMEOUT_ERROR_FAILURE("_API_Call_Timeout_Error_Failure"),
    FROM_API_CALL_NO_NETWORK_CONNECTION_FAILURE("_API_Call_No_Network_Connection_Failure");

    /**
     * Every status name begins with an underscore; for example, FROM_CACHE holds _Cached and
     * FROM_SERVICE_ABANDONED holds _Abandoned_Before_Complete.
     */
    private String mName;

    LatencyMetricStatus(String name) {
        mName = name;
    }

    /**
     * Returns the string given at construction, which differs from the constant's name(); for
     * example, FROM_SERVICE_SUCCESS returns _Service_Success.
     */
    public String getName() {
        return mName;
    }

    /**
     * Maps eight error types one to one; for example, TimeoutError goes to
     * FROM_API_CALL_TIMEOUT_ERROR_FAILURE. A null argument throws NullPointerException, as any
     * switch on a null enum does.
     */
    public static LatencyMetricStatus fromAPICallErrorType(APICallErrorType apiCallErrorType) {
        switch (apiCallErrorType) {
            case AuthFailureError:
                return LatencyMetricStatus.FROM_API_CALL_AUTH_FAILURE;
            case ClientError:
                return LatencyMetricStatus.FROM_API_CALL_CLIENT_ERROR_FAILURE;
            case NetworkError:
                return LatencyMetricStatus.FROM_API_CALL_NETWORK_ERROR_FAILURE;
            case NoConnectionError:
                return LatencyMetricStatus.FROM_API_CALL_NO_CONNECTION_ERROR_FAILURE;
            case ParseError:
                return LatencyMetricStatus.FROM_API_CALL_PARSE_ERROR_FAILURE;
            case ServerError:
                return LatencyMetricStatus.FROM_API_CALL_SERVER_ERROR_FAILURE;
            case TimeoutError:
                return LatencyMetricStatus.FROM_API_CALL_TIMEOUT_ERROR_FAILURE;
            case NoNetworkConnection:
                return LatencyMetricStatus.FROM_API_CALL_NO_NETWORK_CONNECTION_FAILURE;
            // Any error type without its own case falls back to the generic FROM_SERVICE_FAILURE,
            // so the method returns a status for every non-null argument.
            default:
                return LatencyMetricStatus.FROM_SERVICE_FAILURE;
        }
    }
}
