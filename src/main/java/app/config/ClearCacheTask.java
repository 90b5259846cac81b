package app.config;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.jalbebex.care.R;

import java.io.File;

import logging.AppLogger;

/**
 * Clears the app's cache folders (internal and external) off the main thread, then tells the user.
 * The user name only goes to the log line.
 */
public class ClearCacheTask extends AsyncTask<Void, Void, Boolean> {

    public final Context context;
    public final String userName;

    public ClearCacheTask(Context context, String userName) {
        this.context = context.getApplicationContext();
        this.userName = userName;
    }

    @Override
    public Boolean doInBackground(Void... params) {
        boolean cleared = deleteContents(context.getCacheDir());
        File externalCache = context.getExternalCacheDir();
        if (externalCache != null) {
            cleared &= deleteContents(externalCache);
        }
        return cleared;
    }

    @Override
    public void onPostExecute(Boolean cleared) {
        AppLogger.instance.debug("Cache cleared for " + userName + ": " + cleared);
        Toast.makeText(context, R.string.cache_cleared, Toast.LENGTH_SHORT).show();
    }

    /** Deletes everything below dir, keeping dir itself. */
    public static boolean deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return true;
        }
        boolean deleted = true;
        for (File file : files) {
            if (file.isDirectory()) {
                deleted &= deleteContents(file);
            }
            deleted &= file.delete();
        }
        return deleted;
    }
}
