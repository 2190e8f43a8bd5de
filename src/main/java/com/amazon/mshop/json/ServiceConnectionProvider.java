package com.amazon.mshop.json;

/**
 * Provide connection to underlying service implementation
 */
public interface ServiceConnectionProvider {

}
