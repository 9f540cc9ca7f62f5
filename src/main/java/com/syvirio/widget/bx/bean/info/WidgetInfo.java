package com.syvirio.widget.bx.bean.info;

import java.io.Serializable;

/**
 * widget信息
 */
public class WidgetInfo implements Serializable {
}
