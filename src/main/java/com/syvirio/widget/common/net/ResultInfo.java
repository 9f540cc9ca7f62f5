/*
 * Typed response envelope; Gson fills code, msg and result by reflection, and the class offers
 * only getters.
 */
package com.syvirio.widget.common.net;

import java.io.Serializable;

/**
 * 描述  : 带类型的返回结果 {code, msg, result}，result 直接解析为 T
 */
public class ResultInfo<T> implements Serializable {

    private int code;
    private String msg;
    private T result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }
}
