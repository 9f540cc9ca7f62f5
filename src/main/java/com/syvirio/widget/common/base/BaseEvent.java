package com.syvirio.widget.common.base;

/**
 * 描述  ：事件 基类
 */
public class BaseEvent {

}
