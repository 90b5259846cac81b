/*
 * Removes a video in one of two ways. Above Android Q it builds a system delete request for the
 * video uri plus the thumbnail uri if present, storing only its intent sender in the holder
 * without deleting anything itself. On Q and older it deletes directly and turns a recoverable
 * security failure into a sender, as the image path does. The holder is then posted to
 * videoDeleteRequest, and on request the video and thumbnail query is rerun for the subfolder.
 */
package app.storage

import android.annotation.SuppressLint
import android.app.RecoverableSecurityException
import android.content.IntentSender
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import app.config.PermissionUtils
import com.jalbebex.android.app.model.Media
import kotlin.jvm.internal.Ref
import logging.AppLogger
import java.util.ArrayList

@SuppressLint("NewApi")
internal suspend fun ScopedStorageViewModel.deleteVideo(
    video: Media?,
    intentSender: Ref.ObjectRef<IntentSender?>,
    thumbnailRequested: Boolean
) {
    // The comparison is strict, so Q itself takes the direct-delete branch.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
        try {
            val list: MutableList<Uri> = ArrayList()
            // A null video throws here and is caught by the generic catch below, leaving the
            // holder unchanged.
            list.add(video!!.uri)
            val thumb = video.thumbUri
            thumb?.let { it1 -> list.add(it1) }
            intentSender.element =
                (MediaStore.createDeleteRequest(application.contentResolver, list)).intentSender
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } else {
        try {
            video?.let { application.contentResolver.delete(video.uri, "_id = ?", arrayOf(video.id.toString())) }
        } catch (e: SecurityException) {
            if (PermissionUtils.isSdkHigherThan9()) {
                if (e is RecoverableSecurityException) {
                    intentSender.element = e.userAction.actionIntent.intentSender
                } else throw e
            } else throw e
        }

    }

    try {
        videoDeleteRequest.postValue(intentSender.element)
        AppLogger.logger.log("_permissionNeededForVideoDelete.postvalue called")
    } catch (e: Exception) {
        e.printStackTrace()
    }
    if (thumbnailRequested)
        // This runs right after posting and before the user answers any delete request, so on the
        // request branch the query can still see the item.
        queryVideoAndThumbnails(fileUtils.getSubFolderName())
}
