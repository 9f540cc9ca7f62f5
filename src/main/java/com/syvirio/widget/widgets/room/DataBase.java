/*
 * Opens the single widget_db database on first use and builds its open helper, table schema and
 * invalidation tracker by hand. getDatabase creates and initialises one shared instance,
 * getWidgetDao lazily creates one DAO bound to it, and the open helper's callback creates the
 * WidgetBean table when the file is new and hooks the tracker up on every open.
 */
package com.syvirio.widget.widgets.room;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.Database;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.syvirio.widget.common.App;
import com.syvirio.widget.widgets.room.bean.WidgetBean;
import com.syvirio.widget.widgets.room.bean.WidgetBeanDaoImpl;
import com.syvirio.widget.widgets.room.bean.WidgetDao;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The app's Room database: one table, WidgetBean ("my widgets"). The build runs no annotation
 * processor, so this class opens the database and creates the table itself and hands out
 * WidgetBeanDaoImpl as its DAO.
 */
@Database(entities = {WidgetBean.class}, version = 1, exportSchema = false)
public class DataBase extends RoomDatabase {
    private static final String DB_NAME = "widget_db";
    // Volatile, and set only after init finishes, so a thread that sees it non-null gets a ready
    // database.
    private static volatile DataBase instance;
    private volatile WidgetDao widgetDao;

    public static DataBase getDatabase() {
        if (instance == null) {
            synchronized (DataBase.class) {
                if (instance == null) {
                    DataBase db = new DataBase();
                    // Requires App.appContext to be set; uses TRUNCATE journaling, disallows
                    // main-thread queries and runs queries on the IO executor.
                    db.init(new DatabaseConfiguration(App.appContext, DB_NAME, new FrameworkSQLiteOpenHelperFactory(),
                            new MigrationContainer(), new ArrayList<>(), false, JournalMode.TRUNCATE,
                            ArchTaskExecutor.getIOThreadExecutor(), false, new HashSet<>()));
                    instance = db;
                }
            }
        }
        return instance;
    }

    // Double-checked on this database, so it hands out at most one DAO.
    public WidgetDao getWidgetDao() {
        if (widgetDao == null) {
            synchronized (this) {
                if (widgetDao == null) {
                    widgetDao = new WidgetBeanDaoImpl(this);
                }
            }
        }
        return widgetDao;
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(new SupportSQLiteOpenHelper.Callback(1) {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        // Runs only when the file is new; id is assigned by SQLite, installStatus
                        // and type are non-null integers, and the other columns may be null.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `WidgetBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `widgetName` TEXT, `widgetDescribe` TEXT, `installStatus` INTEGER NOT NULL, `bitmapPath` TEXT, `type` INTEGER NOT NULL, `widgetId` TEXT, `createTime` TEXT, `updateTime` TEXT)");
                    }

                    @Override
                    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                    }

                    @Override
                    public void onOpen(SupportSQLiteDatabase db) {
                        // Hooks WidgetBean change tracking up on every open.
                        internalInitInvalidationTracker(db);
                    }
                })
                .build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Must match the table name created in onCreate.
        return new InvalidationTracker(this, "WidgetBean");
    }

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            // Row ids are not reused: after ids 1 to 5 are deleted, the next insert gets 6.
            // Without setTransactionSuccessful, endTransaction rolls the delete back.
            db.execSQL("DELETE FROM `WidgetBean`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }
}
