// Part of the stand-in for the app's servers (see StubServer): the TV shopping REST service,
// {TVSS_URL}/marketplaces/{marketplaceId}/<path>, JSON bodies in and out (media types
// application/vnd.com.amazon.tvss.api+json; type="..."), dates as epoch milliseconds.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.Json.a;
import static stubs.server.Json.arr;
import static stubs.server.Json.b;
import static stubs.server.Json.i;
import static stubs.server.Json.o;
import static stubs.server.Json.obj;
import static stubs.server.Json.s;

final class Tvss {
    /** An error answer: HTTP status and JSON body. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int mStatus;
        final JsonObject mBody;

        Fail(int status, String code, String message) {
            super(message);
            mStatus = status;
            mBody = o("status", status, "code", code, "message", message, "details", o("message", message));
        }
    }

    /** Path parts the app sends as one segment. */
    private static final String[] PREFIXES = {"amazon-live/broadcasts/query/status", "amazon-live/broadcasts",
        "amazon-live/channels", "checkout/purchase/initiate", "checkout/purchases", "search/legacy", "cart/items",
        "emails/seller-info"};

    private final Store mStore;

    Tvss(Store store) {
        mStore = store;
    }

    static int num(Map<String, String> q, String key, int dflt) {
        return q.get(key) != null && q.get(key).matches("[0-9]+") ? Integer.parseInt(q.get(key)) : dflt;
    }

    private JsonObject product(String asin) {
        JsonObject p = mStore.product(asin);
        if (p == null) {
            throw new Fail(404, "ProductNotFound", "No product " + asin);
        }
        return p;
    }

    /** path: the segments after marketplaces/{id}/. */
    JsonObject handle(String method, List<String> segments, Map<String, String> q, JsonObject body) {
        Store st = mStore;
        List<String> path = new ArrayList<>(segments);
        for (String prefix : PREFIXES) {
            List<String> parts = Arrays.asList(prefix.split("/"));
            if (path.size() >= parts.size() && path.subList(0, parts.size()).equals(parts)) {
                path.subList(0, parts.size()).clear();
                path.add(0, prefix);
                break;
            }
        }
        String p0 = path.isEmpty() ? "" : path.get(0), p1 = path.size() > 1 ? path.get(1) : null;
        String p2 = path.size() > 2 ? path.get(2) : null;
        synchronized (st) {
            switch (p0) {
                case "products": {
                    JsonObject p = product(p1);
                    if (p2 == null) {
                        return product(p);
                    } else if (p2.equals("similar-items")) {
                        List<JsonObject> similar = st.similar(p, num(q, "num-items", 10));
                        List<String> asins = new ArrayList<>();
                        similar.forEach(x -> asins.add(s(x, "asin")));
                        List<JsonObject> withRequested = new ArrayList<>(similar); // the app splits the requested one out
                        withRequested.add(0, p);
                        return o("asinInRequest", p1, "similarItems", asins,
                                "basicProductsResponse", basicProducts(withRequested));
                    } else if (p2.equals("customer-reviews")) {
                        return reviews(p, q);
                    } else if (p2.equals("variations")) {
                        Map<String, List<String>> dims = st.dimensions(p);
                        JsonArray variations = new JsonArray(), dimensions = new JsonArray();
                        dims.forEach((k, v) -> dimensions.add(o("displayString", k, "dimensionKey", k, "values", v)));
                        for (JsonObject x : dims.isEmpty() ? new ArrayList<JsonObject>() : st.family(p)) {
                            variations.add(o("asin", s(x, "asin"), "buyingPrice", s(x, "price"),
                                    "variationIndices", st.dimensionIndexes(x, dims)));
                        }
                        return o("variations", variations, "dimensions", dimensions);
                    } else if (p2.equals("delivery-promise")) {
                        // a Prime item comes with two-day delivery, any other with standard shipping
                        return o("formattedPromise", "FREE delivery "
                                + st.arrival(System.currentTimeMillis(), b(p, "prime") ? "two" : "std"));
                    }
                    break;
                }
                case "basicproducts":
                    return basicProducts(st.products(p1));
                case "search/legacy":
                    return search(body);
                case "cart/items":
                    return cart(method, body);
                case "browsing-history":
                    if (p1 != null && method.equals("PUT")) {
                        st.viewed(product(p1).get("asin").getAsString());
                    } else if (p1 != null && method.equals("DELETE")) {
                        st.mHistory.remove(p1);
                    } else {
                        return history(q);
                    }
                    return o();
                case "deals": {
                    if ("status".equals(p1)) {
                        JsonObject status = new JsonObject();
                        st.products(p2).stream().filter(p -> st.deal(p) != null)
                                .forEach(p -> status.add(s(p, "asin"), dealStatus(p)));
                        return o("dealStatus", status, "refreshIntervalInMs", 60000);
                    }
                    List<String> asins = new ArrayList<>();
                    st.mProducts.values().stream().filter(p -> st.deal(p) != null).forEach(p -> asins.add(s(p, "asin")));
                    int size = num(q, "page-size", 20), page = num(q, "page-index", 0);
                    return o("asins", Store.slice(asins, page * size, size), "totalDealsCount", asins.size(),
                            "pageSize", size, "requestedPageIndex", page);
                }
                case "creatives": { // creatives/{pageType}/{pageId}/{slotId}[/{creativeId}]
                    JsonObject c = path.size() > 4 ? st.mCreatives.get(path.get(4)) : null;
                    return o("creatives", c == null ? a() : a(o("slotId", path.get(3), "creativeId", path.get(4),
                            "creativeDetails", c)));
                }
                case "legal-info":
                    return o("content", "<p>" + p1.replace('_', ' ') + ": stand-in text for tests.</p>");
                case "related-videos": {
                    JsonObject images = new JsonObject(), videos = new JsonObject();
                    st.products(p1).forEach(p -> images.addProperty(s(p, "asin"), st.image(s(p, "asin"))));
                    st.products(p1).stream().filter(p -> p.has("video")).forEach(p -> videos.add(s(p, "asin"),
                            a(o("videoAsin", s(p, "asin") + "V", "title", s(p, "title"), "video",
                                    o("url", st.mBase + "/" + s(p, "video")), "videoThumbnailImageUrl", st.image(s(p, "asin"))))));
                    return o("productImageUrls", images, "relatedVideos", videos);
                }
                case "emails/seller-info":
                    return o();
                case "amazon-live/broadcasts":
                case "amazon-live/channels":
                case "amazon-live/broadcasts/query/status":
                    return live(p0, p1, p2, q);
                case "checkout/purchase/initiate":
                    return initiate(body);
                case "checkout/purchases":
                    return checkout(method, path, body);
                default:
                    break;
            }
        }
        throw new Fail(404, "NotFound", "No resource " + String.join("/", path));
    }

    // ---- products

    JsonObject product(JsonObject p) {
        Store st = mStore;
        List<String> images = Arrays.asList(st.image(s(p, "asin")), st.image(s(p, "asin") + "-2"));
        JsonArray labels = new JsonArray();
        if (p.has("dims")) {
            p.getAsJsonObject("dims").entrySet().forEach(e -> labels.add(o("label", e.getKey(), "value", e.getValue())));
        }
        JsonObject deal = st.deal(p);
        return o("asin", s(p, "asin"), "title", s(p, "title"), "byLine", "by " + s(p, "brand"), "price", s(p, "price"),
                "listPrice", s(p, "listPrice"), "offerId", Store.offerId(p),
                "productGroupId", s(st.department(s(p, "node")), "productGroup"), "variationParentAsin",
                Store.parentAsin(p), "customerReviewsCount", Store.reviews(p).size(),
                "averageOverallRating", Store.halfStars(p), "productImageUrls", images,
                "shippingDetails", o("freeShipping", true, "shippingCost", "$0.00"),
                "badge", b(p, "prime") ? o("type", "PRIME", "imageUrl", st.image("prime")) : null,
                "productAvailabilityDetails", o("status", "IN_STOCK", "primaryMessage", "In Stock.",
                        "secondaryMessage", "Ships from and sold by the store."),
                "merchantInfo", o("merchantId", "M1", "merchantName", "Stand-in Store", "soldByAmazon", true,
                        "shipsFromAndSoldBy", "Ships from and sold by the store."),
                "variationLabels", labels, "primeExclusive", false, "legalWarnings", p.get("legalWarnings"),
                "productWarnings", p.get("productWarnings"),
                "dealStatus", deal == null ? null : dealStatus(p), "dealDetails", deal == null ? null : dealDetails(p));
    }

    private JsonObject entity(JsonObject p) {
        return o("basicProduct", o("asin", s(p, "asin"), "title", s(p, "title"), "imageUrl", mStore.image(s(p, "asin")),
                "productImageUrls", a(mStore.image(s(p, "asin"))), "listPrice", s(p, "listPrice"),
                "customerReviewsCount", Store.reviews(p).size(), "averageOverallRating", Store.halfStars(p)),
                "basicOffer", o("price", s(p, "price"), "badge", b(p, "prime") ? o("type", "PRIME") : null));
    }

    private JsonObject dealStatus(JsonObject p) {
        JsonObject d = mStore.deal(p);
        return o("dealState", d.has("state") ? s(d, "state") : "AVAILABLE", "percentClaimed", i(d, "claimed", 40));
    }

    private JsonObject dealDetails(JsonObject p) {
        JsonObject d = mStore.deal(p);
        long now = System.currentTimeMillis();
        double list = Store.amount(s(p, "listPrice")), price = Store.amount(s(p, "price"));
        return o("dealId", "DEAL-" + s(p, "asin"), "startTime", now - 3600000L, "endTime", now + 6 * 3600000L,
                "dealType", s(d, "type"), "dealAccessTypes", a(), "dealPrice", s(p, "price"), "listPrice",
                s(p, "listPrice"), "savings", Store.money(list - price), "percentOff", i(d, "percentOff", 0));
    }

    private JsonObject basicProducts(List<JsonObject> list) {
        JsonArray products = new JsonArray();
        JsonObject status = new JsonObject(), details = new JsonObject();
        for (JsonObject p : list) {
            products.add(entity(p));
            if (mStore.deal(p) != null) {
                status.add(s(p, "asin"), dealStatus(p));
                details.add(s(p, "asin"), dealDetails(p));
            }
        }
        return o("products", products, "dealStatus", status, "dealDetails", details);
    }

    private JsonObject reviews(JsonObject p, Map<String, String> q) {
        List<JsonObject> all = Store.reviews(p);
        int[] counts = new int[6];
        all.forEach(r -> counts[i(r, "rating", 0)]++);
        int start = num(q, "page-index", 0), size = num(q, "page-size", 10);
        String stars = q.get("stars");
        JsonArray reviews = new JsonArray();
        int n = 0;
        for (JsonObject r : all) {
            if ((stars == null || stars.equals(s(r, "rating"))) && n++ >= start && reviews.size() < size) {
                reviews.add(o("overallRating", i(r, "rating", 0), "title", s(r, "title"), "authorName", s(r, "author"),
                        "submissionDate", Store.millis(s(r, "date")), "text", s(r, "text"), "isVine", false,
                        "isVerifiedPurchase", true));
            }
        }
        int total = Math.max(1, all.size());
        return o("oneStarCount", counts[1], "twoStarCount", counts[2], "threeStarCount", counts[3], "fourStarCount",
                counts[4], "fiveStarCount", counts[5], "reviews", reviews, "productStarRatings", o("count", all.size(),
                        "overallAverageRating", s(p, "rating"), "fiveStarPercent", 100 * counts[5] / total,
                        "fourStarPercent", 100 * counts[4] / total, "threeStarPercent", 100 * counts[3] / total,
                        "twoStarPercent", 100 * counts[2] / total, "oneStarPercent", 100 * counts[1] / total));
    }

    private JsonObject search(JsonObject req) {
        Store st = mStore;
        String alias = s(req, "alias"), node = alias != null && alias.matches("[0-9]+") ? alias : null;
        String brand = null;
        for (JsonElement e : arr(req, "restrictions")) {
            JsonObject r = e.getAsJsonObject();
            if ("p_brand".equals(s(r, "key"))) {
                brand = s(r, "value");
            } else if (s(r, "value") != null && s(r, "value").matches("[0-9]+")) {
                node = s(r, "value");
            }
        }
        List<JsonObject> found = st.search(s(req, "keyword"), node, s(req, "sort"));
        Map<String, Integer> brands = new LinkedHashMap<>();
        found.forEach(p -> brands.merge(s(p, "brand"), 1, Integer::sum));
        final String brandFilter = brand;
        if (brand != null) {
            found.removeIf(p -> !brandFilter.equals(s(p, "brand")));
        }
        int size = i(req, "size", 20) <= 0 ? 20 : i(req, "size", 20), page = Math.max(1, i(req, "page", 1));
        JsonObject results = basicProducts(Store.slice(found, (page - 1) * size, size));
        if (found.isEmpty()) {
            results.addProperty("noResultsMessage", "No results for " + s(req, "keyword") + ".");
        }
        JsonArray brandChildren = new JsonArray();
        brands.forEach((k, v) -> brandChildren.add(o("childID", k, "name", k, "count", String.valueOf(v),
                "isSelected", k.equals(brandFilter))));
        return o("resultsMetadata", o("keyword", s(req, "keyword"), "availableResultCount", String.valueOf(found.size()),
                "totalResultCount", String.valueOf(found.size())), "results", results,
                "refinements", a(o("parentID", "p_brand", "name", "Brand", "selectionType", "SINGLE",
                        "children", brandChildren)),
                "department", o("departmentID", node, "selectionType", "SINGLE", "ancestors", a(), "children", a()),
                "sort", o("selectionType", "SINGLE", "sortOption", a(
                        o("displayText", "Featured", "sortValue", "relevancerank", "isSelected", s(req, "sort") == null),
                        o("displayText", "Price: Low to High", "sortValue", "price-asc-rank"),
                        o("displayText", "Price: High to Low", "sortValue", "price-desc-rank"))),
                "clickstreamMetadata", o("qid", String.valueOf(System.currentTimeMillis() / 1000), "alias", alias));
    }

    // ---- cart and history

    private JsonObject cart(String method, JsonObject body) {
        Store st = mStore;
        if (method.equals("PUT") || method.equals("POST")) {
            List<JsonObject> adds = new ArrayList<>();
            arr(body, "items").forEach(e -> adds.add(e.getAsJsonObject()));
            if (s(body, "asin") != null) {
                adds.add(body);
            }
            JsonArray messages = new JsonArray();
            for (JsonObject add : adds) {
                JsonObject p = product(s(add, "asin"));
                Store.Line l = st.addToCart(s(p, "asin"), s(add, "offerId"), Math.max(1, i(add, "quantity", 1)));
                messages.add(o("message", "Added to Cart", "itemId", l.itemId, "asin", l.asin));
            }
            return o("messages", messages, "shoppingCartItemCount", st.cartCount());
        } else if (method.equals("PATCH")) {
            JsonArray messages = new JsonArray();
            for (JsonElement e : arr(body, "items")) {
                JsonObject change = e.getAsJsonObject();
                for (Store.Line l : new ArrayList<>(st.mCart)) {
                    if (l.itemId.equals(s(change, "id")) || l.itemId.equals(s(change, "itemId"))) {
                        l.quantity = i(change, "quantity", l.quantity);
                        l.saved = b(change, "isSavedItem") || b(change, "savedItem");
                        if (l.quantity <= 0) {
                            st.mCart.remove(l);
                            messages.add(o("message", "Removed from Cart", "itemId", l.itemId, "asin", l.asin));
                        }
                    }
                }
            }
            JsonObject cart = cartBody();
            cart.add("messages", messages);
            return cart;
        }
        return cartBody();
    }

    private JsonObject cartBody() {
        Store st = mStore;
        JsonArray items = new JsonArray();
        double subtotal = 0;
        for (Store.Line l : st.mCart) {
            JsonObject p = st.product(l.asin);
            subtotal += l.saved ? 0 : Store.amount(s(p, "price")) * l.quantity;
            items.add(o("itemId", l.itemId, "asin", l.asin, "offerId", l.offerId, "price", s(p, "price"), "quantity",
                    l.quantity, "quantityEditable", true, "savedItem", l.saved, "notAvailableOnTV", false,
                    "title", s(p, "title"), "imageUrl", st.image(l.asin), "byLine", "by " + s(p, "brand"),
                    "badge", b(p, "prime") ? o("type", "PRIME") : null));
        }
        return o("items", items, "subtotal", Store.money(subtotal), "messages", a());
    }

    private JsonObject history(Map<String, String> q) {
        Store st = mStore;
        int size = num(q, "page-size", 20), page = num(q, "page-index", 0);
        List<String> pageAsins = Store.slice(new ArrayList<>(st.mHistory), page * size, size);
        JsonArray entities = new JsonArray();
        JsonObject purchases = new JsonObject();
        for (String asin : pageAsins) {
            entities.add(entity(st.product(asin)));
            for (Store.Order order : st.mOrders) {
                if (order.items.stream().anyMatch(l -> l.asin.equals(asin)) && !purchases.has(asin)) {
                    purchases.add(asin, o("purchaseDate", order.time));
                }
            }
        }
        return o("basicProductEntityList", entities, "purchaseDetails", purchases);
    }

    // ---- live

    private JsonObject broadcast(JsonObject b) {
        JsonArray items = new JsonArray(), products = new JsonArray();
        for (JsonElement asin : arr(b, "asins")) {
            JsonObject deal = mStore.deal(mStore.product(asin.getAsString()));
            items.add(mStore.mLive.item(s(b, "broadcastId"), asin.getAsString(), deal));
            products.add(mStore.mLive.item(s(b, "broadcastId"), asin.getAsString(), deal));
        }
        for (JsonElement e : arr(b, "customTiles")) {
            JsonObject tile = e.getAsJsonObject().deepCopy();
            tile.addProperty("carouselItemType", "CUSTOM_TILE_TEMPLATED");
            tile.addProperty("url", mStore.mBase + "/" + s(tile, "url"));
            tile.addProperty("imageUrl", mStore.image(s(tile, "carouselItemId")));
            items.add(tile);
        }
        long now = System.currentTimeMillis();
        boolean live = "LIVE".equals(s(b, "state")), done = "COMPLETE".equals(s(b, "state"));
        return o("broadcastId", s(b, "broadcastId"), "broadcastTitle", s(b, "broadcastTitle"), "channelId",
                s(b, "channelId"), "channelTitle", s(b, "channelTitle"), "state", s(b, "state"),
                "url", mStore.mBase + "/video/" + s(b, "broadcastId") + ".m3u8",
                "slateImageUrl", mStore.image(s(b, "broadcastId")),
                "actualStart", live ? now - 600000L : done ? now - 90000000L : null,
                "actualEnd", done ? now - 86400000L : null,
                "carouselItems", items, "productCarouselItems", products,
                "chatStatus", b.has("chatStatus") ? s(b, "chatStatus") : "DISABLED", "publicChatroomHuddleId", s(b, "publicChatroomHuddleId"),
                "pinnedMessageItems", arr(b, "pinnedMessageItems"), "followEntityId", s(b, "channelId"), "followEntityType", "CHANNEL");
    }

    private JsonObject live(String p0, String p1, String p2, Map<String, String> q) {
        JsonArray list = new JsonArray();
        String status = q.get("status");
        String wire = "COMPLETED".equals(status) ? "COMPLETE" : "UPCOMING".equals(status) ? "SETUP" : status;
        for (JsonElement e : mStore.mBroadcasts) {
            JsonObject b = e.getAsJsonObject();
            boolean match = p0.endsWith("status") ? wire == null || wire.equals(s(b, "state"))
                    : p0.endsWith("channels") ? Arrays.asList(p1.split(",")).contains(s(b, "channelId"))
                    : s(b, "broadcastId").equals(p1);
            if (!match) {
                continue;
            }
            if (p0.endsWith("broadcasts")) {
                return p2 == null ? o("broadcast", broadcast(b)) : p2.equals("events") ? mStore.mLive.broadcastEvents(p1)
                        : p2.equals("eventStates") ? mStore.mLive.eventStates(p1)
                        : o("broadcastConcurrentViewersMap", o(p1, 128));
            }
            list.add(broadcast(b));
        }
        if (p0.endsWith("broadcasts")) {
            throw new Fail(404, "BroadcastNotFound", "No broadcast " + p1);
        }
        return o("broadcasts", list);
    }

    // ---- checkout

    private JsonObject initiate(JsonObject body) {
        Store st = mStore;
        Store.Purchase purchase = new Store.Purchase();
        purchase.id = st.id("PURCHASE");
        for (JsonElement e : arr(body, "items")) {
            JsonObject item = e.getAsJsonObject();
            Store.Line l = new Store.Line();
            l.asin = s(product(s(item, "asin")), "asin");
            l.offerId = s(item, "offerId");
            l.quantity = Math.max(1, i(item, "quantity", 1));
            purchase.items.add(l);
        }
        if (purchase.items.isEmpty()) {
            throw new Fail(400, "InvalidInput", "No items to purchase");
        }
        // The customer's defaults: first address, first card (billed to the same address), standard delivery.
        purchase.destination = s(st.find(st.mAddresses, null), "id");
        purchase.billingAddress = purchase.destination;
        purchase.card = s(st.find(st.mCards, null), "id");
        purchase.useGiftCard = st.mGiftCardBalance > 0;
        st.mPurchases.put(purchase.id, purchase);
        return purchase(purchase);
    }

    private JsonObject checkout(String method, List<String> path, JsonObject body) {
        Store st = mStore;
        Store.Purchase pu = st.mPurchases.get(path.size() > 1 ? path.get(1) : null);
        if (pu == null) {
            throw new Fail(404, "PurchaseNotFound", "No purchase " + (path.size() > 1 ? path.get(1) : ""));
        }
        String rest = String.join("/", path.subList(2, path.size()));
        if (method.equals("GET")) {
            switch (rest) {
                case "destinations/available":
                    return o("destinations", addresses());
                case "billing-addresses/available":
                    return o("addresses", addresses());
                case "payment-methods/available": {
                    JsonArray cards = new JsonArray();
                    st.mCards.forEach(c -> cards.add(card(c.getAsJsonObject())));
                    return o("creditOrDebitCards", cards, "bankAccounts", a(),
                            "giftAndPromo", o("giftCard", giftCard(pu)));
                }
                case "purchase-totals":
                    return totals(pu);
                case "delivery-groups":
                    return deliveryGroups(pu);
                case "orders":
                    return orders(pu);
                default:
                    break;
            }
        } else if (pu.order != null) {
            throw new Fail(409, "PurchaseCompleted", "The order was already placed");
        } else if (rest.equals("destinations")) {
            pu.destination = s(st.find(st.mAddresses, s(obj(body, "singleDestination"), "id")), "id");
        } else if (rest.endsWith("/billing-address")) {
            pu.billingAddress = s(st.find(st.mAddresses, s(body, "billingAddressId")), "id");
        } else if (rest.endsWith("/options")) {
            pu.option = s(st.find(st.mDeliveryOptions, s(body, "deliveryOptionId")), "id");
        } else if (rest.equals("payment-methods")) {
            pu.card = s(st.find(st.mCards, s(body, "paymentMethodId")), "id");
            pu.useGiftCard = b(body, "useGiftCardBalance") && st.mGiftCardBalance > 0;
            JsonObject expiry = obj(body, "creditOrDebitCardExpiry");
            if (expiry != null && expiry.has("month")) {
                st.find(st.mCards, pu.card).add("month", expiry.get("month"));
                st.find(st.mCards, pu.card).add("year", expiry.get("year"));
            }
        } else if (rest.endsWith("/challenge")) {
            if (s(obj(body, "encryptedData"), "encryptedCreditCardNumber") == null) {
                throw new Fail(400, "ChallengeFailed", "No card number given");
            }
        } else if (rest.equals("payment-methods/redeem-gift-card-or-promo")) {
            redeem(pu, s(body, "claimCode"));
        } else if (rest.equals("sign")) {
            List<String> states = states(pu);
            if (!states.equals(Arrays.asList("OK"))) {
                throw new Fail(400, "PurchaseNotReady", String.join(",", states));
            }
            st.mGiftCardBalance -= amounts(pu)[5];
            pu.order = st.placeOrder(pu.items, pu.destination, pu.card, pu.option, !arr(body, "cartItems").isEmpty());
            pu.order.id = pu.orderId != null ? pu.orderId : pu.order.id;
        }
        return purchase(pu);
    }

    /**
     * A claim code of the catalog: a gift card adds its amount to the customer's balance (once), which then pays
     * towards the purchase; a promotion takes its percentage off the purchase's lines of its products (of every
     * product when it names none). Any other code is refused.
     */
    private void redeem(Store.Purchase pu, String code) {
        Store st = mStore;
        JsonObject claim = st.claimCode(code);
        if (claim == null) {
            throw new Fail(400, "InvalidClaimCode", "The claim code " + code + " is not valid.");
        } else if (claim.has("giftCard")) {
            if (!st.mRedeemed.add(s(claim, "code"))) {
                throw new Fail(400, "ClaimCodeAlreadyRedeemed", "The claim code " + code + " has already been redeemed.");
            }
            st.mGiftCardBalance += claim.get("giftCard").getAsDouble();
            pu.useGiftCard = true;
        } else if (pu.items.stream().noneMatch(l -> covers(claim, l.asin))) {
            throw new Fail(400, "PromotionNotApplicable", "The promotion " + code + " does not apply to these items.");
        } else {
            pu.promotions.add(s(claim, "code"));
        }
    }

    private static boolean covers(JsonObject promotion, String asin) {
        return !promotion.has("asins") || MShop.strings(arr(promotion, "asins")).contains(asin);
    }

    /** What the purchase's promotions take off a line: the largest percentage among those that cover its product. */
    private double discount(Store.Purchase pu, Store.Line l) {
        int percent = 0;
        for (String code : pu.promotions) {
            JsonObject promotion = mStore.claimCode(code);
            percent = covers(promotion, l.asin) ? Math.max(percent, i(promotion, "percentOff", 0)) : percent;
        }
        return Math.round(Store.amount(s(mStore.product(l.asin), "price")) * l.quantity * percent) / 100.0;
    }

    /** The purchase's amounts: items, shipping, promotions, tax (on the items less the promotions), due, gift card. */
    private double[] amounts(Store.Purchase pu) {
        double items = mStore.total(pu.items), promotions = 0;
        for (Store.Line l : pu.items) {
            promotions += discount(pu, l);
        }
        JsonObject option = mStore.find(mStore.mDeliveryOptions, pu.option);
        double shipping = option != null && option.has("price") ? option.get("price").getAsDouble() : 0;
        double tax = Math.round((items - promotions) * 10) / 100.0, due = items + shipping - promotions + tax;
        double giftCard = pu.useGiftCard ? Math.min(mStore.mGiftCardBalance, due) : 0;
        return new double[] {items, shipping, promotions, tax, due, giftCard};
    }

    /** The customer's gift card balance, null without one; it covers the purchase when it pays all that is due. */
    private JsonObject giftCard(Store.Purchase pu) {
        double balance = mStore.mGiftCardBalance;
        return balance <= 0 ? null : o("balance", currency(balance), "coversPurchaseValue", balance >= amounts(pu)[4]);
    }

    private List<String> states(Store.Purchase pu) {
        List<String> states = new ArrayList<>();
        String[][] checks = {{pu.destination, "DESTINATION_NOT_SET"}, {pu.card, "PAYMENT_PLAN_NOT_SET"},
            {pu.billingAddress, "BILLING_ADDRESS_NOT_SET"}, {pu.option, "SHIPPING_OPTION_NOT_SET"}};
        Arrays.stream(checks).filter(c -> c[0] == null).forEach(c -> states.add(c[1]));
        return states.isEmpty() ? Arrays.asList("OK") : states;
    }

    private JsonObject address(JsonObject a) {
        return o("id", s(a, "id"), "name", s(a, "name"), "city", s(a, "city"), "displayString",
                s(a, "name") + ", " + s(a, "street") + ", " + s(a, "city") + ", " + s(a, "state") + " " + s(a, "zip"));
    }

    private JsonArray addresses() {
        JsonArray list = new JsonArray();
        mStore.mAddresses.forEach(e -> list.add(address(e.getAsJsonObject())));
        return list;
    }

    private JsonObject card(JsonObject c) {
        return o("id", s(c, "id"), "endingIn", s(c, "endingIn"), "nameOnCard", s(c, "nameOnCard"),
                "requiresAddressChallenge", b(c, "challenge"), "issuer", o("displayString", s(c, "issuer")),
                "expiry", o("displayString", String.format("%02d/%d", i(c, "month", 1), i(c, "year", 2030)),
                        "expired", java.time.YearMonth.of(i(c, "year", 2030), i(c, "month", 1))
                                .isBefore(java.time.YearMonth.now()), "month", i(c, "month", 1), "year", i(c, "year", 2030)));
    }

    private JsonObject currency(double amount) {
        return o("amount", String.format("%.2f", amount), "displayString", Store.money(amount));
    }

    private JsonArray lineItems(Store.Purchase pu) {
        JsonArray items = new JsonArray();
        for (Store.Line l : pu.items) {
            JsonObject p = mStore.product(l.asin);
            double price = Store.amount(s(p, "price")) * l.quantity, off = discount(pu, l);
            items.add(o("asin", l.asin, "offerListingId", l.offerId != null ? l.offerId : Store.offerId(p),
                    "quantity", l.quantity, "price", o("priceToPay", currency(price - off), "discount", off == 0 ? null
                            : o("basisPrice", o("amount", price), "displayString", Store.money(off) + " off")),
                    "deliveryPromise", o("displayString", "Arriving "
                            + mStore.arrival(System.currentTimeMillis(), pu.option))));
        }
        return items;
    }

    private JsonObject deliveryGroups(Store.Purchase pu) {
        JsonArray options = new JsonArray();
        for (JsonElement e : mStore.mDeliveryOptions) {
            String id = s(e.getAsJsonObject(), "id");
            options.add(o("id", id, "displayString", s(e.getAsJsonObject(), "displayString"),
                    "selected", id.equals(pu.option),
                    "deliveryPromise", o("displayString", "Arriving " + mStore.arrival(System.currentTimeMillis(), id))));
        }
        return o("deliveryGroups", a(o("id", "DG-1", "deliveryOptions", options, "lineItems", lineItems(pu))));
    }

    private JsonObject totals(Store.Purchase pu) {
        double[] amounts = amounts(pu);
        JsonArray subtotals = a(o("displayString", "Items:", "amount", currency(amounts[0])),
                o("displayString", "Shipping & handling:", "amount", currency(amounts[1])));
        if (amounts[2] > 0) {
            subtotals.add(o("displayString", "Promotion applied:", "amount", currency(-amounts[2])));
        }
        subtotals.add(o("displayString", "Estimated tax:", "amount", currency(amounts[3])));
        if (amounts[5] > 0) {
            subtotals.add(o("displayString", "Gift card:", "amount", currency(-amounts[5])));
        }
        return o("purchaseTotal", o("displayString", "Order total:", "amount", currency(amounts[4] - amounts[5])),
                "subtotals", subtotals);
    }

    /** The order the purchase makes; its id is given before the purchase is signed, and kept by the sign. */
    private JsonObject orders(Store.Purchase pu) {
        if (pu.orderId == null) {
            pu.orderId = pu.order != null ? pu.order.id : mStore.nextOrderId();
        }
        JsonArray items = new JsonArray();
        pu.items.forEach(l -> items.add(o("quantity", l.quantity)));
        return o("orders", a(o("id", pu.orderId, "itemGroups", a(o("items", items,
                "promise", o("displayString", "Arriving " + mStore.arrival(System.currentTimeMillis(), pu.option)),
                "destination", address(mStore.find(mStore.mAddresses, pu.destination)))))));
    }

    private JsonObject purchase(Store.Purchase pu) {
        JsonObject card = mStore.find(mStore.mCards, pu.card);
        return o("purchaseId", pu.id, "purchaseState", states(pu),
                "paymentMethods", o("creditOrDebitCard", card(card), "giftAndPromo",
                        o("giftCard", pu.useGiftCard ? giftCard(pu) : null)),
                "destinations", o("destinations", a(address(mStore.find(mStore.mAddresses, pu.destination)))),
                "deliveryGroups", deliveryGroups(pu), "lineItems", o("lineItems", lineItems(pu)),
                "purchaseTotals", totals(pu), "purchaseRestrictions", a());
    }
}
