/*
 * Serves MediaStore URIs from an in-memory SQLite database with one table per media type: images,
 * video and audio. The second path segment of a URI names the table. A URI with more than three
 * segments addresses one row by its trailing id; any other URI uses the caller's selection.
 * install registers a new, empty instance, and add inserts a row with fixed size and dates and a
 * path built from folder and name.
 */
package app.testing;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

/**
 * The device's media store for the gallery and recording screens: images, videos and audio of
 * the shared folders, queried, inserted and deleted as MediaStore rows (test stand-in, in memory).
 */
public class MediaStoreStandIn extends ContentProvider {

    /**
     * Opened in onCreate with no path, so it lives in memory and is lost with the instance.
     */
    private SQLiteDatabase db;

    /** Registers a new, empty media store under the "media" authority. */
    public static MediaStoreStandIn install() {
        return Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        for (String table : new String[]{"images", "video", "audio"}) {
            // Column names match MediaStore's own, so projections and values built from
            // MediaStore.MediaColumns constants line up.
            db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY, _display_name TEXT, _size TEXT,"
                    + " relative_path TEXT, date_modified TEXT, date_added TEXT, width TEXT, height TEXT, mime_type TEXT, _data TEXT)");
        }
        return true;
    }

    /** Adds a file under the folder (as "Movies/Brand/Videos/") and returns its content URI. */
    public Uri add(Uri collection, String folder, String name, String mimeType) {
        ContentValues row = new ContentValues();
        row.put("_display_name", name);
        row.put("relative_path", folder);
        row.put("mime_type", mimeType);
        row.put("_size", "1024");
        row.put("date_modified", "1766120000");
        row.put("date_added", "1766120000");
        // The folder needs its trailing slash: "Movies/Brand/Videos/" with "a.mp4" gives
        // /storage/emulated/0/Movies/Brand/Videos/a.mp4.
        row.put("_data", "/storage/emulated/0/" + folder + name);
        return insert(collection, row);
    }

    private static String table(Uri uri) {
        return uri.getPathSegments().get(1);
    }

    private static boolean isItem(Uri uri) {
        // A collection URI has three segments; ContentUris.withAppendedId adds the id as a fourth.
        return uri.getPathSegments().size() > 3;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (isItem(uri)) {
            // For a single item, only the id selects the row, and the caller's selection is not
            // used.
            return db.query(table(uri), projection, "_id = ?", new String[]{uri.getLastPathSegment()}, null, null, sortOrder);
        }
        return db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // SQLiteDatabase.insert returns -1 when the row cannot be added, and the returned URI then
        // ends in -1.
        long id = db.insert(table(uri), null, values);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        if (isItem(uri)) {
            return db.delete(table(uri), "_id = ?", new String[]{uri.getLastPathSegment()});
        }
        return db.delete(table(uri), selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (isItem(uri)) {
            return db.update(table(uri), values, "_id = ?", new String[]{uri.getLastPathSegment()});
        }
        return db.update(table(uri), values, selection, selectionArgs);
    }
}
