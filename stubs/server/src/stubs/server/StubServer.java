// Stand-in for the app's servers (outside services, not served): a JDK HTTP + HTTPS server over catalog.json.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static stubs.server.Json.a;
import static stubs.server.Json.arr;
import static stubs.server.Json.o;
import static stubs.server.Json.s;

/**
 * The backend stand-in. {@link #start()} opens an HTTP and an HTTPS server (keystore server.p12, the certificate
 * the app trusts as res/raw/amazon) on free loopback ports, over the catalog in stubs/server/catalog.json (the
 * folder is the system property stubs.server.dir, default stubs/server). State is kept in memory. Paths, and the
 * app setting ({@link #globalSettings()}, {@link #localeSettings()}) that points at each:
 * <ul>
 * <li>POST /mshop/&lt;op&gt;: MShop JSON service (MSHOP_SERVICE_URL, locale store): echo, product, basicProducts,
 * getRecommendedItems, getDynamicWidgetContentFor, customerReviews, mediaVariations, featureState, addToCart,
 * getListLists, createList, getListItems, addListItems, removeListItems, getAccountOrderFullSummary,
 * viewAccountOrder, trackPackage, cancelItems, getOneClickConfig, enableOneClick (other ops answer the error
 * Operation_No_Longer_Supported).</li>
 * <li>/tvss/marketplaces/{id}/...: TV shopping REST service (TVSS_URL, HTTPS): products/{asin}[/similar-items|
 * customer-reviews|variations|delivery-promise], basicproducts/{asins}, search/legacy, cart/items (GET, PUT, PATCH or
 * POST with X-HTTP-Method-Override: PATCH), browsing-history[/{asin}], deals[/status/{asins}], creatives/{pageType}/{pageId}/{slot}[/{id}] (catalog "creatives"),
 * legal-info/{type}, related-videos/{asins}, emails/seller-info, amazon-live/..., checkout/purchase/initiate,
 * checkout/purchases/{id}/...</li>
 * <li>GET /api/marketplaces/{id}/cart/count: cart count (AMAZON_API_URL, HTTPS).</li>
 * <li>GET /live/firetvservice/recommendations[V2] (the live broadcasts), GET /live/csrf/generator,
 * POST /live/firetvservice/sendFollowMessage: live-video proxy (AMAZON_LIVE_URL, HTTPS).</li>
 * <li>GET /video/&lt;name&gt;.m3u8: a broadcast's (or any video's) stream as an HLS playlist, and GET|POST|DELETE
 * /followv2/follow[/{entityId}_{type}]: follow service (RETAIL_WEBSITE_HOSTNAME); see Live.</li>
 * <li>GET /linktree/{shopall|exploreFire}: department link tree (LINKTREE_SERVICE_URL).</li>
 * <li>GET /gp/shoptv/checkout?asin=, POST /gp/buy/place-order: the web checkout pages (the checkout web view's site),
 * which call the app's Cordova plugins.</li>
 * <li>GET /search, GET /airstream, POST /favorites/{add|remove}, GET /s: retail search and the retail web site
 * (RETAIL_WEBSITE_HOSTNAME).</li>
 * <li>GET /img/&lt;name&gt;.png: solid placeholder images named in the answers; GET /live/tiles/&lt;name&gt;.html: a live
 * broadcast's custom tile page.</li>
 * <li>GET /ssnap/{app}/{feature}/android/{version}/manifest.json, /ssnap/{feature}.js, /ssnap/certchain.pem: SSNAP
 * feature manifests (the SSNAP debug setting manifestServerUrl) and the bundles they name, each signed with the key of
 * server.p12 and given an ETag (304 to an If-None-Match that holds it), and the certificate chain that holds its
 * certificate.</li>
 * <li>POST /nexus (NEXUS_SERVICE_URL), POST /metrics (METRICS_SERVICE_URL), POST /weblab/treatments and
 * /weblab/trigger (WEBLAB_SERVICE_URL), GET /config/&lt;appId&gt; (REMOTE_CONFIG_URL).</li>
 * </ul>
 * PREFERRED_MARKETPLACE_ID is ATVPDKIKX0DER. Every answer sets the cookie session-id (the caller's, else the
 * server's own).
 */
public final class StubServer {
    public static final String MARKETPLACE_ID = "ATVPDKIKX0DER";
    private static volatile StubServer sRunning;

    private final HttpServer mHttp;
    private final HttpsServer mHttps;
    private final ExecutorService mExecutor;
    private final Store mStore;
    private final MShop mMShop;
    private final Tvss mTvss;
    private final String mSessionId = "135-" + (1000000 + (int) (Math.random() * 8999999)) + "-2468024";
    private final List<String> mRequests = new CopyOnWriteArrayList<>();
    private final List<JsonObject> mNexusRecords = new CopyOnWriteArrayList<>();
    private final List<JsonObject> mMetricsPosts = new CopyOnWriteArrayList<>();
    private final Map<String, String> mTreatments = new ConcurrentHashMap<>();
    private volatile boolean mUnavailable;
    private volatile boolean mNexusDown;
    private final byte[] mCertPem;
    private final java.security.PrivateKey mSigningKey;
    private final Set<String> mFavoritesTokens = Collections.synchronizedSet(new HashSet<>());

    private StubServer() throws Exception {
        String dir = System.getProperty("stubs.server.dir", "stubs/server");
        InetAddress loopback = InetAddress.getLoopbackAddress();
        mExecutor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        mHttp = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        mHttps = HttpsServer.create(new InetSocketAddress(loopback, 0), 0);
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(Paths.get(dir, "server.p12").toFile())) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        mHttps.setHttpsConfigurator(new HttpsConfigurator(ssl));
        java.security.cert.Certificate cert = keys.getCertificate(keys.aliases().nextElement());
        mSigningKey = (java.security.PrivateKey) keys.getKey(keys.aliases().nextElement(), "changeit".toCharArray());
        mCertPem = ("-----BEGIN CERTIFICATE-----\n" + java.util.Base64.getMimeEncoder().encodeToString(cert.getEncoded())
                + "\n-----END CERTIFICATE-----\n").getBytes(StandardCharsets.US_ASCII);
        String catalog = new String(Files.readAllBytes(Paths.get(dir, "catalog.json")), StandardCharsets.UTF_8);
        mStore = new Store(Json.parse(catalog), httpUrl());
        mMShop = new MShop(mStore, mTreatments);
        mTvss = new Tvss(mStore);
        for (HttpServer server : Arrays.asList(mHttp, mHttps)) {
            server.createContext("/", this::handle);
            server.setExecutor(mExecutor);
            server.start();
        }
    }

    /** Starts a server on free loopback ports; it is also the one the static settings helpers describe. */
    public static StubServer start() {
        try {
            sRunning = new StubServer();
            return sRunning;
        } catch (Exception e) {
            throw new IllegalStateException("Could not start the stand-in server", e);
        }
    }

    public void stop() {
        mHttp.stop(0);
        mHttps.stop(0);
        mExecutor.shutdownNow();
    }

    public String httpUrl() {
        return "http://127.0.0.1:" + mHttp.getAddress().getPort();
    }

    public String httpsUrl() {
        return "https://127.0.0.1:" + mHttps.getAddress().getPort();
    }

    /** Global preference store "Amazon.ShopTV.Preferences": key -> value for the running server. */
    public static Map<String, String> globalSettings() {
        StubServer s = sRunning;
        Map<String, String> m = new LinkedHashMap<>();
        m.put("TVSS_URL", s.httpsUrl() + "/tvss");
        m.put("AMAZON_API_URL", s.httpsUrl() + "/api");
        m.put("AMAZON_LIVE_URL", s.httpsUrl() + "/live");
        m.put("PREFERRED_MARKETPLACE_ID", MARKETPLACE_ID);
        m.put("LINKTREE_SERVICE_URL", s.httpUrl() + "/linktree");
        m.put("RETAIL_WEBSITE_HOSTNAME", s.httpsUrl());
        m.put("NEXUS_SERVICE_URL", s.httpUrl() + "/nexus");
        m.put("METRICS_SERVICE_URL", s.httpUrl() + "/metrics");
        m.put("WEBLAB_SERVICE_URL", s.httpUrl() + "/weblab");
        m.put("REMOTE_CONFIG_URL", s.httpUrl() + "/config");
        return m;
    }

    /** Locale preference store "Amazon.ShopTV.Preferences.US": key -> value for the running server. */
    public static Map<String, String> localeSettings() {
        return Collections.singletonMap("MSHOP_SERVICE_URL", sRunning.httpUrl() + "/mshop");
    }

    // ---- what tests read and set

    /** "METHOD /path" of every request, in order. */
    public List<String> requests() {
        return mRequests;
    }

    /** Every Nexus record received, decoded with its schema. */
    public List<JsonObject> nexusRecords() {
        return mNexusRecords;
    }

    /** Number of metrics posts received from the client ("dcm" or "minerva"). */
    public int metricsPosts(String client) {
        return (int) mMetricsPosts.stream().filter(p -> client.equals(s(p, "client"))).count();
    }

    /** Every metrics post received, as JSON text. */
    public String metricsPostsText() {
        return mMetricsPosts.toString();
    }

    /** Treatment given to a weblab (by the weblab service and by MShop featureState). */
    public void setTreatment(String weblab, String treatment) {
        mTreatments.put(weblab, treatment);
    }

    /** Sets a catalog deal's state (AVAILABLE, WAITLIST, SOLDOUT, EXPIRED, ...) and percent claimed. */
    public void setDeal(String asin, String state, int percentClaimed) {
        synchronized (mStore) {
            JsonObject deal = mStore.deal(mStore.product(asin));
            deal.addProperty("state", state);
            deal.addProperty("claimed", percentClaimed);
        }
    }

    /** The card's issuer asks for its number again (the address challenge) before it is used. */
    public void setAddressChallenge(String cardId) {
        synchronized (mStore) {
            mStore.find(mStore.mCards, cardId).addProperty("challenge", true);
        }
    }

    /** While set, the TV shopping service answers 503 with the critical-service-unavailable header. */
    public void setUnavailable(boolean unavailable) {
        mUnavailable = unavailable;
    }

    /** While set, Nexus uploads fail with 503. */
    public void setNexusDown(boolean down) {
        mNexusDown = down;
    }

    /** Sets the server's clock (the echo "getTime") this many ms ahead of the machine's. */
    public void setClockSkew(long ms) {
        mMShop.mClockSkew = ms;
    }

    /** The server's clock, in ms. */
    public long clock() {
        return System.currentTimeMillis() + mMShop.mClockSkew;
    }

    /** The host of a live broadcast highlights an item (id = asin) and reveals its deal revealInMs from now. */
    public void liveEvent(String broadcastId, String asin, int revealInMs) {
        mStore.mLive.event(broadcastId, asin, System.currentTimeMillis() + revealInMs);
    }

    /** Whether the customer follows the entity ("{entityId}_{type}"). */
    public boolean following(String entity) {
        return mStore.mLive.mFollowing.contains(entity);
    }

    public int cartCount() {
        return mStore.cartCount();
    }

    /** Moves an order on (Shipped, Delivered, ...), as the warehouse would. */
    public void setOrderStatus(String orderId, String status) {
        synchronized (mStore) {
            mStore.order(orderId).status = status;
        }
    }

    public List<String> orderIds() {
        synchronized (mStore) {
            List<String> ids = new ArrayList<>();
            mStore.mOrders.forEach(order -> ids.add(order.id));
            return ids;
        }
    }

    // ---- requests

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String override = ex.getRequestHeaders().getFirst("X-HTTP-Method-Override");
        if (override != null && method.equals("POST")) {
            method = override.toUpperCase();
        }
        String path = ex.getRequestURI().getRawPath();
        mRequests.add(method + " " + path);
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        byte[] raw = ex.getRequestBody().readAllBytes();
        if ("gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding"))) {
            raw = new GZIPInputStream(new java.io.ByteArrayInputStream(raw)).readAllBytes();
        }
        String text = new String(raw, StandardCharsets.UTF_8);
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        String sid = mSessionId;
        if (cookie != null && cookie.matches(".*session-id\\s*=\\s*[^;]+.*")) {
            sid = cookie.replaceAll(".*session-id\\s*=\\s*([^;]+).*", "$1").trim();
        }
        ex.getResponseHeaders().add("Set-Cookie", "session-id=" + sid + "; Path=/");
        ex.getResponseHeaders().add("x-amzn-RequestId", mStore.id("REQ"));
        int status = 200;
        JsonObject answer;
        try {
            if (path.startsWith("/img/")) {
                reply(ex, 200, "image/png", png(path.substring(5).replace(".png", "")));
                return;
            } else if (path.startsWith("/live/tiles/")) {
                String page = "<html><body><h1>" + path.substring(12).replace(".html", "") + "</h1></body></html>";
                reply(ex, 200, "text/html; charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
                return;
            } else if (path.startsWith("/ssnap/")) {
                // SSNAP feature manifests ({app}/{feature}/android/{version}/manifest.json), the bundles they name
                // ({feature}.js) and the certificate chain of the key that signs both (server.p12's).
                if (path.endsWith("/certchain.pem")) {
                    reply(ex, 200, "application/x-pem-file", mCertPem);
                    return;
                }
                String[] parts = path.split("/");
                boolean bundle = path.endsWith(".js");
                String feature = bundle ? parts[2].replace(".js", "") : null;
                byte[] file = (bundle ? "AppRegistry.registerComponent(\"" + feature + "\", () => null);\n"
                        : o("name", parts.length > 3 ? parts[3] : null, "platform", "android",
                        "location", httpUrl() + "/ssnap/" + (parts.length > 3 ? parts[3] : "") + ".js").toString())
                        .getBytes(StandardCharsets.UTF_8);
                // each file's entity tag; a request whose If-None-Match holds it is answered 304 Not Modified
                String etag = "\"" + Integer.toHexString(Arrays.hashCode(file)) + "\"";
                ex.getResponseHeaders().add("ETag", etag);
                if (etag.equals(ex.getRequestHeaders().getFirst("If-None-Match"))) {
                    reply(ex, 304, bundle ? "application/javascript" : "application/json", new byte[0]);
                    return;
                }
                ex.getResponseHeaders().add("x-amz-meta-ssnap-signature", sign(file));
                ex.getResponseHeaders().add("x-amz-meta-ssnap-certchain-url", httpUrl() + "/ssnap/certchain.pem");
                reply(ex, 200, bundle ? "application/javascript" : "application/json", file);
                return;
            } else if (path.startsWith("/mshop/")) {
                JsonObject envelope = Json.parse(text);
                envelope.addProperty("sid", sid);
                try {
                    answer = mMShop.handle(path.substring(7), envelope);
                } catch (Tvss.Fail e) {
                    answer = MShop.err(s(e.mBody, "code"), e.getMessage());
                } catch (RuntimeException e) {
                    answer = MShop.err("Internal_Error", String.valueOf(e));
                }
            } else if (path.startsWith("/tvss/") && mUnavailable) {
                ex.getResponseHeaders().add("critical-service-unavailable", "true");
                throw new Tvss.Fail(503, "ServiceUnavailable", "A critical service is down");
            } else if (path.startsWith("/tvss/marketplaces/")) {
                List<String> segments = new ArrayList<>();
                for (String seg : path.substring(19).split("/")) {
                    segments.add(URLDecoder.decode(seg, "UTF-8"));
                }
                if (!segments.get(0).equals(MARKETPLACE_ID)) {
                    throw new Tvss.Fail(400, "UnsupportedMarketplace", "Unsupported marketplace " + segments.get(0));
                }
                answer = mTvss.handle(method, segments.subList(1, segments.size()), q, Json.parse(text));
            } else if (path.matches("/api/marketplaces/[^/]+/cart/count")) {
                answer = o("items", mStore.cartCount());
            } else if (path.endsWith("/csrf/generator")) {
                String html = "<input type=\"hidden\" name=\"anti-csrftoken-a2z\" value=\"csrf-" + sid + "\"/>";
                reply(ex, 200, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            } else if (path.startsWith("/live/firetvservice/recommendations")) {
                JsonArray list = new JsonArray();
                for (JsonElement e : mStore.mBroadcasts) {
                    JsonObject b = e.getAsJsonObject();
                    if (!"LIVE".equals(s(b, "state"))) {
                        continue;
                    }
                    list.add(o("recommendationType", "BROADCAST", "recommendationId", s(b, "broadcastId"), "rank",
                            list.size() + 1, "title", s(b, "broadcastTitle"), "description", s(b, "channelTitle"),
                            "thumbnailImageUrl", mStore.image(s(b, "broadcastId")), "heroImageUrl",
                            mStore.image(s(b, "broadcastId")), "createdTime", System.currentTimeMillis(),
                            "hlsUrl", httpUrl() + "/video/" + s(b, "broadcastId") + ".m3u8",
                            "videoOrientation", "LANDSCAPE"));
                }
                answer = path.endsWith("V2") ? o("homeTabRecommendations", list, "liveTabRecommendations", list)
                        : o("recommendations", list);
            } else if (path.equals("/live/firetvservice/sendFollowMessage")) {
                if (!("csrf-" + sid).equals(ex.getRequestHeaders().getFirst("anti-csrftoken-a2z"))) {
                    throw new Tvss.Fail(403, "InvalidCsrfToken", "Missing or wrong anti-csrftoken-a2z");
                }
                answer = o();
            } else if (path.startsWith("/video/")) {
                JsonObject broadcast = null;
                for (JsonElement e : mStore.mBroadcasts) {
                    broadcast = path.equals("/video/" + s(e.getAsJsonObject(), "broadcastId") + ".m3u8")
                            ? e.getAsJsonObject() : broadcast;
                }
                reply(ex, 200, "application/vnd.apple.mpegurl", mStore.mLive.playlist(broadcast).getBytes(StandardCharsets.UTF_8));
                return;
            } else if (path.startsWith("/followv2/follow")) {
                answer = mStore.mLive.follow(method, path.replaceFirst("/followv2/follow/?", ""), q, Json.parse(text));
            } else if (path.equals("/gp/shoptv/checkout") || path.equals("/gp/buy/place-order")) {
                reply(ex, 200, "text/html; charset=UTF-8", webCheckout(path, q, query(text)).getBytes(StandardCharsets.UTF_8));
                return;
            } else if (path.startsWith("/linktree/")) {
                answer = linkTree(path.substring(10));
            } else if (path.equals("/search") || path.equals("/s")) {
                answer = search(q);
            } else if (path.equals("/airstream")) {
                answer = airstream(q);
            } else if (path.startsWith("/favorites/")) {
                answer = favorites(path.endsWith("/add"), Json.parse(text));
            } else if (path.equals("/nexus") && mNexusDown) {
                throw new Tvss.Fail(503, "ServiceUnavailable", "Nexus is down");
            } else if (path.equals("/nexus")) {
                for (JsonElement e : arr(Json.parse(text), "events")) {
                    mNexusRecords.add(decodeNexus(e.getAsJsonObject().getAsJsonObject("data")));
                }
                answer = o();
            } else if (path.equals("/metrics")) {
                mMetricsPosts.add(Json.parse(text));
                answer = o();
            } else if (path.equals("/weblab/treatments")) {
                JsonObject treatments = new JsonObject();
                for (Map.Entry<String, JsonElement> e : Json.obj(Json.parse(text), "weblabs").entrySet()) {
                    String dflt = e.getValue().isJsonNull() ? "C" : e.getValue().getAsString();
                    treatments.add(e.getKey(), o("treatment", mTreatments.getOrDefault(e.getKey(), dflt), "locked", false));
                }
                answer = o("treatments", treatments);
            } else if (path.equals("/weblab/trigger")) {
                answer = o();
            } else if (path.startsWith("/config/")) {
                answer = o("config_ver", 1);
            } else {
                throw new Tvss.Fail(404, "NotFound", "No resource " + path);
            }
        } catch (Tvss.Fail fail) {
            status = fail.mStatus;
            answer = fail.mBody;
        } catch (RuntimeException e) {
            status = 500;
            answer = o("status", 500, "code", "InternalError", "message", String.valueOf(e));
        }
        String accept = ex.getRequestHeaders().getFirst("Accept");
        String type = accept != null && accept.startsWith("application/vnd.") ? accept : "application/json";
        reply(ex, status, type + "; charset=UTF-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Decodes a Nexus record (Avro JSON) with the schema its schemaId names (the generated record class). */
    private static JsonObject decodeNexus(JsonObject data) {
        String id = s(data, "schemaId");
        try {
            org.apache.avro.Schema schema = (org.apache.avro.Schema) Class.forName(id.replaceAll("\\.\\d+$", ""))
                    .getField("SCHEMA$").get(null);
            Object record = new org.apache.avro.generic.GenericDatumReader<Object>(schema)
                    .read(null, org.apache.avro.io.DecoderFactory.get().jsonDecoder(schema, data.toString()));
            return Json.parse(record.toString());
        } catch (Exception e) {
            throw new Tvss.Fail(400, "BadRecord", "Record " + id + " does not decode: " + e);
        }
    }

    /** The base64 SHA-256 RSA signature of a file by the server's key. */
    private String sign(byte[] file) {
        try {
            java.security.Signature signature = java.security.Signature.getInstance("SHA256withRSA");
            signature.initSign(mSigningKey);
            signature.update(file);
            return java.util.Base64.getEncoder().encodeToString(signature.sign());
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (!pair.isEmpty()) {
                    q.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return q;
    }

    // ---- the web checkout site: pages that call the app's Cordova plugins through its bridge _cordovaNative

    private static final String CORDOVA_JS = "<script>var cordova = {n: 0, callbacks: {}, callbackFromNative:"
            + " function (id, ok, status, args, keep) { var cb = cordova.callbacks[id]; if (!keep) delete cordova.callbacks[id];"
            + " if (cb) cb(ok, args[0]); }};\n"
            + "function exec(service, action, args, cb) { var id = service + cordova.n++; cordova.callbacks[id] = cb;"
            + " _cordovaNative.exec(service, action, id, JSON.stringify(args)); }\n";

    /** GET /gp/shoptv/checkout?asin=: the item to buy; POST /gp/buy/place-order (form asin): the order's thank-you page. */
    private String webCheckout(String path, Map<String, String> q, Map<String, String> form) {
        JsonObject p = mStore.product(form.getOrDefault("asin", q.get("asin")));
        String script, body;
        if (p == null) {
            script = "function loaded() { exec(\"MASHDisplayError\", \"displayError\", {}); }\n";
            body = "<p>This item is not available.</p>";
        } else if (path.equals("/gp/buy/place-order")) {
            Store.Line line = new Store.Line();
            line.asin = s(p, "asin");
            line.quantity = 1;
            Store.Order order;
            synchronized (mStore) {
                order = mStore.placeOrder(Collections.singletonList(line), s(mStore.find(mStore.mAddresses, null), "id"),
                        s(mStore.find(mStore.mCards, null), "id"), null, false);
            }
            script = "function loaded() { exec(\"MASHFinalPageNotification\", \"notify\", {\"message\": \"ThankYouPage\"}); }\n"
                    + "function reviewOrder() { exec(\"MASHReviewOrder\", \"reviewOrder\", {}); }\n";
            body = "<h1>Thank you, your order has been placed.</h1><p>Order #" + order.id + "</p>"
                    + "<button onclick=\"reviewOrder()\">Review your order</button>";
        } else {
            script = "function loaded() { exec(\"MASHLoading\", \"finishLoading\", {}); }\n"
                    + "function addToCart() { exec(\"MASHNativeAddToCart\", \"addToCart\", {}); }\n";
            body = "<h1>" + s(p, "title").replace("&", "&amp;").replace("<", "&lt;") + "</h1><p>" + s(p, "price") + "</p>"
                    + "<form method=\"post\" action=\"/gp/buy/place-order\"><input type=\"hidden\" name=\"asin\" value=\""
                    + s(p, "asin") + "\"/><button>Place your order</button></form>"
                    + "<button onclick=\"addToCart()\">Add to Cart</button>";
        }
        return "<!DOCTYPE html><html><head><title>Checkout</title>" + CORDOVA_JS + script + "</script></head>"
                + "<body onload=\"loaded()\">" + body + "</body></html>";
    }

    // ---- link tree, retail search, airstream

    private JsonObject linkTree(String branch) {
        String site = httpUrl() + "/s";
        JsonArray children = new JsonArray();
        if (branch.startsWith("exploreFire")) {
            for (JsonObject p : mStore.search(null, null, "review-rank").subList(0, 5)) {
                children.add(o("data", o("text", s(p, "title"), "url", site + "?app-action=detail&asin=" + s(p, "asin"),
                        "android-tablet-icon", mStore.image(s(p, "asin")))));
            }
            return o("data", o("text", "Explore Fire TV"), "children", children);
        }
        for (JsonElement d : mStore.mDepartments) {
            JsonObject dept = d.getAsJsonObject();
            JsonArray leaves = new JsonArray();
            for (JsonElement c : arr(dept, "children")) {
                String id = s(c.getAsJsonObject(), "id");
                leaves.add(o("data", o("text", s(c.getAsJsonObject(), "name"), "url", site + "?app-action=browse&node=" + id,
                        "android-tablet-icon", mStore.image("dept-" + id))));
            }
            if (leaves.size() > 0) {
                leaves.add(o("data", o("text", "All " + s(dept, "name"),
                        "url", site + "?app-action=browse&node=" + s(dept, "id"))));
            }
            children.add(o("data", o("text", s(dept, "name"), "url", site + "?app-action=browse&node=" + s(dept, "id"),
                    "android-tablet-icon", mStore.image("dept-" + s(dept, "id"))), "children", leaves));
        }
        return o("data", o("text", "Shop All Departments"), "children", children);
    }

    private JsonObject retailProduct(JsonObject p, boolean airstream) {
        String image = mStore.image(s(p, "asin"));
        JsonObject buy = o("price", s(p, "price"), "listPrice", s(p, "listPrice"));
        return o("asin", s(p, "asin"), "title", s(p, "title"), "byLine", "by " + s(p, "brand"), "brandName", s(p, "brand"),
                "offerId", Store.offerId(p), "image", o("url", image),
                "prices", o("buy", buy, "newOffers", buy, "usedAndNewOffers", buy),
                "ratings", o("rating", p.get("rating"), "count", Store.reviews(p).size()),
                "availability", o("generalAvailability", "In Stock.", "secondaryAvailability", ""),
                "shipping", Json.b(p, "prime") ? o("prime", o("badgeAssetId", "prime", "hasBadge", true)) : o(),
                "airstream", airstream ? o("croppedImageUrl", image, "sourceImageUrl", image, "brand", s(p, "brand"),
                        "price", s(p, "price"), "saved", mStore.mFavorites.contains(s(p, "asin")), "shouldCrop", false,
                        "sourceImageWidth", 200, "sourceImageHeight", 200,
                        "primaryHue", o("red", 40, "green", 60, "blue", 90)) : null);
    }

    private JsonObject search(Map<String, String> q) {
        List<JsonObject> found = mStore.search(q.get("k"), q.get("n"), q.get("s"));
        int size = Tvss.num(q, "page-size", 20), page = Math.max(1, Tvss.num(q, "page", 1));
        int from = Math.min(found.size(), (page - 1) * size), to = Math.min(found.size(), from + size);
        JsonArray items = new JsonArray();
        found.subList(from, to).forEach(p -> items.add(retailProduct(p, false)));
        JsonArray pages = new JsonArray();
        if (to < found.size()) {
            StringBuilder next = new StringBuilder(httpUrl() + "/search?page=" + (page + 1));
            for (String key : new String[] {"k", "n", "s"}) {
                if (q.get(key) != null) {
                    next.append('&').append(key).append('=')
                            .append(java.net.URLEncoder.encode(q.get(key), StandardCharsets.UTF_8));
                }
            }
            pages.add(o("type", "next", "link", o("url", next.toString())));
        }
        return o("resultsMetadata", o("totalResults", found.size()), "pagination", o("pages", pages),
                "results", o("sections", a(o("items", items))));
    }

    private JsonObject airstream(Map<String, String> q) {
        String filter = q.get("filter");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject node : mStore.mNodes.values()) {
            if (node.has("airstream") && (filter == null || filter.equals(s(node, "airstream")))) {
                mStore.search(null, s(node, "id"), null).stream().filter(p -> !found.contains(p)).forEach(found::add);
            }
        }
        int start = q.get("cursor") != null && q.get("cursor").matches("[0-9]+") ? Integer.parseInt(q.get("cursor"))
                : Integer.parseInt(q.getOrDefault("start", "0"));
        int count = Integer.parseInt(q.getOrDefault("count", "10"));
        int from = Math.min(found.size(), start), to = Math.min(found.size(), from + count);
        JsonArray items = new JsonArray();
        found.subList(from, to).forEach(p -> items.add(retailProduct(p, true)));
        String token = mStore.id("FAVTOKEN");
        mFavoritesTokens.add(token);
        return o("resultsMetadata", o("totalResults", found.size()), "results", o("sections", a(o("items", items))),
                "airstream", o("cursor", to < found.size() ? String.valueOf(to) : null, "favoritesRequestToken", token));
    }

    private JsonObject favorites(boolean add, JsonObject body) {
        if (!mFavoritesTokens.contains(s(body, "requestToken"))) {
            return o("succeeded", false, "errors", a(o("message", "Invalid request token")));
        }
        JsonArray errors = new JsonArray();
        synchronized (mStore) {
            for (JsonElement asin : arr(body, "items")) {
                if (mStore.product(asin.getAsString()) == null) {
                    errors.add(o("message", "No product " + asin.getAsString()));
                } else if (add) {
                    mStore.mFavorites.add(asin.getAsString());
                } else {
                    mStore.mFavorites.remove(asin.getAsString());
                }
            }
        }
        return o("succeeded", errors.size() == 0, "errors", errors);
    }

    // ---- placeholder images: a solid 64x64 PNG in the product's colour (or one derived from the name)

    private byte[] png(String name) throws IOException {
        JsonObject p = mStore.product(name.replaceAll("-\\d+$", ""));
        int rgb = p != null ? Integer.parseInt(s(p, "color"), 16) : (name.hashCode() & 0x7f7f7f) | 0x404040;
        rgb = name.matches(".*-\\d+$") ? (rgb >> 1) & 0x7f7f7f : rgb;
        byte[] rows = new byte[64 * (1 + 3 * 64)];
        for (int at = 0; at < rows.length; at++) {
            int x = at % (1 + 3 * 64);
            rows[at] = x == 0 ? 0 : (byte) (rgb >> (8 * (2 - (x - 1) % 3)));
        }
        Deflater deflater = new Deflater();
        deflater.setInput(rows);
        deflater.finish();
        byte[] idat = new byte[rows.length + 64];
        idat = Arrays.copyOf(idat, deflater.deflate(idat));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[] {0, 0, 0, 64, 0, 0, 0, 64, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", idat);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(type.getBytes(StandardCharsets.US_ASCII));
        out.write(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
