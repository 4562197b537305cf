/*
 * Serializes beans with a Gson that writes whole doubles as integers, and reads single top-level
 * fields from JSON text.
 */
package com.veldelia.zq.pinmao.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Reads fields of untyped replies. Gson parses their numbers as doubles; whole ones are written back without ".0",
 * so 200 reads as "200", as a string reply would.
 */
public class MyJsonUtil {

    private static final Gson gson = new GsonBuilder().registerTypeAdapter(Double.class, new JsonSerializer<Double>() {
        @Override
        public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
            // 200.0 % 1 is 0, so it is written as the long 200; 2.5 stays a double.
            return src % 1 == 0 ? new JsonPrimitive(src.longValue()) : new JsonPrimitive(src);
        }
    }).create();

    public static String BeanToJson(Object bean) {
        return gson.toJson(bean);
    }

    /**
     * The top-level value as text; "" when the key is missing or null.
     */
    public static String fromString(String json, String key) {
        JsonElement value = field(json, key);
        // Gson's getAsString turns a number into its text and throws for an object value.
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /**
     * Accepts "1", 1 and 1.0; throws when the value is missing or not a number.
     */
    public static int fromInt(String json, String key) {
        return field(json, key).getAsInt();
    }

    private static JsonElement field(String json, String key) {
        // Each call parses the whole text again; malformed JSON or a top-level array makes Gson
        // throw.
        return new JsonParser().parse(json).getAsJsonObject().get(key);
    }
}
