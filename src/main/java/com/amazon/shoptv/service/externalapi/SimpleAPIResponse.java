/*
 * A response that turns its raw JSON body into model objects on demand. Its own Gson reads dates
 * as epoch-millisecond numbers. It also picks the concrete CarouselItem subclass from each item's
 * carouselItemType field. get applies that Gson to the raw body and turns any failure into a
 * logged null.
 */
package com.amazon.shoptv.service.externalapi;

import android.util.Log;

import com.amazon.shoptv.tvshoppingservice.model.amazonlive.CarouselItem;
import com.amazon.shoptv.tvshoppingservice.model.amazonlive.CustomCarouselItem;
import com.amazon.shoptv.tvshoppingservice.model.amazonlive.ProductCarouselItem;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Date;

public class SimpleAPIResponse extends AbstractExternalAPIResponse {

    private static final String TAG = SimpleAPIResponse.class.getCanonicalName();

    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                    // The JSON value must be a count of milliseconds since the epoch, so 0 becomes
                    // the epoch instant; a non-numeric value fails the parse.
                    return new Date(json.getAsLong());
                }
            })
            .registerTypeAdapter(CarouselItem.class, new JsonDeserializer<CarouselItem>() {

                @Override
                public CarouselItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext ctx)
                        throws JsonParseException {
                    JsonObject jsonObject = json.getAsJsonObject();
                    // If the field is missing, get returns null and the call throws.
                    // SimpleAPIResponse.get catches that and returns null.
                    String itemType = jsonObject.get("carouselItemType").getAsString();
                    try {
                        Class<? extends CarouselItem> type;

                        switch (itemType) {
                            case "PRODUCT":
                                type = ProductCarouselItem.class;
                                break;
                            case "CUSTOM_TILE_TEMPLATED":
                                type = CustomCarouselItem.class;
                                break;
                            default:
                                // Any other type value, such as VIDEO, fails the whole parse
                                // rather than skipping the one item.
                                throw new ClassNotFoundException("CarouselItem cannot be deserialized: " + json);
                        }

                        // Deserializing as the concrete subclass does not re-enter this adapter,
                        // because the adapter is registered for exactly CarouselItem.
                        return ctx.deserialize(json, type);
                    }catch(ClassNotFoundException e) {
                        throw new JsonParseException(e);
                    }
                }
        })
        .create();

    public <T> T get(Class<T> theClass) {
        try {
            // A null raw body makes Gson return null without throwing.
            return gson.fromJson(getRawResponse(), theClass);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage() + " while trying to transform json to type "+theClass.getCanonicalName());
            return null;
        }
    }
}
