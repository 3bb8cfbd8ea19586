package com.activeandroid.query;

// Stand-in for ActiveAndroid's Delete (com.activeandroid, not served): DELETE from a model's table.

import com.activeandroid.Model;

public final class Delete {

    public From from(Class<? extends Model> table) {
        return new From(table, true);
    }
}
