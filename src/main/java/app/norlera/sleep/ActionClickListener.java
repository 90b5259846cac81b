/*
 * A single click listener shared by many screens, where each constructor pairs one host type with
 * a fixed kind code and onClick switches on that code to run the host's action. Most kinds only go
 * back through onBackPressed on the host or its activity. The others hide the sleep tips sheet and
 * save a preference, open a date picker, show a popup menu, save a dismissed promo version,
 * forward to a wrapped listener, or navigate. kind and target are final and set together, so each
 * branch can cast target to the type its constructor took.
 */
package app.norlera.sleep;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import app.faq.ContentPrefs;
import app.prefs.UserPreferences;
import app.prenatal.ShowProfileCreationDirections;
import app.securestore.WrappedSharedPreferences;
import app.ui.listeners.RefreshListener;

import com.jalbebex.android.app.ui.norlera.sleep.SleepTrackerActivity;
import com.jalbebex.android.app.ui.cameraview.events.EventListFragment;
import com.jalbebex.android.app.ui.cameraview.streaming.MultiViewFragment;
import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.dailysummary.DailySummaryFragment;
import com.jalbebex.android.app.ui.dashboard.AppSettingsFragment;
import com.jalbebex.android.app.ui.dashboard.ChangePasswordFragment;
import com.jalbebex.android.app.ui.dashboard.EventsFragment;
import com.jalbebex.android.app.ui.dashboard.ManageDevicesFragment;
import com.jalbebex.android.app.ui.dashboard.UpdateAccountsFragment;
import com.jalbebex.android.app.ui.dashboard.UpdateEmailFragment;
import com.jalbebex.android.app.ui.dashboard.UpdatePhoneNumberFragment;
import com.jalbebex.android.app.ui.dashboard.VerifyEmailFragment;
import com.jalbebex.android.app.ui.events.EventDetailFragment;
import com.jalbebex.android.app.ui.fragment.NonConnectedFragment;
import com.jalbebex.android.app.ui.gallery.PhotosDetailFragment;
import com.jalbebex.android.app.ui.gallery.VideoDetailFragment;
import com.jalbebex.android.app.ui.image.ImageZoomActivity;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.android.app.ui.prenatal.RooLicenseAgreement;
import com.jalbebex.android.app.ui.prenatal.roo.PrenatalVideosFragment;
import com.jalbebex.android.app.ui.prenatal.roo.RooSettingsFragment;
import com.jalbebex.android.app.ui.prenatal.tips.BabySizeFragment;
import com.jalbebex.android.app.ui.prenatal.tips.FactsDialogActivity;
import com.jalbebex.android.app.ui.prenatal.tips.FaqDataFragment;
import com.jalbebex.android.app.ui.prenatal.tips.PregnancyTipsFragment;
import com.jalbebex.android.app.ui.prenatal.tips.WebViewActivity;
import com.jalbebex.android.app.ui.prenatal.tracker.BumpTrackerFragment;
import com.jalbebex.android.app.ui.prenatal.tracker.BumpVideoFragment;
import com.jalbebex.android.app.ui.prenatal.tracker.KickTrackerFragment;
import com.jalbebex.android.app.ui.prenatal.tracker.WaterReminderSettingsFragment;
import com.jalbebex.care.R;

import java.util.Calendar;

/**
 * Because the constructors are overloaded, the compile-time type of the argument picks the kind.
 * Passing a host through a wider static type picks a different overload, or none.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. The constructors assign 0 to 29, and 29 has no case label, so
     * it runs the default branch.
     */
    public final int kind;
    /**
     * Typed Object so one field can hold every host type. Each case casts it back, so a kind
     * paired with the wrong object would throw ClassCastException on the first click.
     */
    public final Object target;

    public ActionClickListener(SleepTrackerActivity host) {
        kind = 0;
        target = host;
    }

    public ActionClickListener(EventListFragment host) {
        kind = 1;
        target = host;
    }

    public ActionClickListener(MultiViewFragment host) {
        kind = 2;
        target = host;
    }

    /**
     * Kind 3 wraps another listener instead of a screen. The click closes the current dialog, then
     * passes the same view on.
     */
    public ActionClickListener(View.OnClickListener listener) {
        kind = 3;
        target = listener;
    }

    public ActionClickListener(DailySummaryFragment host) {
        kind = 4;
        target = host;
    }

    public ActionClickListener(AppSettingsFragment host) {
        kind = 5;
        target = host;
    }

    public ActionClickListener(ChangePasswordFragment host) {
        kind = 6;
        target = host;
    }

    public ActionClickListener(EventsFragment host) {
        kind = 7;
        target = host;
    }

    public ActionClickListener(ManageDevicesFragment host) {
        kind = 8;
        target = host;
    }

    public ActionClickListener(UpdateAccountsFragment host) {
        kind = 9;
        target = host;
    }

    public ActionClickListener(UpdateEmailFragment host) {
        kind = 10;
        target = host;
    }

    public ActionClickListener(UpdatePhoneNumberFragment host) {
        kind = 11;
        target = host;
    }

    public ActionClickListener(VerifyEmailFragment host) {
        kind = 12;
        target = host;
    }

    public ActionClickListener(EventDetailFragment host) {
        kind = 13;
        target = host;
    }

    public ActionClickListener(NonConnectedFragment.PromoPagerAdapter host) {
        kind = 14;
        target = host;
    }

    public ActionClickListener(PhotosDetailFragment host) {
        kind = 15;
        target = host;
    }

    public ActionClickListener(VideoDetailFragment host) {
        kind = 16;
        target = host;
    }

    public ActionClickListener(ImageZoomActivity host) {
        kind = 17;
        target = host;
    }

    public ActionClickListener(RooLicenseAgreement host) {
        kind = 18;
        target = host;
    }

    public ActionClickListener(PrenatalVideosFragment host) {
        kind = 19;
        target = host;
    }

    public ActionClickListener(RooSettingsFragment host) {
        kind = 20;
        target = host;
    }

    public ActionClickListener(BabySizeFragment host) {
        kind = 21;
        target = host;
    }

    public ActionClickListener(FactsDialogActivity host) {
        kind = 22;
        target = host;
    }

    public ActionClickListener(FaqDataFragment host) {
        kind = 23;
        target = host;
    }

    public ActionClickListener(PregnancyTipsFragment host) {
        kind = 24;
        target = host;
    }

    public ActionClickListener(WebViewActivity host) {
        kind = 25;
        target = host;
    }

    public ActionClickListener(BumpTrackerFragment host) {
        kind = 26;
        target = host;
    }

    public ActionClickListener(BumpVideoFragment host) {
        kind = 27;
        target = host;
    }

    public ActionClickListener(KickTrackerFragment host) {
        kind = 28;
        target = host;
    }

    public ActionClickListener(WaterReminderSettingsFragment host) {
        kind = 29;
        target = host;
    }

    @Override
    public final void onClick(View view) {
        // Every case returns right after its action, so no branch falls through into the next.
        switch (kind) {
            case 0: {
                SleepTrackerActivity host = (SleepTrackerActivity) target;
                // The bottom sheet and the bg view are hidden together, so neither stays on screen
                // without the other.
                host.bottomSheet.setVisibility(View.GONE);
                host.findViewById(R.id.bg).setVisibility(View.GONE);
                // findFragmentById returns null or some other fragment when the dashboard isn't in
                // sleep_content. Only the dashboard gets its tips turned on, but the preference
                // below is written in every case.
                Fragment fragment = host.getSupportFragmentManager().findFragmentById(R.id.sleep_content);
                if (fragment != null) {
                    if (fragment instanceof SleepTrackerDashboardFragment) {
                        ((SleepTrackerDashboardFragment)fragment).setSleepTipsVisible(true);
                    }
                }
                ContentPrefs preferences = host.appPreferences;
                // Stores 0 under SHOW_SLEEP_TIPS. commit writes synchronously on the calling
                // thread, and its boolean result is ignored here.
                preferences.editor.putInt("SHOW_SLEEP_TIPS", 0);
                preferences.editor.commit();
                return;
            }
            case 1: {
                EventListFragment host = (EventListFragment) target;
                // The dialog opens on the date held in host.calendar, and the chosen date goes to
                // the fragment's own dateSetListener.
                DatePickerDialog datePickerDialog = new DatePickerDialog(host.requireContext(),
                        R.style.datepicker_style, host.dateSetListener,
                        host.calendar.get(Calendar.YEAR),
                        host.calendar.get(Calendar.MONTH),
                        host.calendar.get(Calendar.DAY_OF_MONTH));

                DatePicker datePicker = datePickerDialog.getDatePicker();
                // The window is measured from host.calendar, not from the system clock, so it ends
                // at whatever date the fragment's calendar holds. The 29L makes the product a
                // long: 29 × 86,400,000 = 2,505,600,000 ms, which is past the int maximum of
                // 2,147,483,647 and would wrap in int arithmetic.
                long now = host.calendar.getTimeInMillis();
                // Only the last 29 days can be picked.
                datePicker.setMinDate(now - (29L * 24 * 60 * 60 * 1000));
                // Dates after the calendar's time can't be picked, so the allowed range is 29 days
                // back up to and including that instant.
                datePicker.setMaxDate(now);

                // Both limits are set before show(), so the picker opens with the range already
                // applied.
                datePickerDialog.show();
                return;
            }
            case 2: {
                MultiViewFragment host = (MultiViewFragment) target;
                // This and the other plain back branches leave the screen the way the system back
                // button would.
                host.requireActivity().onBackPressed();
                return;
            }
            case 3: {
                View.OnClickListener listener = (View.OnClickListener) target;
                // currentDialog is a static field read at click time, so it must be non-null here
                // or the call throws. Dismissing first means the wrapped listener runs after the
                // dialog is gone.
                DialogHelper.currentDialog.dismiss();
                listener.onClick(view);
                return;
            }
            case 4: {
                DailySummaryFragment host = (DailySummaryFragment) target;
                host.requireActivity().onBackPressed();
                return;
            }
            case 5: {
                AppSettingsFragment host = (AppSettingsFragment) target;
                host.requireActivity().onBackPressed();
                return;
            }
            case 6: {
                ChangePasswordFragment host = (ChangePasswordFragment) target;
                host.requireActivity().onBackPressed();
                return;
            }
            case 7: {
                EventsFragment host = (EventsFragment) target;
                // The menu is anchored to clearFilterButton. The fragment itself is the item
                // listener, so the chosen menu entry is handled in EventsFragment.
                PopupMenu popupMenu = new PopupMenu(host.requireContext(), host.clearFilterButton);
                // The listener and menu resource are set before show(), so the first display
                // already has the items and their handler.
                popupMenu.setOnMenuItemClickListener(host);
                popupMenu.inflate(R.menu.events_more_options_menu);
                popupMenu.show();
                return;
            }
            case 8: {
                ManageDevicesFragment host = (ManageDevicesFragment) target;
                host.requireActivity().onBackPressed();
                return;
            }
            case 9: {
                UpdateAccountsFragment host = (UpdateAccountsFragment) target;
                host.requireActivity().onBackPressed();
                return;
            }
            case 10: {
                UpdateEmailFragment host = (UpdateEmailFragment) target;
                // Clears the account view model's email validation before leaving. Kind 11 calls
                // the same method from the phone-number screen.
                host.accountViewModel.clearEmailValidation();
                host.requireActivity().onBackPressed();
                return;
            }
            case 11: {
                UpdatePhoneNumberFragment host = (UpdatePhoneNumberFragment) target;
                host.accountViewModel.clearEmailValidation();
                host.requireActivity().onBackPressed();
                return;
            }
            case 12: {
                VerifyEmailFragment host = (VerifyEmailFragment) target;
                host.requireActivity().onBackPressed();
                return;
            }
            case 13: {
                EventDetailFragment host = (EventDetailFragment) target;
                host.requireActivity().onBackPressed();
                return;
            }
            case 14: {
                NonConnectedFragment.PromoPagerAdapter host = (NonConnectedFragment.PromoPagerAdapter) target;
                // The adapter's listener must be a RefreshListener, or this cast throws. Its
                // fragment field leads back to the NonConnectedFragment that owns the promo.
                RefreshListener listener = (RefreshListener) host.listener;
                NonConnectedFragment fragment1 = listener.fragment;
                UserPreferences prefs = fragment1.prefsHolder;
                // The promo's version is saved under promo_dismiss_version and also copied into
                // settings.dismissedVersion, so the stored value and the in-memory value match.
                // Both come from separate getVersionOf calls on the same promo object.
                int version = NonConnectedFragment.PromoResponse.getVersionOf(fragment1.promo);
                prefs.editor.putInt("promo_dismiss_version", version);
                prefs.editor.commit();
                fragment1.settings.dismissedVersion = NonConnectedFragment.PromoResponse.getVersionOf(fragment1.promo);
                // Turns off the refresh indicator through the fragment's binding holder once the
                // dismissal is recorded.
                fragment1.bindingHolder.value.setRefreshing(Boolean.FALSE);
                return;
            }
            case 15: {
                PhotosDetailFragment host = (PhotosDetailFragment) target;
                // Sets the view model's image index to -1 before leaving. This screen goes back
                // through its own handleBackPress rather than the activity's onBackPressed.
                host.photosViewModel.setImageIndex(-1);
                host.handleBackPress();
                return;
            }
            case 16: {
                VideoDetailFragment host = (VideoDetailFragment) target;
                // The video screen likewise sets its position to -1 before calling the activity's
                // onBackPressed.
                host.videoViewModel.setPosition(-1);
                host.requireActivity().onBackPressed();
                return;
            }
            case 17: {
                ImageZoomActivity host = (ImageZoomActivity) target;
                // The host is an activity here, so onBackPressed is called on it directly.
                host.onBackPressed();
                return;
            }
            case 18: {
                RooLicenseAgreement host = (RooLicenseAgreement) target;
                // The directions object is built with a null argument and then gets isEditProfile
                // = false in its argument map. The navigation uses the controller attached to
                // R.id.container in the host's activity.
                ShowProfileCreationDirections directions = new ShowProfileCreationDirections(null);
                directions.arguments.put("isEditProfile", Boolean.FALSE);
                Navigation.findNavController(host.requireActivity(), R.id.container).navigate(directions);
                return;
            }
            case 19: {
                PrenatalVideosFragment host = (PrenatalVideosFragment) target;
                // The shared progress dialog in PrenatalUtils is dismissed before going back, so
                // it isn't left showing after the screen closes.
                PrenatalUtils.dismissProgressDialog();
                host.requireActivity().onBackPressed();
                return;
            }
            case 20: {
                // pendingRefresh is read at the moment of the click, so the same button can close
                // the keyboard once and go back on a later press.
                RooSettingsFragment host = (RooSettingsFragment) target;
                // With pendingRefresh set (the keyboard is open), the click hides the keyboard and
                // stays on the screen. Otherwise it goes back.
                if (!host.pendingRefresh) {
                    host.requireActivity().onBackPressed();
                } else {
                    PrenatalUtils.hideKeyboard(host.binding.getRoot(), host.requireContext());
                }
                return;
            }
            case 21: {
                BabySizeFragment host = (BabySizeFragment) target;
                host.requireActivity().onBackPressed();
                return;
            }
            case 22: {
                FactsDialogActivity host = (FactsDialogActivity) target;
                // finish() closes this activity directly instead of sending it a back press.
                host.finish();
                return;
            }
            case 23: {
                FaqDataFragment host = (FaqDataFragment) target;
                host.requireActivity().onBackPressed();
                return;
            }
            case 24: {
                PregnancyTipsFragment host = (PregnancyTipsFragment) target;
                host.requireActivity().onBackPressed();
                return;
            }
            case 25: {
                WebViewActivity host = (WebViewActivity) target;
                // The host is an activity, so its own onBackPressed runs, unlike the fragment
                // cases that reach the activity through requireActivity().
                host.onBackPressed();
                return;
            }
            case 26: {
                BumpTrackerFragment host = (BumpTrackerFragment) target;
                host.requireActivity().onBackPressed();
                return;
            }
            case 27: {
                BumpVideoFragment host = (BumpVideoFragment) target;
                host.requireActivity().onBackPressed();
                return;
            }
            case 28: {
                KickTrackerFragment host = (KickTrackerFragment) target;
                // The kick tracker dismisses the same progress dialog as kind 19 before going
                // back.
                PrenatalUtils.dismissProgressDialog();
                host.requireActivity().onBackPressed();
                return;
            }
            default: {
                // Only kind 29 reaches this branch, since the constructors assign no other value
                // outside the listed cases.
                WaterReminderSettingsFragment host = (WaterReminderSettingsFragment) target;
                host.requireActivity().onBackPressed();
            }
        }
    }
}
