/*
 * Serves as the switchMap function that AccountUpdateViewModel passes for each of its four
 * triggers, with kind choosing the AccountRepository call. invoke receives the trigger's new
 * value. For kinds 0 to 2, a null value yields an empty LiveData; any other value yields a call
 * built from it and the view model's email. Any other kind loads account settings for that email
 * and ignores the value.
 */
package app.accounts;

import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LiveData;

import app.support2.EmptyLiveData;

import com.jalbebex.sdk.model.repository.AccountRepository;
import com.jalbebex.sdk.model.vo.request.account.ValidateUpdatedEmail;

/**
 * Maps a request of {@link AccountUpdateViewModel} to the matching repository call, chosen by {@code kind}.
 */
public final class EmailValidationFunction implements Function1 {
    /**
     * Read when invoke runs, so email and password must be set before a trigger value is posted.
     */
    public final AccountUpdateViewModel viewModel;

    public final AccountRepository repository;
    public final int kind;

    public EmailValidationFunction(AccountUpdateViewModel viewModel, AccountRepository repository, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object object) {
        LiveData liveData;
        switch (this.kind) {
            default: {
                return this.viewModel.accountSettingsRequest == null ? EmptyLiveData.create() : this.repository.accountSettings(this.viewModel.email, true);
            }
            case 2: {
                // Kind 2 also sends the stored password and the current passwordInput along with
                // the request.
                liveData = object == null ? EmptyLiveData.create() : this.repository.changePassword(this.viewModel.email, this.viewModel.password, this.viewModel.passwordInput.getValue(), (ValidateUpdatedEmail) object);
                break;
            }
            case 1: {
                liveData = object == null ? EmptyLiveData.create() : this.repository.validateUpdatedEmail(this.viewModel.email, (ValidateUpdatedEmail) object);
                break;
            }
            case 0: {
                liveData = object == null ? EmptyLiveData.create() : this.repository.validateUpdatedEmail(this.viewModel.email, (ValidateUpdatedEmail) object);
            }
        }
        return liveData;
    }
}
