/*
 * Calls ScopedStorageViewModel.saveVideo against a small content provider registered under the
 * MediaStore authority, then inspects the row and file that provider received. MediaStoreRows
 * keeps each inserted ContentValues in a static list and uses the list index as the row id. It
 * merges later updates onto that row and backs each id with a file in the app's files directory.
 * Each test clears the list, registers the provider, writes a clip to the cache and saves it. It
 * then waits for the clip file to vanish before reading the row.
 */
package app.storage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import app.testing.Host;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A downloaded clip is saved into the shared Movies collection, in the app's folder for its camera. */
@RunWith(RobolectricTestRunner.class)
public class GalleryStorageJobTest {

    /** The platform's media store, as far as saving uses it: rows of values, each with a file. */
    public static class MediaStoreRows extends ContentProvider {
        /**
         * Static so the tests can read what the instance Robolectric created received; it outlives
         * each test, so every test clears it first.
         */
        static final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(new ContentValues(values));
            // The id is the list index: the first insert gets id 0, the second id 1. update and
            // file depend on this.
            return ContentUris.withAppendedId(uri, rows.size() - 1);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            // Merges onto the inserted row, so each column ends with the last value written for
            // it, which is what the assertions read.
            rows.get((int) ContentUris.parseId(uri)).putAll(values);
            return 1;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Bytes the saver writes through the resolver land in the file for this id, which the
            // test reads back.
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
        }

        static File file(Uri uri) {
            // Depends only on the id: any URI ending in 0 maps to files/media-0. This is why the
            // test can rebuild it from the video collection URI.
            return new File(RuntimeEnvironment.getApplication().getFilesDir(), "media-" + ContentUris.parseId(uri));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    @Test
    public void aDownloadedClipIsSavedInTheCamerasFolderAndTheDownloadRemoved() throws Exception {
        MediaStoreRows.rows.clear();
        // Registered before saveVideo runs, so the saver's resolver calls reach this provider.
        Robolectric.setupContentProvider(MediaStoreRows.class, MediaStore.AUTHORITY);
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip_0001.mp4");
        byte[] video = {0, 0, 0, 24, 'f', 't', 'y', 'p'};
        Files.write(clip.toPath(), video);

        ScopedStorageViewModel storage = new Host().component.scopedStorageViewModelProvider.get();
        storage.saveVideo(clip, true, "Nursery cam");
        // The clip's deletion is the save's last visible step, so the row and file are complete
        // once it is gone.
        Host.waitFor(() -> !clip.exists());

        ContentValues row = MediaStoreRows.rows.get(0);
        assertEquals("clip_0001.mp4", row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals("video/mp4", row.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        // The folder is Movies/Care/ followed by the camera name passed to saveVideo.
        assertEquals("Movies/Care/Nursery cam", row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertEquals(0, (int) row.getAsInteger(MediaStore.MediaColumns.IS_PENDING));
        // Rebuilds the URI of row 0 to find the file the provider backed it with; its bytes must
        // equal the clip's.
        assertArrayEquals(video, Files.readAllBytes(MediaStoreRows.file(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 0)).toPath()));
        assertFalse(clip.exists());
    }

    @Test
    public void aClipWithDotsInItsNameIsSavedAsMp4DatedInSeconds() throws Exception {
        MediaStoreRows.rows.clear();
        Robolectric.setupContentProvider(MediaStoreRows.class, MediaStore.AUTHORITY);
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.final.mp4");
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // Set in milliseconds: 1766120000000.
        clip.setLastModified(1766120000000L);

        new Host().component.scopedStorageViewModelProvider.get().saveVideo(clip, true, "Nursery cam");
        Host.waitFor(() -> !clip.exists());

        ContentValues row = MediaStoreRows.rows.get(0);
        // Even with several dots in the name, the type still comes out as video/mp4.
        assertEquals("video/mp4", row.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        // Both dates are the file's time in seconds: 1766120000000 / 1000 = 1766120000.
        assertEquals(1766120000L, (long) row.getAsLong(MediaStore.MediaColumns.DATE_MODIFIED));
        assertEquals(1766120000L, (long) row.getAsLong(MediaStore.MediaColumns.DATE_ADDED));
    }
}
