/*
 * Handles the server reply to a loyalty-discount redeem request made from the intro fragment. A
 * 200 reply marks progress, shows a confirmation dialog when the fragment is attached and sends a
 * mother-profile update whose result goes to ProfileRegistrationObserver. Any other reply, or a
 * failed call, opens the remote-config promo link in a web view instead. Both callbacks report the
 * week and the success flag to EventTracker.
 */
package prenatal.tracker;

import analytics.EventTracker;

import app.prenatal.DismissClickListener;
import app.prenatal.LoyaltyLinkClickListener;
import app.prenatal.MotherProfile;

import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.android.app.ui.prenatal.tracker.NorleRaIntroFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.request.profile.RegisterProfile;
import com.jalbebex.sdk.model.vo.response.ApiResponse;
import com.jalbebex.sdk.model.vo.response.StatusResponse;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps a reference to the fragment and reads its view model, remote config, user and pregnancy
 * fields when the reply arrives.
 */
public class NorleRaIntroResponseCallback implements Callback<ApiResponse<StatusResponse>> {

    public final NorleRaIntroFragment fragment;

    public NorleRaIntroResponseCallback(NorleRaIntroFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<ApiResponse<StatusResponse>> call, Throwable t) {
        boolean success = false;
        // Tracking comes first, so the failure is counted even when the fragment is detached and
        // the rest is skipped.
        EventTracker.getInstance().trackLoyaltyDiscount(fragment.week, success);
        // The isAdded check guards requireContext and getString, which need an attached fragment.
        // When the fragment is detached, the loading state is left unchanged here.
        if (fragment.isAdded()) {
            fragment.viewModel.setLoading(false);
            PrenatalUtils.openWebView(fragment.mHubbleRemoteConfigUtil.getString("roo_loyalty_promo_link"), fragment.getString(R.string.loyalty_offer), fragment.requireContext());
        }
    }

    @Override
    public void onResponse(Call<ApiResponse<StatusResponse>> call, Response<ApiResponse<StatusResponse>> response) {
        // Loading is cleared before any check, so it ends for every reply, whether or not the
        // fragment is attached.
        fragment.viewModel.setLoading(false);
        // Only an exact HTTP 200 counts as success. A 201, a 204 or any error code takes the
        // web-view path below.
        boolean success = response != null && response.raw().code() == 200;
        if (success) {
            fragment.viewModel.progressLiveData.setValue(true);
            if (fragment.isAdded()) {
                // Tell the user about the redeemed discount
                Context context = fragment.requireContext();
                // The dialog uses the fragment's context, which is why it is built only inside the
                // isAdded check.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setView(((LayoutInflater) context.getSystemService("layout_inflater"))
                        .inflate(R.layout.redeem_discount_dialog, null));
                builder.setCancelable(false);
                builder.setPositiveButton(R.string.know_more_str, new LoyaltyLinkClickListener(fragment.mHubbleRemoteConfigUtil, context));
                builder.setNegativeButton(R.string.cancel, new DismissClickListener());
                AlertDialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                // The buttons are looked up only after show(), because an AlertDialog creates its
                // button views when it is shown. The null checks cover a dialog without that
                // button.
                Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                if (positiveButton != null) {
                    positiveButton.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                }
                Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                if (negativeButton != null) {
                    negativeButton.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                }
            }
            // Save the mother profile with the promo settings
            RegisterProfile profile = new RegisterProfile();
            MotherProfile pregnancyInfo = fragment.pregnancyInfo;
            // Marked promo-subscribed (rooPromoSubcribed) on the shared profile before the update
            // request completes.
            pregnancyInfo.exercises = true;
            profile.setName(pregnancyInfo.name);
            profile.setGender("female");
            profile.setDOB(fragment.pregnancyInfo.partnerName);
            // Every flag is sent as the string "1" or "0". For example, hasBabyArrived is "1" only
            // when pregnancyInfo.drinks is true.
            HashMap<String, String> settings = new HashMap<>();
            settings.put("IS_MOTHER_PROFILE", String.valueOf(1));
            settings.put("pregStartDate", fragment.pregnancyInfo.lastPeriodDate);
            settings.put("prePregWeight", String.valueOf(fragment.pregnancyInfo.weight));
            settings.put("isStandard", String.valueOf(1));
            settings.put("isRooDeviceAdded", String.valueOf(1));
            settings.put("rooDeviceName", fragment.pregnancyInfo.profileId);
            settings.put("isLMPSelected", String.valueOf(1));
            settings.put("hasBabyArrived", String.valueOf(fragment.pregnancyInfo.drinks ? 1 : 0));
            settings.put("rooPromoSubcribed", String.valueOf(1));
            settings.put("waterReminderInterval", String.valueOf(fragment.pregnancyInfo.age));
            profile.setProfileSettings(settings);
            // Observed on the view lifecycle while the view exists, so the observer is dropped
            // when the view is destroyed; otherwise observed on the fragment lifecycle.
            fragment.viewModel.profileRepository.updateUserProfile(profile, fragment.pregnancyInfo.doctorName,
                    fragment.mUserProperty.authToken, "IS_MOTHER_PROFILE")
                    .observe(fragment.getView() != null ? fragment.getViewLifecycleOwner() : fragment,
                            new ProfileRegistrationObserver(fragment));
        } else if (fragment.isAdded()) {
            // A non-200 reply while the fragment is attached falls back to the promo web view, as
            // onFailure does.
            PrenatalUtils.openWebView(fragment.mHubbleRemoteConfigUtil.getString("roo_loyalty_promo_link"), fragment.getString(R.string.loyalty_offer), fragment.requireContext());
        }
        // This runs after every branch, so a success is tracked even when the dialog was skipped.
        EventTracker.getInstance().trackLoyaltyDiscount(fragment.week, success);
    }
}
