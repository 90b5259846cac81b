// Stand-in for the AWS AppSync client (no version served): the SQLite database of the client's cache: one
// table of records, each a JSON text under its cache key.
package com.amazonaws.mobileconnectors.appsync.cache.normalized.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AppSyncSqlHelper extends SQLiteOpenHelper {
    public static final String TABLE_RECORDS = "records";
    public static final String COLUMN_KEY = "key";
    public static final String COLUMN_RECORD = "record";
    private static final int DATABASE_VERSION = 1;

    public AppSyncSqlHelper(Context context, String name) {
        super(context, name, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_RECORDS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_KEY + " TEXT NOT NULL UNIQUE, " + COLUMN_RECORD + " TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_RECORDS);
        onCreate(db);
    }
}
