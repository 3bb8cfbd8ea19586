package com.activeandroid;

// Stand-in for ActiveAndroid's Model (com.activeandroid, not served), fork form: public mId,
// getAAId(), save(boolean) naming the database, useDB2() for models kept in the Quran database.

import android.database.sqlite.SQLiteDatabase;

public abstract class Model {

    public Long mId;

    public final Long getAAId() {
        return mId;
    }

    /** True for models kept in the Quran content database. */
    protected boolean useDB2() {
        return false;
    }

    public Long save() {
        return save(useDB2());
    }

    /** Inserts (no id yet) or updates this row; the id, -1 when the insert failed. */
    public Long save(boolean db2) {
        SQLiteDatabase db = ActiveAndroid.getDatabase(getClass(), db2);
        TableInfo info = TableInfo.of(getClass());
        if (mId == null) {
            mId = db.insert(info.name, null, info.toValues(this));
        } else {
            db.update(info.name, info.toValues(this), "Id = ?", new String[]{mId.toString()});
        }
        return mId;
    }

    public void delete() {
        TableInfo info = TableInfo.of(getClass());
        ActiveAndroid.getDatabase(getClass(), useDB2())
                .delete(info.name, "Id = ?", new String[]{String.valueOf(mId)});
    }
}
