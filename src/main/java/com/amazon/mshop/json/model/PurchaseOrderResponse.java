package com.amazon.mshop.json.model;

import com.amazon.mshop.json.ServiceResponse;

/**
 * Response of the buyAsin operation. No caller reads its content.
 */
public class PurchaseOrderResponse implements ServiceResponse {
}
