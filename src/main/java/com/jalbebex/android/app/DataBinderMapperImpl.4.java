package com.jalbebex.android.app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.AlexaBinding;
import app.databinding.AlexaListBinding;
import app.databinding.ArrowImageLayoutBinding;
import app.databinding.CardImageBinding;
import app.databinding.CheckableItemBinding;
import app.databinding.ClickableCardBinding;
import app.databinding.ConnectingDeviceBinding;
import app.databinding.DailySummaryBinding2;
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
import app.databinding.MediaPlayerBinding2;
import app.databinding.MedicationRemainderBinding;
import app.databinding.MedicationTemperatureBinding;
import app.databinding.MvrScheduleItemBinding;
import app.databinding.NightLightBinding;
import app.databinding.NightLightSettingsBinding;
import databinding.OtaAvailableLayoutBinding;
import app.databinding.OtaProgressBindingImpl;
import app.databinding.PagerRefreshBinding;
import app.databinding.PanTiltControlBinding;
import app.databinding.PhotoViewBinding2;
import app.databinding.PlanSelectionBinding;
import app.databinding.PlayerControlsBinding;
import app.databinding.PrenatalHomeBinding2;
import app.databinding.ProfileHeaderBinding2;
import app.databinding.RatingPromptBinding;
import app.databinding.RatingStreamingBinding;
import databinding.RecordTransferLayoutBinding;
import app.databinding.RooAnimationBinding;
import app.databinding.RooTitleCardBinding;
import app.databinding.SaveProgressBinding;
import app.databinding.ServerConfigBinding2;
import app.databinding.ShortcutItemBinding2;
import app.databinding.SimpleLayoutBinding;
import app.databinding.TagOnlyLayoutBinding;
import app.databinding.ThermometerMedicationBinding2;
import app.databinding.VideoItemBinding;
import app.databinding.WaterIntakeBinding;
import app.databinding.MedicationReminderBinding4;

/**
 * Picks the binding class for an inflated root view from an internal layout id and the root's tag.
 * The binding class is chosen by the tag alone, and its name need not resemble the layout name.
 * For example, lux_cc_multiple_choose_dialog maps to LuxLinkBinding and melody_item to
 * PlayerControlsBinding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to the mapper's internal layout ids.
  public static final SparseIntArray layoutIds = new SparseIntArray(345);

  // Creates the binding for internal layout ids 251 to 300, checking the root view's tag.
  public final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Each case handles exactly one internal id. Every id from 251 to 300 has a case, so
    // renumbering one layout means updating both layoutIds and the matching case here.
    switch(internalId) {
      case  251: {
        // The tag must match exactly, including the folder prefix and the "_0" suffix. Passing id
        // 259 with tag "layout/melody_item_0" returns a PlayerControlsBinding. The same tag with
        // id 260 throws. A null tag never equals the literal, so it throws rather than returning
        // null.
        if ("layout/lux_cc_multiple_choose_dialog_0".equals(tag)) {
          return new LuxLinkBinding(component, view);
        }
        // A mismatched tag is treated as an error, not a lookup miss. The message carries the
        // received tag so the mismatched layout can be found.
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
          return new MediaPlayerBinding2(component, view);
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
          return new ThermometerMedicationBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for medication_manual_item is invalid. Received: " + tag);
      }
      case  257: {
        if ("layout/medication_reminder_item_0".equals(tag)) {
          // The tag names medication_reminder_item while the class is MedicationReminderBinding4.
          // Case 285 maps remainder_list_item to MedicationRemainderBinding. The two layouts are
          // separate and must not be merged by name.
          return new MedicationReminderBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for medication_reminder_item is invalid. Received: " + tag);
      }
      case  258: {
        if ("layout/medication_trends_header_0".equals(tag)) {
          return new ProfileHeaderBinding2(component, view);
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
      // Case 263 is the only layout in this range with two configuration variants, and each has
      // its own binding class. A landscape root tagged "layout-land/night_light_bottom_sheet_0"
      // gets NightLightBinding. The default "layout/night_light_bottom_sheet_0" gets
      // NightLightSettingsBinding. The two strings are distinct, so the order of the checks does
      // not change the result. Adding another qualified folder for this layout needs its own
      // branch here, or its views will reach the throw below.
      case  263: {
        if ("layout-land/night_light_bottom_sheet_0".equals(tag)) {
          return new NightLightBinding(component, view);
        }
        // Checked only after the landscape tag fails. Either branch returns a new binding for the
        // same view, so exactly one of them can succeed for a given tag.
        if ("layout/night_light_bottom_sheet_0".equals(tag)) {
          return new NightLightSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for night_light_bottom_sheet is invalid. Received: " + tag);
      }
      case  264: {
        if ("layout/no_daily_summary_item_0".equals(tag)) {
          return new DailySummaryBinding2(component, view);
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
          // This binding is imported from the databinding package rather than app.databinding.
          // Moving or renaming the class means changing that import as well as this line.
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
          return new PhotoViewBinding2(component, view);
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
          return new PrenatalHomeBinding2(component, view);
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
          // Like case 268, this binding comes from the databinding package, so its import must
          // follow the class if it moves.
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
          return new ShortcutItemBinding2(component, view);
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
          return new ServerConfigBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for server_config_dialog is invalid. Received: " + tag);
      }
      // Last id handled by this method. Id 301 and above, like 250 and below, return null from
      // here.
      case  300: {
        if ("layout/setup_pelrerex_baby_profile_0".equals(tag)) {
          return new DeviceProfilesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for setup_pelrerex_baby_profile is invalid. Received: " + tag);
      }
    }
    // Ids outside 251 to 300 fall out of the switch and return null. A known id whose tag does not
    // match throws instead. Callers can tell an id this method does not handle from a view
    // inflated from the wrong layout.
    return null;
  }

}
