/*
 * Copies a local video file into shared device storage as a new MediaStore video entry, with the
 * whole job running on the IO dispatcher. When PermissionUtils.isSdkHigherThan9() is true, it
 * inserts a row with a relative path under Movies, streams the bytes through a descriptor opened
 * on the returned URI, and then clears the pending flag. Otherwise it creates the
 * Movies/appBrand/folder directories itself, registers the absolute path through the DATA column
 * and streams the bytes the same way. The view model supplies the application context, the brand
 * folder name and the MIME type lookup.
 */
package app.storage

import android.content.ContentValues
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.provider.MediaStore.MediaColumns
import app.config.PermissionUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
/**
 * folder names the subdirectory under the brand folder. displayName is used as given, both as the
 * MediaStore name and, on the older branch, as the output file name.
 */
class SaveVideoInDevice(
    private val file: File,
    private val folder: String,
    private val viewModel: ScopedStorageViewModel,
    private val displayName: String,
    private val deleteOriginal: Boolean
) {

    /**
     * The older branch returns the Boolean from file.delete() when it deletes the source file,
     * Unit otherwise, and null on a caught exception.
     */
    @Suppress("DEPRECATION")
    suspend fun execute(): Any? = withContext(Dispatchers.IO) {

        val name = file.name
        // Takes the text after the last dot, so "clip.final.mp4" gives "mp4". A name with no
        // dot gives an empty extension.
        val extension = name.substringAfterLast(".", "")
        val suffix = folder
        // MediaStore date columns hold seconds while lastModified gives milliseconds, and integer
        // division truncates, so 5999 ms becomes 5.
        val lastModified = file.lastModified() / 1000

        if (PermissionUtils.isSdkHigherThan9()) {
            MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            var uri: Uri? = null
            try {

                // With folder "clips" this becomes "Movies/" + appBrand + "/clips", so the entry
                // lands two levels under the shared Movies directory.
                val relativeLocation = Environment.DIRECTORY_MOVIES + File.separator + viewModel.appBrand + File.separator + suffix

                val values = ContentValues()
                values.put(MediaColumns.DISPLAY_NAME, displayName)
                values.put(MediaColumns.MIME_TYPE, viewModel.getMimeType(extension))
                values.put(MediaColumns.DATE_MODIFIED, lastModified)
                values.put(MediaColumns.DATE_ADDED, lastModified)
                values.put(MediaColumns.SIZE, file.length())

                values.put(MediaColumns.RELATIVE_PATH, relativeLocation)

                // insert returns null when the provider cannot create the row, and that leads to a
                // null result below with nothing written.
                uri = viewModel.application.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)

                if (uri != null) {

                    // If openFileDescriptor returns null, the !! throws, and the catch below
                    // removes the row that was just inserted.
                    viewModel.application.contentResolver.openFileDescriptor(uri, "w")!!.use { pdf ->
                        FileOutputStream(pdf.fileDescriptor).use { fos ->
                            FileInputStream(file).use { fis ->
                                val buffer = ByteArray(8192)
                                var len = 0
                                len = fis.read(buffer)
                                // read returns -1 at end of stream, which ends the loop, and each
                                // pass writes only the len bytes actually read.
                                while (len > 0) {
                                    fos.write(buffer, 0, len)
                                    len = fis.read(buffer)
                                }
                            }
                        }
                    }

                    // Clearing the values makes the update change only IS_PENDING instead of
                    // rewriting every column inserted above.
                    values.clear()
                    values.put(MediaColumns.IS_PENDING, 0)
                    viewModel.application.contentResolver.update(uri, values, null, null)

                    if (deleteOriginal) {
                        val deleted = file.delete()
                        Timber.d("delete video file =$deleted")
                    }
                    Unit
                } else {
                    null
                }

            } catch (e: Exception) {

                Timber.d("Exception occured, error message %s", e.message)
                // uri is still null if insert itself failed; otherwise the partly written row is
                // deleted so no empty entry remains.
                uri?.let { viewModel.application.contentResolver.delete(it, null, null) }
                null
            }
        } else {

            try {
                val parentDir = File("${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)}${File.separator}${viewModel.appBrand}")
                //create directory if not exist
                if (!parentDir.exists()) {
                    val res = parentDir.mkdir()
                    Timber.d("Subdirectory created =$res")
                }

                val childDir = File(parentDir, suffix)
                if (!childDir.exists()) {
                    childDir.mkdir()
                }
                // No extension is appended here, so displayName must already carry one if the file
                // needs it.
                val newVideo = File(childDir, "$displayName")
                val videoOutputStream = FileOutputStream(newVideo)
                val value = ContentValues()
                // On this branch the row points at the absolute file path through DATA instead of
                // a relative path.
                value.put(android.provider.MediaStore.Video.Media.DATA, newVideo.absolutePath)

                value.put(MediaColumns.DISPLAY_NAME, displayName)
                value.put(MediaColumns.MIME_TYPE, viewModel.getMimeType(extension))
                value.put(MediaColumns.DATE_MODIFIED, lastModified)
                value.put(MediaColumns.DATE_ADDED, lastModified)
                value.put(MediaColumns.SIZE, file.length())

                val newVideoUri = viewModel.application.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, value)

                videoOutputStream.close()

                if (newVideoUri != null) {
                    viewModel.application.contentResolver.openFileDescriptor(newVideoUri, "w")!!.use { pdf ->
                        FileOutputStream(pdf.fileDescriptor).use { fos ->
                            FileInputStream(file).use { fis ->
                                val buffer = ByteArray(8192)
                                var len = 0
                                len = fis.read(buffer)
                                while (len > 0) {
                                    fos.write(buffer, 0, len)
                                    len = fis.read(buffer)
                                }
                            }
                        }
                    }
                }

                // The source file is deleted only once a row exists, so a failed insert keeps the
                // original.
                if (deleteOriginal && newVideoUri != null) {
                    file.delete()
                } else {
                    Unit
                }

            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
