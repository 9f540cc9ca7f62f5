/*
 * Retrofit converter factory that parses each response body with one shared Gson into the exact
 * type the service method declares. responseBodyConverter resolves the adapter per type and
 * returns a converter that reads the body as characters and closes it even when parsing throws.
 */
package com.syvirio.widget.common.net.cover;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 描述  : 把返回的 Json 解析为接口声明的类型（Result 或 ResultInfo<T>）
 */
public class JsonConverterFactory extends Converter.Factory {

    // Result keeps its payload as Object: numbers stay as written ("9", not "9.0") when it is re-read.
    private final Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER).create();

    public static JsonConverterFactory create() {
        return new JsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Resolved when Retrofit builds the method's converter, not per response.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return body -> {
            try {
                return adapter.fromJson(body.charStream());
            } finally {
                body.close();
            }
        };
    }
}
