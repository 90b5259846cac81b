/*
 * Deletes each audio item in a list through the content resolver and records, for every item,
 * either null or an intent sender the user must approve. The list is then posted to the view
 * model's thumbnailsLiveData, and the folder's audios are reloaded.
 */
package app.storage

import android.app.RecoverableSecurityException
import android.content.IntentSender
import android.provider.MediaStore
import app.config.PermissionUtils
import com.jalbebex.android.app.model.Media
import logging.AppLogger

class DeleteAudioBySelectingCoroutine(
    private val mediaList: MutableList<Media>?,
    private val intentSenders: MutableList<IntentSender?>,
    private val viewModel: ScopedStorageViewModel,
    private val folder: String
) {
    // intent sender of the last delete that needed the user's permission
    private var pendingIntent: IntentSender? = null

    suspend fun invoke()
    {
        // A null list skips deletion, but the collected list is still posted and the audios still
        // reloaded.
        mediaList?.let { list ->
            list.forEach { media ->
                var itemIntent: IntentSender? = null
                try {
                    viewModel.application.contentResolver.delete(
                        media.uri       , "${MediaStore.Audio.Media._ID} = ?", arrayOf(media.id.toString())
                    )
                } catch (securityException: SecurityException) {
                    // Only a RecoverableSecurityException on the isSdkHigherThan9 branch becomes
                    // an intent sender. Any other security exception propagates out of invoke, so
                    // nothing is posted and loadAudios never runs.
                    itemIntent =
                        if (PermissionUtils.isSdkHigherThan9()) {
                            // intent sender that will be sent to activity to request delete permission from user for audio
                            val recoverableSecurityException =
                                securityException as? RecoverableSecurityException
                                    ?: throw securityException
                            recoverableSecurityException.userAction.actionIntent.intentSender
                        } else {
                            throw securityException
                        }
                    pendingIntent = itemIntent
                }
                // An entry is added for every item, null when the delete succeeded, so the senders
                // follow mediaList order one to one.
                intentSenders += itemIntent
            }
        }

        try {
            viewModel.thumbnailsLiveData.postValue(intentSenders)
            AppLogger.log("_permissionNeededToDeleteAudio.postvalue called" + pendingIntent)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }


        viewModel.loadAudios(folder)
    }

}
