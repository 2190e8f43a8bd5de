package com.amazon.mshop.json.services;

import com.amazon.mshop.json.ServiceRequest;

/**
 * Request of the advSearch operation. No caller builds it.
 */
public class AdvSearchRequest implements ServiceRequest {
}
