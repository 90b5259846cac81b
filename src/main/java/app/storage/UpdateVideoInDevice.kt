/*
 * Overwrites the contents of an existing MediaStore item, given by uri, with the bytes of a local
 * file and then refreshes its date columns, all on the IO dispatcher. When
 * PermissionUtils.isSdkHigherThan9() is true, a RecoverableSecurityException is turned into its
 * IntentSender and posted to the view model's audioDeleteRequest, so the caller can ask the user
 * for access. A successful write posts null there. Failures of other kinds are only logged, and
 * execute returns Unit in every case.
 */
package app.storage

import android.app.RecoverableSecurityException
import android.content.ContentValues
import android.content.IntentSender
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore.MediaColumns
import app.config.PermissionUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
class UpdateVideoInDevice(
    private val uri: Uri?,
    private val viewModel: ScopedStorageViewModel,
    private val file: File
) {

    suspend fun execute(): Unit = withContext(Dispatchers.IO) {

        // One timestamp in seconds is used for both DATE_MODIFIED and DATE_ADDED.
        val ts = System.currentTimeMillis() / 1000

        if (PermissionUtils.isSdkHigherThan9()) {
            try{

                var exception: RecoverableSecurityException? = null
                var currentPendingRequestUri: IntentSender? = null

                try {
                    if (uri != null) {
                        // Mode "rwt" truncates, so replacing a 10 MB item with a 4 MB file leaves
                        // exactly 4 MB and no trailing old bytes.
                        val pdf: ParcelFileDescriptor ?= viewModel.application.contentResolver.openFileDescriptor(uri!!, "rwt")
                        var fos: FileOutputStream? = null
                        var fis: FileInputStream? = null
                        try {
                            fos = FileOutputStream(pdf!!.fileDescriptor)
                            fis = FileInputStream(file)
                            val buffer = ByteArray(8192)
                            var len: Int
                            len = fis.read(buffer)
                            while (len > 0) {
                                fos.write(buffer, 0, len)
                                len = fis.read(buffer)
                            }
                        } finally {
                            // The finally block closes whatever was opened even if copying throws;
                            // the safe calls cover streams that were never assigned.
                            fos?.close()
                            fis?.close()
                            pdf?.close()
                        }

                        //now update the media store
                        val contentValues = ContentValues()
                        contentValues.put(MediaColumns.DATE_MODIFIED, ts)
                        contentValues.put(MediaColumns.DATE_ADDED, ts)
                        // Setting IS_PENDING to 0 makes the updated item visible to other apps.
                        contentValues.put(MediaColumns.IS_PENDING, 0)
                        viewModel.application.contentResolver.update(uri!!, contentValues, null, null)
                    }
                } catch (securityException: SecurityException) {

                    if (!PermissionUtils.isSdkHigherThan9()) {
                        throw securityException
                    }

                    // Only a RecoverableSecurityException carries a userAction to offer the user,
                    // and any other SecurityException is rethrown to the outer catch, where it is
                    // just logged.
                    if (securityException is RecoverableSecurityException) {
                        exception = securityException
                    }
                    if (exception == null) {
                        //Throw exception if it was not a RecoverableSecurityException that was thrown
                        throw securityException
                    }
                    currentPendingRequestUri = exception.userAction.actionIntent.intentSender
                }

                // When a write succeeds or uri is null, this posts null, so observers can tell
                // that no permission prompt is needed.
                viewModel.audioDeleteRequest.postValue(currentPendingRequestUri)

                if (currentPendingRequestUri != null) {
                    Timber.d("intent is not null, permission required")

                }

            } catch (e: Exception) {

                // Non-security errors from the copy also end up here, and in that case nothing is
                // posted to audioDeleteRequest.
                Timber.d("Exception occured, error message %s", e.message)
            }


        } else {
            try {
                if (uri != null) {
                    // Uses the same truncating mode as the other branch, so the item ends at the
                    // new file's length.
                    viewModel.application.contentResolver.openFileDescriptor(uri!!, "rwt")!!.use { pdf ->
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

                    val contentValues = ContentValues()
                    contentValues.put(MediaColumns.DATE_MODIFIED, ts)
                    contentValues.put(MediaColumns.DATE_ADDED, ts)

                    // This branch refreshes only the dates and leaves IS_PENDING untouched.
                    viewModel.application.contentResolver.update(uri!!, contentValues, null, null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // no permission request is needed on older versions
            viewModel.audioDeleteRequest.postValue(null)
        }
    }
}
