/*
 * Deletes one media row through the content resolver, choosing the thumbnail uri and id or the
 * main uri and id by the flag. On a SecurityException, when PermissionUtils.isSdkHigherThan9() is
 * true and the exception is recoverable, its intent sender goes into the caller's Ref holder;
 * otherwise the exception is rethrown. The holder's value is then posted to one of two live data
 * fields.
 */
package app.storage

import android.app.RecoverableSecurityException
import android.content.IntentSender
import app.config.PermissionUtils
import com.jalbebex.android.app.model.Media
import kotlin.jvm.internal.Ref
import logging.AppLogger

internal fun ScopedStorageViewModel.deleteImageFile(
    image: Media?,
    intentSender: Ref.ObjectRef<IntentSender?>,
    isVideoThumnail: Boolean
) {
    try {
        image?.let {
            // In thumbnail mode thumbUri must be non-null, since a null throws
            // NullPointerException, which the SecurityException handler does not catch.
            if (isVideoThumnail) application.contentResolver.delete(
                image.thumbUri!!,
                "_id = ?",
                arrayOf(image.thumbId.toString())
            )
            else application.contentResolver.delete(
                image.uri,
                "_id = ?",
                arrayOf(image.id.toString())
            )
        }
    } catch (e: SecurityException) {
        if (PermissionUtils.isSdkHigherThan9()) {
            if (e is RecoverableSecurityException) {
                // The holder is written only here, so after a successful delete it keeps whatever
                // value the caller passed in, and that value is posted.
                intentSender.element = e.userAction.actionIntent.intentSender
            } else throw e
        } else throw e
    }
    try {
        if (isVideoThumnail)
            audioDeleteRequests.postValue(intentSender.element)
        else
            deleteRequest.postValue(intentSender.element)
        AppLogger.logger.log("delete image .postvalue called${intentSender.element}")

    } catch (e: Exception) {
        e.printStackTrace()
    }
}
