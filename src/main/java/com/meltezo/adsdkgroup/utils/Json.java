/*
 * Hands out one default Gson instance, built once when the class loads, for every caller.
 */
package com.meltezo.adsdkgroup.utils;

import com.google.gson.Gson;

public class Json {
    private static final Gson GSON = new Gson();

    public static Gson gson() {
        return GSON;
    }
}
