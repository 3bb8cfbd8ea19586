package com.activeandroid.query;

// Stand-in for ActiveAndroid's Set (com.activeandroid, not served): an UPDATE's SET and WHERE
// clauses; values go in as SQL parameters.

import com.activeandroid.Queries;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Set {

    private final Update update;
    private final String set;
    private final List<Object> setArgs;
    private final StringBuilder where = new StringBuilder();
    private final List<Object> whereArgs = new ArrayList<>();

    Set(Update update, String set, Object[] args) {
        this.update = update;
        this.set = set;
        this.setArgs = Arrays.asList(args);
    }

    /** Further calls add their clause with AND. */
    public Set where(String clause, Object... args) {
        if (where.length() > 0) {
            where.append(" AND ");
        }
        where.append('(').append(clause).append(')');
        whereArgs.addAll(Arrays.asList(args));
        return this;
    }

    public void execute() {
        List<Object> args = new ArrayList<>(setArgs);
        args.addAll(whereArgs);
        Queries.update(update.table, set, where.toString(), args.toArray());
    }
}
