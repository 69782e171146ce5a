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

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * One table per model class, named after the class's simple name, created on first use. Its
 * columns are "id" (INTEGER PRIMARY KEY AUTOINCREMENT, kept in LitePalSupport.baseObjId and in a
 * model field named id if there is one) and one per declared non-static, non-transient field of
 * the class and its superclasses below LitePalSupport: String as TEXT; int, long, short, byte,
 * boolean (0/1) and their boxes as INTEGER; float, double and boxes as REAL. Fields of other types
 * are not stored. Columns added to a class later are added to its table.
 */
public final class TableStore {

    public static final String DATABASE_NAME = "litepal.db";

    private static Context appContext;
    private static SQLiteDatabase database;
    private static Context openedWith;
    private static java.lang.reflect.Method currentApplicationMethod;
    private static final Set<Class<?>> readyTables = new HashSet<>();
    private static final Map<Class<?>, List<Field>> columnCache = new HashMap<>();

    private TableStore() {
    }

    public static synchronized void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The open database. It is (re)opened for the running Application, so that a new Application
     * (e.g. one per Robolectric test) gets its own database file.
     */
    public static synchronized SQLiteDatabase getDatabase() {
        Context context = currentApplication();
        if (context == null) {
            context = appContext;
        }
        if (context == null) {
            throw new IllegalStateException("LitePal.initialize(Context) must be called first (e.g. in Application.onCreate)");
        }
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

    /**
     * The running Application as the platform tells it (ActivityThread.currentApplication()), or
     * null; the context given to LitePal.initialize is used when there is none.
     */
    private static Context currentApplication() {
        try {
            if (currentApplicationMethod == null) {
                currentApplicationMethod = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
            }
            Object application = currentApplicationMethod.invoke(null);
            return application instanceof Context ? (Context) application : null;
        } catch (Exception e) {
            return null;
        }
    }

    // ------------------------------------------------------------------ mapping

    private static String quote(String name) {
        return "\"" + name + "\"";
    }

    public static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName();
    }

    private static boolean isIdField(Field field) {
        Class<?> type = field.getType();
        return "id".equalsIgnoreCase(field.getName())
                && (type == int.class || type == Integer.class || type == long.class || type == Long.class);
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        return null;
    }

    /**
     * The stored fields (without the id field), superclass fields first.
     */
    private static synchronized List<Field> columns(Class<?> modelClass) {
        List<Field> cached = columnCache.get(modelClass);
        if (cached != null) {
            return cached;
        }
        List<Class<?>> hierarchy = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            hierarchy.add(0, c);
        }
        List<Field> fields = new ArrayList<>();
        Set<String> names = new HashSet<>();
        for (Class<?> c : hierarchy) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                    continue;
                }
                if ("id".equalsIgnoreCase(field.getName()) || sqlType(field.getType()) == null) {
                    continue;
                }
                if (names.add(field.getName().toLowerCase(Locale.ROOT))) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        columnCache.put(modelClass, fields);
        return fields;
    }

    private static Field idField(Class<?> modelClass) {
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && isIdField(field)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }

    /**
     * Creates the class's table, or adds the columns it lacks.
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
            sql.append(", ").append(quote(field.getName())).append(' ').append(sqlType(field.getType()));
        }
        sql.append(')');
        db.execSQL(sql.toString());

        Set<String> existing = new HashSet<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(" + quote(table) + ")", null)) {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(nameIndex).toLowerCase(Locale.ROOT));
            }
        }
        for (Field field : fields) {
            if (!existing.contains(field.getName().toLowerCase(Locale.ROOT))) {
                db.execSQL("ALTER TABLE " + quote(table) + " ADD COLUMN " + quote(field.getName()) + ' ' + sqlType(field.getType()));
            }
        }
        readyTables.add(modelClass);
    }

    // ------------------------------------------------------------------ writing

    public static boolean save(LitePalSupport model) {
        try {
            saveOrThrow(model);
            return true;
        } catch (Exception e) {
            android.util.Log.w("LitePal", "save failed", e);
            return false;
        }
    }

    /**
     * Saves all in one transaction; false (and nothing saved) if one fails.
     */
    public static boolean saveAll(Collection<? extends LitePalSupport> models) {
        if (models == null || models.isEmpty()) {
            return true;
        }
        SQLiteDatabase db = getDatabase();
        List<long[]> oldIds = new ArrayList<>();
        db.beginTransaction();
        try {
            for (LitePalSupport model : models) {
                oldIds.add(new long[]{model.baseObjId});
                saveOrThrow(model);
            }
            db.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            android.util.Log.w("LitePal", "saveAll failed", e);
            // The rows were rolled back: forget the ids handed out.
            int i = 0;
            for (LitePalSupport model : models) {
                if (i >= oldIds.size()) {
                    break;
                }
                model.baseObjId = oldIds.get(i++)[0];
            }
            return false;
        } finally {
            db.endTransaction();
        }
    }

    private static void saveOrThrow(LitePalSupport model) throws IllegalAccessException {
        Class<?> modelClass = model.getClass();
        ensureTable(modelClass);
        SQLiteDatabase db = getDatabase();
        List<Field> fields = columns(modelClass);
        String table = quote(tableName(modelClass));
        Field idField = idField(modelClass);
        if (model.baseObjId > 0) {
            StringBuilder sql = new StringBuilder("UPDATE ").append(table).append(" SET ");
            for (int i = 0; i < fields.size(); i++) {
                sql.append(i == 0 ? "" : ", ").append(quote(fields.get(i).getName())).append(" = ?");
            }
            sql.append(" WHERE id = ?");
            if (fields.isEmpty()) {
                return;
            }
            try (SQLiteStatement statement = db.compileStatement(sql.toString())) {
                bindFields(statement, model, fields);
                statement.bindLong(fields.size() + 1, model.baseObjId);
                statement.executeUpdateDelete();
            }
        } else {
            StringBuilder sql = new StringBuilder("INSERT INTO ").append(table);
            if (fields.isEmpty()) {
                sql.append(" DEFAULT VALUES");
            } else {
                StringBuilder values = new StringBuilder();
                sql.append(" (");
                for (int i = 0; i < fields.size(); i++) {
                    sql.append(i == 0 ? "" : ", ").append(quote(fields.get(i).getName()));
                    values.append(i == 0 ? "?" : ", ?");
                }
                sql.append(") VALUES (").append(values).append(')');
            }
            try (SQLiteStatement statement = db.compileStatement(sql.toString())) {
                bindFields(statement, model, fields);
                long rowId = statement.executeInsert();
                if (rowId == -1) {
                    throw new IllegalStateException("insert into " + table + " failed");
                }
                model.baseObjId = rowId;
                if (idField != null) {
                    setId(idField, model, rowId);
                }
            }
        }
    }

    private static void bindFields(SQLiteStatement statement, Object model, List<Field> fields) throws IllegalAccessException {
        for (int i = 0; i < fields.size(); i++) {
            int index = i + 1;
            Object value = fields.get(i).get(model);
            if (value == null) {
                statement.bindNull(index);
            } else if (value instanceof String) {
                statement.bindString(index, (String) value);
            } else if (value instanceof Boolean) {
                statement.bindLong(index, ((Boolean) value) ? 1 : 0);
            } else if (value instanceof Float || value instanceof Double) {
                statement.bindDouble(index, ((Number) value).doubleValue());
            } else {
                statement.bindLong(index, ((Number) value).longValue());
            }
        }
    }

    private static void setId(Field idField, Object model, long id) throws IllegalAccessException {
        Class<?> type = idField.getType();
        if (type == int.class || type == Integer.class) {
            idField.set(model, (int) id);
        } else {
            idField.set(model, id);
        }
    }

    // ------------------------------------------------------------------ reading

    /**
     * Rows matching where (SQL, may be null) with args bound as parameters, in id order.
     */
    public static <T> List<T> query(Class<T> modelClass, String where, String[] args, Integer limit) {
        ensureTable(modelClass);
        StringBuilder sql = new StringBuilder("SELECT * FROM ").append(quote(tableName(modelClass)));
        if (where != null && !where.trim().isEmpty()) {
            sql.append(" WHERE ").append(where);
        }
        sql.append(" ORDER BY id");
        if (limit != null) {
            sql.append(" LIMIT ").append(limit);
        }
        List<T> result = new ArrayList<>();
        List<Field> fields = columns(modelClass);
        Field idField = idField(modelClass);
        try (Cursor cursor = getDatabase().rawQuery(sql.toString(), args)) {
            while (cursor.moveToNext()) {
                result.add(read(modelClass, cursor, fields, idField));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build " + modelClass.getName() + " from its row", e);
        }
        return result;
    }

    public static int count(Class<?> modelClass, String where, String[] args) {
        ensureTable(modelClass);
        StringBuilder sql = new StringBuilder("SELECT COUNT(*) FROM ").append(quote(tableName(modelClass)));
        if (where != null && !where.trim().isEmpty()) {
            sql.append(" WHERE ").append(where);
        }
        try (Cursor cursor = getDatabase().rawQuery(sql.toString(), args)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    private static <T> T read(Class<T> modelClass, Cursor cursor, List<Field> fields, Field idField) throws ReflectiveOperationException {
        Constructor<T> constructor = modelClass.getDeclaredConstructor();
        constructor.setAccessible(true);
        T model = constructor.newInstance();
        long id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
        if (model instanceof LitePalSupport) {
            ((LitePalSupport) model).baseObjId = id;
        }
        if (idField != null) {
            setId(idField, model, id);
        }
        for (Field field : fields) {
            int index = cursor.getColumnIndex(field.getName());
            if (index < 0 || cursor.isNull(index)) {
                continue;
            }
            Class<?> type = field.getType();
            if (type == String.class) {
                field.set(model, cursor.getString(index));
            } else if (type == int.class || type == Integer.class) {
                field.set(model, cursor.getInt(index));
            } else if (type == long.class || type == Long.class) {
                field.set(model, cursor.getLong(index));
            } else if (type == short.class || type == Short.class) {
                field.set(model, cursor.getShort(index));
            } else if (type == byte.class || type == Byte.class) {
                field.set(model, (byte) cursor.getInt(index));
            } else if (type == boolean.class || type == Boolean.class) {
                field.set(model, cursor.getInt(index) != 0);
            } else if (type == float.class || type == Float.class) {
                field.set(model, cursor.getFloat(index));
            } else if (type == double.class || type == Double.class) {
                field.set(model, cursor.getDouble(index));
            }
        }
        return model;
    }
}
