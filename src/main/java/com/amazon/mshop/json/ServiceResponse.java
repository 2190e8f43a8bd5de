package com.amazon.mshop.json;

/**
 * Responses to services must implement this interface.
 * This is essentially a marker interface.
 *
 */
public interface ServiceResponse {

}
