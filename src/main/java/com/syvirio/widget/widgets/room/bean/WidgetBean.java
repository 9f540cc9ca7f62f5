/*
 * Holds one row of the WidgetBean table as a mutable Room entity. Each field maps to the column of
 * the same name; the DAO reads these getters when it binds inserts and updates, and calls the
 * setters to fill a fresh instance from a query cursor.
 */
package com.syvirio.widget.widgets.room.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class WidgetBean {
    /**
     * Leave id at 0 for a new row: the insert statement turns 0 into NULL so SQLite picks the key,
     * and insert() writes no new id back into this object.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;

    private String widgetName;
    private String widgetDescribe;
    private int installStatus;
    private String bitmapPath;
    private int type;
    private String widgetId;
    /**
     * Both times are stored as plain text, and nothing here checks their format.
     */
    private String createTime,updateTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getWidgetId() {
        return widgetId;
    }

    public void setWidgetId(String widgetId) {
        this.widgetId = widgetId;
    }

    public void setInstallStatus(int installStatus) {
        this.installStatus = installStatus;
    }

    public int getInstallStatus() {
        return installStatus;
    }

    public void setBitmapPath(String bitmapPath) {
        this.bitmapPath = bitmapPath;
    }
    public String getBitmapPath() {
        return bitmapPath;
    }

    public void setType(int type) {
        this.type = type;
    }
    public int getType() {
        return type;
    }

    public void setWidgetName(String widgetName) {
        this.widgetName = widgetName;
    }

    public void setWidgetDescribe(String widgetDescribe) {
        this.widgetDescribe = widgetDescribe;
    }

    public String getWidgetDescribe() {
        return widgetDescribe;
    }

    public String getWidgetName() {
        return widgetName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        // createTime and updateTime are not included in this string.
        return "WidgetBean{" +
                "id=" + id +
                ", widgetName='" + widgetName + '\'' +
                ", widgetDescribe='" + widgetDescribe + '\'' +
                ", installStatus=" + installStatus +
                ", bitmapPath='" + bitmapPath + '\'' +
                ", type=" + type +
                ", widgetId='" + widgetId + '\'' +
                '}';
    }
}
