/*
 * Stores the profiles returned by a profile-registration call. Each non-null entry of the response
 * array is queued as its own background task. That task normalizes the entry's date of birth
 * through the service and inserts it via the user profile DAO. Nothing is deleted first, and error
 * statuses, empty bodies and failures are ignored.
 */
package app.sync;

import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;
import com.jalbebex.sdk.model.vo.response.profile.RegisterProfileResponse;

import app.config.BackgroundRunner;

import retrofit2.Call;
import retrofit2.Response;

public class ProfileRegistrationInsertCallback implements retrofit2.Callback<RegisterProfileResponse> {

    public final BackgroundJobIntentService service;

    public ProfileRegistrationInsertCallback(BackgroundJobIntentService service) {
        this.service = service;
    }
    @Override
    public void onResponse(Call<RegisterProfileResponse> call, Response<RegisterProfileResponse> response) {
        if (!response.isSuccessful()) return;
        if (response.body() != null) {
            ProfileRegistrationResponse[] responseArray = response.body().getProfileRegistrationResponseArray();
            if (responseArray != null) {
                // Each entry gets its own Runnable, unlike ProfileResponseInsertCallback, which
                // loops inside a single task.
                for (final ProfileRegistrationResponse registrationResponse : responseArray) {
                    // Null entries are skipped, so no task is created for them.
                    if (registrationResponse == null)
                        continue;

                    BackgroundRunner.runInBackground(new Runnable() {
                        @Override
                        public void run() {
                            if (registrationResponse.getDOB() != null) {
                                // Normalizing before the insert makes the stored DOB use the
                                // format produced by service.normalizeDate; a null DOB is stored
                                // as it is.
                                registrationResponse.setDOB(service.normalizeDate(registrationResponse.getDOB()));
                            }
                            service.userProfileDao.insert(registrationResponse);
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onFailure(Call<RegisterProfileResponse> call, Throwable t) {

    }
}
