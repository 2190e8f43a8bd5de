/*
 * Lists the kinds of similar-item lists, each paired with a fixed string key.
 */
package com.amazon.shoptv.tvshoppingservice.model.product;

import lombok.Getter;

@Getter
public enum SimilarItemsType {
    CUSTOMERS_WHO_BOUGHT_THIS_ALSO_BOUGHT("purchase"),
    CUSTOMERS_WHO_VIEWED_THIS_ALSO_VIEWED("session"),
    WHAT_DO_CUSTOMERS_ULTIMATELY_BUY_AFTER_VIEWING_THIS_ITEM("view_to_purchase"),
    FREQUENTLY_BOUGHT_TOGETHER("same_day_purchase"),
    BESTSELLERS_IN_RELATED_CATEGORIES("bsirc"),
    CUSTOMERS_WHO_BOUGHT_RELATED_ITEMS_ALSO_BOUGHT("bos");

    /**
     * Fixed per constant at declaration; Lombok generates getValue() to expose it, for example
     * "purchase" for CUSTOMERS_WHO_BOUGHT_THIS_ALSO_BOUGHT.
     */
    private String value;

    SimilarItemsType(final String value) {
        this.value = value;
    }
}
