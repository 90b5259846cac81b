/*
 * Binds the settings screen's switches, radios, labels and footer to ProfileSettingsViewModel
 * LiveData and to plain variables, and routes their clicks and check changes to
 * SettingsToggleListener and to navigation. Setters store a value, set a dirty bit and request a
 * rebind. executeBindings takes a snapshot of the bits, re-registers the six view-model LiveData
 * in slots 0 to 5 when that side is dirty, and updates only the affected views. Three switches
 * write their state back through InverseBindingListener fields. Listeners are attached on full
 * passes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.jalbebex.android.app.ui.dashboard.AppSettingsFragment;
import com.jalbebex.care.R;
import app.accounts.ProfileSettingsViewModel;
import app.accounts.SettingsToggleListener;
import callback.CheckedChangeListener;
import callback.ClickHandler;
import app.util.ViewUtils;

/**
 * Binds the settings layout to ProfileSettingsViewModel and to plain variables. Each mDirtyFlags
 * bit marks one input. Bits 0x1 to 0x20 are the six view-model LiveData fields and 0x40 is
 * viewModel. 0x80 is notificationsEnabled, 0x100 uiState, 0x200 fragment and 0x400
 * locationEnabled. 0x800 asks for a full rebind.
 */
public class SettingsFragmentBinding extends SettingsBinding implements ClickHandler.ClickCallback,
		CheckedChangeListener.CheckedChangeCallback {

	/**
	 * Fills indices 17 to 33 of the bindings array with views found by id. Indices 1 to 16 hold
	 * the tagged views and index 0 holds the root.
	 */
	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.toolbar, 17);
		sViewsWithIds.put(R.id.do_not_disturb_divider, 18);
		sViewsWithIds.put(R.id.geo_fencing_divider, 19);
		sViewsWithIds.put(R.id.temperature_divider, 20);
		sViewsWithIds.put(R.id.background_monitor_tv, 21);
		sViewsWithIds.put(R.id.background_monitor_divider, 22);
		sViewsWithIds.put(R.id.shutter_sound_tv, 23);
		sViewsWithIds.put(R.id.shutter_sound_desc_tv, 24);
		sViewsWithIds.put(R.id.shutter_sound_divider, 25);
		sViewsWithIds.put(R.id.event_timeline_format_tv, 26);
		sViewsWithIds.put(R.id.event_timeline_format_desc_tv, 27);
		sViewsWithIds.put(R.id.event_timeline_format_divider, 28);
		sViewsWithIds.put(R.id.staying_touch_tv, 29);
		sViewsWithIds.put(R.id.staying_touch_desc_tv, 30);
		sViewsWithIds.put(R.id.staying_touch_divider, 31);
		sViewsWithIds.put(R.id.send_app_log_divider, 32);
		sViewsWithIds.put(R.id.do_not_disturb_switch, 33);
	}

	/**
	 * Each listener carries the number given at construction, and that number is the case matched
	 * in _internalCallbackOnClick or _internalCallbackOnCheckedChanged. The word in the field name
	 * equals that number.
	 */
	@Nullable
	public final View.OnClickListener mClickListenerEight;
	@Nullable
	public final CompoundButton.OnCheckedChangeListener mCheckListenerFour;
	@Nullable
	public final View.OnClickListener mClickListenerTwelve;
	@Nullable
	public final CompoundButton.OnCheckedChangeListener mCheckListenerFive;
	@Nullable
	public final View.OnClickListener mClickListenerOne;
	@Nullable
	public final View.OnClickListener mClickListenerNine;
	@Nullable
	public final CompoundButton.OnCheckedChangeListener mCheckListenerSix;
	@Nullable
	public final View.OnClickListener mClickListenerTwo;
	@Nullable
	public final View.OnClickListener mClickListenerTen;
	@Nullable
	public final CompoundButton.OnCheckedChangeListener mCheckListenerSeven;
	@Nullable
	public final View.OnClickListener mClickListenerThree;
	@Nullable
	public final View.OnClickListener mClickListenerEleven;
	// Two-way binding listeners that write switch states back to the view model
	public InverseBindingListener subscribeSwitchandroidCheckedAttrChanged;
	public InverseBindingListener switchTwoandroidCheckedAttrChanged;
	public InverseBindingListener switchThreeandroidCheckedAttrChanged;
	/**
	 * Starts with every bit set until the constructor's invalidateAll replaces it with 0x800.
	 */
	public long mDirtyFlags = -1L;

	public SettingsFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// There are 34 slots: the root at 0, 16 tagged views at 1 to 16 and 17 id-mapped views at
		// 17 to 33, so the length must stay above the largest index.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, null, sViewsWithIds));
	}

	private SettingsFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
			Object[] bindings) {
		// The 6 is the count of observable slots, one for each view-model LiveData registered in
		// executeBindings. Each cast ties an array index to a base-class field in parameter order,
		// so the indices must follow the layout.
		super(bindingComponent, root, 6, (View) bindings[22], (SwitchCompat) bindings[8],
				(AppCompatTextView) bindings[21], (AppCompatRadioButton) bindings[13], (View) bindings[18],
				(SwitchCompat) bindings[33], (AppCompatTextView) bindings[1], (RadioButton) bindings[16],
				(RadioButton) bindings[15], (AppCompatTextView) bindings[27], (View) bindings[28],
				(AppCompatTextView) bindings[26], (AppCompatRadioButton) bindings[14], (AppCompatTextView) bindings[2],
				(View) bindings[19], (AppCompatTextView) bindings[5], (View) bindings[6], (SwitchCompat) bindings[9],
				(AppCompatTextView) bindings[4], (View) bindings[32], (AppCompatTextView) bindings[7],
				(AppCompatTextView) bindings[24], (View) bindings[25], (SwitchCompat) bindings[10],
				(AppCompatTextView) bindings[23], (AppCompatTextView) bindings[30], (View) bindings[31],
				(SwitchCompat) bindings[11], (AppCompatTextView) bindings[29], (RadioGroup) bindings[12],
				(View) bindings[20], (AppCompatTextView) bindings[3], (Toolbar) bindings[17]);
		// Runs when the user changes notificationSwitch and writes its new state into
		// viewModel.isNotificationsEnabled, which the 0x848 branch reads back into the same
		// switch. With no view model or a null LiveData, the state is not stored. The adapter's
		// setChecked skips a value the switch already shows, so the round trip settles after one
		// pass.
		subscribeSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
			@Override
			public void onChange() {
				// Inverse of viewmodel.isNotificationsEnabled.getValue()
				boolean callbackArg0 = notificationSwitch.isChecked();
				ProfileSettingsViewModel viewmodel = SettingsFragmentBinding.this.viewModel;

				if (viewmodel != null) {
					MutableLiveData<Boolean> viewmodelIsNotificationsEnabled = viewmodel.isNotificationsEnabled;
					if (viewmodelIsNotificationsEnabled != null) {
						viewmodelIsNotificationsEnabled.setValue(callbackArg0);
					}
				}
			}
		};
		// Does the same write-back for locationSwitch into isSoundEnabled, the field the 0x844
		// branch uses to check that switch.
		this.switchTwoandroidCheckedAttrChanged = new InverseBindingListener() {
			@Override
			public void onChange() {
				// Inverse of viewmodel.isSoundEnabled.getValue()
				boolean callbackArg0 = locationSwitch.isChecked();
				ProfileSettingsViewModel viewmodel = SettingsFragmentBinding.this.viewModel;

				if (viewmodel != null) {
					MutableLiveData<Boolean> viewmodelIsSoundEnabled = viewmodel.isSoundEnabled;
					if (viewmodelIsSoundEnabled != null) {
						viewmodelIsSoundEnabled.setValue(callbackArg0);
					}
				}
			}
		};
		// Does the same write-back for soundSwitch into isVibrateEnabled, which the 0x841 branch
		// reads back. vibrationSwitch gets no such listener, so its state from isPremiumMember
		// flows only from the view model to the view.
		this.switchThreeandroidCheckedAttrChanged = new InverseBindingListener() {
			@Override
			public void onChange() {
				// Inverse of viewmodel.isVibrateEnabled.getValue()
				boolean callbackArg0 = soundSwitch.isChecked();
				ProfileSettingsViewModel viewmodel = SettingsFragmentBinding.this.viewModel;

				if (viewmodel != null) {
					MutableLiveData<Boolean> viewmodelIsVibrateEnabled = viewmodel.isVibrateEnabled;
					if (viewmodelIsVibrateEnabled != null) {
						viewmodelIsVibrateEnabled.setValue(callbackArg0);
					}
				}
			}
		};

		// mapBindings located these views through their binding tags, so the tags are cleared;
		// setRootTag then links the root view to this binding.
		notificationSwitch.setTag(null);
		optionOneRadio.setTag(null);
		labelOne.setTag(null);
		radioTwo.setTag(null);
		radioThree.setTag(null);
		optionTwoRadio.setTag(null);
		labelTwo.setTag(null);
		((LinearLayout) bindings[0]).setTag(null);
		labelThree.setTag(null);
		rowDivider4.setTag(null);
		locationSwitch.setTag(null);
		labelFour.setTag(null);
		labelFive.setTag(null);
		soundSwitch.setTag(null);
		vibrationSwitch.setTag(null);
		optionGroup.setTag(null);
		footerLabel.setTag(null);
		setRootTag(root);
		// The listeners are built before invalidateAll, so the first pass, which attaches them
		// under bit 0x800, finds every final field assigned.
		mClickListenerEight = new ClickHandler(this, 8);
		mCheckListenerFour = new CheckedChangeListener(this, 4);
		mClickListenerTwelve = new ClickHandler(this, 12);
		mCheckListenerFive = new CheckedChangeListener(this, 5);
		mClickListenerOne = new ClickHandler(this, 1);
		mClickListenerNine = new ClickHandler(this, 9);
		mCheckListenerSix = new CheckedChangeListener(this, 6);
		mClickListenerTwo = new ClickHandler(this, 2);
		mClickListenerTen = new ClickHandler(this, 10);
		mCheckListenerSeven = new CheckedChangeListener(this, 7);
		mClickListenerThree = new ClickHandler(this, 3);
		mClickListenerEleven = new ClickHandler(this, 11);
		invalidateAll();
	}

	/**
	 * Reads uiState and fragment when the click happens, so replacing either one takes effect
	 * without a rebind. A click that arrives while the needed field is null does nothing.
	 */
	@Override
	public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
		// uiState
		SettingsToggleListener uiState = SettingsFragmentBinding.this.uiState;
		// uiState != null
		boolean uiStateJavaLangObjectNull = false;
		// fragment
		AppSettingsFragment fragment = SettingsFragmentBinding.this.fragment;
		// fragment != null
		boolean fragmentJavaLangObjectNull = false;

		// Source ids as attached in executeBindings: 1 labelOne, 2 labelTwo, 3 labelFive, 8
		// vibrationSwitch click, 9 optionOneRadio, 10 optionTwoRadio, 11 radioThree and 12
		// radioTwo.
		switch (sourceId) {
		case 1: {
			uiStateJavaLangObjectNull = (uiState) != (null);
			if (uiStateJavaLangObjectNull) {
				uiState.onCancel();
			}
			break;
		}
		case 2: {
			// findNavController throws IllegalStateException when the fragment has no
			// NavController above it, so this click expects fragment to be hosted by a
			// NavHostFragment.
			fragmentJavaLangObjectNull = (fragment) != (null);
			if (fragmentJavaLangObjectNull) {
				// Opens the geo-fencing screen
				NavHostFragment.findNavController(fragment)
						.navigate(new ActionOnlyNavDirections(R.id.showGeoFencingFragment));
			}
			break;
		}
		case 8: {
			uiStateJavaLangObjectNull = (uiState) != (null);
			if (uiStateJavaLangObjectNull) {
				uiState.onDone();
			}
			break;
		}
		case 3: {
			uiStateJavaLangObjectNull = (uiState) != (null);
			if (uiStateJavaLangObjectNull) {
				uiState.onApply();
			}
			break;
		}
		// 9 and 10 call onPlaybackToggled with true and false, as 12 and 11 do for
		// onCheckedStateChanged, so each pair of buttons sets one flag both ways.
		case 9: {
			uiStateJavaLangObjectNull = (uiState) != (null);
			if (uiStateJavaLangObjectNull) {
				uiState.onPlaybackToggled(true);
			}
			break;
		}
		case 12: {
			uiStateJavaLangObjectNull = (uiState) != (null);
			if (uiStateJavaLangObjectNull) {
				uiState.onCheckedStateChanged(true);
			}
			break;
		}
		case 10: {
			uiStateJavaLangObjectNull = (uiState) != (null);
			if (uiStateJavaLangObjectNull) {
				uiState.onPlaybackToggled(false);
			}
			break;
		}
		case 11: {
			uiStateJavaLangObjectNull = (uiState) != (null);
			if (uiStateJavaLangObjectNull) {
				uiState.onCheckedStateChanged(false);
			}
			break;
		}
		}
	}

	/**
	 * Passes the button and its new checked state on unchanged. Sources: 4 notificationSwitch, 5
	 * locationSwitch, 6 soundSwitch and 7 vibrationSwitch. A null uiState drops the event, but the
	 * adapter's listener wrapper still runs the inverse listener for the three two-way switches.
	 */
	@Override
	public final void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton callbackArg_0,
			boolean callbackArg_1) {
		// uiState
		SettingsToggleListener uiState = SettingsFragmentBinding.this.uiState;
		// uiState != null
		boolean uiStateJavaLangObjectNull = false;

		switch (sourceId) {
		case 4: {
			uiStateJavaLangObjectNull = (uiState) != (null);
			if (uiStateJavaLangObjectNull) {
				uiState.onSecondToggle(callbackArg_0, callbackArg_1);
			}
			break;
		}
		case 5: {
			uiStateJavaLangObjectNull = (uiState) != (null);
			if (uiStateJavaLangObjectNull) {
				uiState.onFourthToggle(callbackArg_0, callbackArg_1);
			}
			break;
		}
		case 6: {
			uiStateJavaLangObjectNull = (uiState) != (null);
			if (uiStateJavaLangObjectNull) {
				uiState.onThirdToggle(callbackArg_0, callbackArg_1);
			}
			break;
		}
		case 7: {
			uiStateJavaLangObjectNull = (uiState) != (null);
			if (uiStateJavaLangObjectNull) {
				uiState.onFirstToggle(callbackArg_0, callbackArg_1);
			}
			break;
		}
		}
	}

	@Override
	public boolean hasPendingBindings() {
		// Only this binding's own bits are checked.
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x800 makes the next pass rebind everything
			mDirtyFlags = 0x800L;
		}
		requestRebind();
	}

	/**
	 * An unknown id returns false so the caller can tell that the layout lacks the variable. The
	 * two Boolean variables accept null, which later unboxes to false.
	 */
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (5 == variableId) {
			setViewModel((ProfileSettingsViewModel) variable);
		} else if (329 == variableId) {
			setNotificationsEnabled((Boolean) variable);
		} else if (18 == variableId) {
			setUiState((SettingsToggleListener) variable);
		} else if (17 == variableId) {
			setFragment((AppSettingsFragment) variable);
		} else if (302 == variableId) {
			setLocationEnabled((Boolean) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Bit 0x200 is tested by no branch of executeBindings except through a full pass, so this
	 * rebind changes no view. The click on labelTwo reads the new fragment directly.
	 */
	@Override
	public void setFragment(@Nullable AppSettingsFragment Fragment) {
		this.fragment = Fragment;
		synchronized (this) {
			mDirtyFlags |= 0x200L;
		}
		notifyPropertyChanged(17);
		super.requestRebind();
	}

	@Override
	public void setLocationEnabled(@Nullable Boolean LocationEnabled) {
		this.locationEnabled = LocationEnabled;
		synchronized (this) {
			mDirtyFlags |= 0x400L;
		}
		notifyPropertyChanged(302);
		super.requestRebind();
	}

	@Override
	public void setNotificationsEnabled(@Nullable Boolean NotificationsEnabled) {
		this.notificationsEnabled = NotificationsEnabled;
		synchronized (this) {
			mDirtyFlags |= 0x80L;
		}
		notifyPropertyChanged(329);
		super.requestRebind();
	}

	/**
	 * As with setFragment, bit 0x100 leads to a pass that changes no view; every callback reads
	 * uiState when its event fires.
	 */
	@Override
	public void setUiState(@Nullable SettingsToggleListener UiState) {
		this.uiState = UiState;
		synchronized (this) {
			mDirtyFlags |= 0x100L;
		}
		notifyPropertyChanged(18);
		super.requestRebind();
	}

	/**
	 * Bit 0x40 is in every view-model mask from 0x841 to 0x860. A new view model therefore makes
	 * the next pass re-read all six LiveData and move each observer slot to the new instance's
	 * fields.
	 */
	@Override
	public void setViewModel(@Nullable ProfileSettingsViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized (this) {
			mDirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(5);
		super.requestRebind();
	}

	/**
	 * localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0
	 * isVibrateEnabled, 1 isPushEnabled, 2 isSoundEnabled, 3 isNotificationsEnabled, 4
	 * isConsentAccepted and 5 isPremiumMember. Each handler sets the matching bit from 0x1 to
	 * 0x20, and any other slot returns false.
	 */
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		case 0:
			return onChangeViewModelIsVibrateEnabled((MutableLiveData<Boolean>) object, fieldId);
		case 1:
			return onChangeViewModelIsPushEnabled((MutableLiveData<Boolean>) object, fieldId);
		case 2:
			return onChangeViewModelIsSoundEnabled((MutableLiveData<Boolean>) object, fieldId);
		case 3:
			return onChangeViewModelIsNotificationsEnabled((MutableLiveData<Boolean>) object, fieldId);
		case 4:
			return onChangeViewModelIsCelsius((MutableLiveData<Boolean>) object, fieldId);
		case 5:
			return onChangeViewModelIsPremiumMember((MutableLiveData<Boolean>) object, fieldId);
		}
		return false;
	}

	// A field id of 0 means the whole observable changed
	private boolean onChangeViewModelIsVibrateEnabled(MutableLiveData<Boolean> ViewModelIsVibrateEnabled, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			// Returning true has the base class request a rebind. The five handlers below differ
			// from this one only in the bit they set.
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelIsPushEnabled(MutableLiveData<Boolean> ViewModelIsPushEnabled, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelIsSoundEnabled(MutableLiveData<Boolean> ViewModelIsSoundEnabled, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelIsNotificationsEnabled(MutableLiveData<Boolean> ViewModelIsNotificationsEnabled,
			int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelIsCelsius(MutableLiveData<Boolean> ViewModelIsCelsius, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelIsPremiumMember(MutableLiveData<Boolean> ViewModelIsPremiumMember, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		// The flags are read and cleared under the lock, so a setter that runs during this pass
		// leaves its bits for the next one.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// viewModel
		ProfileSettingsViewModel viewModel = SettingsFragmentBinding.this.viewModel;
		// notificationsEnabled
		Boolean notificationsEnabled = this.notificationsEnabled;
		// locationEnabled
		Boolean locationEnabled = this.locationEnabled;
		// safeUnbox(viewModel.isVibrateEnabled.getValue())
		boolean viewModelIsVibrateEnabledGetBooleanUnbox;
		// safeUnbox(viewModel.isPushEnabled.getValue())
		boolean viewModelIsPushEnabledGetBooleanUnbox;
		// !safeUnbox(viewModel.isPushEnabled.getValue())
		boolean viewModelIsPushEnabledGetBooleanFalseBooleanTrue;
		// safeUnbox(viewModel.isSoundEnabled.getValue())
		boolean viewModelIsSoundEnabledGetBooleanUnbox;
		// safeUnbox(viewModel.isNotificationsEnabled.getValue())
		boolean viewModelIsNotificationsEnabledGetBooleanUnbox;
		// viewModel.isCelsius.getValue() ? R.id.celsius : R.id.fahrenheit
		int viewModelIsCelsiusGetRadioId;
		// safeUnbox(viewModel.isPremiumMember.getValue())
		boolean viewModelIsPremiumMemberGetBooleanUnbox;

		// 0x87f covers the full bit, viewModel and the six LiveData bits. Each field is re-read
		// under its own bit plus 0x40 and 0x800, so one LiveData change re-registers and reads
		// only that field. A null view model registers null, which drops the old observer, and
		// unboxes to false. The false and 0 defaults are never applied, because each view update
		// below tests the same mask.
		if ((dirtyFlags & 0x87fL) != 0) {
			if ((dirtyFlags & 0x841L) != 0) {
				MutableLiveData<Boolean> viewModelIsVibrateEnabled = viewModel != null ? viewModel.isVibrateEnabled : null;
				updateLiveDataRegistration(0, viewModelIsVibrateEnabled);
				viewModelIsVibrateEnabledGetBooleanUnbox = ViewDataBinding.safeUnbox(
						viewModelIsVibrateEnabled != null ? viewModelIsVibrateEnabled.getValue() : null);
			} else {
				viewModelIsVibrateEnabledGetBooleanUnbox = false;
			}
			if ((dirtyFlags & 0x842L) != 0) {
				MutableLiveData<Boolean> viewModelIsPushEnabled = viewModel != null ? viewModel.isPushEnabled : null;
				updateLiveDataRegistration(1, viewModelIsPushEnabled);
				viewModelIsPushEnabledGetBooleanUnbox = ViewDataBinding.safeUnbox(
						viewModelIsPushEnabled != null ? viewModelIsPushEnabled.getValue() : null);
				// radioThree gets the negation, so radioTwo and radioThree always end up opposite;
				// a null value checks radioThree.
				viewModelIsPushEnabledGetBooleanFalseBooleanTrue = !viewModelIsPushEnabledGetBooleanUnbox;
			} else {
				viewModelIsPushEnabledGetBooleanUnbox = false;
				viewModelIsPushEnabledGetBooleanFalseBooleanTrue = false;
			}
			if ((dirtyFlags & 0x844L) != 0) {
				MutableLiveData<Boolean> viewModelIsSoundEnabled = viewModel != null ? viewModel.isSoundEnabled : null;
				updateLiveDataRegistration(2, viewModelIsSoundEnabled);
				viewModelIsSoundEnabledGetBooleanUnbox = ViewDataBinding.safeUnbox(
						viewModelIsSoundEnabled != null ? viewModelIsSoundEnabled.getValue() : null);
			} else {
				viewModelIsSoundEnabledGetBooleanUnbox = false;
			}
			if ((dirtyFlags & 0x848L) != 0) {
				MutableLiveData<Boolean> viewModelIsNotificationsEnabled = viewModel != null
						? viewModel.isNotificationsEnabled
						: null;
				updateLiveDataRegistration(3, viewModelIsNotificationsEnabled);
				viewModelIsNotificationsEnabledGetBooleanUnbox = ViewDataBinding.safeUnbox(
						viewModelIsNotificationsEnabled != null ? viewModelIsNotificationsEnabled.getValue() : null);
			} else {
				viewModelIsNotificationsEnabledGetBooleanUnbox = false;
			}
			if ((dirtyFlags & 0x850L) != 0) {
				// Slot 4 observes viewModel.isConsentAccepted, the observable that
				// onChangeViewModelIsCelsius marks with bit 0x10. A value of true selects
				// R.id.celsius, and false or null selects R.id.fahrenheit.
				MutableLiveData<Boolean> viewModelIsCelsius = viewModel != null ? viewModel.isConsentAccepted : null;
				updateLiveDataRegistration(4, viewModelIsCelsius);
				boolean viewModelIsCelsiusGetBooleanUnbox = ViewDataBinding.safeUnbox(
						viewModelIsCelsius != null ? viewModelIsCelsius.getValue() : null);
				if ((dirtyFlags & 0x850L) != 0) {
					dirtyFlags |= viewModelIsCelsiusGetBooleanUnbox ? 0x20000L : 0x10000L;
				}
				viewModelIsCelsiusGetRadioId = viewModelIsCelsiusGetBooleanUnbox ? R.id.celsius : R.id.fahrenheit;
			} else {
				viewModelIsCelsiusGetRadioId = 0;
			}
			if ((dirtyFlags & 0x860L) != 0) {
				MutableLiveData<Boolean> viewModelIsPremiumMember = viewModel != null ? viewModel.isPremiumMember : null;
				updateLiveDataRegistration(5, viewModelIsPremiumMember);
				viewModelIsPremiumMemberGetBooleanUnbox = ViewDataBinding.safeUnbox(
						viewModelIsPremiumMember != null ? viewModelIsPremiumMember.getValue() : null);
			} else {
				viewModelIsPremiumMemberGetBooleanUnbox = false;
			}
		} else {
			viewModelIsPremiumMemberGetBooleanUnbox = false;
			viewModelIsVibrateEnabledGetBooleanUnbox = false;
			viewModelIsPushEnabledGetBooleanUnbox = false;
			viewModelIsCelsiusGetRadioId = 0;
			viewModelIsPushEnabledGetBooleanFalseBooleanTrue = false;
			viewModelIsNotificationsEnabledGetBooleanUnbox = false;
			viewModelIsSoundEnabledGetBooleanUnbox = false;
		}
		// safeUnbox(notificationsEnabled) ? View.VISIBLE : View.GONE
		int notificationsEnabledBooleanViewVISIBLEViewGONE;
		// notificationsEnabled is a plain Boolean and is not observed, so only its setter or a
		// full pass reaches this branch. A null value unboxes to false and hides labelThree,
		// rowDivider4, locationSwitch and labelFour.
		if ((dirtyFlags & 0x880L) != 0) {
			boolean notificationsEnabledBooleanUnbox = ViewDataBinding.safeUnbox(notificationsEnabled);
			if ((dirtyFlags & 0x880L) != 0) {
				dirtyFlags |= notificationsEnabledBooleanUnbox ? 0x2000L : 0x1000L;
			}
			notificationsEnabledBooleanViewVISIBLEViewGONE = notificationsEnabledBooleanUnbox ? View.VISIBLE : View.GONE;
		} else {
			notificationsEnabledBooleanViewVISIBLEViewGONE = 0;
		}
		// safeUnbox(locationEnabled)
		boolean locationEnabledBooleanUnbox;
		String footerLabelText;
		// Example: locationEnabled true picks R.string.temperature_unit_for_camera for footerLabel
		// and passes true to ViewUtils.setViewFlag for labelTwo; false or null picks
		// R.string.temperature.
		if ((dirtyFlags & 0xc00L) != 0) {
			locationEnabledBooleanUnbox = ViewDataBinding.safeUnbox(locationEnabled);
			if ((dirtyFlags & 0xc00L) != 0) {
				dirtyFlags |= locationEnabledBooleanUnbox ? 0x8000L : 0x4000L;
			}
			footerLabelText = footerLabel.getResources().getString(
					locationEnabledBooleanUnbox ? R.string.temperature_unit_for_camera : R.string.temperature);
		} else {
			locationEnabledBooleanUnbox = false;
			footerLabelText = null;
		}
		if ((dirtyFlags & 0x848L) != 0) {
			// On a full pass this runs before setListeners below, so the first state set here
			// reaches neither uiState nor the inverse listener. On later passes, a change made
			// here fires both.
			CompoundButtonBindingAdapter.setChecked(this.notificationSwitch, viewModelIsNotificationsEnabledGetBooleanUnbox);
		}
		// Listeners are attached only on a full pass because they never change after construction.
		// vibrationSwitch gets a click listener with source 8 and a check listener with source 7,
		// but no inverse listener.
		if ((dirtyFlags & 0x800L) != 0) {
			CompoundButtonBindingAdapter.setListeners(notificationSwitch, mCheckListenerFour, subscribeSwitchandroidCheckedAttrChanged);
			this.optionOneRadio.setOnClickListener(mClickListenerNine);
			this.labelOne.setOnClickListener(mClickListenerOne);
			this.radioTwo.setOnClickListener(mClickListenerTwelve);
			this.radioThree.setOnClickListener(mClickListenerEleven);
			this.optionTwoRadio.setOnClickListener(mClickListenerTen);
			this.labelTwo.setOnClickListener(mClickListenerTwo);
			CompoundButtonBindingAdapter.setListeners(locationSwitch, mCheckListenerFive, switchTwoandroidCheckedAttrChanged);
			this.labelFive.setOnClickListener(mClickListenerThree);
			CompoundButtonBindingAdapter.setListeners(soundSwitch, mCheckListenerSix, switchThreeandroidCheckedAttrChanged);
			this.vibrationSwitch.setOnClickListener(mClickListenerEight);
			CompoundButtonBindingAdapter.setListeners(vibrationSwitch, mCheckListenerSeven, null);
		}
		if ((dirtyFlags & 0x842L) != 0) {
			CompoundButtonBindingAdapter.setChecked(this.radioTwo, viewModelIsPushEnabledGetBooleanUnbox);
			CompoundButtonBindingAdapter.setChecked(this.radioThree, viewModelIsPushEnabledGetBooleanFalseBooleanTrue);
		}
		if ((dirtyFlags & 0xc00L) != 0) {
			ViewUtils.setViewFlag(this.labelTwo, locationEnabledBooleanUnbox);
			TextViewBindingAdapter.setText(this.footerLabel, footerLabelText);
		}
		if ((dirtyFlags & 0x880L) != 0) {
			this.labelThree.setVisibility(notificationsEnabledBooleanViewVISIBLEViewGONE);
			this.rowDivider4.setVisibility(notificationsEnabledBooleanViewVISIBLEViewGONE);
			this.locationSwitch.setVisibility(notificationsEnabledBooleanViewVISIBLEViewGONE);
			this.labelFour.setVisibility(notificationsEnabledBooleanViewVISIBLEViewGONE);
		}
		if ((dirtyFlags & 0x844L) != 0) {
			CompoundButtonBindingAdapter.setChecked(this.locationSwitch, viewModelIsSoundEnabledGetBooleanUnbox);
		}
		// soundSwitch is checked from isVibrateEnabled in slot 0, and vibrationSwitch below from
		// isPremiumMember in slot 5.
		if ((dirtyFlags & 0x841L) != 0) {
			CompoundButtonBindingAdapter.setChecked(this.soundSwitch, viewModelIsVibrateEnabledGetBooleanUnbox);
		}
		if ((dirtyFlags & 0x860L) != 0) {
			CompoundButtonBindingAdapter.setChecked(this.vibrationSwitch, viewModelIsPremiumMemberGetBooleanUnbox);
		}
		// setCheckedButton selects the radio with this id inside optionGroup.
		if ((dirtyFlags & 0x850L) != 0) {
			RadioGroupBindingAdapter.setCheckedButton(this.optionGroup, viewModelIsCelsiusGetRadioId);
		}
	}
}
