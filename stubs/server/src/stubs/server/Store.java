// Part of the stand-in for the app's servers (see StubServer): the catalog (catalog.json) and the customer's state
// in memory (cart, wish lists, browsing history, checkout sessions, orders, airstream favourites, 1-Click, gift card
// balance).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static stubs.server.Json.arr;
import static stubs.server.Json.i;
import static stubs.server.Json.o;
import static stubs.server.Json.s;

final class Store {
    final String mBase;
    final Map<String, JsonObject> mProducts = new LinkedHashMap<>();
    final JsonArray mDepartments, mBroadcasts, mAddresses, mCards, mDeliveryOptions, mClaimCodes;
    final Live mLive = new Live();
    /** Campaign creatives by id: their details (itemtype, asins, imageurl, heading, videourl, ...). */
    final Map<String, JsonObject> mCreatives = new LinkedHashMap<>();
    /** Every department and sub-department by id, and the department each belongs to. */
    final Map<String, JsonObject> mNodes = new LinkedHashMap<>();
    final Map<String, String> mDepartmentOf = new LinkedHashMap<>();
    /** The home page's featured slots by id: a department's ("node") or a product's ("asin", "title"). */
    final JsonObject mFeatured;

    final List<Line> mCart = new ArrayList<>();
    final Map<String, WishList> mLists = new LinkedHashMap<>();
    final LinkedList<String> mHistory = new LinkedList<>();
    final Map<String, Purchase> mPurchases = new LinkedHashMap<>();
    final List<Order> mOrders = new ArrayList<>();
    final Set<String> mFavorites = new LinkedHashSet<>();
    /** Gift card codes already added to the customer's gift card balance. */
    final Set<String> mRedeemed = new LinkedHashSet<>();
    double mGiftCardBalance;
    boolean mOneClick;
    String mDeviceName = "Fire TV";
    private int mNextId = 1;

    static final class Line {
        String itemId, asin, offerId;
        int quantity;
        boolean saved;
    }

    static final class WishList {
        String id, title;
        boolean isDefault, isPrivate;
        final Map<String, String> items = new LinkedHashMap<>(); // listItemId -> asin
    }

    static final class Purchase {
        String id, destination, billingAddress, card, option = "std", orderId;
        final List<Line> items = new ArrayList<>();
        final Set<String> promotions = new LinkedHashSet<>(); // the promotion codes claimed for it
        boolean useGiftCard;
        Order order;
    }

    static final class Order {
        String id, address, card, option, status = "Planned";
        long time;
        final List<Line> items = new ArrayList<>();
    }

    Store(JsonObject catalog, String base) {
        mBase = base;
        for (JsonElement p : arr(catalog, "products")) {
            mProducts.put(s(p.getAsJsonObject(), "asin"), p.getAsJsonObject());
        }
        mDepartments = arr(catalog, "departments");
        for (JsonElement d : mDepartments) {
            List<JsonElement> nodes = new ArrayList<>(Collections.singletonList(d));
            arr(d.getAsJsonObject(), "children").forEach(nodes::add);
            for (JsonElement n : nodes) {
                mNodes.put(s(n.getAsJsonObject(), "id"), n.getAsJsonObject());
                mDepartmentOf.put(s(n.getAsJsonObject(), "id"), s(d.getAsJsonObject(), "id"));
            }
        }
        mBroadcasts = arr(catalog, "broadcasts");
        mAddresses = arr(catalog, "addresses");
        mCards = arr(catalog, "cards");
        mDeliveryOptions = arr(catalog, "deliveryOptions");
        mClaimCodes = arr(catalog, "claimCodes");
        mFeatured = Json.obj(catalog, "featured");
        for (JsonElement e : arr(catalog, "lists")) {
            WishList l = createList(s(e.getAsJsonObject(), "title"), Json.b(e.getAsJsonObject(), "isDefault"), false);
            arr(e.getAsJsonObject(), "asins").forEach(asin -> l.items.put(id("LI"), asin.getAsString()));
        }
        if (catalog.has("creatives")) {
            catalog.getAsJsonObject("creatives").entrySet().forEach(e -> {
                mCreatives.put(e.getKey(), e.getValue().getAsJsonObject());
                e.getValue().getAsJsonObject().addProperty("imageurl", image(e.getKey()));
                if (e.getValue().getAsJsonObject().has("videourl")) {
                    e.getValue().getAsJsonObject().addProperty("videourl", mBase + "/" + s(e.getValue().getAsJsonObject(), "videourl"));
                }
            });
        }
    }

    synchronized String id(String prefix) {
        return prefix + "-" + (mNextId++);
    }

    JsonObject product(String asin) {
        return asin == null ? null : mProducts.get(asin);
    }

    /** The catalog products among comma-separated ASINs. */
    List<JsonObject> products(String asins) {
        List<JsonObject> list = new ArrayList<>();
        for (String asin : asins == null ? new String[0] : asins.split(",")) {
            if (product(asin) != null) {
                list.add(product(asin));
            }
        }
        return list;
    }

    static <T> List<T> slice(List<T> list, int from, int count) {
        from = Math.max(0, Math.min(list.size(), from));
        return list.subList(from, Math.min(list.size(), from + Math.max(0, count)));
    }

    static String offerId(JsonObject p) {
        return "OFFER-" + s(p, "asin");
    }

    String image(String name) {
        return mBase + "/img/" + name + ".png";
    }

    static double amount(String price) {
        try {
            return price == null ? 0 : Double.parseDouble(price.replaceAll("[^0-9.]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double amount) {
        return (amount < 0 ? "-" : "") + String.format(Locale.US, "$%,.2f", Math.abs(amount));
    }

    static int halfStars(JsonObject p) {
        return (int) Math.round(Double.parseDouble(s(p, "rating")) * 2);
    }

    static List<JsonObject> reviews(JsonObject p) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement r : arr(p, "reviews")) {
            list.add(r.getAsJsonObject());
        }
        return list;
    }

    static long millis(String date) {
        return LocalDate.parse(date).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
    }

    /** The department (top node) a node belongs to. */
    JsonObject department(String node) {
        return mNodes.get(mDepartmentOf.get(node));
    }

    boolean inNode(JsonObject p, String node) {
        return node.equals(s(p, "node")) || node.equals(mDepartmentOf.get(s(p, "node")));
    }

    /** Products matching every word of the keywords (title, brand, department) and the node, sorted as asked. */
    List<JsonObject> search(String keywords, String node, String sort) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : mProducts.values()) {
            List<String> words = Arrays.asList((s(p, "title") + " " + s(p, "brand") + " " + s(mNodes.get(s(p, "node")),
                    "name") + " " + s(department(s(p, "node")), "name")).toLowerCase(Locale.US).split("[^a-z0-9]+"));
            boolean match = node == null || node.isEmpty() || inNode(p, node);
            for (String word : keywords == null ? new String[0] : keywords.toLowerCase(Locale.US).split("[^a-z0-9]+")) {
                match &= word.isEmpty() || words.contains(word) || words.contains(word + "s")
                        || word.endsWith("s") && words.contains(word.substring(0, word.length() - 1));
            }
            if (match) {
                found.add(p);
            }
        }
        if (sort != null && sort.contains("price")) {
            Comparator<JsonObject> byPrice = Comparator.comparingDouble(p -> amount(s(p, "price")));
            found.sort(sort.contains("desc") ? byPrice.reversed() : byPrice);
        } else if (sort != null && sort.contains("review")) {
            found.sort(Comparator.comparingDouble((JsonObject p) -> Double.parseDouble(s(p, "rating"))).reversed());
        }
        return found;
    }

    /** Other products of the same department, best rated first. */
    List<JsonObject> similar(JsonObject p, int count) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject q : search(null, s(department(s(p, "node")), "id"), "review-rank")) {
            if (q != p && (s(p, "group") == null || !s(p, "group").equals(s(q, "group"))) && list.size() < count) {
                list.add(q);
            }
        }
        return list;
    }

    /** Recommended items: products of the departments the customer viewed, then the best rated ones. */
    synchronized List<JsonObject> recommended() {
        Set<JsonObject> set = new LinkedHashSet<>();
        for (String asin : mHistory) {
            if (product(asin) != null) {
                set.addAll(similar(product(asin), 4));
            }
        }
        set.addAll(search(null, null, "review-rank"));
        return new ArrayList<>(set);
    }

    /** The variation family of a product (itself alone when it has none). */
    List<JsonObject> family(JsonObject p) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject q : mProducts.values()) {
            if (q == p || s(p, "group") != null && s(p, "group").equals(s(q, "group"))) {
                list.add(q);
            }
        }
        return list;
    }

    static String parentAsin(JsonObject p) {
        return s(p, "group") == null ? s(p, "asin") : "B0PARENT" + s(p, "group");
    }

    /** Dimension name -> its values, in the order first seen in the family. */
    Map<String, List<String>> dimensions(JsonObject p) {
        Map<String, List<String>> dims = new LinkedHashMap<>();
        for (JsonObject q : family(p)) {
            if (q.has("dims")) {
                for (Map.Entry<String, JsonElement> e : q.getAsJsonObject("dims").entrySet()) {
                    List<String> values = dims.computeIfAbsent(e.getKey(), k -> new ArrayList<>());
                    if (!values.contains(e.getValue().getAsString())) {
                        values.add(e.getValue().getAsString());
                    }
                }
            }
        }
        return dims;
    }

    List<Integer> dimensionIndexes(JsonObject p, Map<String, List<String>> dims) {
        List<Integer> list = new ArrayList<>();
        for (Map.Entry<String, List<String>> e : dims.entrySet()) {
            list.add(e.getValue().indexOf(s(p.getAsJsonObject("dims"), e.getKey())));
        }
        return list;
    }

    JsonObject deal(JsonObject p) {
        return p.has("deal") ? p.getAsJsonObject("deal") : null;
    }

    // ---- cart, history, orders

    synchronized Line addToCart(String asin, String offerId, int quantity) {
        for (Line l : mCart) {
            if (l.asin.equals(asin) && !l.saved) {
                l.quantity += quantity;
                return l;
            }
        }
        Line l = new Line();
        l.itemId = id("ITEM");
        l.asin = asin;
        l.offerId = offerId != null ? offerId : offerId(product(asin));
        l.quantity = quantity;
        mCart.add(l);
        return l;
    }

    synchronized int cartCount() {
        int n = 0;
        for (Line l : mCart) {
            n += l.saved ? 0 : l.quantity;
        }
        return n;
    }

    synchronized void viewed(String asin) {
        mHistory.remove(asin);
        mHistory.addFirst(asin);
    }

    /** Places an order of the lines; a checkout of the cart takes the ordered products out of the cart. */
    synchronized Order placeOrder(List<Line> lines, String address, String card, String option, boolean fromCart) {
        Order order = new Order();
        order.id = nextOrderId();
        order.time = System.currentTimeMillis();
        order.address = address;
        order.card = card;
        order.option = option;
        for (Line l : lines) {
            Line copy = new Line();
            copy.itemId = id("LINE");
            copy.asin = l.asin;
            copy.offerId = l.offerId;
            copy.quantity = l.quantity;
            order.items.add(copy);
            mCart.removeIf(c -> fromCart && !c.saved && c.asin.equals(l.asin));
        }
        mOrders.add(0, order);
        return order;
    }

    synchronized String nextOrderId() {
        return String.format("111-%07d-%07d", mOrders.size() + 1, 4242000 + mOrders.size());
    }

    synchronized Order order(String id) {
        for (Order o : mOrders) {
            if (o.id.equals(id)) {
                return o;
            }
        }
        return null;
    }

    JsonObject find(JsonArray array, String id) {
        for (JsonElement e : array) {
            if (id != null && id.equals(s(e.getAsJsonObject(), "id"))) {
                return e.getAsJsonObject();
            }
        }
        return array.size() > 0 ? array.get(0).getAsJsonObject() : o();
    }

    double total(List<Line> lines) {
        double total = 0;
        for (Line l : lines) {
            total += amount(s(product(l.asin), "price")) * l.quantity;
        }
        return total;
    }

    /** The catalog's gift card or promotion of a claim code (its case aside), null for any other code. */
    JsonObject claimCode(String code) {
        for (JsonElement e : mClaimCodes) {
            if (s(e.getAsJsonObject(), "code").equalsIgnoreCase(code)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    int days(String option) {
        return i(find(mDeliveryOptions, option), "days", 5);
    }

    String arrival(long from, String option) {
        return LocalDate.ofEpochDay(from / 86400000L + days(option))
                .format(java.time.format.DateTimeFormatter.ofPattern("EEEE, MMMM d", Locale.US));
    }

    synchronized WishList defaultList() {
        for (WishList l : mLists.values()) {
            if (l.isDefault) {
                return l;
            }
        }
        return createList("Wish List", true, false);
    }

    synchronized WishList createList(String title, boolean isDefault, boolean isPrivate) {
        WishList l = new WishList();
        l.id = id("LIST");
        l.title = title;
        l.isDefault = isDefault;
        l.isPrivate = isPrivate;
        mLists.put(l.id, l);
        return l;
    }
}
