package com.jalbebex.sdk.model.db;

import android.database.Cursor;

import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.TypeConverter;
import androidx.room.TypeConverters;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Maps an entity or query result class to its columns as Room does: every field that is not
 * static, transient or @Ignore is a column named by @ColumnInfo or the field name, @Embedded
 * fields add their own columns (with the embedded prefix), and types other than numbers, booleans,
 * strings and byte arrays go through the @TypeConverters of the field, its class or HubbleDb. Used
 * by the DAO implementations whose entities have a no-argument constructor.
 */
final class EntityMapper<T> {

    private static final class Column {
        final String name;
        final Field[] path;
        final Class<?> type;
        final Method toDb;
        final Method fromDb;
        final Object converter;

        Column(String name, Field[] path, Method toDb, Method fromDb) {
            this.name = name;
            this.path = path;
            this.type = path[path.length - 1].getType();
            this.toDb = toDb;
            this.fromDb = fromDb;
            // Converter methods that are not static run on one instance of their class.
            Object instance = null;
            if (toDb != null && !Modifier.isStatic(toDb.getModifiers())) {
                try {
                    instance = newInstance(toDb.getDeclaringClass());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException(e);
                }
            }
            this.converter = instance;
        }
    }

    final String table;
    private final Class<T> type;
    private final List<Column> columns = new ArrayList<>();

    EntityMapper(Class<T> type) {
        this.type = type;
        Entity entity = type.getAnnotation(Entity.class);
        this.table = entity != null && !entity.tableName().isEmpty() ? entity.tableName() : type.getSimpleName();
        collect(type, "", new Field[0], converters(type));
    }

    private static List<Class<?>> converters(Class<?> type) {
        List<Class<?>> list = new ArrayList<>();
        TypeConverters own = type.getAnnotation(TypeConverters.class);
        if (own != null) {
            list.addAll(Arrays.asList(own.value()));
        }
        list.addAll(Arrays.asList(HubbleDb.class.getAnnotation(TypeConverters.class).value()));
        return list;
    }

    private void collect(Class<?> owner, String prefix, Field[] path, List<Class<?>> converters) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = owner; c != null && c != Object.class; c = c.getSuperclass()) {
            fields.addAll(0, Arrays.asList(c.getDeclaredFields()));
        }
        for (Field field : fields) {
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isAnnotationPresent(Ignore.class)
                    || field.isSynthetic()) {
                continue;
            }
            field.setAccessible(true);
            Field[] fieldPath = Arrays.copyOf(path, path.length + 1);
            fieldPath[path.length] = field;
            Embedded embedded = field.getAnnotation(Embedded.class);
            if (embedded != null) {
                collect(field.getType(), prefix + embedded.prefix(), fieldPath, converters);
                continue;
            }
            ColumnInfo info = field.getAnnotation(ColumnInfo.class);
            String name = info != null && !ColumnInfo.INHERIT_FIELD_NAME.equals(info.name()) ? info.name() : field.getName();
            Method toDb = null;
            Method fromDb = null;
            if (!isPlain(field.getType())) {
                List<Class<?>> fieldConverters = new ArrayList<>();
                TypeConverters own = field.getAnnotation(TypeConverters.class);
                if (own != null) {
                    fieldConverters.addAll(Arrays.asList(own.value()));
                }
                fieldConverters.addAll(converters);
                for (Class<?> converter : fieldConverters) {
                    if (toDb != null && fromDb != null) {
                        break;
                    }
                    toDb = null;
                    fromDb = null;
                    for (Method method : converter.getDeclaredMethods()) {
                        if (!method.isAnnotationPresent(TypeConverter.class) || method.getParameterCount() != 1) {
                            continue;
                        }
                        method.setAccessible(true);
                        if (toDb == null && method.getParameterTypes()[0].isAssignableFrom(field.getType())
                                && isPlain(method.getReturnType())) {
                            toDb = method;
                        } else if (fromDb == null && field.getType().isAssignableFrom(method.getReturnType())
                                && isPlain(method.getParameterTypes()[0])) {
                            fromDb = method;
                        }
                    }
                }
                if (toDb == null || fromDb == null) {
                    throw new IllegalArgumentException("No type converter for " + owner.getName() + "." + field.getName());
                }
            }
            columns.add(new Column(prefix + name, fieldPath, toDb, fromDb));
        }
    }

    private static boolean isPlain(Class<?> c) {
        return c.isPrimitive() || c == String.class || c == byte[].class || Number.class.isAssignableFrom(c)
                || c == Boolean.class;
    }

    String insertSql() {
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        for (Column column : columns) {
            names.append(names.length() == 0 ? "`" : ",`").append(column.name).append('`');
            marks.append(marks.length() == 0 ? "?" : ",?");
        }
        return "INSERT OR REPLACE INTO `" + table + "` (" + names + ") VALUES (" + marks + ")";
    }

    /** Binds every column of value, in the order of insertSql, starting at index 1. */
    void bind(SupportSQLiteStatement stmt, T value) {
        int index = 1;
        for (Column column : columns) {
            bindValue(stmt, index++, dbValue(column, value));
        }
    }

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
                if (target == null) {
                    return null;
                }
                target = field.get(target);
            }
            return column.toDb != null ? column.toDb.invoke(column.converter, target) : target;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Builds one row; columns the cursor lacks keep their defaults. */
    T read(Cursor cursor) {
        try {
            T row = newInstance(type);
            for (Column column : columns) {
                int index = cursor.getColumnIndex(column.name);
                if (index < 0) {
                    continue;
                }
                Object target = row;
                for (int i = 0; i < column.path.length - 1; i++) {
                    Field field = column.path[i];
                    Object next = field.get(target);
                    if (next == null) {
                        next = newInstance(field.getType());
                        field.set(target, next);
                    }
                    target = next;
                }
                Object raw = readValue(cursor, index, column.fromDb != null ? column.fromDb.getParameterTypes()[0] : column.type);
                Object converted = column.fromDb != null ? column.fromDb.invoke(column.converter, raw) : raw;
                if (converted != null || !column.type.isPrimitive()) {
                    column.path[column.path.length - 1].set(target, converted);
                }
            }
            return row;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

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
        Constructor<X> constructor = c.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }
}
