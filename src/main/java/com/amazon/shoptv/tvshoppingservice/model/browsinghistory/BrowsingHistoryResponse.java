/*
 * Response carrying the browsed products and purchase details keyed by string; both are read
 * through generated getters, and nothing here writes either field.
 */
package com.amazon.shoptv.tvshoppingservice.model.browsinghistory;

import com.amazon.shoptv.tvshoppingservice.TVSSResponse;
import com.amazon.shoptv.tvshoppingservice.model.product.BasicProductEntity;

import java.util.List;
import java.util.Map;

import lombok.Getter;

public class BrowsingHistoryResponse implements TVSSResponse {

    @Getter
    private List<BasicProductEntity> basicProductEntityList;

    @Getter
    private Map<String, PurchaseDetails> purchaseDetails;

    /**
     * Nested builder holding the response's product list and purchase details, plus paging values
     * and viewed ASINs.
     */
    public static class BrowsingHistoryResponseBuilder {
        private List<BasicProductEntity> basicProductEntityList;
        private int pageIndex;
        private int pageSize;
        private Map<String, PurchaseDetails> purchaseDetails;
        private List<String> viewedAsins;

        /**
         * Package-private, so a builder can only be created by code in this package.
         */
        BrowsingHistoryResponseBuilder() {}

        @Override
        public String toString() {
            // Lists pageIndex, pageSize, viewedAsins, products and purchaseDetails in that order
            // rather than in declaration order, so pageIndex=0 and pageSize=20 would print first.
            return "BrowsingHistoryResponse.BrowsingHistoryResponseBuilder(pageIndex=" + pageIndex + ", pageSize="
                    + pageSize + ", viewedAsins=" + viewedAsins + ", basicProductEntityList=" + basicProductEntityList
                    + ", purchaseDetails=" + purchaseDetails + ")";
        }
    }
}
