package com.activeandroid;

// Part of the ActiveAndroid stand-in (com.activeandroid, not served): the SQL that the query
// classes run, with values as parameters.

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public final class Queries {

    private Queries() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends Model> List<T> select(Class<? extends Model> type, boolean second,
                                                   String where, Object[] args, String orderBy, Integer limit) {
        SQLiteDatabase db = ActiveAndroid.getDatabase(type, second);
        TableInfo info = TableInfo.of(type);
        StringBuilder sql = new StringBuilder("SELECT * FROM ").append(info.name).append(whereSql(where));
        if (orderBy != null) {
            sql.append(" ORDER BY ").append(orderBy);
        }
        if (limit != null) {
            sql.append(" LIMIT ").append(limit);
        }
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = db.rawQuery(sql.toString(), TableInfo.stringArgs(args))) {
            while (cursor.moveToNext()) {
                // Each row becomes a new model object here, whereas ActiveAndroid hands back the
                // instance it has already cached for a row id it has loaded before.
                rows.add((T) info.fromCursor(type, cursor));
            }
        }
        return rows;
    }

    public static int count(Class<? extends Model> type, boolean second, String where, Object[] args) {
        SQLiteDatabase db = ActiveAndroid.getDatabase(type, second);
        String sql = "SELECT COUNT(*) FROM " + TableInfo.of(type).name + whereSql(where);
        try (Cursor cursor = db.rawQuery(sql, TableInfo.stringArgs(args))) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    public static void delete(Class<? extends Model> type, boolean second, String where, Object[] args) {
        SQLiteDatabase db = ActiveAndroid.getDatabase(type, second);
        db.execSQL("DELETE FROM " + TableInfo.of(type).name + whereSql(where), TableInfo.bindArgs(args));
    }

    public static void update(Class<? extends Model> type, String set, String where, Object[] args) {
        SQLiteDatabase db = ActiveAndroid.getDatabase(type, false);
        db.execSQL("UPDATE " + TableInfo.of(type).name + " SET " + set + whereSql(where), TableInfo.bindArgs(args));
    }

    private static String whereSql(String where) {
        return where.isEmpty() ? "" : " WHERE " + where;
    }
}
