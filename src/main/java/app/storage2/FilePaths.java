/*
 * Builds a path by formatting a file name into KeyStoreUtils' local or SD-card pattern, then
 * appending a literal %s so the result can serve as a format pattern.
 */
package app.storage2;

import com.jalbebex.tls.KeyStoreUtils;

import java.util.Locale;

public class FilePaths {
    public static String neoLocalPath(String fileName) {
        return String.format(Locale.ENGLISH, KeyStoreUtils.getNeoLocalFilePath()
            , fileName)
            .concat("%s");
    }

    public static String neoSdcardPath(String fileName) {
        return String.format(Locale.ENGLISH
            , KeyStoreUtils.getNeoSdcardFilePath()
            , fileName)
            .concat("%s");
    }
}
