/*
 * Binds a form layout to a login view model, a country selection and two resource streams, and
 * keeps the views and those sources in step in both directions. Setters and observers only set
 * bits in mDirtyFlags and ask for a rebind. executeBindings later reads and clears those bits and
 * pushes just the affected values into the views and into the two included loading layouts. Edits
 * in the phone field, the code field and the country spinner flow back into the model through the
 * three inverse listeners. The two click callbacks act on the model: one copies the session id
 * into the email input, and the other builds a Login request and posts it to loginRequest.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalbebex.android.app.ui.account.BtDeviceDiscoveryFragment;
import com.jalbebex.android.app.ui.account.BtLoginViewModel;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.request.account.Login;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;
import app.config.PermissionUtils;
import app.ui.adapter.CountryCodeAdapter;
import app.util.ChangeNumberState;
import app.util.ViewUtils;
import callback.ClickHandlers;
import device.DeviceInfoUtils;

public class VerificationFragmentBindingImpl extends AccountFormBinding implements ClickHandlers.ClickCallback {

  /**
   * Describes the two layouts included into the root at index 0. Both are loading_state, placed at
   * binding slots 11 and 12, and 18 is the total slot count that mapBindings fills.
   */
  @Nullable public static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Views with ids but no bound expressions; mapBindings puts them into slots 13 to 17 so the
   * super constructor can receive them.
   */
  @Nullable public static final SparseIntArray sViewsWithIds;
  /**
   * Included loading layouts: executeBindings gives 11 the session resource and 12 the status
   * resource.
   */
  @Nullable public final LottieResourceBinding mboundView11;
  @Nullable public final LottieResourceBinding mboundView12;
  @NonNull public final AppCompatTextView footerText;
  @Nullable public final View.OnClickListener mCallback14;
  @Nullable public final View.OnClickListener mCallback13;

  static {
    sIncludes =
            new ViewDataBinding.IncludedLayouts(18);
    sIncludes.setIncludes(
            0, new String[] {"loading_state", "loading_state"}, new int[] {11, 12},
            new int[] {R.layout.loading_state, R.layout.loading_state});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 13);
    sViewsWithIds.put(R.id.verification_email_title_tv, 14);
    sViewsWithIds.put(R.id.primary_phone_tv, 15);
    sViewsWithIds.put(R.id.not_receive_code_tv, 16);
    sViewsWithIds.put(R.id.tv_discovery_device_msg, 17);
  }

  /**
   * One bit per dirty source: 0x1 selected country, 0x2 showProgress, 0x4 status, 0x8 emailMode,
   * 0x10 session, 0x20 countrySelection, 0x80 account, 0x100 deviceInfo and 0x200 full rebind. It
   * starts at -1, with all bits set, until the constructor's invalidateAll replaces it. It is
   * always read and written under synchronized(this).
   */
  public long mDirtyFlags = -1L;

  public VerificationFragmentBindingImpl(
          @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root view tree and returns an array of 18 entries in the slot order
    // above, which the private constructor then casts one by one.
    this(
            bindingComponent,
            root,
            mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private VerificationFragmentBindingImpl(
          DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 5 is the number of observable local fields, matching the slots 0 to 4 handled in
    // onFieldChange. Slots 13 to 17 come from sViewsWithIds, slots 11 and 12 are the included
    // layouts, and the rest are tagged views.
    super(
            bindingComponent,
            root,
            5,
            (AppCompatTextView) bindings[1],
            (Group) bindings[10],
            (AppCompatTextView) bindings[16],
            (TextInputEditText) bindings[6],
            (AppCompatSpinner) bindings[4],
            (TextInputLayout) bindings[5],
            (Group) bindings[9],
            (AppCompatTextView) bindings[15],
            (AppCompatTextView) bindings[8],
            (Toolbar) bindings[13],
            (AppCompatTextView) bindings[17],
            (TextInputEditText) bindings[3],
            (TextInputLayout) bindings[2],
            (AppCompatTextView) bindings[14],
            (AppCompatTextView) bindings[7]);
    // These views were located by their tags; the tags are cleared once each view is held in a
    // field.
    this.titleText.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.mboundView11 = (LottieResourceBinding) bindings[11];
    // Marking the included binding as contained routes its rebind requests through this binding.
    setContainedBinding(this.mboundView11);
    this.mboundView12 = (LottieResourceBinding) bindings[12];
    setContainedBinding(this.mboundView12);
    this.formGroup.setTag(null);
    this.nameInput.setTag(null);
    this.root.setTag(null);
    this.nameLayout.setTag(null);
    this.buttonGroup.setTag(null);
    this.footerText = (AppCompatTextView) bindings[15];
    this.footerText.setTag(null);
    this.passwordInput.setTag(null);
    this.passwordLayout.setTag(null);
    this.errorText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback14 = new ClickHandlers(this, 2);
    // The ids 1 and 2 select the case in _internalCallbackOnClick: errorText gets 1 and footerText gets 2.
    mCallback13 = new ClickHandlers(this, 1);
    // Sets the full-rebind bit and schedules the first executeBindings, which is the pass that
    // attaches the text watchers and click listeners.
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeCountrySelectionSelectedCountry((ObservableField<String>) object, fieldId);
      case 1:
        return onChangeAccountShowProgress((MutableLiveData<Boolean>) object, fieldId);
      case 2:
        return onChangeStatusLiveData((LiveData<Resource<Status>>) object, fieldId);
      case 3:
        return onChangeAccountEmailMode((MutableLiveData<Boolean>) object, fieldId);
      case 4:
        return onChangeSessionLiveData((LiveData<Resource<UserSessionInfo>>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeCountrySelectionSelectedCountry(
          ObservableField<String> CountrySelectionSelectedCountry, int fieldId) {
    // Only fieldId 0, a whole-value change, sets the bit; the four handlers below follow the same
    // rule with their own bits.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeAccountShowProgress(
          MutableLiveData<Boolean> AccountShowProgress, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeStatusLiveData(
          LiveData<Resource<Status>> StatusLiveData,
          int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeAccountEmailMode(
          MutableLiveData<Boolean> AccountEmailMode, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSessionLiveData(
          LiveData<Resource<UserSessionInfo>> SessionLiveData,
          int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x200L;
    }
    mboundView11.invalidateAll();
    mboundView12.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (mboundView11.hasPendingBindings()) {
      return true;
    }
    if (mboundView12.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Passing the owner on lets the included layouts observe their own LiveData with the same
    // lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    mboundView11.setLifecycleOwner(lifecycleOwner);
    mboundView12.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (40 == variableId) {
      setCountrySelection((ChangeNumberState) variable);
    } else if (53 == variableId) {
      setDiscoveryFragment((BtDeviceDiscoveryFragment) variable);
    } else if (605 == variableId) {
      setStatusLiveData((LiveData<Resource<Status>>) variable);
    } else if (554 == variableId) {
      setSessionLiveData((LiveData<Resource<UserSessionInfo>>) variable);
    } else if (57 == variableId) {
      setAccount((BtLoginViewModel) variable);
    } else if (603 == variableId) {
      setDeviceInfo((CountryCodeAdapter) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDiscoveryFragment(
          @Nullable BtDeviceDiscoveryFragment DiscoveryFragment) {}

  @Override
  public void setCountrySelection(@Nullable ChangeNumberState CountrySelection) {
    this.mCountrySelection = CountrySelection;
    synchronized (this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(40);
    super.requestRebind();
  }

  @Override
  public void setStatusLiveData(
          @Nullable LiveData<Resource<Status>> StatusLiveData) {
    updateLiveDataRegistration(2, StatusLiveData);
    this.mStatusLiveData = StatusLiveData;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(605);
    super.requestRebind();
  }

  @Override
  public void setSessionLiveData(@Nullable LiveData<Resource<UserSessionInfo>> SessionLiveData) {
    updateLiveDataRegistration(4, SessionLiveData);
    this.mSessionLiveData = SessionLiveData;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(554);
    super.requestRebind();
  }

  @Override
  public void setAccount(@Nullable BtLoginViewModel Account) {
    this.mAccount = Account;
    synchronized (this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(57);
    super.requestRebind();
  }

  @Override
  public void setDeviceInfo(@Nullable CountryCodeAdapter DeviceInfo) {
    this.mDeviceInfo = DeviceInfo;
    synchronized (this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(603);
    super.requestRebind();
  }

  @Override
  @SuppressWarnings("unchecked")
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String countryCodeSelected = null;
    ChangeNumberState countrySelection = mCountrySelection;
    String pendingOperationAccountPendingOperationGet = null;
    LiveData<Resource<Status>> statusLiveData = mStatusLiveData;
    LiveData<Resource<UserSessionInfo>> sessionLiveData = mSessionLiveData;
    BtLoginViewModel account = mAccount;
    boolean safeUnboxAccountShowProgressGetValue = false;
    String userNameAccountUserNameGet = null;
    Resource<UserSessionInfo> boxLoadingStateSessionLiveDataGetValue = null;
    String phoneNumberAccountPhoneNumberGet = null;
    int accountEmailModeViewINVISIBLEViewVISIBLE = 0;
    int accountEmailModeViewVISIBLEViewINVISIBLE = 0;
    MutableLiveData<Boolean> accountEmailMode = null;
    Boolean accountEmailModeGetValue = null;
    boolean safeUnboxAccountEmailModeGetValue = false;
    MutableLiveData<Boolean> accountShowProgress = null;
    Boolean accountShowProgressGetValue = null;
    Resource<Status> boxLoadingStateStatusLiveDataGetValue = null;
    CountryCodeAdapter deviceInfo = mDeviceInfo;

    // Mask 0x221 covers a full rebind, a new countrySelection, or a change in its selectedCountry.
    // The slot 0 registration follows the current field, and a null countrySelection leaves the
    // code null.
    if ((dirtyFlags & 0x221L) != 0) {
      ObservableField<String> countrySelectionSelectedCountry = null;
      if (countrySelection != null) {
        // read countrySelection.selectedCountry
        countrySelectionSelectedCountry = countrySelection.selectedCountry;
      }
      updateRegistration(0, countrySelectionSelectedCountry);

      if (countrySelectionSelectedCountry != null) {
        // read countrySelection.selectedCountry.get()
        countryCodeSelected = countrySelectionSelectedCountry.get();
      }
    }
    if ((dirtyFlags & 0x204L) != 0) {
      if (statusLiveData != null) {
        // read statusLiveData.getValue()
        boxLoadingStateStatusLiveDataGetValue = statusLiveData.getValue();
      }

      boxLoadingStateStatusLiveDataGetValue = (boxLoadingStateStatusLiveDataGetValue == null) ? (null) : (boxLoadingStateStatusLiveDataGetValue);
    }
    if ((dirtyFlags & 0x210L) != 0) {
      if (sessionLiveData != null) {
        // read sessionLiveData.getValue()
        boxLoadingStateSessionLiveDataGetValue = sessionLiveData.getValue();
      }

      boxLoadingStateSessionLiveDataGetValue = (boxLoadingStateSessionLiveDataGetValue == null) ? (null) : (boxLoadingStateSessionLiveDataGetValue);
    }
    if ((dirtyFlags & 0x28aL) != 0) {

      // safeUnbox turns a null model, a null LiveData or a null value into false, and false later
      // disables errorText.
      if ((dirtyFlags & 0x282L) != 0) {
        // read account.showProgress
        accountShowProgress = (account != null) ? (account.showProgress) : (null);
        updateLiveDataRegistration(1, accountShowProgress);

        if (accountShowProgress != null) {
          // read account.showProgress.getValue()
          accountShowProgressGetValue = accountShowProgress.getValue();
        }
        // read safeUnbox(account.showProgress.getValue())
        safeUnboxAccountShowProgressGetValue = ViewDataBinding.safeUnbox(accountShowProgressGetValue);
      }
      // When emailMode is true, formGroup is shown and buttonGroup is hidden. False, null or a
      // missing model do the reverse, and INVISIBLE keeps the hidden group's space in the layout.
      if ((dirtyFlags & 0x288L) != 0) {
        // read account.emailMode
        accountEmailMode = (account != null) ? (account.emailMode) : (null);
        updateLiveDataRegistration(3, accountEmailMode);

        if (accountEmailMode != null) {
          // read account.emailMode.getValue()
          accountEmailModeGetValue = accountEmailMode.getValue();
        }
        // read safeUnbox(account.emailMode.getValue())
        safeUnboxAccountEmailModeGetValue = ViewDataBinding.safeUnbox(accountEmailModeGetValue);
        if((dirtyFlags & 0x288L) != 0) {
          if(safeUnboxAccountEmailModeGetValue) {
            dirtyFlags |= 0x800L;
            dirtyFlags |= 0x2000L;
          } else {
            dirtyFlags |= 0x400L;
            dirtyFlags |= 0x1000L;
          }
        }
        accountEmailModeViewINVISIBLEViewVISIBLE = ((safeUnboxAccountEmailModeGetValue) ? (View.INVISIBLE) : (View.VISIBLE));
        accountEmailModeViewVISIBLEViewINVISIBLE = ((safeUnboxAccountEmailModeGetValue) ? (View.VISIBLE) : (View.INVISIBLE));
      }

      // These text values are read only when the model is replaced or on a full rebind, through
      // mask 0x280. Their LiveData are not registered, so later changes to pendingOperation,
      // userName or mobileNumber do not redraw these fields by themselves.
      if ((dirtyFlags & 0x280L) != 0) {
        if (account != null) {
          // read account.pendingOperation.getValue()
          pendingOperationAccountPendingOperationGet = account.pendingOperation.getValue();
          // read account.userName
          userNameAccountUserNameGet = account.userName.getValue();
          // read account.mobileNumber
          phoneNumberAccountPhoneNumberGet = account.mobileNumber.getValue();
        }
      }
    }
        // TextViewBindingAdapter.setText skips the write when the text is already equal, which
        // keeps the cursor and avoids a needless round trip through the inverse listeners.
        if ((dirtyFlags & 0x280L) != 0) {
          TextViewBindingAdapter.setText(this.titleText, userNameAccountUserNameGet);
          TextViewBindingAdapter.setText(this.nameInput, phoneNumberAccountPhoneNumberGet);
          TextViewBindingAdapter.setText(this.passwordInput, pendingOperationAccountPendingOperationGet);
        }
        if ((dirtyFlags & 0x210L) != 0) {
          // Null resources are passed on as they are, and the included layout decides what to show
          // for them.
          this.mboundView11.setResource(boxLoadingStateSessionLiveDataGetValue);
        }
        if ((dirtyFlags & 0x204L) != 0) {
          this.mboundView12.setResource(boxLoadingStateStatusLiveDataGetValue);
        }
        if ((dirtyFlags & 0x288L) != 0) {
          this.formGroup.setVisibility(accountEmailModeViewVISIBLEViewINVISIBLE);
          this.buttonGroup.setVisibility(accountEmailModeViewINVISIBLEViewVISIBLE);
        }
        // Runs only on a full rebind. It attaches the text watchers that drive the inverse
        // listeners, clears the phone layout's error, sets the code warning on passwordLayout and
        // wires both click callbacks.
        if ((dirtyFlags & 0x200L) != 0) {
          TextViewBindingAdapter.setTextWatcher(this.nameInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneInverseListener);
          this.nameLayout.getResources().getString(R.string.phone_warning_message);
          ViewUtils.clearError(this.nameLayout);
          this.footerText.setOnClickListener(mCallback14);
          TextViewBindingAdapter.setTextWatcher(this.passwordInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, codeInverseListener);
          String codeMessage = "";
          codeMessage = this.passwordLayout.getResources().getString(R.string.code_warning_message);
          // The code's check: its warning shows while the code typed is wrong.
          ViewUtils.setError(this.passwordLayout, codeMessage);
          this.errorText.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x300L) != 0) {
          // root is the country spinner, and it receives the adapter only through mask 0x300.
          this.root.setAdapter(deviceInfo);
        }
        if ((dirtyFlags & 0x221L) != 0) {
          // Selects the code in the spinner and hands over countryCodeInverseListener, so a user's
          // pick is written back to selectedCountry.
          ChangeNumberState.setSelectedValue(this.root, countryCodeSelected, countryCodeInverseListener);
        }
        if ((dirtyFlags & 0x282L) != 0) {
          // errorText carries callback 1, which builds the login request. It is enabled only while
          // showProgress is true: submitting sets showProgress false, and a changed code sets it
          // true again.
          this.errorText.setEnabled(safeUnboxAccountShowProgressGetValue);
        }
        // The included layouts run last, after their resources have been set above.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    switch(sourceId) {
      case 2: {
        // account != null
        boolean accountJavaLangObjectNull = false;
        // account
        BtLoginViewModel account = mAccount;

        accountJavaLangObjectNull = (account) != (null);
        if (accountJavaLangObjectNull) {
          // Copies the current sessionId value into emailInput; both are LiveData on the model.
          account.emailInput.setValue(account.sessionId.getValue());
        }
        break;
      }
      case 1: {
        // account != null
        boolean accountJavaLangObjectNull = false;
        // account
        BtLoginViewModel account = mAccount;

        accountJavaLangObjectNull = (account) != (null);
        if (accountJavaLangObjectNull) {
          Context context = getRoot().getContext();

          Login loginRequest;
          // Reuses the model's last request when there is one, so any field not set below keeps
          // its earlier value; otherwise it starts from a new Login.
          if (account.loginRequest.getValue() == null) {
            loginRequest = new Login();
          } else {
            loginRequest = account.loginRequest.getValue();
          }
          // In phone mode, a missing number stops the flow here with a snackbar, and no request is
          // built.
          if ((!account.emailMode.getValue()) && account.mobileNumber.getValue() == null) {
            SnackbarUtils.showSnackbar(context, R.string.enter_primary_number, -1);
          } else {
            // Turning showProgress off disables errorText on the next bind until
            // codeInverseListener sees a changed code.
            account.showProgress.setValue(false);

            loginRequest.setUniqueLoginId(account.sessionId.getValue());
            loginRequest.setContactType(account.emailMode.getValue() ? "EMAIL" : "PRIMARY_NUMBER");
            loginRequest.setOtp(account.pendingOperation.getValue());
            loginRequest.setAppName(DeviceInfoUtils.getAppName(account.application));
            loginRequest.setDeviceCode(DeviceInfoUtils.getDeviceCode(account.application));
            loginRequest.setNotificationType("GCM");
            loginRequest.setIncludeMqttSetupDetails(true);
            // The MAC list is copied only when both the permissions LiveData and its value exist;
            // otherwise a reused request keeps its earlier list.
            if (account.permissions != null && account.permissions.getValue() != null) {
              loginRequest.setDeviceMacAddressList(account.permissions.getValue());
            }

            // Cleared first so that in email mode a reused request carries no number; the phone
            // branch below sets it again.
            loginRequest.setPrimaryContactNumber(null);

            // The token comes from the session store's preferences. When it is absent, a reused
            // request keeps its earlier registration id.
            String firebaseToken =
                    account.sessionStore.sharedPreferences.getString("app_prefs_firebase_token", null);
            if (firebaseToken != null) {
              loginRequest.setRegistrationId(firebaseToken);
            }
            loginRequest.setCertType(0);
            String[] permissions = PermissionUtils.PERMISSIONS;
            // the phone number is only sent when not logging in by email
            if (!account.emailMode.getValue()) {
              // Country code and number are joined with no separator, so "+1" and "5550100" give
              // "+15550100".
              loginRequest.setPrimaryContactNumber(
                      account.countryCode.getValue().concat(account.mobileNumber.getValue()));
            }
            // Setting loginRequest is the only output of this branch and delivers the finished
            // request to any observer of that LiveData.
            account.loginRequest.setValue(loginRequest);
          }
        }
        break;
      }
    }
  }

  /**
   * Attached to nameInput on a full rebind. It writes every edit straight into mobileNumber
   * without comparing it to the current value, and it does nothing while no model is set.
   */
  public InverseBindingListener phoneInverseListener =
          new InverseBindingListener() {
            @Override
            public void onChange() {
              // Inverse of account.mobileNumber
              String callbackArg_0 =
                      TextViewBindingAdapter.getTextString(nameInput);
              // account != null
              boolean accountJavaLangObjectNull = false;
              // account.mobileNumber
              MutableLiveData<String> accountPhoneNumber = null;
              // account
              BtLoginViewModel account = mAccount;

              accountJavaLangObjectNull = (account) != (null);
              if (accountJavaLangObjectNull) {
                // account.mobileNumber
                accountPhoneNumber = account.mobileNumber;

                accountPhoneNumber.setValue(((String) (callbackArg_0)));
              }
            }
          };
  /**
   * Handed to ChangeNumberState.setSelectedValue and writes the spinner's value into
   * selectedCountry. That sets bit 0x1, so the next bind selects the same value again. Both
   * countrySelection and its field must be non-null.
   */
  public InverseBindingListener countryCodeInverseListener =
          new InverseBindingListener() {
            @Override
            public void onChange() {
              // Inverse of countrySelection.selectedCountry
              String callbackArg_0 =
                      ChangeNumberState.getSelectedValue(root);
              // countrySelection != null
              boolean countrySelectionJavaLangObjectNull = false;
              // countrySelection.selectedCountry
              ObservableField<String> countrySelectionSelectedCountry = null;
              // countrySelection
              ChangeNumberState countrySelection = mCountrySelection;

              countrySelectionJavaLangObjectNull = (countrySelection) != (null);
              if (countrySelectionJavaLangObjectNull) {
                countrySelectionJavaLangObjectNull = (countrySelection.selectedCountry) != (null);
                if (countrySelectionJavaLangObjectNull) {
                  // countrySelection.selectedCountry
                  countrySelectionSelectedCountry = countrySelection.selectedCountry;

                  countrySelectionSelectedCountry.set(((String) (callbackArg_0)));
                }
              }
            }
          };
  /**
   * Attached to passwordInput. The typed text is compared with pendingOperation, and a null
   * current value counts as different, because equals(null) is false.
   */
  public InverseBindingListener codeInverseListener =
          new InverseBindingListener() {
            @Override
            public void onChange() {
              // Inverse of account.pendingOperation
              String callbackArg_0 =
                      TextViewBindingAdapter.getTextString(passwordInput);
              // account != null
              boolean accountJavaLangObjectNull = false;
              // account
              BtLoginViewModel account = mAccount;

              accountJavaLangObjectNull = (account) != (null);
              if (accountJavaLangObjectNull) {
                // only a changed code is written back and marks the progress flag
                Boolean booleanSetAccountPendingOperationCallbackArg_0AccountPendingOperationGetValue = false;
                booleanSetAccountPendingOperationCallbackArg_0AccountPendingOperationGetValue =
                        !callbackArg_0.equals(account.pendingOperation.getValue());
                if (booleanSetAccountPendingOperationCallbackArg_0AccountPendingOperationGetValue) {

                  account.pendingOperation.setValue(((String) (callbackArg_0)));

                  // Setting showProgress true sets bit 0x2, so errorText is enabled again on the
                  // next bind.
                  account.showProgress.setValue(true);
                }
              }
            }
          };
}
