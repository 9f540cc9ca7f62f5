/*
 * Records which of two code types the user chose, as one of the TYPE_ constants, together with the
 * entry to show.
 */
package com.syvirio.widget.widgets.bean;

public class DefineHealthyBean {
    /**
     * The values 1 and 2 are compared against userSelectType; an unset userSelectType is 0 and
     * matches neither.
     */
    public final static int TYPE_WEI_XIN = 1;
    public final static int TYPE_ZHI_FU_BAO = 2;

    //微信、支付宝代码二维码
    //用户的选择
    public int userSelectType;
    //用户下载最新的数据
    public HealthyData.HealthyBean healthyData;
}
