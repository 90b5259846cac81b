package com.jalbebex.android.app;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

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
import app.databinding.ImageZoomBinding2;
import app.databinding.DashboardCardBinding;
import app.databinding.TemperatureEntryBinding;
import app.databinding.LottieStatusBinding;
import app.databinding.FeedbackMessageBinding;
import app.databinding.RateUsBinding;
import app.databinding.SymptomsBinding2;
import app.databinding.LoginRestrictionDialogBinding;
import databinding.PregnancyTipsComponent;
import app.databinding.SetupHintBinding;
import app.databinding.FeverStatusBinding;
import app.databinding.ConstraintBinding;
import app.databinding.LuxStreamingCardBinding;
import app.databinding.TemperatureReadingBinding3;
import app.databinding.FreeTrialDialogBindingImpl;
import app.databinding.ConnectedDialogBindingImpl;
import app.databinding.DeviceCardBindingImpl;
import databinding.ThermometerProfileBinding;
import app.databinding.FreeTrialBinding;
import app.databinding.PrenatalKickBinding;
import app.databinding.ArticleCardBinding;
import app.databinding.TemperatureLayoutBinding;
import app.databinding.FreeTrialStartedDialogBinding;
import app.databinding.TemperatureMedicationBinding3;
import app.databinding.DeviceCardBinding5;
import app.databinding.LedFlickerInfoBinding2;
import app.databinding.FreeTrialPromotionBinding;
import app.databinding.PelreRexBinding;
import app.databinding.DeviceSummaryBinding;
import app.databinding.TitleTextBinding2;
import app.databinding.FreeTrialPromotionBinding2;
import app.databinding.CovidThermometerBinding;
import app.databinding.FeedbackBinding;
import app.databinding.TrustedDeviceBinding;
import app.databinding.DeviceStatusBinding2;
import app.databinding.ThermometerCardBinding3;
import app.databinding.DeviceSetupCardBinding;
import app.databinding.MedicationItemBinding;

/**
 * Maps this module's layout ids to their binding classes. The mappers returned by
 * collectDependencies cover bindings that belong to the data binding library and to the SDK
 * module.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * This map is static, so every instance of the mapper shares it. The value 345 is only the
   * starting capacity of the SparseIntArray, which grows past it. More entries than that do not
   * fail.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(345);

  /**
   * Creates the binding for the internal layout ids 201 to 250, after checking the view's tag.
   * Returns null for any other id.
   */
  public final ViewDataBinding getDataBinderForLayouts201To250(DataBindingComponent component, View view, int layoutId, Object tag) {
    // The cases run in the same order as the layout names, one id per layout. Each case builds
    // exactly one binding type. No case falls through, since every branch either returns or
    // throws. A new case needs both its own tag check and its own throw.
    switch(layoutId) {
      // For example, id 201 with the tag "layout/free_trial_progress_dialog_0" yields a
      // FreeTrialDialogBindingImpl. Id 201 with "layout/free_trial_promo_dialog_0" throws, even
      // though that tag is accepted under 202. The id and the tag have to agree.
      case 201: {
        // The tag must equal this one exact string. A null tag, or the tag of any other layout,
        // fails the check and falls to the throw below. So a view reaching this case has to be the
        // root of this very layout.
        if ("layout/free_trial_progress_dialog_0".equals(tag)) {
          return new FreeTrialDialogBindingImpl(component, view);
        }
        // A mismatch throws instead of returning null. This keeps a view from being bound to the
        // wrong binding class. Null is kept for ids outside this block, so the two failures stay
        // distinguishable.
        throw new IllegalArgumentException("The tag for free_trial_progress_dialog is invalid. Received: " + tag);
      }
      case 202: {
        if ("layout/free_trial_promo_dialog_0".equals(tag)) {
          return new FreeTrialBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for free_trial_promo_dialog is invalid. Received: " + tag);
      }
      case 203: {
        if ("layout/free_trial_started_dialog_0".equals(tag)) {
          return new FreeTrialStartedDialogBinding(component, view);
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
          return new DeviceStatusBinding2(component, view);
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
          return new ImageZoomBinding2(component, view);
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
          return new TemperatureMedicationBinding3(component, view);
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
          return new ThermometerCardBinding3(component, view);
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
          return new DeviceCardBinding5(component, view);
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
          return new SymptomsBinding2(component, view);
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
          return new TemperatureReadingBinding3(component, view);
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
          return new LedFlickerInfoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for led_flicker_info is invalid. Received: " + tag);
      }
      case 243: {
        if ("layout/list_manage_device_empty_0".equals(tag)) {
          return new TitleTextBinding2(component, view);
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
      // Null here only means the id lies outside 201 to 250, so a caller can try another range or
      // mapper. It never reports a bad tag, because every tag problem inside the range throws.
      default:
        return null;
    }
  }

  /**
   * Each call returns new mapper instances rather than shared ones.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is built fresh on each call and sized for the two mappers below. Each caller gets
    // its own list, and changing it does not affect later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Covers the binding adapters shipped with the data binding library itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Covers layouts and binding variable ids that belong to the SDK module.
    result.add(new com.jalbebex.sdk.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a binding variable id into its name by reading the key table. This method adds no logic
   * of its own beyond that read.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The id is passed through without a range check. Whatever the lookup yields for an id it does
    // not hold goes back to the caller unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }
}
