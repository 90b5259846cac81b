/*
 * Caches image tracker entries in a concurrent map keyed by profile id and image time in
 * milliseconds. It also reports whether the device's first locale language is English or in a
 * localized set. setImageList fills the cache on the single-thread executor, so getImageData can
 * return null until that queued work has run.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.helper

import android.content.Context
import android.os.Build
import app.core.AppExecutors
import com.jalbebex.sdk.model.entity.ImageTrackerData
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap

object ThermometerStoredImage {
    private val storedImageHashMap = ConcurrentHashMap<String, ImageTrackerData>();

    /**
     * Seconds are widened to Long before multiplying, so 1700000000 gives 1700000000000 without
     * Int overflow. The calendar round trip keeps the same instant, so the result equals time *
     * 1000L.
     */
    private fun getConvertedTimestamp(time: Int): Long {
        val cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.ENGLISH);
        cal.timeInMillis = time * 1000L;
        val date = cal.time;
        val calendar = Calendar.getInstance(TimeZone.getDefault());
        calendar.time = date;
        return calendar.getTime().time;
    }

    private fun getUpdatedKey(profileId: String, timestamp: Long): String {
        return "${profileId}/${timestamp}"
    }

    fun getImageData(profileID: String, timestamp: Long): ImageTrackerData? {
        return storedImageHashMap[getUpdatedKey(profileID, timestamp)]
    }

    // Language codes that have localized support
    private const val Supported_Languages =
        "en,zh-rCN,zh-rTW,fr,nl,it,ru,sv,pl,sk,lt,tr,cs,pt,es,de,hr"

    fun isSupportLocalLanguage(ctx: Context?): Boolean {
        // The check is a substring match on the whole list, so part of an entry, such as "zh" from
        // "zh-rCN", also counts as supported; a null context gives false.
        return ctx?.let { context ->
            Supported_Languages.contains(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    context.resources.configuration.locales[0].language
                } else {
                    context.resources.configuration.locale.language
                }
            )
        } ?: false
    }

    /**
     * Also a substring test: any language code containing "en" returns true, and a null context
     * gives false.
     */
    fun issLanguageEnglish(ctx: Context?): Boolean {
        return ctx?.let { context ->
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                context.resources.configuration.locales[0].language
            } else {
                context.resources.configuration.locale.language
            }).contains("en")
        } ?: false
    }

    fun setImageList(executors: AppExecutors, imageList: List<ImageTrackerData>) {
        executors.singleThreadExecutor.execute {
            imageList.forEach { imageTrackerData ->
                storedImageHashMap[getUpdatedKey(
                    imageTrackerData.profile_id.toString(),
                    getConvertedTimestamp(imageTrackerData.image_epoch_id.toInt() )
                )] = imageTrackerData
            }
        }
    }
}
