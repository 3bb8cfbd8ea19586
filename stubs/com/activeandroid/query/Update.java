package com.activeandroid.query;

// Stand-in for ActiveAndroid's Update (com.activeandroid, not served): UPDATE of a model's table.

import com.activeandroid.Model;

public final class Update {

    final Class<? extends Model> table;

    public Update(Class<? extends Model> table) {
        this.table = table;
    }

    /** The SET clause, with ? for each of the args. */
    public Set set(String set, Object... args) {
        return new Set(this, set, args);
    }
}
