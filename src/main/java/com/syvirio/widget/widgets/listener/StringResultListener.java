package com.syvirio.widget.widgets.listener;

/**
 * 通用字符串结果回调
 */
public interface StringResultListener {

    /**
     * 回调结果
     * @param code 结果
     */
    void onResult(String code);
}
