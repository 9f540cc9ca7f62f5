/*
 * Couples one chosen sign with the luck forecast loaded for it, each kept in a public field.
 */
package com.syvirio.widget.widgets.bean;

import java.io.Serializable;

public class DefineTwelveSignBean implements Serializable {
    //根据用户每次的选择，对应选择的界面的星座数据类型
    public ConstellationBean constellationBean;

    public SignLuckResult signLuckResult;
}
