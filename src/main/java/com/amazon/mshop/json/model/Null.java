/*
 * Implements ServiceRequest with no fields or methods, so an instance carries no data.
 */
package com.amazon.mshop.json.model;

import com.amazon.mshop.json.ServiceRequest;

public class Null implements ServiceRequest {

	// Intentionally blank.
	
}
