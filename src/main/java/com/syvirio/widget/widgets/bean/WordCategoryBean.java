/*
 * Holds one word category: an icon URL, a display name and an id, all kept as Strings.
 */
package com.syvirio.widget.widgets.bean;

import java.io.Serializable;

public class WordCategoryBean implements Serializable {
    /**
     * words_category_icon : http://cdn.example/a.jpg
     * words_category_name : 高考
     * words_cate_id : 1
     */

    public String words_category_icon;
    public String words_category_name;
    /**
     * The id is a String even though the sample value is 1, so comparing ids needs equals rather
     * than ==.
     */
    public String words_cate_id;
}
