/*
 * Stand-in for LitePal 2.x (org.litepal.LitePal).
 * Only these members exist: initialize, where(...).find/findFirst, findAll, saveAll. Tables
 * live in Android's SQLite; see org.litepal.crud.TableStore for the mapping (one table per model
 * class, columns from its fields, created on first use). No litepal.xml is read.
 */
package org.litepal;

import android.content.Context;

import org.litepal.crud.LitePalSupport;
import org.litepal.crud.TableStore;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class LitePal {

    private LitePal() {
    }

    /**
     * Gives LitePal its context (call it in Application.onCreate, as with the library): the
     * database is opened with it.
     */
    public static void initialize(Context context) {
        TableStore.init(context);
    }

    /**
     * conditions[0] is the SQL condition with ? placeholders, the rest are its arguments (bound
     * as parameters): LitePal.where("areaId = ?", code).findFirst(ProvinceBean.class).
     */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions[0], Arrays.copyOfRange(conditions, 1, conditions.length));
    }

    /**
     * Every row of the class's table, in the order they were saved.
     */
    public static <T> List<T> findAll(Class<T> modelClass) {
        return TableStore.query(modelClass, null, null, null);
    }

    /**
     * Saves all in one transaction; false (nothing saved) if one fails.
     */
    public static <T extends LitePalSupport> boolean saveAll(Collection<T> collection) {
        return TableStore.saveAll(collection);
    }
}
