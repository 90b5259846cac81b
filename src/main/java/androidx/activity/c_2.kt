package androidx.activity

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.TextUtils
import android.text.format.DateFormat
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.helper.widget.Carousel
import androidx.core.app.ActivityCompat
import androidx.core.view.GestureDetectorCompat
import androidx.databinding.DataBindingUtil
import androidx.room.InvalidationTracker

import appevents.EventFlushReason
import appevents.EventQueue

import binding.HideAndSeekDialogBinding

import capi.AppEventField
import capi.CapiConstant
import capi.CapiRequests
import capi.CustomEventKey
import capi.DataSection
import capi.EventTransformer
import capi.EventType
import capi.ResponseHandler
import capi.ServerEventField

import castframework.CastLayouts
import castframework.IntroOverlay

import castintro.CastIntroFragment
import castintro.IntroOverlayListener

import castoverlay.IntroOverlayView
import castoverlay.OverlayTapListener

import codeless.CodelessSession
import codeless.CodelessTask

import com.facebook.GraphRequest
import com.facebook.login.DeviceAuthDialog
import com.google.android.gms.cast.framework.internal.featurehighlight.h_2
import com.google.android.gms.internal.cast.b3_2
import com.google.android.gms.internal.cast.g1_2
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.google.gson.Gson
import com.jalbebex.android.app.activity.FlavourBaseActivity
import com.jalbebex.android.app.sync.service.BackgroundJobIntentService
import com.jalbebex.android.app.ui.account.DndFragment
import com.jalbebex.android.app.ui.cameraview.CameraViewFragment
import com.jalbebex.android.app.ui.dashboard.EventsFragment
import com.jalbebex.android.app.ui.fragment.WellnessMainFragment
import com.jalbebex.android.app.ui.prenatal.roo.PrenatalHomeFragment
import com.jalbebex.android.app.ui.setup.DeviceRegisterSuccessFragment
import com.jalbebex.android.app.ui.setup.DeviceUpgradeFragment
import com.jalbebex.android.app.ui.wellness.thermometer.service.Actions
import com.jalbebex.android.app.ui.wellness.thermometer.service.actionOnService
import com.jalbebex.care.R
import com.jalbebex.sdk.model.vo.response.account.DeviceModelCapability

import app.callbacks.PendingAction

import crashshield.CrashShield

import data.StringListType

import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.Objects
import java.util.PriorityQueue
import java.util.regex.Matcher
import java.util.regex.Pattern

import jobs.ScheduledJob

import listeners.DialogClickListener

import logging.AppLog

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import privacy.SensitiveViews

import recordings.Recording
import recordings.RecordingComparator
import recordings.RecordingFileFilter
import recordings.RecordingNames
import recordings.RecordingsViewModel

import sdk.LogBehavior
import sdk.SdkState

import sdkutil.CompletionNotifier
import sdkutil.DeferredTask
import sdkutil.DeviceIdentifiers
import sdkutil.ErrorNotifier
import sdkutil.FileCache
import sdkutil.SdkLogger
import sdkutil.SdkUtils

import suggested.ClickViewScanner
import suggested.ClickableViews
import suggested.SuggestedClickListener

import tags.LogTags

import viewtools.ActivityViews

/**
 * Runnable that performs one of several deferred tasks; the constructor used selects the task.
 */
class c_2 : Runnable {
    @JvmField
    val c: Any

    @JvmField
    val a: Int

    constructor(activity: ComponentActivity) {
        this.a = 0
        this.c = activity
    }

    constructor(dialog: ComponentDialog) {
        this.a = 1
        this.c = dialog
    }

    constructor(toolbar: Toolbar) {
        this.a = 2
        this.c = toolbar
    }

    constructor(carousel: Carousel) {
        this.a = 3
        this.c = carousel
    }

    /**
     * Overloads are chosen from the declared type at the call site. A ComponentActivity typed as
     * ComponentActivity gets tag 0 (invalidateMenu), but the same object typed as Activity gets
     * tag 4.
     */
    constructor(activity: Activity) {
        this.a = 4
        this.c = activity
    }

    constructor(tracker: InvalidationTracker) {
        this.a = 5
        this.c = tracker
    }

    constructor(request: GraphRequest) {
        this.a = 7
        this.c = request
    }

    constructor(authDialog: DeviceAuthDialog) {
        this.a = 15
        this.c = authDialog
    }

    constructor(installations: com.google.firebase.installations.b_2) {
        this.a = 17
        this.c = installations
    }

    constructor(baseActivity: FlavourBaseActivity) {
        this.a = 18
        this.c = baseActivity
    }

    constructor(service: BackgroundJobIntentService) {
        this.a = 20
        this.c = service
    }

    constructor(fragment: DndFragment) {
        this.a = 21
        this.c = fragment
    }

    constructor(fragment: CameraViewFragment) {
        this.a = 22
        this.c = fragment
    }

    constructor(fragment: EventsFragment) {
        this.a = 23
        this.c = fragment
    }

    constructor(fragment: WellnessMainFragment) {
        this.a = 24
        this.c = fragment
    }

    constructor(fragment: PrenatalHomeFragment) {
        this.a = 26
        this.c = fragment
    }

    constructor(fragment: DeviceRegisterSuccessFragment) {
        this.a = 28
        this.c = fragment
    }

    constructor(fragment: DeviceUpgradeFragment) {
        this.a = 29
        this.c = fragment
    }

    constructor(viewModel: RecordingsViewModel) {
        this.a = 25
        this.c = viewModel
    }

    constructor(job: ScheduledJob) {
        this.a = 16
        this.c = job
    }

    constructor(reason: EventFlushReason) {
        this.a = 6
        this.c = reason
    }

    constructor(task: CodelessTask) {
        this.a = 9
        this.c = task
    }

    /**
     * Any String argument selects tag 8, so c holds an app id here and is used as the first path
     * segment of the app_indexing_session request.
     */
    constructor(appId: String) {
        this.a = 8
        this.c = appId
    }

    constructor(fragment: CastIntroFragment) {
        this.a = 19
        this.c = fragment
    }

    constructor(action: PendingAction) {
        this.a = 27
        this.c = action
    }

    constructor(scanner: ClickViewScanner) {
        this.a = 10
        this.c = scanner
    }

    constructor(task: DeferredTask) {
        this.a = 11
        this.c = task
    }

    constructor(callback: CompletionNotifier.Callback) {
        this.a = 12
        this.c = callback
    }

    constructor(callback: ErrorNotifier.Callback) {
        this.a = 13
        this.c = callback
    }

    constructor(cache: FileCache) {
        this.a = 14
        this.c = cache
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // The tag in a is set only by the constructor, and each tag is paired with one target
        // type, so every cast below matches the object stored in c. Tags 0 to 29 are all used; tag
        // 29 (DeviceUpgradeFragment) has no branch of its own and reaches r() through else.
        when (this.a) {
            0 -> (this.c as ComponentActivity).invalidateMenu()
            1 -> ComponentDialog.a(this.c as ComponentDialog)
            2 -> (this.c as Toolbar).invalidateMenu()
            3 -> Carousel.a(this.c as Carousel)
            4 -> ActivityCompat.a(this.c as Activity)
            5 -> InvalidationTracker.a(this.c as InvalidationTracker)
            6 -> {
                val reason = this.c as EventFlushReason
                // While CrashShield has EventQueue flagged, the flush is skipped. Any throwable
                // from the flush goes to CrashShield instead of the caller.
                if (!CrashShield.isCrashing(EventQueue::class.java)) {
                    try {
                        EventQueue.flush(reason)
                        return
                    } catch (e1: Throwable) {
                        CrashShield.handleThrowable(e1, EventQueue::class.java)
                        return
                    }
                } else {
                    return
                }
            }
            7 -> {
                // Converts the graph request into Conversions API events and posts the next batch of them.
                val request = this.c as GraphRequest
                // The graph path must split into exactly two slash-separated parts, such as "a/b".
                // Any other shape, or a null path, is logged below and nothing is queued or sent.
                val graphPath = request.b
                val s = graphPath?.split("/")
                if (s != null && s.size == 2) {
                    // If the credentials were never set, the request is logged and dropped before
                    // anything is queued, so earlier queued events stay as they are.
                    val credentials: String = try {
                        CapiRequests.credentials.baseUrl + "/capi/" + CapiRequests.credentials.datasetId + "/events"
                    } catch (e1: UninitializedPropertyAccessException) {
                        SdkLogger.logFormatted(
                            LogBehavior.DEVELOPER_ERRORS,
                            "CAPITransformerWebRequests",
                            "\n Credentials not initialized Error when logging: \n%s",
                            e1
                        )
                        return
                    }
                    val graphObject = request.c
                    val transformedEvents: List<Map<String, Any?>>? = if (graphObject != null) {
                        val dataList = SdkUtils.jsonObjectToMap(graphObject).toMutableMap()
                        // The request's custom events replace any custom_events value in the graph
                        // object, so the transform below always reads them from the request.
                        dataList["custom_events"] = request.e as Any
                        val sb = StringBuilder()
                        for (key in dataList.keys) {
                            sb.append(key)
                            sb.append(" : ")
                            sb.append(dataList[key])
                            sb.append(System.getProperty("line.separator"))
                        }
                        SdkLogger.logFormatted(
                            LogBehavior.APP_EVENTS,
                            "CAPITransformerWebRequests",
                            "\nGraph Request data: \n\n%s \n\n",
                            sb
                        )
                        val userDataMap = LinkedHashMap<String, Any?>()
                        val appDataMap = LinkedHashMap<String, Any?>()
                        val customDataMaps = ArrayList<Map<String, Any?>>()
                        val restOfDataMap = LinkedHashMap<String, Any?>()
                        // The event name must be present as a String; the cast throws otherwise.
                        // Names other than the two listed give OTHER, and OTHER events produce
                        // nothing to queue.
                        val eventNameString =
                            dataList[CapiConstant.EVENT.rawValue] as String
                        val eventNameType =
                            when {
                                eventNameString == "MOBILE_APP_INSTALL" -> EventType.MOBILE_APP_INSTALL
                                eventNameString == "CUSTOM_APP_EVENTS" -> EventType.CUSTOM
                                else -> EventType.OTHER
                            }
                        if (eventNameType != EventType.OTHER) {
                            for (next in dataList.entries) {
                                val key = next.key
                                val value = next.value
                                val field = AppEventField.values().firstOrNull { it.rawValue == key }
                                if (field != null) {
                                    val mapping = EventTransformer.fieldMappings[field]
                                    if (mapping != null) {
                                        when (mapping.section) {
                                            DataSection.APP_DATA -> {
                                                val appDataKey = EventTransformer.fieldMappings[field]?.field
                                                if (appDataKey != null) {
                                                    appDataMap[appDataKey.rawValue] = value
                                                }
                                            }
                                            DataSection.USER_DATA -> {
                                                // The USER_DATA field holds a JSON object string
                                                // whose entries are merged into user data. If it is
                                                // not valid JSON, it is logged and user data keeps
                                                // only the other mapped fields.
                                                if (field == AppEventField.USER_DATA) {
                                                    try {
                                                        userDataMap.putAll(SdkUtils.jsonObjectToMap(JSONObject(value as String)))
                                                    } catch (e2: JSONException) {
                                                        SdkLogger.logFormatted(
                                                            LogBehavior.APP_EVENTS,
                                                            "AppEventsConversionsAPITransformer",
                                                            "\n transformEvents JSONException: \n%s\n%s",
                                                            value,
                                                            e2
                                                        )
                                                    }
                                                } else {
                                                    val userDataKey = EventTransformer.fieldMappings[field]?.field
                                                    if (userDataKey != null) {
                                                        userDataMap[userDataKey.rawValue] = value
                                                    }
                                                }
                                            }
                                            else -> {
                                            }
                                        }
                                    }
                                } else {
                                    val isCustomEvents = key == DataSection.CUSTOM_EVENTS.rawValue
                                    val isValueString = value is String
                                    // Fields with no AppEventField mapping are kept only if they
                                    // are rest-of-data keys. The custom events string is parsed
                                    // instead, but only for CUSTOM events and only when its value
                                    // is a String.
                                    if (eventNameType != EventType.CUSTOM || !isCustomEvents || !isValueString) {
                                        val restOfDataKey =
                                            EventTransformer.RestOfDataKey.values().firstOrNull { it.rawValue == key }
                                        if (restOfDataKey != null) {
                                            restOfDataMap[key] = value
                                        }
                                    } else {
                                        val appEvents = value as String
                                        // A malformed custom events array is logged and gives
                                        // null, which adds no custom events; for a CUSTOM event
                                        // that then means nothing is queued.
                                        val parsedEvents: ArrayList<Map<String, Any?>>? = try {
                                            val events = ArrayList<Map<String, Any?>>()
                                            for (eventJson in SdkUtils.jsonArrayToList(JSONArray(appEvents))) {
                                                events.add(SdkUtils.jsonObjectToMap(JSONObject(eventJson)))
                                            }
                                            events
                                        } catch (e2: JSONException) {
                                            SdkLogger.logFormatted(
                                                LogBehavior.APP_EVENTS,
                                                "AppEventsConversionsAPITransformer",
                                                "\n transformEvents JSONException: \n%s\n%s",
                                                appEvents,
                                                e2
                                            )
                                            null
                                        }
                                        if (parsedEvents != null && parsedEvents.isNotEmpty()) {
                                            val transformedCustomEvents = ArrayList<Map<String, Any?>>()
                                            for (customDataItem in parsedEvents) {
                                                val customDataMap = LinkedHashMap<String, Any?>()
                                                val appDataKeysMap = LinkedHashMap<String, Any?>()
                                                for (str2 in customDataItem.keys) {
                                                    val customEventKey = CustomEventKey.values()
                                                        .firstOrNull { it.rawValue == str2 }
                                                    val customMapping =
                                                        EventTransformer.customEventMappings[customEventKey]
                                                    if (customEventKey != null && customMapping != null) {
                                                        val section = customMapping.section
                                                        if (section != null) {
                                                            // Keys mapped to CUSTOM_DATA are normalized and
                                                            // nested under custom_data. Keys mapped to other
                                                            // sections are ignored here.
                                                            if (section == DataSection.CUSTOM_DATA) {
                                                                val rawValue = customMapping.field.rawValue
                                                                customDataMap[rawValue] =
                                                                    EventTransformer.normalizeValue(
                                                                        str2,
                                                                        customDataItem[str2] as Any
                                                                    ) as Any
                                                            }
                                                        } else {
                                                            // Keys with no section go at the top level of the
                                                            // event. A ClassCastException is logged and skips
                                                            // only that key; the event itself is still added.
                                                            try {
                                                                val rawValue =
                                                                    customMapping.field.rawValue
                                                                when {
                                                                    // A known event name is replaced by its mapped
                                                                    // server name, with a null mapped value becoming "".
                                                                    // Unknown names pass through unchanged.
                                                                    customEventKey == CustomEventKey.EVENT_NAME && customDataItem[str2] as String? != null -> {
                                                                        val str5 = customDataItem[str2] as String
                                                                        val matchingKey = EventTransformer.eventNameMappings
                                                                        val valueStr =
                                                                            if (matchingKey.containsKey(
                                                                                    str5
                                                                                )
                                                                            ) matchingKey[str5]?.rawValue
                                                                                ?: "" else str5
                                                                        appDataKeysMap[rawValue] =
                                                                            valueStr
                                                                    }
                                                                    // The event time is kept only when it reads as an
                                                                    // Int; any other type takes the ClassCastException
                                                                    // path above.
                                                                    customEventKey == CustomEventKey.EVENT_TIME && customDataItem[str2] as Int? != null -> {
                                                                        appDataKeysMap[rawValue] =
                                                                            EventTransformer.normalizeValue(
                                                                                str2,
                                                                                customDataItem[str2] as Any
                                                                            ) as Any
                                                                    }
                                                                }
                                                            } catch (e2: ClassCastException) {
                                                                SdkLogger.logFormatted(
                                                                    LogBehavior.APP_EVENTS,
                                                                    "AppEventsConversionsAPITransformer",
                                                                    "\n transformEvents ClassCastException: \n %s ",
                                                                    e2.stackTraceToString()
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                                if (customDataMap.isNotEmpty()) {
                                                    appDataKeysMap.put(
                                                        DataSection.CUSTOM_DATA.rawValue,
                                                        customDataMap
                                                    )
                                                }
                                                // Each parsed custom event adds one entry, even when
                                                // none of its keys mapped to anything.
                                                transformedCustomEvents.add(appDataKeysMap)
                                            }
                                            customDataMaps.addAll(transformedCustomEvents)
                                        }
                                    }
                                }
                            }
                        }
                        if (eventNameType != EventType.OTHER) {
                            val firstObject = dataList[CapiConstant.INSTALL_EVENT_TIME.rawValue]
                            val firstObject2 = LinkedHashMap<String, Any?>()
                            firstObject2[CapiConstant.ACTION_SOURCE.rawValue] =
                                CapiConstant.APP.rawValue
                            firstObject2[DataSection.USER_DATA.rawValue] = userDataMap
                            firstObject2[DataSection.APP_DATA.rawValue] = appDataMap
                            // Rest-of-data entries go in after the fixed keys, so one with the
                            // same name as action source, user data or app data replaces it.
                            firstObject2.putAll(restOfDataMap)
                            when (eventNameType) {
                                EventType.MOBILE_APP_INSTALL -> {
                                    // An install event is only sent when the install event time is
                                    // present, and that value becomes its event time.
                                    if (firstObject == null) {
                                        null
                                    } else {
                                        val variable3 = LinkedHashMap<String, Any?>()
                                        variable3.putAll(firstObject2)
                                        variable3[ServerEventField.EVENT_NAME.rawValue] =
                                            CapiConstant.MOBILE_APP_INSTALL.rawValue
                                        variable3[ServerEventField.EVENT_TIME.rawValue] =
                                            firstObject
                                        listOf(variable3)
                                    }
                                }
                                EventType.CUSTOM -> {
                                    if (customDataMaps.isEmpty()) {
                                        null
                                    } else {
                                        customDataMaps.map {
                                            val mutableMap: MutableMap<String, Any?> =
                                                LinkedHashMap<String, Any?>()
                                            // Shared fields go in first and the per-event fields
                                            // second, so a per-event key overrides a shared one of
                                            // the same name.
                                            mutableMap.putAll(firstObject2)
                                            mutableMap.putAll(
                                                it
                                            )
                                            mutableMap
                                        }
                                    }
                                }
                                else -> null
                            }
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                    if (transformedEvents != null) {
                        CapiRequests.transformedEvents.addAll(
                            transformedEvents as List<Map<String, Any>>
                        )
                        // The shared queue is capped at 1000 events, with the excess dropped from
                        // the front. With 1005 queued, the first 5 go and 1000 remain before the
                        // batch is taken.
                        val overflow = Math.max(
                            0,
                            CapiRequests.transformedEvents.size - 1000
                        )
                        if (overflow > 0) {
                            CapiRequests.transformedEvents =
                                CapiRequests.transformedEvents.drop(overflow) as MutableList<Map<String, Any>>
                        }
                        // At most 10 events are posted per run, and fewer when fewer are queued.
                        val count = Math.min(CapiRequests.transformedEvents.size, 10)
                        val list2 = CapiRequests.transformedEvents.slice(0 until count)
                        // list2 is a separate copy made by slice, so clearing this view of the
                        // shared queue does not empty the batch being sent. With 25 queued events,
                        // 10 are sent and 15 stay queued.
                        CapiRequests.transformedEvents.subList(
                            0,
                            count
                        ).clear()
                        val data = JSONArray(list2)
                        val postBody = LinkedHashMap<String, Any?>()
                        postBody["data"] = data
                        postBody["accessKey"] = CapiRequests.credentials.accessKey
                        val transformedEventsJSON = JSONObject(postBody)
                        // The access key is left out of the logged copy of the request body.
                        val loggedEventsJSON = JSONObject(postBody.filterKeys { it != "accessKey" })
                        SdkLogger.logFormatted(
                            LogBehavior.APP_EVENTS,
                            "CAPITransformerWebRequests",
                            "\nTransformed_CAPI_JSON:\nURL: %s\nFROM=========\n%s\n>>>>>>TO>>>>>>\n%s\n=============\n",
                            credentials,
                            request,
                            loggedEventsJSON.toString(2)
                        )
                        val body = transformedEventsJSON.toString()
                        val singletonMap = Collections.singletonMap(
                            "Content-Type",
                            "application/json"
                        )
                        // The handler is given the batch that was taken off the queue together
                        // with the outcome of the post.
                        val responseHandler = ResponseHandler(list2)
                        try {
                            val connection = FirebasePerfUrlConnection.instrument(
                                URL(credentials).openConnection()
                            ) as HttpURLConnection
                            connection.requestMethod = "POST"
                            for (str3 in singletonMap.keys) {
                                connection.setRequestProperty(str3, singletonMap[str3])
                            }
                            connection.doOutput =
                                connection.requestMethod == "POST" || connection.requestMethod == "PUT"
                            // 60000 ms is a 60 second connect timeout. No read timeout is set
                            // here.
                            connection.connectTimeout = 60000
                            val outputStream = BufferedOutputStream(connection.outputStream)
                            val writer = BufferedWriter(OutputStreamWriter(outputStream, "UTF-8"))
                            // The body is fully written and the streams closed before responseCode
                            // is read, which is what sends the request.
                            writer.write(body)
                            writer.flush()
                            writer.close()
                            outputStream.close()
                            val response = StringBuilder()
                            // The response body is read only for accepted status codes; for other
                            // codes the handler gets an empty string with the code.
                            if (CapiRequests.acceptedStatusCodes.contains(connection.responseCode)) {
                                val reader =
                                    BufferedReader(InputStreamReader(connection.inputStream, "UTF-8"))
                                reader.use {
                                    while (true) {
                                        val line = it.readLine() ?: break
                                        response.append(line)
                                    }
                                }
                            }
                            val responseText = response.toString()
                            SdkLogger.logFormatted(
                                LogBehavior.APP_EVENTS,
                                "CAPITransformerWebRequests",
                                "\nResponse Received: \n%s\n%s",
                                responseText,
                                connection.responseCode
                            )
                            responseHandler.invoke(responseText, connection.responseCode)
                        } catch (e3: UnknownHostException) {
                            SdkLogger.logFormatted(
                                LogBehavior.APP_EVENTS,
                                "CAPITransformerWebRequests",
                                "Connection failed, retrying: \n%s",
                                e3.toString()
                            )
                            // An unresolvable host is passed to the handler as a null body with
                            // status 503.
                            responseHandler.invoke(null, 503)
                        } catch (e4: IOException) {
                            SdkLogger.logFormatted(
                                LogBehavior.DEVELOPER_ERRORS,
                                "CAPITransformerWebRequests",
                                "Send to server failed: \n%s",
                                e4.toString()
                            )
                            // Other I/O failures are only logged; the handler is not called for
                            // this batch.
                            return
                        }
                        return
                    }
                    return
                }
                SdkLogger.logFormatted(
                    LogBehavior.DEVELOPER_ERRORS,
                    "CAPITransformerWebRequests",
                    "\n GraphPathComponents Error when logging: \n%s",
                    request
                )
                return
            }
            8 -> {
                val appId = this.c as String
                val s = "0"
                // While CrashShield has CodelessSession flagged, the whole check is skipped. Any
                // throwable goes to CrashShield instead of the caller.
                if (!CrashShield.isCrashing(CodelessSession::class.java)) {
                    try {
                        val bundle = Bundle()
                        val context = SdkState.applicationContext()
                        val identifiers = DeviceIdentifiers.fromContext(context)
                        val jSONArray = JSONArray()
                        // extinfo is a JSON array in fixed positions: model, attribution id or "",
                        // "0", "1" on an emulator or "0" otherwise, and a locale such as "en_US".
                        jSONArray.put(if (Build.MODEL != null) Build.MODEL else "")
                        if (identifiers?.attributionId() != null) {
                            jSONArray.put(identifiers.attributionId())
                        } else {
                            jSONArray.put("")
                        }
                        jSONArray.put("0")
                        jSONArray.put(if (ActivityViews.isEmulator()) "1" else s)
                        val locale = SdkUtils.currentLocale() ?: Locale.getDefault()
                        jSONArray.put(locale.language + "_" + locale.country)
                        val value = jSONArray.toString()
                        bundle.putString(
                            "device_session_id",
                            CodelessSession.currentDeviceSessionId()
                        )
                        bundle.putString(
                            "extinfo",
                            value
                        )
                        val checkNetwork: JSONObject? = GraphRequest.j.j(
                            null,
                            String.format(
                                Locale.US,
                                "%s/app_indexing_session",
                                appId
                            ),
                            bundle,
                            null
                        ).c().b
                        val atomicBoolean = CodelessSession.appIndexingEnabled
                        // A null response counts as disabled. When disabled, the device session id
                        // is cleared; when enabled, the view indexer is started.
                        atomicBoolean.set(
                            if (checkNetwork == null) false else checkNetwork.optBoolean(
                                "is_app_indexing_enabled",
                                false
                            )
                        )
                        if (!atomicBoolean.get()) {
                            CodelessSession.deviceSessionId = null
                        } else {
                            CodelessSession.viewIndexer?.start()
                        }
                        // checkingSession is reset only on this path; when a throwable is caught
                        // it keeps its current value.
                        CodelessSession.checkingSession = false
                        return
                    } catch (e2: Throwable) {
                        CrashShield.handleThrowable(e2, CodelessSession::class.java)
                        return
                    }
                } else {
                    return
                }
            }
            9 -> {
                val task = this.c as CodelessTask
                if (!CrashShield.isCrashing(CodelessTask::class.java)) {
                    try {
                        task.execute()
                        return
                    } catch (e2: Throwable) {
                        CrashShield.handleThrowable(e2, CodelessTask::class.java)
                        return
                    }
                } else {
                    return
                }
            }
            10 -> a()
            11 -> DeferredTask.execute(this.c as DeferredTask)
            12 -> b()
            13 -> c()
            14 -> d()
            15 -> e()
            16 -> f()
            17 -> g()
            18 -> FlavourBaseActivity.runPendingTask(this.c as FlavourBaseActivity)
            19 -> h()
            20 -> i()
            21 -> j()
            22 -> k()
            23 -> l()
            24 -> m()
            25 -> n()
            26 -> o()
            27 -> p()
            28 -> q()
            else -> r()
        }
    }

    private fun a() {
        val scanner = this.c as ClickViewScanner
        // Ordinary exceptions from the scan are swallowed by the inner catch, so only other
        // throwables, such as Errors, reach CrashShield.
        if (!CrashShield.isCrashing(ClickViewScanner::class.java)) {
            try {
                try {
                    // The activity reference is read twice, so either read can come back empty and
                    // both must be non-null before views are scanned.
                    val rootView = ActivityViews.rootView(scanner.activityRef.get())
                    val activity = scanner.activityRef.get()
                    if (rootView != null && activity != null) {
                        for (view in ClickableViews.collect(rootView)) {
                            if (SensitiveViews.isSensitive(view)) {
                                continue
                            }
                            val text = ClickableViews.textOf(view)
                            // Listeners are attached only to views that are not sensitive and
                            // whose text is 1 to 300 characters long.
                            if (text.isNotEmpty() && text.length <= 300) {
                                SuggestedClickListener.attach(view, rootView, activity.localClassName)
                            }
                        }
                    }
                } catch (e2: Exception) {
                    // Failures while scanning the view tree are ignored.
                }
            } catch (e2: Throwable) {
                CrashShield.handleThrowable(e2, ClickViewScanner::class.java)
            }
        }
    }

    private fun b() {
        (this.c as CompletionNotifier.Callback).onCompleted()
    }

    private fun c() {
        val callback = this.c as ErrorNotifier.Callback
        callback.onError()
    }

    // Deletes the oldest cached files until the cache is back within its size and count limits.
    private fun d() {
        // trimPending is cleared under the cache lock before the scan, so a trim asked for while
        // this one runs is recorded separately.
        val cache = this.c as FileCache
        val lock = cache.lock
        lock.lock()
        try {
            cache.trimPending = false
        } finally {
            lock.unlock()
        }
        try {
            SdkLogger.log(LogBehavior.CACHE, FileCache.TAG, "trim started")
            val priorityQueue = PriorityQueue<FileCache.ModifiedFile>()
            var currentOffset: Long = 0
            var fileCount: Long = 0
            // A null listing, such as for a missing directory, leaves both totals at zero, so
            // nothing is deleted.
            val files = cache.directory.listFiles(FileCache.Filters.cacheFiles)
            if (files != null) {
                for (value in files) {
                    val modifiedFile = FileCache.ModifiedFile(value)
                    priorityQueue.add(modifiedFile)
                    SdkLogger.log(
                        LogBehavior.CACHE,
                        FileCache.TAG,
                        "  trim considering time=" + modifiedFile.modified + " name=" + modifiedFile.file.name
                    )
                    currentOffset += value.length()
                    fileCount++
                }
            }
            // Files are removed in the PriorityQueue order of ModifiedFile until both limits are
            // met. For example, with limits of 1,000,000 bytes and 3 files and five files of
            // 300,000 bytes, two files are removed, leaving 900,000 bytes in 3 files.
            while (true) {
                // The limits are read again on every pass rather than once.
                val limits = cache.limits
                if (currentOffset > limits.byteCount || fileCount > limits.fileCount) {
                    val file = priorityQueue.remove().file
                    SdkLogger.log(
                        LogBehavior.CACHE,
                        FileCache.TAG,
                        "  trim removing " + file.name
                    )
                    currentOffset -= file.length()
                    fileCount -= 1
                    file.delete()
                } else {
                    return
                }
            }
        } finally {
            // Waiters on trimCondition are signalled in finally, so they wake even if listing or
            // deleting throws.
            lock.lock()
            try {
                cache.trimCondition.signalAll()
            } finally {
                lock.unlock()
            }
        }
    }

    private fun e() {
        val authDialog = this.c as DeviceAuthDialog
        authDialog.g2()
    }

    private fun f() {
        val job = this.c as ScheduledJob
        if (!CrashShield.isCrashing(ScheduledJob::class.java)) {
            try {
                job.perform()
            } catch (e1: Throwable) {
                CrashShield.handleThrowable(e1, ScheduledJob::class.java)
            }
        }
    }

    private fun g() {
        val installations = this.c as com.google.firebase.installations.b_2
        installations.c(false)
    }

    private fun h() {
        val fragment = this.c as CastIntroFragment
        val d = IntroOverlay.Builder(fragment.requireActivity(), fragment.castButton)
        d.title = fragment.getString(
            R.string.cast_introduction_msg
        )
        d.singleTime = true
        d.listener = IntroOverlayListener(fragment)
        b3_2.b(
            g1_2.INSTRUCTIONS_VIEW
        )
        val overlay = IntroOverlayView(d)
        fragment.introOverlay = overlay
        val activity = overlay.activity
        // Nothing is shown without an activity and an anchor, when the overlay is already showing,
        // or once the activity is gone.
        if (activity == null || overlay.anchorView == null || overlay.isShowing || IntroOverlayView.isActivityGone(activity)) {
            return
        }
        // A single-time overlay that the shared preference marks as shown is removed instead of
        // shown again.
        if (overlay.singleTime && PreferenceManager.getDefaultSharedPreferences(overlay.activity).getBoolean("googlecast-introOverlayShown", false)) {
            overlay.remove()
            return
        }
        val highlightView = com.google.android.gms.cast.framework.internal.featurehighlight.b_2(overlay.activity)
        overlay.highlight = highlightView
        overlay.addView(highlightView)
        val inflate = overlay.activity.layoutInflater.inflate(CastLayouts.cast_help_text, overlay.highlight, false) as h_2
        inflate.setText(overlay.titleText, null as String?)
        val textHighlight = overlay.highlight
        Objects.requireNonNull(textHighlight)
        textHighlight.h = inflate
        // Index 0 puts the help text first among the highlight's children, so later children draw
        // over it.
        textHighlight.addView(inflate.asView(), 0)
        val anchorHighlight = overlay.highlight
        val view = overlay.anchorView
        val tapListener = OverlayTapListener(overlay)
        Objects.requireNonNull(anchorHighlight)
        Objects.requireNonNull(view)
        anchorHighlight.j = view
        anchorHighlight.q = tapListener
        val gestureListener = com.google.android.gms.cast.framework.internal.featurehighlight.d_2(view, tapListener)
        anchorHighlight.p = GestureDetectorCompat(anchorHighlight.context, gestureListener)
        // Long press is turned off so that only taps reach the tap listener.
        anchorHighlight.p.setIsLongpressEnabled(false)
        anchorHighlight.visibility = 4
        // isShowing is set before the view is attached, so another run sees the overlay as showing
        // and returns early.
        overlay.isShowing = true
        (overlay.activity.window.decorView as ViewGroup).addView(overlay)
        val layoutHighlight = overlay.highlight
        layoutHighlight.addOnLayoutChangeListener(
            com.google.android.gms.cast.framework.internal.featurehighlight.c_2(layoutHighlight)
        )
    }

    private fun i() {
        val service = this.c as BackgroundJobIntentService
        val deviceModelList = service.deviceRepository.deviceModelCapability
        val deviceModelResponse = HashMap<String, DeviceModelCapability.DeviceModel>()
        for (deviceModelData in deviceModelList) {
            // Models are keyed by registration id, so with duplicate ids the last entry wins. The
            // whole map replaces the cached one.
            deviceModelResponse[deviceModelData.registrationId] = deviceModelData.deviceModel
        }
        service.deviceCache.deviceModels = deviceModelResponse
    }

    private fun j() {
        val fragment = this.c as DndFragment
        fragment.refreshDndState()
    }

    private fun k() {
        val fragment = this.c as CameraViewFragment
        // requireActivity throws on a detached fragment, so the showcase is only shown while the
        // fragment is added.
        if (fragment.isAdded) {
            (fragment.requireActivity() as FlavourBaseActivity).showFancyShowCase()
        }
    }

    private fun l() {
        val fragment = this.c as EventsFragment
        val subscriptionPlanInfo = fragment.subscriptionRepository.getSubscriptionPlanInfoByType("FREE_TRIAL")
        // Without a FREE_TRIAL plan, the free trial cloud storage is left unchanged.
        if (subscriptionPlanInfo != null) {
            fragment.freeTrialInfo.setCloudStorage(subscriptionPlanInfo.cloudStorage)
        }
    }

    private fun m() {
        val fragment = this.c as WellnessMainFragment
        fragment.deviceAdapter.submitDevices(fragment.devices)
        val devicesListSize = fragment.devices
        val size = devicesListSize.size
        // With exactly one device, the model picks the stored device type and the start
        // destination. If the model matches neither branch, the graph already held in navGraph is
        // set again.
        if (size == 1) {
            val devicesList = devicesListSize[0]
            val deviceModel: String? = devicesList.getDeviceModel(fragment.context)
            // A null model fails here, before any preference or graph change.
            Objects.requireNonNull(deviceModel)
            when (deviceModel) {
                "^(?i)(AViTA|MBP75SN-).*$", "^(?i)(MBP75SNT).*$" -> {
                    val thermometerDevicePresent = arrayOfNulls<Any>(0)
                    AppLog.tree.debug(
                            "Thermometer device Present",
                            *thermometerDevicePresent
                        )
                    fragment.getAllProfiles()
                    fragment.preferences.store.editor.putString("ble_device_type", "device_thermometer")
                    fragment.preferences.store.commit()
                    fragment.setThermometerMode(true)
                    fragment.navGraph = fragment.navController.navInflater.inflate(
                            R.navigation.wellness_navigation_graph
                        )
                    fragment.navGraph.setStartDestination(
                            R.id.thermometerDashboardFragment
                        )
                }
                "^(?i)(MBP89SN).*$" -> {
                    actionOnService(fragment.requireContext(), Actions.STOP, fragment.preferences)
                    val pelrerexDevicePresent = arrayOfNulls<Any>(0)
                    AppLog.tree.debug(
                            "Pelrerex device Present",
                            *pelrerexDevicePresent
                        )
                    fragment.preferences.store.editor.putString("ble_device_type", "device_sleep_ace")
                    fragment.preferences.store.commit()
                    fragment.setThermometerMode(false)
                    fragment.navGraph = fragment.navController.navInflater.inflate(
                            R.navigation.wellness_navigation_graph
                        )
                    fragment.navGraph.setStartDestination(
                            R.id.pelrerexDetails
                        )
                }
            }
            fragment.navController.setGraph(fragment.navGraph)
            return
        }
        val multipleDevicesPresent = arrayOfNulls<Any>(0)
        AppLog.tree.debug(
                "Multiple device Present",
                *multipleDevicesPresent
            )
        // With no devices, the service is stopped when a context is still available and the
        // selected profile is cleared. With several, the profiles are loaded again. Both cases
        // store "ble_device_all" and start at the wellness list.
        if (devicesListSize.isEmpty()) {
            if (fragment.context != null) {
                actionOnService(fragment.context, Actions.STOP, fragment.preferences)
            }
            fragment.mUserProperty.selectedProfile = null
        } else {
            fragment.getAllProfiles()
        }
        fragment.setThermometerMode(false)
        fragment.preferences.store.editor.putString("ble_device_type", "ble_device_all")
        // commit writes the preference synchronously, before the graph is rebuilt.
        fragment.preferences.store.commit()
        fragment.navGraph = fragment.navController.navInflater.inflate(
                R.navigation.wellness_navigation_graph
            )
        fragment.navGraph.setStartDestination(
            R.id.wellness_list_fragment
        )
        fragment.navController.setGraph(fragment.navGraph)
    }

    private fun n() {
        val viewModel = this.c as RecordingsViewModel
        val application = viewModel.application
        val storage = viewModel.storage
        val absolutePath = storage.recordingsDirectory().absolutePath
        AppLog.tree.info(
            "Collect  in folder: %s",
            *arrayOf<Any>(absolutePath)
        )
        val pattern = Pattern.compile("(.*)(@)(.*)(\\.)((mp4|flv)$)")
        val pattern1 =
            Pattern.compile("(.*)(@)(\\d+)(@)(.*)(\\.)((mp4)$)")
        val files = File(absolutePath).listFiles(RecordingFileFilter(200, pattern, pattern1))
        val arrayList2 = ArrayList<Recording>()
        if (files != null && files.isNotEmpty()) {
            for (i in files.indices) {
                var matcher: Matcher? = pattern.matcher(files[i].name)
                val matcher1: Matcher = pattern1.matcher(files[i].name)
                if (!matcher!!.matches()) {
                    matcher = if (!matcher1.matches()) null else matcher1
                }
                if (matcher == null || !matcher.matches()) {
                    continue
                }
                val date = Date(files[i].lastModified())
                val date2 = RecordingNames.dateFromName(files[i].name)
                // The display pattern follows the device's 24-hour setting, and it is built again
                // for each file.
                val build = if (DateFormat.is24HourFormat(application)) {
                    SimpleDateFormat("HH:mm:ss, dd MMM yyyy", Locale.getDefault())
                } else {
                    SimpleDateFormat("hh:mm:ss a, dd MMM yyyy", Locale.getDefault())
                }
                val format: String
                // The date in the name is preferred, and it must parse in the same display pattern
                // it is shown in. If the name has no date or it fails to parse, the file's
                // last-modified time is shown.
                format = if (TextUtils.isEmpty(date2)) {
                    build.format(date)
                } else {
                    try {
                        build.format(build.parse(date2))
                    } catch (e: ParseException) {
                        e.printStackTrace()
                        build.format(date)
                    }
                }
                arrayList2.add(Recording(matcher.group(1), format, files[i].absolutePath, files[i].name, date))
            }
        }
        Collections.sort(arrayList2, RecordingComparator())
        // postValue lets this run off the main thread; observers receive the list already sorted
        // by RecordingComparator.
        viewModel.recordings.postValue(arrayList2)
    }

    private fun o() {
        val fragment = this.c as PrenatalHomeFragment
        fragment.prepareHideAndSeek()
        fragment.hideAndSeekState.update(1)
        val dialog = Dialog(fragment.requireContext(), R.style.Theme_Dialog)
        val dialogBinding = DataBindingUtil.inflate<HideAndSeekDialogBinding>(fragment.requireContext().getSystemService("layout_inflater") as LayoutInflater, R.layout.hide_and_seek_dialog, null, false)
        dialog.requestWindowFeature(1)
        dialog.setContentView(dialogBinding.root)
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
            // The dialog is 80% of the screen width: 1080 px gives 864 px, and the height wraps
            // its content.
            val width = (fragment.resources.displayMetrics.widthPixels * 0.8).toInt()
            dialog.window!!.setLayout(width, -2)
        }
        dialogBinding.closeButton.setOnClickListener(
            DialogClickListener(dialog, 0)
        )
        dialog.show()
    }

    private fun p() {
        (this.c as PendingAction).perform()
    }

    private fun q() {
        val fragment = this.c as DeviceRegisterSuccessFragment
        Objects.requireNonNull(fragment)
        Log.i(LogTags.Category.SETUP.toString(), "001-0018: Failed")
        val deviceId: String = fragment.deviceSetup.deviceId
        val userId: String = fragment.account.userId
        val prefs = fragment.settings
        val gson = Gson()
        val timeZoneKey = "prefs.app.time_zone_not_set_$userId"
        // The list is stored per user as a JSON string array, and an absent value starts an empty
        // list.
        val savedTimeZonesString: String? = prefs.getString(timeZoneKey, null)
        val timeZones: ArrayList<String> = if (savedTimeZonesString != null) gson.fromJson<ArrayList<String>>(savedTimeZonesString, StringListType().type) else ArrayList()
        // The device id is moved to the front: ["b","a"] with device "a" becomes ["a","b"]. remove
        // drops only its first earlier occurrence.
        if (timeZones.size > 0 && timeZones.contains(deviceId)) {
            timeZones.remove(deviceId)
        }
        timeZones.add(0, deviceId)
        val updatedJson = gson.toJson(timeZones)
        val updatedEditor = prefs.editor
        updatedEditor.putString(timeZoneKey, updatedJson)
        // commit writes synchronously, so the updated list is saved before setup continues.
        updatedEditor.commit()
        fragment.continueSetup()
    }

    private fun r() {
        val fragment = this.c as DeviceUpgradeFragment
        fragment.checkUpgradeStatus()
    }
}
