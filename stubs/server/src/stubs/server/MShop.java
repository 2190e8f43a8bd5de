// Part of the stand-in for the app's servers (see StubServer): the MShop JSON service. A call is
// POST {MSHOP_SERVICE_URL}/<op> with {"@t":"RequestEnvelope","taskId":..,"input":{..}}; the answer is
// {"output":{"@t":"<response class>",..}} or {"err":{"@t":"Err","code":..,"message":..}}.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubs.server.Json.a;
import static stubs.server.Json.arr;
import static stubs.server.Json.b;
import static stubs.server.Json.i;
import static stubs.server.Json.o;
import static stubs.server.Json.s;

final class MShop {
    private final Store mStore;
    private final Map<String, String> mTreatments;
    volatile long mClockSkew; // how far the server's clock runs ahead of the machine's, in ms

    MShop(Store store, Map<String, String> treatments) {
        mStore = store;
        mTreatments = treatments;
    }

    static JsonObject err(String code, String message) {
        return o("err", o("@t", "Err", "code", code, "message", message));
    }

    private static JsonObject out(String type, Object... kv) {
        JsonObject output = o(kv);
        output.addProperty("@t", type);
        return o("output", output);
    }

    JsonObject handle(String op, JsonObject envelope) {
        JsonObject in = Json.obj(envelope, "input");
        Store st = mStore;
        synchronized (st) {
            switch (op) {
                case "echo":
                    return out("EchoResponse", "value", "getTime".equals(s(in, "value"))
                            ? String.valueOf(System.currentTimeMillis() + mClockSkew) : s(in, "value"));
                case "product":
                    return productResponse(product(s(in, "asin")));
                case "basicProducts":
                    return out("BasicProductsResponse", "products",
                            results(st.products(String.join(",", strings(arr(in, "asins"))))));
                case "getRecommendedItems": {
                    List<JsonObject> all = st.recommended();
                    return out("RecommendedItemsResponse", "availableCount", all.size(), "results",
                            results(Store.slice(all, i(in, "startOffset", 0), i(in, "count", 0) <= 0 ? 10
                                    : i(in, "count", 10))));
                }
                case "getDynamicWidgetContentFor":
                    return widgets(in);
                case "customerReviews":
                    return reviews(in);
                case "mediaVariations": {
                    JsonObject p = st.product(s(in, "asin"));
                    return out("MediaVariationsResponse", "bindings", p == null ? a() : a(o("bindingKey", "default",
                            "bindingString", "Standard", "asin", s(p, "asin"), "basicProduct", basicProduct(p),
                            "basicOffer", offer(p))));
                }
                case "featureState": {
                    JsonArray states = new JsonArray();
                    for (JsonElement name : arr(in, "checkFeatures")) {
                        states.add(o("featureName", name.getAsString(),
                                "clientTreatmentPath", mTreatments.getOrDefault(name.getAsString(), "C")));
                    }
                    return out("FeatureStateResponse", "featureStates", states, "sessionId", s(envelope, "sid"));
                }
                case "addToCart":
                    for (JsonElement e : arr(in, "additions")) {
                        JsonObject add = e.getAsJsonObject();
                        st.addToCart(s(product(s(add, "asin")), "asin"), s(add, "offerId"),
                                Math.max(1, i(add, "quantity", 1)));
                    }
                    return out("CartItems");
                case "getListLists": {
                    st.defaultList();
                    JsonArray lists = new JsonArray();
                    for (Store.WishList l : st.mLists.values()) {
                        lists.add(list(l));
                    }
                    return out("GetListListsResponse", "registries", lists);
                }
                case "createList":
                    return out("CreateListResponse", "list", list(st.createList(s(in, "name"), st.mLists.isEmpty(),
                            b(in, "isPrivate"))));
                case "getListItems": {
                    Store.WishList l = wishList(s(in, "listId"));
                    List<String> ids = new ArrayList<>(l.items.keySet());
                    int size = i(in, "size", 25) <= 0 ? 25 : i(in, "size", 25);
                    JsonArray items = new JsonArray();
                    Store.slice(ids, (i(in, "page", 1) - 1) * size, size)
                            .forEach(id -> items.add(listItem(id, st.product(l.items.get(id)))));
                    return out("GetListItemsResponse", "listList", list(l), "listItem", items, "totalCount", ids.size());
                }
                case "addListItems": {
                    JsonArray added = new JsonArray();
                    Store.WishList l = null;
                    for (JsonElement e : arr(in, "items")) {
                        JsonObject item = e.getAsJsonObject();
                        l = wishList(s(item, "listId"));
                        JsonObject p = product(s(item, "asin"));
                        if (!l.items.containsValue(s(p, "asin"))) {
                            String id = st.id("LI");
                            l.items.put(id, s(p, "asin"));
                            added.add(listItem(id, p));
                        }
                    }
                    // An item already on the list is not added again: error code 1 and nothing added.
                    return out("AddListItemsResponse", "affectedRegistry", l == null ? null : list(l),
                            "addedItems", b(in, "returnAddedItems") && added.size() > 0 ? added : null,
                            "errorCode", added.size() == 0 ? 1 : null);
                }
                case "removeListItems": {
                    Store.WishList l = null;
                    for (JsonElement e : arr(in, "items")) {
                        JsonObject item = e.getAsJsonObject();
                        l = wishList(s(item, "listId"));
                        if (s(item, "listItemId") != null) {
                            l.items.remove(s(item, "listItemId"));
                        } else {
                            l.items.values().remove(s(item, "asin"));
                        }
                    }
                    return out("RemoveListItemsResponse", "affectedRegistry", l == null ? null : list(l));
                }
                case "getAccountOrderFullSummary": {
                    JsonArray orders = new JsonArray();
                    for (Store.Order order : st.mOrders) {
                        JsonObject summary = orderHead(order);
                        summary.add("shipmentSummary", a(shipment(order)));
                        orders.add(summary);
                    }
                    return out("AccountOrderFullSummaries", "accountOrderPeriod",
                            a(o("period", "months-6", "periodKey", "Past 6 months")), "accountOrderFullSummary", orders);
                }
                case "viewAccountOrder":
                    return o("output", accountOrder(order(in)));
                case "trackPackage": {
                    Store.Order order = order(in);
                    long arrival = order.time / 1000 + st.days(order.option) * 86400L;
                    return out("TrackingSummary", "shipmentInfo", o("orderId", order.id, "shipmentDate",
                            (int) (order.time / 1000), "arrivalDate", (int) arrival, "destination",
                            s(st.find(st.mAddresses, order.address), "city"), "shipMethod", order.option,
                            "trackingNumber", "TRK" + order.id.replace("-", ""), "status", order.status),
                            "packageStatus", a(o("updateDate", st.arrival(order.time, "none"), "updateTime", "08:00",
                                    "location", "Seattle, WA", "message",
                                    order.status.equals("Shipped") ? "In transit" : order.status)));
                }
                case "cancelItems": {
                    // The listed lines (all of them when none is listed) are cancelled; an order left empty is cancelled.
                    Store.Order order = order(in);
                    if (order.status.equals("Cancelled")) {
                        return out("CancelItemsResponse", "accountOrder", accountOrder(order), "error",
                                a("This order has already been cancelled."));
                    }
                    List<String> lines = new ArrayList<>();
                    arr(in, "cancelledItems").forEach(e -> lines.add(s(e.getAsJsonObject(), "lineItemId")));
                    if (lines.isEmpty() || order.items.stream().allMatch(l -> lines.contains(l.itemId))) {
                        order.status = "Cancelled";
                    } else {
                        order.items.removeIf(l -> lines.contains(l.itemId));
                    }
                    return out("CancelItemsResponse", "accountOrder", accountOrder(order));
                }
                case "getOneClickConfig":
                    return out("OneClickConfigResponse", "oneClickStatus", st.mOneClick, "deviceName", st.mDeviceName,
                            "address", address(st.find(st.mAddresses, null)), "shippingSpeed", "FREE Standard Shipping");
                case "enableOneClick":
                    st.mOneClick = true;
                    st.mDeviceName = s(in, "deviceName") != null ? s(in, "deviceName") : st.mDeviceName;
                    return out("EnableOneClickResponse", "enabled", true);
                default:
                    return err("Operation_No_Longer_Supported", "Operation " + op + " is not supported");
            }
        }
    }

    private JsonObject product(String asin) {
        JsonObject p = mStore.product(asin);
        if (p == null) {
            throw new Tvss.Fail(400, "Bad_Request", "No product " + asin);
        }
        return p;
    }

    private Store.Order order(JsonObject in) {
        Store.Order order = mStore.order(s(in, "orderId"));
        if (order == null) {
            throw new Tvss.Fail(400, "Bad_Request", "No order " + s(in, "orderId"));
        }
        return order;
    }

    // ---- beans

    JsonObject basicProduct(JsonObject p) {
        Store st = mStore;
        int reviews = Store.reviews(p).size();
        return o("asin", s(p, "asin"), "title", s(p, "title"), "byLine", "by " + s(p, "brand"),
                "productGroupId", s(st.department(s(p, "node")), "productGroup"), "imageUrl", st.image(s(p, "asin")),
                "availabilityCondition", "IN_STOCK",
                "listPrice", Store.amount(s(p, "listPrice")) > Store.amount(s(p, "price")) ? s(p, "listPrice") : null,
                "variationParentAsin", Store.parentAsin(p), "imagesCount", 2,
                "averageOverallRating", Store.halfStars(p), "customerReviewsCount", reviews,
                "newSummary", o("count", 1, "lowestPrice", s(p, "price"), "highestPrice", s(p, "price")),
                "shortDescription", s(p, "title"), "variationPriceRange", priceRange(p));
    }

    /** The lowest and highest price of a variation family ("$14.99 - $15.99"), null outside a family. */
    private String priceRange(JsonObject p) {
        if (mStore.dimensions(p).isEmpty()) {
            return null;
        }
        double low = Double.MAX_VALUE, high = 0;
        for (JsonObject q : mStore.family(p)) {
            low = Math.min(low, Store.amount(s(q, "price")));
            high = Math.max(high, Store.amount(s(q, "price")));
        }
        return low == high ? Store.money(low) : Store.money(low) + " - " + Store.money(high);
    }

    JsonObject offer(JsonObject p) {
        JsonObject offer = o("offerId", Store.offerId(p), "price", s(p, "price"),
                "availabilityMessages", a(o("text", "In Stock."), o("text", "Ships from and sold by the store.")),
                "priceViolatesMap", false, "availabilityCondition", "IN_STOCK");
        if (b(p, "prime")) {
            offer.add("badgeInfo", o("badge", o("type", "PRIME")));
        }
        return offer;
    }

    private JsonObject oneClickStatus(JsonObject p) {
        return o("isPrime", p != null && b(p, "prime"), "isOneClickEnabled", mStore.mOneClick);
    }

    private JsonObject result(JsonObject p) {
        return o("basicProduct", basicProduct(p), "basicOffer", offer(p));
    }

    private JsonArray results(List<JsonObject> products) {
        JsonArray a = new JsonArray();
        products.forEach(p -> a.add(result(p)));
        return a;
    }

    private JsonArray children(JsonObject p) {
        Map<String, List<String>> dims = mStore.dimensions(p);
        JsonArray children = new JsonArray();
        for (JsonObject q : mStore.family(p)) {
            if (!dims.isEmpty()) {
                children.add(o("asin", s(q, "asin"), "basicOffer", offer(q),
                        "variationAttributes", mStore.dimensionIndexes(q, dims)));
            }
        }
        return children;
    }

    private JsonObject productResponse(JsonObject p) {
        Store st = mStore;
        JsonArray descs = new JsonArray();
        descs.add(o("key", "Product Description", "value", String.join("\n", strings(arr(p, "desc")))));
        JsonArray details = new JsonArray();
        for (Map.Entry<String, JsonElement> e : Json.obj(p, "details").entrySet()) {
            details.add(o("key", e.getKey(), "value", e.getValue().getAsString()));
        }
        Map<String, List<String>> dims = st.dimensions(p);
        JsonArray dimensions = new JsonArray();
        for (Map.Entry<String, List<String>> e : dims.entrySet()) {
            dimensions.add(o("displayLabel", e.getKey(), "displayName", e.getKey(), "values", e.getValue()));
        }
        JsonArray warnings = new JsonArray(); // this service carries the legal warnings among the product's warnings
        for (String kind : new String[] {"legalWarnings", "productWarnings"}) {
            arr(p, kind).forEach(e -> warnings.add(o("header", s(e.getAsJsonObject(), "heading"),
                    "message", s(e.getAsJsonObject(), "content"))));
        }
        JsonArray byAsin = new JsonArray();
        if (!dims.isEmpty()) {
            st.family(p).forEach(q -> byAsin.add(o("asin", s(q, "asin"), "dimensions", st.dimensionIndexes(q, dims))));
        }
        double list = Store.amount(s(p, "listPrice")), price = Store.amount(s(p, "price"));
        return out("ProductResponse", "basicProduct", basicProduct(p), "basicOffer", offer(p),
                "extraProduct", o("descs", descs, "details", details, "productWarnings", warnings,
                        "videoClips", p.has("video") ? a(o("title", s(p, "title"), "slateImageUrl", st.image(s(p, "asin")),
                        "videoFiles", a(o("bitRate", 1500, "mediaUrl", st.mBase + "/" + s(p, "video"))))) : null),
                "imageInfo", a(o("standardUrl", st.image(s(p, "asin")), "hiresUrl", st.image(s(p, "asin"))),
                        o("standardUrl", st.image(s(p, "asin") + "-2"), "hiresUrl", st.image(s(p, "asin") + "-2"))),
                "primeOneClickStatus", oneClickStatus(p), "savings", list > price ? o() : null,
                "variationDimensions", dimensions, "variationChildren", children(p), "dimensionsByAsin", byAsin);
    }

    private JsonObject reviews(JsonObject in) {
        JsonObject p = product(s(in, "asin"));
        int[] counts = new int[6];
        JsonArray reviews = new JsonArray();
        int start = i(in, "startOffset", 0), count = i(in, "count", 10), stars = i(in, "stars", 0), n = 0;
        for (JsonObject r : Store.reviews(p)) {
            int rating = i(r, "rating", 0);
            counts[rating]++;
            if ((stars == 0 || stars == rating) && n++ >= start && reviews.size() < count) {
                String[] date = s(r, "date").split("-");
                reviews.add(o("overallRating", rating, "title", s(r, "title"), "authorName", s(r, "author"),
                        "submissionDate", o("year", Integer.parseInt(date[0]), "month", Integer.parseInt(date[1]) - 1,
                                "day", Integer.parseInt(date[2])), "text", s(r, "text"), "isVerifiedPurchase", true));
            }
        }
        return out("CustomerReviewsInfo", "oneStarCount", counts[1], "twoStarCount", counts[2], "threeStarCount",
                counts[3], "fourStarCount", counts[4], "fiveStarCount", counts[5], "reviews", reviews);
    }

    /**
     * Home page widgets: "row-1" defines the rows and featured slots; the featured slots are the catalog's "featured":
     * a department's slot lists its products, a product's slot opens its page.
     */
    private JsonObject widgets(JsonObject in) {
        JsonArray widgets = new JsonArray();
        for (JsonElement slot : arr(in, "slotIds")) {
            String id = slot.getAsString();
            if (id.equals("row-1")) {
                widgets.add(o("slotId", id, "widgetName", "SLOTDEF", "widgetParams", a(o("key", "rowDef", "value",
                        "search,true;recent,false;featured,false;recommendations,false;orders,true;wishlist,true;"
                                + "browse,true;airstream,false"),
                        o("key", "featuredSlotDef", "value", String.join(";", mStore.mFeatured.keySet())))));
            } else if (mStore.mFeatured.has(id)) {
                JsonObject def = Json.obj(mStore.mFeatured, id), d = mStore.mNodes.get(s(def, "node"));
                String asin = s(def, "asin");
                widgets.add(o("slotId", id, "widgetName", "FEATURED", "widgetParams", a(
                        o("key", "title", "value", asin != null ? s(def, "title") : s(d, "name")),
                        o("key", "image", "value", mStore.image(asin != null ? asin : "dept-" + s(d, "id"))),
                        o("key", "url", "value", asin != null ? "/dp/" + asin + "?app-action=detail&asin=" + asin
                                : "/search?app-action=search&n=" + s(d, "id")))));
            }
        }
        return out("DynamicWidgetContentResponse", "widgets", widgets);
    }

    private JsonObject list(Store.WishList l) {
        return o("listId", l.id, "listTitle", l.title, "isDefault", l.isDefault, "isPrivate", l.isPrivate,
                "isSearchable", !l.isPrivate, "subtype", "wishlist");
    }

    private Store.WishList wishList(String id) {
        Store.WishList l = id == null ? null : mStore.mLists.get(id);
        return l != null ? l : mStore.defaultList();
    }

    private JsonObject listItem(String id, JsonObject p) {
        return o("listItemId", id, "basicProduct", basicProduct(p), "basicOffer", offer(p), "title", s(p, "title"),
                "imageUrl", mStore.image(s(p, "asin")));
    }

    private JsonObject address(JsonObject a) {
        return o("type", "SHIPPING", "addressId", s(a, "id"), "name", s(a, "name"), "information", s(a, "street"),
                "city", s(a, "city"), "state", s(a, "state"), "zip", s(a, "zip"), "country", "United States",
                "countryCode", "US");
    }

    private JsonObject orderHead(Store.Order order) {
        return o("status", order.status, "orderId", order.id, "orderDate", (int) (order.time / 1000),
                "canModify", !order.status.equals("Cancelled"), "recipient", s(mStore.find(mStore.mAddresses,
                        order.address), "name"), "orderTotal", Store.money(mStore.total(order.items)),
                "shippingSpeed", o());
    }

    private JsonObject shipment(Store.Order order) {
        JsonArray items = new JsonArray();
        for (Store.Line l : order.items) {
            JsonObject p = mStore.product(l.asin);
            items.add(o("lineItemId", l.itemId, "quantity", l.quantity, "title", s(p, "title"), "price", s(p, "price"),
                    "asin", l.asin, "imageUrl", mStore.image(l.asin), "merchantInfo", o("merchantName", "Stand-in Store",
                            "merchantId", "M1", "isAmazon", true)));
        }
        String arrival = (order.status.equals("Delivered") ? "Delivered: " : "Arriving: ")
                + mStore.arrival(order.time, order.option);
        return o("shipmentId", order.id + "-1", "shippingStatus", order.status, "deliveryStatus", arrival,
                "status", order.status, "shipMethod", order.option, "trackingNumber", "TRK" + order.id.replace("-", ""),
                "shippingSpeed", o(), "shipmentItem", items);
    }

    private JsonObject accountOrder(Store.Order order) {
        JsonObject o = orderHead(order);
        o.addProperty("@t", "AccountOrder");
        o.remove("recipient");
        JsonObject card = mStore.find(mStore.mCards, order.card);
        o.addProperty("recipientName", s(mStore.find(mStore.mAddresses, order.address), "name"));
        o.add("shippingAddress", address(mStore.find(mStore.mAddresses, order.address)));
        o.add("billingAddress", address(mStore.find(mStore.mAddresses, order.address)));
        o.add("shipment", a(shipment(order)));
        o.add("paymentPlan", o("paymentMethodId", s(card, "id"), "desc", s(card, "issuer") + " ending in "
                + s(card, "endingIn")));
        o.add("orderSummary", o());
        return o;
    }

    static List<String> strings(JsonArray array) {
        List<String> list = new ArrayList<>();
        array.forEach(e -> list.add(e.getAsString()));
        return list;
    }
}
