package com.syvirio.widget.widgets.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 定义文字类型
 */
public class DefineWordBean implements Serializable {
    /**
     * 接口获取到的数据
     */
    public List<WordOneFamousDataBean.Word> wordData;
    /**
     * 我们需要显示的 nowContent 是讲 wordData 当中的数据切割成固定数量的数据了
     */
    public String nowContent;
}
