/*
 * Keeps connection events in a local SQLite table, zenvivio_session_table, with every row written
 * under type session_log. Each public method opens the database file, works on it and closes it
 * again. They are synchronized, so calls on one instance never overlap. insertEvent stores one
 * package and checkEventList reads every row back and passes the packages to the LogCallback.
 * cleanEvent deletes rows by the db_id read back earlier, so the ids it gets must come from a
 * previous read.
 */
package com.zenvivio.Log;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class LogRecord
{
    /**
     * Receives the packages read by checkEventList; when it is null, rows are counted but not
     * delivered.
     */
    private LogCallback callback = null;
    private Context context = null;

    public LogRecord(Context context, LogCallback callback)
    {
        this.context = context;
        this.callback = callback;
    }

    private void closeDatabase(SQLiteDatabase database)
    {
        if (database != null && database.isOpen()) {
            database.close();
        }
    }

    /**
     * Called only when openDatabase sees a new file, so a change to this schema does not reach a
     * database that already exists.
     */
    private void createTable(SQLiteDatabase database)
    {
        try
        {
            database.execSQL("create table if not exists zenvivio_session_table(_id integer primary key autoincrement,type text, app_id text, cid text, connect_time int,error_code int, p2pType int, p2pMode int, pingTime int, spend_time int, timestamp dobule, speed_time int,tag text, sdk_ver text,app_ver text,app_code text,wifi int,rdz_ip)");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Deletes one row by its _id; errors are printed and otherwise ignored.
     */
    private void deleteRecord(SQLiteDatabase database, int id)
    {
        String sql = "delete from zenvivio_session_table where _id = \"" + id + "\"";
        try
        {
            database.execSQL(sql);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Returns null on failure; the caller owns the cursor and must close it.
     */
    private Cursor querySession(SQLiteDatabase database, String type)
    {
        String selection = "type =\"" + type + "\"";
        Cursor cursor;
        try
        {
            cursor = database.query("zenvivio_session_table", null, selection, null, null, null, null);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            cursor = null;
        }
        return cursor;
    }

    /**
     * Reads columns by position in createTable order: 0 is _id, 1 (type) is skipped, and 2 app_id
     * through 17 rdz_ip follow. Each read is guarded by columnCount, so a table with fewer columns
     * leaves later fields at their defaults.
     */
    private LogPackage readPackage(Cursor cursor, int columnCount)
    {
        LogPackage logPackage = new LogPackage();
        if (columnCount > 0) {
            logPackage.db_id = cursor.getInt(0);
        }
        if (columnCount > 2) {
            logPackage.app_id = cursor.getString(2);
        }
        if (columnCount > 3) {
            logPackage.cid = cursor.getString(3);
        }
        if (columnCount > 4) {
            logPackage.connect_time = cursor.getLong(4);
        }
        if (columnCount > 5) {
            logPackage.error_code = cursor.getInt(5);
        }
        if (columnCount > 6) {
            logPackage.p2pType = cursor.getInt(6);
        }
        if (columnCount > 7) {
            logPackage.p2pMode = cursor.getInt(7);
        }
        if (columnCount > 8) {
            logPackage.ping_time = cursor.getInt(8);
        }
        if (columnCount > 9) {
            logPackage.spend_time = cursor.getInt(9);
        }
        if (columnCount > 10) {
            logPackage.timestamp = cursor.getLong(10);
        }
        if (columnCount > 11) {
            logPackage.speedTime = cursor.getInt(11);
        }
        if (columnCount > 12) {
            logPackage.tag = cursor.getString(12);
        }
        if (columnCount > 13) {
            logPackage.sdk_ver = cursor.getString(13);
        }
        if (columnCount > 14) {
            logPackage.appVersion = cursor.getString(14);
        }
        if (columnCount > 15) {
            logPackage.appVersionCode = cursor.getString(15);
        }
        if (columnCount > 16)
        {
            // wifi is stored from a Boolean, which SQLite keeps as 1 or 0, so any nonzero value
            // reads back as true.
            logPackage.HasWifi = cursor.getInt(16) != 0;
        }
        if (columnCount > 17) {
            logPackage.ip = cursor.getString(17);
        }
        return logPackage;
    }

    /**
     * Deletes the rows of an uploaded batch; an empty list deletes nothing and leaves lastId at 0.
     */
    public synchronized void cleanEvent(List<LogPackage> list)
    {
        SQLiteDatabase database = openDatabase();
        if (database == null) {
            return;
        }
        if (!database.isOpen()) {
            return;
        }
        int lastId = 0;
        for (LogPackage logPackage : list)
        {
            // lastId ends as the id of the last list entry, which need not be the largest.
            lastId = logPackage.db_id;
            deleteRecord(database, lastId);
        }
        // Past 1000 the sqlite_sequence entry is removed, so SQLite restarts AUTOINCREMENT after
        // the largest id still in the table; with every row deleted, the next id is 1.
        if (lastId > 1000) {
            resetSequence(database);
        }
        closeDatabase(database);
    }

    /**
     * Returns the number of session_log rows, 0 when there are none, or -1 when the database or
     * query is unavailable.
     */
    public synchronized int checkEventList()
    {
        SQLiteDatabase database = openDatabase();
        if (database == null) {
            return -1;
        }
        if (!database.isOpen()) {
            return -1;
        }
        ArrayList<LogPackage> list = new ArrayList<>();
        Cursor cursor = querySession(database, "session_log");
        if (cursor == null) {
            closeDatabase(database);
            return -1;
        }
        int count = 0;
        boolean hasRows = false;
        try
        {
            hasRows = cursor.moveToFirst();
        }
        catch (Exception e) {}
        if (hasRows)
        {
            int position = cursor.getPosition();
            count = cursor.getCount();
            int columnCount = cursor.getColumnCount();
            // After the last row, moveToNext leaves the position equal to count, which ends the
            // loop; a row that fails to read is logged and skipped.
            while (position < count)
            {
                try
                {
                    list.add(readPackage(cursor, columnCount));
                }
                catch (Exception e)
                {
                    Log.e("LogRecord", "mdberror " + e.getLocalizedMessage());
                }
                try
                {
                    cursor.moveToNext();
                    position = cursor.getPosition();
                }
                catch (Exception e)
                {
                    break;
                }
            }
            // The callback runs while this object's lock is held, so other threads calling its
            // methods wait until it returns.
            if ((list.size() > 0) && (callback != null)) {
                callback.onRead(true, list);
            }
        }
        if (!cursor.isClosed()) {
            cursor.close();
        }
        closeDatabase(database);
        return count;
    }

    /**
     * The timestamp is overwritten with seconds since the epoch; integer division drops the
     * milliseconds, so 1,999 ms becomes 1 s.
     */
    public synchronized void insertEvent(LogPackage logPackage)
    {
        SQLiteDatabase database = openDatabase();
        if (database == null) {
            return;
        }
        if (!database.isOpen()) {
            return;
        }
        logPackage.timestamp = (System.currentTimeMillis() / 1000L);
        insertRecord(database, "session_log", logPackage);
        closeDatabase(database);
    }

    /**
     * Each value is put under its own try, so one failure leaves that column out instead of losing
     * the row.
     */
    private void insertRecord(SQLiteDatabase database, String type, LogPackage logPackage)
    {
        ContentValues values = new ContentValues();
        try {
            values.put("type", type);
        } catch (Exception e) {}
        try {
            values.put("app_id", logPackage.app_id);
        } catch (Exception e) {}
        try {
            values.put("cid", logPackage.cid);
        } catch (Exception e) {}
        try {
            values.put("connect_time", Long.valueOf(logPackage.connect_time));
        } catch (Exception e) {}
        try {
            values.put("error_code", Integer.valueOf(logPackage.error_code));
        } catch (Exception e) {}
        try {
            values.put("p2pType", Integer.valueOf(logPackage.p2pType));
        } catch (Exception e) {}
        try {
            values.put("p2pMode", Integer.valueOf(logPackage.p2pMode));
        } catch (Exception e) {}
        try {
            // pingTime is taken from PingTool at insert time, not from logPackage.ping_time.
            values.put("pingTime", Integer.valueOf(PingTool.getInstance().getPingTime()));
        } catch (Exception e) {}
        try {
            values.put("spend_time", Integer.valueOf(logPackage.spend_time));
        } catch (Exception e) {}
        try {
            values.put("timestamp", Long.valueOf(logPackage.timestamp));
        } catch (Exception e) {}
        try {
            values.put("speed_time", Long.valueOf(logPackage.speedTime));
        } catch (Exception e) {}
        try {
            values.put("tag", logPackage.tag);
        } catch (Exception e) {}
        try {
            values.put("sdk_ver", logPackage.sdk_ver);
        } catch (Exception e) {}
        try {
            values.put("app_ver", logPackage.appVersion);
        } catch (Exception e) {}
        try {
            values.put("app_code", logPackage.appVersionCode);
        } catch (Exception e) {}
        try {
            values.put("wifi", Boolean.valueOf(logPackage.HasWifi));
        } catch (Exception e) {}
        try {
            values.put("rdz_ip", logPackage.ip);
        } catch (Exception e) {}
        try
        {
            // insert reports most failures by returning -1 rather than throwing; in either case
            // the row is simply not stored.
            database.insert("zenvivio_session_table", null, values);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void resetSequence(SQLiteDatabase database)
    {
        try
        {
            database.execSQL("delete from sqlite_sequence where name = \"zenvivio_session_table\"");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Existence is checked before openOrCreateDatabase creates the file, so isNew is true only on
     * the first open, and createTable runs then.
     */
    private SQLiteDatabase openDatabase()
    {
        String path = context.getDatabasePath("zenvivio_session_log_202012210.db").getPath();
        boolean isNew = !new File(path).exists();
        SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(path, null);
        if (database == null) {
            return null;
        }
        if (!database.isOpen()) {
            return null;
        }
        if (isNew) {
            createTable(database);
        }
        return database;
    }

    /**
     * Receives all packages read in one checkEventList pass; this class always passes true for
     * success.
     */
    public static abstract interface LogCallback
    {
        public abstract void onRead(boolean success, List<LogPackage> list);
    }
}
