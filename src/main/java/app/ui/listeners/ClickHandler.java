/*
 * Serves as one click listener for many screens: each constructor stores a kind code with a
 * target, usually the owning fragment, adapter or view holder, and a payload holding the clicked
 * data, and onClick switches on kind to cast both back and act. Kinds 0 to 5 do their work inline,
 * such as opening a link, confirming a dialog or toggling a profile; kinds 6 to 17 hand the pair
 * and the clicked view to a static handler on the owning class. A constructor's kind and argument
 * types must stay in step with its case, or the casts in onClick throw ClassCastException.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.accounts.DeviceActionListener;
import app.databinding.ThermometerSymptomsBinding;
import app.navigation2.DeviceSupportAdapter;
import app.navigation2.CompatibilityItem;

import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.fragment.NonConnectedFragment;
import com.jalbebex.android.app.ui.prenatal.roo.PrenatalFragment;
import com.jalbebex.android.app.ui.setup.BleProfileSetupFragment;
import com.jalbebex.android.app.ui.pelrerex.BabyWellnessFragment;
import com.jalbebex.android.app.ui.viewholder.GeneralCameraViewHolder;
import com.jalbebex.android.app.ui.wellness.thermometer.TemperatureStatusDialog;
import com.jalbebex.android.app.ui.wellness.thermometer.ThermometerDashboardFragment;
import com.jalbebex.android.app.ui.wellness.thermometer.adapter.LatestMultipleReadingAdapter;
import com.jalbebex.android.app.ui.wellness.thermometer.adapter.MedicationManualAdapter;
import com.jalbebex.android.app.ui.wellness.thermometer.adapter.MedicationReminderAdapter;
import com.jalbebex.android.app.ui.wellness.thermometer.adapter.ReadingProfileAdapter;
import com.jalbebex.android.app.ui.wellness.thermometer.adapter.TemperatureManualAdapter;
import com.jalbebex.android.app.ui.wellness.thermometer.adapter.TimelineFeverCycleAdapter;
import com.jalbebex.android.app.ui.wellness.thermometer.adapter.TimelineReportViewAdapter;
import com.jalbebex.android.app.ui.wellness.thermometer.adapter.WellnessToolsAdapter;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.MultipleProfileHelper;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.MultipleTemperatureDataHelper;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.TimelineFeverCycleDataItem;
import com.jalbebex.android.app.ui.wellness.viewHolder.ThermometerViewHolder;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.response.account.MedicationRemainderData;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;
import com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass;
import com.jalbebex.sdk.smartLiving.thermometer.TimelineReportTrendsData;
import com.jalbebex.sdk.smartLiving.thermometer.ToolsDataItem;

import bratadex.viewholder.ProfileListAdapter;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ClickHandler implements View.OnClickListener {
        /**
         * Fixed by the constructor chosen; 17 has no case of its own and runs through default, as
         * would any unmatched value.
         */
        public final int kind;
        /**
         * Held as Object so one class can serve every screen; onClick casts it back to the type
         * its kind's constructor took.
         */
        public final Object target;
        public final Object payload;
        public ClickHandler(NonConnectedFragment context, String url) {
            kind = 0;
            target = context;
            payload = url;
        }
        public ClickHandler(NonConnectedFragment.PromoPagerAdapter fragment, NonConnectedFragment.PromoCard promoCard) {
            kind = 1;
            target = fragment;
            payload = promoCard;
        }
        public ClickHandler(PrenatalFragment outerInstance, AlertDialog alertDialog) {
            kind = 2;
            target = outerInstance;
            payload = alertDialog;
        }
        public ClickHandler(DeviceSupportAdapter item, CompatibilityItem item2) {
            kind = 3;
            target = item;
            payload = item2;
        }
        public ClickHandler(BabyWellnessFragment outerInstance, Boolean isDecline) {
            kind = 4;
            target = outerInstance;
            payload = isDecline;
        }
        /**
         * Kind 9 matches case 9 by value wherever it is declared; the binding is the target and
         * the reading helper the payload.
         */
        public ClickHandler(ThermometerSymptomsBinding binding, MultipleTemperatureDataHelper symptom) {
            kind = 9;
            target = binding;
            payload = symptom;
        }
        /**
         * Takes the same payload type as kind 12, but the ProfileListAdapter first argument
         * selects kind 5 and its inline toggle.
         */
        public ClickHandler(ProfileListAdapter adapter, MultipleProfileHelper multipleProfileHelper) {
            kind = 5;
            target = adapter;
            payload = multipleProfileHelper;
        }
        /**
         * Kinds 6 and 7 both carry a URL string; the type of the first argument decides which kind
         * is stored.
         */
        public ClickHandler(GeneralCameraViewHolder holder, String shareUrl) {
            kind = 6;
            target = holder;
            payload = shareUrl;
        }
        public ClickHandler(TemperatureStatusDialog dialog, String shareUrl) {
            kind = 7;
            target = dialog;
            payload = shareUrl;
        }
        /**
         * Takes the appcompat AlertDialog, distinct from the platform AlertDialog stored by kind
         * 2.
         */
        public ClickHandler(ThermometerDashboardFragment dialog, androidx.appcompat.app.AlertDialog alertDialog) {
            kind = 8;
            target = dialog;
            payload = alertDialog;
        }
        /**
         * Kinds 10 and 13 carry the same payload type; the adapter type decides which static
         * handler runs.
         */
        public ClickHandler(MedicationManualAdapter adapter, TemperatureMedicationDataClass multipleProfileHelper) {
            kind = 10;
            target = adapter;
            payload = multipleProfileHelper;
        }
        public ClickHandler(MedicationReminderAdapter adapter, MedicationRemainderData multipleProfileHelper) {
            kind = 11;
            target = adapter;
            payload = multipleProfileHelper;
        }
        public ClickHandler(ReadingProfileAdapter adapter, MultipleProfileHelper multipleProfileHelper) {
            kind = 12;
            target = adapter;
            payload = multipleProfileHelper;
        }
        public ClickHandler(TemperatureManualAdapter adapter, TemperatureMedicationDataClass multipleProfileHelper) {
            kind = 13;
            target = adapter;
            payload = multipleProfileHelper;
        }
        public ClickHandler(TimelineFeverCycleAdapter adapter, TimelineFeverCycleDataItem multipleProfileHelper) {
            kind = 14;
            target = adapter;
            payload = multipleProfileHelper;
        }
        /**
         * Unlike the others this stores the data item as target and the adapter as payload, the
         * order case 15 casts them in.
         */
        public ClickHandler(TimelineReportTrendsData multipleProfileHelper, TimelineReportViewAdapter adapter) {
            kind = 15;
            target = multipleProfileHelper;
            payload = adapter;
        }
        public ClickHandler(WellnessToolsAdapter adapter, ToolsDataItem multipleProfileHelper) {
            kind = 16;
            target = adapter;
            payload = multipleProfileHelper;
        }
        public ClickHandler(DeviceActionListener outer, Device device) {
            kind = 17;
            target = outer;
            payload = device;
        }

        @Override
        public final void onClick(View v) {
            // Every case returns, so none falls through to the next.
            switch (kind) {
                case 0: {
                    // Opens the stored string with a VIEW intent; a link with no app to handle it
                    // makes startActivity throw ActivityNotFoundException.
                    Fragment fragment = (NonConnectedFragment) target;
                    String url = (String) payload;
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    fragment.startActivity(intent);
                    return;
                }
                case 1: {
                    NonConnectedFragment.PromoPagerAdapter adapter = (NonConnectedFragment.PromoPagerAdapter) target;
                    NonConnectedFragment.PromoCard promoCard = (NonConnectedFragment.PromoCard) payload;
                    Intent intent = new Intent("android.intent.action.VIEW");
                    // The link comes from the promo card's know-more field, and the activity is
                    // started from the fragment held by the adapter.
                    intent.setData(Uri.parse(promoCard.getKnowMore()));
                    adapter.fragment.startActivity(intent);
                    return;
                }
                case 2: {
                    PrenatalFragment fragment = (PrenatalFragment) target;
                    AlertDialog alertDialog = (AlertDialog) payload;
                    // Runs the fragment's confirm action first, then closes the dialog that
                    // carried the button.
                    fragment.confirmDialogAction();
                    alertDialog.dismiss();
                    return;
                }
                case 3: {
                    DeviceSupportAdapter adapter = (DeviceSupportAdapter) target;
                    CompatibilityItem item = (CompatibilityItem) payload;
                    // The callback field is read at click time, so one set after binding is still
                    // used; with none set the click does nothing.
                    Function1<CompatibilityItem, Unit> onItemClick = adapter.onItemClick;
                    if (onItemClick != null) {
                        onItemClick.invoke(item);
                    }
                    return;
                }
                case 4: {
                    BabyWellnessFragment fragment = (BabyWellnessFragment) target;
                    Boolean isDecline = (Boolean) payload;
                    // Marks the location prompt handled before the dialog closes, whichever button
                    // was pressed.
                    fragment.locationPromptHandled = true;
                    DialogHelper.dismissCurrentDialog();
                    // Unboxes the payload, so a null Boolean would throw; true opens the system
                    // location settings, false asks for fine location permission.
                    if (isDecline) {
                        fragment.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                    } else {
                        // 4134 is the request code the fragment gets back with its permission
                        // result.
                        fragment.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 4134);
                    }
                    return;
                }
                case 5: {
                    ProfileListAdapter adapter = (ProfileListAdapter) target;
                    MultipleProfileHelper multipleProfileHelper = (MultipleProfileHelper) payload;
                    // Flips the selection first, then passes the profile to the adapter's
                    // listener, which must be a BleProfileSetupFragment or the cast throws.
                    multipleProfileHelper.setSelected(!multipleProfileHelper.getSelected());
                    ProfileListAdapter.ProfileClickListener listener = adapter.clickListener;
                    ProfileRegistrationResponse profile = multipleProfileHelper.getProfile();
                    ((BleProfileSetupFragment) listener).onProfileClicked(profile);
                    return;
                }
                case 6:
                    // From here each kind forwards its target, its payload and the clicked view to
                    // a static handler of the owning class.
                    GeneralCameraViewHolder.onShareUrlClick((GeneralCameraViewHolder)target, (String)payload, v);
                    return;
                case 7:
                    TemperatureStatusDialog.onPopUpLinkClick((TemperatureStatusDialog)target, (String)payload, v);
                    return;
                case 8:
                    ThermometerDashboardFragment.onHotlineDialogClick((ThermometerDashboardFragment)target, (androidx.appcompat.app.AlertDialog)payload, v);
                    return;
                case 9:
                    LatestMultipleReadingAdapter.onReadingClick((ThermometerSymptomsBinding)target, (MultipleTemperatureDataHelper)payload, v);
                    return;
                case 10:
                    MedicationManualAdapter.onMedicationClick((MedicationManualAdapter)target, (TemperatureMedicationDataClass)payload, v);
                    return;
                case 11:
                    MedicationReminderAdapter.onReminderClick((MedicationReminderAdapter)target, (MedicationRemainderData)payload, v);
                    return;
                case 12:
                    ReadingProfileAdapter.onProfileClick((ReadingProfileAdapter)target, (MultipleProfileHelper)payload, v);
                    return;
                case 13:
                    TemperatureManualAdapter.onTemperatureClick((TemperatureManualAdapter)target, (TemperatureMedicationDataClass)payload, v);
                    return;
                case 14:
                    TimelineFeverCycleAdapter.onFeverCycleClick((TimelineFeverCycleAdapter)target, (TimelineFeverCycleDataItem)payload, v);
                    return;
                case 15:
                    TimelineReportViewAdapter.onTrendClick((TimelineReportTrendsData)target, (TimelineReportViewAdapter)payload, v);
                    return;
                case 16:
                    WellnessToolsAdapter.onToolClick((WellnessToolsAdapter)target, (ToolsDataItem)payload, v);
                    return;
                default:
                    // Reached by kind 17, the device constructor, with the device action listener
                    // as target and the device as payload.
                    ThermometerViewHolder.onDeviceClick((DeviceActionListener)target, (Device)payload, v);
                    return;
            }
        }
    }
