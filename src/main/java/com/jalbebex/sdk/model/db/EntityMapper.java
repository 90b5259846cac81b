/*
 * columns() builds the column list lazily and caches it; insertSql, bind and read all walk that
 * list in the same order, which is what keeps bind's indexes in step with insertSql's
 * placeholders. Each Column holds the chain of fields from the entity down to the one holding the
 * value: dbValue follows that chain to read a value, and read creates the intermediate objects
 * along it when writing a row. readValue and bindValue are also used by DaoSupport for single
 * values.
 */
package com.jalbebex.sdk.model.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

/**
 * Maps a table's rows to an entity class that has a no-argument constructor, for the DAO
 * implementations written by hand. Room's annotations are not kept at run time, so the columns come
 * from the table itself (PRAGMA table_info, read on first use) and each column goes to the field
 * with the same name, compared without case, underscores or a leading "m" (blood_group to
 * mBloodGroup); a field of an entity class that matches no column is embedded and searched for
 * the remaining columns, and is null, as Room reads it, when all of those are null. UUIDs are
 * stored as text and other non-plain types as JSON, as the database's type converters do.
 */
final class EntityMapper<T> {

    /**
     * One shared instance, used in both directions for every field that is neither plain nor a
     * UUID.
     */
    private static final Gson GSON = new Gson();

    /**
     * path[0] is a field of the entity, and each later field belongs to the type of the one before
     * it; for example, [a, b] means column b lives inside embedded field a.
     */
    private static final class Column {
        final String name;
        final Field[] path;

        Column(String name, Field[] path) {
            this.name = name;
            this.path = path;
        }

        Field field() {
            return path[path.length - 1];
        }
    }

    final String table;
    private final Class<T> type;
    private final RoomDatabase db;
    /**
     * Null until columns() first runs; after that it holds only the table's columns that matched a
     * field, in the table's order.
     */
    private List<Column> columns;

    EntityMapper(RoomDatabase db, String table, Class<T> type) {
        this.db = db;
        this.table = table;
        this.type = type;
    }

    /**
     * For example, "mBloodGroup" becomes "BloodGroup" and then "bloodgroup", and "blood_group"
     * also becomes "bloodgroup". The 'm' is dropped only before an uppercase letter, so "mode"
     * stays "mode".
     */
    private static String normalize(String name) {
        if (name.length() > 1 && name.charAt(0) == 'm' && Character.isUpperCase(name.charAt(1))) {
            name = name.substring(1);
        }
        return name.replace("_", "").toLowerCase(Locale.ROOT);
    }

    /**
     * synchronized so that concurrent first calls build the list only once; the schema is read
     * from the live table at first use and is never re-read.
     */
    private synchronized List<Column> columns() {
        if (columns == null) {
            List<String> names = new ArrayList<>();
            Cursor cursor = db.getOpenHelper().getWritableDatabase().query("PRAGMA table_info(`" + table + "`)");
            try {
                int nameIndex = cursor.getColumnIndexOrThrow("name");
                while (cursor.moveToNext()) {
                    names.add(cursor.getString(nameIndex));
                }
            } finally {
                cursor.close();
            }
            List<Column> found = new ArrayList<>();
            // Columns with no matching field are left out, so they are neither inserted nor read.
            for (String name : names) {
                Field[] path = find(type, normalize(name), new Field[0]);
                if (path != null) {
                    found.add(new Column(name, path));
                }
            }
            columns = found;
        }
        return columns;
    }

    private static List<Field> fields(Class<?> owner) {
        List<Field> fields = new ArrayList<>();
        // Walks up to Object, so inherited fields count; a subclass field comes before a
        // same-named superclass field and wins the match in find.
        for (Class<?> c = owner; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Static, transient and synthetic fields never map to columns.
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /**
     * Only classes in the com.jalbebex packages are searched as embedded objects; JDK types,
     * library types and enums are each treated as a single value.
     */
    private static boolean isEmbeddable(Class<?> c) {
        return c.getName().startsWith("com.jalbebex.") && !c.isEnum();
    }

    /** Own fields first, then those of embedded objects. */
    private static Field[] find(Class<?> owner, String column, Field[] path) {
        // Among embedded fields, the first hit in field order wins; path is copied at each step so
        // that sibling searches never share an array.
        List<Field> fields = fields(owner);
        for (Field field : fields) {
            if (normalize(field.getName()).equals(column)) {
                Field[] found = Arrays.copyOf(path, path.length + 1);
                found[path.length] = field;
                return found;
            }
        }
        for (Field field : fields) {
            if (isEmbeddable(field.getType())) {
                Field[] next = Arrays.copyOf(path, path.length + 1);
                next[path.length] = field;
                Field[] found = find(field.getType(), column, next);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Plain types map straight to SQLite values; any other type is stored as UUID text or as JSON.
     */
    private static boolean isPlain(Class<?> c) {
        return c.isPrimitive() || c == String.class || c == byte[].class || Number.class.isAssignableFrom(c)
                || c == Boolean.class;
    }

    String insertSql() {
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        for (Column column : columns()) {
            // Every name is backticked; for example, columns id and name give INSERT OR REPLACE
            // INTO `t` (`id`,`name`) VALUES (?,?).
            names.append(names.length() == 0 ? "`" : ",`").append(column.name).append('`');
            marks.append(marks.length() == 0 ? "?" : ",?");
        }
        // OR REPLACE makes an insert whose primary key already exists overwrite that row.
        return "INSERT OR REPLACE INTO `" + table + "` (" + names + ") VALUES (" + marks + ")";
    }

    /** Binds every column of value, in the order of insertSql, starting at index 1. */
    void bind(SupportSQLiteStatement stmt, T value) {
        int index = 1;
        for (Column column : columns()) {
            bindValue(stmt, index++, dbValue(column, value));
        }
    }

    /**
     * A Boolean is stored as 1 or 0, Float and Double go through bindDouble, and other numbers are
     * stored as long; a non-Number object reaching the last branch throws ClassCastException.
     */
    static void bindValue(SupportSQLiteStatement stmt, int index, Object value) {
        if (value == null) {
            stmt.bindNull(index);
        } else if (value instanceof String) {
            stmt.bindString(index, (String) value);
        } else if (value instanceof byte[]) {
            stmt.bindBlob(index, (byte[]) value);
        } else if (value instanceof Boolean) {
            stmt.bindLong(index, (Boolean) value ? 1 : 0);
        } else if (value instanceof Float || value instanceof Double) {
            stmt.bindDouble(index, ((Number) value).doubleValue());
        } else {
            stmt.bindLong(index, ((Number) value).longValue());
        }
    }

    private static Object dbValue(Column column, Object value) {
        try {
            Object target = value;
            for (Field field : column.path) {
                // A null embedded object makes all of its columns NULL rather than throwing.
                if (target == null) {
                    return null;
                }
                target = field.get(target);
            }
            // A primitive field comes back boxed, so isPlain is checked on the value's class (such
            // as Integer or Boolean), which it accepts.
            if (target == null || isPlain(target.getClass())) {
                return target;
            }
            // The field's generic type keeps its type arguments for Gson; for example, a
            // List<String> field is written as ["a","b"].
            return target instanceof UUID ? target.toString() : GSON.toJson(target, column.field().getGenericType());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Builds one row from the cursor's current position. */
    T read(Cursor cursor) {
        try {
            // The entity and every embedded object are built through a no-argument constructor,
            // which may be private.
            T row = newInstance(type);
            // As Room does, an embedded object is made only when one of its columns holds a value.
            Set<List<Field>> present = new HashSet<>();
            for (Column column : columns()) {
                int index = cursor.getColumnIndex(column.name);
                // Marks every embedded prefix of a non-null column; for example, a value at path
                // [a, b, c] marks [a] and [a, b], while a direct column (path length 1) marks
                // nothing.
                for (int i = 1; index >= 0 && !cursor.isNull(index) && i < column.path.length; i++) {
                    present.add(Arrays.asList(column.path).subList(0, i));
                }
            }
            columns:
            for (Column column : columns()) {
                int index = cursor.getColumnIndex(column.name);
                if (index < 0) {
                    continue;
                }
                Object target = row;
                for (int i = 0; i < column.path.length - 1; i++) {
                    Field field = column.path[i];
                    // Lists compare by contents, so a fresh prefix matches the one added above;
                    // when an embedded object has only NULL columns, it is set to null and this
                    // column is skipped.
                    if (!present.contains(Arrays.asList(column.path).subList(0, i + 1))) {
                        field.set(target, null);
                        continue columns;
                    }
                    Object next = field.get(target);
                    // An object that the constructor already created, or that an earlier column
                    // created, is reused, so several columns fill the same embedded instance.
                    if (next == null) {
                        next = newInstance(field.getType());
                        field.set(target, next);
                    }
                    target = next;
                }
                Field field = column.field();
                Class<?> fieldType = field.getType();
                Object value;
                // Plain fields are read directly; for any other field, a NULL becomes an empty
                // list if the field is a List and null otherwise.
                if (isPlain(fieldType)) {
                    value = readValue(cursor, index, fieldType);
                } else if (cursor.isNull(index)) {
                    value = List.class.isAssignableFrom(fieldType) ? Collections.emptyList() : null;
                } else if (fieldType == UUID.class) {
                    value = UUID.fromString(cursor.getString(index));
                } else {
                    value = GSON.fromJson(cursor.getString(index), field.getGenericType());
                }
                // A NULL in a primitive field keeps the constructor's default, because setting
                // null on a primitive field would throw.
                if (value != null || !fieldType.isPrimitive()) {
                    field.set(target, value);
                }
            }
            return row;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A Boolean is true for any non-zero integer, and a byte narrows the stored int; for example,
     * 300 becomes 44.
     */
    static Object readValue(Cursor cursor, int index, Class<?> c) {
        if (cursor.isNull(index)) {
            return null;
        }
        if (c == String.class) return cursor.getString(index);
        if (c == int.class || c == Integer.class) return cursor.getInt(index);
        if (c == long.class || c == Long.class) return cursor.getLong(index);
        if (c == boolean.class || c == Boolean.class) return cursor.getInt(index) != 0;
        if (c == double.class || c == Double.class) return cursor.getDouble(index);
        if (c == float.class || c == Float.class) return cursor.getFloat(index);
        if (c == short.class || c == Short.class) return cursor.getShort(index);
        if (c == byte.class || c == Byte.class) return (byte) cursor.getInt(index);
        if (c == byte[].class) return cursor.getBlob(index);
        throw new IllegalArgumentException("Unsupported column type " + c.getName());
    }

    private static <X> X newInstance(Class<X> c) throws ReflectiveOperationException {
        // Only a constructor with no parameters is found; a class without one fails with
        // NoSuchMethodException.
        Constructor<X> constructor = c.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }
}
