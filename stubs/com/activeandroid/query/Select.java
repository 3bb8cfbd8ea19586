package com.activeandroid.query;

// Stand-in for ActiveAndroid's Select (com.activeandroid, not served): SELECT * of a model's table.

import com.activeandroid.Model;

public final class Select {

    public Select all() {
        return this;
    }

    public From from(Class<? extends Model> table) {
        return new From(table, false);
    }
}
