/*
 * Room data access for the stored widget rows: insert and update take whole beans, the finders
 * look up one row by id, bitmap path or widget id, and findByType and getAll return lists.
 */
package com.syvirio.widget.widgets.room.bean;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * DAO of the WidgetBean table ("my widgets"). WidgetBeanDaoImpl implements it and DataBase hands
 * that implementation out.
 */
@Dao
public interface WidgetDao {
    @Insert
    void insert(WidgetBean widgetBean);

    @Update
    void update(WidgetBean widgetBean);

    /**
     * Returns the number of rows removed, so 0 when no row has that id.
     */
    @Query("delete from WidgetBean where id = ?")
    int deleteById(long id);

    @Query("select * from WidgetBean where id = (?)")
    WidgetBean findById(long id);

    @Query("select * from WidgetBean where bitmapPath = (?)")
    WidgetBean findByBitmapPath(String bitmapPath);

    @Query("select * from WidgetBean where widgetId = (?)")
    WidgetBean findByWidgetId(String widgetId);

    /** type is the widget size: 1 small, 2 middle. */
    @Query("select * from WidgetBean where type = (?)")
    List<WidgetBean> findByType(int type);

    @Query("select * from WidgetBean")
    List<WidgetBean> getAll();
}
