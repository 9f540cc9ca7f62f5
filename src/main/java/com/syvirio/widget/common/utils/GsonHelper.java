/*
 * Stores objects as JSON strings in named private SharedPreferences files and reads them back.
 * Writing uses a Gson with a Uri serializer, while getDeserializingGson builds a fresh Gson with
 * the matching Uri deserializer for parsing what getPrefString returns.
 */
package com.syvirio.widget.common.utils;

import android.content.Context;
import android.net.Uri;

import com.syvirio.widget.common.utils.json.UriDeserializer;
import com.syvirio.widget.common.utils.json.UriSerializer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonHelper {
    public static Gson gson = new GsonBuilder().registerTypeAdapter(Uri.class, new UriSerializer()).create();

    /**
     * 读取指定 SharedPreferences 文件中 key 对应的 JSON 字符串，不存在时返回 "[]"。
     */
    public synchronized static String getPrefString(Context ctx,String name,String key) {
        return ctx.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, "[]");
    }

    public static Gson getDeserializingGson() {
        return new GsonBuilder().registerTypeAdapter(Uri.class, new UriDeserializer()).create();
    }

    public synchronized static void saveObject(Context ctx, String name, String key, Object object) {
        // commit writes synchronously, so the value is on disk when the method returns.
        ctx.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putString(key, gson.toJson(object)).commit();
    }
}
