/*
 * Wraps a list of Word entries, each with text contents, a serial string, an optional source and a
 * category id string.
 */
package com.syvirio.widget.widgets.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 分类标签通过标签获取贴图，独立显示
 */

public class WordOneFamousDataBean implements Serializable {
    public List<Word> data;

    /**
     * source can be null, as the sample shows; words_cate_id is a String like
     * WordCategoryBean.words_cate_id, so the two compare with equals.
     */
    public static class Word {
        /**
         * contents : 从前的日色变得慢，车，马，邮件都慢，一生只够爱一个人。
         * words_sn : 520e87cc805889ab6
         * source : null
         * words_cate_id : 5
         */

        public String contents;
        public String words_sn;
        public String source;
        public String words_cate_id;
    }
}
