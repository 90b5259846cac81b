/*
 * Picks the binding class for an inflated root view out of 345 layouts, and answers the reverse
 * lookups from tag to layout id and from binding variable id to name. getDataBinder turns the
 * resource id into a local number through INTERNAL_LAYOUT_ID_LOOKUP and requires a view tag. It
 * resolves numbers 1 to 100 in its own switch and passes 101 to 345 to one of five helpers, one
 * per block of fifty. Each branch compares the tag with its layout's exact tag string before
 * constructing, and throws IllegalArgumentException on a mismatch. getLayoutId reads
 * LayoutIdLookup and convertBrIdToString reads InnerBrLookup; static initializers fill all three
 * tables.
 */
package com.jalbebex.android.app;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.DeviceUpgradeBindingImpl;
import app.databinding.DevicesFragmentBindingImpl;
import app.databinding.DndAddScheduleBinding;
import app.databinding.MvrListBinding;
import app.databinding.DndFragmentBinding;
import app.databinding.OtpVerificationBinding;
import databinding.FragmentEventDetailBindingImpl;
import databinding.FragmentEventListBindingImpl;
import databinding.FragmentEventsBindingImpl;
import databinding.FragmentFaqDataBindingImpl;
import app.databinding.ForgotPasswordBindingImpl;
import app.databinding.TabbedViewBinding;
import app.databinding.TimerSettingsBindingImpl;
import app.databinding.GeoFencingFragmentBinding;
import app.databinding.DeviceSupportInfoBinding;
import databinding.FragmentJournalBindingImpl;
import app.databinding.KickTrackerBindingImpl;
import app.databinding.KnowMoreHubbleBinding;
import app.databinding.LoginBindingImpl;
import app.databinding.MediaSearchFragmentBinding;
import app.databinding.MediaSearchBinding;
import app.databinding.TrustedDevicesBindingImpl;
import app.databinding.LoadingTopBinding;
import app.databinding.MedicationDetailBinding;
import app.databinding.MedicationReminderBindingImpl;
import app.databinding.MedicationTrendsBinding;
import app.databinding.LiveStreamingBinding;
import app.databinding.BtPrimaryNumberVerificationBinding;
import app.databinding.MonitorBottomNavBinding;
import app.databinding.FragmentMotherProfileCreationBinding;
import databinding.FragmentMultiStreamBindingImpl;
import app.databinding.ContainerGuidelineBinding;
import app.databinding.MvrScheduleBinding;
import app.databinding.FragmentMvrScheduleBindingImpl;
import app.databinding.RenewalSettingsBinding;
import app.databinding.PairInstructionsBindingImpl;
import app.databinding.UpdatePhoneNumberBindingImpl;
import app.databinding.FragmentPhotosBindingImpl;
import app.databinding.PhotosDetailBindingImpl;
import app.databinding.PlansSummaryBinding2;
import app.databinding.FragmentPlansBinding;
import app.databinding.PowerInstructionsBinding;
import app.databinding.WeekTabsBinding;
import app.databinding.ToolbarTitleBinding;
import app.databinding.PrenatalRooFragmentBinding;
import databinding.FragmentPrenatalHomeBindingImpl;
import app.databinding.PrenatalNavBinding;
import app.databinding.PrenatalToolsBindingImpl;
import app.databinding.PrenatalTrendsBindingImpl;
import app.databinding.PrenatalVideosBindingImpl;
import java.util.HashMap;
import app.databinding.AddMedicationLayoutBinding;
import app.databinding.AddTeamMemberBindingImpl;
import app.databinding.AccountSettingsBindingImpl;
import app.databinding.AlexaPagerBinding;
import app.databinding.AppUpgradeBindingImpl;
import app.databinding.ApneaAlertFragmentBindingImpl;
import app.databinding.ArticlesBinding;
import app.databinding.BabyGreetingBinding;
import app.databinding.BabyListBinding;
import app.databinding.BabyWellnessFragmentBinding;
import app.databinding.BleSearchBinding;
import app.databinding.BlueToothSetupBindingImpl;
import app.databinding.BreathingExerciseBindingImpl;
import app.databinding.BreathingBindingImpl;
import app.databinding.BtEmailVerificationBinding;
import app.databinding.BumpDetailBindingImpl;
import app.databinding.BumpVideoBindingImpl;
import app.databinding.CameraControlsBinding;
import app.databinding.CameraEventsBinding;
import app.databinding.CameraSettingsBinding;
import app.databinding.CameraViewBindingImpl;
import app.databinding.CameraViewLandControlsBinding;
import app.databinding.CameraViewToolbarBinding;
import app.databinding.ChangeEmailBinding;
import app.databinding.ChangePasswordBindingImpl;
import app.databinding.ChangePrimaryNumberBinding;
import app.databinding.CheckedTextBindingImpl;
import app.databinding.BrataDexButterflyWindowBinding;
import app.databinding.ConfirmPasswordBinding;
import app.databinding.ConnectingBinding;
import app.databinding.CovidMessagesBinding;
import app.databinding.FragmentDailySummaryBindingImpl;
import app.databinding.DailySummaryItemBindingImpl;
import app.databinding.DailySummaryPlaybackBindingImpl;
import app.databinding.DeviceCardBinding2;
import app.databinding.DeviceListSupportItemBindingImpl;
import app.databinding.BaseStationViewHolderBindingImpl;
import app.databinding.DeviceCategoryBindingImpl;
import app.databinding.DeviceCategoryListBindingImpl;
import app.databinding.DeviceConnectSuccessBinding;
import app.databinding.DeviceDiscoverSuccessBindingImpl;
import app.databinding.DrawableTextBindingImpl;
import app.databinding.DeviceListBindingImpl;
import app.databinding.DeviceRegisterBindingImpl;
import app.databinding.DeviceRegisterSuccessBinding;
import app.databinding.ErrorBinding;
import app.databinding.ErrorListBinding;
import app.databinding.ErrorStateBinding;
import app.databinding.EventListItemBindingImpl;
import app.databinding.EventErrorBinding;
import app.databinding.EventInsightBinding;
import app.databinding.FamcamMonitorItemBinding;
import app.databinding.FamcamUpgradeBinding;
import app.databinding.FaqItemBinding;
import app.databinding.FeverThermometerBinding;
import app.databinding.FilterOptionsBinding;
import app.databinding.FirmwareUpdateBindingImpl;
import app.databinding.FragmentBabyProfilesBinding;
import app.databinding.FragmentNorleRaIntroBinding;
import app.databinding.FragmentCameraViewBinding;
import app.databinding.FragmentDetailedSettingsBinding;
import app.databinding.FragmentDeviceDiscoverBinding;
import app.databinding.HelpInstructionsBinding;
import app.databinding.ImageCardBinding;
import app.databinding.ImageDescriptionBindingImpl;
import app.databinding.ListFragmentBinding;
import app.databinding.ListItemBinding;
import app.databinding.LinkInstructionsBinding;
import app.databinding.LinkingDialogBinding;
import app.databinding.LoadingAnimationBinding;
import app.databinding.LoadingTabsBinding;
import app.databinding.MediaListBinding;
import app.databinding.FragmentAudioBookBindingImpl;
import app.databinding.MediaListBindingImpl;
import app.databinding.MotionDetectionBinding;
import app.databinding.PlanSwitchBindingImpl;
import app.databinding.PowerOnBinding;
import app.databinding.PrenatalBumpItemBinding;
import app.databinding.PrenatalGreetingsBinding;
import app.databinding.PrenatalTipBinding;
import app.databinding.PrimaryNumberVerificationBinding;
import app.databinding.PrivacyBinding;
import app.databinding.PromoCardBinding;
import app.databinding.RatingBarBindingImpl;
import app.databinding.RatingFeedbackBindingImpl;
import app.databinding.RooDeviceBinding;
import app.databinding.ProfileItemBinding;
import app.databinding.ScheduleSwitchBinding;
import app.databinding.ScreenshotControlsBinding;
import app.databinding.SetupGuideBinding;
import app.databinding.SettingsFragmentBinding;
import app.databinding.SignUpFragmentBinding;
import app.databinding.ThermometerCardBinding;
import app.databinding.ThermometerManagementBinding;
import app.databinding.TimeBinding;
import app.databinding.TimePickerDialogBinding;
import app.databinding.ToolbarRecyclerBinding;
import app.databinding.VerificationFragmentBindingImpl;
import app.databinding.WifiPasswordBinding;
import app.databinding.WifiSetupBinding;
import app.databinding.FeverCycleBinding;
import app.databinding.WebPageBinding;
import app.databinding.PageIndicatorCardBinding;
import app.databinding.PelrerexSettingsBindingImpl;
import app.databinding.TimelineReportBindingImpl;
import app.databinding.WeightTrackerBindingImpl;
import app.databinding.RooLicenseBinding;
import app.databinding.ThermometerToolsBinding;
import app.databinding.UpdateAccountsBindingImpl;
import app.databinding.WelcomeBindingImpl;
import app.databinding.RooSettingsBindingImpl;
import app.databinding.SupportSettingsBindingImpl;
import app.databinding.UpdateEmailBindingImpl;
import app.databinding.WellnessBottomNavBinding;
import app.databinding.DeviceSettingsBindingImpl;
import app.databinding.TeamMemberFragmentBindingImpl;
import app.databinding.ScrollCardBinding;
import app.databinding.WifiChooseBinding;
import app.databinding.InviteShareBinding;
import app.databinding.FragmentTeamMemberDetailsBindingImpl;
import app.databinding.VerifyPhoneNumberBinding;
import app.databinding.FreeTrialFeedbackBinding2;
import app.databinding.SignUpBindingImpl;
import app.databinding.TemperatureReadingBindingImpl;
import app.databinding.VerifyEmailBindingImpl;
import app.databinding.FreeTrialOverBinding2;
import app.databinding.FragmentSignupUserDetailsBindingImpl;
import app.databinding.FeverDetailsBinding;
import app.databinding.VideoDetailBindingImpl;
import app.databinding.DeviceSetupBinding;
import app.databinding.TemperatureTrendBindingImpl;
import app.databinding.VideoFullScreenBindingImpl;
import app.databinding.QrCodeInstructionsBinding;
import app.databinding.PelreRexReportBinding;
import app.databinding.BabyTrendsBinding;
import app.databinding.FragmentTemperatureTrendShareBindingImpl;
import app.databinding.LiveDataVisibilityBinding;
import app.databinding.QrCodeGenerationBindingImpl;
import app.databinding.PelrerexDetailBinding2;
import app.databinding.FragmentThermometerDashboardBindingImpl;
import app.databinding.ViewPlansBinding2;
import app.databinding.FragmentQrCodeInstructionsBindingImpl;
import app.databinding.FragmentPelrerexDetailNewBindingImpl;
import app.databinding.ThermometerProfilesBindingImpl;
import app.databinding.WaterTrackerBindingImpl;
import app.databinding.SwipeRecyclerLottieBinding;
import app.databinding.VitalsSummaryBinding;
import app.databinding.ThermometerSettingsBinding;
import app.databinding.CombinedChartBindingImpl;
import app.databinding.RemaindersListBinding;
import java.util.ArrayList;
import java.util.List;
import app.databinding.DeviceEventItemBinding;
import app.databinding.DndBannerBinding;
import app.databinding.ProfileCardBinding;
import app.databinding.DeviceItemBinding;
import app.databinding.HealthFactCardBindingImpl;
import app.databinding.FamCamOfferBinding;
import app.databinding.SymptomsItemBinding;
import app.databinding.TeamMemberBinding;
import app.databinding.HideAndSeekBinding;
import app.databinding.OfferBinding;
import app.databinding.TemperatureBinding;
import app.databinding.LoadingBinding;
import app.databinding.ImageZoomBindingImpl;
import app.databinding.DashboardCardBinding;
import app.databinding.TemperatureEntryBinding;
import app.databinding.LottieStatusBinding;
import app.databinding.FeedbackMessageBinding;
import app.databinding.RateUsBinding;
import app.databinding.SymptomsBindingImpl;
import app.databinding.LoginRestrictionDialogBinding;
import databinding.PregnancyTipsComponent;
import app.databinding.SetupHintBinding;
import app.databinding.FeverStatusBinding;
import app.databinding.ConstraintBinding;
import app.databinding.LuxStreamingCardBinding;
import app.databinding.MedicationBindingImpl;
import app.databinding.FreeTrialDialogBindingImpl;
import app.databinding.ConnectedDialogBindingImpl;
import app.databinding.DeviceCardBindingImpl;
import databinding.ThermometerProfileBinding;
import app.databinding.FreeTrialBinding;
import app.databinding.PrenatalKickBinding;
import app.databinding.ArticleCardBinding;
import app.databinding.TemperatureLayoutBinding;
import app.databinding.FreeTrialDialogBinding;
import app.databinding.LatestTemperatureSingleReadingBindingImpl;
import app.databinding.ItemIconBindingImpl;
import app.databinding.LedFlickerInfoBindingImpl;
import app.databinding.FreeTrialPromotionBinding;
import app.databinding.PelreRexBinding;
import app.databinding.DeviceSummaryBinding;
import app.databinding.TextLabelBindingImpl;
import app.databinding.FreeTrialPromotionBinding2;
import app.databinding.CovidThermometerBinding;
import app.databinding.FeedbackBinding;
import app.databinding.TrustedDeviceBinding;
import app.databinding.GeneralCameraViewHolderBindingImpl;
import app.databinding.LayoutCurrentSleepReadingBindingImpl;
import app.databinding.DeviceSetupCardBinding;
import app.databinding.MedicationItemBinding;
import app.databinding.AlexaBinding;
import app.databinding.AlexaListBinding;
import app.databinding.ArrowImageLayoutBinding;
import app.databinding.CardImageBinding;
import app.databinding.CheckableItemBinding;
import app.databinding.ClickableCardBinding;
import app.databinding.ConnectingDeviceBinding;
import app.databinding.DailySummaryBindingImpl;
import app.databinding.DeviceOtaLayoutBinding;
import app.databinding.DeviceProfilesBinding;
import app.databinding.DndDayBindingImpl;
import app.databinding.EmptyListBinding;
import app.databinding.FeedbackLayoutBinding;
import app.databinding.FragmentPrenatalBinding;
import app.databinding.HintImageBinding;
import app.databinding.HtmlTextBinding;
import app.databinding.InfoRowBinding;
import app.databinding.KickCounterBinding;
import app.databinding.LoadMoreBinding;
import app.databinding.LuxLinkBinding;
import app.databinding.MediaItemBindingImpl;
import app.databinding.MediaPlayerBinding;
import app.databinding.MediaListItemLocalBindingImpl;
import app.databinding.MedicationRemainderBinding;
import app.databinding.MedicationTemperatureBinding;
import app.databinding.MvrScheduleItemBinding;
import app.databinding.NightLightBinding;
import app.databinding.NightLightSettingsBinding;
import databinding.OtaAvailableLayoutBinding;
import app.databinding.OtaProgressBindingImpl;
import app.databinding.PagerRefreshBinding;
import app.databinding.PanTiltControlBinding;
import app.databinding.PhotoViewBindingImpl;
import app.databinding.PlanSelectionBinding;
import app.databinding.PlayerControlsBinding;
import app.databinding.PrenatalHomeToolbarBindingImpl;
import app.databinding.MedicationTrendsHeaderBindingImpl;
import app.databinding.RatingPromptBinding;
import app.databinding.RatingStreamingBinding;
import databinding.RecordTransferLayoutBinding;
import app.databinding.RooAnimationBinding;
import app.databinding.RooTitleCardBinding;
import app.databinding.SaveProgressBinding;
import app.databinding.ServerConfigBindingImpl;
import app.databinding.RooShortcutsImageTextBindingImpl;
import app.databinding.SimpleLayoutBinding;
import app.databinding.TagOnlyLayoutBinding;
import app.databinding.ThermometerMedicationBindingImpl;
import app.databinding.VideoItemBinding;
import app.databinding.WaterIntakeBinding;
import app.databinding.MedicationReminderItemBindingImpl;
import app.databinding.CheckableItemBindingImpl;
import app.databinding.DashboardItemBindingImpl;
import app.databinding.TemperatureCardBindingImpl;
import app.databinding.DeviceStatusBinding;
import app.databinding.FeverRecordBinding;
import app.databinding.FragmentPrenatalShareBinding;
import app.databinding.FragmentSubscriptionPromoBinding;
import app.databinding.FreeTrialDialogBindingImpl2;
import app.databinding.IconTextBindingImpl;
import app.databinding.IntegerTextBinding;
import app.databinding.WeekListItemBindingImpl;
import app.databinding.LiveStreamBinding;
import app.databinding.LoadingOverlayBinding;
import app.databinding.MedicationNoteBinding;
import app.databinding.NoProfileBinding;
import app.databinding.PregnancyTipBinding;
import app.databinding.PrenatalItemBinding;
import app.databinding.PrivacyPolicyBinding;
import app.databinding.QuickToolBinding;
import app.databinding.RadioOptionBinding;
import app.databinding.ShortcutBinding;
import app.databinding.ShortcutItemBinding;
import app.databinding.PelrerexDetailBindingImpl;
import app.databinding.PelrerexStatusBinding;
import app.databinding.SpannedTextBindingImpl;
import app.databinding.StatusTextBinding;
import app.databinding.SubscriptionProTipBinding;
import app.databinding.SymptomCheckerBinding;
import app.databinding.TemperatureDateBinding;
import app.databinding.TemperatureItemBinding;
import app.databinding.TemperatureRangeItemBindingImpl;
import app.databinding.ThermometerBindingImpl;
import app.databinding.ThermometerListBinding;
import app.databinding.ThermometerSeekBarBindingImpl;
import app.databinding.ThermometerWeatherMapBindingImpl;
import app.databinding.TimeZoneWarningBinding;
import app.databinding.TimelineReportViewItemBindingImpl;
import app.databinding.ToolItemBinding;
import app.databinding.ScrollableIconBindingImpl;
import app.databinding.UserGuideBindingImpl;
import app.databinding.VideoPlayerBinding;
import app.databinding.VisibilityBinding;
import app.databinding.WaterReminderSettingsBinding;
import app.databinding.WeightItemBinding;
import app.databinding.AlexaThermometerBinding;
import com.jalbebex.care.R;
import android.util.SparseArray;
import app.constants.MapBuilder;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps an R.layout resource id to this mapper's local number, 1 to 345, which is the value
     * every switch below matches on. SparseIntArray.get returns 0 for a key it does not hold, so 0
     * stays free to mean that the layout is not one of this module's. getDataBinder checks for a
     * value above 0 before it reads the view's tag. The capacity of 345 equals the number of put
     * calls in the static block, so the backing arrays need not grow while it runs. For example,
     * R.layout.fragment_login maps to 119.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(345);

    // Layout resource id -> local id of the switches below, one entry per case.
    static {
        // Numbering starts at 1 rather than 0 because 0 is what a lookup of an unknown resource id
        // yields. A number here must always change together with its case: the LAYOUT_ constant
        // for 1 to 100, or the literal in a helper for 101 to 345. If it changes alone, the layout
        // is sent into another layout's branch, where the tag comparison fails and the
        // IllegalArgumentException names the wrong layout.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_daily_summary_playback, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_media_list, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_motion_event_interaction, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_medication_layout, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_roo_device, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_rating_star, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.articles_fragmnet, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.baby_description_list, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.baby_greeting_card, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.baby_profile_row, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.baby_tracker_intro, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_station_view_holder, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ble_device_item, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.breath_tracker_toolbar, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bump_tracker_detail_list_item, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bump_tracker_list_item, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_sahring_timer_bottom_sheet, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_view_land_controls, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_view_toolbar, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_view_toolbar_land, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.capture_layout, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.care_insight_layout, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comfort_cloud_butterfly_window, 23);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.country_code_view, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.covid_19_dialog, 25);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.daily_summary_item, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_medication_view, 27);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_category_list_item, 28);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_discover_error, 29);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_discover_success_upgrade, 30);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_list_item, 31);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_list_support_item, 32);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_plan_list_item, 33);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_promotion_card_layout, 34);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_register_error, 35);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_register_error_list, 36);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_limited_time_offer_famcam, 37);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_link_benefits, 38);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_link_device, 39);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy_enable, 40);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sync_device, 41);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_verification_option, 42);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wifi_password_layout, 43);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wifi_ssid_layout, 44);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_device_layout, 45);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_app_rating, 46);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_filter_layout, 47);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_list_item, 48);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_list_load_more, 49);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.events_toolbar, 50);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exception_layout, 51);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.famcam_offer_plan_item_row, 52);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.faq_fragment, 53);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.faqs_data_list_item, 54);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.faqs_grid_item, 55);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fever_management_advice, 56);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fever_trend_share_header, 57);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fever_trend_share_item, 58);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.floating_window_hint_layout, 59);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account, 60);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_settings, 61);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_team_member, 62);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_alexa_instruction, 63);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_apnea_alert, 64);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_apnea_range_setup, 65);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_settings, 66);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_upgrade, 67);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_book, 68);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_book_library, 69);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_baby_arrived, 70);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_baby_description, 71);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_baby_profiles, 72);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_baby_wellness, 73);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ble_connection_help, 74);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bluetooth_discover, 75);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bluetooth_setup, 76);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_breathing_exercise, 77);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bt_email_verification, 78);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bump_tracker, 79);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bump_video, 80);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_view, 81);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_view_land, 82);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_view_port, 83);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_email, 84);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, 85);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_primary_number, 86);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_confirm_password, 87);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_daily_summary, 88);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detailed_settings, 89);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_category, 90);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_discover, 91);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_discover_success, 92);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_discovery, 93);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_list, 94);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_ota_update, 95);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_register, 96);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_register_success, 97);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_settings, 98);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_setup_guide, 99);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_support_info, 100);
        // 101 is the first number without a LAYOUT_ constant and the first that getDataBinder's
        // own switch does not handle. The block dispatch computes (101 - 1) / 50 = 2 and calls
        // createBinding, where case 101 expects the tag layout/fragment_device_update_info_0 and
        // constructs DeviceUpgradeBindingImpl.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_update_info, 101);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_devices, 102);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dnd_add_schedule, 103);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dnd_schedule, 104);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_do_not_disturb, 105);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email_verification, 106);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_detail, 107);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_list, 108);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_events, 109);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_faq_data, 110);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password, 111);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gallery, 112);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_general_settings, 113);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_geo_fencing, 114);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hb_device_support_info, 115);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_journal, 116);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_kick_tracker, 117);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_know_more_hubble, 118);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, 119);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lullaby, 120);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lullaby_library, 121);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manage_devices, 122);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manage_web_page, 123);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manual_medication, 124);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_medication_reminder, 125);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_medication_timeline, 126);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_member_restriction, 127);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mobile_number_verify, 128);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_monitor_main, 129);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mother_profile_creation, 130);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_multi_stream, 131);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_multi_view, 132);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mvr_add_edit_schedule, 133);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mvr_schedule, 134);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_out_of_bed_alert, 135);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pair_instructions, 136);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phonenumber_update, 137);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photos, 138);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photos_details, 139);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plan_summary, 140);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plans, 141);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_power_instructions, 142);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pregnancy_tips, 143);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prenatal, 144);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prenatal_account, 145);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prenatal_home, 146);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prenatal_main, 147);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prenatal_tools, 148);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prenatal_trends, 149);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prenatal_videos, 150);
        // 151 opens the block for getDataBinder2, since (151 - 1) / 50 = 3. The entry just above,
        // 150, gives (150 - 1) / 50 = 2 and stays with createBinding. Subtracting one before
        // dividing keeps each multiple of fifty in the block that ends with it rather than in the
        // block after it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qr_code_compatibility, 151);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qr_code_generation, 152);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qr_code_instructions, 153);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recordings, 154);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remainders_list, 155);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_roo_instruction, 156);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_roo_license, 157);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_roo_settings, 158);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sensor_settings, 159);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_invite_success, 160);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signup, 161);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signup_user_details, 162);
        // The fragment_pelrerex entries, 163 to 169, sit outside the alphabetical run of the names
        // around them. The order of put calls has no effect on lookup, because SparseIntArray
        // keeps its keys sorted in whatever order they arrive. Only the number attached to each
        // layout matters, and getDataBinder2's cases 163 to 169 are keyed to exactly these
        // numbers.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pelrerex_congratulation, 163);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pelrerex_day_history, 164);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pelrerex_detail, 165);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pelrerex_detail_new, 166);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pelrerex_month_history, 167);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pelrerex_report, 168);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pelrerex_settings, 169);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smart_living_tools, 170);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_support_settings, 171);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_team_member, 172);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_team_member_details, 173);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_temperature_reading, 174);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_temperature_trend_chart, 175);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_temperature_trend_list, 176);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_temperature_trend_share, 177);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_thermometer_dashboard, 178);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_thermometer_profile_selection, 179);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_thermometer_setting, 180);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_timeline_fever_cycle, 181);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_timeline_reports_trend, 182);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_account, 183);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_email, 184);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_manual, 185);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_phone_number, 186);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_updated_email, 187);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_details, 188);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_full_screen, 189);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_videos, 190);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_plans, 191);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_water_tracker, 192);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_water_trends, 193);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_page, 194);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weight_tracker, 195);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome, 196);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wellness_main, 197);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wifi_choose, 198);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.free_trial_feedback, 199);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.free_trial_over_dialog, 200);
        // 201 begins the block for getDataBinderForLayouts201To250, as (201 - 1) / 50 = 4. The
        // free trial layouts from 199 to 205 straddle this boundary: free_trial_feedback and
        // free_trial_over_dialog are cases in getDataBinder2 and the rest are in the next helper,
        // so an edit to that group touches two methods.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.free_trial_progress_dialog, 201);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.free_trial_promo_dialog, 202);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.free_trial_started_dialog, 203);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.free_trial_with_cloud_storage_layout, 204);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ft_promotion_card_layout, 205);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.general_camera_view_holder, 206);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.generic_event_list_item, 207);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.healthy_fact_day_layout, 208);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hide_and_seek_dialog, 209);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_zoom_activity, 210);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inapp_feedback_others_layout, 211);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inapp_feedback_smiley_layout, 212);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inapp_feedback_thanks_layout, 213);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.keep_thermometer_connected_layout, 214);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kick_tracker_list_item, 215);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.latest_temperature_single_reading, 216);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cc_small_card, 217);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_covid_tips, 218);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_current_sleep_reading, 219);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dnd_banner, 220);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fam_cam_dashboard_banner, 221);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_famcam_offer_card, 222);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fever_trend_header, 223);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_intermediate_rating, 224);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_lux_cc_banner, 225);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_lux_linked, 226);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_lux_unlinked, 227);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_monitor_app_compatibility_item, 228);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_multi_device_setup_item, 229);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_muti_device_setup_dialog, 230);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_negative_thanks_feedback, 231);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_new_device_setup, 232);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reading_profile, 233);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_symptoms_item, 234);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_temperature_additional_information, 235);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_temperature_manual_item, 236);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_temperature_symptoms, 237);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_temperature_with_symptom, 238);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_temperature_without_symptom, 239);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_thermometer_profile, 240);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_thermometer_temperature, 241);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.led_flicker_info, 242);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_manage_device_empty, 243);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_manage_devices, 244);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_restriction_item, 245);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_share_devices, 246);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_team_member, 247);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_animation, 248);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_state, 249);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_restriction_dialog_layout, 250);
        // 251 starts the block for internalGetViewDataBinding3, because (251 - 1) / 50 = 5. That
        // helper's cases run up to 300, which gives (300 - 1) / 50 = 5 as well.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lux_cc_multiple_choose_dialog, 251);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lux_device_list_item, 252);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_list_item, 253);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_list_item_local, 254);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_list_load_more, 255);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.medication_manual_item, 256);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.medication_reminder_item, 257);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.medication_trends_header, 258);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.melody_item, 259);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.melody_layout, 260);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multiple_temperature_reading_layout, 261);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mvr_empty_screen, 262);
        // night_light_bottom_sheet has one resource id and one local number, 263, although two
        // different tags point to it in LayoutIdLookup. The choice between its two binding classes
        // is made later, inside case 263, from the folder prefix at the start of the tag.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.night_light_bottom_sheet, 263);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_daily_summary_item, 264);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.non_connected_dashboard, 265);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.non_connected_grid_item, 266);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_hint_item, 267);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ota_available_layout, 268);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ota_camera_view_holder, 269);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ota_in_progress_layout, 270);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pan_tilt_layout, 271);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.permission_dialog_layout, 272);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_full_screen_layout, 273);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plan_summary_new_feature_list_item, 274);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plans_gridlayout_item, 275);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plans_summary_item_row, 276);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.positive_event_app_rating_less_star, 277);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.positive_event_app_rating_more_star, 278);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.positive_event_app_rating_stars, 279);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.positive_stream_event_app_rating, 280);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prenatal_home_toolbar, 281);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prenatal_tools_list_item, 282);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prenatal_video_item_view, 283);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_transfer_layout, 284);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remainder_list_item, 285);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remote_device_list_item, 286);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.roo_add_shortcuts, 287);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.roo_alexa_item, 288);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.roo_alexa_list_item, 289);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.roo_camera_view_holder, 290);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.roo_help_page_item, 291);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.roo_instruction_page_item, 292);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.roo_shortcuts_foot_tracker, 293);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.roo_shortcuts_image_text, 294);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.roo_shortcuts_water_tracker, 295);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_dnd_list_item, 296);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_mvr_list_item, 297);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_plan_item_row, 298);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.server_config_dialog, 299);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setup_pelrerex_baby_profile, 300);
        // 301 is the first number for getBinderForLayoutTag: (301 - 1) / 50 = 6. As with the
        // earlier pelrerex group, pelrerex_add_shortcuts through pelrerex_dashboard_view_holder,
        // at 304 to 307, follow the sleep_ace names instead of their alphabetical place. Here too
        // only the numbers count.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_screen, 301);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sleep_ace_report_history_single_item, 302);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sleep_ace_status_layout, 303);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pelrerex_add_shortcuts, 304);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pelrerex_baby_tracker_empty_shortcuts, 305);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pelrerex_baby_tracker_shortcuts, 306);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pelrerex_dashboard_view_holder, 307);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stream_floating_window_layout, 308);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscription_free_trial_dialog, 309);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscription_offer_dialog, 310);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscription_pro_tip_dialog, 311);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscription_works_item_layout, 312);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.talkback_layout, 313);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.temperature_meta_data_layout, 314);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.temperature_range_item, 315);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.temperature_reading_action_item, 316);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.temperature_reminder_item, 317);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.temperature_seekbar_layout, 318);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.temperature_status_layout, 319);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.temperature_trend_list_header, 320);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.temperature_trend_list_item, 321);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.temperature_weather_map, 322);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.terms_conditions_dialog, 323);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.thermometer_alexa, 324);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.thermometer_alexa_item, 325);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.thermometer_no_profile_waring_layout, 326);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.thermometer_reading_layout, 327);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.thermometer_user_guide_layout, 328);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.thermometer_user_guide_pager_item, 329);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.time_zone_banner, 330);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.time_zone_view, 331);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timeline_fever_cycle_item, 332);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timeline_report_view_item, 333);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tips_dialog_layout, 334);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trends_group_item, 335);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trends_list_item, 336);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trends_week_list_item, 337);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_full_screen_layout, 338);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_plans_new_feature_item_row, 339);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewplans_list_item_row, 340);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.water_reminder_setting, 341);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.week_list_item, 342);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weight_tracker_list_item, 343);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wellness_tools_header, 344);
        // 345 is the highest local number, and (345 - 1) / 50 = 6 keeps it with
        // getBinderForLayoutTag. A layout added here as 346 to 350 would be routed to that same
        // helper and come back null until a case for it exists there. A number of 351 or more
        // gives 7 and reaches the dispatch's default branch.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wellness_tools_item, 345);
    }

    // Creates the binding for localized layout ids 101..150 after checking the view's tag.
    public final ViewDataBinding createBinding(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        // The argument is a local number from INTERNAL_LAYOUT_ID_LOOKUP, not a resource id;
        // passing R.layout.fragment_login here matches no case and returns null. getDataBinder
        // calls this method only for numbers where (n - 1) / 50 is 2, which is 101 to 150. The
        // method does not test for a null tag itself. A string literal's equals returns false for
        // null, so a direct call with a null tag reaches the throw, and the message ends in
        // Received: null.
        switch (localizedLayoutId) {
            // Each case compares the tag before constructing, so a root view inflated from a
            // different layout is refused before any binding constructor looks at its child views.
            // fragment_device_update_info is bound with DeviceUpgradeBindingImpl. As in many cases
            // in this class, the binding class name does not repeat the layout name, so search by
            // tag string when tracing a screen.
            case 101:
                if (!"layout/fragment_device_update_info_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_device_update_info is invalid. Received: " + tag);
                }
                return new DeviceUpgradeBindingImpl(bindingComponent, view);
            case 102:
                if (!"layout/fragment_devices_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_devices is invalid. Received: " + tag);
                }
                return new DevicesFragmentBindingImpl(bindingComponent, view);
            case 103:
                if (!"layout/fragment_dnd_add_schedule_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_dnd_add_schedule is invalid. Received: " + tag);
                }
                return new DndAddScheduleBinding(bindingComponent, view);
            // fragment_dnd_schedule is bound with MvrListBinding, while its neighbours
            // fragment_dnd_add_schedule and fragment_do_not_disturb use DndAddScheduleBinding and
            // DndFragmentBinding. The mvr layouts at 133, 134, 262 and 297 use yet other classes.
            // Searching by class name stem will not find every layout of one feature, nor only
            // that feature's layouts.
            case 104:
                if (!"layout/fragment_dnd_schedule_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_dnd_schedule is invalid. Received: " + tag);
                }
                return new MvrListBinding(bindingComponent, view);
            case 105:
                if (!"layout/fragment_do_not_disturb_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_do_not_disturb is invalid. Received: " + tag);
                }
                return new DndFragmentBinding(bindingComponent, view);
            case 106:
                if (!"layout/fragment_email_verification_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_email_verification is invalid. Received: " + tag);
                }
                return new OtpVerificationBinding(bindingComponent, view);
            // Cases 107 to 110 construct classes imported from the databinding package, not from
            // app.databinding like most others here. FragmentJournalBindingImpl at 116,
            // FragmentMultiStreamBindingImpl at 131 and FragmentPrenatalHomeBindingImpl at 146
            // come from there too, so their sources are found in that package.
            case 107:
                if (!"layout/fragment_event_detail_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_event_detail is invalid. Received: " + tag);
                }
                return new FragmentEventDetailBindingImpl(bindingComponent, view);
            case 108:
                if (!"layout/fragment_event_list_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_event_list is invalid. Received: " + tag);
                }
                return new FragmentEventListBindingImpl(bindingComponent, view);
            case 109:
                if (!"layout/fragment_events_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_events is invalid. Received: " + tag);
                }
                return new FragmentEventsBindingImpl(bindingComponent, view);
            case 110:
                if (!"layout/fragment_faq_data_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_faq_data is invalid. Received: " + tag);
                }
                return new FragmentFaqDataBindingImpl(bindingComponent, view);
            case 111:
                if (!"layout/fragment_forgot_password_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
                }
                return new ForgotPasswordBindingImpl(bindingComponent, view);
            // fragment_gallery uses TabbedViewBinding. The photo screens nearby are bound
            // differently: fragment_photos at 138 with FragmentPhotosBindingImpl,
            // fragment_photos_details at 139 with PhotosDetailBindingImpl,
            // photo_full_screen_layout at 273 with PhotoViewBindingImpl, and image_zoom_activity
            // at 210 with ImageZoomBindingImpl. Each class is tied to one tag.
            case 112:
                if (!"layout/fragment_gallery_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
                }
                return new TabbedViewBinding(bindingComponent, view);
            // fragment_general_settings maps to TimerSettingsBindingImpl. Several settings layouts
            // carry unrelated class names. fragment_device_settings at 98 uses LoadingTabsBinding,
            // fragment_sensor_settings at 159 uses DeviceSettingsBindingImpl, and
            // fragment_out_of_bed_alert at 135 uses RenewalSettingsBinding. So
            // DeviceSettingsBindingImpl does not belong to fragment_device_settings, and an edit
            // aimed at that screen goes to case 98.
            case 113:
                if (!"layout/fragment_general_settings_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_general_settings is invalid. Received: " + tag);
                }
                return new TimerSettingsBindingImpl(bindingComponent, view);
            case 114:
                if (!"layout/fragment_geo_fencing_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_geo_fencing is invalid. Received: " + tag);
                }
                return new GeoFencingFragmentBinding(bindingComponent, view);
            // fragment_hb_device_support_info is bound with DeviceSupportInfoBinding, while
            // fragment_device_support_info at 100 is bound with ToolbarRecyclerBinding. The class
            // whose name matches the second layout belongs to the first. device_list_support_item
            // at 32 has its own class, DeviceListSupportItemBindingImpl.
            case 115:
                if (!"layout/fragment_hb_device_support_info_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_hb_device_support_info is invalid. Received: " + tag);
                }
                return new DeviceSupportInfoBinding(bindingComponent, view);
            case 116:
                if (!"layout/fragment_journal_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_journal is invalid. Received: " + tag);
                }
                return new FragmentJournalBindingImpl(bindingComponent, view);
            case 117:
                if (!"layout/fragment_kick_tracker_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_kick_tracker is invalid. Received: " + tag);
                }
                return new KickTrackerBindingImpl(bindingComponent, view);
            case 118:
                if (!"layout/fragment_know_more_hubble_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_know_more_hubble is invalid. Received: " + tag);
                }
                return new KnowMoreHubbleBinding(bindingComponent, view);
            // Worked path for the login screen: R.layout.fragment_login looks up to 119 and
            // getDataBinder's first switch has no case for 119. Then (119 - 1) / 50 = 2 sends it
            // here, and a root view tagged layout/fragment_login_0 yields LoginBindingImpl. With
            // any other non-null tag the throw below runs. With no tag, getDataBinder has already
            // thrown RuntimeException before calling this method.
            case 119:
                if (!"layout/fragment_login_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
                }
                return new LoginBindingImpl(bindingComponent, view);
            // fragment_lullaby uses MediaSearchFragmentBinding, and fragment_lullaby_library at
            // 121 uses MediaSearchBinding. The pair shares a stem, but each class is constructed
            // for exactly one tag, and neither is used by the media row layouts at 253 and 254.
            case 120:
                if (!"layout/fragment_lullaby_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_lullaby is invalid. Received: " + tag);
                }
                return new MediaSearchFragmentBinding(bindingComponent, view);
            case 121:
                if (!"layout/fragment_lullaby_library_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_lullaby_library is invalid. Received: " + tag);
                }
                return new MediaSearchBinding(bindingComponent, view);
            // fragment_manage_devices takes TrustedDevicesBindingImpl. Its related row layout
            // list_manage_devices at 244 takes TrustedDeviceBinding, and list_manage_device_empty
            // at 243 takes TextLabelBindingImpl. The plural and singular class names differ by one
            // letter plus the Impl suffix, so check which is constructed before changing either.
            case 122:
                if (!"layout/fragment_manage_devices_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_manage_devices is invalid. Received: " + tag);
                }
                return new TrustedDevicesBindingImpl(bindingComponent, view);
            // fragment_manage_web_page uses LoadingTopBinding, while fragment_web_page at 194 uses
            // WebPageBinding. Classes with a Loading stem are spread over unrelated layouts:
            // LoadingTabsBinding at 98, LoadingAnimationBinding for event_list_load_more at 49,
            // LoadingBinding for loading_animation at 248, and LoadingOverlayBinding for
            // talkback_layout at 313.
            case 123:
                if (!"layout/fragment_manage_web_page_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_manage_web_page is invalid. Received: " + tag);
                }
                return new LoadingTopBinding(bindingComponent, view);
            // fragment_manual_medication is bound with MedicationDetailBinding. The related
            // medication_manual_item at 256 uses ThermometerMedicationBindingImpl and
            // add_medication_layout at 4 uses AddMedicationLayoutBinding, while
            // dashboard_medication_view at 27 uses ThermometerCardBinding. Class names with
            // Thermometer and Medication cross over between these layouts, so read the tag.
            case 124:
                if (!"layout/fragment_manual_medication_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_manual_medication is invalid. Received: " + tag);
                }
                return new MedicationDetailBinding(bindingComponent, view);
            case 125:
                if (!"layout/fragment_medication_reminder_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_medication_reminder is invalid. Received: " + tag);
                }
                return new MedicationReminderBindingImpl(bindingComponent, view);
            // fragment_medication_timeline gets MedicationTrendsBinding, and
            // medication_trends_header at 258 gets MedicationTrendsHeaderBindingImpl. The trends
            // naming here belongs to a layout called timeline, so a search for a timeline class
            // will not find it.
            case 126:
                if (!"layout/fragment_medication_timeline_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_medication_timeline is invalid. Received: " + tag);
                }
                return new MedicationTrendsBinding(bindingComponent, view);
            // fragment_member_restriction is bound with LiveStreamingBinding, and
            // stream_floating_window_layout at 308 with LiveStreamBinding; the two class names
            // differ only by the ing suffix. The other restriction layouts go elsewhere:
            // list_restriction_item at 245 uses MedicationItemBinding, and
            // login_restriction_dialog_layout at 250 uses LoginRestrictionDialogBinding.
            case 127:
                if (!"layout/fragment_member_restriction_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_member_restriction is invalid. Received: " + tag);
                }
                return new LiveStreamingBinding(bindingComponent, view);
            // fragment_mobile_number_verify uses BtPrimaryNumberVerificationBinding and
            // dialog_verification_option at 42 uses PrimaryNumberVerificationBinding.
            // fragment_verify_phone_number at 186 uses VerifyPhoneNumberBinding,
            // fragment_phonenumber_update at 137 uses UpdatePhoneNumberBindingImpl, and
            // fragment_change_primary_number at 86 uses ChangePrimaryNumberBinding. Five
            // phone-number layouts have five different classes.
            case 128:
                if (!"layout/fragment_mobile_number_verify_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_mobile_number_verify is invalid. Received: " + tag);
                }
                return new BtPrimaryNumberVerificationBinding(bindingComponent, view);
            // fragment_monitor_main takes MonitorBottomNavBinding. The two other main screens
            // follow the same idea under different names: fragment_prenatal_main at 147 with
            // PrenatalNavBinding, and fragment_wellness_main at 197 with WellnessBottomNavBinding.
            case 129:
                if (!"layout/fragment_monitor_main_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_monitor_main is invalid. Received: " + tag);
                }
                return new MonitorBottomNavBinding(bindingComponent, view);
            case 130:
                if (!"layout/fragment_mother_profile_creation_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_mother_profile_creation is invalid. Received: " + tag);
                }
                return new FragmentMotherProfileCreationBinding(bindingComponent, view);
            case 131:
                if (!"layout/fragment_multi_stream_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_multi_stream is invalid. Received: " + tag);
                }
                return new FragmentMultiStreamBindingImpl(bindingComponent, view);
            // fragment_multi_view is bound with ContainerGuidelineBinding, while
            // fragment_multi_stream just above uses FragmentMultiStreamBindingImpl from the
            // databinding package. Similar layout names do not imply related classes or packages.
            case 132:
                if (!"layout/fragment_multi_view_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_multi_view is invalid. Received: " + tag);
                }
                return new ContainerGuidelineBinding(bindingComponent, view);
            // fragment_mvr_add_edit_schedule takes MvrScheduleBinding, fragment_mvr_schedule at
            // 134 takes FragmentMvrScheduleBindingImpl, and schedule_mvr_list_item at 297 takes
            // MvrScheduleItemBinding. These are three similar class names for three layouts with
            // three tags.
            case 133:
                if (!"layout/fragment_mvr_add_edit_schedule_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_mvr_add_edit_schedule is invalid. Received: " + tag);
                }
                return new MvrScheduleBinding(bindingComponent, view);
            case 134:
                if (!"layout/fragment_mvr_schedule_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_mvr_schedule is invalid. Received: " + tag);
                }
                return new FragmentMvrScheduleBindingImpl(bindingComponent, view);
            case 135:
                if (!"layout/fragment_out_of_bed_alert_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_out_of_bed_alert is invalid. Received: " + tag);
                }
                return new RenewalSettingsBinding(bindingComponent, view);
            case 136:
                if (!"layout/fragment_pair_instructions_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_pair_instructions is invalid. Received: " + tag);
                }
                return new PairInstructionsBindingImpl(bindingComponent, view);
            case 137:
                if (!"layout/fragment_phonenumber_update_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_phonenumber_update is invalid. Received: " + tag);
                }
                return new UpdatePhoneNumberBindingImpl(bindingComponent, view);
            case 138:
                if (!"layout/fragment_photos_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_photos is invalid. Received: " + tag);
                }
                return new FragmentPhotosBindingImpl(bindingComponent, view);
            case 139:
                if (!"layout/fragment_photos_details_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_photos_details is invalid. Received: " + tag);
                }
                return new PhotosDetailBindingImpl(bindingComponent, view);
            // fragment_plan_summary is bound with PlansSummaryBinding2 and fragment_view_plans at
            // 191 with ViewPlansBinding2. Each of these layouts has a single tag, so the trailing
            // 2 does not pick between variants. plans_summary_item_row at 276 uses InfoRowBinding,
            // and viewplans_list_item_row at 340 uses DeviceStatusBinding.
            case 140:
                if (!"layout/fragment_plan_summary_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_plan_summary is invalid. Received: " + tag);
                }
                return new PlansSummaryBinding2(bindingComponent, view);
            case 141:
                if (!"layout/fragment_plans_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_plans is invalid. Received: " + tag);
                }
                return new FragmentPlansBinding(bindingComponent, view);
            // fragment_power_instructions uses PowerInstructionsBinding. The layout
            // dialog_sync_device at 41 is the one bound with PowerOnBinding, even though the Power
            // stem suggests this area.
            case 142:
                if (!"layout/fragment_power_instructions_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_power_instructions is invalid. Received: " + tag);
                }
                return new PowerInstructionsBinding(bindingComponent, view);
            // fragment_pregnancy_tips is bound with WeekTabsBinding. The tip-named classes go
            // elsewhere: PregnancyTipBinding to tips_dialog_layout at 334, PrenatalTipBinding to
            // baby_description_list at 8, and PregnancyTipsComponent, from the databinding
            // package, to inapp_feedback_smiley_layout at 212.
            case 143:
                if (!"layout/fragment_pregnancy_tips_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_pregnancy_tips is invalid. Received: " + tag);
                }
                return new WeekTabsBinding(bindingComponent, view);
            // fragment_prenatal uses PrenatalRooFragmentBinding, while roo_camera_view_holder at
            // 290 uses FragmentPrenatalBinding. The class whose name matches this layout belongs
            // to the other one.
            case 144:
                if (!"layout/fragment_prenatal_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_prenatal is invalid. Received: " + tag);
                }
                return new PrenatalRooFragmentBinding(bindingComponent, view);
            // fragment_prenatal_account maps to ToolbarTitleBinding, and prenatal_home_toolbar at
            // 281 maps to PrenatalHomeToolbarBindingImpl. The toolbar-named class here serves an
            // account screen.
            case 145:
                if (!"layout/fragment_prenatal_account_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_prenatal_account is invalid. Received: " + tag);
                }
                return new ToolbarTitleBinding(bindingComponent, view);
            case 146:
                if (!"layout/fragment_prenatal_home_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_prenatal_home is invalid. Received: " + tag);
                }
                return new FragmentPrenatalHomeBindingImpl(bindingComponent, view);
            case 147:
                if (!"layout/fragment_prenatal_main_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_prenatal_main is invalid. Received: " + tag);
                }
                return new PrenatalNavBinding(bindingComponent, view);
            case 148:
                if (!"layout/fragment_prenatal_tools_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_prenatal_tools is invalid. Received: " + tag);
                }
                return new PrenatalToolsBindingImpl(bindingComponent, view);
            case 149:
                if (!"layout/fragment_prenatal_trends_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_prenatal_trends is invalid. Received: " + tag);
                }
                return new PrenatalTrendsBindingImpl(bindingComponent, view);
            // 150 is the last number of this block: (150 - 1) / 50 = 2. Dividing without first
            // subtracting one would give 150 / 50 = 3 and send it to getDataBinder2. That method
            // has no case 150, so the caller would get null instead of PrenatalVideosBindingImpl.
            case 150:
                if (!"layout/fragment_prenatal_videos_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_prenatal_videos is invalid. Received: " + tag);
                }
                return new PrenatalVideosBindingImpl(bindingComponent, view);
            // Numbers outside 101 to 150 return null here instead of throwing. Through
            // getDataBinder that does not happen, since only 101 to 150 are sent here. A direct
            // caller that passes a resource id or another block's number gets null back.
            default:
                return null;
        }
    }


  /**
   * Named local numbers exist only for 1 to 100. Each constant must hold the number that
   * INTERNAL_LAYOUT_ID_LOOKUP assigns to the same layout, because getDataBinder switches on the
   * looked-up number and matches it against these constants. The helpers for 101 to 345 use
   * literals instead, so both forms have to agree with that table.
   */
  private static final int LAYOUT_ACTIVITYDAILYSUMMARYPLAYBACK = 1;

  private static final int LAYOUT_ACTIVITYMEDIALIST = 2;

  private static final int LAYOUT_ACTIVITYMOTIONEVENTINTERACTION = 3;

  private static final int LAYOUT_ADDMEDICATIONLAYOUT = 4;

  private static final int LAYOUT_ADDROODEVICE = 5;

  private static final int LAYOUT_APPRATINGSTAR = 6;

  private static final int LAYOUT_ARTICLESFRAGMNET = 7;

  private static final int LAYOUT_BABYDESCRIPTIONLIST = 8;

  private static final int LAYOUT_BABYGREETINGCARD = 9;

  private static final int LAYOUT_BABYPROFILEROW = 10;

  private static final int LAYOUT_BABYTRACKERINTRO = 11;

  private static final int LAYOUT_BASESTATIONVIEWHOLDER = 12;

  private static final int LAYOUT_BLEDEVICEITEM = 13;

  private static final int LAYOUT_BREATHTRACKERTOOLBAR = 14;

  private static final int LAYOUT_BUMPTRACKERDETAILLISTITEM = 15;

  private static final int LAYOUT_BUMPTRACKERLISTITEM = 16;

  private static final int LAYOUT_CAMERASAHRINGTIMERBOTTOMSHEET = 17;

  private static final int LAYOUT_CAMERAVIEWLANDCONTROLS = 18;

  private static final int LAYOUT_CAMERAVIEWTOOLBAR = 19;

  private static final int LAYOUT_CAMERAVIEWTOOLBARLAND = 20;

  private static final int LAYOUT_CAPTURELAYOUT = 21;

  /**
   * The constant's name spells the layout differently from care_insight_layout. Only its value,
   * 22, has to agree with the lookup entry for care_insight_layout, and it does.
   */
  private static final int LAYOUT_CARAINSIGHTLAYOUT = 22;

  private static final int LAYOUT_COMFORTCLOUDBUTTERFLYWINDOW = 23;

  private static final int LAYOUT_COUNTRYCODEVIEW = 24;

  private static final int LAYOUT_COVID19DIALOG = 25;

  private static final int LAYOUT_DAILYSUMMARYITEM = 26;

  private static final int LAYOUT_DASHBOARDMEDICATIONVIEW = 27;

  private static final int LAYOUT_DEVICECATEGORYLISTITEM = 28;

  private static final int LAYOUT_DEVICEDISCOVERERROR = 29;

  private static final int LAYOUT_DEVICEDISCOVERSUCCESSUPGRADE = 30;

  private static final int LAYOUT_DEVICELISTITEM = 31;

  private static final int LAYOUT_DEVICELISTSUPPORTITEM = 32;

  private static final int LAYOUT_DEVICEPLANLISTITEM = 33;

  private static final int LAYOUT_DEVICEPROMOTIONCARDLAYOUT = 34;

  private static final int LAYOUT_DEVICEREGISTERERROR = 35;

  private static final int LAYOUT_DEVICEREGISTERERRORLIST = 36;

  private static final int LAYOUT_DIALOGLIMITEDTIMEOFFERFAMCAM = 37;

  private static final int LAYOUT_DIALOGLINKBENEFITS = 38;

  private static final int LAYOUT_DIALOGLINKDEVICE = 39;

  private static final int LAYOUT_DIALOGPRIVACYENABLE = 40;

  private static final int LAYOUT_DIALOGSYNCDEVICE = 41;

  private static final int LAYOUT_DIALOGVERIFICATIONOPTION = 42;

  private static final int LAYOUT_DIALOGWIFIPASSWORDLAYOUT = 43;

  private static final int LAYOUT_DIALOGWIFISSIDLAYOUT = 44;

  private static final int LAYOUT_EMPTYDEVICELAYOUT = 45;

  private static final int LAYOUT_EVENTAPPRATING = 46;

  private static final int LAYOUT_EVENTFILTERLAYOUT = 47;

  private static final int LAYOUT_EVENTLISTITEM = 48;

  private static final int LAYOUT_EVENTLISTLOADMORE = 49;

  private static final int LAYOUT_EVENTSTOOLBAR = 50;

  private static final int LAYOUT_EXCEPTIONLAYOUT = 51;

  private static final int LAYOUT_FAMCAMOFFERPLANITEMROW = 52;

  private static final int LAYOUT_FAQFRAGMENT = 53;

  private static final int LAYOUT_FAQSDATALISTITEM = 54;

  private static final int LAYOUT_FAQSGRIDITEM = 55;

  private static final int LAYOUT_FEVERMANAGEMENTADVICE = 56;

  private static final int LAYOUT_FEVERTRENDSHAREHEADER = 57;

  private static final int LAYOUT_FEVERTRENDSHAREITEM = 58;

  private static final int LAYOUT_FLOATINGWINDOWHINTLAYOUT = 59;

  private static final int LAYOUT_FRAGMENTACCOUNT = 60;

  private static final int LAYOUT_FRAGMENTACCOUNTSETTINGS = 61;

  private static final int LAYOUT_FRAGMENTADDTEAMMEMBER = 62;

  private static final int LAYOUT_FRAGMENTALEXAINSTRUCTION = 63;

  private static final int LAYOUT_FRAGMENTAPNEAALERT = 64;

  private static final int LAYOUT_FRAGMENTAPNEARANGESETUP = 65;

  private static final int LAYOUT_FRAGMENTAPPSETTINGS = 66;

  private static final int LAYOUT_FRAGMENTAPPUPGRADE = 67;

  private static final int LAYOUT_FRAGMENTAUDIOBOOK = 68;

  private static final int LAYOUT_FRAGMENTAUDIOBOOKLIBRARY = 69;

  private static final int LAYOUT_FRAGMENTBABYARRIVED = 70;

  private static final int LAYOUT_FRAGMENTBABYDESCRIPTION = 71;

  private static final int LAYOUT_FRAGMENTBABYPROFILES = 72;

  private static final int LAYOUT_FRAGMENTBABYWELLNESS = 73;

  private static final int LAYOUT_FRAGMENTBLECONNECTIONHELP = 74;

  private static final int LAYOUT_FRAGMENTBLUETOOTHDISCOVER = 75;

  private static final int LAYOUT_FRAGMENTBLUETOOTHSETUP = 76;

  private static final int LAYOUT_FRAGMENTBREATHINGEXERCISE = 77;

  private static final int LAYOUT_FRAGMENTBTEMAILVERIFICATION = 78;

  private static final int LAYOUT_FRAGMENTBUMPTRACKER = 79;

  private static final int LAYOUT_FRAGMENTBUMPVIDEO = 80;

  private static final int LAYOUT_FRAGMENTCAMERAVIEW = 81;

  private static final int LAYOUT_FRAGMENTCAMERAVIEWLAND = 82;

  private static final int LAYOUT_FRAGMENTCAMERAVIEWPORT = 83;

  private static final int LAYOUT_FRAGMENTCHANGEEMAIL = 84;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 85;

  private static final int LAYOUT_FRAGMENTCHANGEPRIMARYNUMBER = 86;

  private static final int LAYOUT_FRAGMENTCONFIRMPASSWORD = 87;

  private static final int LAYOUT_FRAGMENTDAILYSUMMARY = 88;

  private static final int LAYOUT_FRAGMENTDETAILEDSETTINGS = 89;

  private static final int LAYOUT_FRAGMENTDEVICECATEGORY = 90;

  private static final int LAYOUT_FRAGMENTDEVICEDISCOVER = 91;

  private static final int LAYOUT_FRAGMENTDEVICEDISCOVERSUCCESS = 92;

  private static final int LAYOUT_FRAGMENTDEVICEDISCOVERY = 93;

  private static final int LAYOUT_FRAGMENTDEVICELIST = 94;

  private static final int LAYOUT_FRAGMENTDEVICEOTAUPDATE = 95;

  private static final int LAYOUT_FRAGMENTDEVICEREGISTER = 96;

  private static final int LAYOUT_FRAGMENTDEVICEREGISTERSUCCESS = 97;

  private static final int LAYOUT_FRAGMENTDEVICESETTINGS = 98;

  private static final int LAYOUT_FRAGMENTDEVICESETUPGUIDE = 99;

  /**
   * 100 is the last named constant. Its block index would be (100 - 1) / 50 = 1, which matches no
   * helper, so the first switch's case for 100 is the only place in this class that can bind
   * fragment_device_support_info.
   */
  private static final int LAYOUT_FRAGMENTDEVICESUPPORTINFO = 100;


  /**
   * Single-root entry point. It converts layoutId to the local number and returns null at once
   * when the lookup gives 0, meaning the layout is not one of this module's; otherwise it demands
   * a tag on view. Numbers 1 to 100 resolve in the first switch, whose cases each return or throw.
   * Numbers 101 to 345 leave that switch unmatched and are routed by (n - 1) / 50 to a helper.
   * Null comes back only when no branch claims the number.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A SparseIntArray miss yields 0 and never throws. Any int, including a resource id of another
    // module, ends at the final return null without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // getTag() without a key returns the object stored by setTag(Object), or null. It is read
      // once here and the same object is handed to whichever helper runs, so all comparisons for
      // one call see the same tag.
      final Object tag = view.getTag();
      // The null test runs before the switch, so an untagged root fails with RuntimeException for
      // every layout of this module. A tag that is present but wrong fails later with
      // IllegalArgumentException from the matching case. Code that catches only
      // IllegalArgumentException will not catch the untagged case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Cases compare against the LAYOUT_ constants. A number above 100 matches none of them,
      // completes the switch without returning, and continues to the block dispatch below.
      switch(localizedLayoutId) {
        // Every case has the same shape: compare the exact tag string, construct on a match,
        // otherwise throw with the layout name and the received tag. The tag is an Object and is
        // joined to the message with +, so the message shows its toString() form. For example, it
        // shows layout/activity_media_list_0 when the root of that other layout was passed.
        case  LAYOUT_ACTIVITYDAILYSUMMARYPLAYBACK: {
          if ("layout/activity_daily_summary_playback_0".equals(tag)) {
            return new DailySummaryPlaybackBindingImpl(bindingComponent, view);
          }
          // The message names the layout this case expected, not the layout the view came from. To
          // see where the view really came from, read the Received part. The same holds for every
          // throw in this class.
          throw new IllegalArgumentException("The tag for activity_daily_summary_playback is invalid. Received: " + tag);
        }
        // activity_media_list and activity_motion_event_interaction are bound with
        // MediaListBinding and MotionDetectionBinding. The motion layout's class is named after
        // detection rather than after an activity.
        case  LAYOUT_ACTIVITYMEDIALIST: {
          if ("layout/activity_media_list_0".equals(tag)) {
            return new MediaListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_media_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOTIONEVENTINTERACTION: {
          if ("layout/activity_motion_event_interaction_0".equals(tag)) {
            return new MotionDetectionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_motion_event_interaction is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDMEDICATIONLAYOUT: {
          if ("layout/add_medication_layout_0".equals(tag)) {
            return new AddMedicationLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for add_medication_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDROODEVICE: {
          if ("layout/add_roo_device_0".equals(tag)) {
            return new RooDeviceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for add_roo_device is invalid. Received: " + tag);
        }
        case  LAYOUT_APPRATINGSTAR: {
          if ("layout/app_rating_star_0".equals(tag)) {
            return new RatingBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for app_rating_star is invalid. Received: " + tag);
        }
        case  LAYOUT_ARTICLESFRAGMNET: {
          if ("layout/articles_fragmnet_0".equals(tag)) {
            return new ArticlesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for articles_fragmnet is invalid. Received: " + tag);
        }
        // baby_description_list takes PrenatalTipBinding, whereas fragment_baby_description at 71
        // takes BabyListBinding. The list-named class goes to the fragment and the tip-named class
        // goes to the list, so trace these by tag and not by name.
        case  LAYOUT_BABYDESCRIPTIONLIST: {
          if ("layout/baby_description_list_0".equals(tag)) {
            return new PrenatalTipBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for baby_description_list is invalid. Received: " + tag);
        }
        // baby_greeting_card uses BabyGreetingBinding, while fragment_baby_arrived at 70 uses
        // PrenatalGreetingsBinding. The two greeting classes belong to separate layouts with
        // separate tags.
        case  LAYOUT_BABYGREETINGCARD: {
          if ("layout/baby_greeting_card_0".equals(tag)) {
            return new BabyGreetingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for baby_greeting_card is invalid. Received: " + tag);
        }
        case  LAYOUT_BABYPROFILEROW: {
          if ("layout/baby_profile_row_0".equals(tag)) {
            return new ProfileItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for baby_profile_row is invalid. Received: " + tag);
        }
        case  LAYOUT_BABYTRACKERINTRO: {
          if ("layout/baby_tracker_intro_0".equals(tag)) {
            return new FragmentNorleRaIntroBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for baby_tracker_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_BASESTATIONVIEWHOLDER: {
          if ("layout/base_station_view_holder_0".equals(tag)) {
            return new BaseStationViewHolderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for base_station_view_holder is invalid. Received: " + tag);
        }
        // ble_device_item uses ConnectingBinding, and remote_device_list_item at 286 uses
        // ConnectingDeviceBinding. The two device rows have near-identical class names, and each
        // is bound only to its own tag.
        case  LAYOUT_BLEDEVICEITEM: {
          if ("layout/ble_device_item_0".equals(tag)) {
            return new ConnectingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ble_device_item is invalid. Received: " + tag);
        }
        // breath_tracker_toolbar is bound with BreathingExerciseBindingImpl, while
        // fragment_breathing_exercise at 77 is bound with BreathingBindingImpl. The class named
        // after the exercise serves the toolbar, not the exercise screen.
        case  LAYOUT_BREATHTRACKERTOOLBAR: {
          if ("layout/breath_tracker_toolbar_0".equals(tag)) {
            return new BreathingExerciseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for breath_tracker_toolbar is invalid. Received: " + tag);
        }
        // The bump layouts each have their own class: bump_tracker_detail_list_item here with
        // BumpDetailBindingImpl, bump_tracker_list_item next with PrenatalBumpItemBinding,
        // fragment_bump_tracker at 79 with ListFragmentBinding, and fragment_bump_video at 80 with
        // BumpVideoBindingImpl.
        case  LAYOUT_BUMPTRACKERDETAILLISTITEM: {
          if ("layout/bump_tracker_detail_list_item_0".equals(tag)) {
            return new BumpDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bump_tracker_detail_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BUMPTRACKERLISTITEM: {
          if ("layout/bump_tracker_list_item_0".equals(tag)) {
            return new PrenatalBumpItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bump_tracker_list_item is invalid. Received: " + tag);
        }
        // camera_sahring_timer_bottom_sheet uses TimePickerDialogBinding. The tag string repeats
        // the layout name exactly as spelled, since equals compares character by character.
        case  LAYOUT_CAMERASAHRINGTIMERBOTTOMSHEET: {
          if ("layout/camera_sahring_timer_bottom_sheet_0".equals(tag)) {
            return new TimePickerDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for camera_sahring_timer_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERAVIEWLANDCONTROLS: {
          if ("layout/camera_view_land_controls_0".equals(tag)) {
            return new CameraViewLandControlsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for camera_view_land_controls is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERAVIEWTOOLBAR: {
          if ("layout/camera_view_toolbar_0".equals(tag)) {
            return new CameraViewToolbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for camera_view_toolbar is invalid. Received: " + tag);
        }
        // camera_view_toolbar_land is its own layout with its own resource id, number 20, and a
        // tag under layout/. It is bound with CameraSettingsBinding, while camera_view_toolbar at
        // 19 uses CameraViewToolbarBinding. night_light_bottom_sheet at 263 works differently:
        // there, landscape is a second tag under layout-land/ for the same resource id.
        case  LAYOUT_CAMERAVIEWTOOLBARLAND: {
          if ("layout/camera_view_toolbar_land_0".equals(tag)) {
            return new CameraSettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for camera_view_toolbar_land is invalid. Received: " + tag);
        }
        // capture_layout is bound with ScreenshotControlsBinding, and pan_tilt_layout at 271 with
        // PanTiltControlBinding.
        case  LAYOUT_CAPTURELAYOUT: {
          if ("layout/capture_layout_0".equals(tag)) {
            return new ScreenshotControlsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for capture_layout is invalid. Received: " + tag);
        }
        // care_insight_layout uses EventInsightBinding. The other event layouts in this switch
        // take events_toolbar with CameraEventsBinding at 50 and event_filter_layout with
        // FilterOptionsBinding at 47.
        case  LAYOUT_CARAINSIGHTLAYOUT: {
          if ("layout/care_insight_layout_0".equals(tag)) {
            return new EventInsightBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for care_insight_layout is invalid. Received: " + tag);
        }
        // comfort_cloud_butterfly_window uses BrataDexButterflyWindowBinding. The other
        // floating-window layouts are floating_window_hint_layout at 59 with
        // ImageDescriptionBindingImpl and stream_floating_window_layout at 308 with
        // LiveStreamBinding.
        case  LAYOUT_COMFORTCLOUDBUTTERFLYWINDOW: {
          if ("layout/comfort_cloud_butterfly_window_0".equals(tag)) {
            return new BrataDexButterflyWindowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for comfort_cloud_butterfly_window is invalid. Received: " + tag);
        }
        // country_code_view is bound with CheckedTextBindingImpl, not to be confused with
        // CheckableItemBinding at 252 or CheckableItemBindingImpl at 331.
        case  LAYOUT_COUNTRYCODEVIEW: {
          if ("layout/country_code_view_0".equals(tag)) {
            return new CheckedTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for country_code_view is invalid. Received: " + tag);
        }
        // covid_19_dialog uses CovidMessagesBinding, and layout_covid_tips at 218 uses
        // CovidThermometerBinding.
        case  LAYOUT_COVID19DIALOG: {
          if ("layout/covid_19_dialog_0".equals(tag)) {
            return new CovidMessagesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for covid_19_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DAILYSUMMARYITEM: {
          if ("layout/daily_summary_item_0".equals(tag)) {
            return new DailySummaryItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for daily_summary_item is invalid. Received: " + tag);
        }
        // dashboard_medication_view maps to ThermometerCardBinding. The medication card on the
        // dashboard is the one built with a Thermometer-named class.
        case  LAYOUT_DASHBOARDMEDICATIONVIEW: {
          if ("layout/dashboard_medication_view_0".equals(tag)) {
            return new ThermometerCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_medication_view is invalid. Received: " + tag);
        }
        // device_category_list_item takes DeviceCategoryBindingImpl, while
        // fragment_device_category at 90 takes DeviceCategoryListBindingImpl. The list-named class
        // goes to the fragment and the plain name goes to the list item.
        case  LAYOUT_DEVICECATEGORYLISTITEM: {
          if ("layout/device_category_list_item_0".equals(tag)) {
            return new DeviceCategoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for device_category_list_item is invalid. Received: " + tag);
        }
        // Four error layouts each have a different class: device_discover_error here with
        // ErrorStateBinding, device_register_error at 35 with EventErrorBinding,
        // device_register_error_list at 36 with ErrorListBinding, and exception_layout at 51 with
        // ErrorBinding. A change to one error screen's binding does not carry over to the others.
        case  LAYOUT_DEVICEDISCOVERERROR: {
          if ("layout/device_discover_error_0".equals(tag)) {
            return new ErrorStateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for device_discover_error is invalid. Received: " + tag);
        }
        // device_discover_success_upgrade uses DeviceConnectSuccessBinding.
        // fragment_device_discover_success at 92 uses DeviceDiscoverSuccessBindingImpl, and
        // fragment_device_register_success at 97 uses DeviceRegisterSuccessBinding.
        case  LAYOUT_DEVICEDISCOVERSUCCESSUPGRADE: {
          if ("layout/device_discover_success_upgrade_0".equals(tag)) {
            return new DeviceConnectSuccessBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for device_discover_success_upgrade is invalid. Received: " + tag);
        }
        // DeviceCardBinding2, DeviceListSupportItemBindingImpl and BaseStationViewHolderBindingImpl are each tied to a
        // different layout tag. DeviceCardBinding2's numeric suffix says nothing about its layout.
        case  LAYOUT_DEVICELISTITEM: {
          if ("layout/device_list_item_0".equals(tag)) {
            return new DeviceCardBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for device_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICELISTSUPPORTITEM: {
          if ("layout/device_list_support_item_0".equals(tag)) {
            return new DeviceListSupportItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for device_list_support_item is invalid. Received: " + tag);
        }
        // device_plan_list_item is bound with PlanSwitchBindingImpl. The plan grid and row layouts
        // at 274 to 276 and 298 use other classes.
        case  LAYOUT_DEVICEPLANLISTITEM: {
          if ("layout/device_plan_list_item_0".equals(tag)) {
            return new PlanSwitchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for device_plan_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEPROMOTIONCARDLAYOUT: {
          if ("layout/device_promotion_card_layout_0".equals(tag)) {
            return new PromoCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for device_promotion_card_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEREGISTERERROR: {
          if ("layout/device_register_error_0".equals(tag)) {
            return new EventErrorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for device_register_error is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEREGISTERERRORLIST: {
          if ("layout/device_register_error_list_0".equals(tag)) {
            return new ErrorListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for device_register_error_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIMITEDTIMEOFFERFAMCAM: {
          if ("layout/dialog_limited_time_offer_famcam_0".equals(tag)) {
            return new FamcamUpgradeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_limited_time_offer_famcam is invalid. Received: " + tag);
        }
        // dialog_link_benefits uses LinkInstructionsBinding and dialog_link_device uses
        // LinkingDialogBinding. lux_cc_multiple_choose_dialog at 251 uses LuxLinkBinding.
        case  LAYOUT_DIALOGLINKBENEFITS: {
          if ("layout/dialog_link_benefits_0".equals(tag)) {
            return new LinkInstructionsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_link_benefits is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLINKDEVICE: {
          if ("layout/dialog_link_device_0".equals(tag)) {
            return new LinkingDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_link_device is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVACYENABLE: {
          if ("layout/dialog_privacy_enable_0".equals(tag)) {
            return new PrivacyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy_enable is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSYNCDEVICE: {
          if ("layout/dialog_sync_device_0".equals(tag)) {
            return new PowerOnBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sync_device is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVERIFICATIONOPTION: {
          if ("layout/dialog_verification_option_0".equals(tag)) {
            return new PrimaryNumberVerificationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_verification_option is invalid. Received: " + tag);
        }
        // The Wi-Fi layouts pair dialog_wifi_password_layout with WifiPasswordBinding,
        // dialog_wifi_ssid_layout with WifiSetupBinding, and fragment_wifi_choose at 198 with
        // WifiChooseBinding. The SSID dialog is the one whose class is named Setup.
        case  LAYOUT_DIALOGWIFIPASSWORDLAYOUT: {
          if ("layout/dialog_wifi_password_layout_0".equals(tag)) {
            return new WifiPasswordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_wifi_password_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWIFISSIDLAYOUT: {
          if ("layout/dialog_wifi_ssid_layout_0".equals(tag)) {
            return new WifiSetupBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_wifi_ssid_layout is invalid. Received: " + tag);
        }
        // empty_device_layout takes DrawableTextBindingImpl. The other empty states go elsewhere:
        // mvr_empty_screen at 262 with EmptyListBinding, and list_manage_device_empty at 243 with
        // TextLabelBindingImpl.
        case  LAYOUT_EMPTYDEVICELAYOUT: {
          if ("layout/empty_device_layout_0".equals(tag)) {
            return new DrawableTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for empty_device_layout is invalid. Received: " + tag);
        }
        // The rating layouts and their classes are app_rating_star at 6 with RatingBarBindingImpl,
        // event_app_rating here with RatingFeedbackBindingImpl, and layout_intermediate_rating at
        // 224 with RateUsBinding. The four positive rating layouts at 277 to 280 take
        // RatingStreamingBinding, RatingPromptBinding, FeedbackLayoutBinding and
        // SimpleLayoutBinding.
        case  LAYOUT_EVENTAPPRATING: {
          if ("layout/event_app_rating_0".equals(tag)) {
            return new RatingFeedbackBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for event_app_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_EVENTFILTERLAYOUT: {
          if ("layout/event_filter_layout_0".equals(tag)) {
            return new FilterOptionsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for event_filter_layout is invalid. Received: " + tag);
        }
        // event_list_item uses EventListItemBindingImpl, and generic_event_list_item at 207 uses
        // DeviceEventItemBinding. These are two event rows with two tags and two classes.
        case  LAYOUT_EVENTLISTITEM: {
          if ("layout/event_list_item_0".equals(tag)) {
            return new EventListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for event_list_item is invalid. Received: " + tag);
        }
        // event_list_load_more is bound with LoadingAnimationBinding, while media_list_load_more
        // at 255 is bound with LoadMoreBinding and loading_animation at 248 with LoadingBinding.
        case  LAYOUT_EVENTLISTLOADMORE: {
          if ("layout/event_list_load_more_0".equals(tag)) {
            return new LoadingAnimationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for event_list_load_more is invalid. Received: " + tag);
        }
        case  LAYOUT_EVENTSTOOLBAR: {
          if ("layout/events_toolbar_0".equals(tag)) {
            return new CameraEventsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for events_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_EXCEPTIONLAYOUT: {
          if ("layout/exception_layout_0".equals(tag)) {
            return new ErrorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for exception_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMCAMOFFERPLANITEMROW: {
          if ("layout/famcam_offer_plan_item_row_0".equals(tag)) {
            return new FamcamMonitorItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for famcam_offer_plan_item_row is invalid. Received: " + tag);
        }
        // faq_fragment takes ListItemBinding, faqs_data_list_item takes FaqItemBinding, and
        // faqs_grid_item takes ImageCardBinding. fragment_faq_data at 110 takes
        // FragmentFaqDataBindingImpl from the databinding package.
        case  LAYOUT_FAQFRAGMENT: {
          if ("layout/faq_fragment_0".equals(tag)) {
            return new ListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for faq_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FAQSDATALISTITEM: {
          if ("layout/faqs_data_list_item_0".equals(tag)) {
            return new FaqItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for faqs_data_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FAQSGRIDITEM: {
          if ("layout/faqs_grid_item_0".equals(tag)) {
            return new ImageCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for faqs_grid_item is invalid. Received: " + tag);
        }
        // fever_management_advice uses ThermometerManagementBinding, and healthy_fact_day_layout
        // at 208 uses HealthFactCardBindingImpl.
        case  LAYOUT_FEVERMANAGEMENTADVICE: {
          if ("layout/fever_management_advice_0".equals(tag)) {
            return new ThermometerManagementBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fever_management_advice is invalid. Received: " + tag);
        }
        // fever_trend_share_header uses TimeBinding and fever_trend_share_item uses
        // FeverThermometerBinding, while layout_fever_trend_header at 223 uses
        // DashboardCardBinding. The share header and the plain trend header are separate layouts
        // with separate classes.
        case  LAYOUT_FEVERTRENDSHAREHEADER: {
          if ("layout/fever_trend_share_header_0".equals(tag)) {
            return new TimeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fever_trend_share_header is invalid. Received: " + tag);
        }
        case  LAYOUT_FEVERTRENDSHAREITEM: {
          if ("layout/fever_trend_share_item_0".equals(tag)) {
            return new FeverThermometerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fever_trend_share_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FLOATINGWINDOWHINTLAYOUT: {
          if ("layout/floating_window_hint_layout_0".equals(tag)) {
            return new ImageDescriptionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for floating_window_hint_layout is invalid. Received: " + tag);
        }
        // fragment_account is bound with SignUpFragmentBinding, and fragment_signup at 161 with
        // SignUpBindingImpl. fragment_signup_user_details at 162 has
        // FragmentSignupUserDetailsBindingImpl. The SignUp names are split over an account layout
        // and the sign-up layouts.
        case  LAYOUT_FRAGMENTACCOUNT: {
          if ("layout/fragment_account_0".equals(tag)) {
            return new SignUpFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTSETTINGS: {
          if ("layout/fragment_account_settings_0".equals(tag)) {
            return new AccountSettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDTEAMMEMBER: {
          if ("layout/fragment_add_team_member_0".equals(tag)) {
            return new AddTeamMemberBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_team_member is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALEXAINSTRUCTION: {
          if ("layout/fragment_alexa_instruction_0".equals(tag)) {
            return new AlexaPagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_alexa_instruction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPNEAALERT: {
          if ("layout/fragment_apnea_alert_0".equals(tag)) {
            return new ApneaAlertFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_apnea_alert is invalid. Received: " + tag);
        }
        // fragment_apnea_range_setup uses ScheduleSwitchBinding, unlike fragment_apnea_alert just
        // above, which uses ApneaAlertFragmentBindingImpl.
        case  LAYOUT_FRAGMENTAPNEARANGESETUP: {
          if ("layout/fragment_apnea_range_setup_0".equals(tag)) {
            return new ScheduleSwitchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_apnea_range_setup is invalid. Received: " + tag);
        }
        // fragment_app_settings uses SettingsFragmentBinding, fragment_account_settings at 61 uses
        // AccountSettingsBindingImpl, and fragment_support_settings at 171 uses
        // SupportSettingsBindingImpl.
        case  LAYOUT_FRAGMENTAPPSETTINGS: {
          if ("layout/fragment_app_settings_0".equals(tag)) {
            return new SettingsFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPUPGRADE: {
          if ("layout/fragment_app_upgrade_0".equals(tag)) {
            return new AppUpgradeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_upgrade is invalid. Received: " + tag);
        }
        // MediaListBinding, FragmentAudioBookBindingImpl and MediaListBindingImpl serve three different
        // layouts in this mapper. They are not interchangeable, and each tag accepts only the
        // class paired with it.
        case  LAYOUT_FRAGMENTAUDIOBOOK: {
          if ("layout/fragment_audio_book_0".equals(tag)) {
            return new FragmentAudioBookBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_audio_book is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUDIOBOOKLIBRARY: {
          if ("layout/fragment_audio_book_library_0".equals(tag)) {
            return new MediaListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_audio_book_library is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBABYARRIVED: {
          if ("layout/fragment_baby_arrived_0".equals(tag)) {
            return new PrenatalGreetingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_baby_arrived is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBABYDESCRIPTION: {
          if ("layout/fragment_baby_description_0".equals(tag)) {
            return new BabyListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_baby_description is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBABYPROFILES: {
          if ("layout/fragment_baby_profiles_0".equals(tag)) {
            return new FragmentBabyProfilesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_baby_profiles is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBABYWELLNESS: {
          if ("layout/fragment_baby_wellness_0".equals(tag)) {
            return new BabyWellnessFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_baby_wellness is invalid. Received: " + tag);
        }
        // fragment_ble_connection_help is bound with HelpInstructionsBinding. The two Bluetooth
        // layouts that follow use BleSearchBinding for fragment_bluetooth_discover and
        // BlueToothSetupBindingImpl for fragment_bluetooth_setup.
        case  LAYOUT_FRAGMENTBLECONNECTIONHELP: {
          if ("layout/fragment_ble_connection_help_0".equals(tag)) {
            return new HelpInstructionsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ble_connection_help is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLUETOOTHDISCOVER: {
          if ("layout/fragment_bluetooth_discover_0".equals(tag)) {
            return new BleSearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bluetooth_discover is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLUETOOTHSETUP: {
          if ("layout/fragment_bluetooth_setup_0".equals(tag)) {
            return new BlueToothSetupBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bluetooth_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBREATHINGEXERCISE: {
          if ("layout/fragment_breathing_exercise_0".equals(tag)) {
            return new BreathingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_breathing_exercise is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBTEMAILVERIFICATION: {
          if ("layout/fragment_bt_email_verification_0".equals(tag)) {
            return new BtEmailVerificationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bt_email_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUMPTRACKER: {
          if ("layout/fragment_bump_tracker_0".equals(tag)) {
            return new ListFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bump_tracker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUMPVIDEO: {
          if ("layout/fragment_bump_video_0".equals(tag)) {
            return new BumpVideoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bump_video is invalid. Received: " + tag);
        }
        // The three camera view layouts each have their own resource id and their own tag under
        // layout/. fragment_camera_view takes FragmentCameraViewBinding, fragment_camera_view_land
        // takes CameraViewBindingImpl, and fragment_camera_view_port takes CameraControlsBinding.
        // The caller's layoutId decides which one is bound; this mapper does not pick by
        // orientation.
        case  LAYOUT_FRAGMENTCAMERAVIEW: {
          if ("layout/fragment_camera_view_0".equals(tag)) {
            return new FragmentCameraViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERAVIEWLAND: {
          if ("layout/fragment_camera_view_land_0".equals(tag)) {
            return new CameraViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera_view_land is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERAVIEWPORT: {
          if ("layout/fragment_camera_view_port_0".equals(tag)) {
            return new CameraControlsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera_view_port is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEEMAIL: {
          if ("layout/fragment_change_email_0".equals(tag)) {
            return new ChangeEmailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_email is invalid. Received: " + tag);
        }
        // fragment_change_password uses ChangePasswordBindingImpl and fragment_confirm_password
        // uses ConfirmPasswordBinding. fragment_forgot_password at 111 uses
        // ForgotPasswordBindingImpl.
        case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
          if ("layout/fragment_change_password_0".equals(tag)) {
            return new ChangePasswordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPRIMARYNUMBER: {
          if ("layout/fragment_change_primary_number_0".equals(tag)) {
            return new ChangePrimaryNumberBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_primary_number is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIRMPASSWORD: {
          if ("layout/fragment_confirm_password_0".equals(tag)) {
            return new ConfirmPasswordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirm_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAILYSUMMARY: {
          if ("layout/fragment_daily_summary_0".equals(tag)) {
            return new FragmentDailySummaryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_daily_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILEDSETTINGS: {
          if ("layout/fragment_detailed_settings_0".equals(tag)) {
            return new FragmentDetailedSettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detailed_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICECATEGORY: {
          if ("layout/fragment_device_category_0".equals(tag)) {
            return new DeviceCategoryListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICEDISCOVER: {
          if ("layout/fragment_device_discover_0".equals(tag)) {
            return new FragmentDeviceDiscoverBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_discover is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICEDISCOVERSUCCESS: {
          if ("layout/fragment_device_discover_success_0".equals(tag)) {
            return new DeviceDiscoverSuccessBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_discover_success is invalid. Received: " + tag);
        }
        // fragment_device_discovery is bound with VerificationFragmentBindingImpl, while
        // fragment_device_discover at 91 uses FragmentDeviceDiscoverBinding. The two layout names
        // differ by two letters, so the tag string must be read in full.
        case  LAYOUT_FRAGMENTDEVICEDISCOVERY: {
          if ("layout/fragment_device_discovery_0".equals(tag)) {
            return new VerificationFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_discovery is invalid. Received: " + tag);
        }
        // fragment_device_list uses DeviceListBindingImpl, while fragment_devices at 102 uses
        // DevicesFragmentBindingImpl and fragment_device_category at 90 uses
        // DeviceCategoryListBindingImpl.
        case  LAYOUT_FRAGMENTDEVICELIST: {
          if ("layout/fragment_device_list_0".equals(tag)) {
            return new DeviceListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_list is invalid. Received: " + tag);
        }
        // fragment_device_ota_update uses FirmwareUpdateBindingImpl. The other update layouts are
        // spread over several blocks: fragment_device_update_info at 101 with
        // DeviceUpgradeBindingImpl, ota_available_layout at 268, ota_camera_view_holder at 269 and
        // ota_in_progress_layout at 270, each with its own class.
        case  LAYOUT_FRAGMENTDEVICEOTAUPDATE: {
          if ("layout/fragment_device_ota_update_0".equals(tag)) {
            return new FirmwareUpdateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_ota_update is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICEREGISTER: {
          if ("layout/fragment_device_register_0".equals(tag)) {
            return new DeviceRegisterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICEREGISTERSUCCESS: {
          if ("layout/fragment_device_register_success_0".equals(tag)) {
            return new DeviceRegisterSuccessBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_register_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICESETTINGS: {
          if ("layout/fragment_device_settings_0".equals(tag)) {
            return new LoadingTabsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICESETUPGUIDE: {
          if ("layout/fragment_device_setup_guide_0".equals(tag)) {
            return new SetupGuideBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_setup_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICESUPPORTINFO: {
          if ("layout/fragment_device_support_info_0".equals(tag)) {
            return new ToolbarRecyclerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_support_info is invalid. Received: " + tag);
        }
      }
      // Layouts past the first hundred are bound by helpers, one per group of fifty.
      switch((localizedLayoutId - 1) / 50) {
        // Block 2 holds 101 to 150. Worked example: fragment_prenatal_home has number 146, and
        // (146 - 1) / 50 = 145 / 50 = 2 in integer division. createBinding therefore gets 146 with
        // the tag, and returns FragmentPrenatalHomeBindingImpl if the tag is
        // layout/fragment_prenatal_home_0.
        case 2:
          return createBinding(bindingComponent, view, localizedLayoutId, tag);
        // Block 3 holds 151 to 200. For 200, (200 - 1) / 50 = 3, so free_trial_over_dialog is
        // handled by getDataBinder2 and not by the next helper.
        case 3:
          return getDataBinder2(bindingComponent, view, localizedLayoutId, tag);
        // Block 4 holds 201 to 250: 250 gives 249 / 50 = 4, and 251 gives 5.
        case 4:
          return getDataBinderForLayouts201To250(bindingComponent, view, localizedLayoutId, tag);
        // Block 5 holds 251 to 300, including night_light_bottom_sheet at 263: 262 / 50 = 5.
        case 5:
          return internalGetViewDataBinding3(bindingComponent, view, localizedLayoutId, tag);
        // Block 6 spans 301 to 350 by the arithmetic, but cases exist only for 301 to 345 in
        // getBinderForLayoutTag.
        case 6:
          return getBinderForLayoutTag(bindingComponent, view, localizedLayoutId, tag);
        // Numbers 1 to 100 give 0 or 1 here, but they never arrive, because the first switch has
        // already returned or thrown for each of them.
        default:
          break;
      }
    }
    // Reached when the lookup gave 0 or when a helper returned null. A null result means this
    // mapper has no binding for layoutId.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to the layout resource id. A null tag returns 0
   * without touching the map, and a tag the map does not contain also returns 0, so 0 means the
   * tag is not one of this module's. Both night_light_bottom_sheet tags, the layout/ one and the
   * layout-land/ one, return the same resource id, which leads getDataBinder to case 263.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The value stays an Integer until the null test, because unboxing a missing entry straight
    // into an int would throw NullPointerException.
    Integer tmpVal = LayoutIdLookup.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Multi-root variant of getDataBinder. A null or zero-length array returns null before any
   * lookup. Only views[0] supplies the tag, and, as in the single-view form, a layout of this
   * module whose first root has no tag fails with RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<>(346);

  }



  // Creates the binding for layout ids 151 to 200 once the view's tag matches the layout.
  public final ViewDataBinding getDataBinder2(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
    // layoutId is the local number 151 to 200 forwarded by getDataBinder, not an R.layout id. As
    // elsewhere, each case tests the tag before constructing. There is no default branch: a number
    // outside 151 to 200 completes the switch without a match and reaches the return null after
    // it.
    switch(layoutId) {
        // For 151, getDataBinder computed (151 - 1) / 50 = 3, so this is the first number that
        // arrives in this method.
        case 151: {
          if ("layout/fragment_qr_code_compatibility_0".equals(tag)) {
            // Binding class names here do not follow layout names. fragment_qr_code_compatibility
            // gets QrCodeInstructionsBinding, while fragment_qr_code_instructions at 153 gets
            // FragmentQrCodeInstructionsBindingImpl. Trace a screen by its case and tag, not by the class
            // name.
            return new QrCodeInstructionsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qr_code_compatibility is invalid. Received: " + tag);
        }
        case 152: {
          if ("layout/fragment_qr_code_generation_0".equals(tag)) {
            return new QrCodeGenerationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qr_code_generation is invalid. Received: " + tag);
        }
        case 153: {
          if ("layout/fragment_qr_code_instructions_0".equals(tag)) {
            return new FragmentQrCodeInstructionsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qr_code_instructions is invalid. Received: " + tag);
        }
        // fragment_recordings is bound with SwipeRecyclerLottieBinding, and record_transfer_layout
        // at 284 with RecordTransferLayoutBinding from the databinding package.
        case 154: {
          if ("layout/fragment_recordings_0".equals(tag)) {
            return new SwipeRecyclerLottieBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recordings is invalid. Received: " + tag);
        }
        // fragment_remainders_list takes RemaindersListBinding, and the class keeps the layout's
        // spelling. temperature_reminder_item at 317 takes MedicationNoteBinding.
        case 155: {
          if ("layout/fragment_remainders_list_0".equals(tag)) {
            return new RemaindersListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remainders_list is invalid. Received: " + tag);
        }
        // fragment_roo_instruction uses PageIndicatorCardBinding. Its page layout
        // roo_instruction_page_item at 292 uses RooTitleCardBinding, and roo_help_page_item at 291
        // uses RooAnimationBinding.
        case 156: {
          if ("layout/fragment_roo_instruction_0".equals(tag)) {
            return new PageIndicatorCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_roo_instruction is invalid. Received: " + tag);
        }
        case 157: {
          if ("layout/fragment_roo_license_0".equals(tag)) {
            return new RooLicenseBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_roo_license is invalid. Received: " + tag);
        }
        case 158: {
          if ("layout/fragment_roo_settings_0".equals(tag)) {
            return new RooSettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_roo_settings is invalid. Received: " + tag);
        }
        case 159: {
          if ("layout/fragment_sensor_settings_0".equals(tag)) {
            return new DeviceSettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sensor_settings is invalid. Received: " + tag);
        }
        // fragment_share_invite_success maps to InviteShareBinding, and share_screen at 301 maps
        // to FragmentPrenatalShareBinding.
        case 160: {
          if ("layout/fragment_share_invite_success_0".equals(tag)) {
            return new InviteShareBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_invite_success is invalid. Received: " + tag);
        }
        case 161: {
          if ("layout/fragment_signup_0".equals(tag)) {
            return new SignUpBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signup is invalid. Received: " + tag);
        }
        case 162: {
          if ("layout/fragment_signup_user_details_0".equals(tag)) {
            return new FragmentSignupUserDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signup_user_details is invalid. Received: " + tag);
        }
        case 163: {
          if ("layout/fragment_pelrerex_congratulation_0".equals(tag)) {
            // fragment_pelrerex_congratulation is bound with DeviceSetupBinding.
            return new DeviceSetupBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pelrerex_congratulation is invalid. Received: " + tag);
        }
        case 164: {
          if ("layout/fragment_pelrerex_day_history_0".equals(tag)) {
            return new PelreRexReportBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pelrerex_day_history is invalid. Received: " + tag);
        }
        case 165: {
          if ("layout/fragment_pelrerex_detail_0".equals(tag)) {
            // fragment_pelrerex_detail and fragment_pelrerex_detail_new at 166 are separate
            // layouts with separate binding classes. Each tag matches only its own case, so a view
            // inflated from one can never be bound as the other.
            return new PelrerexDetailBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pelrerex_detail is invalid. Received: " + tag);
        }
        case 166: {
          if ("layout/fragment_pelrerex_detail_new_0".equals(tag)) {
            return new FragmentPelrerexDetailNewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pelrerex_detail_new is invalid. Received: " + tag);
        }
        case 167: {
          if ("layout/fragment_pelrerex_month_history_0".equals(tag)) {
            // fragment_pelrerex_month_history uses VitalsSummaryBinding, while the day history at
            // 164 has its own PelreRexReportBinding.
            return new VitalsSummaryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pelrerex_month_history is invalid. Received: " + tag);
        }
        // fragment_pelrerex_report gets BabyTrendsBinding. Only two of the pelrerex fragments get
        // classes with their own stem: fragment_pelrerex_settings at 169 with
        // PelrerexSettingsBindingImpl, and fragment_pelrerex_detail_new at 166 with
        // FragmentPelrerexDetailNewBindingImpl.
        case 168: {
          if ("layout/fragment_pelrerex_report_0".equals(tag)) {
            return new BabyTrendsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pelrerex_report is invalid. Received: " + tag);
        }
        case 169: {
          if ("layout/fragment_pelrerex_settings_0".equals(tag)) {
            return new PelrerexSettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pelrerex_settings is invalid. Received: " + tag);
        }
        // fragment_smart_living_tools uses ThermometerToolsBinding. fragment_prenatal_tools at 148
        // uses PrenatalToolsBindingImpl, prenatal_tools_list_item at 282 uses
        // ClickableCardBinding, and the wellness tool layouts at 344 and 345 use
        // SpannedTextBindingImpl and ToolItemBinding.
        case 170: {
          if ("layout/fragment_smart_living_tools_0".equals(tag)) {
            return new ThermometerToolsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_smart_living_tools is invalid. Received: " + tag);
        }
        case 171: {
          if ("layout/fragment_support_settings_0".equals(tag)) {
            return new SupportSettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_support_settings is invalid. Received: " + tag);
        }
        case 172: {
          if ("layout/fragment_team_member_0".equals(tag)) {
            return new TeamMemberFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_team_member is invalid. Received: " + tag);
        }
        // The team member layouts are bound with four classes: fragment_add_team_member at 62 with
        // AddTeamMemberBindingImpl, fragment_team_member at 172 with
        // TeamMemberFragmentBindingImpl, fragment_team_member_details here with
        // FragmentTeamMemberDetailsBindingImpl, and the row list_team_member at 247 with
        // TeamMemberBinding.
        case 173: {
          if ("layout/fragment_team_member_details_0".equals(tag)) {
            return new FragmentTeamMemberDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_team_member_details is invalid. Received: " + tag);
        }
        // fragment_temperature_reading uses TemperatureReadingBindingImpl.
        // multiple_temperature_reading_layout at 261 uses MedicationTemperatureBinding, and
        // latest_temperature_single_reading at 216 uses LatestTemperatureSingleReadingBindingImpl.
        case 174: {
          if ("layout/fragment_temperature_reading_0".equals(tag)) {
            return new TemperatureReadingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_temperature_reading is invalid. Received: " + tag);
        }
        case 175: {
          if ("layout/fragment_temperature_trend_chart_0".equals(tag)) {
            // Of the three temperature trend layouts, only the chart uses FeverDetailsBinding. The
            // list at 176 and the share layout at 177 use TemperatureTrendBindingImpl and
            // FragmentTemperatureTrendShareBindingImpl.
            return new FeverDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_temperature_trend_chart is invalid. Received: " + tag);
        }
        case 176: {
          if ("layout/fragment_temperature_trend_list_0".equals(tag)) {
            return new TemperatureTrendBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_temperature_trend_list is invalid. Received: " + tag);
        }
        case 177: {
          if ("layout/fragment_temperature_trend_share_0".equals(tag)) {
            return new FragmentTemperatureTrendShareBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_temperature_trend_share is invalid. Received: " + tag);
        }
        case 178: {
          if ("layout/fragment_thermometer_dashboard_0".equals(tag)) {
            return new FragmentThermometerDashboardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_thermometer_dashboard is invalid. Received: " + tag);
        }
        // fragment_thermometer_profile_selection uses ThermometerProfilesBindingImpl, while
        // layout_thermometer_profile at 240 uses ThermometerProfileBinding, imported from the
        // databinding package. The plural class from app.databinding belongs to the selection
        // screen; the singular one belongs to the profile layout.
        case 179: {
          if ("layout/fragment_thermometer_profile_selection_0".equals(tag)) {
            return new ThermometerProfilesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_thermometer_profile_selection is invalid. Received: " + tag);
        }
        case 180: {
          if ("layout/fragment_thermometer_setting_0".equals(tag)) {
            return new ThermometerSettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_thermometer_setting is invalid. Received: " + tag);
        }
        // fragment_timeline_fever_cycle is bound with FeverCycleBinding, and its row layout
        // timeline_fever_cycle_item at 332 with FeverRecordBinding.
        case 181: {
          if ("layout/fragment_timeline_fever_cycle_0".equals(tag)) {
            return new FeverCycleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_timeline_fever_cycle is invalid. Received: " + tag);
        }
        // fragment_timeline_reports_trend uses TimelineReportBindingImpl, and its row layout
        // timeline_report_view_item at 333 uses TimelineReportViewItemBindingImpl.
        case 182: {
          if ("layout/fragment_timeline_reports_trend_0".equals(tag)) {
            return new TimelineReportBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_timeline_reports_trend is invalid. Received: " + tag);
        }
        case 183: {
          if ("layout/fragment_update_account_0".equals(tag)) {
            return new UpdateAccountsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_account is invalid. Received: " + tag);
        }
        // The email layouts are bound across three blocks: fragment_change_email at 84 with
        // ChangeEmailBinding, fragment_bt_email_verification at 78 with
        // BtEmailVerificationBinding, fragment_email_verification at 106 with
        // OtpVerificationBinding, fragment_update_email here with UpdateEmailBindingImpl, and
        // fragment_verify_updated_email at 187 with VerifyEmailBindingImpl.
        case 184: {
          if ("layout/fragment_update_email_0".equals(tag)) {
            return new UpdateEmailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_email is invalid. Received: " + tag);
        }
        // fragment_user_manual is bound with ScrollCardBinding. The thermometer user guide layouts
        // at 328 and 329 have their own classes.
        case 185: {
          if ("layout/fragment_user_manual_0".equals(tag)) {
            return new ScrollCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_manual is invalid. Received: " + tag);
        }
        case 186: {
          if ("layout/fragment_verify_phone_number_0".equals(tag)) {
            return new VerifyPhoneNumberBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_phone_number is invalid. Received: " + tag);
        }
        case 187: {
          if ("layout/fragment_verify_updated_email_0".equals(tag)) {
            return new VerifyEmailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_updated_email is invalid. Received: " + tag);
        }
        // The video layouts and their classes are fragment_video_details here with
        // VideoDetailBindingImpl, fragment_video_full_screen at 189 with
        // VideoFullScreenBindingImpl, and fragment_videos at 190 with LiveDataVisibilityBinding.
        // video_full_screen_layout at 338 takes VideoPlayerBinding, and prenatal_video_item_view
        // at 283 takes VideoItemBinding. The two full-screen layouts are distinct.
        case 188: {
          if ("layout/fragment_video_details_0".equals(tag)) {
            return new VideoDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_details is invalid. Received: " + tag);
        }
        case 189: {
          if ("layout/fragment_video_full_screen_0".equals(tag)) {
            return new VideoFullScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_full_screen is invalid. Received: " + tag);
        }
        case 190: {
          if ("layout/fragment_videos_0".equals(tag)) {
            return new LiveDataVisibilityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_videos is invalid. Received: " + tag);
        }
        case 191: {
          if ("layout/fragment_view_plans_0".equals(tag)) {
            return new ViewPlansBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_view_plans is invalid. Received: " + tag);
        }
        case 192: {
          if ("layout/fragment_water_tracker_0".equals(tag)) {
            return new WaterTrackerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_water_tracker is invalid. Received: " + tag);
        }
        case 193: {
          if ("layout/fragment_water_trends_0".equals(tag)) {
            // fragment_water_trends gets CombinedChartBindingImpl, while fragment_water_tracker at 192
            // gets WaterTrackerBindingImpl.
            return new CombinedChartBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_water_trends is invalid. Received: " + tag);
        }
        // fragment_web_page is bound with WebPageBinding, while fragment_manage_web_page at 123
        // uses LoadingTopBinding.
        case 194: {
          if ("layout/fragment_web_page_0".equals(tag)) {
            return new WebPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_page is invalid. Received: " + tag);
        }
        // fragment_weight_tracker uses WeightTrackerBindingImpl, and its row layout
        // weight_tracker_list_item at 343 uses WeightItemBinding.
        case 195: {
          if ("layout/fragment_weight_tracker_0".equals(tag)) {
            return new WeightTrackerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weight_tracker is invalid. Received: " + tag);
        }
        case 196: {
          if ("layout/fragment_welcome_0".equals(tag)) {
            return new WelcomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
        }
        case 197: {
          if ("layout/fragment_wellness_main_0".equals(tag)) {
            return new WellnessBottomNavBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wellness_main is invalid. Received: " + tag);
        }
        case 198: {
          if ("layout/fragment_wifi_choose_0".equals(tag)) {
            return new WifiChooseBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wifi_choose is invalid. Received: " + tag);
        }
        // free_trial_feedback and free_trial_over_dialog, the next case, use
        // FreeTrialFeedbackBinding2 and FreeTrialOverBinding2, each with a single tag. The free
        // trial layouts after 200 continue in getDataBinderForLayouts201To250.
        case 199: {
          if ("layout/free_trial_feedback_0".equals(tag)) {
            return new FreeTrialFeedbackBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for free_trial_feedback is invalid. Received: " + tag);
        }
        case 200: {
          if ("layout/free_trial_over_dialog_0".equals(tag)) {
            return new FreeTrialOverBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for free_trial_over_dialog is invalid. Received: " + tag);
        }
    }
    // Reached only for numbers that no case above matched; through getDataBinder every number from
    // 151 to 200 has a case.
    return null;
  }


  /**
   * Creates the binding for the internal layout ids 201 to 250, after checking the view's tag.
   * Returns null for any other id.
   */
  public final ViewDataBinding getDataBinderForLayouts201To250(DataBindingComponent component, View view, int layoutId, Object tag) {
    // component is the DataBindingComponent from getDataBinder under another name, and layoutId is
    // again the local number, here 201 to 250.
    switch(layoutId) {
      // Three dialog layouts carry near-identical class names: free_trial_progress_dialog here
      // with FreeTrialDialogBindingImpl, free_trial_started_dialog at 203 with
      // FreeTrialDialogBinding, and subscription_free_trial_dialog at 309 with
      // FreeTrialDialogBindingImpl2. They belong to three different layouts and three tags, so a
      // change to one class does not affect the others.
      case 201: {
        if ("layout/free_trial_progress_dialog_0".equals(tag)) {
          return new FreeTrialDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for free_trial_progress_dialog is invalid. Received: " + tag);
      }
      // free_trial_promo_dialog, between the progress and started dialogs, takes the shortest name
      // of the group, FreeTrialBinding.
      case 202: {
        if ("layout/free_trial_promo_dialog_0".equals(tag)) {
          return new FreeTrialBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for free_trial_promo_dialog is invalid. Received: " + tag);
      }
      case 203: {
        if ("layout/free_trial_started_dialog_0".equals(tag)) {
          return new FreeTrialDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for free_trial_started_dialog is invalid. Received: " + tag);
      }
      case 204: {
        if ("layout/free_trial_with_cloud_storage_layout_0".equals(tag)) {
          return new FreeTrialPromotionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for free_trial_with_cloud_storage_layout is invalid. Received: " + tag);
      }
      case 205: {
        if ("layout/ft_promotion_card_layout_0".equals(tag)) {
          return new FreeTrialPromotionBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for ft_promotion_card_layout is invalid. Received: " + tag);
      }
      case 206: {
        if ("layout/general_camera_view_holder_0".equals(tag)) {
          return new GeneralCameraViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for general_camera_view_holder is invalid. Received: " + tag);
      }
      case 207: {
        if ("layout/generic_event_list_item_0".equals(tag)) {
          return new DeviceEventItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for generic_event_list_item is invalid. Received: " + tag);
      }
      case 208: {
        if ("layout/healthy_fact_day_layout_0".equals(tag)) {
          return new HealthFactCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for healthy_fact_day_layout is invalid. Received: " + tag);
      }
      case 209: {
        if ("layout/hide_and_seek_dialog_0".equals(tag)) {
          return new HideAndSeekBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for hide_and_seek_dialog is invalid. Received: " + tag);
      }
      case 210: {
        if ("layout/image_zoom_activity_0".equals(tag)) {
          return new ImageZoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for image_zoom_activity is invalid. Received: " + tag);
      }
      case 211: {
        if ("layout/inapp_feedback_others_layout_0".equals(tag)) {
          return new FeedbackMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for inapp_feedback_others_layout is invalid. Received: " + tag);
      }
      case 212: {
        if ("layout/inapp_feedback_smiley_layout_0".equals(tag)) {
          return new PregnancyTipsComponent(component, view);
        }
        throw new IllegalArgumentException("The tag for inapp_feedback_smiley_layout is invalid. Received: " + tag);
      }
      case 213: {
        if ("layout/inapp_feedback_thanks_layout_0".equals(tag)) {
          return new ConstraintBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for inapp_feedback_thanks_layout is invalid. Received: " + tag);
      }
      case 214: {
        if ("layout/keep_thermometer_connected_layout_0".equals(tag)) {
          return new ConnectedDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for keep_thermometer_connected_layout is invalid. Received: " + tag);
      }
      case 215: {
        if ("layout/kick_tracker_list_item_0".equals(tag)) {
          return new PrenatalKickBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for kick_tracker_list_item is invalid. Received: " + tag);
      }
      case 216: {
        if ("layout/latest_temperature_single_reading_0".equals(tag)) {
          return new LatestTemperatureSingleReadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for latest_temperature_single_reading is invalid. Received: " + tag);
      }
      case 217: {
        if ("layout/layout_cc_small_card_0".equals(tag)) {
          return new PelreRexBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_cc_small_card is invalid. Received: " + tag);
      }
      case 218: {
        if ("layout/layout_covid_tips_0".equals(tag)) {
          return new CovidThermometerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_covid_tips is invalid. Received: " + tag);
      }
      case 219: {
        if ("layout/layout_current_sleep_reading_0".equals(tag)) {
          return new LayoutCurrentSleepReadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_current_sleep_reading is invalid. Received: " + tag);
      }
      case 220: {
        if ("layout/layout_dnd_banner_0".equals(tag)) {
          return new DndBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dnd_banner is invalid. Received: " + tag);
      }
      case 221: {
        if ("layout/layout_fam_cam_dashboard_banner_0".equals(tag)) {
          return new FamCamOfferBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fam_cam_dashboard_banner is invalid. Received: " + tag);
      }
      case 222: {
        if ("layout/layout_famcam_offer_card_0".equals(tag)) {
          return new OfferBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_famcam_offer_card is invalid. Received: " + tag);
      }
      case 223: {
        if ("layout/layout_fever_trend_header_0".equals(tag)) {
          return new DashboardCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fever_trend_header is invalid. Received: " + tag);
      }
      case 224: {
        if ("layout/layout_intermediate_rating_0".equals(tag)) {
          return new RateUsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_intermediate_rating is invalid. Received: " + tag);
      }
      case 225: {
        if ("layout/layout_lux_cc_banner_0".equals(tag)) {
          return new SetupHintBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_lux_cc_banner is invalid. Received: " + tag);
      }
      case 226: {
        if ("layout/layout_lux_linked_0".equals(tag)) {
          return new LuxStreamingCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_lux_linked is invalid. Received: " + tag);
      }
      case 227: {
        if ("layout/layout_lux_unlinked_0".equals(tag)) {
          return new DeviceCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_lux_unlinked is invalid. Received: " + tag);
      }
      case 228: {
        if ("layout/layout_monitor_app_compatibility_item_0".equals(tag)) {
          return new ArticleCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_monitor_app_compatibility_item is invalid. Received: " + tag);
      }
      case 229: {
        if ("layout/layout_multi_device_setup_item_0".equals(tag)) {
          return new ItemIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_multi_device_setup_item is invalid. Received: " + tag);
      }
      case 230: {
        if ("layout/layout_muti_device_setup_dialog_0".equals(tag)) {
          return new DeviceSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_muti_device_setup_dialog is invalid. Received: " + tag);
      }
      case 231: {
        if ("layout/layout_negative_thanks_feedback_0".equals(tag)) {
          return new FeedbackBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_negative_thanks_feedback is invalid. Received: " + tag);
      }
      case 232: {
        if ("layout/layout_new_device_setup_0".equals(tag)) {
          return new DeviceSetupCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_device_setup is invalid. Received: " + tag);
      }
      case 233: {
        if ("layout/layout_reading_profile_0".equals(tag)) {
          return new ProfileCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reading_profile is invalid. Received: " + tag);
      }
      case 234: {
        if ("layout/layout_symptoms_item_0".equals(tag)) {
          return new SymptomsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_symptoms_item is invalid. Received: " + tag);
      }
      case 235: {
        if ("layout/layout_temperature_additional_information_0".equals(tag)) {
          return new TemperatureBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_temperature_additional_information is invalid. Received: " + tag);
      }
      case 236: {
        if ("layout/layout_temperature_manual_item_0".equals(tag)) {
          return new TemperatureEntryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_temperature_manual_item is invalid. Received: " + tag);
      }
      case 237: {
        if ("layout/layout_temperature_symptoms_0".equals(tag)) {
          return new SymptomsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_temperature_symptoms is invalid. Received: " + tag);
      }
      case 238: {
        if ("layout/layout_temperature_with_symptom_0".equals(tag)) {
          return new FeverStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_temperature_with_symptom is invalid. Received: " + tag);
      }
      case 239: {
        if ("layout/layout_temperature_without_symptom_0".equals(tag)) {
          return new MedicationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_temperature_without_symptom is invalid. Received: " + tag);
      }
      case 240: {
        if ("layout/layout_thermometer_profile_0".equals(tag)) {
          return new ThermometerProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_thermometer_profile is invalid. Received: " + tag);
      }
      case 241: {
        if ("layout/layout_thermometer_temperature_0".equals(tag)) {
          return new TemperatureLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_thermometer_temperature is invalid. Received: " + tag);
      }
      case 242: {
        if ("layout/led_flicker_info_0".equals(tag)) {
          return new LedFlickerInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for led_flicker_info is invalid. Received: " + tag);
      }
      case 243: {
        if ("layout/list_manage_device_empty_0".equals(tag)) {
          return new TextLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_manage_device_empty is invalid. Received: " + tag);
      }
      case 244: {
        if ("layout/list_manage_devices_0".equals(tag)) {
          return new TrustedDeviceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_manage_devices is invalid. Received: " + tag);
      }
      case 245: {
        if ("layout/list_restriction_item_0".equals(tag)) {
          return new MedicationItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_restriction_item is invalid. Received: " + tag);
      }
      case 246: {
        if ("layout/list_share_devices_0".equals(tag)) {
          return new DeviceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_share_devices is invalid. Received: " + tag);
      }
      case 247: {
        if ("layout/list_team_member_0".equals(tag)) {
          return new TeamMemberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_team_member is invalid. Received: " + tag);
      }
      case 248: {
        if ("layout/loading_animation_0".equals(tag)) {
          return new LoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for loading_animation is invalid. Received: " + tag);
      }
      case 249: {
        if ("layout/loading_state_0".equals(tag)) {
          return new LottieStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for loading_state is invalid. Received: " + tag);
      }
      case 250: {
        if ("layout/login_restriction_dialog_layout_0".equals(tag)) {
          return new LoginRestrictionDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for login_restriction_dialog_layout is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jalbebex.sdk.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }



  // Creates the binding for internal layout ids 251 to 300, checking the root view's tag.
  public final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  251: {
        if ("layout/lux_cc_multiple_choose_dialog_0".equals(tag)) {
          return new LuxLinkBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lux_cc_multiple_choose_dialog is invalid. Received: " + tag);
      }
      case  252: {
        if ("layout/lux_device_list_item_0".equals(tag)) {
          return new CheckableItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lux_device_list_item is invalid. Received: " + tag);
      }
      case  253: {
        if ("layout/media_list_item_0".equals(tag)) {
          return new MediaItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for media_list_item is invalid. Received: " + tag);
      }
      case  254: {
        if ("layout/media_list_item_local_0".equals(tag)) {
          return new MediaListItemLocalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for media_list_item_local is invalid. Received: " + tag);
      }
      case  255: {
        if ("layout/media_list_load_more_0".equals(tag)) {
          return new LoadMoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for media_list_load_more is invalid. Received: " + tag);
      }
      case  256: {
        if ("layout/medication_manual_item_0".equals(tag)) {
          return new ThermometerMedicationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for medication_manual_item is invalid. Received: " + tag);
      }
      case  257: {
        if ("layout/medication_reminder_item_0".equals(tag)) {
          // The tag names medication_reminder_item while the class is MedicationReminderItemBindingImpl.
          // Case 285 maps remainder_list_item to MedicationRemainderBinding. The two layouts are
          // separate and must not be merged by name.
          return new MedicationReminderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for medication_reminder_item is invalid. Received: " + tag);
      }
      case  258: {
        if ("layout/medication_trends_header_0".equals(tag)) {
          return new MedicationTrendsHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for medication_trends_header is invalid. Received: " + tag);
      }
      case  259: {
        if ("layout/melody_item_0".equals(tag)) {
          return new PlayerControlsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for melody_item is invalid. Received: " + tag);
      }
      case  260: {
        if ("layout/melody_layout_0".equals(tag)) {
          return new MediaPlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for melody_layout is invalid. Received: " + tag);
      }
      case  261: {
        if ("layout/multiple_temperature_reading_layout_0".equals(tag)) {
          return new MedicationTemperatureBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for multiple_temperature_reading_layout is invalid. Received: " + tag);
      }
      case  262: {
        if ("layout/mvr_empty_screen_0".equals(tag)) {
          return new EmptyListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for mvr_empty_screen is invalid. Received: " + tag);
      }
      case  263: {
        if ("layout-land/night_light_bottom_sheet_0".equals(tag)) {
          return new NightLightBinding(component, view);
        }
        if ("layout/night_light_bottom_sheet_0".equals(tag)) {
          return new NightLightSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for night_light_bottom_sheet is invalid. Received: " + tag);
      }
      case  264: {
        if ("layout/no_daily_summary_item_0".equals(tag)) {
          return new DailySummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for no_daily_summary_item is invalid. Received: " + tag);
      }
      case  265: {
        if ("layout/non_connected_dashboard_0".equals(tag)) {
          return new PagerRefreshBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for non_connected_dashboard is invalid. Received: " + tag);
      }
      case  266: {
        if ("layout/non_connected_grid_item_0".equals(tag)) {
          return new CardImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for non_connected_grid_item is invalid. Received: " + tag);
      }
      case  267: {
        if ("layout/onboarding_hint_item_0".equals(tag)) {
          return new HintImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_hint_item is invalid. Received: " + tag);
      }
      case  268: {
        if ("layout/ota_available_layout_0".equals(tag)) {
          return new OtaAvailableLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ota_available_layout is invalid. Received: " + tag);
      }
      case  269: {
        if ("layout/ota_camera_view_holder_0".equals(tag)) {
          return new DeviceOtaLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ota_camera_view_holder is invalid. Received: " + tag);
      }
      case  270: {
        if ("layout/ota_in_progress_layout_0".equals(tag)) {
          return new OtaProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ota_in_progress_layout is invalid. Received: " + tag);
      }
      case  271: {
        if ("layout/pan_tilt_layout_0".equals(tag)) {
          return new PanTiltControlBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pan_tilt_layout is invalid. Received: " + tag);
      }
      case  272: {
        if ("layout/permission_dialog_layout_0".equals(tag)) {
          return new HtmlTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for permission_dialog_layout is invalid. Received: " + tag);
      }
      case  273: {
        if ("layout/photo_full_screen_layout_0".equals(tag)) {
          return new PhotoViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for photo_full_screen_layout is invalid. Received: " + tag);
      }
      case  274: {
        if ("layout/plan_summary_new_feature_list_item_0".equals(tag)) {
          return new TagOnlyLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for plan_summary_new_feature_list_item is invalid. Received: " + tag);
      }
      case  275: {
        if ("layout/plans_gridlayout_item_0".equals(tag)) {
          return new PlanSelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for plans_gridlayout_item is invalid. Received: " + tag);
      }
      case  276: {
        if ("layout/plans_summary_item_row_0".equals(tag)) {
          return new InfoRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for plans_summary_item_row is invalid. Received: " + tag);
      }
      case  277: {
        if ("layout/positive_event_app_rating_less_star_0".equals(tag)) {
          return new RatingStreamingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for positive_event_app_rating_less_star is invalid. Received: " + tag);
      }
      case  278: {
        if ("layout/positive_event_app_rating_more_star_0".equals(tag)) {
          return new RatingPromptBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for positive_event_app_rating_more_star is invalid. Received: " + tag);
      }
      case  279: {
        if ("layout/positive_event_app_rating_stars_0".equals(tag)) {
          return new FeedbackLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for positive_event_app_rating_stars is invalid. Received: " + tag);
      }
      case  280: {
        if ("layout/positive_stream_event_app_rating_0".equals(tag)) {
          return new SimpleLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for positive_stream_event_app_rating is invalid. Received: " + tag);
      }
      case  281: {
        if ("layout/prenatal_home_toolbar_0".equals(tag)) {
          return new PrenatalHomeToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for prenatal_home_toolbar is invalid. Received: " + tag);
      }
      case  282: {
        if ("layout/prenatal_tools_list_item_0".equals(tag)) {
          return new ClickableCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for prenatal_tools_list_item is invalid. Received: " + tag);
      }
      case  283: {
        if ("layout/prenatal_video_item_view_0".equals(tag)) {
          return new VideoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for prenatal_video_item_view is invalid. Received: " + tag);
      }
      case  284: {
        if ("layout/record_transfer_layout_0".equals(tag)) {
          return new RecordTransferLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for record_transfer_layout is invalid. Received: " + tag);
      }
      case  285: {
        if ("layout/remainder_list_item_0".equals(tag)) {
          return new MedicationRemainderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for remainder_list_item is invalid. Received: " + tag);
      }
      case  286: {
        if ("layout/remote_device_list_item_0".equals(tag)) {
          return new ConnectingDeviceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for remote_device_list_item is invalid. Received: " + tag);
      }
      case  287: {
        if ("layout/roo_add_shortcuts_0".equals(tag)) {
          return new ArrowImageLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for roo_add_shortcuts is invalid. Received: " + tag);
      }
      case  288: {
        if ("layout/roo_alexa_item_0".equals(tag)) {
          return new AlexaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for roo_alexa_item is invalid. Received: " + tag);
      }
      case  289: {
        if ("layout/roo_alexa_list_item_0".equals(tag)) {
          return new AlexaListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for roo_alexa_list_item is invalid. Received: " + tag);
      }
      case  290: {
        if ("layout/roo_camera_view_holder_0".equals(tag)) {
          return new FragmentPrenatalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for roo_camera_view_holder is invalid. Received: " + tag);
      }
      case  291: {
        if ("layout/roo_help_page_item_0".equals(tag)) {
          return new RooAnimationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for roo_help_page_item is invalid. Received: " + tag);
      }
      case  292: {
        if ("layout/roo_instruction_page_item_0".equals(tag)) {
          return new RooTitleCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for roo_instruction_page_item is invalid. Received: " + tag);
      }
      case  293: {
        if ("layout/roo_shortcuts_foot_tracker_0".equals(tag)) {
          return new KickCounterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for roo_shortcuts_foot_tracker is invalid. Received: " + tag);
      }
      case  294: {
        if ("layout/roo_shortcuts_image_text_0".equals(tag)) {
          return new RooShortcutsImageTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for roo_shortcuts_image_text is invalid. Received: " + tag);
      }
      case  295: {
        if ("layout/roo_shortcuts_water_tracker_0".equals(tag)) {
          return new WaterIntakeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for roo_shortcuts_water_tracker is invalid. Received: " + tag);
      }
      case  296: {
        if ("layout/schedule_dnd_list_item_0".equals(tag)) {
          return new DndDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_dnd_list_item is invalid. Received: " + tag);
      }
      case  297: {
        if ("layout/schedule_mvr_list_item_0".equals(tag)) {
          return new MvrScheduleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_mvr_list_item is invalid. Received: " + tag);
      }
      case  298: {
        if ("layout/select_plan_item_row_0".equals(tag)) {
          return new SaveProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for select_plan_item_row is invalid. Received: " + tag);
      }
      case  299: {
        if ("layout/server_config_dialog_0".equals(tag)) {
          return new ServerConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for server_config_dialog is invalid. Received: " + tag);
      }
      case  300: {
        if ("layout/setup_pelrerex_baby_profile_0".equals(tag)) {
          return new DeviceProfilesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for setup_pelrerex_baby_profile is invalid. Received: " + tag);
      }
    }
    return null;
  }



    public final ViewDataBinding getBinderForLayoutTag(DataBindingComponent component, View view, int layoutId, Object tag) {
        switch(layoutId) {
                        case 301: {
                            if ("layout/share_screen_0".equals(tag)) {
                                return new FragmentPrenatalShareBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for share_screen is invalid. Received: " + tag);
                        }
                        case 302: {
                            if ("layout/sleep_ace_report_history_single_item_0".equals(tag)) {
                                return new StatusTextBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for sleep_ace_report_history_single_item is invalid. Received: " + tag);
                        }
                        case 303: {
                            if ("layout/sleep_ace_status_layout_0".equals(tag)) {
                                return new PelrerexDetailBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for sleep_ace_status_layout is invalid. Received: " + tag);
                        }
                        case 304: {
                            if ("layout/pelrerex_add_shortcuts_0".equals(tag)) {
                                return new QuickToolBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for pelrerex_add_shortcuts is invalid. Received: " + tag);
                        }
                        case 305: {
                            if ("layout/pelrerex_baby_tracker_empty_shortcuts_0".equals(tag)) {
                                return new ShortcutBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for pelrerex_baby_tracker_empty_shortcuts is invalid. Received: " + tag);
                        }
                        case 306: {
                            if ("layout/pelrerex_baby_tracker_shortcuts_0".equals(tag)) {
                                return new ShortcutItemBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for pelrerex_baby_tracker_shortcuts is invalid. Received: " + tag);
                        }
                        case 307: {
                            if ("layout/pelrerex_dashboard_view_holder_0".equals(tag)) {
                                return new PelrerexStatusBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for pelrerex_dashboard_view_holder is invalid. Received: " + tag);
                        }
                        case 308: {
                            if ("layout/stream_floating_window_layout_0".equals(tag)) {
                                return new LiveStreamBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for stream_floating_window_layout is invalid. Received: " + tag);
                        }
                        case 309: {
                            if ("layout/subscription_free_trial_dialog_0".equals(tag)) {
                                return new FreeTrialDialogBindingImpl2(component, view);
                            }
                            throw new IllegalArgumentException("The tag for subscription_free_trial_dialog is invalid. Received: " + tag);
                        }
                        case 310: {
                            if ("layout/subscription_offer_dialog_0".equals(tag)) {
                                return new FragmentSubscriptionPromoBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for subscription_offer_dialog is invalid. Received: " + tag);
                        }
                        case 311: {
                            if ("layout/subscription_pro_tip_dialog_0".equals(tag)) {
                                return new SubscriptionProTipBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for subscription_pro_tip_dialog is invalid. Received: " + tag);
                        }
                        case 312: {
                            if ("layout/subscription_works_item_layout_0".equals(tag)) {
                                return new RadioOptionBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for subscription_works_item_layout is invalid. Received: " + tag);
                        }
                        case 313: {
                            if ("layout/talkback_layout_0".equals(tag)) {
                                return new LoadingOverlayBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for talkback_layout is invalid. Received: " + tag);
                        }
                        case 314: {
                            if ("layout/temperature_meta_data_layout_0".equals(tag)) {
                                // This case and case 316 return two different classes,
                                // DashboardItemBindingImpl and TemperatureCardBindingImpl, for two
                                // different layouts. Swapping them would bind a view to a class
                                // made for the other layout.
                                return new DashboardItemBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for temperature_meta_data_layout is invalid. Received: " + tag);
                        }
                        case 315: {
                            if ("layout/temperature_range_item_0".equals(tag)) {
                                return new TemperatureRangeItemBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for temperature_range_item is invalid. Received: " + tag);
                        }
                        case 316: {
                            if ("layout/temperature_reading_action_item_0".equals(tag)) {
                                return new TemperatureCardBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for temperature_reading_action_item is invalid. Received: " + tag);
                        }
                        case 317: {
                            if ("layout/temperature_reminder_item_0".equals(tag)) {
                                return new MedicationNoteBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for temperature_reminder_item is invalid. Received: " + tag);
                        }
                        case 318: {
                            if ("layout/temperature_seekbar_layout_0".equals(tag)) {
                                return new ThermometerSeekBarBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for temperature_seekbar_layout is invalid. Received: " + tag);
                        }
                        case 319: {
                            if ("layout/temperature_status_layout_0".equals(tag)) {
                                return new SymptomCheckerBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for temperature_status_layout is invalid. Received: " + tag);
                        }
                        case 320: {
                            if ("layout/temperature_trend_list_header_0".equals(tag)) {
                                return new TemperatureDateBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for temperature_trend_list_header is invalid. Received: " + tag);
                        }
                        case 321: {
                            if ("layout/temperature_trend_list_item_0".equals(tag)) {
                                return new TemperatureItemBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for temperature_trend_list_item is invalid. Received: " + tag);
                        }
                        case 322: {
                            if ("layout/temperature_weather_map_0".equals(tag)) {
                                return new ThermometerWeatherMapBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for temperature_weather_map is invalid. Received: " + tag);
                        }
                        case 323: {
                            if ("layout/terms_conditions_dialog_0".equals(tag)) {
                                return new PrivacyPolicyBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for terms_conditions_dialog is invalid. Received: " + tag);
                        }
                        case 324: {
                            if ("layout/thermometer_alexa_0".equals(tag)) {
                                // Case 324 uses AlexaThermometerBinding and case 315 uses
                                // TemperatureRangeItemBindingImpl. Each class is bound only to its own tag.
                                return new AlexaThermometerBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for thermometer_alexa is invalid. Received: " + tag);
                        }
                        case 325: {
                            if ("layout/thermometer_alexa_item_0".equals(tag)) {
                                return new ThermometerListBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for thermometer_alexa_item is invalid. Received: " + tag);
                        }
                        case 326: {
                            if ("layout/thermometer_no_profile_waring_layout_0".equals(tag)) {
                                return new NoProfileBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for thermometer_no_profile_waring_layout is invalid. Received: " + tag);
                        }
                        case 327: {
                            if ("layout/thermometer_reading_layout_0".equals(tag)) {
                                return new ThermometerBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for thermometer_reading_layout is invalid. Received: " + tag);
                        }
                        case 328: {
                            if ("layout/thermometer_user_guide_layout_0".equals(tag)) {
                                // This case uses UserGuideBindingImpl and case 329 uses
                                // ScrollableIconBindingImpl. Each class belongs to its own tag and they
                                // are not interchangeable.
                                return new UserGuideBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for thermometer_user_guide_layout is invalid. Received: " + tag);
                        }
                        case 329: {
                            if ("layout/thermometer_user_guide_pager_item_0".equals(tag)) {
                                return new ScrollableIconBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for thermometer_user_guide_pager_item is invalid. Received: " + tag);
                        }
                        case 330: {
                            if ("layout/time_zone_banner_0".equals(tag)) {
                                return new TimeZoneWarningBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for time_zone_banner is invalid. Received: " + tag);
                        }
                        case 331: {
                            if ("layout/time_zone_view_0".equals(tag)) {
                                return new CheckableItemBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for time_zone_view is invalid. Received: " + tag);
                        }
                        case 332: {
                            if ("layout/timeline_fever_cycle_item_0".equals(tag)) {
                                return new FeverRecordBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for timeline_fever_cycle_item is invalid. Received: " + tag);
                        }
                        case 333: {
                            if ("layout/timeline_report_view_item_0".equals(tag)) {
                                return new TimelineReportViewItemBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for timeline_report_view_item is invalid. Received: " + tag);
                        }
                        case 334: {
                            if ("layout/tips_dialog_layout_0".equals(tag)) {
                                return new PregnancyTipBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for tips_dialog_layout is invalid. Received: " + tag);
                        }
                        case 335: {
                            if ("layout/trends_group_item_0".equals(tag)) {
                                return new IconTextBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for trends_group_item is invalid. Received: " + tag);
                        }
                        case 336: {
                            if ("layout/trends_list_item_0".equals(tag)) {
                                return new PrenatalItemBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for trends_list_item is invalid. Received: " + tag);
                        }
                        case 337: {
                            if ("layout/trends_week_list_item_0".equals(tag)) {
                                // This case uses IntegerTextBinding and case 342 uses
                                // WeekListItemBindingImpl. The two layout names are close, so check
                                // which tag belongs to which class before editing either case.
                                return new IntegerTextBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for trends_week_list_item is invalid. Received: " + tag);
                        }
                        case 338: {
                            if ("layout/video_full_screen_layout_0".equals(tag)) {
                                return new VideoPlayerBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for video_full_screen_layout is invalid. Received: " + tag);
                        }
                        case 339: {
                            if ("layout/view_plans_new_feature_item_row_0".equals(tag)) {
                                return new VisibilityBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for view_plans_new_feature_item_row is invalid. Received: " + tag);
                        }
                        case 340: {
                            if ("layout/viewplans_list_item_row_0".equals(tag)) {
                                return new DeviceStatusBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for viewplans_list_item_row is invalid. Received: " + tag);
                        }
                        case 341: {
                            if ("layout/water_reminder_setting_0".equals(tag)) {
                                return new WaterReminderSettingsBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for water_reminder_setting is invalid. Received: " + tag);
                        }
                        case 342: {
                            if ("layout/week_list_item_0".equals(tag)) {
                                return new WeekListItemBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for week_list_item is invalid. Received: " + tag);
                        }
                        case 343: {
                            if ("layout/weight_tracker_list_item_0".equals(tag)) {
                                return new WeightItemBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for weight_tracker_list_item is invalid. Received: " + tag);
                        }
                        case 344: {
                            if ("layout/wellness_tools_header_0".equals(tag)) {
                                return new SpannedTextBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for wellness_tools_header is invalid. Received: " + tag);
                        }
                        case 345: {
                            if ("layout/wellness_tools_item_0".equals(tag)) {
                                return new ToolItemBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for wellness_tools_item is invalid. Received: " + tag);
                        }
            default:
                    return null;
        }
    }

	public static final SparseIntArray layoutIds = new SparseIntArray(345);

	// Maps generated layout tags to their layout resource ids.
	public static class LayoutIdLookup {
		public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<>(346);

		static {
			MapBuilder.putEntries(R.layout.activity_daily_summary_playback, layoutIdsByTag,
					"layout/activity_daily_summary_playback_0",
					R.layout.activity_media_list, "layout/activity_media_list_0",
					R.layout.activity_motion_event_interaction, "layout/activity_motion_event_interaction_0",
					R.layout.add_medication_layout, "layout/add_medication_layout_0");
			MapBuilder.putEntries(R.layout.add_roo_device, layoutIdsByTag, "layout/add_roo_device_0",
					R.layout.app_rating_star, "layout/app_rating_star_0",
					R.layout.articles_fragmnet, "layout/articles_fragmnet_0",
					R.layout.baby_description_list, "layout/baby_description_list_0");
			MapBuilder.putEntries(R.layout.baby_greeting_card, layoutIdsByTag, "layout/baby_greeting_card_0",
					R.layout.baby_profile_row, "layout/baby_profile_row_0",
					R.layout.baby_tracker_intro, "layout/baby_tracker_intro_0",
					R.layout.base_station_view_holder, "layout/base_station_view_holder_0");
			MapBuilder.putEntries(R.layout.ble_device_item, layoutIdsByTag, "layout/ble_device_item_0",
					R.layout.breath_tracker_toolbar, "layout/breath_tracker_toolbar_0",
					R.layout.bump_tracker_detail_list_item, "layout/bump_tracker_detail_list_item_0",
					R.layout.bump_tracker_list_item, "layout/bump_tracker_list_item_0");
			MapBuilder.putEntries(R.layout.camera_sahring_timer_bottom_sheet, layoutIdsByTag,
					"layout/camera_sahring_timer_bottom_sheet_0",
					R.layout.camera_view_land_controls, "layout/camera_view_land_controls_0",
					R.layout.camera_view_toolbar, "layout/camera_view_toolbar_0",
					R.layout.camera_view_toolbar_land, "layout/camera_view_toolbar_land_0");
			MapBuilder.putEntries(R.layout.capture_layout, layoutIdsByTag, "layout/capture_layout_0",
					R.layout.care_insight_layout, "layout/care_insight_layout_0",
					R.layout.comfort_cloud_butterfly_window, "layout/comfort_cloud_butterfly_window_0",
					R.layout.country_code_view, "layout/country_code_view_0");
			MapBuilder.putEntries(R.layout.covid_19_dialog, layoutIdsByTag, "layout/covid_19_dialog_0",
					R.layout.daily_summary_item, "layout/daily_summary_item_0",
					R.layout.dashboard_medication_view, "layout/dashboard_medication_view_0",
					R.layout.device_category_list_item, "layout/device_category_list_item_0");
			MapBuilder.putEntries(R.layout.device_discover_error, layoutIdsByTag,
					"layout/device_discover_error_0",
					R.layout.device_discover_success_upgrade, "layout/device_discover_success_upgrade_0",
					R.layout.device_list_item, "layout/device_list_item_0",
					R.layout.device_list_support_item, "layout/device_list_support_item_0");
			MapBuilder.putEntries(R.layout.device_plan_list_item, layoutIdsByTag,
					"layout/device_plan_list_item_0",
					R.layout.device_promotion_card_layout, "layout/device_promotion_card_layout_0",
					R.layout.device_register_error, "layout/device_register_error_0",
					R.layout.device_register_error_list, "layout/device_register_error_list_0");
			MapBuilder.putEntries(R.layout.dialog_limited_time_offer_famcam, layoutIdsByTag,
					"layout/dialog_limited_time_offer_famcam_0",
					R.layout.dialog_link_benefits, "layout/dialog_link_benefits_0",
					R.layout.dialog_link_device, "layout/dialog_link_device_0",
					R.layout.dialog_privacy_enable, "layout/dialog_privacy_enable_0");
			MapBuilder.putEntries(R.layout.dialog_sync_device, layoutIdsByTag, "layout/dialog_sync_device_0",
					R.layout.dialog_verification_option, "layout/dialog_verification_option_0",
					R.layout.dialog_wifi_password_layout, "layout/dialog_wifi_password_layout_0",
					R.layout.dialog_wifi_ssid_layout, "layout/dialog_wifi_ssid_layout_0");
			MapBuilder.putEntries(R.layout.empty_device_layout, layoutIdsByTag,
					"layout/empty_device_layout_0",
					R.layout.event_app_rating, "layout/event_app_rating_0",
					R.layout.event_filter_layout, "layout/event_filter_layout_0",
					R.layout.event_list_item, "layout/event_list_item_0");
			MapBuilder.putEntries(R.layout.event_list_load_more, layoutIdsByTag,
					"layout/event_list_load_more_0",
					R.layout.events_toolbar, "layout/events_toolbar_0",
					R.layout.exception_layout, "layout/exception_layout_0",
					R.layout.famcam_offer_plan_item_row, "layout/famcam_offer_plan_item_row_0");
			MapBuilder.putEntries(R.layout.faq_fragment, layoutIdsByTag, "layout/faq_fragment_0",
					R.layout.faqs_data_list_item, "layout/faqs_data_list_item_0",
					R.layout.faqs_grid_item, "layout/faqs_grid_item_0",
					R.layout.fever_management_advice, "layout/fever_management_advice_0");
			MapBuilder.putEntries(R.layout.fever_trend_share_header, layoutIdsByTag,
					"layout/fever_trend_share_header_0",
					R.layout.fever_trend_share_item, "layout/fever_trend_share_item_0",
					R.layout.floating_window_hint_layout, "layout/floating_window_hint_layout_0",
					R.layout.fragment_account, "layout/fragment_account_0");
			MapBuilder.putEntries(R.layout.fragment_account_settings, layoutIdsByTag,
					"layout/fragment_account_settings_0",
					R.layout.fragment_add_team_member, "layout/fragment_add_team_member_0",
					R.layout.fragment_alexa_instruction, "layout/fragment_alexa_instruction_0",
					R.layout.fragment_apnea_alert, "layout/fragment_apnea_alert_0");
			MapBuilder.putEntries(R.layout.fragment_apnea_range_setup, layoutIdsByTag,
					"layout/fragment_apnea_range_setup_0",
					R.layout.fragment_app_settings, "layout/fragment_app_settings_0",
					R.layout.fragment_app_upgrade, "layout/fragment_app_upgrade_0",
					R.layout.fragment_audio_book, "layout/fragment_audio_book_0");
			MapBuilder.putEntries(R.layout.fragment_audio_book_library, layoutIdsByTag,
					"layout/fragment_audio_book_library_0",
					R.layout.fragment_baby_arrived, "layout/fragment_baby_arrived_0",
					R.layout.fragment_baby_description, "layout/fragment_baby_description_0",
					R.layout.fragment_baby_profiles, "layout/fragment_baby_profiles_0");
			MapBuilder.putEntries(R.layout.fragment_baby_wellness, layoutIdsByTag,
					"layout/fragment_baby_wellness_0",
					R.layout.fragment_ble_connection_help, "layout/fragment_ble_connection_help_0",
					R.layout.fragment_bluetooth_discover, "layout/fragment_bluetooth_discover_0",
					R.layout.fragment_bluetooth_setup, "layout/fragment_bluetooth_setup_0");
			MapBuilder.putEntries(R.layout.fragment_breathing_exercise, layoutIdsByTag,
					"layout/fragment_breathing_exercise_0",
					R.layout.fragment_bt_email_verification, "layout/fragment_bt_email_verification_0",
					R.layout.fragment_bump_tracker, "layout/fragment_bump_tracker_0",
					R.layout.fragment_bump_video, "layout/fragment_bump_video_0");
			MapBuilder.putEntries(R.layout.fragment_camera_view, layoutIdsByTag,
					"layout/fragment_camera_view_0",
					R.layout.fragment_camera_view_land, "layout/fragment_camera_view_land_0",
					R.layout.fragment_camera_view_port, "layout/fragment_camera_view_port_0",
					R.layout.fragment_change_email, "layout/fragment_change_email_0");
			MapBuilder.putEntries(R.layout.fragment_change_password, layoutIdsByTag,
					"layout/fragment_change_password_0",
					R.layout.fragment_change_primary_number, "layout/fragment_change_primary_number_0",
					R.layout.fragment_confirm_password, "layout/fragment_confirm_password_0",
					R.layout.fragment_daily_summary, "layout/fragment_daily_summary_0");
			MapBuilder.putEntries(R.layout.fragment_detailed_settings, layoutIdsByTag,
					"layout/fragment_detailed_settings_0",
					R.layout.fragment_device_category, "layout/fragment_device_category_0",
					R.layout.fragment_device_discover, "layout/fragment_device_discover_0",
					R.layout.fragment_device_discover_success, "layout/fragment_device_discover_success_0");
			MapBuilder.putEntries(R.layout.fragment_device_discovery, layoutIdsByTag,
					"layout/fragment_device_discovery_0",
					R.layout.fragment_device_list, "layout/fragment_device_list_0",
					R.layout.fragment_device_ota_update, "layout/fragment_device_ota_update_0",
					R.layout.fragment_device_register, "layout/fragment_device_register_0");
			MapBuilder.putEntries(R.layout.fragment_device_register_success, layoutIdsByTag,
					"layout/fragment_device_register_success_0",
					R.layout.fragment_device_settings, "layout/fragment_device_settings_0",
					R.layout.fragment_device_setup_guide, "layout/fragment_device_setup_guide_0",
					R.layout.fragment_device_support_info, "layout/fragment_device_support_info_0");
			MapBuilder.putEntries(R.layout.fragment_device_update_info, layoutIdsByTag,
					"layout/fragment_device_update_info_0",
					R.layout.fragment_devices, "layout/fragment_devices_0",
					R.layout.fragment_dnd_add_schedule, "layout/fragment_dnd_add_schedule_0",
					R.layout.fragment_dnd_schedule, "layout/fragment_dnd_schedule_0");
			MapBuilder.putEntries(R.layout.fragment_do_not_disturb, layoutIdsByTag,
					"layout/fragment_do_not_disturb_0",
					R.layout.fragment_email_verification, "layout/fragment_email_verification_0",
					R.layout.fragment_event_detail, "layout/fragment_event_detail_0",
					R.layout.fragment_event_list, "layout/fragment_event_list_0");
			MapBuilder.putEntries(R.layout.fragment_events, layoutIdsByTag, "layout/fragment_events_0",
					R.layout.fragment_faq_data, "layout/fragment_faq_data_0",
					R.layout.fragment_forgot_password, "layout/fragment_forgot_password_0",
					R.layout.fragment_gallery, "layout/fragment_gallery_0");
			MapBuilder.putEntries(R.layout.fragment_general_settings, layoutIdsByTag,
					"layout/fragment_general_settings_0",
					R.layout.fragment_geo_fencing, "layout/fragment_geo_fencing_0",
					R.layout.fragment_hb_device_support_info, "layout/fragment_hb_device_support_info_0",
					R.layout.fragment_journal, "layout/fragment_journal_0");
			MapBuilder.putEntries(R.layout.fragment_kick_tracker, layoutIdsByTag,
					"layout/fragment_kick_tracker_0",
					R.layout.fragment_know_more_hubble, "layout/fragment_know_more_hubble_0",
					R.layout.fragment_login, "layout/fragment_login_0",
					R.layout.fragment_lullaby, "layout/fragment_lullaby_0");
			MapBuilder.putEntries(R.layout.fragment_lullaby_library, layoutIdsByTag,
					"layout/fragment_lullaby_library_0",
					R.layout.fragment_manage_devices, "layout/fragment_manage_devices_0",
					R.layout.fragment_manage_web_page, "layout/fragment_manage_web_page_0",
					R.layout.fragment_manual_medication, "layout/fragment_manual_medication_0");
			MapBuilder.putEntries(R.layout.fragment_medication_reminder, layoutIdsByTag,
					"layout/fragment_medication_reminder_0",
					R.layout.fragment_medication_timeline, "layout/fragment_medication_timeline_0",
					R.layout.fragment_member_restriction, "layout/fragment_member_restriction_0",
					R.layout.fragment_mobile_number_verify, "layout/fragment_mobile_number_verify_0");
			MapBuilder.putEntries(R.layout.fragment_monitor_main, layoutIdsByTag,
					"layout/fragment_monitor_main_0",
					R.layout.fragment_mother_profile_creation, "layout/fragment_mother_profile_creation_0",
					R.layout.fragment_multi_stream, "layout/fragment_multi_stream_0",
					R.layout.fragment_multi_view, "layout/fragment_multi_view_0");
			MapBuilder.putEntries(R.layout.fragment_mvr_add_edit_schedule, layoutIdsByTag,
					"layout/fragment_mvr_add_edit_schedule_0",
					R.layout.fragment_mvr_schedule, "layout/fragment_mvr_schedule_0",
					R.layout.fragment_out_of_bed_alert, "layout/fragment_out_of_bed_alert_0",
					R.layout.fragment_pair_instructions, "layout/fragment_pair_instructions_0");
			MapBuilder.putEntries(R.layout.fragment_phonenumber_update, layoutIdsByTag,
					"layout/fragment_phonenumber_update_0",
					R.layout.fragment_photos, "layout/fragment_photos_0",
					R.layout.fragment_photos_details, "layout/fragment_photos_details_0",
					R.layout.fragment_plan_summary, "layout/fragment_plan_summary_0");
			MapBuilder.putEntries(R.layout.fragment_plans, layoutIdsByTag, "layout/fragment_plans_0",
					R.layout.fragment_power_instructions, "layout/fragment_power_instructions_0",
					R.layout.fragment_pregnancy_tips, "layout/fragment_pregnancy_tips_0",
					R.layout.fragment_prenatal, "layout/fragment_prenatal_0");
			MapBuilder.putEntries(R.layout.fragment_prenatal_account, layoutIdsByTag,
					"layout/fragment_prenatal_account_0",
					R.layout.fragment_prenatal_home, "layout/fragment_prenatal_home_0",
					R.layout.fragment_prenatal_main, "layout/fragment_prenatal_main_0",
					R.layout.fragment_prenatal_tools, "layout/fragment_prenatal_tools_0");
			MapBuilder.putEntries(R.layout.fragment_prenatal_trends, layoutIdsByTag,
					"layout/fragment_prenatal_trends_0",
					R.layout.fragment_prenatal_videos, "layout/fragment_prenatal_videos_0",
					R.layout.fragment_qr_code_compatibility, "layout/fragment_qr_code_compatibility_0",
					R.layout.fragment_qr_code_generation, "layout/fragment_qr_code_generation_0");
			MapBuilder.putEntries(R.layout.fragment_qr_code_instructions, layoutIdsByTag,
					"layout/fragment_qr_code_instructions_0",
					R.layout.fragment_recordings, "layout/fragment_recordings_0",
					R.layout.fragment_remainders_list, "layout/fragment_remainders_list_0",
					R.layout.fragment_roo_instruction, "layout/fragment_roo_instruction_0");
			MapBuilder.putEntries(R.layout.fragment_roo_license, layoutIdsByTag,
					"layout/fragment_roo_license_0",
					R.layout.fragment_roo_settings, "layout/fragment_roo_settings_0",
					R.layout.fragment_sensor_settings, "layout/fragment_sensor_settings_0",
					R.layout.fragment_share_invite_success, "layout/fragment_share_invite_success_0");
			MapBuilder.putEntries(R.layout.fragment_signup, layoutIdsByTag, "layout/fragment_signup_0",
					R.layout.fragment_signup_user_details, "layout/fragment_signup_user_details_0",
					R.layout.fragment_pelrerex_congratulation, "layout/fragment_pelrerex_congratulation_0",
					R.layout.fragment_pelrerex_day_history, "layout/fragment_pelrerex_day_history_0");
			MapBuilder.putEntries(R.layout.fragment_pelrerex_detail, layoutIdsByTag,
					"layout/fragment_pelrerex_detail_0",
					R.layout.fragment_pelrerex_detail_new, "layout/fragment_pelrerex_detail_new_0",
					R.layout.fragment_pelrerex_month_history, "layout/fragment_pelrerex_month_history_0",
					R.layout.fragment_pelrerex_report, "layout/fragment_pelrerex_report_0");
			MapBuilder.putEntries(R.layout.fragment_pelrerex_settings, layoutIdsByTag,
					"layout/fragment_pelrerex_settings_0",
					R.layout.fragment_smart_living_tools, "layout/fragment_smart_living_tools_0",
					R.layout.fragment_support_settings, "layout/fragment_support_settings_0",
					R.layout.fragment_team_member, "layout/fragment_team_member_0");
			MapBuilder.putEntries(R.layout.fragment_team_member_details, layoutIdsByTag,
					"layout/fragment_team_member_details_0",
					R.layout.fragment_temperature_reading, "layout/fragment_temperature_reading_0",
					R.layout.fragment_temperature_trend_chart, "layout/fragment_temperature_trend_chart_0",
					R.layout.fragment_temperature_trend_list, "layout/fragment_temperature_trend_list_0");
			MapBuilder.putEntries(R.layout.fragment_temperature_trend_share, layoutIdsByTag,
					"layout/fragment_temperature_trend_share_0",
					R.layout.fragment_thermometer_dashboard, "layout/fragment_thermometer_dashboard_0",
					R.layout.fragment_thermometer_profile_selection, "layout/fragment_thermometer_profile_selection_0",
					R.layout.fragment_thermometer_setting, "layout/fragment_thermometer_setting_0");
			MapBuilder.putEntries(R.layout.fragment_timeline_fever_cycle, layoutIdsByTag,
					"layout/fragment_timeline_fever_cycle_0",
					R.layout.fragment_timeline_reports_trend, "layout/fragment_timeline_reports_trend_0",
					R.layout.fragment_update_account, "layout/fragment_update_account_0",
					R.layout.fragment_update_email, "layout/fragment_update_email_0");
			MapBuilder.putEntries(R.layout.fragment_user_manual, layoutIdsByTag,
					"layout/fragment_user_manual_0",
					R.layout.fragment_verify_phone_number, "layout/fragment_verify_phone_number_0",
					R.layout.fragment_verify_updated_email, "layout/fragment_verify_updated_email_0",
					R.layout.fragment_video_details, "layout/fragment_video_details_0");
			MapBuilder.putEntries(R.layout.fragment_video_full_screen, layoutIdsByTag,
					"layout/fragment_video_full_screen_0",
					R.layout.fragment_videos, "layout/fragment_videos_0",
					R.layout.fragment_view_plans, "layout/fragment_view_plans_0",
					R.layout.fragment_water_tracker, "layout/fragment_water_tracker_0");
			MapBuilder.putEntries(R.layout.fragment_water_trends, layoutIdsByTag,
					"layout/fragment_water_trends_0",
					R.layout.fragment_web_page, "layout/fragment_web_page_0",
					R.layout.fragment_weight_tracker, "layout/fragment_weight_tracker_0",
					R.layout.fragment_welcome, "layout/fragment_welcome_0");
			MapBuilder.putEntries(R.layout.fragment_wellness_main, layoutIdsByTag,
					"layout/fragment_wellness_main_0",
					R.layout.fragment_wifi_choose, "layout/fragment_wifi_choose_0",
					R.layout.free_trial_feedback, "layout/free_trial_feedback_0",
					R.layout.free_trial_over_dialog, "layout/free_trial_over_dialog_0");
			MapBuilder.putEntries(R.layout.free_trial_progress_dialog, layoutIdsByTag,
					"layout/free_trial_progress_dialog_0",
					R.layout.free_trial_promo_dialog, "layout/free_trial_promo_dialog_0",
					R.layout.free_trial_started_dialog, "layout/free_trial_started_dialog_0",
					R.layout.free_trial_with_cloud_storage_layout, "layout/free_trial_with_cloud_storage_layout_0");
			MapBuilder.putEntries(R.layout.ft_promotion_card_layout, layoutIdsByTag,
					"layout/ft_promotion_card_layout_0",
					R.layout.general_camera_view_holder, "layout/general_camera_view_holder_0",
					R.layout.generic_event_list_item, "layout/generic_event_list_item_0",
					R.layout.healthy_fact_day_layout, "layout/healthy_fact_day_layout_0");
			MapBuilder.putEntries(R.layout.hide_and_seek_dialog, layoutIdsByTag,
					"layout/hide_and_seek_dialog_0",
					R.layout.image_zoom_activity, "layout/image_zoom_activity_0",
					R.layout.inapp_feedback_others_layout, "layout/inapp_feedback_others_layout_0",
					R.layout.inapp_feedback_smiley_layout, "layout/inapp_feedback_smiley_layout_0");
			MapBuilder.putEntries(R.layout.inapp_feedback_thanks_layout, layoutIdsByTag,
					"layout/inapp_feedback_thanks_layout_0",
					R.layout.keep_thermometer_connected_layout, "layout/keep_thermometer_connected_layout_0",
					R.layout.kick_tracker_list_item, "layout/kick_tracker_list_item_0",
					R.layout.latest_temperature_single_reading, "layout/latest_temperature_single_reading_0");
			MapBuilder.putEntries(R.layout.layout_cc_small_card, layoutIdsByTag,
					"layout/layout_cc_small_card_0",
					R.layout.layout_covid_tips, "layout/layout_covid_tips_0",
					R.layout.layout_current_sleep_reading, "layout/layout_current_sleep_reading_0",
					R.layout.layout_dnd_banner, "layout/layout_dnd_banner_0");
			MapBuilder.putEntries(R.layout.layout_fam_cam_dashboard_banner, layoutIdsByTag,
					"layout/layout_fam_cam_dashboard_banner_0",
					R.layout.layout_famcam_offer_card, "layout/layout_famcam_offer_card_0",
					R.layout.layout_fever_trend_header, "layout/layout_fever_trend_header_0",
					R.layout.layout_intermediate_rating, "layout/layout_intermediate_rating_0");
			MapBuilder.putEntries(R.layout.layout_lux_cc_banner, layoutIdsByTag,
					"layout/layout_lux_cc_banner_0",
					R.layout.layout_lux_linked, "layout/layout_lux_linked_0",
					R.layout.layout_lux_unlinked, "layout/layout_lux_unlinked_0",
					R.layout.layout_monitor_app_compatibility_item, "layout/layout_monitor_app_compatibility_item_0");
			MapBuilder.putEntries(R.layout.layout_multi_device_setup_item, layoutIdsByTag,
					"layout/layout_multi_device_setup_item_0",
					R.layout.layout_muti_device_setup_dialog, "layout/layout_muti_device_setup_dialog_0",
					R.layout.layout_negative_thanks_feedback, "layout/layout_negative_thanks_feedback_0",
					R.layout.layout_new_device_setup, "layout/layout_new_device_setup_0");
			MapBuilder.putEntries(R.layout.layout_reading_profile, layoutIdsByTag,
					"layout/layout_reading_profile_0",
					R.layout.layout_symptoms_item, "layout/layout_symptoms_item_0",
					R.layout.layout_temperature_additional_information, "layout/layout_temperature_additional_information_0",
					R.layout.layout_temperature_manual_item, "layout/layout_temperature_manual_item_0");
			MapBuilder.putEntries(R.layout.layout_temperature_symptoms, layoutIdsByTag,
					"layout/layout_temperature_symptoms_0",
					R.layout.layout_temperature_with_symptom, "layout/layout_temperature_with_symptom_0",
					R.layout.layout_temperature_without_symptom, "layout/layout_temperature_without_symptom_0",
					R.layout.layout_thermometer_profile, "layout/layout_thermometer_profile_0");
			MapBuilder.putEntries(R.layout.layout_thermometer_temperature, layoutIdsByTag,
					"layout/layout_thermometer_temperature_0",
					R.layout.led_flicker_info, "layout/led_flicker_info_0",
					R.layout.list_manage_device_empty, "layout/list_manage_device_empty_0",
					R.layout.list_manage_devices, "layout/list_manage_devices_0");
			MapBuilder.putEntries(R.layout.list_restriction_item, layoutIdsByTag,
					"layout/list_restriction_item_0",
					R.layout.list_share_devices, "layout/list_share_devices_0",
					R.layout.list_team_member, "layout/list_team_member_0",
					R.layout.loading_animation, "layout/loading_animation_0");
			MapBuilder.putEntries(R.layout.loading_state, layoutIdsByTag, "layout/loading_state_0",
					R.layout.login_restriction_dialog_layout, "layout/login_restriction_dialog_layout_0",
					R.layout.lux_cc_multiple_choose_dialog, "layout/lux_cc_multiple_choose_dialog_0",
					R.layout.lux_device_list_item, "layout/lux_device_list_item_0");
			MapBuilder.putEntries(R.layout.media_list_item, layoutIdsByTag, "layout/media_list_item_0",
					R.layout.media_list_item_local, "layout/media_list_item_local_0",
					R.layout.media_list_load_more, "layout/media_list_load_more_0",
					R.layout.medication_manual_item, "layout/medication_manual_item_0");
			MapBuilder.putEntries(R.layout.medication_reminder_item, layoutIdsByTag,
					"layout/medication_reminder_item_0",
					R.layout.medication_trends_header, "layout/medication_trends_header_0",
					R.layout.melody_item, "layout/melody_item_0",
					R.layout.melody_layout, "layout/melody_layout_0");
			layoutIdsByTag.put("layout/multiple_temperature_reading_layout_0", R.layout.multiple_temperature_reading_layout);
			layoutIdsByTag.put("layout/mvr_empty_screen_0", R.layout.mvr_empty_screen);
			layoutIdsByTag.put("layout-land/night_light_bottom_sheet_0", R.layout.night_light_bottom_sheet);
			layoutIdsByTag.put("layout/night_light_bottom_sheet_0", R.layout.night_light_bottom_sheet);
			MapBuilder.putEntries(R.layout.no_daily_summary_item, layoutIdsByTag,
					"layout/no_daily_summary_item_0",
					R.layout.non_connected_dashboard, "layout/non_connected_dashboard_0",
					R.layout.non_connected_grid_item, "layout/non_connected_grid_item_0",
					R.layout.onboarding_hint_item, "layout/onboarding_hint_item_0");
			MapBuilder.putEntries(R.layout.ota_available_layout, layoutIdsByTag,
					"layout/ota_available_layout_0",
					R.layout.ota_camera_view_holder, "layout/ota_camera_view_holder_0",
					R.layout.ota_in_progress_layout, "layout/ota_in_progress_layout_0",
					R.layout.pan_tilt_layout, "layout/pan_tilt_layout_0");
			MapBuilder.putEntries(R.layout.permission_dialog_layout, layoutIdsByTag,
					"layout/permission_dialog_layout_0",
					R.layout.photo_full_screen_layout, "layout/photo_full_screen_layout_0",
					R.layout.plan_summary_new_feature_list_item, "layout/plan_summary_new_feature_list_item_0",
					R.layout.plans_gridlayout_item, "layout/plans_gridlayout_item_0");
			MapBuilder.putEntries(R.layout.plans_summary_item_row, layoutIdsByTag,
					"layout/plans_summary_item_row_0",
					R.layout.positive_event_app_rating_less_star, "layout/positive_event_app_rating_less_star_0",
					R.layout.positive_event_app_rating_more_star, "layout/positive_event_app_rating_more_star_0",
					R.layout.positive_event_app_rating_stars, "layout/positive_event_app_rating_stars_0");
			MapBuilder.putEntries(R.layout.positive_stream_event_app_rating, layoutIdsByTag,
					"layout/positive_stream_event_app_rating_0",
					R.layout.prenatal_home_toolbar, "layout/prenatal_home_toolbar_0",
					R.layout.prenatal_tools_list_item, "layout/prenatal_tools_list_item_0",
					R.layout.prenatal_video_item_view, "layout/prenatal_video_item_view_0");
			MapBuilder.putEntries(R.layout.record_transfer_layout, layoutIdsByTag,
					"layout/record_transfer_layout_0",
					R.layout.remainder_list_item, "layout/remainder_list_item_0",
					R.layout.remote_device_list_item, "layout/remote_device_list_item_0",
					R.layout.roo_add_shortcuts, "layout/roo_add_shortcuts_0");
			MapBuilder.putEntries(R.layout.roo_alexa_item, layoutIdsByTag, "layout/roo_alexa_item_0",
					R.layout.roo_alexa_list_item, "layout/roo_alexa_list_item_0",
					R.layout.roo_camera_view_holder, "layout/roo_camera_view_holder_0",
					R.layout.roo_help_page_item, "layout/roo_help_page_item_0");
			MapBuilder.putEntries(R.layout.roo_instruction_page_item, layoutIdsByTag,
					"layout/roo_instruction_page_item_0",
					R.layout.roo_shortcuts_foot_tracker, "layout/roo_shortcuts_foot_tracker_0",
					R.layout.roo_shortcuts_image_text, "layout/roo_shortcuts_image_text_0",
					R.layout.roo_shortcuts_water_tracker, "layout/roo_shortcuts_water_tracker_0");
			MapBuilder.putEntries(R.layout.schedule_dnd_list_item, layoutIdsByTag,
					"layout/schedule_dnd_list_item_0",
					R.layout.schedule_mvr_list_item, "layout/schedule_mvr_list_item_0",
					R.layout.select_plan_item_row, "layout/select_plan_item_row_0",
					R.layout.server_config_dialog, "layout/server_config_dialog_0");
			MapBuilder.putEntries(R.layout.setup_pelrerex_baby_profile, layoutIdsByTag,
					"layout/setup_pelrerex_baby_profile_0",
					R.layout.share_screen, "layout/share_screen_0",
					R.layout.sleep_ace_report_history_single_item, "layout/sleep_ace_report_history_single_item_0",
					R.layout.sleep_ace_status_layout, "layout/sleep_ace_status_layout_0");
			MapBuilder.putEntries(R.layout.pelrerex_add_shortcuts, layoutIdsByTag,
					"layout/pelrerex_add_shortcuts_0",
					R.layout.pelrerex_baby_tracker_empty_shortcuts, "layout/pelrerex_baby_tracker_empty_shortcuts_0",
					R.layout.pelrerex_baby_tracker_shortcuts, "layout/pelrerex_baby_tracker_shortcuts_0",
					R.layout.pelrerex_dashboard_view_holder, "layout/pelrerex_dashboard_view_holder_0");
			MapBuilder.putEntries(R.layout.stream_floating_window_layout, layoutIdsByTag,
					"layout/stream_floating_window_layout_0",
					R.layout.subscription_free_trial_dialog, "layout/subscription_free_trial_dialog_0",
					R.layout.subscription_offer_dialog, "layout/subscription_offer_dialog_0",
					R.layout.subscription_pro_tip_dialog, "layout/subscription_pro_tip_dialog_0");
			MapBuilder.putEntries(R.layout.subscription_works_item_layout, layoutIdsByTag,
					"layout/subscription_works_item_layout_0",
					R.layout.talkback_layout, "layout/talkback_layout_0",
					R.layout.temperature_meta_data_layout, "layout/temperature_meta_data_layout_0",
					R.layout.temperature_range_item, "layout/temperature_range_item_0");
			MapBuilder.putEntries(R.layout.temperature_reading_action_item, layoutIdsByTag,
					"layout/temperature_reading_action_item_0",
					R.layout.temperature_reminder_item, "layout/temperature_reminder_item_0",
					R.layout.temperature_seekbar_layout, "layout/temperature_seekbar_layout_0",
					R.layout.temperature_status_layout, "layout/temperature_status_layout_0");
			MapBuilder.putEntries(R.layout.temperature_trend_list_header, layoutIdsByTag,
					"layout/temperature_trend_list_header_0",
					R.layout.temperature_trend_list_item, "layout/temperature_trend_list_item_0",
					R.layout.temperature_weather_map, "layout/temperature_weather_map_0",
					R.layout.terms_conditions_dialog, "layout/terms_conditions_dialog_0");
			MapBuilder.putEntries(R.layout.thermometer_alexa, layoutIdsByTag, "layout/thermometer_alexa_0",
					R.layout.thermometer_alexa_item, "layout/thermometer_alexa_item_0",
					R.layout.thermometer_no_profile_waring_layout, "layout/thermometer_no_profile_waring_layout_0",
					R.layout.thermometer_reading_layout, "layout/thermometer_reading_layout_0");
			MapBuilder.putEntries(R.layout.thermometer_user_guide_layout, layoutIdsByTag,
					"layout/thermometer_user_guide_layout_0",
					R.layout.thermometer_user_guide_pager_item, "layout/thermometer_user_guide_pager_item_0",
					R.layout.time_zone_banner, "layout/time_zone_banner_0",
					R.layout.time_zone_view, "layout/time_zone_view_0");
			MapBuilder.putEntries(R.layout.timeline_fever_cycle_item, layoutIdsByTag,
					"layout/timeline_fever_cycle_item_0",
					R.layout.timeline_report_view_item, "layout/timeline_report_view_item_0",
					R.layout.tips_dialog_layout, "layout/tips_dialog_layout_0",
					R.layout.trends_group_item, "layout/trends_group_item_0");
			MapBuilder.putEntries(R.layout.trends_list_item, layoutIdsByTag, "layout/trends_list_item_0",
					R.layout.trends_week_list_item, "layout/trends_week_list_item_0",
					R.layout.video_full_screen_layout, "layout/video_full_screen_layout_0",
					R.layout.view_plans_new_feature_item_row, "layout/view_plans_new_feature_item_row_0");
			MapBuilder.putEntries(R.layout.viewplans_list_item_row, layoutIdsByTag,
					"layout/viewplans_list_item_row_0",
					R.layout.water_reminder_setting, "layout/water_reminder_setting_0",
					R.layout.week_list_item, "layout/week_list_item_0",
					R.layout.weight_tracker_list_item, "layout/weight_tracker_list_item_0");
			layoutIdsByTag.put("layout/wellness_tools_header_0", R.layout.wellness_tools_header);
			layoutIdsByTag.put("layout/wellness_tools_item_0", R.layout.wellness_tools_item);
		}
	}



  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(698);

    // Fills the binding resource id to name table.
    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "SignUpUserDetailsFragment");
      sKeys.put(2, "account");
      sKeys.put(3, "accountSettingsClickHandler");
      sKeys.put(4, "accountSettingsFragment");
      sKeys.put(5, "accountSettingsViewModel");
      sKeys.put(6, "activity");
      sKeys.put(7, "actualPrice");
      sKeys.put(8, "adapter");
      sKeys.put(9, "addRooFragment");
      sKeys.put(10, "agreed");
      sKeys.put(11, "alertImage");
      sKeys.put(12, "alertMessage");
      sKeys.put(13, "alertType");
      sKeys.put(14, "alexaThermometerFragment");
      sKeys.put(15, "apneaAlertConfig");
      sKeys.put(16, "apneaAlertFragment");
      sKeys.put(17, "appSettingFragment");
      sKeys.put(18, "appSettingsItemListener");
      sKeys.put(19, "app_version");
      sKeys.put(20, "avgBreathRate");
      sKeys.put(21, "avgHeartRate");
      sKeys.put(22, "babyAdapter");
      sKeys.put(23, "babyAge");
      sKeys.put(24, "babyDrawable");
      sKeys.put(25, "babyListSize");
      sKeys.put(26, "babyName");
      sKeys.put(27, "mideNix");
      sKeys.put(28, "babyStatus");
      sKeys.put(29, "norleRaIntroFragment");
      sKeys.put(30, "norleRaIntroViewModel");
      sKeys.put(31, "babyWeekDescription");
      sKeys.put(32, "babyWellnessFragment");
      sKeys.put(33, "babysizeDescription");
      sKeys.put(34, "bannerTitle");
      sKeys.put(35, "bannersRecyclerAdapter");
      sKeys.put(36, "batterPercentage");
      sKeys.put(37, "batteryBean");
      sKeys.put(38, "batteryInfo");
      sKeys.put(39, "bindCountry");
      sKeys.put(40, "bindingCountry");
      sKeys.put(41, "bitrateValue");
      sKeys.put(42, "bleCallback");
      sKeys.put(43, "bleDeviceWrapper");
      sKeys.put(44, "bleHelperWrapper");
      sKeys.put(45, "bleStatus");
      sKeys.put(46, "bluetoothSetup");
      sKeys.put(47, "bluetoothSetupViewModel");
      sKeys.put(48, "bluetoothStatusResource");
      sKeys.put(49, "breathTracker");
      sKeys.put(50, "breathTrackerViewModel");
      sKeys.put(51, "btChangeEmailFragment");
      sKeys.put(52, "btChangePriNumberFragment");
      sKeys.put(53, "btDeviceDiscoveryFragment");
      sKeys.put(54, "btEmailVerificationFragment");
      sKeys.put(55, "btEmailVerificationViewModel");
      sKeys.put(56, "btPrimaryNumberVerificationFragment");
      sKeys.put(57, "btPrimaryNumberVerificationModel");
      sKeys.put(58, "btnText");
      sKeys.put(59, "bumpClickListener");
      sKeys.put(60, "bumpData");
      sKeys.put(61, "bumpDetailData");
      sKeys.put(62, "bumpTrackerDetailListAdapter");
      sKeys.put(63, "bumpTrackerListAdapter");
      sKeys.put(64, "bumpTrackerViewModel");
      sKeys.put(65, "bumpVideoFragment");
      sKeys.put(66, "buttonDetails");
      sKeys.put(67, "buyText");
      sKeys.put(68, "callBack");
      sKeys.put(69, "callBackType");
      sKeys.put(70, "callback");
      sKeys.put(71, "cameraAdd");
      sKeys.put(72, "cameraControlsClickListener");
      sKeys.put(73, "cameraListRecyclerAdapter");
      sKeys.put(74, "cameraViewListener");
      sKeys.put(75, "captionText");
      sKeys.put(76, "careAdvice");
      sKeys.put(77, "ccDeviceData");
      sKeys.put(78, "changeEmail");
      sKeys.put(79, "changePasswordFragment");
      sKeys.put(80, "changePasswordViewModel");
      sKeys.put(81, "changePrimaryNumber");
      sKeys.put(82, "clickCallback");
      sKeys.put(83, "clickListener");
      sKeys.put(84, "cloudDataReadingCount");
      sKeys.put(85, "cloudRecordingDays");
      sKeys.put(86, "cloudStorageDays");
      sKeys.put(87, "color");
      sKeys.put(88, "confirmPasswordFragment");
      sKeys.put(89, "confirmation");
      sKeys.put(90, "consumptionMsg");
      sKeys.put(91, "context");
      sKeys.put(92, "country");
      sKeys.put(93, "countryChangeListener");
      sKeys.put(94, "currencySymbol");
      sKeys.put(95, "currentFreeTrialDays");
      sKeys.put(96, "currentReading");
      sKeys.put(97, "current_bootstrap_server");
      sKeys.put(98, "dailySummaryAdpater");
      sKeys.put(99, "dailySummaryDetail");
      sKeys.put(100, "dailySummaryListener");
      sKeys.put(101, "dailySummaryPlaybackActivity");
      sKeys.put(102, "dailySummaryTitle");
      sKeys.put(103, "date");
      sKeys.put(104, "dateFormat");
      sKeys.put(105, "datePattern");
      sKeys.put(106, "dateSelected");
      sKeys.put(107, "dateStr");
      sKeys.put(108, "dayHistoryFragment");
      sKeys.put(109, "debugInfo");
      sKeys.put(110, "deleteStatus");
      sKeys.put(111, "description");
      sKeys.put(112, "detailSettings");
      sKeys.put(113, "detailsFragment");
      sKeys.put(114, "device");
      sKeys.put(115, "deviceAdapter");
      sKeys.put(116, "deviceCategory");
      sKeys.put(117, "deviceCategoryList");
      sKeys.put(118, "deviceCategoryListAdapter");
      sKeys.put(119, "deviceClickListener");
      sKeys.put(120, "deviceData");
      sKeys.put(121, "deviceDetectionText");
      sKeys.put(122, "deviceDiscover");
      sKeys.put(123, "deviceDiscoverableName");
      sKeys.put(124, "deviceDisplayName");
      sKeys.put(125, "deviceFragment");
      sKeys.put(126, "deviceHelper");
      sKeys.put(127, "deviceID");
      sKeys.put(128, "deviceImage");
      sKeys.put(129, "deviceListAdapter");
      sKeys.put(130, "deviceListFragment");
      sKeys.put(131, "deviceListStatus");
      sKeys.put(132, "deviceMac");
      sKeys.put(133, "deviceMacAddress");
      sKeys.put(134, "deviceModel");
      sKeys.put(135, "deviceModelName");
      sKeys.put(136, "deviceName");
      sKeys.put(137, "devicePlanListAdapter");
      sKeys.put(138, "devicePlanStatus");
      sKeys.put(139, "deviceRegister");
      sKeys.put(140, "deviceRegisterSuccess");
      sKeys.put(141, "deviceRegistrationID");
      sKeys.put(142, "deviceSuccess");
      sKeys.put(143, "deviceSuccessFragment");
      sKeys.put(144, "deviceViewModel");
      sKeys.put(145, "deviceupdate");
      sKeys.put(146, "disableView");
      sKeys.put(147, "discount");
      sKeys.put(148, "discountPercentage");
      sKeys.put(149, "discountPrice");
      sKeys.put(150, "discountedPrice");
      sKeys.put(151, "displayHeader");
      sKeys.put(152, "displayImage");
      sKeys.put(153, "displayRangeText");
      sKeys.put(154, "displayText");
      sKeys.put(155, "dndFragment");
      sKeys.put(156, "dndScheduleClickHandler");
      sKeys.put(157, "dndSessionInfo");
      sKeys.put(158, "dndViewModel");
      sKeys.put(159, "dob");
      sKeys.put(160, "dsInfo");
      sKeys.put(161, "duration");
      sKeys.put(162, "durationChronometer");
      sKeys.put(163, "emailVerificationViewModel");
      sKeys.put(164, "emptyCaption");
      sKeys.put(165, "emptyImage");
      sKeys.put(166, "emptyProfile");
      sKeys.put(167, "emptyTitle");
      sKeys.put(168, "enableFreeTrial");
      sKeys.put(169, "enableLoading");
      sKeys.put(170, "enableNext");
      sKeys.put(171, "enableNextDay");
      sKeys.put(172, "enablePrevious");
      sKeys.put(173, "errorCode");
      sKeys.put(174, "errorImage");
      sKeys.put(175, "essentialFamcamPrice");
      sKeys.put(176, "essentialPlanName");
      sKeys.put(177, "event");
      sKeys.put(178, "eventActionListener");
      sKeys.put(179, "eventAdapter");
      sKeys.put(180, "eventFilterListener");
      sKeys.put(181, "eventFragment");
      sKeys.put(182, "eventListFragment");
      sKeys.put(183, "eventMode");
      sKeys.put(184, "eventStatus");
      sKeys.put(185, "eventString");
      sKeys.put(186, "eventViewModel");
      sKeys.put(187, "expiryDate");
      sKeys.put(188, "factAdvice");
      sKeys.put(189, "famCamOfferPrice");
      sKeys.put(190, "faqData");
      sKeys.put(191, "faqs");
      sKeys.put(192, "faqsClickListener");
      sKeys.put(193, "feverStatusRange");
      sKeys.put(194, "feverSuggestion");
      sKeys.put(195, "feverValue");
      sKeys.put(196, "finalPlanPrice");
      sKeys.put(197, "firmwareVersion");
      sKeys.put(198, "flavorBleSetup");
      sKeys.put(199, "flavourAccount");
      sKeys.put(200, "floatingWindow");
      sKeys.put(201, "footerMsg");
      sKeys.put(202, "forgotPasswordFragment");
      sKeys.put(203, "forgotPasswordViewModel");
      sKeys.put(204, "forgotResponse");
      sKeys.put(205, "fragment");
      sKeys.put(206, "framentTitle");
      sKeys.put(207, "freeTrialAvailableDays");
      sKeys.put(208, "freeTrialDays");
      sKeys.put(209, "freeTrialFeedbackDialog");
      sKeys.put(210, "freeTrialLeft");
      sKeys.put(211, "freeTrialOverDialog");
      sKeys.put(212, "freeTrialProgressDialog");
      sKeys.put(213, "freeTrialPromoDialog");
      sKeys.put(214, "freeTrialPromotionDescription");
      sKeys.put(215, "freeTrialStartedDialog");
      sKeys.put(216, "freeTrialStatus");
      sKeys.put(217, "gender");
      sKeys.put(218, "generalSettings");
      sKeys.put(219, "genericItemClickListener");
      sKeys.put(220, "geoFencingFragment");
      sKeys.put(221, "geoFencingViewModel");
      sKeys.put(222, "gridLayoutManager");
      sKeys.put(223, "gridLayoutManagerForDetailList");
      sKeys.put(224, "groupTitle");
      sKeys.put(225, "guideDrawable");
      sKeys.put(226, "guideString");
      sKeys.put(227, "hbDeviceSupportFragment");
      sKeys.put(228, "heartBeatTime");
      sKeys.put(229, "heartBeatVal");
      sKeys.put(230, "hint");
      sKeys.put(231, "hintComplete");
      sKeys.put(232, "hintDesc");
      sKeys.put(233, "hintTitle");
      sKeys.put(234, "historyData");
      sKeys.put(235, "hours");
      sKeys.put(236, "hyperLink");
      sKeys.put(237, "iPlanClickCallBack");
      sKeys.put(238, "icon");
      sKeys.put(239, "image");
      sKeys.put(240, "imageBias");
      sKeys.put(241, "imageDetails");
      sKeys.put(242, "imageIcon");
      sKeys.put(243, "imagePath");
      sKeys.put(244, "imageResource");
      sKeys.put(245, "imageUrl");
      sKeys.put(246, "imageZoomActivity");
      sKeys.put(247, "imgDrawable");
      sKeys.put(248, "is24HrFormat");
      sKeys.put(249, "isActionMode");
      sKeys.put(250, "isAnnualPlanSelected");
      sKeys.put(251, "isAnnualSelected");
      sKeys.put(252, "isApneaEnable");
      sKeys.put(253, "isAppleSubscription");
      sKeys.put(254, "isAvailable");
      sKeys.put(255, "isBTBuild");
      sKeys.put(256, "isBabyCamera");
      sKeys.put(257, "isBabyProfVisible");
      sKeys.put(258, "isBannerVisible");
      sKeys.put(259, "isBumpList");
      sKeys.put(260, "isCCConnected");
      sKeys.put(261, "isCCPinned");
      sKeys.put(262, "isCancelShow");
      sKeys.put(263, "isCelsius");
      sKeys.put(264, "isCelsiusUnit");
      sKeys.put(265, "isChecked");
      sKeys.put(266, "isConnected");
      sKeys.put(267, "isConnectedSettings");
      sKeys.put(268, "isConnecting");
      sKeys.put(269, "isConnectionError");
      sKeys.put(270, "isControlHidden");
      sKeys.put(271, "isControlVisible");
      sKeys.put(272, "isDashboard");
      sKeys.put(273, "isDataAvailable");
      sKeys.put(274, "isDebugEnabled");
      sKeys.put(275, "isDeviceAdded");
      sKeys.put(276, "isDevicePresent");
      sKeys.put(277, "isDiscountApplicable");
      sKeys.put(278, "isEdit");
      sKeys.put(279, "isEditTimeZone");
      sKeys.put(280, "isEditable");
      sKeys.put(281, "isEmergencyAvailable");
      sKeys.put(282, "isEmptyLayout");
      sKeys.put(283, "isEnableButton");
      sKeys.put(284, "isEndReached");
      sKeys.put(285, "isError");
      sKeys.put(286, "isFTActive");
      sKeys.put(287, "isFamCamOfferAvailable");
      sKeys.put(288, "isFeverDetected");
      sKeys.put(289, "isFiltered");
      sKeys.put(290, "isForceUpgrade");
      sKeys.put(291, "isFreePlan");
      sKeys.put(292, "isFreeTrialAvailable");
      sKeys.put(293, "isFreeTrialPromoFeedback");
      sKeys.put(294, "isFreeTrialPromotion");
      sKeys.put(295, "isFromVideoShare");
      sKeys.put(296, "isFtAvailable");
      sKeys.put(297, "isFullAccess");
      sKeys.put(298, "isFwUpgradeAvailable");
      sKeys.put(299, "isGenerating");
      sKeys.put(300, "isGoogleInApp");
      sKeys.put(301, "isHandleExploreButton");
      sKeys.put(302, "isHubbleBuild");
      sKeys.put(303, "isHubbleFlavour");
      sKeys.put(304, "isKickStarted");
      sKeys.put(305, "isLandscape");
      sKeys.put(306, "isLineVisible");
      sKeys.put(307, "isLink");
      sKeys.put(308, "isLinked");
      sKeys.put(309, "isLoading");
      sKeys.put(310, "isLoadingMore");
      sKeys.put(311, "isLocalMode");
      sKeys.put(312, "isLuxCCBannerVisible");
      sKeys.put(313, "isLuxLinked");
      sKeys.put(314, "isLuxPresent");
      sKeys.put(315, "isMediaStoreView");
      sKeys.put(316, "isMeterUnit");
      sKeys.put(317, "isMonthlyTabSelected");
      sKeys.put(318, "isMultipleSelection");
      sKeys.put(319, "isMute");
      sKeys.put(320, "isNextDayAvailable");
      sKeys.put(321, "isNextMonthAvailable");
      sKeys.put(322, "isNightLightOn");
      sKeys.put(323, "isNoFreeTrialPlanPresent");
      sKeys.put(324, "isOfferSelected");
      sKeys.put(325, "isOffline");
      sKeys.put(326, "isOwnDevice");
      sKeys.put(327, "isPIPMode");
      sKeys.put(328, "isPinged");
      sKeys.put(329, "isPipSupported");
      sKeys.put(330, "isPlanEnable");
      sKeys.put(331, "isPlanUpgradeAvailable");
      sKeys.put(332, "isPlay");
      sKeys.put(333, "isPlayIconShow");
      sKeys.put(334, "isPlayVisible");
      sKeys.put(335, "isPlaybackControlVisible");
      sKeys.put(336, "isPlaybackSupported");
      sKeys.put(337, "isPlaying");
      sKeys.put(338, "isPortait");
      sKeys.put(339, "isPowerInst");
      sKeys.put(340, "isPreLolliPop");
      sKeys.put(341, "isPrenatal");
      sKeys.put(342, "isPreviewAvailable");
      sKeys.put(343, "isPreviousDayAvailable");
      sKeys.put(344, "isPreviousMonthAvailable");
      sKeys.put(345, "isPrivacyEnabled");
      sKeys.put(346, "isProgressShow");
      sKeys.put(347, "isPromotionDialog");
      sKeys.put(348, "isRecommended");
      sKeys.put(349, "isRecording");
      sKeys.put(350, "isRegisterDone");
      sKeys.put(351, "isRestrictedLogin");
      sKeys.put(352, "isRooBuild");
      sKeys.put(353, "isSearching");
      sKeys.put(354, "isSelectView");
      sKeys.put(355, "isSelected");
      sKeys.put(356, "isSetAllDayAlarm");
      sKeys.put(357, "isSetMargin");
      sKeys.put(358, "isSetOutOfAlarm");
      sKeys.put(359, "isSetupError");
      sKeys.put(360, "isSetupProgress");
      sKeys.put(361, "isSetupSuccess");
      sKeys.put(362, "isSharedDevice");
      sKeys.put(363, "isShow");
      sKeys.put(364, "isShowAnimation");
      sKeys.put(365, "isShowCapability");
      sKeys.put(366, "isShowList");
      sKeys.put(367, "isSixtySelected");
      sKeys.put(368, "isPelreRexLocallyConnected");
      sKeys.put(369, "isPelrerexAdded");
      sKeys.put(370, "isSocialLogin");
      sKeys.put(371, "isStandard");
      sKeys.put(372, "isStreaming");
      sKeys.put(373, "isSubscriptionJourneyEnable");
      sKeys.put(374, "isSucessResponse");
      sKeys.put(375, "isTempSupported");
      sKeys.put(376, "isTextLeft");
      sKeys.put(377, "isThermometerAdded");
      sKeys.put(378, "isThermometerConnected");
      sKeys.put(379, "isTimerRunning");
      sKeys.put(380, "isTimestampEnable");
      sKeys.put(381, "isToolbarVisible");
      sKeys.put(382, "isUSCountry");
      sKeys.put(383, "isUpdateAvailable");
      sKeys.put(384, "isUpdateInProgress");
      sKeys.put(385, "isUpgradeAvailable");
      sKeys.put(386, "isUploadProgress");
      sKeys.put(387, "isVideo");
      sKeys.put(388, "isVideoAvailableForSharing");
      sKeys.put(389, "isVideoPlay");
      sKeys.put(390, "isVideoSupported");
      sKeys.put(391, "isVisible");
      sKeys.put(392, "isVisibleSymptomsChecker");
      sKeys.put(393, "isWeekView");
      sKeys.put(394, "isWifiList");
      sKeys.put(395, "isWifiSetup");
      sKeys.put(396, "isYearlyTabSelected");
      sKeys.put(397, "item");
      sKeys.put(398, "itemClickListener");
      sKeys.put(399, "itemClickListenr");
      sKeys.put(400, "itemModifyListener");
      sKeys.put(401, "itemOf");
      sKeys.put(402, "kickCount");
      sKeys.put(403, "kickData");
      sKeys.put(404, "kickDataListAdapter");
      sKeys.put(405, "kickDuration");
      sKeys.put(406, "kickTrackerFragment");
      sKeys.put(407, "kickTrackerViewModel");
      sKeys.put(408, "knowMore");
      sKeys.put(409, "lastGrowthData");
      sKeys.put(410, "laterDevice");
      sKeys.put(411, "latestReadingValue");
      sKeys.put(412, "latestTemperature");
      sKeys.put(413, "ledFlickInfoDialog");
      sKeys.put(414, "linearLayoutManager");
      sKeys.put(415, "linkDialog");
      sKeys.put(416, "linkUnlinkCallback");
      sKeys.put(417, "listener");
      sKeys.put(418, "liteFamcamPrice");
      sKeys.put(419, "litePlanName");
      sKeys.put(420, "loginFragment");
      sKeys.put(421, "loginViewModel");
      sKeys.put(422, "lookingDeviceText");
      sKeys.put(423, "luxDeviceList");
      sKeys.put(424, "luxItem");
      sKeys.put(425, "manageDevicesAdapter");
      sKeys.put(426, "manageDevicesClickHandler");
      sKeys.put(427, "managePlanPage");
      sKeys.put(428, "manualAdapter");
      sKeys.put(429, "maxSlot");
      sKeys.put(430, "measurementVisible");
      sKeys.put(431, "mediaAdpater");
      sKeys.put(432, "mediaCommandListener");
      sKeys.put(433, "mediaContent");
      sKeys.put(434, "mediaListActivity");
      sKeys.put(435, "melodyName");
      sKeys.put(436, "melodyString");
      sKeys.put(437, "message");
      sKeys.put(438, "monthHistoryFragment");
      sKeys.put(439, "mood");
      sKeys.put(440, "motherProfileCreationFragment");
      sKeys.put(441, "motherProfileCreationViewModel");
      sKeys.put(442, "motionEventInteractionActivity");
      sKeys.put(443, "multiDeviceSetupItem");
      sKeys.put(444, "multipleItemHelper");
      sKeys.put(445, "multipleReadingAdapter");
      sKeys.put(446, "mvrSchedule");
      sKeys.put(447, "mvrScheduleClickListener");
      sKeys.put(448, "mvrViewModel");
      sKeys.put(449, "name");
      sKeys.put(450, "newReadingVisible");
      sKeys.put(451, "noData");
      sKeys.put(452, "noKickData");
      sKeys.put(453, "noOfDays");
      sKeys.put(454, "no_of_devices_allowed");
      sKeys.put(455, "offerPrice");
      sKeys.put(456, "onClickItem");
      sKeys.put(457, "onClickListener");
      sKeys.put(458, "otaInProgress");
      sKeys.put(459, "otherOptionVerification");
      sKeys.put(460, "outBedAlertConfig");
      sKeys.put(461, "pagePosition");
      sKeys.put(462, "pagerAdapter");
      sKeys.put(463, "pairInstructions");
      sKeys.put(464, "panTiltMode");
      sKeys.put(465, "parent");
      sKeys.put(466, "parentCCStatus");
      sKeys.put(467, "parentDevice");
      sKeys.put(468, "photoDetail");
      sKeys.put(469, "picturePath");
      sKeys.put(470, "planDuration");
      sKeys.put(471, "planFragment");
      sKeys.put(472, "planModel");
      sKeys.put(473, "planName");
      sKeys.put(474, "planPriceWithoutOffer");
      sKeys.put(475, "planSelected");
      sKeys.put(476, "planStatus");
      sKeys.put(477, "planType");
      sKeys.put(478, "playState");
      sKeys.put(479, "playbackSpeed");
      sKeys.put(480, "position");
      sKeys.put(481, "positionSelectListener");
      sKeys.put(482, "powerInstructions");
      sKeys.put(483, "prenatalFragment");
      sKeys.put(484, "prenatalHomeFragment");
      sKeys.put(485, "prenatalHomeVM");
      sKeys.put(486, "prenatalTools");
      sKeys.put(487, "prenatalToolsClickListener");
      sKeys.put(488, "prenatalTrackerToolsAdapter");
      sKeys.put(489, "prenatalTrackerToolsFragment");
      sKeys.put(490, "prenatalTrendsViewModel");
      sKeys.put(491, "prenatalVideosFragment");
      sKeys.put(492, "prenatalVideosRecyclerAdapter");
      sKeys.put(493, "prenatalViewModel");
      sKeys.put(494, "priceDuration");
      sKeys.put(495, "privacyDialog");
      sKeys.put(496, "profile");
      sKeys.put(497, "profileAdapter");
      sKeys.put(498, "profileAge");
      sKeys.put(499, "profileData");
    }
  }
}
