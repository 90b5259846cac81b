/*
 * Holds one process-wide Context in a static field that any code may set or read.
 */
package app.support2;

import android.content.Context;

public class AppContextHolder {
    public static Context context;
}
