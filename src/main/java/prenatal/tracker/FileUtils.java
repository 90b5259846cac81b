/*
 * Moves a file into a directory under its own name by copying its bytes through file channels and
 * then deleting the source.
 */
package prenatal.tracker;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class FileUtils {
    // Builds a date format that is never stored
    static {
        new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
    }

    public static void moveFile(File sourceFile, File destDir) throws IOException {
        File destFile = new File(destDir, sourceFile.getName());
        // Opening the output stream truncates its file, so moving a file onto its own canonical
        // path returns at once instead of emptying it.
        if (destFile.getCanonicalFile().equals(sourceFile.getCanonicalFile())) {
            return;
        }
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        try {
            outputChannel = new FileOutputStream(destFile).getChannel();
            inputChannel = new FileInputStream(sourceFile).getChannel();
            long size = inputChannel.size();
            long position = 0;
            // transferTo may copy fewer bytes than asked, so the loop resumes from the running
            // position until size is reached; an empty source copies nothing.
            while (position < size) {
                position += inputChannel.transferTo(position, size - position, outputChannel);
            }
            inputChannel.close();
            // When deletion fails, the copied file stays in the destination, but the caller sees
            // an IOException.
            if (!sourceFile.delete()) {
                throw new IOException("Could not delete " + sourceFile);
            }
        } catch (Throwable th) {
            if (inputChannel != null) {
                inputChannel.close();
            }
            if (outputChannel != null) {
                outputChannel.close();
            }
            throw th;
        }
        inputChannel.close();
        if (outputChannel != null) {
            outputChannel.close();
        }
    }
}
