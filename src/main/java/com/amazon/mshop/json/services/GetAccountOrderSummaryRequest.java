package com.amazon.mshop.json.services;

import com.amazon.mshop.json.ServiceRequest;

/**
 * Request of the getAccountOrderSummary operation. No caller builds it.
 */
public class GetAccountOrderSummaryRequest implements ServiceRequest {
}
