/*
 * Wraps one shared Gson instance for turning beans into JSON and back.
 */
package com.melnotro.shop.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * JSON to beans and back. Malformed JSON throws Gson's JsonSyntaxException.
 */
public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static String beanToString(Object object) {
        // A null object gives the text null.
        return GSON.toJson(object);
    }

    public static <T> T stringToBean(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    /**
     * A JSON array as a list of cls; null for null or empty text.
     */
    public static <T> ArrayList<T> stringToList(String json, Class<T> cls) {
        // The parameterized type makes Gson build elements of cls instead of generic maps.
        return GSON.fromJson(json, TypeToken.getParameterized(ArrayList.class, cls).getType());
    }
}
