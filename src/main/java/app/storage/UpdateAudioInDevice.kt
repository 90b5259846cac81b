/*
 * Copies a local audio file's bytes over an existing media-store entry, refreshes its date
 * columns, deletes the local file, and posts the outcome to selectedDeleteRequest. When
 * isSdkHigherThan9 holds, the entry is also marked as no longer pending. A
 * RecoverableSecurityException is turned into an IntentSender, which is posted instead, and the
 * local file is kept so the copy can be retried.
 */
package app.storage

import android.app.RecoverableSecurityException
import android.content.ContentValues
import android.net.Uri
import android.content.IntentSender
import android.provider.MediaStore
import app.config.PermissionUtils
import logging.AppLogger
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

internal fun ScopedStorageViewModel.updateAudioInDevice(audioUri: Uri?, audioFile: File) {
    // Seconds, because MediaStore date columns hold seconds, e.g. 12_345 ms becomes 12.
    val currentTime = System.currentTimeMillis() / 1000
    if (PermissionUtils.isSdkHigherThan9()) {
        try {
            //IS_PENDING 0 marks the item as no longer pending

            var intentRequired: IntentSender? = null
            try {

                // A null uri skips the copy and update, but intentRequired stays null, so the
                // local file is still deleted.
                audioUri?.let { uri ->
                    val pdf =
                        application.contentResolver.openFileDescriptor(uri, "rwt")
                    pdf!!.use { p ->
                        FileOutputStream(p.fileDescriptor).use { fos ->
                            FileInputStream(audioFile).use { inputStream ->
                                val buf = ByteArray(8192)
                                var len: Int
                                // read returns -1 at end of stream. Only the first len bytes of
                                // each 8192-byte chunk are written.
                                while (inputStream.read(buf).also { len = it } > 0) {
                                    fos.write(buf, 0, len)
                                }
                            }
                        }
                    }
                    val values = ContentValues()
                    values.put(MediaStore.Audio.Media.DATE_MODIFIED, currentTime)
                    values.put(MediaStore.Audio.Media.DATE_ADDED, currentTime)
                    values.put(MediaStore.Audio.Media.IS_PENDING, 0)
                    application.contentResolver.update(uri, values, null, null)
                }
            } catch (e: SecurityException) {
                if (PermissionUtils.isSdkHigherThan9()) {
                    if (e is RecoverableSecurityException) {
                        // Only the recoverable case is kept. Any other SecurityException reaches
                        // the outer catch, which logs it and posts nothing.
                        intentRequired = e.userAction.actionIntent.intentSender
                    } else throw e
                } else throw e
            }
            // Null tells observers the write is done. A non-null sender must be launched by the
            // caller to get the user's consent.
            selectedDeleteRequest.postValue(intentRequired)

            if (intentRequired == null) {
                // The file is deleted only after a successful write, since a retry needs this file
                // as its source.
                val isDeleted = audioFile.delete()
                AppLogger.logger.log("on delete audio internal file =$isDeleted")
            } else
                AppLogger.logger.log("intent is not null, permission required")

        } catch (e: Exception) {
            AppLogger.logger.log("Exception occured, error message %s", e.message)
        }
    } else {
        try {
            audioUri?.let { uri ->
                application.contentResolver.openFileDescriptor(uri, "rwt")!!.use { pdf ->
                    FileOutputStream(pdf.fileDescriptor).use { fos ->
                        FileInputStream(audioFile).use { inputStream ->
                            val buf = ByteArray(8192)
                            var len: Int
                            while (inputStream.read(buf).also { len = it } > 0) {
                                fos.write(buf, 0, len);
                            }
                        }
                    }
                }
                val values = ContentValues()
                values.put(MediaStore.Audio.Media.DATE_MODIFIED, currentTime)
                values.put(MediaStore.Audio.Media.DATE_ADDED, currentTime)
                application.contentResolver.update(uri, values, null, null)
            }
            // Runs even when uri is null, and is skipped if the copy throws.
            audioFile.delete()

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Null is posted even after a caught failure, so observers see the same value as on
        // success.
        selectedDeleteRequest.postValue(null)
    }

}
