package com.jalbebex.tls;

import androidx.annotation.Keep;

/**
 * Keys and IV held in the native library, like the rest of TLSPSK's family.
 */
@Keep
public class Utils {

    static {
        System.loadLibrary("");
    }

    @Keep
    public static native String fac();

    @Keep
    public static native String fag();

    @Keep
    public static native String fai();

    @Keep
    public static native String fak();
}
