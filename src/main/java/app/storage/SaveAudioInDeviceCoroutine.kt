/*
 * Copies an audio file into shared music storage, registers it with MediaStore and then reloads
 * the folder's audios. When PermissionUtils.isSdkHigherThan9() is true, it inserts a row with a
 * relative path, streams the file into the returned URI, clears IS_PENDING and deletes the source
 * file. Otherwise it creates the directories itself, inserts a row carrying an absolute DATA path
 * and streams the file into that URI. Both branches catch and log any Exception, so loadAudios
 * runs in either case.
 */
package app.storage

import android.content.ContentValues
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import app.config.PermissionUtils
import logging.AppLogger
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

class SaveAudioInDeviceCoroutine( private val viewModel: ScopedStorageViewModel, private val folder: String, private val file:File, private val fileName: String) {

    suspend fun invoke()
    {
        // This subfolder name is the middle level of the relative path built below.
        val userFolder =  viewModel.fileUtils.getSubFolderName()
        // The same time value, converted to seconds, fills both date columns.
        val currentTimeInMillis: Long = System.currentTimeMillis()
        if (PermissionUtils.isSdkHigherThan9()) {
            val audioCollection: Uri = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            try {
                val displayName =    fileName
                // With appBrand "Brand", userFolder "u" and folder "f", this gives
                // "Music/Brand/u/f", which MediaStore treats as relative to the primary volume.
                val audioPath = Environment.DIRECTORY_MUSIC + File.separator+ "${viewModel.appBrand}" + File.separator+ userFolder+ File.separator+folder

                val contentValues = ContentValues()
                contentValues.put(MediaStore.Audio.Media.DISPLAY_NAME, "$displayName")
                contentValues.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mp3")
                contentValues.put(MediaStore.Audio.Media.DATE_MODIFIED, currentTimeInMillis / 1000)
                contentValues.put(MediaStore.Audio.Media.DATE_ADDED, currentTimeInMillis / 1000)
                contentValues.put(MediaStore.Audio.Media.SIZE, file.length())
                contentValues.put(MediaStore.Audio.Media.RELATIVE_PATH, audioPath)



                // A null URI skips both the copy and the deletion of the source file.
                val audioUri = viewModel.application.contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, contentValues)

                //copying file to media storage

                if(audioUri!=null) {
                    // If no descriptor comes back, the !! throws, and the catch below logs it; the
                    // source file is then left in place.
                    viewModel.application.contentResolver.openFileDescriptor(audioUri, "w")!!.use { parcelFileDescriptor ->
                        FileOutputStream(parcelFileDescriptor.fileDescriptor).use { fileOutputStream ->
                            FileInputStream(file).use { fileInputStream ->
                                val dataBuffer = ByteArray(8 * 1024)
                                var bytesRead = 0
                                // Each read returns at most 8192 bytes and -1 at end of file, and
                                // only bytesRead bytes are written. A 20000-byte file is therefore
                                // copied as 8192, 8192 and 3616 bytes.
                                while (fileInputStream.read(dataBuffer).also({ bytesRead = it }) > 0) {
                                    fileOutputStream.write(dataBuffer, 0, bytesRead);
                                }
                            }
                        }
                    }

                    //SET IS_PENDING TO 0 MEANS COPY COMPLETED
                    contentValues.clear()
                    // Because the values were cleared, the update sends only this column and the
                    // earlier metadata is not resent.
                    contentValues.put(MediaStore.Audio.Media.IS_PENDING, 0)
                    viewModel.application.contentResolver.update(audioUri, contentValues, null, null)
                }
                //after copying to external storage deleting internal files
                if (audioUri != null) {
                    // The source is deleted only once a URI exists and the copy and update did not
                    // throw, since a throw jumps straight to the catch.
                    val isDeleted = file.delete()
                    AppLogger.log("audio file deleted =" + isDeleted)
                }
            } catch (ex: Exception) {
                // Only the message is logged, and control continues to loadAudios.
                AppLogger.log("Exception occured, error message %s", ex.message)
            }

        }
        else
        {

            val bActionCompleted = true
            try {
                val audiodPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).toString() + File.separator + "${viewModel.appBrand}"
                val audioMediaStorageDir = File(audiodPath)
                if (!audioMediaStorageDir.exists()) {
                    // mkdir creates a single level, so the brand, subfolder and folder directories
                    // are each created in turn, parent first.
                    val status = audioMediaStorageDir.mkdir()
                    // This logs false when mkdir failed and true otherwise.
                    AppLogger.log("Subdirectory created =" + if (status == false) false else bActionCompleted)
                }

                val currentUserFolder = viewModel.fileUtils.getSubFolderName()
                val subDirectory = File(audioMediaStorageDir, currentUserFolder)
                if (!subDirectory.exists()) {
                    subDirectory.mkdir()
                }

                val eventsDir = File(subDirectory, folder)
                if (!eventsDir.exists()) {
                    eventsDir.mkdir()
                }

                val currentTimeInMillis = System.currentTimeMillis()

                // The output is named after the source file's own name, not fileName, and
                // DISPLAY_NAME below uses the same name.
                val outfile = File(eventsDir, file.getName())
                // Opening this stream creates or truncates outfile to zero bytes. The audio bytes
                // arrive later through the MediaStore URI, not through fos.
                val fos = FileOutputStream(outfile)


                val value = ContentValues()

                // On this branch the row is tied to the file by its absolute path instead of a
                // relative path.
                value.put(MediaStore.Audio.Media.DATA, outfile.absolutePath)
                value.put(MediaStore.Audio.Media.DISPLAY_NAME, "${file.name}")
                value.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mp3")
                value.put(MediaStore.Audio.Media.DATE_MODIFIED, currentTimeInMillis / 1000)
                value.put(MediaStore.Audio.Media.DATE_ADDED, currentTimeInMillis / 1000)
                value.put(MediaStore.Audio.Media.SIZE, file.length())

                val audioUri = viewModel.application.contentResolver.insert(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    value
                );

                fos.close()

                //copying file to media storage
                if(audioUri!=null) {
                    viewModel.application.contentResolver.openFileDescriptor(audioUri, "w")!!.use { parcelFileDescriptor ->
                        FileOutputStream(parcelFileDescriptor.fileDescriptor).use { fileOutputStream ->
                            FileInputStream(file).use { fileInputStream ->
                                val dataBuffer = ByteArray(8 * 1024)
                                var bytesRead = 0
                                while (fileInputStream.read(dataBuffer).also({ bytesRead = it }) > 0) {
                                    fileOutputStream.write(dataBuffer, 0, bytesRead);
                                }
                            }
                        }
                    }
                }
            } catch (ex: Exception) {
                // Unlike the other branch, the source file is never deleted here, whether or not
                // the copy succeeded.
                ex.printStackTrace()
            }

        }

        // This runs after either branch, because each catches Exception.
        viewModel.loadAudios(folder)

    }

}
