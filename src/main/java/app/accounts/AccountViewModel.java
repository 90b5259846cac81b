/*
 * Exposes email validation as a reactive pipeline: each ValidateUpdatedEmail written to
 * validateEmailInput starts a new request, and the screen observes its status through
 * validateEmailResult.
 */
package app.accounts;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.jalbebex.sdk.model.repository.AccountRepository;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.request.account.ValidateUpdatedEmail;
import com.jalbebex.sdk.model.vo.response.StatusResponse;

import javax.inject.Inject;

import app.dispatch.CallbackDispatcher;

/**
 * The constructor wires a switchMap from validateEmailInput through CallbackDispatcher, using the
 * account repository, to validateEmailResult.
 */
public class AccountViewModel extends ViewModel {
    /**
     * Writing a value here is the only way to start a validation, and setValue must be called on
     * the main thread.
     */
    public final MutableLiveData<ValidateUpdatedEmail> validateEmailInput = new MutableLiveData<>();

    public final LiveData<Resource<StatusResponse>> validateEmailResult;

    @Inject
    public AccountViewModel(AccountRepository accountRepository) {
        new MutableLiveData<>();
        new MutableLiveData<>();
        CallbackDispatcher dispatcher = new CallbackDispatcher(this, accountRepository);
        // switchMap drops the previous source when a new input arrives, so observers only see the
        // result for the latest input.
        validateEmailResult = Transformations.switchMap(validateEmailInput, input -> (LiveData) dispatcher.apply(input));
    }
}
