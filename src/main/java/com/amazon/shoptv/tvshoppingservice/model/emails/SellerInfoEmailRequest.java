package com.amazon.shoptv.tvshoppingservice.model.emails;

import lombok.NonNull;
import lombok.RequiredArgsConstructor;

/**
 * This class is the "input" to the TVSSService. Represents the details specified
 * by the client while making the SellerInfoEmail request.
 */
@RequiredArgsConstructor
public class SellerInfoEmailRequest {
    /**
     * The constructor throws NullPointerException when this is null; sellerId may be null.
     */
    @NonNull
    private final String sellerName;
    private final String sellerId;
}
