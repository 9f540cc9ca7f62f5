/*
 * Static JSON helpers over one shared Gson built with HTML escaping off, so characters like < and
 * & stay literal. The TypeToken form keeps generic arguments that a Class cannot carry.
 */
package com.syvirio.widget.common.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

/**
 * 描述  : Json 转换工具
 */
public class JsonUtil {

    private static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T fromJsonByClass(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static <T> T fromJsonByToken(String json, TypeToken<T> token) {
        return gson.fromJson(json, token.getType());
    }
}
