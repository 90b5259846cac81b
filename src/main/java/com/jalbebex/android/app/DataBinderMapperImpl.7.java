package com.jalbebex.android.app;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import com.jalbebex.care.R;
import java.util.HashMap;

/**
 * Holds the static lookup tables for data binding layouts. The numbers are tied together: 345
 * distinct layout resources appear below, but they produce 346 tag keys, because one layout is
 * registered under two configuration folders. Adding or removing a layout changes both counts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
	/**
	 * The initial capacity of 345 equals the number of distinct R.layout ids named in
	 * LayoutIdLookup (346 tags minus the one layout that has two tags). It is only a starting
	 * size. A SparseIntArray grows when more keys are put into it, so a stale number costs a
	 * reallocation, not correctness.
	 */
	public static final SparseIntArray layoutIds = new SparseIntArray(345);

	// Maps generated layout tags to their layout resource ids.
	public static class LayoutIdLookup {
		/**
		 * The capacity of 346 equals the exact number of tags put below: 85 four-entry groups give
		 * 340, plus 6 single puts. HashMap rounds this up to a 512-slot table with a resize
		 * threshold of 384 at the default 0.75 load factor, so filling all 346 never rehashes. Up
		 * to 38 more tags still fit without a resize. get with a tag that is not listed returns
		 * null, so a caller that unboxes the result into an int must check for null first or it
		 * throws a NullPointerException.
		 */
		public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<>(346);

		static {
			// This block runs once, during class initialization, and the JVM finishes it before
			// any thread can read layoutIdsByTag through this class. Every read therefore sees the
			// full table. Each putEntries call carries four layout/tag pairs in a fixed order. The
			// first id comes before the map and its tag comes right after the map; every later
			// pair is id first, then tag. Shifting one argument would misalign every pair after it
			// in that call. Each tag must equal "layout/" plus the resource name exactly as the
			// file is spelled, plus "_0". The ids are compile-time R.layout fields, so deleting a
			// layout file while its entry stays here fails the build. A new layout with no entry
			// here still compiles, and looking up its tag simply returns null.
			MapHelpers.MapBuilder.putEntries(R.layout.activity_daily_summary_playback, layoutIdsByTag,
					"layout/activity_daily_summary_playback_0",
					R.layout.activity_media_list, "layout/activity_media_list_0",
					R.layout.activity_motion_event_interaction, "layout/activity_motion_event_interaction_0",
					R.layout.add_medication_layout, "layout/add_medication_layout_0");
			// Entries run in resource-name order. A HashMap ignores insertion order, so the order
			// only matters for duplicates: putting the same tag twice silently keeps the later id,
			// because put replaces the existing value.
			MapHelpers.MapBuilder.putEntries(R.layout.add_roo_device, layoutIdsByTag, "layout/add_roo_device_0",
					R.layout.app_rating_star, "layout/app_rating_star_0",
					R.layout.articles_fragmnet, "layout/articles_fragmnet_0",
					R.layout.baby_description_list, "layout/baby_description_list_0");
			MapHelpers.MapBuilder.putEntries(R.layout.baby_greeting_card, layoutIdsByTag, "layout/baby_greeting_card_0",
					R.layout.baby_profile_row, "layout/baby_profile_row_0",
					R.layout.baby_tracker_intro, "layout/baby_tracker_intro_0",
					R.layout.base_station_view_holder, "layout/base_station_view_holder_0");
			MapHelpers.MapBuilder.putEntries(R.layout.ble_device_item, layoutIdsByTag, "layout/ble_device_item_0",
					R.layout.breath_tracker_toolbar, "layout/breath_tracker_toolbar_0",
					R.layout.bump_tracker_detail_list_item, "layout/bump_tracker_detail_list_item_0",
					R.layout.bump_tracker_list_item, "layout/bump_tracker_list_item_0");
			MapHelpers.MapBuilder.putEntries(R.layout.camera_sahring_timer_bottom_sheet, layoutIdsByTag,
					"layout/camera_sahring_timer_bottom_sheet_0",
					R.layout.camera_view_land_controls, "layout/camera_view_land_controls_0",
					R.layout.camera_view_toolbar, "layout/camera_view_toolbar_0",
					R.layout.camera_view_toolbar_land, "layout/camera_view_toolbar_land_0");
			MapHelpers.MapBuilder.putEntries(R.layout.capture_layout, layoutIdsByTag, "layout/capture_layout_0",
					R.layout.care_insight_layout, "layout/care_insight_layout_0",
					R.layout.comfort_cloud_butterfly_window, "layout/comfort_cloud_butterfly_window_0",
					R.layout.country_code_view, "layout/country_code_view_0");
			MapHelpers.MapBuilder.putEntries(R.layout.covid_19_dialog, layoutIdsByTag, "layout/covid_19_dialog_0",
					R.layout.daily_summary_item, "layout/daily_summary_item_0",
					R.layout.dashboard_medication_view, "layout/dashboard_medication_view_0",
					R.layout.device_category_list_item, "layout/device_category_list_item_0");
			MapHelpers.MapBuilder.putEntries(R.layout.device_discover_error, layoutIdsByTag,
					"layout/device_discover_error_0",
					R.layout.device_discover_success_upgrade, "layout/device_discover_success_upgrade_0",
					R.layout.device_list_item, "layout/device_list_item_0",
					R.layout.device_list_support_item, "layout/device_list_support_item_0");
			MapHelpers.MapBuilder.putEntries(R.layout.device_plan_list_item, layoutIdsByTag,
					"layout/device_plan_list_item_0",
					R.layout.device_promotion_card_layout, "layout/device_promotion_card_layout_0",
					R.layout.device_register_error, "layout/device_register_error_0",
					R.layout.device_register_error_list, "layout/device_register_error_list_0");
			MapHelpers.MapBuilder.putEntries(R.layout.dialog_limited_time_offer_famcam, layoutIdsByTag,
					"layout/dialog_limited_time_offer_famcam_0",
					R.layout.dialog_link_benefits, "layout/dialog_link_benefits_0",
					R.layout.dialog_link_device, "layout/dialog_link_device_0",
					R.layout.dialog_privacy_enable, "layout/dialog_privacy_enable_0");
			MapHelpers.MapBuilder.putEntries(R.layout.dialog_sync_device, layoutIdsByTag, "layout/dialog_sync_device_0",
					R.layout.dialog_verification_option, "layout/dialog_verification_option_0",
					R.layout.dialog_wifi_password_layout, "layout/dialog_wifi_password_layout_0",
					R.layout.dialog_wifi_ssid_layout, "layout/dialog_wifi_ssid_layout_0");
			MapHelpers.MapBuilder.putEntries(R.layout.empty_device_layout, layoutIdsByTag,
					"layout/empty_device_layout_0",
					R.layout.event_app_rating, "layout/event_app_rating_0",
					R.layout.event_filter_layout, "layout/event_filter_layout_0",
					R.layout.event_list_item, "layout/event_list_item_0");
			MapHelpers.MapBuilder.putEntries(R.layout.event_list_load_more, layoutIdsByTag,
					"layout/event_list_load_more_0",
					R.layout.events_toolbar, "layout/events_toolbar_0",
					R.layout.exception_layout, "layout/exception_layout_0",
					R.layout.famcam_offer_plan_item_row, "layout/famcam_offer_plan_item_row_0");
			MapHelpers.MapBuilder.putEntries(R.layout.faq_fragment, layoutIdsByTag, "layout/faq_fragment_0",
					R.layout.faqs_data_list_item, "layout/faqs_data_list_item_0",
					R.layout.faqs_grid_item, "layout/faqs_grid_item_0",
					R.layout.fever_management_advice, "layout/fever_management_advice_0");
			MapHelpers.MapBuilder.putEntries(R.layout.fever_trend_share_header, layoutIdsByTag,
					"layout/fever_trend_share_header_0",
					R.layout.fever_trend_share_item, "layout/fever_trend_share_item_0",
					R.layout.floating_window_hint_layout, "layout/floating_window_hint_layout_0",
					R.layout.fragment_account, "layout/fragment_account_0");
			MapHelpers.MapBuilder.putEntries(R.layout.fragment_account_settings, layoutIdsByTag,
					"layout/fragment_account_settings_0",
					R.layout.fragment_add_team_member, "layout/fragment_add_team_member_0",
					R.layout.fragment_alexa_instruction, "layout/fragment_alexa_instruction_0",
					R.layout.fragment_apnea_alert, "layout/fragment_apnea_alert_0");
			MapHelpers.MapBuilder.putEntries(R.layout.fragment_apnea_range_setup, layoutIdsByTag,
					"layout/fragment_apnea_range_setup_0",
					R.layout.fragment_app_settings, "layout/fragment_app_settings_0",
					R.layout.fragment_app_upgrade, "layout/fragment_app_upgrade_0",
					R.layout.fragment_audio_book, "layout/fragment_audio_book_0");
			MapHelpers.MapBuilder.putEntries(R.layout.fragment_audio_book_library, layoutIdsByTag,
					"layout/fragment_audio_book_library_0",
					R.layout.fragment_baby_arrived, "layout/fragment_baby_arrived_0",
					R.layout.fragment_baby_description, "layout/fragment_baby_description_0",
					R.layout.fragment_baby_profiles, "layout/fragment_baby_profiles_0");
			MapHelpers.MapBuilder.putEntries(R.layout.fragment_baby_wellness, layoutIdsByTag,
					"layout/fragment_baby_wellness_0",
					R.layout.fragment_ble_connection_help, "layout/fragment_ble_connection_help_0",
					R.layout.fragment_bluetooth_discover, "layout/fragment_bluetooth_discover_0",
					R.layout.fragment_bluetooth_setup, "layout/fragment_bluetooth_setup_0");
			MapHelpers.MapBuilder.putEntries(R.layout.fragment_breathing_exercise, layoutIdsByTag,
					"layout/fragment_breathing_exercise_0",
					R.layout.fragment_bt_email_verification, "layout/fragment_bt_email_verification_0",
					R.layout.fragment_bump_tracker, "layout/fragment_bump_tracker_0",
					R.layout.fragment_bump_video, "layout/fragment_bump_video_0");
			MapHelpers.MapBuilder.putEntries(R.layout.fragment_camera_view, layoutIdsByTag,
					"layout/fragment_camera_view_0",
					R.layout.fragment_camera_view_land, "layout/fragment_camera_view_land_0",
					R.layout.fragment_camera_view_port, "layout/fragment_camera_view_port_0",
					R.layout.fragment_change_email, "layout/fragment_change_email_0");
			MapHelpers.MapBuilder.putEntries(R.layout.fragment_change_password, layoutIdsByTag,
					"layout/fragment_change_password_0",
					R.layout.fragment_change_primary_number, "layout/fragment_change_primary_number_0",
					R.layout.fragment_confirm_password, "layout/fragment_confirm_password_0",
					R.layout.fragment_daily_summary, "layout/fragment_daily_summary_0");
			MapHelpers.MapBuilder.putEntries(R.layout.fragment_detailed_settings, layoutIdsByTag,
					"layout/fragment_detailed_settings_0",
					R.layout.fragment_device_category, "layout/fragment_device_category_0",
					R.layout.fragment_device_discover, "layout/fragment_device_discover_0",
					R.layout.fragment_device_discover_success, "layout/fragment_device_discover_success_0");
			MapHelpers.MapBuilder.putEntries(R.layout.fragment_device_discovery, layoutIdsByTag,
					"layout/fragment_device_discovery_0",
					R.layout.fragment_device_list, "layout/fragment_device_list_0",
					R.layout.fragment_device_ota_update, "layout/fragment_device_ota_update_0",
					R.layout.fragment_device_register, "layout/fragment_device_register_0");
			MapHelpers.MapBuilder.putEntries(R.layout.fragment_device_register_success, layoutIdsByTag,
					"layout/fragment_device_register_success_0",
					R.layout.fragment_device_settings, "layout/fragment_device_settings_0",
					R.layout.fragment_device_setup_guide, "layout/fragment_device_setup_guide_0",
					R.layout.fragment_device_support_info, "layout/fragment_device_support_info_0");
			MapHelpers.MapBuilder.putEntries(R.layout.fragment_device_update_info, layoutIdsByTag,
					"layout/fragment_device_update_info_0",
					R.layout.fragment_devices, "layout/fragment_devices_0",
					R.layout.fragment_dnd_add_schedule, "layout/fragment_dnd_add_schedule_0",
					R.layout.fragment_dnd_schedule, "layout/fragment_dnd_schedule_0");
			MapHelpers.MapBuilder.putEntries(R.layout.fragment_do_not_disturb, layoutIdsByTag,
					"layout/fragment_do_not_disturb_0",
					R.layout.fragment_email_verification, "layout/fragment_email_verification_0",
					R.layout.fragment_event_detail, "layout/fragment_event_detail_0",
					R.layout.fragment_event_list, "layout/fragment_event_list_0");
			MapHelpers.MapBuilder.putEntries(R.layout.fragment_events, layoutIdsByTag, "layout/fragment_events_0",
					R.layout.fragment_faq_data, "layout/fragment_faq_data_0",
					R.layout.fragment_forgot_password, "layout/fragment_forgot_password_0",
					R.layout.fragment_gallery, "layout/fragment_gallery_0");
			MapHelpers.MapBuilder.putEntries(R.layout.fragment_general_settings, layoutIdsByTag,
					"layout/fragment_general_settings_0",
					R.layout.fragment_geo_fencing, "layout/fragment_geo_fencing_0",
					R.layout.fragment_hb_device_support_info, "layout/fragment_hb_device_support_info_0",
					R.layout.fragment_journal, "layout/fragment_journal_0");
			MapHelpers.MapBuilder.putEntries(R.layout.fragment_kick_tracker, layoutIdsByTag,
					"layout/fragment_kick_tracker_0",
					R.layout.fragment_know_more_hubble, "layout/fragment_know_more_hubble_0",
					R.layout.fragment_login, "layout/fragment_login_0",
					R.layout.fragment_lullaby, "layout/fragment_lullaby_0");
			MapHelpers.MapBuilder.putEntries(R.layout.fragment_lullaby_library, layoutIdsByTag,
					"layout/fragment_lullaby_library_0",
					R.layout.fragment_manage_devices, "layout/fragment_manage_devices_0",
					R.layout.fragment_manage_web_page, "layout/fragment_manage_web_page_0",
					R.layout.fragment_manual_medication, "layout/fragment_manual_medication_0");
			MapHelpers.MapBuilder.putEntries(R.layout.fragment_medication_reminder, layoutIdsByTag,
					"layout/fragment_medication_reminder_0",
					R.layout.fragment_medication_timeline, "layout/fragment_medication_timeline_0",
					R.layout.fragment_member_restriction, "layout/fragment_member_restriction_0",
					R.layout.fragment_mobile_number_verify, "layout/fragment_mobile_number_verify_0");
			MapHelpers.MapBuilder.putEntries(R.layout.fragment_monitor_main, layoutIdsByTag,
					"layout/fragment_monitor_main_0",
					R.layout.fragment_mother_profile_creation, "layout/fragment_mother_profile_creation_0",
					R.layout.fragment_multi_stream, "layout/fragment_multi_stream_0",
					R.layout.fragment_multi_view, "layout/fragment_multi_view_0");
			MapHelpers.MapBuilder.putEntries(R.layout.fragment_mvr_add_edit_schedule, layoutIdsByTag,
					"layout/fragment_mvr_add_edit_schedule_0",
					R.layout.fragment_mvr_schedule, "layout/fragment_mvr_schedule_0",
					R.layout.fragment_out_of_bed_alert, "layout/fragment_out_of_bed_alert_0",
					R.layout.fragment_pair_instructions, "layout/fragment_pair_instructions_0");
			MapHelpers.MapBuilder.putEntries(R.layout.fragment_phonenumber_update, layoutIdsByTag,
					"layout/fragment_phonenumber_update_0",
					R.layout.fragment_photos, "layout/fragment_photos_0",
					R.layout.fragment_photos_details, "layout/fragment_photos_details_0",
					R.layout.fragment_plan_summary, "layout/fragment_plan_summary_0");
			MapHelpers.MapBuilder.putEntries(R.layout.fragment_plans, layoutIdsByTag, "layout/fragment_plans_0",
					R.layout.fragment_power_instructions, "layout/fragment_power_instructions_0",
					R.layout.fragment_pregnancy_tips, "layout/fragment_pregnancy_tips_0",
					R.layout.fragment_prenatal, "layout/fragment_prenatal_0");
			MapHelpers.MapBuilder.putEntries(R.layout.fragment_prenatal_account, layoutIdsByTag,
					"layout/fragment_prenatal_account_0",
					R.layout.fragment_prenatal_home, "layout/fragment_prenatal_home_0",
					R.layout.fragment_prenatal_main, "layout/fragment_prenatal_main_0",
					R.layout.fragment_prenatal_tools, "layout/fragment_prenatal_tools_0");
			MapHelpers.MapBuilder.putEntries(R.layout.fragment_prenatal_trends, layoutIdsByTag,
					"layout/fragment_prenatal_trends_0",
					R.layout.fragment_prenatal_videos, "layout/fragment_prenatal_videos_0",
					R.layout.fragment_qr_code_compatibility, "layout/fragment_qr_code_compatibility_0",
					R.layout.fragment_qr_code_generation, "layout/fragment_qr_code_generation_0");
			MapHelpers.MapBuilder.putEntries(R.layout.fragment_qr_code_instructions, layoutIdsByTag,
					"layout/fragment_qr_code_instructions_0",
					R.layout.fragment_recordings, "layout/fragment_recordings_0",
					R.layout.fragment_remainders_list, "layout/fragment_remainders_list_0",
					R.layout.fragment_roo_instruction, "layout/fragment_roo_instruction_0");
			MapHelpers.MapBuilder.putEntries(R.layout.fragment_roo_license, layoutIdsByTag,
					"layout/fragment_roo_license_0",
					R.layout.fragment_roo_settings, "layout/fragment_roo_settings_0",
					R.layout.fragment_sensor_settings, "layout/fragment_sensor_settings_0",
					R.layout.fragment_share_invite_success, "layout/fragment_share_invite_success_0");
			MapHelpers.MapBuilder.putEntries(R.layout.fragment_signup, layoutIdsByTag, "layout/fragment_signup_0",
					R.layout.fragment_signup_user_details, "layout/fragment_signup_user_details_0",
					R.layout.fragment_pelrerex_congratulation, "layout/fragment_pelrerex_congratulation_0",
					R.layout.fragment_pelrerex_day_history, "layout/fragment_pelrerex_day_history_0");
			MapHelpers.MapBuilder.putEntries(R.layout.fragment_pelrerex_detail, layoutIdsByTag,
					"layout/fragment_pelrerex_detail_0",
					R.layout.fragment_pelrerex_detail_new, "layout/fragment_pelrerex_detail_new_0",
					R.layout.fragment_pelrerex_month_history, "layout/fragment_pelrerex_month_history_0",
					R.layout.fragment_pelrerex_report, "layout/fragment_pelrerex_report_0");
			MapHelpers.MapBuilder.putEntries(R.layout.fragment_pelrerex_settings, layoutIdsByTag,
					"layout/fragment_pelrerex_settings_0",
					R.layout.fragment_smart_living_tools, "layout/fragment_smart_living_tools_0",
					R.layout.fragment_support_settings, "layout/fragment_support_settings_0",
					R.layout.fragment_team_member, "layout/fragment_team_member_0");
			MapHelpers.MapBuilder.putEntries(R.layout.fragment_team_member_details, layoutIdsByTag,
					"layout/fragment_team_member_details_0",
					R.layout.fragment_temperature_reading, "layout/fragment_temperature_reading_0",
					R.layout.fragment_temperature_trend_chart, "layout/fragment_temperature_trend_chart_0",
					R.layout.fragment_temperature_trend_list, "layout/fragment_temperature_trend_list_0");
			MapHelpers.MapBuilder.putEntries(R.layout.fragment_temperature_trend_share, layoutIdsByTag,
					"layout/fragment_temperature_trend_share_0",
					R.layout.fragment_thermometer_dashboard, "layout/fragment_thermometer_dashboard_0",
					R.layout.fragment_thermometer_profile_selection, "layout/fragment_thermometer_profile_selection_0",
					R.layout.fragment_thermometer_setting, "layout/fragment_thermometer_setting_0");
			MapHelpers.MapBuilder.putEntries(R.layout.fragment_timeline_fever_cycle, layoutIdsByTag,
					"layout/fragment_timeline_fever_cycle_0",
					R.layout.fragment_timeline_reports_trend, "layout/fragment_timeline_reports_trend_0",
					R.layout.fragment_update_account, "layout/fragment_update_account_0",
					R.layout.fragment_update_email, "layout/fragment_update_email_0");
			MapHelpers.MapBuilder.putEntries(R.layout.fragment_user_manual, layoutIdsByTag,
					"layout/fragment_user_manual_0",
					R.layout.fragment_verify_phone_number, "layout/fragment_verify_phone_number_0",
					R.layout.fragment_verify_updated_email, "layout/fragment_verify_updated_email_0",
					R.layout.fragment_video_details, "layout/fragment_video_details_0");
			MapHelpers.MapBuilder.putEntries(R.layout.fragment_video_full_screen, layoutIdsByTag,
					"layout/fragment_video_full_screen_0",
					R.layout.fragment_videos, "layout/fragment_videos_0",
					R.layout.fragment_view_plans, "layout/fragment_view_plans_0",
					R.layout.fragment_water_tracker, "layout/fragment_water_tracker_0");
			MapHelpers.MapBuilder.putEntries(R.layout.fragment_water_trends, layoutIdsByTag,
					"layout/fragment_water_trends_0",
					R.layout.fragment_web_page, "layout/fragment_web_page_0",
					R.layout.fragment_weight_tracker, "layout/fragment_weight_tracker_0",
					R.layout.fragment_welcome, "layout/fragment_welcome_0");
			MapHelpers.MapBuilder.putEntries(R.layout.fragment_wellness_main, layoutIdsByTag,
					"layout/fragment_wellness_main_0",
					R.layout.fragment_wifi_choose, "layout/fragment_wifi_choose_0",
					R.layout.free_trial_feedback, "layout/free_trial_feedback_0",
					R.layout.free_trial_over_dialog, "layout/free_trial_over_dialog_0");
			MapHelpers.MapBuilder.putEntries(R.layout.free_trial_progress_dialog, layoutIdsByTag,
					"layout/free_trial_progress_dialog_0",
					R.layout.free_trial_promo_dialog, "layout/free_trial_promo_dialog_0",
					R.layout.free_trial_started_dialog, "layout/free_trial_started_dialog_0",
					R.layout.free_trial_with_cloud_storage_layout, "layout/free_trial_with_cloud_storage_layout_0");
			MapHelpers.MapBuilder.putEntries(R.layout.ft_promotion_card_layout, layoutIdsByTag,
					"layout/ft_promotion_card_layout_0",
					R.layout.general_camera_view_holder, "layout/general_camera_view_holder_0",
					R.layout.generic_event_list_item, "layout/generic_event_list_item_0",
					R.layout.healthy_fact_day_layout, "layout/healthy_fact_day_layout_0");
			MapHelpers.MapBuilder.putEntries(R.layout.hide_and_seek_dialog, layoutIdsByTag,
					"layout/hide_and_seek_dialog_0",
					R.layout.image_zoom_activity, "layout/image_zoom_activity_0",
					R.layout.inapp_feedback_others_layout, "layout/inapp_feedback_others_layout_0",
					R.layout.inapp_feedback_smiley_layout, "layout/inapp_feedback_smiley_layout_0");
			MapHelpers.MapBuilder.putEntries(R.layout.inapp_feedback_thanks_layout, layoutIdsByTag,
					"layout/inapp_feedback_thanks_layout_0",
					R.layout.keep_thermometer_connected_layout, "layout/keep_thermometer_connected_layout_0",
					R.layout.kick_tracker_list_item, "layout/kick_tracker_list_item_0",
					R.layout.latest_temperature_single_reading, "layout/latest_temperature_single_reading_0");
			MapHelpers.MapBuilder.putEntries(R.layout.layout_cc_small_card, layoutIdsByTag,
					"layout/layout_cc_small_card_0",
					R.layout.layout_covid_tips, "layout/layout_covid_tips_0",
					R.layout.layout_current_sleep_reading, "layout/layout_current_sleep_reading_0",
					R.layout.layout_dnd_banner, "layout/layout_dnd_banner_0");
			MapHelpers.MapBuilder.putEntries(R.layout.layout_fam_cam_dashboard_banner, layoutIdsByTag,
					"layout/layout_fam_cam_dashboard_banner_0",
					R.layout.layout_famcam_offer_card, "layout/layout_famcam_offer_card_0",
					R.layout.layout_fever_trend_header, "layout/layout_fever_trend_header_0",
					R.layout.layout_intermediate_rating, "layout/layout_intermediate_rating_0");
			MapHelpers.MapBuilder.putEntries(R.layout.layout_lux_cc_banner, layoutIdsByTag,
					"layout/layout_lux_cc_banner_0",
					R.layout.layout_lux_linked, "layout/layout_lux_linked_0",
					R.layout.layout_lux_unlinked, "layout/layout_lux_unlinked_0",
					R.layout.layout_monitor_app_compatibility_item, "layout/layout_monitor_app_compatibility_item_0");
			MapHelpers.MapBuilder.putEntries(R.layout.layout_multi_device_setup_item, layoutIdsByTag,
					"layout/layout_multi_device_setup_item_0",
					R.layout.layout_muti_device_setup_dialog, "layout/layout_muti_device_setup_dialog_0",
					R.layout.layout_negative_thanks_feedback, "layout/layout_negative_thanks_feedback_0",
					R.layout.layout_new_device_setup, "layout/layout_new_device_setup_0");
			MapHelpers.MapBuilder.putEntries(R.layout.layout_reading_profile, layoutIdsByTag,
					"layout/layout_reading_profile_0",
					R.layout.layout_symptoms_item, "layout/layout_symptoms_item_0",
					R.layout.layout_temperature_additional_information, "layout/layout_temperature_additional_information_0",
					R.layout.layout_temperature_manual_item, "layout/layout_temperature_manual_item_0");
			MapHelpers.MapBuilder.putEntries(R.layout.layout_temperature_symptoms, layoutIdsByTag,
					"layout/layout_temperature_symptoms_0",
					R.layout.layout_temperature_with_symptom, "layout/layout_temperature_with_symptom_0",
					R.layout.layout_temperature_without_symptom, "layout/layout_temperature_without_symptom_0",
					R.layout.layout_thermometer_profile, "layout/layout_thermometer_profile_0");
			MapHelpers.MapBuilder.putEntries(R.layout.layout_thermometer_temperature, layoutIdsByTag,
					"layout/layout_thermometer_temperature_0",
					R.layout.led_flicker_info, "layout/led_flicker_info_0",
					R.layout.list_manage_device_empty, "layout/list_manage_device_empty_0",
					R.layout.list_manage_devices, "layout/list_manage_devices_0");
			MapHelpers.MapBuilder.putEntries(R.layout.list_restriction_item, layoutIdsByTag,
					"layout/list_restriction_item_0",
					R.layout.list_share_devices, "layout/list_share_devices_0",
					R.layout.list_team_member, "layout/list_team_member_0",
					R.layout.loading_animation, "layout/loading_animation_0");
			MapHelpers.MapBuilder.putEntries(R.layout.loading_state, layoutIdsByTag, "layout/loading_state_0",
					R.layout.login_restriction_dialog_layout, "layout/login_restriction_dialog_layout_0",
					R.layout.lux_cc_multiple_choose_dialog, "layout/lux_cc_multiple_choose_dialog_0",
					R.layout.lux_device_list_item, "layout/lux_device_list_item_0");
			MapHelpers.MapBuilder.putEntries(R.layout.media_list_item, layoutIdsByTag, "layout/media_list_item_0",
					R.layout.media_list_item_local, "layout/media_list_item_local_0",
					R.layout.media_list_load_more, "layout/media_list_load_more_0",
					R.layout.medication_manual_item, "layout/medication_manual_item_0");
			MapHelpers.MapBuilder.putEntries(R.layout.medication_reminder_item, layoutIdsByTag,
					"layout/medication_reminder_item_0",
					R.layout.medication_trends_header, "layout/medication_trends_header_0",
					R.layout.melody_item, "layout/melody_item_0",
					R.layout.melody_layout, "layout/melody_layout_0");
			// Single puts take the tag first and the id second, the reverse of the putEntries
			// argument order above. Copying a line between the two styles means swapping the
			// arguments.
			layoutIdsByTag.put("layout/multiple_temperature_reading_layout_0", R.layout.multiple_temperature_reading_layout);
			layoutIdsByTag.put("layout/mvr_empty_screen_0", R.layout.mvr_empty_screen);
			// The landscape file of this layout gets its own key under the "layout-land/" folder
			// prefix. Android gives a layout name one R.layout id across all configuration
			// folders, so both keys resolve to the same id. Dropping either line makes lookups for
			// that folder's file return null while the other folder keeps working. This pair is
			// the reason the tag count (346) is one higher than the layout count (345).
			layoutIdsByTag.put("layout-land/night_light_bottom_sheet_0", R.layout.night_light_bottom_sheet);
			layoutIdsByTag.put("layout/night_light_bottom_sheet_0", R.layout.night_light_bottom_sheet);
			// Groups of four resume here. Every call still needs exactly the id, map, tag, then
			// id, tag pairing shown in the first call.
			MapHelpers.MapBuilder.putEntries(R.layout.no_daily_summary_item, layoutIdsByTag,
					"layout/no_daily_summary_item_0",
					R.layout.non_connected_dashboard, "layout/non_connected_dashboard_0",
					R.layout.non_connected_grid_item, "layout/non_connected_grid_item_0",
					R.layout.onboarding_hint_item, "layout/onboarding_hint_item_0");
			MapHelpers.MapBuilder.putEntries(R.layout.ota_available_layout, layoutIdsByTag,
					"layout/ota_available_layout_0",
					R.layout.ota_camera_view_holder, "layout/ota_camera_view_holder_0",
					R.layout.ota_in_progress_layout, "layout/ota_in_progress_layout_0",
					R.layout.pan_tilt_layout, "layout/pan_tilt_layout_0");
			MapHelpers.MapBuilder.putEntries(R.layout.permission_dialog_layout, layoutIdsByTag,
					"layout/permission_dialog_layout_0",
					R.layout.photo_full_screen_layout, "layout/photo_full_screen_layout_0",
					R.layout.plan_summary_new_feature_list_item, "layout/plan_summary_new_feature_list_item_0",
					R.layout.plans_gridlayout_item, "layout/plans_gridlayout_item_0");
			MapHelpers.MapBuilder.putEntries(R.layout.plans_summary_item_row, layoutIdsByTag,
					"layout/plans_summary_item_row_0",
					R.layout.positive_event_app_rating_less_star, "layout/positive_event_app_rating_less_star_0",
					R.layout.positive_event_app_rating_more_star, "layout/positive_event_app_rating_more_star_0",
					R.layout.positive_event_app_rating_stars, "layout/positive_event_app_rating_stars_0");
			MapHelpers.MapBuilder.putEntries(R.layout.positive_stream_event_app_rating, layoutIdsByTag,
					"layout/positive_stream_event_app_rating_0",
					R.layout.prenatal_home_toolbar, "layout/prenatal_home_toolbar_0",
					R.layout.prenatal_tools_list_item, "layout/prenatal_tools_list_item_0",
					R.layout.prenatal_video_item_view, "layout/prenatal_video_item_view_0");
			MapHelpers.MapBuilder.putEntries(R.layout.record_transfer_layout, layoutIdsByTag,
					"layout/record_transfer_layout_0",
					R.layout.remainder_list_item, "layout/remainder_list_item_0",
					R.layout.remote_device_list_item, "layout/remote_device_list_item_0",
					R.layout.roo_add_shortcuts, "layout/roo_add_shortcuts_0");
			MapHelpers.MapBuilder.putEntries(R.layout.roo_alexa_item, layoutIdsByTag, "layout/roo_alexa_item_0",
					R.layout.roo_alexa_list_item, "layout/roo_alexa_list_item_0",
					R.layout.roo_camera_view_holder, "layout/roo_camera_view_holder_0",
					R.layout.roo_help_page_item, "layout/roo_help_page_item_0");
			MapHelpers.MapBuilder.putEntries(R.layout.roo_instruction_page_item, layoutIdsByTag,
					"layout/roo_instruction_page_item_0",
					R.layout.roo_shortcuts_foot_tracker, "layout/roo_shortcuts_foot_tracker_0",
					R.layout.roo_shortcuts_image_text, "layout/roo_shortcuts_image_text_0",
					R.layout.roo_shortcuts_water_tracker, "layout/roo_shortcuts_water_tracker_0");
			MapHelpers.MapBuilder.putEntries(R.layout.schedule_dnd_list_item, layoutIdsByTag,
					"layout/schedule_dnd_list_item_0",
					R.layout.schedule_mvr_list_item, "layout/schedule_mvr_list_item_0",
					R.layout.select_plan_item_row, "layout/select_plan_item_row_0",
					R.layout.server_config_dialog, "layout/server_config_dialog_0");
			MapHelpers.MapBuilder.putEntries(R.layout.setup_pelrerex_baby_profile, layoutIdsByTag,
					"layout/setup_pelrerex_baby_profile_0",
					R.layout.share_screen, "layout/share_screen_0",
					R.layout.sleep_ace_report_history_single_item, "layout/sleep_ace_report_history_single_item_0",
					R.layout.sleep_ace_status_layout, "layout/sleep_ace_status_layout_0");
			MapHelpers.MapBuilder.putEntries(R.layout.pelrerex_add_shortcuts, layoutIdsByTag,
					"layout/pelrerex_add_shortcuts_0",
					R.layout.pelrerex_baby_tracker_empty_shortcuts, "layout/pelrerex_baby_tracker_empty_shortcuts_0",
					R.layout.pelrerex_baby_tracker_shortcuts, "layout/pelrerex_baby_tracker_shortcuts_0",
					R.layout.pelrerex_dashboard_view_holder, "layout/pelrerex_dashboard_view_holder_0");
			MapHelpers.MapBuilder.putEntries(R.layout.stream_floating_window_layout, layoutIdsByTag,
					"layout/stream_floating_window_layout_0",
					R.layout.subscription_free_trial_dialog, "layout/subscription_free_trial_dialog_0",
					R.layout.subscription_offer_dialog, "layout/subscription_offer_dialog_0",
					R.layout.subscription_pro_tip_dialog, "layout/subscription_pro_tip_dialog_0");
			MapHelpers.MapBuilder.putEntries(R.layout.subscription_works_item_layout, layoutIdsByTag,
					"layout/subscription_works_item_layout_0",
					R.layout.talkback_layout, "layout/talkback_layout_0",
					R.layout.temperature_meta_data_layout, "layout/temperature_meta_data_layout_0",
					R.layout.temperature_range_item, "layout/temperature_range_item_0");
			MapHelpers.MapBuilder.putEntries(R.layout.temperature_reading_action_item, layoutIdsByTag,
					"layout/temperature_reading_action_item_0",
					R.layout.temperature_reminder_item, "layout/temperature_reminder_item_0",
					R.layout.temperature_seekbar_layout, "layout/temperature_seekbar_layout_0",
					R.layout.temperature_status_layout, "layout/temperature_status_layout_0");
			MapHelpers.MapBuilder.putEntries(R.layout.temperature_trend_list_header, layoutIdsByTag,
					"layout/temperature_trend_list_header_0",
					R.layout.temperature_trend_list_item, "layout/temperature_trend_list_item_0",
					R.layout.temperature_weather_map, "layout/temperature_weather_map_0",
					R.layout.terms_conditions_dialog, "layout/terms_conditions_dialog_0");
			MapHelpers.MapBuilder.putEntries(R.layout.thermometer_alexa, layoutIdsByTag, "layout/thermometer_alexa_0",
					R.layout.thermometer_alexa_item, "layout/thermometer_alexa_item_0",
					R.layout.thermometer_no_profile_waring_layout, "layout/thermometer_no_profile_waring_layout_0",
					R.layout.thermometer_reading_layout, "layout/thermometer_reading_layout_0");
			MapHelpers.MapBuilder.putEntries(R.layout.thermometer_user_guide_layout, layoutIdsByTag,
					"layout/thermometer_user_guide_layout_0",
					R.layout.thermometer_user_guide_pager_item, "layout/thermometer_user_guide_pager_item_0",
					R.layout.time_zone_banner, "layout/time_zone_banner_0",
					R.layout.time_zone_view, "layout/time_zone_view_0");
			MapHelpers.MapBuilder.putEntries(R.layout.timeline_fever_cycle_item, layoutIdsByTag,
					"layout/timeline_fever_cycle_item_0",
					R.layout.timeline_report_view_item, "layout/timeline_report_view_item_0",
					R.layout.tips_dialog_layout, "layout/tips_dialog_layout_0",
					R.layout.trends_group_item, "layout/trends_group_item_0");
			MapHelpers.MapBuilder.putEntries(R.layout.trends_list_item, layoutIdsByTag, "layout/trends_list_item_0",
					R.layout.trends_week_list_item, "layout/trends_week_list_item_0",
					R.layout.video_full_screen_layout, "layout/video_full_screen_layout_0",
					R.layout.view_plans_new_feature_item_row, "layout/view_plans_new_feature_item_row_0");
			MapHelpers.MapBuilder.putEntries(R.layout.viewplans_list_item_row, layoutIdsByTag,
					"layout/viewplans_list_item_row_0",
					R.layout.water_reminder_setting, "layout/water_reminder_setting_0",
					R.layout.week_list_item, "layout/week_list_item_0",
					R.layout.weight_tracker_list_item, "layout/weight_tracker_list_item_0");
			// These two entries are left over after the last full group of four, which is why they
			// use single puts in tag-then-id order. With them the total reaches 346, matching the
			// map's initial capacity.
			layoutIdsByTag.put("layout/wellness_tools_header_0", R.layout.wellness_tools_header);
			layoutIdsByTag.put("layout/wellness_tools_item_0", R.layout.wellness_tools_item);
		}
	}
}
