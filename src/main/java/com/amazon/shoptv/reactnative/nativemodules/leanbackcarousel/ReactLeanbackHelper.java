/*
 * Converts the React row array into RowData objects. It turns the ReadableArray into a Gson
 * JsonArray, prints it to JSON text, and parses that text with a Gson holding two deserializers:
 * rows read their title and type and hand the "items" array back to Gson, and Gson sends each item
 * to the factory.
 */
package com.amazon.shoptv.reactnative.nativemodules.leanbackcarousel;

import com.amazon.shoptv.reactnative.Utils;
import com.amazon.shoptv.reactnative.nativemodules.leanbackcarousel.model.RowData;
import com.amazon.shoptv.ui.carousel.Cards.AbstractCarouselItem;
import com.facebook.react.bridge.ReadableArray;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * ReactLeanbackHelper is a helper class to generate {@link List<RowData>} from {@link ReadableArray}.
 */
class ReactLeanbackHelper {

    private static final String TYPE = "type";
    private static final String TITLE = "title";
    private static final String ITEMS = "items";

    private static final String FULLSCREEN = "FULLSCREEN";

    static List<RowData> generateRows(ReadableArray rowsReadableArray, AbstractCarouselItemFactory itemFactory) {
        // Title and type are read as strings or null. A row is full-screen only when type equals
        // "FULLSCREEN" exactly, because StringUtils.equals is null-safe and case-sensitive: null
        // or "fullscreen" gives false.
        JsonDeserializer<RowData> rowDeserializer = (json, typeOfT, context) -> {
            JsonObject rowData = json.getAsJsonObject();
            final String title = Utils.getAsStringOrNull(rowData, TITLE);
            final String type = Utils.getAsStringOrNull(rowData, TYPE);
            // Deserializing through the context sends every element of "items" to the
            // AbstractCarouselItem deserializer registered below.
            final List<AbstractCarouselItem> items = context.deserialize(
                    rowData.getAsJsonArray(ITEMS),
                    new TypeToken<List<AbstractCarouselItem>>(){}.getType());
            return new RowData(title, StringUtils.equals(type, FULLSCREEN), items);
        };

        JsonDeserializer<AbstractCarouselItem> itemDeserializer = (itemJson, itemType, itemContext) -> {
            JsonObject itemObject = itemJson.getAsJsonObject();
            // The whole item object goes to the factory, which decides which concrete item to
            // build.
            return itemFactory.getItem(itemObject);
        };

        Gson gson = new GsonBuilder()
                .registerTypeAdapter(RowData.class, rowDeserializer)
                .registerTypeAdapter(AbstractCarouselItem.class, itemDeserializer)
                .create();
        JsonArray rowJson = Utils.convertArrayToJson(rowsReadableArray);
        // String.valueOf gives the JsonArray's JSON text, which is parsed again into the typed
        // list. A new Gson is built on every call.
        return  gson.fromJson(String.valueOf(rowJson), new TypeToken<List<RowData>>(){}.getType());
    }
}
