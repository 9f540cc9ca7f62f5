/*
 * Only groups the nested LabelInfo, a mutable label. Its name has a getter and a setter, its id
 * can only be set, and its selected flag can only be read.
 */
package com.syvirio.widget.bx.bean;

/**
 * Labels of the flow layout (search history).
 */
public class TextLabelEntity {

    public static class LabelInfo {
        private String id;
        private String name;
        /** 1 when the label is selected. */
        private int selected;

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSelected() {
            return selected;
        }
    }
}
