// Stands in for GsonFactory (com.hjq.gson.factory) (own code written from the callers, not recalled from the library).
package com.hjq.gson.factory;

import com.google.gson.Gson;

/**
 * Hands out one shared Gson.
 */
public final class GsonFactory {
    private static volatile Gson sGson;

    private GsonFactory() {
    }

    public static Gson getSingletonGson() {
        if (sGson == null) {
            synchronized (GsonFactory.class) {
                if (sGson == null) {
                    // A plain Gson. The library's Gson adds lenient type adapters that this stub
                    // lacks.
                    sGson = new Gson();
                }
            }
        }
        return sGson;
    }
}
