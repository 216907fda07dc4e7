/*
 * Retrofit converter factory that claims only replies typed as String. It reads the whole body
 * into one string and always closes the body.
 */
package com.melnotro.shop.http;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Hands a reply declared as String over as the raw body text. Every other type is left to the
 * converters added after this one.
 */
public class StringConverter extends Converter.Factory {

    public static StringConverter create() {
        return new StringConverter();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Exact match on String.class only. Returning null tells Retrofit to ask the next factory,
        // so this one must be registered before any converter that would also accept String.
        if (type != String.class) {
            return null;
        }
        return new Converter<ResponseBody, String>() {
            @Override
            public String convert(ResponseBody value) throws IOException {
                try {
                    // Reads the entire body into memory. The finally block closes the body even
                    // when reading throws.
                    return value.string();
                } finally {
                    value.close();
                }
            }
        };
    }
}
