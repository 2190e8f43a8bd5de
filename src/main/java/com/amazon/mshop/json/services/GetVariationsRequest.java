package com.amazon.mshop.json.services;

import com.amazon.mshop.json.ServiceRequest;

/**
 * Request of the getVariations operation. No caller builds it.
 */
public class GetVariationsRequest implements ServiceRequest {
}
