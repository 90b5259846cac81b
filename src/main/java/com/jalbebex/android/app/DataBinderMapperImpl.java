package com.jalbebex.android.app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import databinding.FragmentDeviceUpdateInfoBindingImpl;
import databinding.FragmentDevicesBindingImpl;
import databinding.FragmentDndAddScheduleBindingImpl;
import databinding.FragmentDndScheduleBindingImpl;
import databinding.FragmentDoNotDisturbBindingImpl;
import databinding.FragmentEmailVerificationBindingImpl;
import databinding.FragmentEventDetailBindingImpl;
import databinding.FragmentEventListBindingImpl;
import databinding.FragmentEventsBindingImpl;
import databinding.FragmentFaqDataBindingImpl;
import databinding.FragmentForgotPasswordBindingImpl;
import databinding.FragmentGalleryBindingImpl;
import databinding.FragmentGeneralSettingsBindingImpl;
import databinding.FragmentGeoFencingBindingImpl;
import databinding.FragmentHbDeviceSupportInfoBindingImpl;
import databinding.FragmentJournalBindingImpl;
import databinding.FragmentKickTrackerBindingImpl;
import databinding.FragmentKnowMoreHubbleBindingImpl;
import databinding.FragmentLoginBindingImpl;
import databinding.FragmentLullabyBindingImpl;
import databinding.FragmentLullabyLibraryBindingImpl;
import databinding.FragmentManageDevicesBindingImpl;
import databinding.FragmentManageWebPageBindingImpl;
import databinding.FragmentManualMedicationBindingImpl;
import databinding.FragmentMedicationReminderBindingImpl;
import databinding.FragmentMedicationTimelineBindingImpl;
import databinding.FragmentMemberRestrictionBindingImpl;
import databinding.FragmentMobileNumberVerifyBindingImpl;
import databinding.FragmentMonitorMainBindingImpl;
import databinding.FragmentMotherProfileCreationBindingImpl;
import databinding.FragmentMultiStreamBindingImpl;
import databinding.FragmentMultiViewBindingImpl;
import databinding.FragmentMvrAddEditScheduleBindingImpl;
import databinding.FragmentMvrScheduleBindingImpl;
import databinding.FragmentOutOfBedAlertBindingImpl;
import databinding.FragmentPairInstructionsBindingImpl;
import databinding.FragmentPhonenumberUpdateBindingImpl;
import databinding.FragmentPhotosBindingImpl;
import databinding.FragmentPhotosDetailsBindingImpl;
import databinding.FragmentPlanSummaryBindingImpl;
import databinding.FragmentPlansBindingImpl;
import databinding.FragmentPowerInstructionsBindingImpl;
import databinding.FragmentPregnancyTipsBindingImpl;
import databinding.FragmentPrenatalAccountBindingImpl;
import databinding.FragmentPrenatalBindingImpl;
import databinding.FragmentPrenatalHomeBindingImpl;
import databinding.FragmentPrenatalMainBindingImpl;
import databinding.FragmentPrenatalToolsBindingImpl;
import databinding.FragmentPrenatalTrendsBindingImpl;
import databinding.FragmentPrenatalVideosBindingImpl;

/**
 * Maps a layout id to its binding class, after checking that the root view carries the tag of that
 * same layout. An id this class does not recognize yields null rather than an exception, so the
 * ids and the tag strings are the whole contract between a layout and its binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Sized for 345 entries up front. SparseIntArray grows past this if more are put, so the
     * number is an allocation hint, not a limit. It maps int keys to int values without boxing
     * either side.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(345);

    // Creates the binding for localized layout ids 101..150 after checking the view's tag.
    public final ViewDataBinding createBinding(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        // Each case pairs one id with one tag string and one binding class, and all three must
        // change together. If a tag is moved to a different case, every view for that layout fails
        // the check below, so the mismatch shows up at the first inflation instead of producing a
        // wrong binding.
        switch (localizedLayoutId) {
            // Ids run from 101 to 150 here, in alphabetical order of layout name, so a layout's
            // neighbours by name are also its neighbours by id.
            case 101:
                // The literal sits on the left so that a null tag compares false instead of
                // throwing NullPointerException. A view with no tag therefore ends in the
                // IllegalArgumentException below. The match is exact: a root view carrying any
                // other string, such as a different suffix or folder prefix, is refused.
                if (!"layout/fragment_device_update_info_0".equals(tag)) {
                    // The received tag is put into the message so the mismatch can be read from
                    // the stack trace. The binding is never built on this path.
                    throw new IllegalArgumentException("The tag for fragment_device_update_info is invalid. Received: " + tag);
                }
                // Reached only after the tag matched, so the view passed in always carries this
                // layout's tag. bindingComponent is handed over as received and is not checked
                // here, so a null component reaches the binding unchanged.
                return new FragmentDeviceUpdateInfoBindingImpl(bindingComponent, view);
            case 102:
                if (!"layout/fragment_devices_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_devices is invalid. Received: " + tag);
                }
                return new FragmentDevicesBindingImpl(bindingComponent, view);
            case 103:
                if (!"layout/fragment_dnd_add_schedule_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_dnd_add_schedule is invalid. Received: " + tag);
                }
                return new FragmentDndAddScheduleBindingImpl(bindingComponent, view);
            case 104:
                if (!"layout/fragment_dnd_schedule_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_dnd_schedule is invalid. Received: " + tag);
                }
                return new FragmentDndScheduleBindingImpl(bindingComponent, view);
            case 105:
                if (!"layout/fragment_do_not_disturb_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_do_not_disturb is invalid. Received: " + tag);
                }
                return new FragmentDoNotDisturbBindingImpl(bindingComponent, view);
            case 106:
                if (!"layout/fragment_email_verification_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_email_verification is invalid. Received: " + tag);
                }
                return new FragmentEmailVerificationBindingImpl(bindingComponent, view);
            case 107:
                if (!"layout/fragment_event_detail_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_event_detail is invalid. Received: " + tag);
                }
                return new FragmentEventDetailBindingImpl(bindingComponent, view);
            case 108:
                // fragment_event_list and fragment_events differ only after a shared stem.
                // Whole-string equality keeps each one under its own id, and the order of the
                // cases does not affect which one matches.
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
                return new FragmentForgotPasswordBindingImpl(bindingComponent, view);
            case 112:
                if (!"layout/fragment_gallery_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
                }
                return new FragmentGalleryBindingImpl(bindingComponent, view);
            case 113:
                if (!"layout/fragment_general_settings_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_general_settings is invalid. Received: " + tag);
                }
                return new FragmentGeneralSettingsBindingImpl(bindingComponent, view);
            case 114:
                if (!"layout/fragment_geo_fencing_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_geo_fencing is invalid. Received: " + tag);
                }
                return new FragmentGeoFencingBindingImpl(bindingComponent, view);
            case 115:
                if (!"layout/fragment_hb_device_support_info_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_hb_device_support_info is invalid. Received: " + tag);
                }
                return new FragmentHbDeviceSupportInfoBindingImpl(bindingComponent, view);
            case 116:
                if (!"layout/fragment_journal_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_journal is invalid. Received: " + tag);
                }
                return new FragmentJournalBindingImpl(bindingComponent, view);
            case 117:
                if (!"layout/fragment_kick_tracker_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_kick_tracker is invalid. Received: " + tag);
                }
                return new FragmentKickTrackerBindingImpl(bindingComponent, view);
            case 118:
                if (!"layout/fragment_know_more_hubble_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_know_more_hubble is invalid. Received: " + tag);
                }
                return new FragmentKnowMoreHubbleBindingImpl(bindingComponent, view);
            case 119:
                if (!"layout/fragment_login_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
                }
                return new FragmentLoginBindingImpl(bindingComponent, view);
            case 120:
                // fragment_lullaby is a prefix of fragment_lullaby_library. Because equals
                // compares whole strings, "layout/fragment_lullaby_library_0" fails here and is
                // accepted only under id 121.
                if (!"layout/fragment_lullaby_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_lullaby is invalid. Received: " + tag);
                }
                return new FragmentLullabyBindingImpl(bindingComponent, view);
            case 121:
                if (!"layout/fragment_lullaby_library_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_lullaby_library is invalid. Received: " + tag);
                }
                return new FragmentLullabyLibraryBindingImpl(bindingComponent, view);
            case 122:
                if (!"layout/fragment_manage_devices_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_manage_devices is invalid. Received: " + tag);
                }
                return new FragmentManageDevicesBindingImpl(bindingComponent, view);
            case 123:
                if (!"layout/fragment_manage_web_page_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_manage_web_page is invalid. Received: " + tag);
                }
                return new FragmentManageWebPageBindingImpl(bindingComponent, view);
            case 124:
                if (!"layout/fragment_manual_medication_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_manual_medication is invalid. Received: " + tag);
                }
                return new FragmentManualMedicationBindingImpl(bindingComponent, view);
            case 125:
                if (!"layout/fragment_medication_reminder_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_medication_reminder is invalid. Received: " + tag);
                }
                return new FragmentMedicationReminderBindingImpl(bindingComponent, view);
            case 126:
                if (!"layout/fragment_medication_timeline_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_medication_timeline is invalid. Received: " + tag);
                }
                return new FragmentMedicationTimelineBindingImpl(bindingComponent, view);
            case 127:
                if (!"layout/fragment_member_restriction_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_member_restriction is invalid. Received: " + tag);
                }
                return new FragmentMemberRestrictionBindingImpl(bindingComponent, view);
            case 128:
                if (!"layout/fragment_mobile_number_verify_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_mobile_number_verify is invalid. Received: " + tag);
                }
                return new FragmentMobileNumberVerifyBindingImpl(bindingComponent, view);
            case 129:
                if (!"layout/fragment_monitor_main_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_monitor_main is invalid. Received: " + tag);
                }
                return new FragmentMonitorMainBindingImpl(bindingComponent, view);
            case 130:
                if (!"layout/fragment_mother_profile_creation_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_mother_profile_creation is invalid. Received: " + tag);
                }
                return new FragmentMotherProfileCreationBindingImpl(bindingComponent, view);
            case 131:
                if (!"layout/fragment_multi_stream_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_multi_stream is invalid. Received: " + tag);
                }
                return new FragmentMultiStreamBindingImpl(bindingComponent, view);
            case 132:
                if (!"layout/fragment_multi_view_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_multi_view is invalid. Received: " + tag);
                }
                return new FragmentMultiViewBindingImpl(bindingComponent, view);
            case 133:
                if (!"layout/fragment_mvr_add_edit_schedule_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_mvr_add_edit_schedule is invalid. Received: " + tag);
                }
                return new FragmentMvrAddEditScheduleBindingImpl(bindingComponent, view);
            case 134:
                if (!"layout/fragment_mvr_schedule_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_mvr_schedule is invalid. Received: " + tag);
                }
                return new FragmentMvrScheduleBindingImpl(bindingComponent, view);
            case 135:
                if (!"layout/fragment_out_of_bed_alert_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_out_of_bed_alert is invalid. Received: " + tag);
                }
                return new FragmentOutOfBedAlertBindingImpl(bindingComponent, view);
            case 136:
                if (!"layout/fragment_pair_instructions_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_pair_instructions is invalid. Received: " + tag);
                }
                return new FragmentPairInstructionsBindingImpl(bindingComponent, view);
            case 137:
                // The tag spells phonenumber as one word, matching the binding class name. A tag
                // with an underscore between the two words would not match and would throw.
                if (!"layout/fragment_phonenumber_update_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_phonenumber_update is invalid. Received: " + tag);
                }
                return new FragmentPhonenumberUpdateBindingImpl(bindingComponent, view);
            case 138:
                // fragment_photos is a prefix of fragment_photos_details (id 139). As with the
                // lullaby pair, only the exact string passes, so a details view sent with id 138
                // is refused.
                if (!"layout/fragment_photos_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_photos is invalid. Received: " + tag);
                }
                return new FragmentPhotosBindingImpl(bindingComponent, view);
            case 139:
                if (!"layout/fragment_photos_details_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_photos_details is invalid. Received: " + tag);
                }
                return new FragmentPhotosDetailsBindingImpl(bindingComponent, view);
            case 140:
                // fragment_plan_summary and fragment_plans sit next to each other by name.
                // Swapping their ids without swapping their tags would make both throw on first
                // use.
                if (!"layout/fragment_plan_summary_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_plan_summary is invalid. Received: " + tag);
                }
                return new FragmentPlanSummaryBindingImpl(bindingComponent, view);
            case 141:
                if (!"layout/fragment_plans_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_plans is invalid. Received: " + tag);
                }
                return new FragmentPlansBindingImpl(bindingComponent, view);
            case 142:
                if (!"layout/fragment_power_instructions_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_power_instructions is invalid. Received: " + tag);
                }
                return new FragmentPowerInstructionsBindingImpl(bindingComponent, view);
            case 143:
                if (!"layout/fragment_pregnancy_tips_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_pregnancy_tips is invalid. Received: " + tag);
                }
                return new FragmentPregnancyTipsBindingImpl(bindingComponent, view);
            case 144:
                // Seven prenatal layouts follow, from 144 to 150. "layout/fragment_prenatal_0"
                // matches only the bare fragment_prenatal, never fragment_prenatal_home, _main or
                // the others, even though all of them start with the same text.
                if (!"layout/fragment_prenatal_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_prenatal is invalid. Received: " + tag);
                }
                return new FragmentPrenatalBindingImpl(bindingComponent, view);
            case 145:
                if (!"layout/fragment_prenatal_account_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_prenatal_account is invalid. Received: " + tag);
                }
                return new FragmentPrenatalAccountBindingImpl(bindingComponent, view);
            case 146:
                if (!"layout/fragment_prenatal_home_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_prenatal_home is invalid. Received: " + tag);
                }
                return new FragmentPrenatalHomeBindingImpl(bindingComponent, view);
            case 147:
                if (!"layout/fragment_prenatal_main_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_prenatal_main is invalid. Received: " + tag);
                }
                return new FragmentPrenatalMainBindingImpl(bindingComponent, view);
            case 148:
                if (!"layout/fragment_prenatal_tools_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_prenatal_tools is invalid. Received: " + tag);
                }
                return new FragmentPrenatalToolsBindingImpl(bindingComponent, view);
            case 149:
                if (!"layout/fragment_prenatal_trends_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_prenatal_trends is invalid. Received: " + tag);
                }
                return new FragmentPrenatalTrendsBindingImpl(bindingComponent, view);
            // 150 is the highest id handled here. An id above it falls through to default and does
            // not reach any tag check.
            case 150:
                if (!"layout/fragment_prenatal_videos_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_prenatal_videos is invalid. Received: " + tag);
                }
                return new FragmentPrenatalVideosBindingImpl(bindingComponent, view);
            // Any id outside 101..150 returns null without looking at the tag, so an unrecognized
            // id is reported as not handled rather than as an error. Callers must test for null
            // before using the result. A wrong tag with a known id still throws above.
            default:
                return null;
        }
    }
}
