package com.jalbebex.android.app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import java.util.HashMap;

import app.databinding.AddMedicationLayoutBinding;
import app.databinding.AddTeamMemberBinding2;
import app.databinding.AccountSettingsBindingImpl;
import app.databinding.AlexaPagerBinding;
import app.databinding.AppUpgradeBinding2;
import app.databinding.ApneaAlertFragmentBindingImpl;
import app.databinding.ArticlesBinding;
import app.databinding.BabyGreetingBinding;
import app.databinding.BabyListBinding;
import app.databinding.BabyWellnessFragmentBinding;
import app.databinding.BleSearchBinding;
import app.databinding.BlueToothSetupBindingImpl;
import app.databinding.BreathingExerciseBinding2;
import app.databinding.BreathingExerciseBinding3;
import app.databinding.BtEmailVerificationBinding;
import app.databinding.BumpDetailBinding2;
import app.databinding.BumpVideoBinding2;
import app.databinding.CameraControlsBinding;
import app.databinding.CameraEventsBinding;
import app.databinding.CameraSettingsBinding;
import app.databinding.CameraViewBindingImpl;
import app.databinding.CameraViewLandControlsBinding;
import app.databinding.CameraViewToolbarBinding;
import app.databinding.ChangeEmailBinding;
import app.databinding.ChangePasswordBinding2;
import app.databinding.ChangePrimaryNumberBinding;
import app.databinding.CheckedTextBinding2;
import app.databinding.BrataDexButterflyWindowBinding;
import app.databinding.ConfirmPasswordBinding;
import app.databinding.ConnectingBinding;
import app.databinding.CovidMessagesBinding;
import app.databinding.DailySummaryBinding3;
import app.databinding.DailySummaryBinding5;
import app.databinding.DailySummaryPlaybackBinding2;
import app.databinding.DeviceCardBinding2;
import app.databinding.DeviceCardBinding4;
import app.databinding.DeviceCardBinding6;
import app.databinding.DeviceCategoryBinding2;
import app.databinding.DeviceCategoryListBinding2;
import app.databinding.DeviceConnectSuccessBinding;
import app.databinding.DeviceDiscoverSuccessBindingImpl;
import app.databinding.DeviceInfoBinding2;
import app.databinding.DeviceListBinding2;
import app.databinding.DeviceRegisterBinding2;
import app.databinding.DeviceRegisterSuccessBinding;
import app.databinding.ErrorBinding;
import app.databinding.ErrorListBinding;
import app.databinding.ErrorStateBinding;
import app.databinding.EventDetailBinding3;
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
import app.databinding.MediaListBinding2;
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
import app.databinding.RatingBarBinding2;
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

/**
 * Maps layout ids and view tags to binding classes for androidx data binding. There are two
 * lookups running in opposite directions: INTERNAL_LAYOUT_ID_LOOKUP goes from layout id to local
 * id, and InnerLayoutIdLookup.sKeys goes from tag to layout id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run from 1 to 100 in this block with no gaps. 0 cannot be used because the lookup
   * returns 0 for a missing key. The range switch further down divides (id - 1) by fifty, so it
   * also relies on ids being consecutive from 1.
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
   * This is the last id bound inline. The range switch has no helper for blocks 0 and 1, so any id
   * from 1 to 100 that loses its case here would return null instead of a binding.
   */
  private static final int LAYOUT_FRAGMENTDEVICESUPPORTINFO = 100;

  /**
   * This maps a layout resource id to the local id used by both switches. The initial capacity of
   * 345 only sizes the backing arrays, and the array grows past it. The field is public and its
   * contents are mutable, so any entry put here changes what getDataBinder answers for that layout
   * id.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(345);

  /**
   * Builds the binding object for one inflated layout root. It returns null when the layout id has
   * no local id, or when the local id lies outside every branch. It throws when the id is known
   * but the view's tag is missing or differs from the expected text.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so 0 means "no local id". That is
    // why local ids start at 1, and why the test below is "> 0" rather than a null check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once. It serves the inline cases and is also passed to the range helpers,
      // which do not read it again from the view.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails here with a plain RuntimeException, before
      // any layout-specific check. A tag that is present but wrong fails later with an
      // IllegalArgumentException that names the layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Ids 1 to 100 resolve here. Larger ids match no case and continue to the range switch
      // below.
      switch(localizedLayoutId) {
        // Binding class names do not follow layout names, for example baby_profile_row maps to
        // ProfileItemBinding. The pairing for a layout can only be read from its case here, never
        // inferred from the names.
        case  LAYOUT_ACTIVITYDAILYSUMMARYPLAYBACK: {
          // The literal is the receiver of equals, so the tag is compared as an Object without a
          // cast. A non-String tag, or a String with any other text, fails the match and reaches
          // the throw. The "_0" suffix is part of the expected text, so a tag with a different
          // suffix is rejected.
          if ("layout/activity_daily_summary_playback_0".equals(tag)) {
            return new DailySummaryPlaybackBinding2(bindingComponent, view);
          }
          // Every case ends in a throw rather than a break. A known id with a wrong tag therefore
          // never falls through to the range switch or to the null return; it always surfaces as
          // an exception that names the layout.
          throw new IllegalArgumentException("The tag for activity_daily_summary_playback is invalid. Received: " + tag);
        }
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
            return new RatingBarBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for app_rating_star is invalid. Received: " + tag);
        }
        // The tag is matched character for character. This literal must stay identical to the tag
        // the layout carries, spelling included. Renaming the constant alone changes nothing, but
        // changing the string changes which views are accepted.
        case  LAYOUT_ARTICLESFRAGMNET: {
          if ("layout/articles_fragmnet_0".equals(tag)) {
            return new ArticlesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for articles_fragmnet is invalid. Received: " + tag);
        }
        case  LAYOUT_BABYDESCRIPTIONLIST: {
          if ("layout/baby_description_list_0".equals(tag)) {
            return new PrenatalTipBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for baby_description_list is invalid. Received: " + tag);
        }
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
            return new DeviceCardBinding6(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for base_station_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_BLEDEVICEITEM: {
          if ("layout/ble_device_item_0".equals(tag)) {
            return new ConnectingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ble_device_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BREATHTRACKERTOOLBAR: {
          if ("layout/breath_tracker_toolbar_0".equals(tag)) {
            return new BreathingExerciseBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for breath_tracker_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_BUMPTRACKERDETAILLISTITEM: {
          if ("layout/bump_tracker_detail_list_item_0".equals(tag)) {
            return new BumpDetailBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bump_tracker_detail_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BUMPTRACKERLISTITEM: {
          if ("layout/bump_tracker_list_item_0".equals(tag)) {
            return new PrenatalBumpItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bump_tracker_list_item is invalid. Received: " + tag);
        }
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
        // The landscape toolbar tag selects CameraSettingsBinding, while the plain toolbar tag
        // selects CameraViewToolbarBinding. Each orientation variant has its own tag, and each tag
        // accepts only its own class.
        case  LAYOUT_CAMERAVIEWTOOLBARLAND: {
          if ("layout/camera_view_toolbar_land_0".equals(tag)) {
            return new CameraSettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for camera_view_toolbar_land is invalid. Received: " + tag);
        }
        case  LAYOUT_CAPTURELAYOUT: {
          if ("layout/capture_layout_0".equals(tag)) {
            return new ScreenshotControlsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for capture_layout is invalid. Received: " + tag);
        }
        // The constant's spelling and the tag text differ. Only the string literal takes part in
        // matching; the constant just has to equal the local id stored in the lookup.
        case  LAYOUT_CARAINSIGHTLAYOUT: {
          if ("layout/care_insight_layout_0".equals(tag)) {
            return new EventInsightBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for care_insight_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMFORTCLOUDBUTTERFLYWINDOW: {
          if ("layout/comfort_cloud_butterfly_window_0".equals(tag)) {
            return new BrataDexButterflyWindowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for comfort_cloud_butterfly_window is invalid. Received: " + tag);
        }
        case  LAYOUT_COUNTRYCODEVIEW: {
          if ("layout/country_code_view_0".equals(tag)) {
            return new CheckedTextBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for country_code_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COVID19DIALOG: {
          if ("layout/covid_19_dialog_0".equals(tag)) {
            return new CovidMessagesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for covid_19_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DAILYSUMMARYITEM: {
          if ("layout/daily_summary_item_0".equals(tag)) {
            return new DailySummaryBinding5(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for daily_summary_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDMEDICATIONVIEW: {
          if ("layout/dashboard_medication_view_0".equals(tag)) {
            return new ThermometerCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_medication_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICECATEGORYLISTITEM: {
          if ("layout/device_category_list_item_0".equals(tag)) {
            return new DeviceCategoryBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for device_category_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEDISCOVERERROR: {
          if ("layout/device_discover_error_0".equals(tag)) {
            return new ErrorStateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for device_discover_error is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEDISCOVERSUCCESSUPGRADE: {
          if ("layout/device_discover_success_upgrade_0".equals(tag)) {
            return new DeviceConnectSuccessBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for device_discover_success_upgrade is invalid. Received: " + tag);
        }
        // DeviceCardBinding2, DeviceCardBinding4 and DeviceCardBinding6 are each tied to a
        // different layout tag. The numeric suffix says nothing about which layout a class belongs
        // to.
        case  LAYOUT_DEVICELISTITEM: {
          if ("layout/device_list_item_0".equals(tag)) {
            return new DeviceCardBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for device_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICELISTSUPPORTITEM: {
          if ("layout/device_list_support_item_0".equals(tag)) {
            return new DeviceCardBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for device_list_support_item is invalid. Received: " + tag);
        }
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
        case  LAYOUT_EMPTYDEVICELAYOUT: {
          if ("layout/empty_device_layout_0".equals(tag)) {
            return new DeviceInfoBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for empty_device_layout is invalid. Received: " + tag);
        }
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
        case  LAYOUT_EVENTLISTITEM: {
          if ("layout/event_list_item_0".equals(tag)) {
            return new EventDetailBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for event_list_item is invalid. Received: " + tag);
        }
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
        case  LAYOUT_FEVERMANAGEMENTADVICE: {
          if ("layout/fever_management_advice_0".equals(tag)) {
            return new ThermometerManagementBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fever_management_advice is invalid. Received: " + tag);
        }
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
            return new AddTeamMemberBinding2(bindingComponent, view);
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
        case  LAYOUT_FRAGMENTAPNEARANGESETUP: {
          if ("layout/fragment_apnea_range_setup_0".equals(tag)) {
            return new ScheduleSwitchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_apnea_range_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPSETTINGS: {
          if ("layout/fragment_app_settings_0".equals(tag)) {
            return new SettingsFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPUPGRADE: {
          if ("layout/fragment_app_upgrade_0".equals(tag)) {
            return new AppUpgradeBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_upgrade is invalid. Received: " + tag);
        }
        // MediaListBinding, MediaListBinding2 and MediaListBindingImpl serve three different
        // layouts in this mapper. They are not interchangeable, and each tag accepts only the
        // class paired with it.
        case  LAYOUT_FRAGMENTAUDIOBOOK: {
          if ("layout/fragment_audio_book_0".equals(tag)) {
            return new MediaListBinding2(bindingComponent, view);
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
            return new BreathingExerciseBinding3(bindingComponent, view);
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
            return new BumpVideoBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bump_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERAVIEW: {
          if ("layout/fragment_camera_view_0".equals(tag)) {
            return new FragmentCameraViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera_view is invalid. Received: " + tag);
        }
        // The landscape and portrait camera layouts map to different binding classes. A view
        // inflated from one orientation's layout fails the other's tag check.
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
        case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
          if ("layout/fragment_change_password_0".equals(tag)) {
            return new ChangePasswordBinding2(bindingComponent, view);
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
            return new DailySummaryBinding3(bindingComponent, view);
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
            return new DeviceCategoryListBinding2(bindingComponent, view);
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
        case  LAYOUT_FRAGMENTDEVICEDISCOVERY: {
          if ("layout/fragment_device_discovery_0".equals(tag)) {
            return new VerificationFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_discovery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICELIST: {
          if ("layout/fragment_device_list_0".equals(tag)) {
            return new DeviceListBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICEOTAUPDATE: {
          if ("layout/fragment_device_ota_update_0".equals(tag)) {
            return new FirmwareUpdateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_ota_update is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICEREGISTER: {
          if ("layout/fragment_device_register_0".equals(tag)) {
            return new DeviceRegisterBinding2(bindingComponent, view);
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
        // The divisor groups local ids in blocks of fifty counted from one. For example, id 101
        // gives 100 / 50 = 2, id 150 gives 149 / 50 = 2, and id 151 gives 150 / 50 = 3, so each
        // helper gets exactly the fifty ids in its name. Blocks 0 and 1 (ids 1 to 100) never reach
        // this switch, because each of those ids either returned or threw in the switch above.
        case 2:
          return getDataBinder101To150(bindingComponent, view, localizedLayoutId, tag);
        case 3:
          return getDataBinder151To200(bindingComponent, view, localizedLayoutId, tag);
        case 4:
          return getDataBinder201To250(bindingComponent, view, localizedLayoutId, tag);
        case 5:
          return getDataBinder251To300(bindingComponent, view, localizedLayoutId, tag);
        case 6:
          return getDataBinder301To350(bindingComponent, view, localizedLayoutId, tag);
        // Only local ids of 351 and above land here, and they fall through to the same null return
        // as a layout id missing from the lookup.
        default:
          break;
      }
    }
    // Reached for layout ids absent from the lookup and for local ids above 350.
    return null;
  }

  /**
   * This is the reverse lookup, from a tag string to a layout id. 0 means unknown, the same
   * convention the layout-id lookup uses for a missing entry.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without consulting the map, even if a null key were ever stored there.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key. The ternary turns that into 0, so unboxing never
    // meets null. A stored value is returned unchanged, even if it is 0 or negative.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Multi-view variant of getDataBinder. It uses the same layout-id lookup and the same
   * missing-tag rule, applied to the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns before the lookup, so views[0] is only read when the array has
    // at least one element.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup and the same 0-means-unknown rule as the single-view method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and the other elements are never read. A null
      // views[0] fails here with a NullPointerException from getTag.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Apart from the missing-tag exception for a known layout, every path through this method
    // returns null.
    return null;
  }

  /**
   * Because this is a nested class, its static map is created on first access to
   * InnerLayoutIdLookup, not when DataBinderMapperImpl itself is initialized.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 346 is not a limit; the map resizes as entries are added. Keys are
     * compared with String.equals, so a tag passed to getLayoutId must match a key exactly,
     * including case.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<>(346);

  }
}
