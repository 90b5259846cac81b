/*
 * Copies a local video file into the shared Movies collection through MediaStore and can delete
 * the source afterward. When PermissionUtils.isSdkHigherThan9() is true, it inserts a row with a
 * RELATIVE_PATH under Movies and streams the bytes into the uri the resolver returns. Otherwise it
 * builds the Movies/<appBrand>/<folder> directories itself, records the absolute path in the DATA
 * column, and copies the same way. The ScopedStorageViewModel supplies the application context,
 * appBrand and the mime type lookup. Each call to execute runs on the IO dispatcher, and
 * exceptions from the copy are caught and logged.
 */
package app.storage

import android.content.ContentValues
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
 * folder names the subdirectory under Movies/<appBrand>, and displayName becomes both the
 * MediaStore display name and, on the older path, the new file's name.
 */
class SaveVideoInDevice(
    private val file: File,
    private val folder: String,
    private val viewModel: ScopedStorageViewModel,
    private val displayName: String,
    private val deleteOriginal: Boolean
) {

    @Suppress("DEPRECATION")
    suspend fun execute(): Any? = withContext(Dispatchers.IO) {

        val name = file.name
        val arr = name.split(".")
        // Takes the text between the first and second dot as the extension: clip.mp4 gives mp4,
        // and clip.v2.mp4 gives v2. A name with no dot throws here, outside both try blocks, so
        // the exception leaves execute.
        val extension = arr[1]
        val suffix = folder
        val lastModified = file.lastModified()

        if (PermissionUtils.isSdkHigherThan9()) {
            MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            try {

                // Resolves to Movies/<appBrand>/<folder>, the path under which MediaStore places
                // the new entry.
                val relativeLocation = Environment.DIRECTORY_MOVIES + File.separator + viewModel.appBrand + File.separator + suffix

                val values = ContentValues()
                values.put(MediaColumns.DISPLAY_NAME, displayName)
                values.put(MediaColumns.MIME_TYPE, viewModel.getMimeType(extension))
                values.put(MediaColumns.DATE_MODIFIED, lastModified)
                values.put(MediaColumns.DATE_ADDED, lastModified)
                values.put(MediaColumns.SIZE, file.length())

                values.put(MediaColumns.RELATIVE_PATH, relativeLocation)

                // The row must exist before any bytes are written, because the writable descriptor
                // is opened on the uri this insert returns.
                val uri = viewModel.application.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)

                if (uri != null) {

                    val pdf = viewModel.application.contentResolver.openFileDescriptor(uri, "w")
                    val fos = FileOutputStream(pdf!!.fileDescriptor)
                    val fis = FileInputStream(file)
                    // Copies in 8192 byte chunks until read returns -1 at end of file; a 20000
                    // byte video takes writes of 8192, 8192 and 3616 bytes.
                    val buffer = ByteArray(8192)
                    var len = 0
                    len = fis.read(buffer)
                    while (len > 0) {
                        fos.write(buffer, 0, len)
                        len = fis.read(buffer)
                    }
                    fos.close()
                    fis.close()
                    pdf.close()

                    values.clear()
                    // Reuses the same ContentValues after clearing it, so only IS_PENDING is sent,
                    // marking the row as complete now that the bytes are in place.
                    values.put(MediaColumns.IS_PENDING, 0)
                    viewModel.application.contentResolver.update(uri, values, null, null)

                    if (deleteOriginal) {
                        // The source is removed only after the copy and the update succeed; a
                        // failure earlier jumps to the catch and keeps the file.
                        val deleted = file.delete()
                        Timber.d("delete video file =$deleted")
                    }
                    Unit
                } else {
                    null
                }

            } catch (e: Exception) {

                Timber.d("Exception occured, error message %s", e.message)
                Unit
            }
        } else {

            try {
                val parentDir = File("${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)}${File.separator}${viewModel.appBrand}")
                //create directory if not exist
                if (!parentDir.exists()) {
                    // mkdir creates only this one level, so the public Movies directory must
                    // already exist for it to succeed.
                    val res = parentDir.mkdir()
                    Timber.d("Subdirectory created =$res")
                }

                val childDir = File(parentDir, suffix)
                if (!childDir.exists()) {
                    childDir.mkdir()
                }
                val newVideo = File(childDir, "$displayName")
                // Opening the stream creates an empty file at the target path before the row that
                // points to it through DATA is inserted. It is closed right after the insert, and
                // the bytes arrive later through the resolver's descriptor.
                val videoOutputStream = FileOutputStream(newVideo)
                val value = ContentValues()
                value.put(android.provider.MediaStore.Video.Media.DATA, newVideo.absolutePath)

                value.put(MediaColumns.DISPLAY_NAME, displayName)
                value.put(MediaColumns.MIME_TYPE, viewModel.getMimeType(extension))
                value.put(MediaColumns.DATE_MODIFIED, lastModified)
                value.put(MediaColumns.DATE_ADDED, lastModified)
                value.put(MediaColumns.SIZE, file.length())

                val newVideoUri = viewModel.application.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, value)

                videoOutputStream.close()

                if (newVideoUri != null) {
                    val pdf = viewModel.application.contentResolver.openFileDescriptor(newVideoUri, "w")
                    val fos = FileOutputStream(pdf!!.fileDescriptor)
                    val fis = FileInputStream(file)
                    val buffer = ByteArray(8192)
                    var len = 0
                    len = fis.read(buffer)
                    while (len > 0) {
                        fos.write(buffer, 0, len)
                        len = fis.read(buffer)
                    }
                    fos.close()
                    fis.close()
                    pdf.close()
                }

                if (deleteOriginal) {
                    file.delete()
                } else {
                    Unit
                }

            } catch (e: Exception) {
                e.printStackTrace()
                Unit
            }
        }
    }
}
