/*
 * Response envelope with a status code, message, payload and time string. The payload is held as a
 * loosely typed object, so each typed getter writes it back to JSON with JsonUtil and parses it
 * again into the requested type.
 */
package com.syvirio.widget.common.net;

import com.syvirio.widget.common.utils.ParameterizedTypeImpl;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class Result  implements Serializable {

    private int code;
    private String msg;
    private Object result;
    private String time;

    public int getCode() {
        return code;
    }

    /**
     * 解析列表
     */
    public <T> List<T> getListResult(Class<T> clazz) {
        // Builds the type List<clazz> at runtime, because a Class alone cannot carry the element
        // type to Gson.
        Type type = new ParameterizedTypeImpl(List.class,new Class[]{clazz});
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        return gson.fromJson(JsonUtil.toJson(result),type);
    }


    public String getMsg() {
        return msg;
    }

    public Object getResult() {
        return result;
    }

    public String getTime() {
        return time;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    public void setTime(String time) {
        this.time = time;
    }



    /**
     * The TypeToken form keeps generic arguments, such as a nested list's element type, that the
     * Class overload loses.
     */
    public <T> T  getResult(TypeToken<T> token)  {
        return JsonUtil.fromJsonByToken(JsonUtil.toJson(result),token) ;
    }


    public  <T> T  getResult(Class<T> clazz)  {

        return  JsonUtil.fromJsonByClass(JsonUtil.toJson(result),clazz) ;
    }


}
