/*
 * Compresses a bitmap into shared Pictures storage, registers it with MediaStore and, if asked,
 * deletes the matching internal file. When PermissionUtils.isSdkHigherThan9() is true, it inserts
 * a row with a relative path and compresses the bitmap into the URI's output stream; if the insert
 * yields no URI, invoke returns null. Otherwise it creates the directories under the public
 * Pictures directory, compresses into a file there and inserts a row pointing at it through DATA.
 * The isThumbnail flag picks both the "thumbnail" path level and which internal file is deleted.
 * In every other outcome, including caught exceptions, invoke returns Unit.
 */
package app.storage

import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import app.config.PermissionUtils
import app.gallery.GalleryUtils
import logging.AppLogger
import java.io.File
import java.io.FileOutputStream

/**
 * The bitmap is written in the given format at quality 100. When deleteInternalFile is set, the
 * internal copy is deleted after saving.
 */
class SaveImageCoroutine(private val displayName: String, private val viewModel: ScopedStorageViewModel, private val isThumbnail: Boolean,
    private val folder: String, private val bitmap: Bitmap, private val format: Bitmap.CompressFormat, private val deleteInternalFile: Boolean) {

    // returns null when the media store did not accept the new image entry
    suspend fun invoke(): Unit?
    {
        var value: ContentValues?
        var imagePath: String = ""
        // The date parsed from the display name fills both date columns on both branches.
        val currentTime: String = GalleryUtils.parseDateFromFilename(displayName)
        viewModel.fileUtils.getSubFolderName()
        if (PermissionUtils.isSdkHigherThan9()) {

            try {
                val imageCollection: Uri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)

                if (isThumbnail)
                    // With appBrand "Brand" and folder "f", a thumbnail goes to
                    // "Pictures/Brand/thumbnail/f" and any other image to "Pictures/Brand/f".
                    imagePath = File(
                        Environment.DIRECTORY_PICTURES,
                        "${viewModel.appBrand}"
                    ).toString() + File.separator + "thumbnail" + File.separator + folder
                else
                    imagePath = File(
                        Environment.DIRECTORY_PICTURES,
                        viewModel.appBrand
                    ).toString() + File.separator + folder
                value = ContentValues()
                value.put(MediaStore.Images.Media.DISPLAY_NAME, "$displayName")
                // Built from the enum name, so Bitmap.CompressFormat.PNG gives "image/png".
                value.put(MediaStore.Images.Media.MIME_TYPE, "image/" + format.name.substringBefore('_').lowercase())
                value.put(MediaStore.Images.Media.DATE_MODIFIED, currentTime)
                value.put(MediaStore.Images.Media.DATE_ADDED, currentTime)
                // getByteCount is the bitmap's in-memory pixel size, not the compressed size. A
                // 100x100 ARGB_8888 bitmap reports 40000.
                value.put(MediaStore.Images.Media.SIZE, bitmap.getByteCount())
                value.put(MediaStore.Images.Media.WIDTH, bitmap.getWidth())
                value.put(MediaStore.Images.Media.HEIGHT, bitmap.getHeight())
                value.put(MediaStore.Images.Media.RELATIVE_PATH, imagePath)
                value.put(MediaStore.Audio.Media.IS_PENDING, 0)
                // A null URI makes invoke return null, and nothing is written or deleted.
                var uri: Uri? = viewModel.application.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    value
                )
                if (uri != null) {
                    AppLogger.log("content values for images are = %s", uri)
                    // If no stream comes back, the !! throws, and the catch below logs it; the
                    // internal file is then kept.
                    viewModel.application.contentResolver.openOutputStream(uri)!!.use { stream ->
                        bitmap.compress(
                            format,
                            100,
                            stream
                        )
                    }
                    // Deletion happens only after compress has written into the MediaStore stream
                    // without throwing.
                    if (deleteInternalFile) {
                        if (isThumbnail) {
                            val isDeleted =
                                File(viewModel.fileUtils.getThumbnailsDir(), displayName).delete()
                            AppLogger.log("internal thumbnail file deleted =" + isDeleted)
                        } else {
                            val file: File
                            // When folder equals the subfolder name, the internal file sits
                            // directly in the videos directory. Otherwise it sits in a
                            // subdirectory named after folder, for example videosDir/f/name.
                            if (folder == viewModel.fileUtils.getSubFolderName())
                                file = File(viewModel.fileUtils.getVideosDir(), displayName)
                            else {
                                val dir = File(viewModel.fileUtils.getVideosDir(), folder)
                                file = File(dir, displayName)
                            }
                            val isDeleted = file.delete()
                            AppLogger.log("image file deleted =" + isDeleted)
                        }
                    }
                } else {
                    // This is the only null return; the other branch does not check its insert
                    // result.
                    return null
                }

            } catch (ex: Exception) {
                // Caught failures fall through to return Unit, so a caller cannot tell them from
                // success.
                ex.printStackTrace()
                AppLogger.log("Exception occured, error message = %s", ex.message)
            }

        } else {
            var mediaStorageDir: File? = null

            try {
                if (isThumbnail)
                    // Thumbnails go one level deeper than other images, under a "thumbnail"
                    // directory.
                    mediaStorageDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + File.separator + viewModel.appBrand + File.separator + "thumbnail")
                else
                    mediaStorageDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + File.separator + viewModel.appBrand)

                // mkdirs also creates any missing parent directories.
                if (!mediaStorageDir.exists()) {
                    val status = mediaStorageDir.mkdirs()
                    AppLogger.log("directory created =%s",status)
                }

                val subDirectory = File(mediaStorageDir, folder)
                if (!subDirectory.exists()) {
                    // A single mkdir is enough here, because mediaStorageDir was created above if
                    // it was missing.
                    val subDirectoryStatus = subDirectory.mkdir()
                    AppLogger.log("sub directory created =%s",subDirectoryStatus)
                }

                var mediaFile = File(subDirectory, displayName)
                var fos = FileOutputStream(mediaFile)
                // The file is compressed to disk before the row is inserted, so the DATA path
                // already names an existing file.
                bitmap.compress(format, 100, fos)
                value = ContentValues()
                value.put(MediaStore.Images.Media.DATA, mediaFile.absolutePath)
                value.put(MediaStore.Images.Media.DISPLAY_NAME, "$displayName")
                value.put(MediaStore.Images.Media.MIME_TYPE, "image/" + format.name.substringBefore('_').lowercase())
                value.put(MediaStore.Images.Media.DATE_MODIFIED, currentTime)
                value.put(MediaStore.Images.Media.DATE_ADDED, currentTime)
                value.put(MediaStore.Images.Media.SIZE, bitmap.getByteCount())
                value.put(MediaStore.Images.Media.WIDTH, bitmap.getWidth())
                value.put(MediaStore.Images.Media.HEIGHT, bitmap.getHeight())
                val imageUri = viewModel.application.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    value
                )

                fos.close()

                // On this branch, deletion does not depend on whether the insert returned a URI.
                if (deleteInternalFile) {

                    if (isThumbnail) {
                        val isDeleted =
                            File(viewModel.fileUtils.getThumbnailsDir(), displayName).delete()
                        AppLogger.log("internal thumbnail file deleted =" + isDeleted)
                    } else {
                        val file: File
                        if (folder == viewModel.fileUtils.getSubFolderName())
                            file = File(viewModel.fileUtils.getVideosDir(), displayName)
                        else {
                            val dir = File(viewModel.fileUtils.getVideosDir(), folder)
                            file = File(dir, displayName)
                        }
                        val isDeleted = file.delete()
                        AppLogger.log("image file deleted =" + isDeleted)
                    }

                } else {
                    AppLogger.log("internal file not to be deleted while saving photos")
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                AppLogger.log("Exception occured, error message = %s", ex.message)
            }

        }
        // Unit is returned after success on either branch and after any caught exception.
        return Unit
    }

}
