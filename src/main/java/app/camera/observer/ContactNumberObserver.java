/*
 * Extracts the account contact number from a profile-registration response and publishes whether
 * one is available. Each update first resets the fragment's contactNumber to empty, then scans
 * every profile registration. Only profiles whose settings contain IS_ACCOUNT_PROFILE are searched
 * for account_settings_contact_number. contactNumberAvailable becomes true only when the resource
 * reports SUCCESS and the trimmed number is non-empty.
 */
package app.camera.observer;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.cameraview.CameraViewFragment;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;
import com.jalbebex.sdk.model.vo.response.profile.RegisterProfileResponse;

import java.util.HashMap;

public class ContactNumberObserver implements Observer {
    public final CameraViewFragment fragment;

    public ContactNumberObserver(CameraViewFragment cvf) {
        fragment = cvf;
    }

    /**
     * Called when the data is changed.
     *
     * @param value  The new data
     */
    @Override
    public void onChanged(Object value) {
        Resource<RegisterProfileResponse> resource = (Resource<RegisterProfileResponse>) value;
        // The reset comes first, so a failed or empty response never leaves a number from an
        // earlier update.
        fragment.contactNumber = "";
        if (resource != null) {
            if (resource.data != null) {
                RegisterProfileResponse profileResponse = resource.data;
                ProfileRegistrationResponse responseArray[] = profileResponse.getProfileRegistrationResponseArray();
                if (responseArray != null && responseArray.length > 0) {

                    // There is no break, so if several account profiles carry a number, the last
                    // one in the array wins.
                    for (ProfileRegistrationResponse response : responseArray) {
                        if (response != null) {
                            if (response.getProfileSettings() != null && response.getProfileSettings().containsKey("IS_ACCOUNT_PROFILE")) {
                                HashMap<String, String> settings = response.getProfileSettings();
                                if (settings.containsKey("account_settings_contact_number")) {
                                    fragment.contactNumber = settings.get("account_settings_contact_number");
                                }
                            }
                        }
                    }

                }
                // Trimming here means a number made only of spaces counts as empty below; when
                // data is null the reset empty string stays.
                fragment.contactNumber = fragment.contactNumber.trim();
            }
        }
        if (resource != null && resource.status == Status.SUCCESS && !TextUtils.isEmpty(fragment.contactNumber)) {
            fragment.contactNumberAvailable.setValue(true);
        } else {
            fragment.contactNumberAvailable.setValue(false);
        }
    }
}
