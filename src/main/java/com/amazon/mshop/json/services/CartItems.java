package com.amazon.mshop.json.services;

import com.amazon.mshop.json.ServiceResponse;

/**
 * Response of the addToCart operation. No caller reads its content.
 */
public class CartItems implements ServiceResponse {
}
