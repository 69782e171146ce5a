/*
 * Part of the stand-in for LitePal 2.x (not a LitePal class): the storage behind LitePal and
 * LitePalSupport, on Android's SQLiteDatabase (file "litepal.db" in the app's databases).
 * App code uses LitePal and LitePalSupport, not this class.
 */
package org.litepal.crud;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One table per model class, named after the class's simple name, created on first use. Its
 * columns are "id" (INTEGER PRIMARY KEY AUTOINCREMENT) and one TEXT column per declared
 * non-static String field of the class (the app's models hold only Strings). Rows are only
 * inserted, never updated.
 */
public final class TableStore {

    public static final String DATABASE_NAME = "litepal.db";

    private static Context appContext;
    private static SQLiteDatabase database;
    private static Context openedWith;
    private static final Set<Class<?>> readyTables = new HashSet<>();
    private static final Map<Class<?>, List<Field>> columnCache = new HashMap<>();

    private TableStore() {
    }

    public static synchronized void init(Context context) {
        appContext = context;
    }

    /**
     * The open database. It is (re)opened for the Application that called LitePal.initialize last,
     * so that a new Application (e.g. one per Robolectric test) gets its own database file.
     */
    public static synchronized SQLiteDatabase getDatabase() {
        Context context = appContext;
        if (database == null || !database.isOpen() || openedWith != context) {
            if (database != null) {
                try {
                    database.close();
                } catch (RuntimeException e) {
                    // Already closed underneath.
                }
            }
            database = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
            openedWith = context;
            readyTables.clear();
        }
        return database;
    }

    // ------------------------------------------------------------------ mapping

    private static String quote(String name) {
        return "\"" + name + "\"";
    }

    public static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName();
    }

    /**
     * The stored fields: the declared non-static String fields.
     */
    private static synchronized List<Field> columns(Class<?> modelClass) {
        List<Field> cached = columnCache.get(modelClass);
        if (cached != null) {
            return cached;
        }
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && field.getType() == String.class) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        columnCache.put(modelClass, fields);
        return fields;
    }

    /**
     * Creates the class's table if it does not exist.
     */
    public static synchronized void ensureTable(Class<?> modelClass) {
        SQLiteDatabase db = getDatabase();
        if (readyTables.contains(modelClass)) {
            return;
        }
        String table = tableName(modelClass);
        List<Field> fields = columns(modelClass);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(table))
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : fields) {
            sql.append(", ").append(quote(field.getName())).append(" TEXT");
        }
        sql.append(')');
        db.execSQL(sql.toString());
        readyTables.add(modelClass);
    }

    // ------------------------------------------------------------------ writing

    /**
     * Inserts all in one transaction; false (and nothing saved) if one fails.
     */
    public static boolean saveAll(Collection<? extends LitePalSupport> models) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            for (LitePalSupport model : models) {
                insert(model);
            }
            db.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            android.util.Log.w("LitePal", "saveAll failed", e);
            return false;
        } finally {
            db.endTransaction();
        }
    }

    private static void insert(LitePalSupport model) throws IllegalAccessException {
        Class<?> modelClass = model.getClass();
        ensureTable(modelClass);
        List<Field> fields = columns(modelClass);
        String table = quote(tableName(modelClass));
        StringBuilder sql = new StringBuilder("INSERT INTO ").append(table);
        StringBuilder values = new StringBuilder();
        sql.append(" (");
        for (int i = 0; i < fields.size(); i++) {
            sql.append(i == 0 ? "" : ", ").append(quote(fields.get(i).getName()));
            values.append(i == 0 ? "?" : ", ?");
        }
        sql.append(") VALUES (").append(values).append(')');
        try (SQLiteStatement statement = getDatabase().compileStatement(sql.toString())) {
            for (int i = 0; i < fields.size(); i++) {
                String value = (String) fields.get(i).get(model);
                if (value == null) {
                    statement.bindNull(i + 1);
                } else {
                    statement.bindString(i + 1, value);
                }
            }
            if (statement.executeInsert() == -1) {
                throw new IllegalStateException("insert into " + table + " failed");
            }
        }
    }

    // ------------------------------------------------------------------ reading

    /**
     * Rows matching where (SQL, may be null) with args bound as parameters, in id order.
     */
    public static <T> List<T> query(Class<T> modelClass, String where, String[] args, Integer limit) {
        ensureTable(modelClass);
        StringBuilder sql = new StringBuilder("SELECT * FROM ").append(quote(tableName(modelClass)));
        if (where != null) {
            sql.append(" WHERE ").append(where);
        }
        sql.append(" ORDER BY id");
        if (limit != null) {
            sql.append(" LIMIT ").append(limit);
        }
        List<T> result = new ArrayList<>();
        List<Field> fields = columns(modelClass);
        try (Cursor cursor = getDatabase().rawQuery(sql.toString(), args)) {
            while (cursor.moveToNext()) {
                T model = modelClass.getDeclaredConstructor().newInstance();
                for (Field field : fields) {
                    field.set(model, cursor.getString(cursor.getColumnIndex(field.getName())));
                }
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build " + modelClass.getName() + " from its row", e);
        }
        return result;
    }
}
