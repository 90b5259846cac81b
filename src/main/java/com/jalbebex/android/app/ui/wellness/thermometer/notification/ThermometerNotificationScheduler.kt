/*
 * Schedules reminder notifications as one-time WorkManager jobs that run
 * ThermometerNotificationWorker. schedulePeriodicReminderNotification reads the reminder's repeat
 * status and works out a repeat interval in days, an hourly flag and an initial delay. It packs
 * these with the display fields into input Data, builds a delayed request tagged with the
 * reminder's tag, and enqueues it as unique work under that same tag. Because the unique work name
 * is the tag, cancelNotificationByTag with that tag cancels the job, while cancelAllNotifications
 * clears every job in WorkManager.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.notification

import android.content.Context
import android.text.format.DateFormat
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.config.PermissionUtils
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils
import com.jalbebex.sdk.model.vo.response.account.MedicationRemainderData
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ThermometerNotificationScheduler @Inject constructor(
    private val context: Context
){

    /**
     * Each argument is stored under a fixed string key. startTime, endTime and tillDate may be
     * null. The scheduler passes the same computed delay as both initialTime and timeDelay.
     */
    private fun createNotificationData(
        title: String,
        message: String,
        icon: Int,
        largeIcon: Int,
        repeatTime: Long,
        initialTime: Long,
        timeDelay: Long,
        workTag: String,
        profileId: String,
        repeatHourly: Boolean,
        startTime: String?,
        endTime: String?,
        tillDate: String?,
        repeatHours: Int
    ): Data {
        return Data.Builder()
            .putString("notification_title", title)
            .putString("notification_message", message)
            .putInt("notification_icon", icon)
            .putLong("notification_repeat_time", repeatTime)
            .putLong("notification_initial_time", initialTime)
            .putLong("notification_time_delay", timeDelay)
            .putString("notification_work_tag", workTag)
            .putInt("notification_large_icon", largeIcon)
            .putString("notification_user_profile_id", profileId)
            .putBoolean("notification_repeat_hourly", repeatHourly)
            .putInt("notification_repeat_hours",repeatHours)
            .putString("notification_repeat_end_time",endTime)
            .putString("notification_repeat_start_time",startTime)
            .putString("notification_repeat_till_date",tillDate)
            .build()
    }


    /**
     * The delay is in milliseconds. The tag is added as a work tag, which is separate from the
     * unique work name given when the request is enqueued.
     */
    private fun createOneTimeRequest(
        data: Data,
        delay: Long,
        tag: String
    ): OneTimeWorkRequest {
        return OneTimeWorkRequest.Builder(ThermometerNotificationWorker::class.java)
            .setInputData(data)
            .setInitialDelay(delay, TimeUnit.MILLISECONDS)
            .addTag(tag)
            .build()
    }

    /**
     * Cancels all work known to this app's WorkManager, not only these notifications. pruneWork
     * then drops records of finished work.
     */
    fun cancelAllNotifications() {
        WorkManager.getInstance(context).cancelAllWork()
        WorkManager.getInstance(context).pruneWork()
    }

    /**
     * Matches on the unique work name, which the scheduler sets to the reminder tag. It does not
     * match on tags added with addTag.
     */
    fun cancelNotificationByTag(tag: String) {
        WorkManager.getInstance(context).cancelUniqueWork(tag)
        WorkManager.getInstance(context).pruneWork()
    }

    /**
     * The time string must follow the device clock setting, for example "14:30" under 24-hour mode
     * or "02:30 PM" otherwise, and the date must be in dd/MM/yyyy form. A null argument becomes
     * the text "null", and a string that does not match the pattern makes parse throw. The
     * returned seconds are converted to milliseconds.
     */
    fun getTimeInMillis(context: Context, _date: String?, _time: String?): Long {
        val is24HourFormat = DateFormat.is24HourFormat(context)
        val dateString = "$_date $_time"
        val formatter = SimpleDateFormat(if (is24HourFormat) "dd/MM/yyyy HH:mm" else "dd/MM/yyyy hh:mm a",Locale.ENGLISH)
        val date = formatter.parse(dateString)
        return PrenatalUtils.toUtcEpochSeconds(date) * 1000L
    }

    fun schedulePeriodicReminderNotification(itemData: MedicationRemainderData, message: String, icon: Int, largeIcon: Int, timeDelay: Long) {
        val currentTimeMillis = System.currentTimeMillis()
        // The checks run in order, so a status containing several keywords takes the first match.
        // Monthly is approximated as 30 days.
        val repeatIntervalDays = when {
            itemData.repeatStatus.orEmpty().contains(PermissionUtils.REPEAT_DAILY) -> 1 // daily
            itemData.repeatStatus.orEmpty().contains(PermissionUtils.REPEAT_MONTHLY) -> 30 // monthly
            itemData.repeatStatus.orEmpty().contains(PermissionUtils.REPEAT_WEEKLY) -> 7 // weekly
            else -> 0 // one-time
        }

        // Only the hourly check ignores case.
        val repeatHourly = itemData.repeatStatus.orEmpty().contains(PermissionUtils.REPEAT_HOURLY, ignoreCase = true)
        val startTime = itemData.restrictedStartTime
        val endTime = itemData.restrictedEndTime
        val tillDate = itemData.tillDate

        // Calculate initial delay
        val initialDelay: Long
        if (repeatHourly) {
            // Calculate time in millis by combining date and start time
            val startTimeComplete = itemData.date!!

            val startTimeInMillis = getTimeInMillis(context,startTimeComplete, itemData.restrictedStartTime)

            // Advance start time by the hour interval until it is no longer in the past
            var adjustedStartTime = startTimeInMillis
            // Steps forward by hoursDiff hours from the start time. For example, with a start of
            // 09:00, a current time of 11:30 and hoursDiff 2, the loop goes 11:00 then 13:00,
            // giving a delay of 1.5 h.
            while (adjustedStartTime < currentTimeMillis) {
                adjustedStartTime += TimeUnit.HOURS.toMillis(itemData.hoursDiff.toLong())
            }

            // Calculate delay to the adjusted start time
            initialDelay = adjustedStartTime - currentTimeMillis
        } else {
            // Non-hourly notifications
            if (currentTimeMillis <= timeDelay) {
                // A timeDelay that is still in the future is treated as an absolute epoch time in
                // milliseconds.
                initialDelay = timeDelay - currentTimeMillis
            } else {
                val scheduledTime = when {
                    // Otherwise timeDelay is scaled as days. E.g. 2 with weekly gives 7 × 2 ×
                    // 86,400,000 = 1,209,600,000 ms of delay.
                    repeatIntervalDays == 0 || repeatIntervalDays == 1 -> timeDelay * 86400000L // one time or daily
                    else -> repeatIntervalDays * timeDelay * 86400000L // monthly or weekly
                }
                initialDelay = scheduledTime
            }
        }

        // otherRemainder takes priority. When it is null, remindMe must be non-null.
        val title = itemData.otherRemainder ?: itemData.remindMe!!

        // repeatTime carries the interval in days, with 0 meaning one-time.
        val notificationData = createNotificationData(
            title = title,
            message = message,
            icon = icon,
            largeIcon = largeIcon,
            repeatTime = repeatIntervalDays.toLong(),
            initialTime = initialDelay,
            timeDelay = initialDelay,
            workTag = itemData.tag!!,
            profileId = itemData.profileId!!,
            repeatHourly = repeatHourly,
            startTime = startTime,
            endTime = endTime,
            tillDate = tillDate,
            repeatHours = itemData.hoursDiff
        )

        val workRequest = createOneTimeRequest(
            notificationData,
            initialDelay,
            itemData.tag!!
        )

        // REPLACE cancels any pending job with the same tag before adding this one. Rescheduling a
        // reminder therefore leaves a single job for it.
        WorkManager.getInstance(context).enqueueUniqueWork(
            itemData.tag!!,
            ExistingWorkPolicy.REPLACE,
            workRequest
        )
    }
}
