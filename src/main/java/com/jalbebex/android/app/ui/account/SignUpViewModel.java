/*
 * Holds the sign-up form as LiveData fields that a data-bound layout reads and writes, and starts
 * registration through the repository. Text setters store a value only when it differs or is
 * empty, and clear the matching "checked" flag so an existence check is redone after an edit.
 * Focus listeners clear or set the username, password and e-mail error flags when a field gains or
 * loses focus. Putting a Register into registerRequest drives registerResponse through a
 * switchMap, and showTermsDialog binds this model into the terms dialog.
 */
package com.jalbebex.android.app.ui.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.jalbebex.android.app.ui.URLSpanNoUnderline;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.repository.AccountRepository;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.request.account.Register;
import com.jalbebex.sdk.model.vo.response.BoolStatusResponse;
import com.jalbebex.sdk.model.vo.response.account.RegisterResponse;

import java.util.regex.Pattern;

import javax.inject.Inject;

import app.config.PermissionUtils;
import app.databinding.TermsConditionsDialogBinding;

public class SignUpViewModel extends ViewModel {
    /**
     * Each Register set here makes the switchMap below call registerUser once; registerResponse
     * then follows that call's LiveData.
     */
    public final MutableLiveData<Register> registerRequest;
    public LiveData<Resource<RegisterResponse>> registerResponse;
    public MutableLiveData<String> username;
    public MutableLiveData<String> email;
    public MutableLiveData<String> password;
    public MutableLiveData<String> phone;
    public MutableLiveData<String> fullName;
    public MutableLiveData<String> errorMessage;
    public MutableLiveData<Boolean> usernameError;
    public MutableLiveData<Boolean> passwordError;
    public MutableLiveData<Boolean> emailValid;
    public MutableLiveData<Boolean> termsAccepted;
    public MutableLiveData<Long> lastAttemptTime;
    public MutableLiveData<Boolean> termsDialogRequested;
    public MutableLiveData<Boolean> submitEnabled;
    public MutableLiveData<Boolean> submitting;
    /**
     * Reset to false by the matching setter whenever a new value is stored; resetState also clears
     * usernameChecked.
     */
    public boolean usernameChecked;
    public boolean passwordChecked;
    /** Whether the e-mail address was checked against existing logins since it last changed. */
    public boolean emailChecked;
    /** Answers of the login-exists checks for the user name and the e-mail address. */
    public final MutableLiveData<Boolean> userNameExists = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> emailExists = new MutableLiveData<>(false);
    public final MutableLiveData<String> confirmPassword = new MutableLiveData<>();
    /** false shows the password error; passwordMatch false shows the confirmation error. */
    public final MutableLiveData<Boolean> passwordValid = new MutableLiveData<>();
    public final MutableLiveData<Boolean> passwordMatch = new MutableLiveData<>();
    /** The privacy box of the terms dialog: consent to marketing messages. */
    public final MutableLiveData<Boolean> privacyChecked = new MutableLiveData<>(false);
    public final MutableLiveData<String> selectedCountry = new MutableLiveData<>();
    public final MutableLiveData<Boolean> registerCompleted = new MutableLiveData<>();
    public AccountRepository accountRepository;
    public Pattern usernamePattern;

    /**
     * Runs on both gaining and losing focus and only ever clears usernameError, never sets it. The
     * pattern allows digits, ASCII letters, dot, hyphen and underscore, and its * also accepts an
     * empty string.
     */
    public View.OnFocusChangeListener usernameFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            String usernameCurrent = username.getValue();

            if (PermissionUtils.isValidUsername(usernameCurrent)) {
                if (Pattern.compile("^[0-9a-zA-Z\\.\\-\\_]*$").matcher(usernameCurrent).find()) {
                    usernameError.setValue(false);
                }
            }
        }
    };

    @Inject
    public SignUpViewModel(AccountRepository accountRepository) {

        username = new MutableLiveData<>();
        email = new MutableLiveData<>();
        password = new MutableLiveData<>();
        phone = new MutableLiveData<>();
        fullName = new MutableLiveData<>();
        this.lastAttemptTime = new MutableLiveData<>();

        this.registerRequest = new MutableLiveData<>();
        this.errorMessage = new MutableLiveData<>();
        this.termsDialogRequested = new MutableLiveData<>();
        this.usernameError = new MutableLiveData<>(false);
        this.passwordError = new MutableLiveData<>(false);
        this.emailValid = new MutableLiveData<>(false);
        this.termsAccepted = new MutableLiveData<>(false);
        this.submitEnabled = new MutableLiveData<>();
        this.submitting = new MutableLiveData<>();
        this.usernameChecked = false;
        this.passwordChecked = false;
        this.usernamePattern = Pattern.compile("^[0-9a-zA-Z\\.\\-\\_]*$");

        this.accountRepository = accountRepository;

        // switchMap only listens to registerRequest while registerResponse has an active observer,
        // so no request runs until something observes it. A newer Register drops the previous
        // call's LiveData.
        registerResponse = Transformations.switchMap(registerRequest,
                register -> accountRepository.registerUser(register));

    }



    /**
     * Returns a new repository LiveData per call; it does not update userNameExists or emailExists
     * itself.
     */
    public LiveData<Resource<BoolStatusResponse>> checkLoginExists(String loginId) {
        return accountRepository.isLoginExist(loginId);
    }


    /**
     * submitting starts with no value, so null reads as false.
     */
    public Boolean getSubmitting() {
        if(submitting.getValue() != null) {
            return submitting.getValue();
        }
        return false;
    }

    /**
     * submitEnabled starts with no value, so null reads as false.
     */
    public Boolean getButtonEnabled() {
        if(submitEnabled.getValue() != null) {
            return submitEnabled.getValue();
        }
        return false;
    }

    public String getPhone() {
        return phone.getValue();
    }

    public String getPassword() {
        return password.getValue();
    }

    public String getEmail() {
        return email.getValue();
    }

    public String getUsername() {
        return username.getValue();
    }

    /**
     * Unboxes termsAccepted, which the constructor sets to false.
     */
    public boolean isTermsAccepted() {
        return termsAccepted.getValue();
    }

    public void requestTermsDialog() {
        this.termsDialogRequested.setValue(true);
    }


    /**
     * A non-empty value equal to the stored one returns early, so observers are not notified
     * again; null or empty is always stored, e.g. setting "" twice stores it twice.
     */
    public void setPhone(String phone) {
        if(!TextUtils.isEmpty(phone)) {
            if (phone.equals(this.phone.getValue())) {
                return;
            }
        }
        this.phone.setValue(phone);
    }

    public void setPassword(String password) {
        if(!TextUtils.isEmpty(password)) {
            if (password.equals(this.password.getValue())) {
                return;
            }
        }
        this.password.setValue(password);
        // A changed password must be checked again.
        this.passwordChecked = false;
    }
    /**
     * Like the username listener, this only clears passwordError when the current password passes
     * the check.
     */
    public View.OnFocusChangeListener passwordFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            String passwordCurrent = password.getValue();
            if (PermissionUtils.isValidPassword(passwordCurrent)) {
                passwordError.setValue(false);
            }
        }
    };

    public View.OnFocusChangeListener emailFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Written on every focus change, so it can turn false again after being true.
            emailValid.setValue(PermissionUtils.isValidEmail(email.getValue()));
        }
    };

    public void setEmail(String email) {
        if(!TextUtils.isEmpty(email)) {
            if (email.equals(this.email.getValue())) {
                return;
            }
        }
        this.email.setValue(email);
        // A changed address must be checked against existing logins again.
        this.emailChecked = false;
    }

    public String getConfirmPassword() {
        return confirmPassword.getValue();
    }

    /**
     * Unlike the other setters, storing a new confirmation resets no checked flag.
     */
    public void setConfirmPassword(String confirmPassword) {
        if (!TextUtils.isEmpty(confirmPassword) && confirmPassword.equals(this.confirmPassword.getValue())) {
            return;
        }
        this.confirmPassword.setValue(confirmPassword);
    }

    public boolean isPasswordValid() {
        return PermissionUtils.isValidPassword(getPassword());
    }

    /**
     * Applies the password rules to the confirmation; it does not compare it with the password.
     */
    public boolean isConfirmPasswordValid() {
        return PermissionUtils.isValidPassword(getConfirmPassword());
    }

    public boolean hasMarketingConsent() {
        // A null privacy value counts as no consent.
        return Boolean.TRUE.equals(privacyChecked.getValue());
    }

    /** Forgets the login-exists checks, so the next attempt asks the server again. */
    public void resetState() {
        usernameChecked = false;
        emailChecked = false;
    }

    public void setUsername(String username) {
        if(!TextUtils.isEmpty(username)) {
            if (username.equals(this.username.getValue())) {
                return;
            }
        }

        this.username.setValue(username);
        this.usernameChecked = false;
    }




    /**
     * Builds the terms dialog, bound to the given model so its checkboxes write into it, and shows
     * it at once. The back key alone does not cancel it, but a tap outside does.
     */
    public void showTermsDialog(SignUpViewModel signUpViewModel, Context context, Activity activity) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(context);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        TermsConditionsDialogBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.terms_conditions_dialog, null, false);
        binding.setViewModel(signUpViewModel);
        binding.termsText.setText(Html.fromHtml(context.getResources().getString(R.string.terms_service)));
        binding.termsText.setTextColor(context.getResources().getColor(R.color.fontBlackEnable));
        binding.termsText.setMovementMethod(LinkMovementMethod.getInstance());

        // The cast relies on the movement method having been set, which makes the TextView keep
        // its text as a Spannable.
        Spannable spans = (Spannable) binding.termsText.getText();

        // Replace every link span with an underline-free one in the primary color
        URLSpan[] urlSpans = spans.getSpans(0, spans.length(), URLSpan.class);
        for (URLSpan span : urlSpans) {
            // Positions are read before removeSpan, since a removed span no longer reports its
            // start and end.
            int start = spans.getSpanStart(span);
            int end = spans.getSpanEnd(span);
            spans.removeSpan(span);
            URLSpanNoUnderline noUnderline = new URLSpanNoUnderline(span.getURL()) {

                @Override
                public void onClick(View widget) {
                    super.onClick(widget);
                }
            };
            spans.setSpan(noUnderline, start, end, 0);
            spans.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimary)),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Sets the edited spans again so the new link style is drawn.
        binding.termsText.setText(spans);

        mBuilder.setView(binding.getRoot());
        mBuilder.setCancelable(false);
        final AlertDialog dialog = mBuilder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        View view = binding.getRoot();
        View mDoneButton = view.findViewById(R.id.privacy_policy_done_btn);

        // The done button is found only after show(), from the same root view given to the
        // builder.
        mDoneButton.setOnClickListener(new ClickActionListener(signUpViewModel, activity, context, dialog));

    }


    /**
     * Clears the form fields when the model is discarded.
     */
    @Override
    public void onCleared() {
        username.setValue(null);
        password.setValue(null);
        email.setValue(null);
        phone.setValue(null);
        errorMessage.setValue(null);
        registerRequest.setValue(null);
    }
}
