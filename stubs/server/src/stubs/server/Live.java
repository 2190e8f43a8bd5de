// Part of the stand-in for the app's servers (see StubServer): live video. Each broadcast's stream is a small HLS
// playlist (GET /video/{name}.m3u8: a live broadcast's is a sliding window of 1 s segments, anything else a 3 s
// recording); the events the host triggers during a show (an item is highlighted and its deal revealed) travel as
// ID3 PRIV tags in EXT-X-DATERANGE lines of the live playlist (each segment from the event on carries the show's
// state, the first marked modified) and answer TVSS events/eventStates; the follow service
// (/followv2/follow) keeps who is followed.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static stubs.server.Json.arr;
import static stubs.server.Json.o;
import static stubs.server.Json.s;

final class Live {
    private static final long SEGMENT_MS = 1000;
    private static final String CSRF = "follow-csrf";
    private final long mStart = System.currentTimeMillis();
    private final Map<String, List<JsonObject>> mEvents = new ConcurrentHashMap<>();
    final Set<String> mFollowing = ConcurrentHashMap.newKeySet();

    /** The host highlights an item of a broadcast; its deal is revealed at revealAt (epoch ms). */
    void event(String broadcastId, String itemId, long revealAt) {
        mEvents.computeIfAbsent(broadcastId, k -> new CopyOnWriteArrayList<>())
                .add(o("item", itemId, "time", System.currentTimeMillis(), "reveal", revealAt));
    }

    private List<JsonObject> events(String broadcastId) {
        return mEvents.getOrDefault(broadcastId, new CopyOnWriteArrayList<>());
    }

    /** A carousel item of a broadcast: the deal reveal its events set. */
    JsonObject item(String broadcastId, String asin, JsonObject deal) {
        JsonObject item = o("carouselItemId", asin, "carouselItemType", "PRODUCT", "asin", asin);
        for (JsonObject e : events(broadcastId)) {
            if (asin.equals(s(e, "item")) && deal != null) {
                item = o("carouselItemId", asin, "carouselItemType", "PRODUCT", "asin", asin, "revealTime",
                        e.get("reveal"), "revealText", "Deal reveal", "revealSubtext", "Watch for the price",
                        "percentOff", deal.get("percentOff"));
            }
        }
        return item;
    }

    JsonObject eventStates(String broadcastId) {
        List<JsonObject> events = events(broadcastId);
        return o("broadcastEventStateMap", events.isEmpty() ? o()
                : o("highlightedSegmentItemId", s(events.get(events.size() - 1), "item")));
    }

    /** A recording's events, at their offset from the stream's start. */
    JsonObject broadcastEvents(String broadcastId) {
        JsonArray list = new JsonArray();
        for (JsonObject e : events(broadcastId)) {
            list.add(o("eventType", "highlightedSegmentItemId", "eventValue", s(e, "item"),
                    "offset", Math.max(0, e.get("time").getAsLong() - mStart)));
        }
        return o("broadcastEvents", list);
    }

    /** broadcast: the catalog's live broadcast of that name, else null (a recording). */
    String playlist(JsonObject broadcast) {
        StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:1\n");
        if (broadcast == null || !"LIVE".equals(s(broadcast, "state"))) {
            m3u8.append("#EXT-X-PLAYLIST-TYPE:VOD\n");
            for (int i = 0; i < 3; i++) {
                m3u8.append("#EXTINF:1.0,\nsegment-").append(i).append(".ts\n");
            }
            return m3u8.append("#EXT-X-ENDLIST\n").toString();
        }
        long now = (System.currentTimeMillis() - mStart) / SEGMENT_MS, first = Math.max(0, now - 1);
        m3u8.append("#EXT-X-MEDIA-SEQUENCE:").append(first).append('\n');
        for (long sequence = first; sequence <= now; sequence++) {
            JsonObject last = null;
            long lastSequence = 0;
            for (JsonObject e : events(s(broadcast, "broadcastId"))) {
                // an event goes with the first segment published after it
                long eventSequence = (e.get("time").getAsLong() - mStart) / SEGMENT_MS + 1;
                if (eventSequence <= sequence) {
                    last = e;
                    lastSequence = eventSequence;
                }
            }
            // every later segment carries the show's state too (a viewer who joins late gets it)
            if (last != null) {
                m3u8.append("#EXT-X-DATERANGE:ID=\"state-").append(sequence).append("\",START-DATE=\"")
                        .append(java.time.Instant.ofEpochMilli(mStart + sequence * SEGMENT_MS)).append("\",X-ID3=0x")
                        .append(hex(id3(broadcast, s(last, "item"), lastSequence == sequence))).append('\n');
            }
            m3u8.append("#EXTINF:1.0,\nsegment-").append(sequence).append(".ts\n");
        }
        return m3u8.toString();
    }

    /** An ID3v2.4 tag with one PRIV frame: the show's metadata (its carousel and the highlighted item). */
    private static byte[] id3(JsonObject broadcast, String itemId, boolean modified) {
        JsonArray carousel = new JsonArray();
        for (JsonElement asin : arr(broadcast, "asins")) {
            carousel.add(o("id", asin.getAsString(), "type", "PRODUCT", "asin", asin.getAsString()));
        }
        String metadata = o("highlightedSegmentItemId", itemId, "carousel", carousel).toString();
        byte[] data = o("modified", modified, "payload", o("immutable", metadata)).toString().getBytes(StandardCharsets.UTF_8);
        byte[] owner = "live-events".getBytes(StandardCharsets.ISO_8859_1);
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.writeBytes("PRIV".getBytes(StandardCharsets.ISO_8859_1));
        frame.writeBytes(syncSafe(owner.length + 1 + data.length));
        frame.writeBytes(new byte[] {0, 0});
        frame.writeBytes(owner);
        frame.write(0);
        frame.writeBytes(data);
        ByteArrayOutputStream tag = new ByteArrayOutputStream();
        tag.writeBytes(new byte[] {'I', 'D', '3', 4, 0, 0});
        tag.writeBytes(syncSafe(frame.size()));
        tag.writeBytes(frame.toByteArray());
        return tag.toByteArray();
    }

    private static byte[] syncSafe(int n) {
        return new byte[] {(byte) (n >> 21 & 0x7f), (byte) (n >> 14 & 0x7f), (byte) (n >> 7 & 0x7f), (byte) (n & 0x7f)};
    }

    private static String hex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }

    /** GET|DELETE /followv2/follow/{entityId}_{type}, POST /followv2/follow {entity_id, category}. */
    JsonObject follow(String method, String entity, Map<String, String> q, JsonObject body) {
        if (method.equals("GET")) {
            return o("csrf", CSRF, "isFollowing", mFollowing.contains(entity), "isFollowable", true, "signedIn", true);
        }
        String token = method.equals("POST") ? s(body, "authenticity_token") : q.get("authenticity_token");
        if (!CSRF.equals(token)) {
            throw new Tvss.Fail(403, "InvalidCsrfToken", "Missing or wrong authenticity_token");
        }
        if (method.equals("POST")) {
            entity = s(body, "entity_id") + "_" + s(body, "category");
            mFollowing.add(entity);
        } else {
            mFollowing.remove(entity);
        }
        return o("entity_id", entity.substring(0, entity.lastIndexOf('_')),
                "category", entity.substring(entity.lastIndexOf('_') + 1));
    }
}
