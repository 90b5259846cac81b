/*
 * Posts a reminder notification built entirely from the worker's input data, then schedules the
 * next run of itself. doWork reads the title, message, icons, optional action and repeat settings.
 * It builds a notification that deep-links to the wellness screen, posts it and bumps a feedback
 * counter. It then enqueues a one-time request for the same worker under the given tag, passing
 * the same input data forward so the chain continues. Hourly repeats stop after an end date and
 * time, computed by getTimeInMillis, and use getReminderInterval to skip a daily paused window.
 * Daily repeats wait a whole number of days.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavDeepLinkBuilder
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import app.config.ImageFiles
import app.config.RemoteConfigReader
import app.config.TimeUtils

import app.prefs.BackupPreferences
import app.prefs.UserPreferences

import analytics.AnalyticsEvents

import com.jalbebex.android.app.ui.dashboard.MainActivity
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils
import com.jalbebex.android.app.ui.wellness.thermometer.ThermometerAppReview
import com.jalbebex.care.R

import logging.AppLogger

import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.math.roundToInt

/**
 * Worker created with constructor injection; the preference, config and analytics dependencies are
 * used only to build the ThermometerAppReview helper.
 */
class ThermometerNotificationWorker @Inject constructor(
    val context: Context,
    val params: WorkerParameters,
    private val userSharedPrefUtil: UserPreferences,
    private val remoteConfigUtil: RemoteConfigReader,
    private val hubbleAnalyticsManager: AnalyticsEvents,
    private val backUpUserSharedPrefUtil: BackupPreferences
) :
    CoroutineWorker(context, params) {

    /**
     * Assigned anew at the start of each doWork, before the notification is posted.
     */
    private var mNotificationManager: NotificationManagerCompat? = null
    /**
     * Lazy, so the review helper is created only when the feedback count is increased after
     * posting.
     */
    private val feedBackUtil: ThermometerAppReview by lazy {
        ThermometerAppReview(
            context,
            userSharedPrefUtil,
            remoteConfigUtil,
            hubbleAnalyticsManager,
            backUpUserSharedPrefUtil
        )
    }

    /**
     * Returns the number of hours to wait before the next reminder, given a delay in seconds and a
     * daily window whose start and end may be "HH:mm" or 12-hour "hh:mm aa". When "now plus the
     * delay" falls between today's end time and the next start time, the wait is stretched to that
     * start.
     */
    @Throws(ParseException::class)
    private fun getReminderInterval(
        a_delay: Long,
        a_startTime: String,
        a_endTime: String
    ): Int {
        // Integer division truncates to whole hours, so 5400 seconds gives 1 hour; this value is
        // the fallback result.
        var interval = a_delay.toInt() / (60 * 60)
        var startTime: String = a_startTime
        if (!TimeUtils.isValidClockTime(a_startTime)) {
            // seems in 12h format
            val format12h = SimpleDateFormat("hh:mm aa", Locale.ENGLISH)
            val format24h = SimpleDateFormat("HH:mm", Locale.ENGLISH)
            // A string that is neither a valid clock time nor in the 12-hour pattern makes parse
            // throw ParseException, which propagates out of doWork.
            val date = format12h.parse(a_startTime)
            startTime = format24h.format(date)
        }
        var endTime: String = a_endTime
        if (!TimeUtils.isValidClockTime(a_endTime)) {
            // seems in 12h format
            val format12h = SimpleDateFormat("hh:mm aa", Locale.ENGLISH)
            val format24h = SimpleDateFormat("HH:mm", Locale.ENGLISH)
            val date = format12h.parse(a_endTime)
            endTime = format24h.format(date)
        }
        val currentCalender = Calendar.getInstance()
        val now = System.currentTimeMillis()
        val currentDate = Date(now)
        currentCalender.time = currentDate
        // The candidate next reminder is now plus the whole-hour interval.
        currentCalender.add(Calendar.HOUR_OF_DAY, interval)
        val nextDate = currentCalender.time
        if (!TextUtils.isEmpty(startTime)) {
            val token = startTime.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (token.size == 2) {
                var HH: Int
                var MM: Int
                try {
                    HH = token[0].toInt()
                    MM = token[1].toInt()
                } catch (e: NumberFormatException) {
                    // A non-numeric hour or minute falls back to the plain interval without any
                    // window adjustment.
                    return interval
                }
                // The calendar is reset to now before setting the clock fields, so startDate is
                // the start time on the current day.
                currentCalender.time = currentDate
                currentCalender[Calendar.HOUR_OF_DAY] = HH
                currentCalender[Calendar.MINUTE] = MM
                currentCalender[Calendar.SECOND] = 0
                var startDate = currentCalender.time
                if (!TextUtils.isEmpty(endTime)) {
                    val token1 =
                        endTime.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (token1.size == 2) {
                        var endHH: Int
                        var endMM: Int
                        try {
                            endHH = token1[0].toInt()
                            endMM = token1[1].toInt()
                        } catch (e: NumberFormatException) {
                            return interval
                        }
                        currentCalender.time = currentDate
                        currentCalender[Calendar.HOUR_OF_DAY] = endHH
                        currentCalender[Calendar.MINUTE] = endMM
                        currentCalender[Calendar.SECOND] = 0
                        val endDate = currentCalender.time
                        // With start 08:00 and end 22:00, startDate becomes 08:00 tomorrow and the
                        // paused window is 22:00 today to 08:00 tomorrow. With start 22:00 and end
                        // 06:00, startDate stays 22:00 today and the window is 06:00 to 22:00
                        // today.
                        if (!endDate.before(startDate)) {
                            // end time is not before start time, so the next start is on the following day
                            currentCalender.add(Calendar.DATE, 1)
                            currentCalender.set(Calendar.HOUR_OF_DAY, HH)
                            currentCalender.set(Calendar.MINUTE, MM)
                            startDate = currentCalender.time
                        }
                        var nextTick = nextDate
                        // Both comparisons are strict, so a candidate exactly at the end or start
                        // time is kept. For example, with the 08:00–22:00 case, now at 21:00 and a
                        // 2-hour interval, the candidate 23:00 lies in the window and becomes
                        // 08:00 tomorrow, 11 hours ahead.
                        if (nextDate.after(endDate) && nextDate.before(startDate)) {
                            // next date falls in the paused range, so move it to the next start time
                            nextTick = startDate
                        }
                        // The millisecond gap becomes seconds, then fractional hours, so a gap of
                        // 10.5 hours rounds to 11.
                        val delay = (nextTick.time - currentDate.time) / 1000
                        val hours = delay.toDouble() / 3600
                        // The result is clamped to the Int range before roundToInt, which itself
                        // throws on NaN.
                        return if (hours.isNaN()) {
                            throw IllegalArgumentException("Cannot round NaN value.")
                        } else if (hours > Int.MAX_VALUE) {
                            Int.MAX_VALUE
                        } else if (hours < Int.MIN_VALUE) {
                            Int.MIN_VALUE
                        } else {
                            hours.roundToInt()
                        }
                    }
                }
            }
        }
        // Reached when the start or end string is empty or does not split into exactly two fields.
        return interval
    }

    override suspend fun doWork(): Result {

        val reminderName = inputData.getString("notification_title")
        inputData.getLong("notification_time_delay", 0)
        val pname = inputData.getString("notification_user_profile_id")
        inputData.getLong("notification_initial_time", 0)
        val delay_repeat = inputData.getLong(
            "notification_repeat_time", 0
        )
        val oneTimeTag = inputData.getString("notification_work_tag")
        val notiText = inputData.getString("notification_message")
        val smallIconId = inputData.getInt("notification_icon", 0)
        inputData.getInt("notification_type", 0)
        val actionString = inputData.getString("notification_action_string")
        val actionUrl = inputData.getString("notification_action_url")
        val largeIconId = inputData.getInt("notification_large_icon", 0)
        val repeat_hour =
            inputData.getBoolean("notification_repeat_hourly", false)
        val interval = inputData.getInt("notification_repeat_hours", 0)
        val endTime = inputData.getString("notification_repeat_end_time")
        val startTime = inputData.getString("notification_repeat_start_time")
        val endDate = inputData.getString("notification_repeat_till_date")

        AppLogger.log(reminderName)

        mNotificationManager = NotificationManagerCompat.from(context)

        var bitmapIcon: Bitmap? = null
        // The profile picture for the given profile id is preferred as the large icon when its
        // file exists.
        if (pname != null) {
            val fileName = ImageFiles.getProfileImagePath(context, pname)
            val profileFile = File(fileName)
            if (profileFile.exists()) {
                bitmapIcon = BitmapFactory.decodeFile(profileFile.absolutePath)
            }
        }

        val notiMessage = context.resources.getString(
            R.string.reminder_notification_message, reminderName, notiText
        )
        val channelId = "general_hubble_id"
        val notiTitle = context.resources.getString(
            R.string.reminder_notification_title
        )
        // Without a profile picture, the large icon is decoded from the resource id passed in the
        // input.
        if (bitmapIcon == null) {
            bitmapIcon = BitmapFactory.decodeResource(
                context.resources, largeIconId
            )
        }
        val merchantColoredNotificationBuilder = NotificationCompat.Builder(
            context, channelId
        ).setSmallIcon(smallIconId).setContentTitle(notiTitle).setContentText(notiMessage)
            .setLargeIcon(bitmapIcon).setStyle(NotificationCompat.BigTextStyle().bigText(notiMessage))
        // The action button is added only when both a label and a URL are given, and it opens the
        // URL with ACTION_VIEW.
        if (actionString != null && actionUrl != null) {
            val actionIntent = Intent(Intent.ACTION_VIEW)
            actionIntent.data = Uri.parse(actionUrl)
            merchantColoredNotificationBuilder.addAction(
                0,
                actionString,
                PendingIntent.getActivity(context, 0, actionIntent, 0)
            )
        }
        if (largeIconId != 0 && bitmapIcon != null) {
            merchantColoredNotificationBuilder.setLargeIcon(bitmapIcon)
        }
        //create intent
        val args: Bundle = bundleOf(
            "from_notification" to true
        )
        // Tapping the notification opens MainActivity at the wellness fragment of the bottom
        // navigation graph, with from_notification set to true.
        val pendingIntent = NavDeepLinkBuilder(context)
            .setComponentName(MainActivity::class.java)
            .setGraph(R.navigation.main_bottom_navigation_graph)
            .setDestination(R.id.wellnessMainFragment)
            .setArguments(args)
            .createPendingIntent()
        merchantColoredNotificationBuilder.setContentIntent(pendingIntent)
        merchantColoredNotificationBuilder.setAutoCancel(true)

        // A random id makes each post a separate notification instead of replacing the previous
        // reminder.
        mNotificationManager?.notify(Random().nextInt(), merchantColoredNotificationBuilder.build())

        // Increases the reminder feedback counter kept by ThermometerAppReview once per posted
        // reminder.
        feedBackUtil.increaseFeedBackCount("prefs.user.feedback_reminder")

        // Hourly mode requires the till-date, end-time and start-time keys; `!!` throws
        // NullPointerException if any is missing.
        if (repeat_hour) {
            //repeat will be based on hour
            val msTime = getTimeInMillis(context, endDate!!, endTime!!)

            // Once the current time passes the end date and time, nothing is enqueued and the
            // chain stops.
            if (System.currentTimeMillis() < msTime) {
                // Hours are turned into seconds because getReminderInterval divides by 3600 again;
                // for example, 3 hours gives 10800.
                val d_delay = TimeUnit.HOURS.toSeconds(interval.toLong())
                var result = getReminderInterval(d_delay, startTime!!, endTime)
                // The unchanged input data is forwarded, so the next run reads the same settings
                // and repeats this logic.
                val oneTimeReminderBuilder =
                    OneTimeWorkRequest.Builder(ThermometerNotificationWorker::class.java).setInputData(
                        inputData
                    ).setInitialDelay(result.toLong(), TimeUnit.HOURS)
                val oneTimeReminderWorkRequest = oneTimeReminderBuilder.build()
                val mWorkManager = WorkManager.getInstance(applicationContext)
                // REPLACE under the work tag keeps at most one pending reminder for that tag; the
                // tag must be present or `!!` throws.
                mWorkManager.enqueueUniqueWork(
                    oneTimeTag!!, ExistingWorkPolicy
                        .REPLACE, oneTimeReminderWorkRequest
                )
            }
        } else {
            //repeat will be based on day
            if (delay_repeat > 0) {
                // The delay is delay_repeat days in milliseconds, for example 2 × 86,400,000 =
                // 172,800,000 ms; a value of 0 makes the reminder fire only once.
                val oneTimeReminderBuilder =
                    OneTimeWorkRequest.Builder(ThermometerNotificationWorker::class.java).setInputData(
                        inputData
                    ).setInitialDelay(
                        86400000L * delay_repeat, TimeUnit.MILLISECONDS
                    )
                val oneTimeReminderWorkRequest = oneTimeReminderBuilder.build()
                val mWorkManager = WorkManager.getInstance(applicationContext)
                mWorkManager.enqueueUniqueWork(
                    oneTimeTag!!, ExistingWorkPolicy
                        .REPLACE, oneTimeReminderWorkRequest
                )
            }
        }
        // Success is returned whether or not a follow-up run was scheduled.
        return Result.success()
    }

    /**
     * Joins a "dd/MM/yyyy" date and a time into one string and parses it. It uses the 12-hour
     * "hh:mm a" pattern when the time is not a valid clock time, such as "09:30 PM". The parsed
     * date is converted to seconds by PrenatalUtils.toUtcEpochSeconds and multiplied by 1000,
     * giving milliseconds to compare with System.currentTimeMillis.
     */
    @Throws(ParseException::class)
    fun getTimeInMillis(context: Context, date: String, time: String): Long {
        val isValidTime = TimeUtils.isValidClockTime(time)
        val dateTime = "$date $time"
        // The AM/PM pattern is used when the time is not a valid clock time. The date must be
        // dd/MM/yyyy, otherwise a ParseException is thrown.
        val dtFormater = if (!isValidTime) {
            SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.ENGLISH)
        } else {
            SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH)
        }
        val date1 = dtFormater.parse(dateTime)

        return PrenatalUtils.toUtcEpochSeconds(date1) * 1000L
    }
}
