/*
 * Binds the login screen layout to a LoginViewModel, a LoginFragment and two LiveData resources,
 * using dirty bits and a deferred executeBindings pass. Setters and LiveData change callbacks only
 * set bits in m_dirtyFlags and request a rebind. executeBindings then takes and clears those bits
 * under the lock and updates only the views whose masks match. Text typed into the two inputs
 * flows back to the view model through the two InverseBindingListener fields. Taps on four text
 * views return through ClickHandler into _internalCallbackOnClick, which checks input, starts
 * login or navigates using the current fragment. The two included loading_state bindings receive
 * sessionInfo and status and are executed after the parent.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.Navigation;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalbebex.android.app.ui.account.LoginFragment;
import com.jalbebex.android.app.ui.account.LoginViewModel;
import com.jalbebex.android.app.ui.account.SignUpViewModel;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;

import java.util.Objects;

import app.config.PermissionUtils;
import callback.ClickHandler;
import util.InputErrorWatcher;
import app.util.ViewUtils;

/**
 * Concrete login binding. It implements ClickCallback so the four ClickHandler listeners report
 * back through _internalCallbackOnClick with ids 1 to 4.
 */
public class LoginBindingImpl extends LoginBinding implements ClickHandler.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Fifteen slots cover every view mapBindings fills, indexes 0 to 14. Slot 0 is the root
        // ConstraintLayout, which holds the two loading_state includes placed in slots 9 and 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{"loading_state", "loading_state"}, new int[]{9, 10},
                new int[]{R.layout.loading_state, R.layout.loading_state});
        sViewsWithIds = new SparseIntArray();
        // Views that have an id but no binding expression get fixed slots 11 to 14, so mapBindings
        // can still find them and the constructor can hand them to the base class.
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.animation_view, 12);
        sViewsWithIds.put(R.id.view, 13);
        sViewsWithIds.put(R.id.divider, 14);
    }

    /**
     * Pushes text typed into emailInput into viewModel.password. executeBindings attaches it to
     * emailInput, and the 0x30 step writes the same pair back the other way.
     */
    public InverseBindingListener emailWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {

            // Inverse binding of vm.password
            String newVal = TextViewBindingAdapter.getTextString(emailInput);

            // Set the new value on the view model
            LoginViewModel localCopy = viewModel;
            // viewModel is read once into a local so a setViewModel running at the same time cannot change it
            // between the null check and its use.
            if (localCopy != null) {
                String oldVal = localCopy.password.getValue();
                // Comparing before setValue means a rebind that wrote the same text does not
                // notify password observers again with a value they already hold.
                if(!newVal.equals(oldVal)) {
                    localCopy.password.setValue(newVal);
                }
            }

        }
    };
    /**
     * Copies text typed into passwordInput into the view model through setUsername. There is no
     * equality check here, so every text change calls the setter.
     */
    public InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {

            // Inverse binding of vm.username
            String newVal = TextViewBindingAdapter.getTextString(passwordInput);

            // Set the new value on the view model
            LoginViewModel localCopy = viewModel;
            if (localCopy != null) {
                localCopy.setUsername(newVal);
            }
        }
    };
    /**
     * Bit map: 0x1 cancelRequested changed, 0x2 sessionInfo, 0x4 status, 0x8 fragment, 0x10
     * viewModel, 0x20 full invalidation. Starting at -1 sets every bit, so the first
     * executeBindings runs every block. It is read and written only inside synchronized(this).
     */
    public long m_dirtyFlags = -1L;
    @Nullable
    public final LottieResourceBinding mboundView10;
    @Nullable
    public final LottieResourceBinding mboundView11;
    /**
     * Built once in the constructor and attached in the 0x20 block: mCallback28 goes to
     * messageText with id 3, mCallback29 to subtitleText with id 1, mCallback30 to titleText with
     * id 4 and mCallback31 to actionText with id 2.
     */
    @Nullable
    public final View.OnClickListener mCallback28;
    @Nullable
    public final View.OnClickListener mCallback29;
    @Nullable
    public final View.OnClickListener mCallback30;
    @Nullable
    public final View.OnClickListener mCallback31;

    public LoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree once, filling a 15-slot array from view tags,
        // include data and sViewsWithIds. The private constructor then casts that array into
        // fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private LoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 3 is the number of LiveData slots this binding observes: 0 for vm.cancelRequested, 1
        // for sessionInfo and 2 for status, matching the cases in onFieldChange.
        super(bindingComponent, root, 3, (LottieAnimationView) bindings[12], (View) bindings[14],
                (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[6], (TextInputEditText) bindings[4], (TextInputLayout) bindings[3],
                (Toolbar) bindings[11], (TextInputEditText) bindings[2], (TextInputLayout) bindings[1],
                (View) bindings[13]);
        // Clears the tags mapBindings used to locate each bound view, so they stay unset once
        // binding has started.
        this.messageText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.actionText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView10 = (LottieResourceBinding) bindings[9];
        // Registering the include as contained routes its rebind requests through this binding.
        setContainedBinding(this.mboundView10);
        this.mboundView11 = (LottieResourceBinding) bindings[10];
        setContainedBinding(this.mboundView11);
        this.emailInput.setTag(null);
        this.emailLayout.setTag(null);
        this.passwordInput.setTag(null);
        this.passwordLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback28 = new ClickHandler(this, 3);
        this.mCallback29 = new ClickHandler(this, 1);
        this.mCallback30 = new ClickHandler(this, 4);
        this.mCallback31 = new ClickHandler(this, 2);
        // Marks everything dirty and schedules the first executeBindings, which attaches the click
        // listeners and text watchers.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int viewId, android.view.View v) {
        // The id comes from the ClickHandler built for the tapped view. Each case reads
        // this.fragment into a local once and does nothing while no fragment has been set.
        switch (viewId) {
            case 1:
            {
                // localize variables for thread safety
                // fragment
                Fragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    Objects.requireNonNull(fragment);
                    // Runs for subtitleText and navigates the controller hosted in R.id.container
                    // with the R.id.showForgotPassword action.
                    ActionOnlyNavDirections directions = new ActionOnlyNavDirections(R.id.showForgotPassword);
                    Navigation.findNavController(fragment.requireActivity(), R.id.container).navigate(directions);
                }
                break;
            }
            case 2:
            {
                // localize variables for thread safety
                // fragment
                com.jalbebex.android.app.ui.account.LoginFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // Username is checked before password, so with both empty only the username
                    // error appears. The username error lands on passwordLayout and the password
                    // error on emailLayout, matching the watchers, which copy passwordInput into
                    // username and emailInput into password.
                    if (TextUtils.isEmpty(fragment.loginViewModel.getUsername())) {
                        fragment.binding.passwordLayout.setError(fragment.getString(R.string.username_empty_warning));
                    } else if (TextUtils.isEmpty(fragment.loginViewModel.getPassword())) {
                        fragment.binding.emailLayout.setError(fragment.getString(R.string.password_empty_warning));
                    } else {
                        // Setting a LOADING Resource and passing it to setStatus marks bit 0x4, so
                        // the include in slot 10 receives that resource at the next rebind.
                        fragment.resultLiveData.setValue(new Resource<>(Status.LOADING, null, null, null, -1));
                        fragment.binding.setStatus(fragment.resultLiveData);
                        // Registered before attemptLogin runs. LiveData ignores a repeat observe
                        // with the same observer and owner, so repeated taps do not stack
                        // observers.
                        fragment.loginViewModel.sessionResult.observe(fragment.getViewLifecycleOwner(), fragment.loginObserver);
                        PermissionUtils.hideKeyboard(fragment.requireActivity());
                        fragment.loginViewModel.attemptLogin(fragment.requireContext());
                    }
                }
                break;
            }
            case 3:
            {
                // localize variables for thread safety
                // fragment
                com.jalbebex.android.app.ui.account.LoginFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    Objects.requireNonNull(fragment);
                    String[] permissions = PermissionUtils.permissions;
                    // Runs for messageText. The terms dialog opens only when termsAccepted holds
                    // an explicit false; a null LiveData, a null value or true all navigate
                    // straight to R.id.showSingUp.
                    LiveData<Boolean> signUpAllowed = fragment.signUpViewModel.termsAccepted;
                    if (signUpAllowed != null && signUpAllowed.getValue() != null
                            && !fragment.signUpViewModel.termsAccepted.getValue().booleanValue()) {
                        SignUpViewModel signUpViewModel = fragment.signUpViewModel;
                        signUpViewModel.showTermsDialog(signUpViewModel, fragment.requireContext(), fragment.requireActivity());
                    } else {
                        ActionOnlyNavDirections directions = new ActionOnlyNavDirections(R.id.showSingUp);
                        Navigation.findNavController(fragment.requireActivity(), R.id.container).navigate(directions);
                    }
                }
                break;
            }
            case 4:
            {
                // localize variables for thread safety
                // fragment
                Fragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    Objects.requireNonNull(fragment);
                    // Runs for titleText and navigates with the R.id.knowMore action in the same
                    // container.
                    ActionOnlyNavDirections directions = new ActionOnlyNavDirections(R.id.knowMore);
                    Navigation.findNavController(fragment.requireActivity(), R.id.container).navigate(directions);
                }
                break;
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Each handler turns a
        // change into its dirty bit and returns true so a rebind follows, while unknown slots
        // return false.
        switch (localFieldId) {
            case 0:
                return onChangeVmCancelRequested((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeSessionInfo((LiveData<Resource<UserSessionInfo>>) object, fieldId);
            case 2:
                return onChangeStatus((LiveData<Resource<Status>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmCancelRequested(MutableLiveData<Boolean> VmCancelRequested, int fieldId) {
        // fieldId 0 is the whole-value change that LiveData observers report; any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                m_dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSessionInfo(LiveData<Resource<UserSessionInfo>> SessionInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                m_dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatus(LiveData<Resource<Status>> Status, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                m_dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setFragment(@Nullable com.jalbebex.android.app.ui.account.LoginFragment Fragment) {
        // Only the click handlers read fragment, and no executeBindings block tests 0x8. This bit
        // therefore just keeps hasPendingBindings true until the next pass.
        this.fragment = Fragment;
        synchronized(this) {
            m_dirtyFlags |= 0x8L;
        }
        // 420 is the variable id that setVariable maps to this setter.
        notifyPropertyChanged(420);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Snapshotting and clearing the flags under the lock means changes arriving during this
        // pass set fresh bits for the next one rather than being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = m_dirtyFlags;
            m_dirtyFlags = 0;
        }
        // Each bound value is read into a local once. Each branch below computes only what its
        // mask needs and leaves the rest at its default.
        LiveData<Resource<UserSessionInfo>> sessionInfo = this.sessionInfo;
        LiveData<Resource<Status>> status = this.status;
        LoginViewModel vm = viewModel;
        boolean vmCancelRequested = false;
        Resource<UserSessionInfo> sessionInfoGetValue = null;
        String vUserName = null;
        Resource<Status> statusGetValue = null;
        String vPassword = null;
        LiveData<Boolean> vmCancelRequestedLiveData = null;
        Boolean vmCancelRequestedGetValue = null;

        // Each mask combines a variable's own bit with 0x20, so a full invalidation recomputes
        // everything. For example, after setViewModel the flags are 0x10, which matches 0x31 and
        // 0x30 but not 0x22 or 0x24.
        if ((dirtyFlags & 0x22L) != 0) {



                // read sessionInfo.getValue()
                sessionInfoGetValue = (sessionInfo != null) ? sessionInfo.getValue() : null;
        }
        if ((dirtyFlags & 0x24L) != 0) {



                // read status.getValue()
                statusGetValue = (status != null) ? status.getValue() : null;
        }
        if ((dirtyFlags & 0x31L) != 0) {



                // read vm.cancelRequested
                vmCancelRequestedLiveData = (vm != null) ? vm.cancelRequested : null;
                // Moves observation of slot 0 to the current view model's cancelRequested and
                // drops any earlier one. With a null view model the slot is cleared and
                // vmCancelRequested stays false.
                updateLiveDataRegistration(0, vmCancelRequestedLiveData);


                // read vm.cancelRequested.getValue()
                vmCancelRequestedGetValue = (vmCancelRequestedLiveData != null) ? vmCancelRequestedLiveData.getValue() : null;


                // read ViewDataBinding.safeUnbox(vm.cancelRequested.getValue())
                vmCancelRequested = ViewDataBinding.safeUnbox(vmCancelRequestedGetValue);
            // Nested because 0x30 lies inside 0x31. Username and password are read only on a view
            // model change or full invalidation, not when only cancelRequested changes.
            if((dirtyFlags & 0x30L) != 0) {

                    if(vm != null) {
                        // read vm.getUsername()
                        vUserName = vm.getUsername();
                        // read vm.getPassword()
                        vPassword = vm.getPassword();
                    }
            }
        }
        // Wiring that runs only when 0x20 is set, which happens at construction and on each
        // invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            this.messageText.setOnClickListener(mCallback28);
            this.subtitleText.setOnClickListener(mCallback29);
            this.titleText.setOnClickListener(mCallback30);
            this.actionText.setOnClickListener(mCallback31);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailWatcher);
            TextInputLayout passwordErrorText = this.emailLayout;
            // emailLayout gets the password_error text through ViewUtils.bindError, while
            // passwordLayout gets an InputErrorWatcher built with both user-name error strings.
            ViewUtils.bindError(passwordErrorText, passwordErrorText.getResources().getString(R.string.password_error));
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordWatcher);
            TextInputLayout passwordText = this.passwordLayout;
            String userNameError = passwordText.getResources().getString(R.string.user_name_login_error);
            String invalidUserName = this.passwordLayout.getResources().getString(R.string.invalid_user_name);
            // getEditText is null when the layout holds no EditText; in that case no watcher is
            // added.
            if (passwordText.getEditText() != null) {
                passwordText.getEditText().addTextChangedListener(new InputErrorWatcher(passwordText, userNameError, invalidUserName));
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // actionText, which starts login, is enabled only while cancelRequested holds true;
            // null or false disables it.
            this.actionText.setEnabled(vmCancelRequested);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // Receives null when sessionInfo or its value is unset.
            this.mboundView10.setResource(sessionInfoGetValue);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.mboundView11.setResource(statusGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Text goes back out in the same crossed pairing the watchers use: password into
            // emailInput and username into passwordInput. TextViewBindingAdapter.setText leaves
            // the view alone when the text is unchanged, which keeps the watchers from looping.
            TextViewBindingAdapter.setText(this.emailInput, vPassword);
            TextViewBindingAdapter.setText(this.passwordInput, vUserName);
        }
        // Included bindings run after the parent, so they see the resources set just above.
        executeBindingsOn(mboundView10);
        executeBindingsOn(mboundView11);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work counts the parent's bits or either include's, so callers see the state of
        // the whole tree.
        synchronized (this) {
            if (m_dirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because every mask in executeBindings
            // contains 0x20.
            m_dirtyFlags = 0x20L;
        }
        mboundView10.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel Vm) {
        this.viewModel = Vm;
        synchronized(this) {
            m_dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(421);
        super.requestRebind();
    }

    @Override
    public void setSessionInfo(@Nullable LiveData<Resource<UserSessionInfo>> SessionInfo) {
        // Registering slot 1 before storing the field moves the observer from the old LiveData to
        // the new one. Later value changes return through onChangeSessionInfo as bit 0x2.
        updateLiveDataRegistration(1, SessionInfo);
        this.sessionInfo = SessionInfo;
        synchronized(this) {
            m_dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(554);
        super.requestRebind();
    }

    @Override
    public void setStatus(@Nullable LiveData<Resource<Status>> Status) {
        // Same pattern as setSessionInfo, using slot 2, bit 0x4 and variable id 605.
        updateLiveDataRegistration(2, Status);
        this.status = Status;
        synchronized(this) {
            m_dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(605);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so both includes observe their LiveData under the same owner as the parent.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView10.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller knows the variable
        // was not applied.
        boolean variableSet = true;
        if (420 == variableId) {
            setFragment((com.jalbebex.android.app.ui.account.LoginFragment) variable);
        }
        else if (554 == variableId) {
            setSessionInfo((LiveData<Resource<UserSessionInfo>>) variable);
        }
        else if (605 == variableId) {
            setStatus((LiveData<Resource<Status>>) variable);
        }
        else if (421 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
