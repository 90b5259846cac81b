/*
 * Stores the profiles from a register-profile response through the user profile DAO. All entries
 * are processed in one background task, in array order. Each non-null entry has its date of birth
 * normalized by the service before the insert. Existing profiles are not deleted first, and error
 * statuses, empty bodies and failures change nothing.
 */
package app.sync;

import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;
import com.jalbebex.sdk.model.vo.response.profile.RegisterProfileResponse;

import app.config.BackgroundRunner;

import retrofit2.Call;

public class ProfileResponseInsertCallback implements retrofit2.Callback<RegisterProfileResponse> {
    public final BackgroundJobIntentService service;

    public ProfileResponseInsertCallback(BackgroundJobIntentService service) {
        this.service = service;
    }

    @Override
    public void onResponse(Call<RegisterProfileResponse> call, retrofit2.Response<RegisterProfileResponse> response) {
        if (!response.isSuccessful()) return;
        if (response.body() != null) {
            ProfileRegistrationResponse[] responseArray = response.body().getProfileRegistrationResponseArray();
            if (responseArray != null) {
                // The Runnable captures responseArray, which works because the local is never
                // reassigned (effectively final).
                BackgroundRunner.runInBackground(new Runnable() {
                    @Override
                    public void run() {

                        for (int i = 0, len = responseArray.length;
                             i < len;
                             i++) {
                            ProfileRegistrationResponse response1 = responseArray[i];
                            // Null entries are skipped, so an array of [null, p] inserts only p.
                            if (response1 == null)
                                continue;

                            if (response1.getDOB() != null) {
                                // The normalized date replaces the original on the same object, so
                                // the DAO receives the normalized value.
                                response1.setDOB(service.normalizeDate(response1.getDOB()));
                            }
                            service.userProfileDao.insert(response1);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onFailure(Call<RegisterProfileResponse> call, Throwable t) {

    }
}
