/*
 * Maps a request value to the LiveData that a Transformations.switchMap in
 * EmailVerificationViewModel observes next. The mode, fixed at construction, picks the repository
 * call. Mode 0 passes an EmailValidation to validateEmail. Any other mode passes a String to
 * resentEmailVerificationCode, along with the view model's current login and username.
 */
package com.jalbebex.android.app.ui.account;

import app.support2.EmptyLiveData;
import com.jalbebex.sdk.model.vo.request.account.EmailValidation;

import java.util.Objects;

public final class EmailVerificationSwitchFunction implements androidx.arch.core.util.Function {
  public final int mode;
  public final EmailVerificationViewModel viewModel;

  public EmailVerificationSwitchFunction(EmailVerificationViewModel emailVerificationViewModel, int i) {
    this.mode = i;
    this.viewModel = emailVerificationViewModel;
  }

  // Mode 0 validates the e-mail, any other mode resends the verification code.
  @Override // androidx.arch.core.util.Function
  public final Object apply(Object obj) {
    switch (this.mode) {
      case 0: {
        EmailVerificationViewModel model = this.viewModel;
        EmailValidation emailValidation = (EmailValidation) obj;
        Objects.requireNonNull(model);
        // A null request returns an empty LiveData instead of calling the repository.
        if (emailValidation == null) {
          return EmptyLiveData.create();
        }
        return model.accountRepository.validateEmail(emailValidation);
      }
      default: {
        EmailVerificationViewModel model = this.viewModel;
        String str = (String) obj;
        Objects.requireNonNull(model);
        // This is the branch reached when onCleared sets resendRequest to null.
        if (str == null) {
          return EmptyLiveData.create();
        }
        // login and username are read when the request arrives, so they must be set before
        // resendRequest is.
        return model.accountRepository.resentEmailVerificationCode(str, model.login.getValue(), model.username.getValue());
      }
    }
  }
}
