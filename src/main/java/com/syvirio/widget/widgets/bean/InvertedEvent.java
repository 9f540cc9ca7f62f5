/*
 * Describes one event entry: a date string, an Integer event code, a serial string, a name and a
 * PivotDTO that pairs the event's id with a widget id. Fields are set and read only through plain
 * accessors, with no parsing or checks. PivotDTO implements Serializable, so an InvertedEvent
 * inside DataDTO.inverteds can be serialized along with its pivot.
 */
package com.syvirio.widget.widgets.bean;

import java.io.Serializable;

public class InvertedEvent implements Serializable {
    /**
     * Kept as text; nothing here parses or validates the date.
     */
    private String invertedDate;
    /**
     * A boxed Integer, so an unset code reads as null and unboxing it throws NullPointerException.
     */
    private Integer invertedEvent;
    private String invertedSn;
    private String name;
    private PivotDTO pivot;

    public String getInvertedDate() {
        return invertedDate;
    }

    public Integer getInvertedEvent() {
        return invertedEvent;
    }

    public String getInvertedSn() {
        return invertedSn;
    }

    public String getName() {
        return name;
    }

    public PivotDTO getPivot() {
        return pivot;
    }

    public void setInvertedDate(String invertedDate) {
        this.invertedDate = invertedDate;
    }

    public void setInvertedEvent(Integer invertedEvent) {
        this.invertedEvent = invertedEvent;
    }

    public void setInvertedSn(String invertedSn) {
        this.invertedSn = invertedSn;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPivot(PivotDTO pivot) {
        this.pivot = pivot;
    }

    /**
     * Two Integer ids held side by side; nothing checks that widgetId matches the entry holding
     * this event.
     */
    public static class PivotDTO implements Serializable {
        private Integer invertedid;
        private Integer widgetId;

        public Integer getInvertedid() {
            return invertedid;
        }

        public Integer getWidgetId() {
            return widgetId;
        }

        public void setInvertedid(Integer invertedid) {
            this.invertedid = invertedid;
        }

        public void setWidgetId(Integer widgetId) {
            this.widgetId = widgetId;
        }
    }
}
