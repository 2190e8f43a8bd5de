/*
 * Describes the seller: its id, its name, whether it is sold by Amazon, and a
 * ships-from-and-sold-by text.
 */
package com.amazon.shoptv.tvshoppingservice.model.product;

import lombok.Getter;

@Getter
public class MerchantInfo {
    private String merchantId;
    private String merchantName;
    private boolean soldByAmazon;
    private String shipsFromAndSoldBy;
}
