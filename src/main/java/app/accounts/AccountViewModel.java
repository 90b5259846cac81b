/*
 * Receives an account repository by injection and hands it, together with this view model, to a
 * CallbackDispatcher. switchMap applies that dispatcher to each value of a new MutableLiveData.
 */
package app.accounts;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.jalbebex.sdk.model.repository.AccountRepository;

import javax.inject.Inject;

import app.dispatch.CallbackDispatcher;

public class AccountViewModel extends ViewModel {
    @Inject
    public AccountViewModel(AccountRepository accountRepository) {
        new MutableLiveData<>();
        new MutableLiveData<>();
        CallbackDispatcher dispatcher = new CallbackDispatcher(this, accountRepository);
        Transformations.switchMap(new MutableLiveData(), input -> (LiveData) dispatcher.apply(input));
    }
}
