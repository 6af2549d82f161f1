/*
 * Process-wide boolean flags held in a concurrent map, so any thread may read or write them;
 * nothing is persisted.
 */
package com.meltezo.adsdkgroup.helper;

import java.util.concurrent.ConcurrentHashMap;

/** In-memory flags for this process. */
public class RAMModels {
    private static final RAMModels INSTANCE = new RAMModels();
    private final ConcurrentHashMap<String, Boolean> values = new ConcurrentHashMap<>();

    public static RAMModels getInstance() {
        return INSTANCE;
    }

    public boolean getBoolean(String key) {
        Boolean value = values.get(key);
        // A key that was never put reads as false instead of failing on unboxing.
        return value != null && value;
    }

    public void put(String key, boolean value) {
        values.put(key, value);
    }
}
