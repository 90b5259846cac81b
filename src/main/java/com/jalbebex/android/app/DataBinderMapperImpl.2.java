package com.jalbebex.android.app;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.FeverCycleBinding;
import app.databinding.WebPageBinding;
import app.databinding.PageIndicatorCardBinding;
import app.databinding.PelrerexSettingsBinding2;
import app.databinding.TimelineReportBinding2;
import app.databinding.WeightTrackerBindingImpl;
import app.databinding.RooLicenseBinding;
import app.databinding.ThermometerToolsBinding;
import app.databinding.UpdateAccountsBinding2;
import app.databinding.WelcomeBinding2;
import app.databinding.RooSettingsBinding2;
import app.databinding.SupportSettingsBinding2;
import app.databinding.UpdateEmailBinding2;
import app.databinding.WellnessBottomNavBinding;
import app.databinding.DeviceSettingsBindingImpl;
import app.databinding.TeamMemberBinding2;
import app.databinding.ScrollCardBinding;
import app.databinding.WifiChooseBinding;
import app.databinding.InviteShareBinding;
import app.databinding.TeamMemberBinding4;
import app.databinding.VerifyPhoneNumberBinding;
import app.databinding.FreeTrialFeedbackBinding2;
import app.databinding.SignUpBinding2;
import app.databinding.TemperatureReadingBinding2;
import app.databinding.VerifyEmailBinding2;
import app.databinding.FreeTrialOverBinding2;
import app.databinding.SignUpBinding4;
import app.databinding.FeverDetailsBinding;
import app.databinding.VideoDetailBinding2;
import app.databinding.DeviceSetupBinding;
import app.databinding.TemperatureTrendBinding2;
import app.databinding.VideoFullScreenBinding2;
import app.databinding.QrCodeInstructionsBinding;
import app.databinding.PelreRexReportBinding;
import databinding.SleepaceDayHistoryBinding;
import app.databinding.TemperatureTrendBinding5;
import app.databinding.LiveDataVisibilityBinding;
import app.databinding.QrCodeGenerationBindingImpl;
import app.databinding.PelrerexDetailBinding2;
import app.databinding.ThermometerDashboardBinding6;
import app.databinding.ViewPlansBinding2;
import app.databinding.QrCodeInstructionsBinding3;
import app.databinding.PelrerexDetailBindingImpl2;
import app.databinding.ThermometerProfilesBinding2;
import app.databinding.WaterTrackerBinding2;
import app.databinding.SwipeRecyclerLottieBinding;
import app.databinding.VitalsSummaryBinding;
import app.databinding.ThermometerSettingsBinding;
import app.databinding.WaterTrackerBinding3;
import app.databinding.RemaindersListBinding;

/**
 * Maps data-binding layout ids to their binding classes. This method covers ids 151 to 200 only.
 * For any other id it returns null rather than throwing, so null means "not handled here". A
 * handled id whose tag is wrong always throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * 345 is only the starting capacity. SparseIntArray grows past it, so adding layouts does not
   * require changing this number. The field is final and static, so every instance shares the one
   * table, but the table's contents can still change.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(345);

  // Creates the binding for layout ids 151 to 200 once the view's tag matches the layout.
  public final ViewDataBinding getDataBinder2(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
    // Each case keeps one id, one tag string and one binding class together. The cases run in
    // alphabetical order of layout name, from fragment_qr_code_compatibility at 151 to
    // free_trial_over_dialog at 200. If a class is moved to another case without its tag, the tag
    // check still passes and the wrong binding is built for the view.
    switch(layoutId) {
        case 151: {
          // The constant string is the receiver of equals. A null tag is therefore just unequal
          // and reaches the IllegalArgumentException below, not a NullPointerException. A tag that
          // is not a String never matches either. The "_0" ending is part of the expected text, so
          // a tag without exactly that ending is rejected.
          if ("layout/fragment_qr_code_compatibility_0".equals(tag)) {
            // Binding class names here do not follow layout names. fragment_qr_code_compatibility
            // gets QrCodeInstructionsBinding, while fragment_qr_code_instructions at 153 gets
            // QrCodeInstructionsBinding3. Trace a screen by its case and tag, not by the class
            // name.
            return new QrCodeInstructionsBinding(bindingComponent, view);
          }
          // A known id with a mismatched tag fails hard. This differs from an unknown id, which
          // falls through to return null.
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
            return new QrCodeInstructionsBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qr_code_instructions is invalid. Received: " + tag);
        }
        case 154: {
          if ("layout/fragment_recordings_0".equals(tag)) {
            // fragment_recordings is bound with SwipeRecyclerLottieBinding. As elsewhere in this
            // switch, the pairing is set by the case, not by any likeness of names.
            return new SwipeRecyclerLottieBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recordings is invalid. Received: " + tag);
        }
        case 155: {
          if ("layout/fragment_remainders_list_0".equals(tag)) {
            return new RemaindersListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remainders_list is invalid. Received: " + tag);
        }
        case 156: {
          if ("layout/fragment_roo_instruction_0".equals(tag)) {
            // fragment_roo_instruction uses PageIndicatorCardBinding. Changing that class's
            // constructor affects this layout, even though the name does not point here.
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
            return new RooSettingsBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_roo_settings is invalid. Received: " + tag);
        }
        case 159: {
          if ("layout/fragment_sensor_settings_0".equals(tag)) {
            // fragment_sensor_settings is bound with DeviceSettingsBindingImpl, not a class named
            // after sensor settings.
            return new DeviceSettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sensor_settings is invalid. Received: " + tag);
        }
        case 160: {
          if ("layout/fragment_share_invite_success_0".equals(tag)) {
            return new InviteShareBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_invite_success is invalid. Received: " + tag);
        }
        case 161: {
          if ("layout/fragment_signup_0".equals(tag)) {
            return new SignUpBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signup is invalid. Received: " + tag);
        }
        case 162: {
          if ("layout/fragment_signup_user_details_0".equals(tag)) {
            return new SignUpBinding4(bindingComponent, view);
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
            return new SleepaceDayHistoryBinding(bindingComponent, view);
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
            return new PelrerexDetailBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pelrerex_detail_new is invalid. Received: " + tag);
        }
        case 167: {
          if ("layout/fragment_pelrerex_month_history_0".equals(tag)) {
            // fragment_pelrerex_month_history uses VitalsSummaryBinding, while the day history at
            // 164 has its own SleepaceDayHistoryBinding.
            return new VitalsSummaryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pelrerex_month_history is invalid. Received: " + tag);
        }
        case 168: {
          if ("layout/fragment_pelrerex_report_0".equals(tag)) {
            return new PelreRexReportBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pelrerex_report is invalid. Received: " + tag);
        }
        case 169: {
          if ("layout/fragment_pelrerex_settings_0".equals(tag)) {
            return new PelrerexSettingsBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pelrerex_settings is invalid. Received: " + tag);
        }
        case 170: {
          if ("layout/fragment_smart_living_tools_0".equals(tag)) {
            // fragment_smart_living_tools is bound with ThermometerToolsBinding.
            return new ThermometerToolsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_smart_living_tools is invalid. Received: " + tag);
        }
        case 171: {
          if ("layout/fragment_support_settings_0".equals(tag)) {
            return new SupportSettingsBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_support_settings is invalid. Received: " + tag);
        }
        case 172: {
          if ("layout/fragment_team_member_0".equals(tag)) {
            return new TeamMemberBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_team_member is invalid. Received: " + tag);
        }
        case 173: {
          if ("layout/fragment_team_member_details_0".equals(tag)) {
            return new TeamMemberBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_team_member_details is invalid. Received: " + tag);
        }
        case 174: {
          if ("layout/fragment_temperature_reading_0".equals(tag)) {
            return new TemperatureReadingBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_temperature_reading is invalid. Received: " + tag);
        }
        case 175: {
          if ("layout/fragment_temperature_trend_chart_0".equals(tag)) {
            // Of the three temperature trend layouts, only the chart uses FeverDetailsBinding. The
            // list at 176 and the share layout at 177 use TemperatureTrendBinding2 and
            // TemperatureTrendBinding5.
            return new FeverDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_temperature_trend_chart is invalid. Received: " + tag);
        }
        case 176: {
          if ("layout/fragment_temperature_trend_list_0".equals(tag)) {
            return new TemperatureTrendBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_temperature_trend_list is invalid. Received: " + tag);
        }
        case 177: {
          if ("layout/fragment_temperature_trend_share_0".equals(tag)) {
            return new TemperatureTrendBinding5(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_temperature_trend_share is invalid. Received: " + tag);
        }
        case 178: {
          if ("layout/fragment_thermometer_dashboard_0".equals(tag)) {
            return new ThermometerDashboardBinding6(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_thermometer_dashboard is invalid. Received: " + tag);
        }
        case 179: {
          if ("layout/fragment_thermometer_profile_selection_0".equals(tag)) {
            return new ThermometerProfilesBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_thermometer_profile_selection is invalid. Received: " + tag);
        }
        case 180: {
          if ("layout/fragment_thermometer_setting_0".equals(tag)) {
            return new ThermometerSettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_thermometer_setting is invalid. Received: " + tag);
        }
        case 181: {
          if ("layout/fragment_timeline_fever_cycle_0".equals(tag)) {
            return new FeverCycleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_timeline_fever_cycle is invalid. Received: " + tag);
        }
        case 182: {
          if ("layout/fragment_timeline_reports_trend_0".equals(tag)) {
            return new TimelineReportBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_timeline_reports_trend is invalid. Received: " + tag);
        }
        case 183: {
          if ("layout/fragment_update_account_0".equals(tag)) {
            return new UpdateAccountsBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_account is invalid. Received: " + tag);
        }
        case 184: {
          if ("layout/fragment_update_email_0".equals(tag)) {
            return new UpdateEmailBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_email is invalid. Received: " + tag);
        }
        case 185: {
          if ("layout/fragment_user_manual_0".equals(tag)) {
            // fragment_user_manual is bound with ScrollCardBinding.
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
            return new VerifyEmailBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_updated_email is invalid. Received: " + tag);
        }
        case 188: {
          if ("layout/fragment_video_details_0".equals(tag)) {
            return new VideoDetailBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_details is invalid. Received: " + tag);
        }
        case 189: {
          if ("layout/fragment_video_full_screen_0".equals(tag)) {
            return new VideoFullScreenBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_full_screen is invalid. Received: " + tag);
        }
        case 190: {
          if ("layout/fragment_videos_0".equals(tag)) {
            // fragment_videos (plural) uses LiveDataVisibilityBinding. It is a different layout
            // from fragment_video_details and fragment_video_full_screen above it.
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
            return new WaterTrackerBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_water_tracker is invalid. Received: " + tag);
        }
        case 193: {
          if ("layout/fragment_water_trends_0".equals(tag)) {
            // fragment_water_trends gets WaterTrackerBinding3, while fragment_water_tracker at 192
            // gets WaterTrackerBinding2.
            return new WaterTrackerBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_water_trends is invalid. Received: " + tag);
        }
        case 194: {
          if ("layout/fragment_web_page_0".equals(tag)) {
            return new WebPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_page is invalid. Received: " + tag);
        }
        case 195: {
          if ("layout/fragment_weight_tracker_0".equals(tag)) {
            return new WeightTrackerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weight_tracker is invalid. Received: " + tag);
        }
        case 196: {
          if ("layout/fragment_welcome_0".equals(tag)) {
            return new WelcomeBinding2(bindingComponent, view);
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
        case 199: {
          // The last two cases are not fragment_ layouts. Their tags drop that prefix, so the
          // check must use the exact layout name as written.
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
    // Reached only when layoutId is outside 151 to 200. Every case in that range either returns a
    // binding or throws, so no id in the range ever yields null.
    return null;
  }
}
