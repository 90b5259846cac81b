/*
 * Top-level constants for the thermometer screens in this package: string keys, action and tag
 * names, small int codes for view and row kinds, unit letters and web addresses. No code runs
 * here. Other classes compare against these values or pass them along, so the text or number is
 * what counts, not the constant's name. Every value is const except DONT_REMEMBER, which is a
 * top-level var. Const values are compile-time constants, so they can appear in when branches and
 * annotation arguments.
 */
package com.jalbebex.android.app.ui.wellness.thermometer

/**
 * Changing a key string breaks matching with anything stored or passed under the old text, because
 * lookups compare the exact characters.
 */
const val THERMOMETER_LOCATION_PERMISSION_CHECK = "thermometer_location_permission_check"
const val NEARBY_DEVICE_LOCATION_PERMISSION_CHECK = "nearby_device_location_permission_check"
const val LOCATION_PERMISSION_CHECK = "location_permission_check"
const val CREATE_NEW_THERMOMETER_PROFILE = "create_new_thermometer_profile"
const val ACTION_NEW_PROFILE = "action_new_profile"
const val ACTION_PROFILE_CLICK = "action_profile_click"
const val ACTION_EDIT_PROFILE_CLICK = "action_edit_profile_click"
const val ACTION_CHECK_CHANGE = "action_check_change"
const val CHANGE_DATE_TIME = "change_date_time"
const val NEW_READING = "new_reading"
const val HOME_CARE_TEMPERATURE = "home_care_temperature"
const val ADD_NEW_SYMPTOM = "add_new_symptom"
const val DEVICE_REGISTRATION_ID = "device_registration_id"
const val MEDICATION_TIMELINE = "medication_timeline"
const val LICENCE_AGREEMENT = "licence_agreement"
const val USER_GUIDE = "user_guide"
const val EDIT_USER_PROFILE = "edit_user_profile"
const val FROM_NOTIFICATION = "from_notification"
const val FEVER_MANAGEMENT_ADVICE = "fever_management_advice"
const val QUICK_START_GUIDE = "quick_start_guide"
const val MEDICATION_REMINDER = "medication_reminder"
const val NORMAL_TEMPERATURE = "normal_temperature"
const val FEVER_TEMPERATURE = "fever_temperature"
const val HIGH_FEVER_TEMPERATURE = "high_fever_temperature"
/**
 * The value is camel case, unlike most keys here, so lookups must use this constant rather than a
 * retyped snake case spelling.
 */
const val MEASUREMENT_UNIT = "measurementUnit"
const val SYMPTOM_CHECKER = "symptom_checker"
const val HEALTHY_FACT = "health_fact"
const val REMOVE_DEVICE = "remove_device"
const val AViTA_DEVICE = "AViTA"
const val EDIT_ITEM = "edit_item"
const val DELETE_ITEM = "delete_item"
const val NEW_READING_VALUE = "new_reading_value"
const val UNIT_OF_MEASUREMENT = "unit_of_measurement"
const val DEVICE_NAME = "device_name"
const val IS_WELLNESS_PAGE = "is_wellness_page"
/**
 * The reminder action codes are the consecutive ints 0 to 2, so a new action needs a value that is
 * not already used here.
 */
const val REMAINDER_DELETE = 0
const val REMAINDER_EDIT = 1
const val REMAINDER_UPDATE = 2
/**
 * Four distinct ints from 1 to 4 for row kinds: a header and an item for the plain list, and the
 * same pair for the share list.
 */
const val ITEM_HEADER = 1
const val ITEM = 2
const val SHARE_ITEM_HEADER = 3
const val SHARE_ITEM = 4
const val TEMPERATURE_NEW_READING = "temperature_new_reading"
const val TEMPERATURE_OLD_READING = "temperature_old_reading"
const val TEMPERATURE_UPDATE_READING = "temperature_update_reading"
const val TEMPERATURE_UPDATE_CONNECTION = "temperature_update_connection"
const val TEMPERATURE_UPDATE_VALUE = "temperature_update_value"
const val TEMPERATURE_IMAGE_CLICK = "temperature_image_click"
const val IS_BODY_TEMPERATURE_READING = "is_body_temperature_reading"
/**
 * This is a two-character string compared as text, so "2" or the int 2 will not equal it.
 */
const val BODY_TEMPERATURE_READING = "02"
/**
 * The single-letter unit codes are case-sensitive, so a lowercase f or c will not match these.
 */
const val FAHRENHEIT_UNIT = "F"
const val CELSIUS_UNIT = "C"
const val SHARE_ALL = "share_all"
const val SHARE_MEDICATION = "share_medication"
const val SHARE_BOTH = "share_both"
const val IS_THERMOMETER_PROFILE = "IS_THERMOMETER_PROFILE"
const val THERMOMETER_PROFILE_ID_COUNT = "thermometer_profile_id_count"
const val TOTAL_UNASSIGNED_COUNT = "total_unassigned_count"
const val LAST_THERMOMETER_PROFILE_SELECTION = "last_thermometer_profile_selection"
/**
 * The association state is held as the text "0" or "1", not as a Boolean or an int.
 */
const val THERMOMETER_PROFILE_NON_ASSOCIATE = "0"
const val THERMOMETER_PROFILE_ASSOCIATE = "1"
/**
 * These view codes are separate small int sets whose values repeat across names. MEDICATION_VIEW
 * and ADD_SYMPTOMS_VIEW are both 2, and ADD_MEDICATION_VIEW and US_HEALTH_WEATHER_MAP_VIEW are
 * both 3, so a raw int alone does not tell which name produced it.
 */
const val HEALTHY_FACT_DAY_VIEW = 4
const val ADD_MEDICATION_VIEW = 3
const val MEDICATION_VIEW = 2
const val TEMPERATURE_READING_VIEW = 1
const val ADD_SYMPTOMS_VIEW = 2
const val US_HEALTH_WEATHER_MAP_VIEW = 3
const val US_HEALTH_WEATHER_MAP = "us_health_weather_map"
const val COVID_LAYOUT_VIEW = 6
const val COVID_LAYOUT = "covid_layout"
const val ADDITIONAL_INFORMATION_VIEW = 4
const val FEVER_MANAGEMENT_ADVICE_VIEW = 5
const val CONNECTED_THERMOMETER_STATUS = "connected_thermometer_status"
const val CURRENT_SELECTED_THERMOMETER_DEVICE_MODEL =
    "current_selected_thermometer_device_model"
const val THERMOMETER_DEVICE_SETUP = "thermometer_device_setup"
const val IS_THERMOMETER_SETUP = "is_thermometer_setup"
const val REMINDERS = "reminders"
const val REMEMBER_CONNECTION = "remember_connection"
/**
 * These are two separate guide document addresses; the second carries a query string that is sent
 * as part of the address.
 */
const val QUICK_START_GUIDE_URL_75SN = "https://guides.example/FAQ/thermometer_guide.pdf"
const val QUICK_START_GUIDE_URL_75SNT =  "https://shop.example/files/MBP75SNT_IFU_EU_EN_v1_20200730.pdf?v=1601741486"
const val LIST_VIEW_TAG= "list_view"
const val CHART_VIEW_TAG= "chart_view"
const val ADD_TEMPERATURE_MANUAL_TAG= "add_temperature_manual"
const val TEMPERATURE_TIMELINE= "temperature_timeline"
const val ADD_MEDICATION_MANUAL_TAG= "add_medication_manual"
const val SHARE_TAG= "share"
const val CHART_PAGE_SHARE= "chart_page_share"
const val LIST_PAGE_SHARE= "list_page_share"
const val REFRESH_BLE_DEVICE_LIST= "refresh_ble_device_list"
const val THERMOMETER_CONNECTION_STATUS= "thermometer_connection_status"
const val THERMOMETER_MAC_ADDRESS = "thermometer_mac_address"
const val MORE= "more"
const val BLUETOOTH_SWITCH_ON= "bluetooth_switch_on"
const val SETTING = "setting"
const val TOTAL_PROFILE_LINKED_THERMOMETER = "total_profile_linked_thermometer"
const val TOTAL_PROFILE_LINKED_ACCOUNT = "total_profile_linked_account"
const val THERMOMETER_UPDATE_PROFILE = "thermometer_update_profile"
/**
 * The feedback keys share a dotted prefs.user. prefix, unlike the other keys here, so the full
 * dotted text is the key.
 */
const val FEEDBACK_SHARE = "prefs.user.feedback_share"
const val FEEDBACK_MEDICATION = "prefs.user.feedback_medication"
const val FEEDBACK_THERMOMETER_ACTION = "prefs.user.feedback_thermometer_action"
const val FEEDBACK_TEMPERATURE = "prefs.user.feedback_temperature"
const val FEEDBACK_REMINDER = "prefs.user.feedback_reminder"
const val FEEDBACK_VIDEOS = "prefs.user.feedback_videos"
const val FEEDBACK_ARTICLES = "prefs.user.feedback_articles"
const val FEEDBACK_PODCASTS = "prefs.user.feedback_podcasts"
const val FEEDBACK_TOOLS = "prefs.user.feedback_tools"
const val FEEDBACK_INTERVAL_IN_DAYS = "prefs.user.feedback_interval_in_days"
const val IS_SHOW_THERMOMETER_PROFILE_EMPTY_WARNING= "is_show_thermometer_profile_empty_warning"
/**
 * The value is upper case, matching the name, as with IS_THERMOMETER_PROFILE.
 */
const val IS_ACCOUNT_PROFILE= "IS_ACCOUNT_PROFILE"
/**
 * This is a var, so any code can reassign it, and every later reader sees the new text. Its
 * apostrophe is a typographic right single quote, so a string typed with a plain apostrophe will
 * not equal it.
 */
var DONT_REMEMBER = "Don’t remember"
const val MEDICATION_IMAGE = "medication_image"
const val SYMPTOMS_CHECKER_LINK = "https://symptomate.com/chatbot/"
const val PROFILE_ID= "profileId"
const val FEVER_CYCLE_WEB_PAGE= "https://vendor.example/pages/fever-cycles"
