/*
 * Deletes each media item in turn, with the same thumbnail-or-main choice, and adds one entry per
 * item to the caller's list. Each entry is the consent intent sender from a recoverable security
 * failure, or null when the delete raised none. After the loop the whole list is posted to one of
 * two live data fields.
 */
package app.storage

import android.app.RecoverableSecurityException
import android.content.IntentSender
import app.config.PermissionUtils
import com.jalbebex.android.app.model.Media
import logging.AppLogger

internal fun ScopedStorageViewModel.deleteMultipleImageFile(
    urisList: MutableList<Media>,
    intentSenderList: MutableList<IntentSender?>,
    isVideoThumnail: Boolean
) {
    urisList.forEach {
        // Reset on every item, so an entry never carries an earlier item's sender.
        var intent: IntentSender? = null
        try {
            if (isVideoThumnail) application.contentResolver.delete(
                it.thumbUri!!,
                "_id = ?",
                arrayOf(it.thumbId.toString())
            )
            else application.contentResolver.delete(
                it.uri,
                "_id = ?",
                arrayOf(it.id.toString())
            )
        } catch (e: SecurityException) {
            if (PermissionUtils.isSdkHigherThan9()) {
                if (e is RecoverableSecurityException) {
                    intent = e.userAction.actionIntent.intentSender
                } else throw e
            } else throw e
        }
        // Entries are appended in input order and the list is never cleared, so entry positions
        // match urisList only when the list starts empty.
        intentSenderList.add(intent)
    }
    if (isVideoThumnail)
        mediaDeleteRequests.postValue(intentSenderList)
    else
        deleteRequests.postValue(intentSenderList)
    AppLogger.logger.log("For Multiple image Delete .postvalue called$intentSenderList")
}
