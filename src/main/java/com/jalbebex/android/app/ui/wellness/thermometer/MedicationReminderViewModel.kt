/*
 * Holds a list of medication reminders being edited and passes reads, deletes, inserts and updates
 * through to RemainderRepository. Callers add or remove entries in reminderList, then
 * insertRemainders stamps every entry with a tag, the profile id and an active state, and writes
 * the whole list.
 */
package com.jalbebex.android.app.ui.wellness.thermometer

import android.content.Context
import android.text.format.DateFormat
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils
import com.jalbebex.sdk.model.repository.RemainderRepository
import com.jalbebex.sdk.model.vo.response.account.MedicationRemainderData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class MedicationReminderViewModel @Inject constructor(
    private val medicationRepository: RemainderRepository
) : ViewModel() {

    /**
     * Edit buffer that only insertRemainders persists; insertRemainders leaves it filled, so
     * clearReminderList must be called to start over.
     */
    val reminderList: MutableList<MedicationRemainderData> = arrayListOf()
    val reminderTime = MutableLiveData<Date>()
    val currentDate = ObservableField<Date>()
    val profName = MutableLiveData<String>()

    init {
        // currentDate starts at the moment the view model is created.
        currentDate.set(Date())
    }

    val reminderCount
        get() = reminderList.size

    private fun getProperTagName(value: String): String {
        // Removes every character that is not a letter, digit, underscore or hyphen, e.g. "Take 2
        // pills!" becomes "Take2pills".
        return value.replace("[^a-zA-Z0-9_-]".toRegex(), "")
    }

    fun addReminderData(reminderData: MedicationRemainderData) {
        reminderList.add(reminderData)
    }

    fun clearReminderList() {
        reminderList.clear()
    }

    fun delAllRemaindersFromDB() {
        medicationRepository.deleteAllRemainders()
    }

    fun delRemaindersById(profileId: String) {
        medicationRepository.deleteRemainderById(profileId)
    }

    fun delRemaindersFromDb(tag: String) {
        medicationRepository.deleteRemainder(tag)
    }

    fun getAllRemainderData(): LiveData<List<MedicationRemainderData>> {
        return medicationRepository.getAllRemainderData()
    }

    fun getRemaindersFromDb(profileId: String): LiveData<List<MedicationRemainderData>> {
        return medicationRepository.fetchRemainders(profileId)
    }

    fun getRemaindersFromDb(profileId: List<String>): LiveData<List<MedicationRemainderData>> {
        return medicationRepository.fetchRemainders(profileId)
    }

    fun getTimeInMillis(context: Context, date: String?, time: String?): Long {
        // The pattern follows the device's 24-hour setting, so a time such as "08:30 PM" only
        // parses in 12-hour mode; text that does not match throws ParseException.
        val format = if (DateFormat.is24HourFormat(context))
            "dd/MM/yyyy HH:mm"
        else
            "dd/MM/yyyy hh:mm a"
        // Converts to UTC epoch seconds and then back to millis, so any sub-second part is lost.
        return PrenatalUtils.toUtcEpochSeconds(
            SimpleDateFormat(format, Locale.ENGLISH).parse("$date $time")
        ) * 1000L
    }

    fun insertRemainders(profileId: String) {
        // One base value is shared by the whole batch, so tags differ by index: with base 1000,
        // items get suffixes _1000, _1001 and so on.
        val baseMillis = System.currentTimeMillis()
        reminderList.forEachIndexed { index, it ->
            val medRemindMe = it.remindMe!!
            // The tag is the cleaned remindMe text plus the current millis offset by the item's position.
            it.tag = "${getProperTagName(medRemindMe)}_${baseMillis + index}"
            it.profileId = profileId
            it.reminderState = true
        }
        medicationRepository.insertRemainders(reminderList)
    }

    fun removeReminderData(
        reminderData: MedicationRemainderData,
        action: String = "delete_item"
    ) {
        when (action) {
            "delete_item" -> {
                // Removing the last remaining item is ignored, so the list keeps at least one
                // entry.
                if (reminderCount == 1)
                    return
                // Removes every entry with a matching id, not just the first one.
                reminderList.removeAll { it.id == reminderData.id }
            }
            "change_date_time" -> {
                // Throws NoSuchElementException if no entry has this id; any other action string
                // does nothing.
                reminderList.first { it.id == reminderData.id }.time = reminderData.time
            }
        }
    }

    fun updateReminder(item: MedicationRemainderData) {
        return medicationRepository.updateRemainder(item)
    }
}
