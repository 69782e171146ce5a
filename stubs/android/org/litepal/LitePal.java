/*
 * Stand-in for LitePal 2.x (org.litepal.LitePal).
 * Only these members exist: initialize, where(...).find/findFirst, findAll, count, isExist,
 * saveAll. Tables live in Android's SQLite; see org.litepal.crud.TableStore for the mapping
 * (one table per model class, columns from its fields, created on first use). No litepal.xml is
 * read.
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
     * Gives LitePal its context (call it in Application.onCreate, as with the library). The
     * database is opened for the running Application (ActivityThread.currentApplication()) when the
     * platform tells it, else with this context.
     */
    public static void initialize(Context context) {
        TableStore.init(context);
    }

    /**
     * conditions[0] is the SQL condition with ? placeholders, the rest are its arguments (bound
     * as parameters): LitePal.where("areaId = ?", code).findFirst(ProvinceBean.class).
     */
    public static FluentQuery where(String... conditions) {
        if (conditions == null || conditions.length == 0) {
            return new FluentQuery(null, null);
        }
        String[] args = Arrays.copyOfRange(conditions, 1, conditions.length);
        return new FluentQuery(conditions[0], args.length == 0 ? null : args);
    }

    /**
     * Every row of the class's table, in the order they were saved.
     */
    public static <T> List<T> findAll(Class<T> modelClass) {
        return TableStore.query(modelClass, null, null, null);
    }

    public static int count(Class<?> modelClass) {
        return TableStore.count(modelClass, null, null);
    }

    /**
     * Whether a row matches the condition (same form as where).
     */
    public static boolean isExist(Class<?> modelClass, String... conditions) {
        if (conditions == null || conditions.length == 0) {
            return count(modelClass) > 0;
        }
        String[] args = Arrays.copyOfRange(conditions, 1, conditions.length);
        return TableStore.count(modelClass, conditions[0], args.length == 0 ? null : args) > 0;
    }

    /**
     * Saves all in one transaction; false (nothing saved) if one fails.
     */
    public static <T extends LitePalSupport> boolean saveAll(Collection<T> collection) {
        return TableStore.saveAll(collection);
    }
}
