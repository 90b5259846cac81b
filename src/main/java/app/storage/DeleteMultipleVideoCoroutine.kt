/*
 * On SDK levels up to Q, deletes each video in the list from the media store and records one entry
 * per video: null when the delete went through, or an intent sender when it was refused
 * recoverably. The list is posted on videoDeleteRequests for the activity to handle, and then the
 * user folder's videos and thumbnails are queried again. On later SDK levels invoke does nothing.
 */
package app.storage

import android.app.RecoverableSecurityException
import android.content.IntentSender
import android.os.Build
import android.provider.MediaStore
import app.config.PermissionUtils
import com.jalbebex.android.app.model.Media
import logging.AppLogger

class DeleteMultipleVideoCoroutine(private val mediaList: MutableList<Media>, private val viewModel: ScopedStorageViewModel) {

    suspend fun invoke()
    {
        // Example: three videos where only the second is refused recoverably post [null, sender,
        // null], so each index matches the media at the same position.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {


            val intentSenders: ArrayList<IntentSender?> =
                ArrayList<IntentSender?>()

            // intentSender is reset for each media, so a successful delete adds null rather than
            // the previous item's sender.
            mediaList.forEach { media ->
                var intentSender: IntentSender? = null
                try {
                    viewModel.application.contentResolver.delete(
                        media.uri,
                        "${MediaStore.Video.Media._ID} = ?",
                        arrayOf(media.id.toString())
                    )
                } catch (securityException: SecurityException) {
                    // Any non-recoverable SecurityException, or any SecurityException when
                    // isSdkHigherThan9() is false, is rethrown and skips both the post and the
                    // refresh.
                    intentSender =
                        if (PermissionUtils.isSdkHigherThan9()) {
                            val recoverableSecurityException =
                                securityException as? RecoverableSecurityException
                                    ?: throw securityException
                            recoverableSecurityException.userAction.actionIntent.intentSender
                        } else {
                            throw securityException
                        }
                }
                // intent sender that will be sent to activity to request delete permission from user
                intentSenders += intentSender
            }

            try {
                viewModel.videoDeleteRequests.postValue(intentSenders)
                AppLogger.log("_permissionNeededForMultiVideoDelete.postvalue called")
            } catch (ex: Exception) {
                ex.printStackTrace()
            }


            // The refresh always uses fileUtils' user folder, whatever folders the deleted videos
            // came from.
            val userFolder = viewModel.fileUtils.getUserFolder()

            //fetch latest updated video and thumbnail from device
            viewModel.queryVideoAndThumbnails(userFolder)
        }
    }

}
