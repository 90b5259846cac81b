/*
 * Each read builds a RoomSQLiteQuery in query, which uses expand for the SQL text and flatten for
 * the values in matching order. It then hands the cursor to a RowReader and closes both. list,
 * first, column and scalar supply the usual readers. callable and live defer that same read for
 * async and LiveData use. write and insert run their statement or inserter inside a transaction
 * and refuse to run within a suspending one.
 */
package com.jalbebex.sdk.model.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Query plumbing for the DAO implementations written by hand (DeviceDao_Impl, DndDao_Impl,
 * UserProfileDao_Impl, MideNixDao_Impl), doing what Room's generated code does: arguments bound
 * as parameters (a collection argument fills its own IN list), reads on the calling thread or as
 * LiveData that re-runs when its tables change, and writes inside a transaction.
 */
final class DaoSupport {

    /**
     * Turns a whole cursor into one result; the cursor is open only for this call and is closed by
     * read afterwards.
     */
    interface RowReader<R> {
        R read(Cursor cursor);
    }

    private DaoSupport() {
    }

    /** Expands each "(?*)" in sql into as many placeholders as the matching collection holds. */
    private static String expand(String sql, Object[] args) {
        StringBuilder out = new StringBuilder();
        int arg = 0;
        for (int i = 0; i < sql.length(); i++) {
            char ch = sql.charAt(i);
            if (ch == '?') {
                // A '?' followed by '*' marks a collection slot; for example, "id IN (?*)" with a
                // 3-element list becomes "id IN (?,?,?)".
                if (i + 1 < sql.length() && sql.charAt(i + 1) == '*') {
                    // args[arg] must be a Collection here or the cast throws; arg counts every
                    // placeholder, plain or starred, so arguments pair with the '?'s in order.
                    int size = ((Collection<?>) args[arg]).size();
                    for (int k = 0; k < size; k++) {
                        out.append(k == 0 ? "?" : ",?");
                    }
                    // Skips the '*' so it is not copied into the output.
                    i++;
                } else {
                    out.append('?');
                }
                arg++;
            } else {
                out.append(ch);
            }
        }
        return out.toString();
    }

    /**
     * Mirrors expand: each collection's elements are laid out in its place, so the values line up
     * one for one with the placeholders that expand writes.
     */
    private static List<Object> flatten(Object[] args) {
        List<Object> values = new ArrayList<>();
        for (Object arg : args) {
            if (arg instanceof Collection) {
                values.addAll((Collection<?>) arg);
            } else {
                values.add(arg);
            }
        }
        return values;
    }

    /**
     * UUIDs pass through UUIDConverter so they are bound in the form that converter stores; every
     * other value is bound as it is.
     */
    private static Object sqlValue(Object value) {
        return value instanceof UUID ? UUIDConverter.fromUUID((UUID) value) : value;
    }

    private static RoomSQLiteQuery query(String sql, Object[] args) {
        List<Object> values = flatten(args);
        // acquire is told the value count so the pooled query has a slot for every bound value.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(expand(sql, args), values.size());
        for (int i = 0; i < values.size(); i++) {
            // Bind indexes start at 1; any value that is not null, String, Boolean, Float or
            // Double is cast to Number, and a non-numeric object throws ClassCastException.
            Object value = sqlValue(values.get(i));
            if (value == null) {
                query.bindNull(i + 1);
            } else if (value instanceof String) {
                query.bindString(i + 1, (String) value);
            } else if (value instanceof Boolean) {
                query.bindLong(i + 1, (Boolean) value ? 1 : 0);
            } else if (value instanceof Float || value instanceof Double) {
                query.bindDouble(i + 1, ((Number) value).doubleValue());
            } else {
                query.bindLong(i + 1, ((Number) value).longValue());
            }
        }
        return query;
    }

    static <R> R read(RoomDatabase db, RowReader<R> reader, String sql, Object... args) {
        RoomSQLiteQuery query = query(sql, args);
        // The cursor is not copied into memory (maybeCopy false), and no cancellation signal is
        // passed.
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            return reader.read(cursor);
        } finally {
            // Closing and releasing in finally returns the query to Room's pool even if the reader
            // throws.
            cursor.close();
            query.release();
        }
    }

    static <R> Callable<R> callable(RoomDatabase db, RowReader<R> reader, String sql, Object... args) {
        // The argument array is captured now and the query is rebuilt on every call, so a
        // collection is expanded at the size it has when the call runs.
        return () -> read(db, reader, sql, args);
    }

    static <R> LiveData<R> live(RoomDatabase db, String table, RowReader<R> reader, String sql, Object... args) {
        // Only the single named table is watched, so changes to another table the SQL reads do not
        // re-run it; false runs the query outside a transaction.
        return db.getInvalidationTracker().createLiveData(new String[]{table}, false, callable(db, reader, sql, args));
    }

    static <E> RowReader<List<E>> list(EntityMapper<E> mapper) {
        return cursor -> {
            // moveToNext starts before the first row, so each row is read exactly once; getCount
            // only presizes the list.
            List<E> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                rows.add(mapper.read(cursor));
            }
            return rows;
        };
    }

    static <E> RowReader<E> first(EntityMapper<E> mapper) {
        // Extra rows are ignored, and an empty result gives null.
        return cursor -> cursor.moveToFirst() ? mapper.read(cursor) : null;
    }

    /** The first column of each row, read as the given type. */
    static <V> RowReader<List<V>> column(Class<V> type) {
        return cursor -> {
            List<V> values = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // readValue returns null for SQL NULL, so the list can hold nulls; a type it does
                // not handle throws IllegalArgumentException.
                values.add(type.cast(EntityMapper.readValue(cursor, 0, type)));
            }
            return values;
        };
    }

    /** The first column of the first row, or null when there is no row. */
    static <V> RowReader<V> scalar(Class<V> type) {
        return cursor -> cursor.moveToFirst() ? type.cast(EntityMapper.readValue(cursor, 0, type)) : null;
    }

    /** Runs an UPDATE or DELETE in a transaction; returns the number of rows it changed. */
    static int write(RoomDatabase db, String sql, Object... args) {
        // Throws if called inside a suspending (coroutine) transaction, where this blocking write
        // is not allowed.
        db.assertNotSuspendingTransaction();
        List<Object> values = flatten(args);
        // Compiling and binding happen before beginTransaction, so an error while binding never
        // opens a transaction.
        SupportSQLiteStatement stmt = db.compileStatement(expand(sql, args));
        try {
            for (int i = 0; i < values.size(); i++) {
                EntityMapper.bindValue(stmt, i + 1, sqlValue(values.get(i)));
            }
            db.beginTransaction();
            try {
                int result = stmt.executeUpdateDelete();
                // Without setTransactionSuccessful, endTransaction rolls back, so an exception
                // from executeUpdateDelete leaves the tables unchanged.
                db.setTransactionSuccessful();
                return result;
            } finally {
                db.endTransaction();
            }
        } finally {
            closeStatement(stmt);
        }
    }

    /**
     * A failure to close is swallowed so it cannot replace the write's result or the exception the
     * write threw.
     */
    private static void closeStatement(SupportSQLiteStatement stmt) {
        try {
            stmt.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Room's adapter takes its SQL from createQuery and calls bind for each entity, so the column
     * list and the bound values both follow the mapper's single column order.
     */
    static <E> EntityInsertionAdapter<E> inserter(RoomDatabase db, EntityMapper<E> mapper) {
        return new EntityInsertionAdapter<E>(db) {
            @Override
            public String createQuery() {
                return mapper.insertSql();
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, E value) {
                mapper.bind(stmt, value);
            }
        };
    }

    /** Inserts (or replaces) in a transaction. */
    static void insert(RoomDatabase db, Runnable insert) {
        // Any exception from insert skips setTransactionSuccessful, so everything inserted in that
        // run is rolled back together.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insert.run();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
