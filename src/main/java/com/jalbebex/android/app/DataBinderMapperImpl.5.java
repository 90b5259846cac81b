package com.jalbebex.android.app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.CheckableItemBindingImpl;
import app.databinding.DashboardItemBinding2;
import app.databinding.DashboardItemBinding3;
import app.databinding.DeviceStatusBinding;
import app.databinding.FeverRecordBinding;
import app.databinding.FragmentPrenatalShareBinding;
import app.databinding.FragmentSubscriptionPromoBinding;
import app.databinding.FreeTrialDialogBindingImpl2;
import app.databinding.IconTextBindingImpl;
import app.databinding.IntegerTextBinding;
import app.databinding.IntegerTextBinding2;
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
import app.databinding.ThermometerBinding3;
import app.databinding.ThermometerDashboardBinding4;
import app.databinding.ThermometerListBinding;
import app.databinding.ThermometerSeekBarBindingImpl;
import app.databinding.ThermometerWeatherMapBindingImpl;
import app.databinding.TimeZoneWarningBinding;
import app.databinding.TimelineReportBinding4;
import app.databinding.ToolItemBinding;
import app.databinding.UserGuideBinding2;
import app.databinding.UserGuideBindingImpl;
import app.databinding.VideoPlayerBinding;
import app.databinding.VisibilityBinding;
import app.databinding.WaterReminderSettingsBinding;
import app.databinding.WeightItemBinding;
import app.databinding.ThermometerBinding5;

/**
 * Maps layout ids to binding classes for views inflated by data binding. Each accepted id produces
 * exactly one binding class, which is created with the given component and the view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The value 345 is only an initial capacity for the SparseIntArray, which grows when needed,
     * so it does not cap the number of entries. Ids 301 to 345 are the ones the switch below
     * handles.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(345);

    /**
     * Builds the binding for one inflated view. The layoutId chooses the case, and the view's tag
     * must then confirm the same layout. Returns a new binding object on every call, never a
     * cached one. It throws IllegalArgumentException when the id is known but the tag does not
     * match, and returns null when the id is not known.
     */
    public final ViewDataBinding getBinderForLayoutTag(DataBindingComponent component, View view, int layoutId, Object tag) {
        // Each case ties one id to one tag string and one binding class. If an id changes, its tag
        // string and the name in its error message have to change with it. Otherwise the view is
        // rejected as invalid even though the layout is correct.
        switch(layoutId) {
                        // Ids run from 301 to 345 in the same order as the layout names. Keep new
                        // cases in that order so the switch stays easy to check against the tags.
                        case 301: {
                            // The tag must equal "layout/<name>_0" exactly, case included. The
                            // constant sits on the left of equals so a null tag gives false
                            // instead of a NullPointerException. A null tag or any other suffix,
                            // such as "_1", reaches the throw below rather than returning null.
                            if ("layout/share_screen_0".equals(tag)) {
                                return new FragmentPrenatalShareBinding(component, view);
                            }
                            // An id that is handled here but carries the wrong tag fails loudly,
                            // and the received tag is passed into the message. Returning null here
                            // would look the same to the caller as an unknown id.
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
                                // The talkback layout is bound to LoadingOverlayBinding. As
                                // elsewhere in this switch, the class name does not follow the
                                // layout name, and only the tag check decides which layout is
                                // accepted.
                                return new LoadingOverlayBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for talkback_layout is invalid. Received: " + tag);
                        }
                        case 314: {
                            if ("layout/temperature_meta_data_layout_0".equals(tag)) {
                                // This case and case 316 return two different classes,
                                // DashboardItemBinding2 and DashboardItemBinding3, for two
                                // different layouts. Swapping them would bind a view to a class
                                // made for the other layout.
                                return new DashboardItemBinding2(component, view);
                            }
                            throw new IllegalArgumentException("The tag for temperature_meta_data_layout is invalid. Received: " + tag);
                        }
                        case 315: {
                            if ("layout/temperature_range_item_0".equals(tag)) {
                                return new ThermometerBinding3(component, view);
                            }
                            throw new IllegalArgumentException("The tag for temperature_range_item is invalid. Received: " + tag);
                        }
                        case 316: {
                            if ("layout/temperature_reading_action_item_0".equals(tag)) {
                                return new DashboardItemBinding3(component, view);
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
                                // Case 324 uses ThermometerBinding5 and case 315 uses
                                // ThermometerBinding3. Each class is bound only to its own tag.
                                return new ThermometerBinding5(component, view);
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
                            // The match is exact, so this string has to stay identical to the tag
                            // the view carries, spelling included.
                            if ("layout/thermometer_no_profile_waring_layout_0".equals(tag)) {
                                return new NoProfileBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for thermometer_no_profile_waring_layout is invalid. Received: " + tag);
                        }
                        case 327: {
                            if ("layout/thermometer_reading_layout_0".equals(tag)) {
                                return new ThermometerDashboardBinding4(component, view);
                            }
                            throw new IllegalArgumentException("The tag for thermometer_reading_layout is invalid. Received: " + tag);
                        }
                        case 328: {
                            if ("layout/thermometer_user_guide_layout_0".equals(tag)) {
                                // This case uses UserGuideBindingImpl and case 329 uses
                                // UserGuideBinding2. Each class belongs to its own tag and they
                                // are not interchangeable.
                                return new UserGuideBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for thermometer_user_guide_layout is invalid. Received: " + tag);
                        }
                        case 329: {
                            if ("layout/thermometer_user_guide_pager_item_0".equals(tag)) {
                                return new UserGuideBinding2(component, view);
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
                                // The time zone view is bound to CheckableItemBindingImpl. The
                                // class name does not follow the layout name, so go by this
                                // pairing rather than by the names.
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
                                return new TimelineReportBinding4(component, view);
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
                                // IntegerTextBinding2. The two layout names are close, so check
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
                                return new IntegerTextBinding2(component, view);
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
            // Any id outside 301 to 345 returns null without checking the tag. The caller sees no
            // exception, so a null result means only that this switch has no entry for that id.
            default:
                    return null;
        }
    }
}
