/*
 * Hands the repository and an array of ProfileRegistrationResponse objects to an insertProfiles
 * helper when run. Kind decides whether the register flow's helper or the update flow's helper
 * runs.
 */
package com.jalbebex.sdk.model.repository;

import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;

public final  class NewProfileRepositoryTask implements Runnable {
    public final int kind;
    public final NewProfileRepository repository;
    public final ProfileRegistrationResponse[] profiles;

    public NewProfileRepositoryTask(NewProfileRepository repository, ProfileRegistrationResponse[] profiles, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.profiles = profiles;
    }

    @Override
    public final void run() {
        // Kind 0 routes to the registerNewUserProfile helper and all other kinds to the
        // updateUserProfile helper; the array reference is passed on as received.
        switch (this.kind) {
            case 0:
                NewProfileRepository$registerNewUserProfile$1.insertProfiles(this.repository, this.profiles);
                return;
            default:
                NewProfileRepository$updateUserProfile$1.insertProfiles(this.repository, this.profiles);
                return;
        }
    }
}
