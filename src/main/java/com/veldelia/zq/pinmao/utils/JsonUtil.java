/*
 * Parses JSON into the given class with a fresh default Gson.
 */
package com.veldelia.zq.pinmao.utils;

import com.google.gson.Gson;

public class JsonUtil {

    public static <T> T jsonToObj(String json, Class<T> clazz) {
        return new Gson().fromJson(json, clazz);
    }
}
