package com.amazon.mshop.json;

/**
 * Requests to services must implement this interface.
 * This is essentially a marker interface.
 *
 */
public interface ServiceRequest {

}
