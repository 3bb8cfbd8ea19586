package com.activeandroid;

// Stand-in for ActiveAndroid (com.activeandroid, not served), in the form of the fork the app was
// built on: models live in the app database "Application.db"; models that say useDB2(), and the
// execute2/executeSingle2/count2 queries, use the Quran content database "quran.db", which the
// app replaces on download (dispose() closes both, the next use opens the new file). A model's
// table is created from its @Table/@Column declarations the first time it is used in a database.

import android.app.ActivityThread;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashSet;
import java.util.Set;

public final class ActiveAndroid {

    private static Context context;
    private static SQLiteDatabase database;
    private static SQLiteDatabase database2;
    private static final Set<String> tables = new HashSet<>();
    private static final Set<String> tables2 = new HashSet<>();

    private ActiveAndroid() {
    }

    /** The databases belong to one application: another one (a new process) closes them. */
    public static synchronized void initialize(Context ctx) {
        Context app = ctx.getApplicationContext();
        app = app != null ? app : ctx;
        if (app != context) {
            dispose();
            context = app;
        }
    }

    public static synchronized SQLiteDatabase getDatabase() {
        follow();
        if (database == null) {
            database = open("Application.db");
        }
        return database;
    }

    static synchronized SQLiteDatabase getDatabase2() {
        follow();
        if (database2 == null) {
            database2 = open("quran.db");
        }
        return database2;
    }

    /** The database of the given kind, with the model's table in it. */
    static synchronized SQLiteDatabase getDatabase(Class<? extends Model> type, boolean second) {
        SQLiteDatabase db = second ? getDatabase2() : getDatabase();
        TableInfo info = TableInfo.of(type);
        if ((second ? tables2 : tables).add(info.name)) {
            db.execSQL(info.createSql());
        }
        return db;
    }

    /** Closes both databases; the next use opens them again. */
    public static synchronized void dispose() {
        if (database != null) {
            database.close();
            database = null;
        }
        if (database2 != null) {
            database2.close();
            database2 = null;
        }
        tables.clear();
        tables2.clear();
    }

    public static void beginTransaction() {
        getDatabase().beginTransaction();
    }

    public static void setTransactionSuccessful() {
        getDatabase().setTransactionSuccessful();
    }

    public static void endTransaction() {
        getDatabase().endTransaction();
    }

    /** Follows the running application when the app's provider has not initialized us for it. */
    private static void follow() {
        Context app = ActivityThread.currentApplication();
        if (app != null && app != context) {
            initialize(app);
        }
    }

    private static SQLiteDatabase open(String name) {
        return context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null);
    }
}
