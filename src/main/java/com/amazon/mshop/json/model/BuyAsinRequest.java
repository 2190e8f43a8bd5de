package com.amazon.mshop.json.model;

import com.amazon.mshop.json.ServiceRequest;

/**
 * Request of the buyAsin operation. No caller builds it.
 */
public class BuyAsinRequest implements ServiceRequest {
}
