/*
 * Stores session log records in a SQLite table inside the app's files directory and hands them
 * back in batches. The constructor opens or creates the database, building the table only when the
 * file is new. insertEvent stamps a record and inserts it under type "session_log". checkEventList
 * reads all such rows and passes them to the LogCB set by setCB, and cleanEvent deletes rows by
 * the db_id of each package it is given. Public methods synchronize on the database object, while
 * the private helpers also take lock around each statement.
 */
package com.zenvivio.Log;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class LogDB {

	/**
	 * Set true by the constructor and false by close. insertEvent and checkEventList do nothing
	 * while it is false.
	 */
	private boolean opened = false;
	private SQLiteDatabase database = null;
	private LogCB callback = null;
	private Lock lock = null;

	/**
	 * Called only by checkEventList, and only with true and a non-empty list.
	 */
	public interface LogCB {
		void onRead(boolean result, List<LogPackage> list);
	}

	// 设置数据库操作的回调
	public void setCB(LogCB cb) {
		callback = cb;
	}

	// 关闭数据库
	public void close() {
		opened = false;
		database.close();
		database = null;
	}
	
	public LogDB(Context ctx) {

        lock = new ReentrantLock();
		
		// Files go under a hidden .log folder inside the app's private files directory.
		String rootDir = ctx.getFilesDir().toString();
		String dirPath = rootDir + "/.log";

		File fileDir = new File(dirPath);
		if (fileDir.exists() == false) {
			fileDir.mkdir();
		}

		String eventDBFilePath = dirPath + "/zenvivio_session_log_202012210.db";

		// This check runs before opening because openOrCreateDatabase creates the file, after
		// which a new database could no longer be told apart from an existing one.
		boolean createTable = false;
		File file = new File(eventDBFilePath);
		if (file.exists() == false) {
			createTable = true;
		}

        if (database != null && database.isOpen() == true)
        {
                database.close();
        }
        database = SQLiteDatabase.openOrCreateDatabase(eventDBFilePath, null);
        if (database != null)
        {
                if (createTable == true)
                {
                        // An existing file gets no create statement, so its table must already be
                        // present.
                        createTable(database);
                }
        }

		opened = true;
	}

	/**
	 * Maps columns by position in the create statement's order. Column 1 (type) is skipped, and
	 * each later column is read only if the cursor has it, so a shorter row leaves the remaining
	 * fields at their defaults.
	 */
	private LogPackage readPackage(Cursor cursor, int columnCount)
	{

		LogPackage eventObject = new LogPackage();

		if (columnCount > 0) {
			eventObject.db_id = cursor.getInt(0);
		}
		if (columnCount > 2) {
			eventObject.app_id = cursor.getString(2);
		}
		if (columnCount > 3) {
			eventObject.cid = cursor.getString(3);
		}
		if (columnCount > 4) {
			eventObject.connect_time = cursor.getLong(4);
		}
		if (columnCount > 5) {
			eventObject.error_code = cursor.getInt(5);
		}
		if (columnCount > 6) {
			eventObject.p2pType = cursor.getInt(6);
		}
		if (columnCount > 7) {
			eventObject.p2pMode = cursor.getInt(7);
		}
		if (columnCount > 8) {
			eventObject.ping_time = cursor.getInt(8);
		}
		if (columnCount > 9) {
			eventObject.spend_time = cursor.getInt(9);
		}
		if (columnCount > 10) {
			eventObject.timestamp = cursor.getLong(10);
		}
		if (columnCount > 11) {
			eventObject.speedTime = cursor.getInt(11);
		}
		if (columnCount > 12)
		{
			eventObject.tag = cursor.getString(12);
		}
		if (columnCount > 13)
		{
			eventObject.sdk_ver = cursor.getString(13);
		}
		if (columnCount > 14)
		{
			eventObject.appVersion = cursor.getString(14);
		}
		if (columnCount > 15)
		{
			eventObject.appVersionCode = cursor.getString(15);
		}
		if (columnCount > 16)
		{
			// Any nonzero value in the wifi column reads as true.
			eventObject.HasWifi = ((cursor.getInt(16) != 0) ? true : false);
		}
		if (columnCount > 17)
		{
			eventObject.ip = cursor.getString(17);
		}

		return eventObject;
	}

	// 创建数据库保存的表
	private void createTable(SQLiteDatabase db) {
		lock.lock();
		try {
			String createTableSql = "create table if not exists zenvivio_session_table(_id integer primary key autoincrement,type text, app_id text, cid text, connect_time int,error_code int, p2pType int, p2pMode int, pingTime int, spend_time int, timestamp dobule, speed_time int,tag text, sdk_ver text,app_ver text,app_code text,wifi int,rdz_ip)";
			db.execSQL(createTableSql);
		} catch (Exception e) {
			e.printStackTrace();
		}
		lock.unlock();
	}

	// 根据ID删除某条记录
	private void deleteById(SQLiteDatabase db, int id) {
		String sql = "delete from zenvivio_session_table where _id = \"" + id
				+ "\"";
		// Each statement runs under lock, and exceptions are printed rather than thrown, so a
		// failed delete is silent to callers.
		lock.lock();
		try {
			db.execSQL(sql);
		} catch (Exception e) {
			e.printStackTrace();
		}
		lock.unlock();
	}

	// 根据类型删除记录
	private void deleteByType(SQLiteDatabase db, String type) {
		String sql = "delete from zenvivio_session_table where type = \"" + type
				+ "\"";
		lock.lock();
		try {
			db.execSQL(sql);
		} catch (Exception e) {
			e.printStackTrace();
		}
		lock.unlock();
	}

	private void insertPackage(SQLiteDatabase db, String type, LogPackage eventObject) {

		// Each field is put inside its own try, so one failing put leaves the others in place.
		ContentValues contentValues = new ContentValues();

		try {
			contentValues.put("type", type);
		}
		catch (Exception localException) {
		}
		try {
			contentValues.put("app_id", eventObject.app_id);
		}
		catch (Exception localException) {
		}
		try {
			contentValues.put("cid", eventObject.cid);
		}
		catch (Exception localException)
		{
		}
		try
		{
			contentValues.put("connect_time", Long.valueOf(eventObject.connect_time));
		}
		catch (Exception localException)
		{
		}
		try
		{
			contentValues.put("error_code", Integer.valueOf(eventObject.error_code));

		}
		catch (Exception localException)
		{

		}
		try {
			contentValues.put("p2pType", Integer.valueOf(eventObject.p2pType));
		}
		catch (Exception localException)
		{

		}
		try {
			contentValues.put("p2pMode", Integer.valueOf(eventObject.p2pMode));
		}
		catch (Exception localException)
		{

		}
		try {
			// The ping time comes from PingTool at insert time, not from the package's ping_time
			// field.
			contentValues.put("pingTime", Integer.valueOf(PingTool.getInstance().getPingTime()));
		}
		catch (Exception localException)
		{

		}
		try {
			contentValues.put("spend_time", Integer.valueOf(eventObject.spend_time));
		}
		catch (Exception localException)
		{

		}
		try {
			contentValues.put("timestamp", Long.valueOf(eventObject.timestamp));
		}
		catch (Exception localException)
		{

		}
		try {
			contentValues.put("speed_time", Long.valueOf(eventObject.speedTime));
		}
		catch (Exception localException)
		{

		}
		try
		{
			contentValues.put("tag", eventObject.tag);
		}
		catch (Exception localException)
		{

		}
		try
		{
			contentValues.put("sdk_ver", eventObject.sdk_ver);
		}
		catch (Exception localException)
		{

		}
		try
		{
			contentValues.put("app_ver", eventObject.appVersion);
		}
		catch (Exception localException)
		{

		}
		try
		{
			contentValues.put("app_code", eventObject.appVersionCode);
		}
		catch (Exception localException)
		{

		}
		try
		{
			// Stored as a Boolean; readPackage reads the column back as an int and treats nonzero
			// as true.
			contentValues.put("wifi", Boolean.valueOf(eventObject.HasWifi));
		}
		catch (Exception localException)
		{

		}
		try
		{
			contentValues.put("rdz_ip", eventObject.ip);
		}
		catch (Exception localException)
		{

		}

		lock.lock();
		try
		{
			// A failed insert stores nothing, and callers are not told.
			db.insert("zenvivio_session_table", null, contentValues);
		}
		catch (Exception localException)
		{
			localException.printStackTrace();
		}
		lock.unlock();
	}

	private Cursor queryByType(SQLiteDatabase db, String type) {
		Cursor cursor = null;
		String whereClause = "type =\"" + type + "\"";
		lock.lock();
		try {
			cursor = db.query("zenvivio_session_table", null, whereClause, null, null,
					null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The lock covers only the query call; the caller reads and closes the returned cursor
		// outside it. Null is returned when the query throws.
		lock.unlock();
		return cursor;
	}

	// 重置数据库ID，防止过大
	private void resetSequence(SQLiteDatabase dB) {
		lock.lock();
		try {
			// Removing the table's row from sqlite_sequence makes AUTOINCREMENT restart from the
			// current largest _id plus one. Ids therefore drop back to low numbers once the table
			// has been emptied.
			String sql = "delete from sqlite_sequence where name = \"zenvivio_session_table\"";
			dB.execSQL(sql);
		} catch (Exception e) {
			e.printStackTrace();
		}
		lock.unlock();
	}

	// 检查缓存
	public void checkEventList() {

		// Returns without calling the callback when the database is closed or absent.
		if (opened == false) {
			return;
		}
		if (database == null) {
			return;
		}
		if (database.isOpen() == false) {
			return;
		}

		// Synchronizing on the database object serializes this read with the inserts and deletes
		// made through the other public methods.
		synchronized (database) {
			List<LogPackage> array = new ArrayList<LogPackage>();
			Cursor cursor = this.queryByType(database, "session_log");
			if (cursor != null) {
				boolean bln = false;
				try {
					// moveToFirst is false for an empty result, so no callback is made and the
					// cursor is just closed.
					bln = cursor.moveToFirst();
				} catch (Exception localException) {
				}
				if (bln) {
					int position = cursor.getPosition();
					int count = cursor.getCount();
					int columnCount = cursor.getColumnCount();
					// Loops by position until it reaches count. A row that fails to map is logged
					// and skipped, and a failure to advance ends the loop, keeping the rows read
					// so far.
					while (position < count) {
						try {
							LogPackage localObj = this.readPackage(cursor,
									columnCount);

							array.add(localObj);

						} catch (Exception localException) {
							Log.e("LogDB", "mdb" + "error "
									+ localException.getLocalizedMessage());
						}

						try {
							cursor.moveToNext();
							position = cursor.getPosition();
							continue;
						} catch (Exception localException) {
							break;
						}
					}

					if (array.size() > 0) {
						if (callback != null) {
							callback.onRead(true, array);
						}
					}
				}
				if (cursor != null && cursor.isClosed() == false) {
					cursor.close();
				}
			}

		}
	}

	public void cleanEvent(List<LogPackage> array) {

		Iterator<LogPackage> localIterator = array.iterator();
		int id = 0;
		while (localIterator.hasNext()) {
			LogPackage o = localIterator.next();
			// id ends up as the db_id of the list's last element, not the largest one.
			id = o.db_id;
			synchronized (database) {
				deleteById(database, o.db_id);
			}
		}

		// For example, deleting rows 1001 and 1002 leaves id at 1002, which is over 1000, so the
		// sequence is reset. A list ending in 999, or an empty list (id 0), does not reset it.
		if (id > 1000) {
			synchronized (database) {
				this.resetSequence(database);
			}
		}

	}

	/**
	 * Removes every session_log row, whether or not it has been delivered to the callback.
	 */
	public void deleteEvent() {
		synchronized (database) {
			deleteByType(database, "session_log");
		}

	}

	public void insertEvent(LogPackage eventObject)
	{
		if (opened == false)
		{
			return;
		}

		// The caller's object has its timestamp overwritten with the current time in whole seconds
		// before the insert, so 12,345 ms, for example, gives 12.
		synchronized (database) {

			// 设置记录时间
			eventObject.timestamp = System.currentTimeMillis() / 1000L;

			// 插入数据
			insertPackage(database, "session_log", eventObject);
		}
	}
}
