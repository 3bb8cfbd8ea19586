package com.activeandroid.query;

// Stand-in for ActiveAndroid's From (com.activeandroid, not served): the table, WHERE, ORDER BY and
// LIMIT of a Select or Delete, run on the app database (execute, executeSingle, exists, count) or
// on the Quran content database (execute2, executeSingle2, count2). Values go in as SQL parameters.

import com.activeandroid.Model;
import com.activeandroid.Queries;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class From {

    private final Class<? extends Model> table;
    private final boolean delete;
    private final StringBuilder where = new StringBuilder();
    private final List<Object> args = new ArrayList<>();
    private String orderBy;
    private Integer limit;

    From(Class<? extends Model> table, boolean delete) {
        this.table = table;
        this.delete = delete;
    }

    /** Further calls add their clause with AND. */
    public From where(String clause, Object... args) {
        if (where.length() > 0) {
            where.append(" AND ");
        }
        where.append('(').append(clause).append(')');
        this.args.addAll(Arrays.asList(args));
        return this;
    }

    public From orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public From limit(int limit) {
        this.limit = limit;
        return this;
    }

    public <T extends Model> List<T> execute() {
        return run(false);
    }

    public <T extends Model> List<T> execute2() {
        return run(true);
    }

    public <T extends Model> T executeSingle() {
        return single(false);
    }

    public <T extends Model> T executeSingle2() {
        return single(true);
    }

    public boolean exists() {
        return count(false) > 0;
    }

    public int count() {
        return count(false);
    }

    public int count2() {
        return count(true);
    }

    private <T extends Model> List<T> run(boolean second) {
        if (delete) {
            Queries.delete(table, second, where.toString(), args.toArray());
            return null;
        }
        return Queries.select(table, second, where.toString(), args.toArray(), orderBy, limit);
    }

    private <T extends Model> T single(boolean second) {
        List<T> rows = Queries.select(table, second, where.toString(), args.toArray(), orderBy, 1);
        return rows.isEmpty() ? null : rows.get(0);
    }

    private int count(boolean second) {
        return Queries.count(table, second, where.toString(), args.toArray());
    }
}
