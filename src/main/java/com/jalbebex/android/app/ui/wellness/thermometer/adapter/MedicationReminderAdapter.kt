/*
 * Binds each medication reminder row from a MedicationRemainderData item. bind fills the spinners
 * and text fields from the item and fills in default times and dates where they are missing. It
 * also attaches spinner, time picker and date picker listeners that write each choice straight
 * back into that same item, so the item object itself carries the row's edited state.
 * createBinding has to run before bind, because it captures the context that every string-array
 * lookup, clock-format check and dialog needs. Picked times reach the companion functions through
 * MedicationTimeSetListener, and dates are shown through date2DayTime.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.adapter

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TimePicker
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import app.config.PermissionUtils
import app.config.TimeUtils
import app.core.AppExecutors
import app.databinding.MedicationReminderItemBinding
import com.jalbebex.android.app.ui.common.BindingListAdapter
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils
import com.jalbebex.care.R
import com.jalbebex.sdk.model.vo.response.account.MedicationRemainderData
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Diffing matches rows by id and compares their contents with the item's equals;
 * handleClickListener receives the item whose icon was tapped.
 */
class MedicationReminderAdapter constructor(
    appExecutors: AppExecutors,
    private val handleClickListener: (MedicationRemainderData) -> Unit
) : BindingListAdapter<MedicationRemainderData, MedicationReminderItemBinding>(
    appExecutors, object : DiffUtil.ItemCallback<MedicationRemainderData>() {
        override fun areItemsTheSame(
            oldItem: MedicationRemainderData, newItem: MedicationRemainderData
        ): Boolean {
            // bind overwrites each item's id with its adapter position, so this compares the
            // positions at which the items were last bound.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: MedicationRemainderData, newItem: MedicationRemainderData
        ): Boolean {
            // Any difference that the item type's equals reports causes the row to be rebound.
            return oldItem == newItem
        }

    }
) {
    // Set in createBinding from the parent view. While it is null, every array lookup in bind is
    // skipped and the today and tomorrow labels become empty strings.
    var context: Context? = null

    override fun bind(
        binding: MedicationReminderItemBinding, item: MedicationRemainderData, position: Int
    ) {
        // A fresh set of LiveData is made on each bind and handed to the layout; of these, only
        // title gets a value here.
        val remindTime = MutableLiveData<Int>()
        val minute = MutableLiveData<Int>()
        val occurrenceInt = MutableLiveData<Boolean>()
        val title = MutableLiveData<String>()
        title.value = ""
        binding.setMedicationReminderData(item)
        // Stores the row index as the item's id, which is what areItemsTheSame later compares.
        item.id = position
        // Selects the minuteSpinner entry whose text equals remindMe. index counts from 1, hence
        // index - 1: a match on the third string gives setSelection(2). If nothing matches, the
        // selection stays as it was.
        context?.resources?.getStringArray(R.array.medication_remainder_items)?.let { arrayRemindMe ->
            var index = 0
            arrayRemindMe.forEach { reminderText ->
                index++
                if (item.remindMe == reminderText) {
                    binding.minuteSpinner.setSelection(index - 1)
                }
            }
        }
        // The same position lookup, this time matching repeatStatus against the duration strings
        // and applying the result to hourSpinner.
        context?.resources?.getStringArray(R.array.medication_remainder_duration)
            ?.let { arrayDuration ->
                var index = 0
                arrayDuration.forEach { reminderText ->
                    index++
                    if (item.repeatStatus == reminderText) {
                        binding.hourSpinner.setSelection(index - 1)
                    }
                }
            }
        // Builds a label from hoursDiff: a value of 3 gives "3" followed by HOURS_PLURAL, exactly
        // 1 gives "1" followed by HOURS_SINGULAR, and 0 or less gives null, which skips the lookup
        // below.
        val hourlyFrequencyTime =
            if (item.hoursDiff > 0) item.hoursDiff.toString() + if (item.hoursDiff > 1) PermissionUtils.HOURS_PLURAL else PermissionUtils.HOURS_SINGULAR else null
        hourlyFrequencyTime?.let {
            // This runs after the repeatStatus lookup, so a match in reminder_time overrides that
            // hourSpinner selection.
            context?.resources?.getStringArray(R.array.reminder_time)
                ?.let { arrayHourFrequency ->
                    var index = 0
                    arrayHourFrequency.forEach { reminderText ->
                        index++
                        if (it == reminderText) {
                            binding.hourSpinner.setSelection(index - 1)
                        }
                    }
                }
        }
        // A missing or blank start time defaults to eight in the morning, written in the device's
        // clock style. The default is stored back into the item so that it persists.
        if (item.restrictedStartTime == null || item.restrictedStartTime.isBlank() || item.restrictedStartTime.isEmpty()) {
            item.restrictedStartTime =
                if (DateFormat.is24HourFormat(context)) "08:00" else "08:00 AM"
        }
        // The start time is shown in endText, which is the same view onStartTimeSet updates.
        binding.endText.text = item.restrictedStartTime
        // A missing or blank end time defaults to eight in the evening, as 20:00 or 08:00 PM
        // depending on the clock style.
        if (item.restrictedEndTime == null || item.restrictedEndTime.isBlank() || item.restrictedEndTime.isEmpty()) {
            item.restrictedEndTime =
                if (DateFormat.is24HourFormat(context)) "20:00" else "08:00 PM"
        }
        // The end time is shown in frequencyText, the view onEndTimeSet updates.
        binding.frequencyText.text = item.restrictedEndTime
        // tillDate is shown as stored until a new date is picked, after which it goes through
        // date2DayTime.
        binding.dosageText.text = item.tillDate
        // A missing date defaults to today in dd/MM/yyyy form, built from the current epoch
        // seconds.
        if (item.date.isNullOrEmpty()) {
            item.date = PrenatalUtils.formatLocal(
                (System.currentTimeMillis() / 1000).toInt(),
                SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
            )
        }
        // A missing time defaults to ten minutes from now, formatted by
        // PrenatalUtils.formatTimeForLocale.
        if (item.time.isNullOrEmpty()) {
            item.time = PrenatalUtils.formatTimeForLocale(
                ((System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(10)) / 1000).toInt(),
                context
            )
        }
        if (!item.otherRemainder.isNullOrBlank()) {
            title.value = item.otherRemainder
        }
        // The first row hides its icon, so only later rows can pass their item to
        // handleClickListener.
        if (position == 0) {
            binding.iconImage.visibility = View.GONE
        } else {
            binding.iconImage.visibility = View.VISIBLE
        }
        binding.setHour(remindTime)
        binding.setMinute(minute)
        binding.setTitle(title)
        // Each selection writes the chosen text into remindMe. The free-text field is shown only
        // when that text equals R.string.others, ignoring case.
        binding.minuteSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?, view: View?, position: Int, id: Long
            ) {
                val text = binding.minuteSpinner.selectedItem.toString()
                item.remindMe = text
                if (text.equals(context?.getString(R.string.others), ignoreCase = true)) {
                    binding.editText.visibility = View.VISIBLE
                } else {
                    binding.editText.visibility = View.GONE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
        occurrenceInt.observeForever { isVisible ->
            binding.editText.visibility = when (isVisible) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        }
        // The chosen duration is written into repeatStatus and compared with the second entry
        // (index 1) of medication_remainder_duration. A match hides the single reminder time and
        // shows the restricted range views.
        binding.hourSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?, view: View?, position: Int, id: Long
            ) {
                val durationObj = binding.hourSpinner.selectedItem.toString()
                item.repeatStatus = durationObj
                // The !! on resources throws when context is null.
                val minObj = (item.repeatStatus.equals(
                    context?.resources!!.getStringArray(R.array.medication_remainder_duration)[1],
                    ignoreCase = true
                ))
                // The single time is shown first and then hidden again on a match, so every
                // selection resets it.
                binding.subtitleText.visibility = View.VISIBLE
                if (minObj == true) {
                    binding.subtitleText.visibility = View.GONE
                }
                // The second duration option replaces the single time with the restricted range and period
                val check = if (minObj == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                binding.dosageText.visibility = check
                binding.separator.visibility = check
                binding.nameText.visibility = check
                binding.frequencyText.visibility = check
                binding.footer.visibility = check
                binding.endText.visibility = check
                binding.actionContainer.visibility = check
                binding.startText.visibility = check
                binding.periodSpinner.visibility = check
                binding.actionDivider.visibility = check
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }


        }
        // Sets hoursDiff to the 1-based position of the chosen label in hourly_remainder_duration,
        // matched ignoring case; picking the third label gives hoursDiff = 3. With no match,
        // hoursDiff keeps its value. On the next bind, hoursDiff feeds the hourlyFrequencyTime
        // lookup.
        binding.periodSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?, view: View?, position: Int, id: Long
            ) {
                val label = binding.periodSpinner.selectedItem.toString()
                context?.resources!!.getStringArray(R.array.hourly_remainder_duration)
                    .let { arrayPeriods ->
                        var index = 0
                        arrayPeriods.forEach { reminderText ->
                            index++
                            if (reminderText.equals(
                                    label, ignoreCase = true
                                )
                            ) {
                                item.hoursDiff = index
                            }
                        }
                    }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
        // The !! operators here rely on the date and time defaults filled in above.
        binding.subtitleText.text = item.time
        // The date is shown as today or tomorrow when it falls on one of those days.
        binding.titleText.text = date2DayTime(item.date!!, item.time!!)
        binding.iconImage.setOnClickListener { clickEventCallBack(item) }
        // Every time picker opens at the current clock time rather than the stored value. The last
        // argument to MedicationTimeSetListener selects the target: 2 here for the reminder time,
        // 0 for the start, 1 for the end.
        binding.subtitleText.setOnClickListener {
            val c = Calendar.getInstance()
            val hour = c.get(Calendar.HOUR_OF_DAY)
            val minute = c.get(Calendar.MINUTE)
            val is24HourFormat = DateFormat.is24HourFormat(context)
            TimePickerDialog(
                context,
                R.style.datepicker,
                MedicationTimeSetListener(is24HourFormat, item, binding, 2),
                hour,
                minute,
                is24HourFormat
            ).show()
        }
        binding.endText.setOnClickListener {
            val c = Calendar.getInstance()
            val hour = c.get(Calendar.HOUR_OF_DAY)
            val minute = c.get(Calendar.MINUTE)
            val is24HourFormat = DateFormat.is24HourFormat(context)
            TimePickerDialog(context, R.style.datepicker, MedicationTimeSetListener(is24HourFormat, item, binding, 0), hour, minute, is24HourFormat).show()
        }
        binding.frequencyText.setOnClickListener {
            val c = Calendar.getInstance()
            val hour = c.get(Calendar.HOUR_OF_DAY)
            val minute = c.get(Calendar.MINUTE)
            val is24HourFormat = DateFormat.is24HourFormat(context)
            TimePickerDialog(
                context,
                R.style.datepicker,
                MedicationTimeSetListener(is24HourFormat, item, binding, 1),
                hour,
                minute,
                is24HourFormat
            ).show()
        }
        // Past days cannot be picked because minDate is now. The chosen day is set at midnight and
        // stored as dd/MM/yyyy in English; for example, the fifth day of the third month becomes
        // "05/03/" plus the year. The title is then redrawn with the stored time.
        binding.titleText.setOnClickListener {
            val c = Calendar.getInstance()
            val year = c.get(Calendar.YEAR)
            val month = c.get(Calendar.MONTH)
            val day = c.get(Calendar.DAY_OF_MONTH)
            val dialog = context?.let { context ->
                DatePickerDialog(context, R.style.datepicker, { view, year, monthOfYear, dayOfMonth ->
                    val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
                    val calendar = Calendar.getInstance(Locale.ENGLISH)
                    calendar.set(year, monthOfYear, dayOfMonth, 0, 0, 0)
                    item.date = sdf.format(calendar.time)
                    binding.titleText.text = date2DayTime(item.date!!, item.time!!)
                }, year, month, day)
            }
            dialog!!.datePicker.minDate = System.currentTimeMillis()
            dialog.show()
        }
        // The same flow stores tillDate instead, and shows it through the one-argument
        // date2DayTime because tillDate has no time of its own.
        binding.dosageText.setOnClickListener {
            val c = Calendar.getInstance()
            val year = c.get(Calendar.YEAR)
            val month = c.get(Calendar.MONTH)
            val day = c.get(Calendar.DAY_OF_MONTH)
            if (context != null) {
                val dialog = DatePickerDialog(context!!, R.style.datepicker, { view, year, monthOfYear, dayOfMonth ->
                    val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
                    val calendar = Calendar.getInstance(Locale.ENGLISH)
                    calendar.set(year, monthOfYear, dayOfMonth, 0, 0, 0)
                    item.tillDate = sdf.format(calendar.time)
                    binding.dosageText.text = date2DayTime(item.tillDate)
                }, year, month, day)
                dialog.datePicker.minDate = System.currentTimeMillis()
                dialog.show()
            }
        }
    }

    // Captures the parent's context for bind. The row is inflated without being attached to the
    // parent.
    override fun createBinding(parent: ViewGroup): MedicationReminderItemBinding {
        context = parent.context
        return DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.medication_reminder_item, parent, false
        )
    }

    // Passes the tapped item to the constructor callback; the icon click in bind is what calls it.
    fun clickEventCallBack(medicationRemainderData: MedicationRemainderData) {
        handleClickListener.invoke(medicationRemainderData)
    }

    // Joins date and time, parses them with dd/MM/yyyy hh:mm (adding an am/pm marker in 12-hour
    // mode), converts the result through PrenatalUtils.toUtcEpochSeconds and multiplies by 1000 to
    // get milliseconds. Text that does not fit the pattern throws ParseException.
    @Throws(ParseException::class)
    private fun getTimeInMillis(date: String, time: String): Long {
        val is24HourFormat = DateFormat.is24HourFormat(context)
        val dateTime = "$date $time"
        val localEpoch = PrenatalUtils.toUtcEpochSeconds(
            SimpleDateFormat(if (is24HourFormat) "dd/MM/yyyy hh:mm" else "dd/MM/yyyy hh:mm a", Locale.ENGLISH).parse(
                dateTime
            )
        )
        return localEpoch * 1000L
    }

    // Uses PermissionUtils' clock-format constant for the current clock style as the time part and
    // delegates to the two-argument version.
    private fun date2DayTime(date: String): String {
        val is24HourFormat = DateFormat.is24HourFormat(context)
        val selectedTime: String =
            if (is24HourFormat) PermissionUtils.TIME_FORMAT_24H else PermissionUtils.TIME_FORMAT_12H
        return date2DayTime(date, selectedTime)
    }

    // Shows today and tomorrow by name; any other date is returned as given
    private fun date2DayTime(date: String, time: String): String {
        var returnDate = date
        val is24HourFormat = DateFormat.is24HourFormat(context)
        val dateTime = "$date $time"
        // Both branches of the condition reduce to isValidClockTime alone: a time that TimeUtils
        // accepts is parsed without an am/pm marker, and any other time with one.
        val isValidClockTime = TimeUtils.isValidClockTime(time)
        val sdf = SimpleDateFormat(
            if (is24HourFormat && isValidClockTime || !is24HourFormat && isValidClockTime) {
                "dd/MM/yyyy hh:mm"
            } else {
                "dd/MM/yyyy hh:mm a"
            }, Locale.ENGLISH
        )
        // The parse sits outside the try, so a ParseException reaches the caller; only the
        // calendar comparison is guarded.
        val d = sdf.parse(dateTime)
        val todayDate = Date()
        try {
            val today = Calendar.getInstance()
            today.time = todayDate
            val calendar = Calendar.getInstance()
            calendar.time = d
            val year = calendar[Calendar.YEAR]
            val todayYear = today[Calendar.YEAR]
            val year_diff = year - todayYear
            // Compares the year first and then the day of the year, so a date one day ahead in the
            // same year gives "tomorrow". A date on the first of January seen from the
            // thirty-first of December has year_diff 1, so it is returned as given.
            when (year_diff) {
                0 -> {
                    val number = calendar[Calendar.DAY_OF_YEAR]
                    val todayNumber = today[Calendar.DAY_OF_YEAR]
                    val day_diff = number - todayNumber
                    returnDate = when (day_diff) {
                        // Without a context, the label becomes an empty string.
                        0 -> context?.getString(R.string.today) ?: ""
                        1 -> context?.getString(R.string.tomorrow) ?: ""
                        else -> date
                    }
                }
                else -> {
                    returnDate = date
                }
            }
        } catch (e: Exception) {
            // Keep the date as given
        }
        return returnDate
    }

    companion object {
        // The results of the three time pickers in bind (MedicationTimeSetListener cases 0, 1 and
        // 2), each kept in the device's clock format.
        @JvmStatic
        fun onStartTimeSet(
            is24HourFormat: Boolean, item: MedicationRemainderData, binding: MedicationReminderItemBinding,
            view: TimePicker?, hourOfDay: Int, minute: Int
        ) {
            // Only the hour, minute and second are set, so today's date stays in the calendar. In
            // English, 14 hours and 5 minutes format as "14:05" in 24-hour mode and "02:05 PM"
            // otherwise.
            val sdf = SimpleDateFormat(
                if (is24HourFormat) "HH:mm" else "hh:mm aa",
                Locale.ENGLISH
            )
            val calendar = Calendar.getInstance(Locale.ENGLISH)
            calendar[Calendar.HOUR_OF_DAY] = hourOfDay
            calendar[Calendar.MINUTE] = minute
            calendar[Calendar.SECOND] = 0
            item.restrictedStartTime = sdf.format(calendar.time)
            // The start time also becomes the single reminder time, but subtitleText is not
            // refreshed to show it.
            item.time = item.restrictedStartTime
            binding.endText.text = item.restrictedStartTime
        }

        @JvmStatic
        fun onEndTimeSet(
            is24HourFormat: Boolean, item: MedicationRemainderData, binding: MedicationReminderItemBinding,
            view: TimePicker?, hourOfDay: Int, minute: Int
        ) {
            val sdf = SimpleDateFormat(
                if (is24HourFormat) "HH:mm" else "hh:mm aa",
                Locale.ENGLISH
            )
            val calendar = Calendar.getInstance(Locale.ENGLISH)
            calendar[Calendar.HOUR_OF_DAY] = hourOfDay
            calendar[Calendar.MINUTE] = minute
            calendar[Calendar.SECOND] = 0
            // Updates only the end time and its view, frequencyText.
            item.restrictedEndTime = sdf.format(calendar.time)
            binding.frequencyText.text = item.restrictedEndTime
        }

        @JvmStatic
        fun onReminderTimeSet(
            is24HourFormat: Boolean, item: MedicationRemainderData, binding: MedicationReminderItemBinding,
            view: TimePicker?, hourOfDay: Int, minute: Int
        ) {
            val sdf = SimpleDateFormat(
                if (is24HourFormat) "HH:mm" else "hh:mm aa",
                Locale.ENGLISH
            )
            val calendar = Calendar.getInstance(Locale.ENGLISH)
            calendar[Calendar.HOUR_OF_DAY] = hourOfDay
            calendar[Calendar.MINUTE] = minute
            calendar[Calendar.SECOND] = 0
            // Updates the reminder time and subtitleText; titleText keeps the day label it already
            // shows.
            item.time = sdf.format(calendar.time)
            binding.subtitleText.text = item.time
        }
    }
}
