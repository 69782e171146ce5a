/*
 * Stand-in for LitePal 2.x (org.litepal.FluentQuery).
 * Only the members the app calls exist: find and findFirst.
 */
package org.litepal;

import org.litepal.crud.TableStore;

import java.util.List;

/**
 * A query built by LitePal.where(...).
 */
public class FluentQuery {

    private final String where;
    private final String[] args;

    FluentQuery(String where, String[] args) {
        this.where = where;
        this.args = args;
    }

    /**
     * The matching rows, in the order they were saved.
     */
    public <T> List<T> find(Class<T> modelClass) {
        return TableStore.query(modelClass, where, args, null);
    }

    /**
     * The first matching row, or null.
     */
    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = TableStore.query(modelClass, where, args, 1);
        return list.isEmpty() ? null : list.get(0);
    }
}
