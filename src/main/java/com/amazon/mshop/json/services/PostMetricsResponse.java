/*
 * Empty ServiceResponse with no fields, so a metrics post answers with an object that carries no
 * data.
 */
package com.amazon.mshop.json.services;

import com.amazon.mshop.json.ServiceResponse;

public class PostMetricsResponse implements ServiceResponse {
}
