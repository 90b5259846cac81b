/*
 * Routes LiveData emissions to handlers for about thirty screens through one Observer class. Each
 * constructor pairs a screen with a fixed kind number. onChanged switches on that number, casts
 * the stored target and the emitted value to the types that handler expects, and calls it. The
 * handlers read and write the screen's public fields and view models directly: they show
 * snackbars, commit preferences, start activities and register further observers, so those fields
 * must be set before the observed LiveData emits. Because every case casts the value, an instance
 * must only be attached to a LiveData whose value type matches its kind.
 */
package app.constants;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;

import app.config.DeviceUtil;
import app.config.PermissionUtils;

import com.google.gson.Gson;
import com.jalbebex.android.app.LoginRestrictionDialog;
import com.jalbebex.android.app.ui.account.BtChangeEmailFragment;
import com.jalbebex.android.app.ui.account.BtDeviceDiscoveryFragment;
import com.jalbebex.android.app.ui.account.BtEmailVerificationFragment;
import com.jalbebex.android.app.ui.account.ForgotPasswordFragment;
import com.jalbebex.android.app.ui.account.SignUpFragment;
import com.jalbebex.android.app.ui.norlera.feeding.FeedingTrackerActivity;
import com.jalbebex.android.app.ui.norlera.growth.GrowthTrackerActivity;
import com.jalbebex.android.app.ui.norlera.sytalio.SytalioTrackerActivity;
import com.jalbebex.android.app.ui.norlera.pumping.PumpingTrackerActivity;
import com.jalbebex.android.app.ui.norlera.sleep.SleepTrackerActivity;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.android.app.ui.cameraview.streaming.MultiViewFragment;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.dailysummary.DailySummaryFragment;
import com.jalbebex.android.app.ui.dashboard.EventsFragment;
import com.jalbebex.android.app.ui.dashboard.PlansFragment;
import com.jalbebex.android.app.ui.events.EventDetailFragment;
import com.jalbebex.android.app.ui.fragment.NonConnectedFragment;
import com.jalbebex.android.app.ui.gallery.PhotosDetailFragment;
import com.jalbebex.android.app.ui.gallery.VideoDetailFragment;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.android.app.ui.prenatal.roo.PrenatalHomeFragment;
import com.jalbebex.android.app.ui.prenatal.roo.PrenatalTrendsFragment;
import com.jalbebex.android.app.ui.prenatal.roo.PrenatalVideosFragment;
import com.jalbebex.android.app.ui.prenatal.tracker.BumpTrackerFragment;
import com.jalbebex.android.app.ui.prenatal.tracker.BumpVideoFragment;
import com.jalbebex.android.app.ui.prenatal.tracker.WeightTrackerFragment;
import com.jalbebex.android.app.ui.settings.DeviceSettingsFragment;
import com.jalbebex.android.app.ui.settings.MVRAddEditScheduleFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.appsync.TrackerUtil;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.entity.MideNix;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.StatusResponse;
import com.jalbebex.sdk.model.vo.response.account.ContactDetailsResponse;
import com.jalbebex.sdk.model.vo.response.account.TrustedDevicesInfo;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;
import com.jalbebex.sdk.mqtt.MqttStatus;

import analytics.EventTracker;
import app.norlera.sleep.SleepDayHistoryFragment;
import app.feeding3.AddEditFeedingFragment;
import app.feeding3.FeedTrackGraphFragment;
import app.growth3.GrowthTrackGraphFragment;
import app.dalnolix.SytalioGraphFragment;
import app.pumping3.PumpingGraphFragment;
import app.support2.AppContextHolder;
import app.support2.ErrorCodeMapper;
import app.tls.KeyStoreCrypto;
import app.gallery.VideoPositionTask;
import app.norlera.widget.FeedingWidgetHelper;
import logging.AppLogger;
import app.util.LocaleUtils;
import norlera.dashboard.NorleRaDashboardFragment;
import lullaby.LullabyRecordingFragment;

import org.joda.time.DateTime;
import org.joda.time.Months;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Instances can only be built through the typed constructors, so each kind always arrives with a
 * target of the class its case casts to.
 */
public final class ResourceObserver implements Observer {
  /**
   * Chooses the handler in onChanged. The thirty constructors set the values 0 to 29, each exactly
   * once, and the field is final, so every instance matches one switch case.
   */
  public final int kind;
  /**
   * The screen the handler works on, kept as Object and cast back in onChanged. The constructor
   * that set kind also fixed this field's runtime class, so the target cast cannot fail.
   */
  public final Object target;

  /**
   * Kind numbers do not follow constructor order. Only the number ties this constructor to its
   * case in onChanged, so changing a number means changing the matching case too.
   */
  public ResourceObserver(MVRAddEditScheduleFragment target) {
    kind = 29;
    this.target = target;
  }

  public ResourceObserver(MultiViewFragment target) {
    kind = 13;
    this.target = target;
  }

  public ResourceObserver(DailySummaryFragment target) {
    kind = 14;
    this.target = target;
  }

  public ResourceObserver(EventsFragment target) {
    kind = 15;
    this.target = target;
  }

  public ResourceObserver(PlansFragment target) {
    kind = 16;
    this.target = target;
  }

  public ResourceObserver(EventDetailFragment target) {
    kind = 17;
    this.target = target;
  }

  public ResourceObserver(NorleRaDashboardFragment target) {
    kind = 6;
    this.target = target;
  }

  public ResourceObserver(AddEditFeedingFragment target) {
    kind = 7;
    this.target = target;
  }

  public ResourceObserver(BtEmailVerificationFragment target) {
    kind = 3;
    this.target = target;
  }

  public ResourceObserver(DeviceSettingsFragment target) {
    kind = 28;
    this.target = target;
  }

  public ResourceObserver(WeightTrackerFragment target) {
    kind = 27;
    this.target = target;
  }

  public ResourceObserver(BumpVideoFragment target) {
    kind = 26;
    this.target = target;
  }

  public ResourceObserver(BumpTrackerFragment target) {
    kind = 25;
    this.target = target;
  }

  public ResourceObserver(PrenatalVideosFragment target) {
    kind = 24;
    this.target = target;
  }

  public ResourceObserver(PrenatalTrendsFragment target) {
    kind = 23;
    this.target = target;
  }

  public ResourceObserver(PrenatalHomeFragment target) {
    kind = 22;
    this.target = target;
  }

  public ResourceObserver(LullabyRecordingFragment target) {
    kind = 21;
    this.target = target;
  }

  public ResourceObserver(VideoDetailFragment target) {
    kind = 20;
    this.target = target;
  }

  public ResourceObserver(PhotosDetailFragment target) {
    kind = 19;
    this.target = target;
  }

  public ResourceObserver(NonConnectedFragment target) {
    kind = 18;
    this.target = target;
  }

  public ResourceObserver(FeedTrackGraphFragment target) {
    kind = 8;
    this.target = target;
  }

  public ResourceObserver(GrowthTrackGraphFragment target) {
    kind = 9;
    this.target = target;
  }

  public ResourceObserver(SytalioGraphFragment target) {
    kind = 10;
    this.target = target;
  }

  public ResourceObserver(PumpingGraphFragment target) {
    kind = 11;
    this.target = target;
  }

  public ResourceObserver(SleepDayHistoryFragment target) {
    kind = 12;
    this.target = target;
  }

  public ResourceObserver(BtDeviceDiscoveryFragment target) {
    kind = 2;
    this.target = target;
  }

  public ResourceObserver(BtChangeEmailFragment target) {
    kind = 1;
    this.target = target;
  }

  public ResourceObserver(LoginRestrictionDialog target) {
    kind = 0;
    this.target = target;
  }

  public ResourceObserver(SignUpFragment target) {
    kind = 5;
    this.target = target;
  }

  public ResourceObserver(ForgotPasswordFragment target) {
    kind = 4;
    this.target = target;
  }

  /**
   * LiveData calls this on the main thread for each new value. A null value passes every cast
   * unchanged, so each handler gets null and deals with it in its own way. A value of the wrong
   * type throws ClassCastException at the cast.
   */
  @Override
  public final void onChanged(Object p) {
    switch (kind) {
      case 0:
        onTrustedDevicesLoaded((LoginRestrictionDialog) target, (Resource) p);
        break;
      case 1:
        onChangeEmailResult((BtChangeEmailFragment) target, (Resource) p);
        break;
      case 2:
        onResendVerificationResult((BtDeviceDiscoveryFragment) target, (Resource) p);
        break;
      case 3:
        onContactDetailsLoaded((BtEmailVerificationFragment) target, (Resource) p);
        break;
      case 4:
        onResetLinkResult((ForgotPasswordFragment) target, (Resource) p);
        break;
      case 5:
        onSignUpResult((SignUpFragment) target, (Resource) p);
        break;
      case 6:
        // The raw List cast is unchecked. Elements are only cast to MideNix when the handler reads
        // them, so a wrongly typed element fails inside the handler, not here.
        onBabyProfilesLoaded((NorleRaDashboardFragment) target,
                (java.util.List) p);
        break;
      case 7:
        onFeedingSaved((AddEditFeedingFragment) target, (Boolean) p);
        break;
      case 8:
        onFeedProfileLoaded((FeedTrackGraphFragment) target, (ProfileRegistrationResponse) p);
        break;
      case 9:
        onGrowthProfileLoaded((GrowthTrackGraphFragment) target, (ProfileRegistrationResponse) p);
        break;
      case 10:
        onSytalioProfileLoaded((SytalioGraphFragment) target, (ProfileRegistrationResponse) p);
        break;
      case 11:
        onPumpingProfileLoaded((PumpingGraphFragment) target, (ProfileRegistrationResponse) p);
        break;
      case 12:
        onSleepProfileLoaded((SleepDayHistoryFragment) target, (ProfileRegistrationResponse) p);
        break;
      case 13:
        onMultiViewDevicesLoaded((MultiViewFragment) target, (java.util.List) p);
        break;
      case 14:
        onDailySummaryDevicesLoaded((DailySummaryFragment) target, (java.util.List) p);
        break;
      case 15:
        onEventDevicesLoaded((EventsFragment) target, (java.util.List) p);
        break;
      case 16:
        onPlanReactivated((PlansFragment) target, (Resource) p);
        break;
      case 17:
        onEventDetailDevicesLoaded((EventDetailFragment) target, (java.util.List) p);
        break;
      case 18:
        onRefreshStateChanged((NonConnectedFragment) target, (Boolean) p);
        break;
      case 19:
        onPhotoDeleteRequest((PhotosDetailFragment) target, (IntentSender) p);
        break;
      case 20:
        onVideosLoaded((VideoDetailFragment) target, (java.util.List) p);
        break;
      case 21:
        onAudioUpdateRequest((LullabyRecordingFragment) target, (IntentSender) p);
        break;
      case 22:
        onHeartRateSaved((PrenatalHomeFragment) target, (Boolean) p);
        break;
      case 23:
        onTrendsSaved((PrenatalTrendsFragment) target, (Boolean) p);
        break;
      case 24:
        onVideoDeleteRequest((PrenatalVideosFragment) target, (IntentSender) p);
        break;
      case 25:
        onBumpDeleted((BumpTrackerFragment) target, (Boolean) p);
        break;
      case 26:
        onBumpVideoUpdateRequest((BumpVideoFragment) target, (IntentSender) p);
        break;
      case 27:
        onWeightSaved((WeightTrackerFragment) target, (Boolean) p);
        break;
      case 28:
        onSettingsDevicesLoaded((DeviceSettingsFragment) target, (java.util.List) p);
        break;
      case 29:
        onMqttStatusChanged((MVRAddEditScheduleFragment) target, (MqttStatus) p);
        break;
    }
  }

  /**
   * Only a SUCCESS emission touches the list. LOADING and ERROR leave the previously shown devices
   * in place.
   */
  private void onTrustedDevicesLoaded(LoginRestrictionDialog target,
      Resource<TrustedDevicesInfo[]> resource) {
    if (resource.status == Status.SUCCESS) {
      // The dialog's own list is cleared and refilled in place, so the adapter ends up pointing at
      // that same list object.
      target.trustedDevices.clear();
      for (TrustedDevicesInfo info : resource.data) {
        target.trustedDevices.add(info);
      }
      // If no adapter exists yet, the refreshed entries stay only in trustedDevices.
      if (target.getTrustedDevicesAdapter() != null) {
        target.getTrustedDevicesAdapter().items = target.trustedDevices;
      }
      if (target.getTrustedDevicesAdapter() != null) {
        target.getTrustedDevicesAdapter().notifyDataSetChanged();
      }
    }
  }

  private void onChangeEmailResult(BtChangeEmailFragment target,
      Resource<StatusResponse> statusResponseResource) {
    boolean isSuccess = false;
    // A null resource does nothing at all: no navigation and no snackbar.
    if (statusResponseResource != null) {
      // Success needs three things together: a SUCCESS status, an HTTP code of 200 or 201, and a
      // body whose own status is 200. For example, code 201 with a body status of 500 counts as
      // failure and falls through to the header checks.
      if (statusResponseResource.status == Status.SUCCESS && ((statusResponseResource.code == 200
          || statusResponseResource.code == 201) && statusResponseResource.data != null
          && statusResponseResource.data.getStatus() == 200)) {
        isSuccess = true;
      }
      if (isSuccess) {
        // errorMessage (the typed email) is read before reset() is called. Keep this order so the typed
        // address is copied first.
        target.viewModel.pendingEmail.setValue(target.viewModel.errorMessage.getValue());
        target.viewModel.reset();
        Navigation.findNavController(target.requireActivity(), R.id.container).popBackStack();
      } else {
        // On failure without headers, no message is shown. The header "030009", compared ignoring
        // case, gets its own message. Every other code goes through ErrorCodeMapper.
        if (statusResponseResource.headers != null) {
          if (statusResponseResource.headers.get("X-Response-Code") != null
              && "030009".compareToIgnoreCase(statusResponseResource.headers.get("X-Response-Code")) == 0) {
            SnackbarUtils.showSnackbar(target.getActivity(),
                R.string.login_email_address_error, -1);
          } else {
            // A mapped id of 0 means no message is known, so nothing is shown. The activity null
            // check only guards this branch.
            int resId = ErrorCodeMapper.getErrorMessageRes(
                    statusResponseResource.headers.get("X-Response-Code"));
            if (resId != 0 && target.getActivity() != null) {
              SnackbarUtils.showSnackbar(target.getActivity(), resId, -1);
            }
          }
        }
      }
    }
  }

  private void onResendVerificationResult(
      BtDeviceDiscoveryFragment target, Resource<StatusResponse> resource) {
    // errorMessage starts at -1 as a marker for no mapped message. A mapper result of 0 is treated
    // the same way at the check below.
    boolean isSuccess = false;
    int errorMessage = -1;
    // A SUCCESS counts only when the body status is 200. An ERROR may supply a message through the
    // X-Response-Code header.
    if (resource.status == Status.SUCCESS) {
      isSuccess = resource.data != null && resource.data.getStatus() == 200;
    } else if (resource.status == Status.ERROR) {
      if (resource.headers != null) {
        errorMessage =
                ErrorCodeMapper.getErrorMessageRes(
                        resource.headers.get("X-Response-Code"));
      }
    }
    // With no mapped message, the text follows isSuccess. For example, an ERROR without headers
    // keeps -1 and isSuccess false, so the sent-failure text is shown. A SUCCESS whose body status
    // is 200 shows the resent text.
    if (errorMessage == -1 || errorMessage == 0) {
      if (isSuccess) {
        errorMessage = R.string.resent_verification_code_email;
      } else {
        errorMessage = R.string.resent_verification_code_sent_fail;
      }
    }
    // LOADING emissions are skipped, so only finished requests show a snackbar.
    if (target.getActivity() != null && resource.status != Status.LOADING) {
      SnackbarUtils.showSnackbar(target.getActivity(), errorMessage, 0);
    }
  }

  private void onContactDetailsLoaded(
      BtEmailVerificationFragment target,
      Resource<ContactDetailsResponse> resourceResponse) {
    // The whole chain down to the primary number object must be present. If it is not, neither
    // field is touched, even when a secondary number exists.
    if (resourceResponse.status == Status.SUCCESS
        && resourceResponse.data != null
        && resourceResponse.data.getContactDetails() != null
        && resourceResponse.data.getContactDetails().getPrimaryNumberValue() != null) {
      if (resourceResponse
              .data
              .getContactDetails()
              .getPrimaryNumberValue()
              .getContactValue()
          != null) {
        target.contactDetail =
            resourceResponse
                .data
                .getContactDetails()
                .getPrimaryNumberValue()
                .getContactValue();
      }
      // Each field is overwritten only when its contact value is non-null, so an earlier value
      // survives a response that lacks it.
      if (resourceResponse.data.getContactDetails().getSecondaryNumberValue() != null) {
        if (resourceResponse
                .data
                .getContactDetails()
                .getSecondaryNumberValue()
                .getContactValue()
            != null) {
          target.countryCode =
              resourceResponse
                  .data
                  .getContactDetails()
                  .getSecondaryNumberValue()
                  .getContactValue();
        }
      }
    }
  }

  private void onResetLinkResult(ForgotPasswordFragment target, Resource<StatusResponse> linkResponse) {
    // LOADING matches neither branch and is ignored.
    if (linkResponse.status == Status.SUCCESS){
      AppLogger.tree.debug("Reset Password link sent", new Object[0]);
      SnackbarUtils.showSnackbar(target.requireActivity(), R.string.generic_message_forget_pwd, 0);
      target.navigateBack();
    }
    else if (linkResponse.status == Status.ERROR) {
      // A 404 error gets the same message and back navigation as a success.
      if (linkResponse.code==404) {
        SnackbarUtils.showSnackbar(target.requireActivity(), R.string.generic_message_forget_pwd, 0);
        target.navigateBack();
      }
      // The header check still runs after the 404 branch, so a 404 that also carries "001047"
      // shows the service-down snackbar after the generic one.
      String errorResponse = null;

      if (linkResponse.headers != null){
        errorResponse = linkResponse.headers.get("X-Response-Code");
      }

      // Error codes other than "001047" show nothing here.
      if (errorResponse!=null) {
        if (errorResponse.equalsIgnoreCase ("001047"))  {
          SnackbarUtils.showSnackbar(target.requireActivity(), R.string.email_service_down, 0);
        }
      }
    }
  }

  private void onSignUpResult(SignUpFragment target, Resource<UserSessionInfo> data) {
    // The elapsed time is measured from target.startTimeMillis on every emission, but it is only
    // reported on SUCCESS.
    long totalDuration = System.currentTimeMillis() - target.startTimeMillis;
    if (data.status == Status.SUCCESS) {
      // Without session info, a SUCCESS skips all storage and the MQTT setup, but the verification
      // timing below is still logged.
      if (data.data != null && data.data.getUserSessionInfo() != null) {
        target.uniqueRegistrationId =
                data.data.getUserSessionInfo().getUserId();
        target.hubbleAnalyticsManager.setUserId(target.uniqueRegistrationId);

        // The login name is stored encrypted with the secure preferences' key
        String encryptedName = KeyStoreCrypto.encrypt(target.prefsStore.key,
                target.signUpViewModel.getUsername());
        // The encrypted name is committed right away, before the analytics calls below.
        target.prefsStore.editor.delegate.putString("prefs.login", encryptedName);
        target.prefsStore.editor.commit();
        EventTracker.getInstance().updateUser(target.signUpViewModel.getEmail(), target.uniqueRegistrationId, target.signUpViewModel.getUsername() );
        target.accountPrefsEditor.editor.delegate.putBoolean("prefs.crm_update", true);
        target.accountPrefsEditor.editor.commit();

        // isUserNameChecked makes the sign-up event fire at most once per fragment instance, even
        // if SUCCESS arrives again.
        if (!target.isUserNameChecked) {
          EventTracker.getInstance().trackSignUp(target.signUpViewModel.getEmail());
          target.isUserNameChecked = true;
        }
        // Email, name and id are each committed separately, in that order, to the account
        // preferences.
        target.accountPrefsEditor.editor.delegate.putString("prefs.email",
                target.signUpViewModel.getEmail());
        target.accountPrefsEditor.editor.commit();
        target.accountPrefsEditor.editor.delegate.putString("prefs.name",
                target.signUpViewModel.getUsername());
        target.accountPrefsEditor.editor.commit();
        target.accountPrefsEditor.editor.delegate.putString("prefs.id",
                target.uniqueRegistrationId);
        target.accountPrefsEditor.editor.commit();

        // The auth token from the session is the input for the MQTT setup request.
        String userAuthToken = data.data.getUserSessionInfo().getAuthToken();
        // Each SUCCESS with session info makes a new LiveData and attaches mqttSetupObserver to
        // it. It is tied to the view lifecycle, so it is removed when the view is destroyed.
        target.mqttSetupDetails =  target.mqttViewModel.getMqttSetupDetails(userAuthToken, true);
        target.mqttSetupDetails.observe(target.getViewLifecycleOwner(), target.mqttSetupObserver);
      }
      // Logged for every SUCCESS, with 1 and null as the fixed second and third arguments.
      target.hubbleAnalyticsManager.logEmailVerify(totalDuration, 1, null);
    } else if (data.status == Status.ERROR) {
      // Only ERROR clears the loading flag here. LOADING emissions fall through with no effect.
      target.loading.setValue(Boolean.FALSE);
      SnackbarUtils.showSnackbar(
              target.getActivity(), R.string.something_went_wrong, 0);
    }
  }

  private void onBabyProfilesLoaded(NorleRaDashboardFragment target,
      java.util.List<MideNix> profileResource) {
    // A null or empty list does nothing, and goToScreen is left pending. Nothing runs while the
    // fragment is not visible.
    if (profileResource!=null && profileResource.size()>0 && profileResource.size()>0) {
      if(target.isVisible()) {
        AppLogger.tree.debug(
                "Get all profile from db launch fragment.."
                        + profileResource.size(), new Object[0]);

        target.babyProfiles = profileResource;
        // The user id of the first profile in the list is saved as "userid_tracker" on every
        // visible emission.
        target.appPreferences.editor.delegate.putString("userid_tracker", profileResource.get(0).getUserId().toString());
        target.appPreferences.editor.commit();
        // The default passed to getString is the literal "selected_profile". That text is not
        // empty, so the match loop below runs when no id was ever stored, and it then fails to
        // match.
        target.selectedProfileId = target.appPreferences.preferences.getString("selected_profile", "selected_profile");
        boolean isValidProfile = false;
        // With exactly one profile, the loop is skipped and isValidProfile stays false, so the
        // first profile is always selected. For example, with three profiles and a stored id that
        // matches the second profile ignoring case, that id is kept. A stored id that matches none
        // is replaced by the first profile's id and committed.
        if ((target.babyProfiles.size() != 1) && !TextUtils.isEmpty(target.selectedProfileId) ) {
          String selectedProfileId = target.selectedProfileId.toString();
          ArrayList<String> countries = NorleRaUtils.countryNames;
          for (MideNix profile : target.babyProfiles) {
            if (selectedProfileId.equalsIgnoreCase(profile.getMideNixId().toString())) {
              isValidProfile = true;
              break;
            }

          }
        }
        if (!isValidProfile) {
          target.selectedProfileId = target.babyProfiles.get(0).getMideNixId().toString();
          target.appPreferences.editor.delegate.putString("selected_profile", target.selectedProfileId);
          target.appPreferences.editor.commit();
        }
        // Both refreshes run after the selection is settled, so they see the final
        // selectedProfileId.
        target.refreshProfileImages();
        target.refreshBabyDashboard();
        // goToScreen is a one-shot launch request. It is set to 5 afterwards, so later emissions
        // of the same list refresh the dashboard without opening a tracker again.
        switch (target.goToScreen) {
          // Each case first cancels a notification whose id is derived from the UUID's hashCode.
          // Case 1 uses the plain hash, case 2 adds 6030, and cases 8 and 9 add 1092. The tracker
          // is then started with that case's request code. UUID.fromString throws
          // IllegalArgumentException if the id is not in UUID form.
          case 1:
            if (!TextUtils.isEmpty(target.selectedProfileId)) {
              NotificationManagerCompat notificationManager = NotificationManagerCompat.from(AppContextHolder.context);
              notificationManager.cancel(
                      UUID.fromString(target.selectedProfileId).hashCode());
              target.openTrackerActivity(GrowthTrackerActivity.class, 100);
            }
            break;
          case 2:
            if (!TextUtils.isEmpty(target.selectedProfileId)) {
              NotificationManagerCompat notificationManager = NotificationManagerCompat.from(AppContextHolder.context);
              notificationManager.cancel(
                      UUID.fromString(target.selectedProfileId).hashCode() + 6030);
              target.openTrackerActivity(FeedingTrackerActivity.class, 500);
            }
            break;
          // Unlike the neighbouring cases, case 6 neither checks selectedProfileId nor cancels a
          // notification before it starts the feeding tracker.
          case 6:
            Intent intenetStartFeeding =
                    new Intent(
                            target.context,
                            FeedingTrackerActivity.class);
            intenetStartFeeding.putExtra("show_view_type", target.showViewType);

            // A bottleFeedingTime of 0 means none was given, so the extra is left out.
            if (target.bottleFeedingTime != 0) {
              intenetStartFeeding.putExtra("bottle_feeding_time", target.bottleFeedingTime);
            }

            target.startActivityForResult(intenetStartFeeding, 500);
            break;
          case 3:
            Log.d(target.className, "Launch sytalio activity");
            if (!TextUtils.isEmpty(target.selectedProfileId)) {
              target.openTrackerActivity(SytalioTrackerActivity.class, 400);
            }
            break;
          case 4:
            if (!TextUtils.isEmpty(target.selectedProfileId)) {
              target.openTrackerActivity(PumpingTrackerActivity.class, 600);
            }
            break;
          case 7:
            if (!TextUtils.isEmpty(target.selectedProfileId)) {
              target.openTrackerActivity(SleepTrackerActivity.class, 700);
            }
            break;
          // Cases 8 and 9 share one branch (the sleep widget's and notification's actions). The
          // sleep widgets are redrawn even when no profile id is set and the activity is not
          // started.
          case 8:
          case 9:
            Intent intentSleep =
                    new Intent(
                            target.context,
                            SleepTrackerActivity.class);
            intentSleep.putExtra("sleep_tracker_action_key", target.sleepTrackerActionKey);
            if (!TextUtils.isEmpty(target.selectedProfileId)) {
              NotificationManagerCompat notificationManager = NotificationManagerCompat.from(AppContextHolder.context);
              notificationManager.cancel(
                      UUID.fromString(target.selectedProfileId).hashCode() + 1092);
              target.startActivityForResult(intentSleep, 700);
            }
            target.callaRaHelper.broadcastWidgetUpdate(target.context);
        }
        target.goToScreen = 5;
      }
    }
  }

  /**
   * A null result is treated as a failed save.
   */
  private void onFeedingSaved(AddEditFeedingFragment target, Boolean saved) {
    if (saved == null) {
      saved = false;
    }
    Log.d(AddEditFeedingFragment.class.getSimpleName(), "Edit data detail is saved");
    // The widget update and the log run whether or not the save succeeded.
    FeedingWidgetHelper.requestTimeUpdate(AppContextHolder.context);
    target.showSaveResult(saved);
  }

  private void onFeedProfileLoaded(FeedTrackGraphFragment target,
      ProfileRegistrationResponse profileResponse) {
    // A non-null profile is cached first, so the title line below can read its name back from
    // target.profileResponse.
    if (profileResponse != null) {
      target.profileResponse = profileResponse;
      target.startDate = NorleRaUtils.parseBirthDate(profileResponse.getDOB());
      target.yAxisTitleView.setText(String.format(target.getResources().getString(R.string.feed_detail),
          LocaleUtils.formatName(target.profileResponse.getName())));
      // The feed page only loads when the DOB parsed. An unparseable DOB leaves the title set but
      // loads no data.
      if (target.startDate != null) {
        target.loadFeedPage(target.mideNixId.toString(), null);
      }
    } else {
      // A null profile shows the internal graph error instead.
      NorleRaUtils.showStatusSnackbar(target.getActivity(), true, target.rootView,
          target.getResources().getString(R.string.internal_error_graph), null, null);
    }
  }

  private void onGrowthProfileLoaded(GrowthTrackGraphFragment target,
      ProfileRegistrationResponse profileRegistrationResponse) {
    if (profileRegistrationResponse != null) {
      target.profile = profileRegistrationResponse;
      // As in the feed graph, measurements are only fetched when the birth date parses.
      target.birthDate = NorleRaUtils.parseBirthDate(profileRegistrationResponse.getDOB());
      if (target.birthDate != null) {
        target.fetchMeasurements(target.mideNixId.toString(), null);
      }
    } else {
      NorleRaUtils.showStatusSnackbar(target.getActivity(), true, target.rootView,
          target.getResources().getString(R.string.internal_error_graph), null, null);
    }
  }

  private void onSytalioProfileLoaded(SytalioGraphFragment target, ProfileRegistrationResponse profileResponse) {
    if (profileResponse != null) {
      target.profileResponse = profileResponse;
      target.birthDate = NorleRaUtils.parseBirthDate(profileResponse.getDOB());
      if (target.birthDate != null) {
        target.fetchSytalioEvents(target.mideNixId.toString(), null);
      }
    } else {
      NorleRaUtils.showStatusSnackbar(
              target.getActivity(), true, target.rootView, target.getResources().getString(R.string.internal_error_graph), null, null);
    }
  }

  private void onPumpingProfileLoaded(PumpingGraphFragment target,
      ProfileRegistrationResponse mideNix) {
    if (mideNix != null) {
      target.profile = mideNix;
      // The parsed DOB gates loading, and sessions are then loaded by the profile's user id rather
      // than by mideNixId.
      target.startDate =
              NorleRaUtils.parseBirthDate(
                      mideNix.getDOB());

      // The whole profile is serialized with Gson for the info log.
      AppLogger.tree.info("Baby Data: %s", new Gson().toJson(mideNix));
      AppLogger.tree.info("Baby DOB: %s", target.startDate);

      if (target.startDate != null) {
        target.loadSessions(target.profile.getUserID(), null);
      }
    } else {
      NorleRaUtils.showStatusSnackbar(target.getActivity(),
              true, target.rootLayout, target.getResources().getString(R.string.internal_error_graph),
              null, null);
    }
  }

  private void onSleepProfileLoaded(SleepDayHistoryFragment target,
      ProfileRegistrationResponse baby) {
    if (baby != null) {
      // A null profile leaves monthIndex unchanged.
      String dob = baby.getDOB();
      // Both formats use yyyy-MM-dd with an English locale. SimpleDateFormat is lenient by
      // default, so out-of-range fields roll over instead of failing.
      SimpleDateFormat dobformat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
      SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
      Date date1 = null;
      try {
        // A null DOB skips parsing, and a parse failure prints the stack trace. In both cases
        // date1 stays null and the method returns early.
        date1 = dob == null ? null : dobformat.parse(dob);
      } catch (ParseException e2) {
        e2.printStackTrace();
      }
      if (date1 == null) {
        return;
      }
      // The parsed date is formatted back to a date-only string and read by Joda, which gives the
      // start of that day in the default time zone.
      DateTime birthDate = DateTime.parse(formatter.format(date1));
      DateTime now = DateTime.now();
      // monthsBetween counts only whole months. For example, a birth date 14 months and 20 days
      // before now gives 14.
      Months period = Months.monthsBetween(birthDate, now);
      target.monthIndex = period.getMonths();
    }
  }

  private void onMultiViewDevicesLoaded(MultiViewFragment target,
      java.util.List<Device> devices) {
    // Setup runs only while the fragment has no devices and was given registration ids. If none of
    // the emitted devices match, devices stays empty and the next emission tries again.
    if ((target.devices == null || target.devices.size() == 0) && target.deviceRegIds != null) {
      // Each emitted device whose registration id is in deviceRegIds is queued in the view model.
      for (Device device : devices) {
        if (target.deviceRegIds.contains(
            device.getDeviceData().getRegistrationId())) {
          target.viewModel.addPendingDevice(device.getDeviceData().getRegistrationId());
        }
      }
      // The fragment adopts the view model's pending list as its device list before starting the
      // streams.
      target.devices = target.viewModel.pendingDevices;
      target.initStreams();
    }
  }

  private void onDailySummaryDevicesLoaded(DailySummaryFragment target, java.util.List<Device> devices) {
    // Runs once per fragment: after device is set, later emissions are ignored.
    if (target.device == null && target.deviceRegId != null) {
      // The device is looked up by id through the view model, not in the emitted list, and then
      // published as the primary device.
      target.device = target.deviceViewModel.findDeviceByRegistrationId(target.deviceRegId);
      target.deviceViewModel.primaryDevice.setValue(target.device);
      ArrayList<Device> items = new ArrayList<>();
      for (Device device : devices) {
        if (device.getDeviceData() != null && !device.isBaseUnit()) {
          items.add(device);
        }
      }
      // Marks the daily summary hint as true for this device's registration id.
      target.hintPreferences.setDeviceBoolean(target.device.getDeviceData().getRegistrationId(),
          "daily_summary_hint", true);
      // The model id from the registration id decides between the daily summary title and the
      // video sleep diary title.
      target.babyCamera = target.isBabyCamera(
          DeviceUtil.getModelId(target.device.getDeviceData().getRegistrationId()));
      int headerTitle = R.string.daily_summary;
      if (target.babyCamera) {
        headerTitle = R.string.video_sleep_dairy;
      }
      target.binding.setTitle(target.getString(headerTitle));
      // The adapter gets its lifecycle owner, a weak reference to the device and the diary flag
      // before loadSummaries, which comes last.
      target.adapter.lifecycleOwner = target.getViewLifecycleOwner();
      target.adapter.deviceRef = new WeakReference<>(target.device);
      target.adapter.isVideoSleepDiary = target.babyCamera;
      target.loadSummaries();
    }
  }

  private void onEventDevicesLoaded(EventsFragment target, java.util.List<Device> devices) {
    // An empty device list shows empty state 2. Exactly one device is stored as the adapter's
    // device, and any other count clears it.
    if (devices.size() > 0) {
      // The user settings are passed to the adapter before the device list, so setupDeviceSpinner
      // sees both.
      target.eventsAdapter.settings = target.mUserProperty;
      if (devices.size() == 1) {
        target.eventsAdapter.device = (Device) devices.get(0);
      } else {
        target.eventsAdapter.device = null;
      }
      target.eventsAdapter.devices = devices;
      target.setupDeviceSpinner();
      // With no events loaded yet, the range is today's midnight to the next midnight in the
      // default time zone. For example, an emission at 15:40 gives 00:00:00 today and 00:00:00
      // tomorrow. The six-argument set leaves the millisecond field as it was.
      if (target.allEvents.size() == 0) {
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.set(currentCalendar.get(Calendar.YEAR),
            currentCalendar.get(Calendar.MONTH),
            currentCalendar.get(Calendar.DAY_OF_MONTH),
            0, 0, 0);
        Date startDate = currentCalendar.getTime();
        target.startDate = target.dateFormat.format(startDate);

        currentCalendar.add(Calendar.DAY_OF_YEAR, 1);
        Date endDate = currentCalendar.getTime();
        target.endDate = (target.dateFormat.format(endDate));

        // Paging is reset to page 0 before fetching, so the first fetch starts over.
        target.isEndReached = false;
        target.currentPage = 0;
        target.fetchEvents();
        target.shouldHandleDateSelection = true;
        // The calendar gets a fresh instance for the current moment, not the midnight one used for
        // the range.
        currentCalendar = Calendar.getInstance();
        currentCalendar.setTimeZone(TimeZone.getDefault());
        target.setupCalendar(currentCalendar);
      } else {
        // When events are already loaded, a recorded deleted event is removed by equals, at most
        // one entry. deletedEvent is cleared only when an entry was removed, so an unmatched one
        // is tried again on the next emission.
        if (target.eventsViewModel.deletedEvent != null) {
          boolean eventRemovedFromList = false;
          for (Iterator<DeviceEventList.Events> iterator = target.allEvents
              .iterator(); iterator.hasNext(); ) {
            DeviceEventList.Events event = iterator.next();
            if (target.eventsViewModel.deletedEvent.equals(event)) {
              AppLogger.tree.debug("removing deleted event from list", new Object[0]);
              iterator.remove();
              eventRemovedFromList = true;
              break;
            }
          }
          if (eventRemovedFromList) {
            target.eventsViewModel.deletedEvent = null;
          }
        }
        // The existing events are handed back to the adapter with the current page. The calendar
        // is shown only when at least one event remains.
        target.eventsAdapter.setEvents(target.allEvents, target.currentPage);
        target.eventsAdapter.hasFilterResults = target.isEndReached;
        target.binding.setShowCalendar(target.allEvents.size() > 0);
        // The calendar is set back to the day in startDate without firing selection.
        try {
          Date currentDate = target.dateFormat.parse(target.startDate);
          Calendar currentCalendar = Calendar.getInstance();
          currentCalendar.setTime(currentDate);
          target.horizontalCalendar.selectDate(currentCalendar, false);
          target.setupCalendar(currentCalendar);
        } catch (ParseException e) {
          // A startDate that does not parse leaves the calendar unchanged.
          e.printStackTrace();
        }
      }
    } else {
      target.emptyState.setValue(2);
    }
  }

  private void onPlanReactivated(PlansFragment target, Resource<?> data) {
    if (data != null) {
      // Any finished result, success or error, pushes a SUCCESS resource with null fields and code
      // -1 into statusLiveData. A null resource does nothing.
      if (data.status != Status.LOADING) {
        target.statusLiveData.setValue(
            new Resource<>(Status.SUCCESS, null, null, null, -1));
      }
      // Both outcomes reload the user plan. Only success also marks the plan status as active
      // through PermissionUtils.
      if (data.status == Status.SUCCESS) {
        target.observeUserPlan();
        SnackbarUtils.showSnackbar(target.getActivity(), R.string.plan_reactive_success, 0);
        PermissionUtils.updatePlanStatus(target.requireContext(), true);
      } else if (data.status == Status.ERROR) {
        target.observeUserPlan();
        SnackbarUtils.showSnackbar(target.getActivity(), R.string.plan_reactive_error, 0);
      }
    }
  }

  private void onEventDetailDevicesLoaded(EventDetailFragment target, java.util.List<Device> devices) {
    if (devices != null) {
      // The device comes from the view model by the event's registration id, not from the emitted
      // list.
      target.device = target.sdViewModel
          .findDeviceByRegistrationId(target.event.getDeviceRegistrationID());
      target.localDevice = target.sdViewModel.getParentDevice();
    }
    // Observers are removed after the first emission, so this runs once per view. The time zone
    // and local ports are updated even when the list is null.
    target.sdViewModel.deviceList.removeObservers(target.getViewLifecycleOwner());
    target.updateTimeZone();
    target.loadLocalPorts();
  }

  private void onRefreshStateChanged(NonConnectedFragment target, Boolean done) {
    // Only false stops the swipe-refresh spinner. true leaves it as it is.
    if (!done) {
      target.bindingHolder.value.swipeRefresh.setRefreshing(false);
    }
  }

  private void onPhotoDeleteRequest(PhotosDetailFragment target,
      IntentSender intentSender) {
    // The static flag is cleared before the request is handled, so one grant serves only one
    // emission.
    if (PhotosDetailFragment.permissionGranted) {
      PhotosDetailFragment.permissionGranted = Boolean.FALSE;
      if (intentSender != null) {
        try {
          // A non-null sender starts the system confirmation with request code 120, whose result
          // comes back to the fragment's activity-result callback. A SendIntentException is only
          // printed.
          target.startIntentSenderForResult(intentSender, 120, null, 0, 0, 0, null);
        } catch (IntentSender.SendIntentException e) {
          e.printStackTrace();
        }
      } else {
        // A null sender means nothing needs confirming, so success is shown and the screen closes.
        SnackbarUtils.showSnackbarText(target.requireContext(),
            target.getResources().getString(R.string.photo_delete_success), -1);
        target.requireActivity().onBackPressed();
      }
    }
  }

  private void onVideosLoaded(VideoDetailFragment target,
      java.util.List data) {
    // The no-argument Handler uses the current thread's Looper, which is the main thread here.
    // VideoPositionTask then runs after 100 ms.
    if (data != null && data.size() > 0) {
      new Handler().postDelayed(new VideoPositionTask(target, data), 100L);
    } else {
      // An empty or null list resets the position to -1, closes the screen and runs the deferred
      // task on the repository's single-thread executor.
      target.videoViewModel.setPosition(-1);
      target.requireActivity().onBackPressed();
      target.videoViewModel.repository.singleThreadExecutor.execute(
          new androidx.activity.DeferredTaskRunnable(target.videoViewModel));
      // itemsObserver is detached last, so no later mediaList emission reaches this closed screen.
      target.videoViewModel.mediaList.removeObserver(target.itemsObserver);
    }
  }

  private void onAudioUpdateRequest(LullabyRecordingFragment fragment, IntentSender intentSender) {
    // A non-null sender starts the system confirmation with request code 130. Any Exception from
    // the start is caught and printed.
    if (intentSender != null) {
      try {
        fragment.startIntentSenderForResult(intentSender, 130, null, 0, 0, 0, null);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      SnackbarUtils.showSnackbarText(fragment.requireContext(), fragment.getResources().getString(R.string.audio_update_success), -1);
      fragment.loadLocalRecordings();
    }
  }

  private void onHeartRateSaved(PrenatalHomeFragment target, Boolean status) {
    if (status) {
      // On success, the stored count goes up by one; for example, 4 becomes 5. It is committed
      // before showRatingDialog, which is given the same dataStore.
      long heartrateBaby = target.dataStore.preferences.getLong("prefs.user.feedback_heart_rate_count", 0L);
      heartrateBaby++;
      target.dataStore.editor.delegate.putLong("prefs.user.feedback_heart_rate_count", heartrateBaby);
      target.dataStore.editor.commit();
      PrenatalUtils.showRatingDialog(target.dataStore, target.hubbleAnalyticsManager, target.mHubbleRemoteConfigUtil, target.settingsStore, target.requireContext());
      SnackbarUtils.showSnackbar(target.requireContext(), R.string.baby_data_success, -1);
    } else {
      SnackbarUtils.showSnackbar(target.requireContext(), R.string.save_fail, -1);
    }
    // Both outcomes reset moodName to "0" and reload the kick history from cache only.
    target.viewModel.moodName.setValue(String.valueOf(0));
    target.loadKickHistory(target.pregnancyProfile.doctorName, null, TrackerUtil.ResponseType.CACHE_ONLY);
  }

  private void onTrendsSaved(PrenatalTrendsFragment target, Boolean next) {
    // The progress dialog is dismissed before the result is checked, so it closes on both
    // outcomes.
    PrenatalUtils.dismissProgressDialog();
    if (next) {
      // On success, the loaded flag and the view model's list are cleared before the cache-first
      // refetch.
      target.isDataLoaded = false;
      SnackbarUtils.showSnackbar(target.requireContext(), R.string.save_success, -1);
      target.viewModel.devices.clear();
      target.fetchHealthData(target.profile.doctorName, null, TrackerUtil.ResponseType.CACHE_FIRST);
    } else {
      SnackbarUtils.showSnackbar(target.requireContext(), R.string.save_fail, -1);
    }
  }

  private void onVideoDeleteRequest(PrenatalVideosFragment target, IntentSender intentSender) {
    // Requests are only acted on while isLoading is true. This handler does not reset that flag.
    if (target.isLoading) {
      // A non-null sender starts the confirmation with request code 1010. A null sender shows the
      // deleted text.
      if (intentSender != null) {
        try {
          target.startIntentSenderForResult(intentSender, 1010, null, 0, 0, 0, null);
        } catch (IntentSender.SendIntentException e) {
          e.printStackTrace();
        }
      } else {
        SnackbarUtils.showSnackbarText(target.requireContext(), target.getResources().getString(R.string.video_deleted_success), -1);
      }
    }
  }

  private void onBumpDeleted(BumpTrackerFragment target, Boolean next) {
    // pendingDeleteCount counts deletions still pending. Every emission decrements it, whether it
    // reports true or false. Cleanup runs only when it reaches zero or below, so one snackbar
    // covers the whole batch.
    target.pendingDeleteCount--;
    // For example, with a count of 3, the first two emissions bring it to 2 and 1, and the third
    // reaches 0 and runs the cleanup.
    if (target.pendingDeleteCount <= 0) {
      PrenatalUtils.dismissProgressDialog();
      // Only a week holding exactly one bump detail is emptied and written back to allBumps. The
      // week list is then redrawn.
      if (target.bumpDetails.size() == 1) {
        target.bumpDetails.clear();
        // currentWeek is a 1-based week tag. For example, week 3 writes to allBumps index 2.
        target.allBumps.get(target.currentWeek - 1).setBumpDetailData(target.bumpDetails);
        target.weekAdapter.notifyDataSetChanged();
      }
      // Selection mode ends and the contextual action mode is finished once the whole batch is
      // done.
      target.imageAdapter.selectionMode = false;
      target.imageAdapter.clearSelection();
      target.actionMode.finish();
      SnackbarUtils.showSnackbar(target.requireContext(), R.string.delete_success, -1);
    }
  }

  private void onBumpVideoUpdateRequest(BumpVideoFragment target, IntentSender intentSender) {
    // A non-null sender starts the confirmation with request code 1310, and any Exception is
    // printed. A null sender shows the update success text.
    if (intentSender != null) {
      try {
        target.startIntentSenderForResult(intentSender, 1310, null, 0, 0, 0, null);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      SnackbarUtils.showSnackbarText(target.requireContext(), target.getResources().getString(R.string.video_update_success), -1);
    }
  }

  private void onWeightSaved(WeightTrackerFragment target, Boolean next) {
    if (next) {
      // The entry day is recomputed from the current time before the refresh.
      int todayStart = PrenatalUtils.startOfDaySeconds(System.currentTimeMillis());
      // startTime is overwritten only when it differs from today's start in seconds, so a save
      // after midnight moves the view model to the new day.
      if (todayStart != target.viewModel.startTime) {
        target.viewModel.startTime = todayStart;
      }
      // The list and selection are cleared before the cache-first reload, so the screen is rebuilt
      // from the fresh data.
      target.viewModel.setEnabled(true);
      target.selectedData = null;
      target.viewModel.weightList.clear();
      SnackbarUtils.showSnackbar(target.requireContext(), R.string.save_success, -1);
      target.loadWeightData(target.preferences.doctorName, null, TrackerUtil.ResponseType.CACHE_FIRST);
      // The weight reminder is scheduled only after a successful save.
      target.appConfig.scheduleWeightNotification(target.getString(R.string.roo_weight_tracker), target.getString(R.string.weight_tracker_reminder), R.drawable.ic_stat_notification, R.drawable.weighttrackersmall);
    } else {
      // On failure, the progress dialog is closed here. On success, this handler does not close
      // it.
      PrenatalUtils.dismissProgressDialog();
      SnackbarUtils.showSnackbar(target.requireContext(), R.string.save_fail, -1);
    }
  }

  private void onSettingsDevicesLoaded(DeviceSettingsFragment target, java.util.List<Device> devices) {
    // Runs once per fragment, like the daily summary setup. After device is set, later emissions
    // are ignored.
    if (target.device == null && target.deviceRegId != null) {
      target.device = target.deviceViewModel.findDeviceByRegistrationId(target.deviceRegId);
      target.deviceViewModel.primaryDevice.setValue(target.device);
      // Rebuilds the options menu now that the device is known.
      target.requireActivity().invalidateOptionsMenu();
      if (target.device.getDeviceData().getParent() != null) {
        String parentId = target.device.getDeviceData().getParent().getParentRegID();
        // The parent is looked up in the emitted list by the parent registration id and stored in
        // the view model.
        Device deviceParent = DeviceUtil.findDevice(devices, parentId);
        target.deviceViewModel.setParentDevice(deviceParent);
      }
      // The MQTT subscription is made only when the wrapper reports CONNECTED at this moment.
      if (target.device.getDeviceMqttWrapper().isMqttConnected() == MqttStatus.CONNECTED) {
        AppLogger.tree.debug("Mqtt is connected", new Object[0]);
        target.device.getDeviceMqttWrapper().subscribe();
      }
      // The tabs are built last, after the device, its parent and the subscription are in place.
      target.setupTabs();
    }
  }

  private void onMqttStatusChanged(MVRAddEditScheduleFragment target, MqttStatus status) {
    // Statuses other than CONNECTED are ignored. If CONNECTED arrives again, LiveData treats
    // observing with the same observer and owner as a no-op, so mqttObserver is not registered
    // twice.
    if (status == MqttStatus.CONNECTED) {
      target.device
          .getDeviceMqttWrapper()
          .getMqttResponse()
          .observe(target.getViewLifecycleOwner(), target.mqttObserver);
    }
  }
}
