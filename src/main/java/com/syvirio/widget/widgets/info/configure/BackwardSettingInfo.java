package com.syvirio.widget.widgets.info.configure;

import java.io.Serializable;

/**
 * 背屏详细配置信息
 */
public class BackwardSettingInfo implements Serializable {

}
