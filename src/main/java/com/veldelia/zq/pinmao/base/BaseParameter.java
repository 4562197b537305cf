package com.veldelia.zq.pinmao.base;

import java.util.HashMap;

/**
 * The fields of one request. A null value is stored as "", so the request is still sent.
 */
public class BaseParameter extends HashMap<String, String> {

    /**
     * Returns a new empty map on each call, so nothing is shared between requests.
     */
    public static BaseParameter getHashMap() {
        return new BaseParameter();
    }

    @Override
    public String put(String key, String value) {
        // Example: put("page", null) stores "" and returns the previous value for page, or null if
        // there was none.
        return super.put(key, value == null ? "" : value);
    }
}
