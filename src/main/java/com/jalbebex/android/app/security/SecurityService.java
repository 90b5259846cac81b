/*
 * Bound service whose binder is a RootChecker. Its isDeviceRooted method scans this process's
 * mount table for known root marker paths, and when fewer than two matches turn up it defers to
 * the native check in HStringUtils. If the read fails, the answer stays false.
 */
package com.jalbebex.android.app.security;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import guard.RootChecker;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;

public class SecurityService extends Service {
    /**
     * Substrings searched for in each mount line; a line counts once for every marker it contains.
     */
    public static final String[] ROOT_MARKER_PATHS = new String[]{
            "/sbin/.magisk/",
            "/sbin/.core/mirror",
            "/sbin/.core/img",
            "/sbin/.core/db-0/magisk.db"
    };

    public final RootChecker rootChecker = new RootChecker() {
        // Looks for Magisk mount points in this process's mounts, then falls back to the native check
        public boolean isDeviceRooted() {
            boolean rooted = false;
            int pid = android.os.Process.myPid();
            // Locale.ENGLISH keeps the pid in ASCII digits whatever the device locale is, so the
            // path stays valid.
            String fileName = String.format(Locale.ENGLISH, "/proc/%d/mounts", pid);
            File file = new File(fileName);

            try {
                FileInputStream fileInputStream = new FileInputStream(file);
                BufferedReader in = new BufferedReader(new InputStreamReader(fileInputStream));
                String line;
                int rootSigns = 0;
                while ((line = in.readLine()) != null) {
                    for (String marker : ROOT_MARKER_PATHS) {
                        if (line.contains(marker)) {
                            rootSigns++;
                        }
                    }
                }
                in.close();
                fileInputStream.close();

                // Two or more hits decide on their own: for example, one mounts line holding the
                // mirror path and another holding the img path give 2, so the device counts as
                // rooted; a single hit or none falls through to the native check.
                if (rootSigns > 1) {
                    rooted = true;
                } else {
                    rooted = HStringUtils.isMdPresent();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            return rooted;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        // The RootChecker instance is itself the binder, so every client that binds receives this
        // same object.
        return rootChecker;
    }
}
