/*
 * Turns the MShop echo response into a Long by parsing the echoed value; ServerTimeService passes
 * a callback that reads this Long as server time in milliseconds.
 */
package com.amazon.shoptv.service;

import com.amazon.mshop.json.services.EchoResponse;
import com.amazon.shoptv.mshopservice.MShopCallback;
import com.amazon.shoptv.platform.util.Callback;

final class ServerTimeOffsetCallback extends MShopCallback<EchoResponse, Long> {

    final ServerTimeService service;

    ServerTimeOffsetCallback(final ServerTimeService service, final Callback callback) {
        super(callback);
        this.service = service;
    }

    @Override
    public Long process(final EchoResponse response) {
        return Long.valueOf(response.getValue());
    }
}
