/*
 * Binds a thermometer reading card: a check box, the reading's temperature, date and time, and
 * three included layouts, which are a symptoms list and two add-medication rows. Each setter
 * stores its variable, sets its bit in mDirtyFlags and calls requestRebind. executeBindings then
 * snapshots and clears the flags and runs only the view updates whose mask meets a set bit. The
 * adapter's date field and the view model's date LiveData are observed, and their changes reach
 * dirty bits through onFieldChange.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.util.ArrowToggleListener;
import app.util.BindingAdapters;
import app.util.DatePickerBindingAdapter;
import app.util.TimePickerBindingAdapter;
import app.util.ViewUtils;

import com.jalbebex.android.app.ui.wellness.thermometer.adapter.LatestMultipleReadingAdapter;
import com.jalbebex.android.app.ui.wellness.thermometer.adapter.SymptomsItemAdapter;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.AdapterBinding;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.MultipleTemperatureDataHelper;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.SymptomsListCallBack;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.TemperatureViewModel;
import com.jalbebex.care.R;
import com.jalbebex.sdk.smartLiving.thermometer.SymptomsItem;
import com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass;

import java.util.Date;
import java.util.List;

public class MedicationTemperatureBinding extends ThermometerSymptomsBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes;

	static {
		// Reserves eleven binding slots. The view in slot 7 holds three include tags: slot 8 gets
		// the symptoms layout, and slots 9 and 10 each get a copy of the add-medication layout.
		sIncludes = new ViewDataBinding.IncludedLayouts(11);
		sIncludes.setIncludes(7, new String[] { "layout_temperature_symptoms", "add_medication_layout", "add_medication_layout" }, new int[] { 8, 9, 10 },
				new int[] { R.layout.layout_temperature_symptoms, R.layout.add_medication_layout, R.layout.add_medication_layout });
	}

	/**
	 * This is the reverse half of the check box binding. It is installed on the first pass and
	 * copies the box's checked state into dataHelper whenever that state changes; if no helper is
	 * set, the change is dropped.
	 */
	public InverseBindingListener checkedChangeListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			boolean checked = checkBox.isChecked();
			MultipleTemperatureDataHelper dataHelper = MedicationTemperatureBinding.this.dataHelper;
			if (dataHelper != null) {
				dataHelper.setChecked(checked);
			}
		}
	};
	/**
	 * Bit meanings: 1 and 8 are the observed date field and date LiveData; 2, 4 and 16 are the
	 * right, left and footer includes; 32 through 4096 are one per setter, in the order symptoms,
	 * callback, enabled, dataHelper, symptomsAdapter, temperatureId, latestAdapter, viewModel;
	 * 8192 is a full rebind.
	 */
	public long mDirtyFlags = -1L;

	public MedicationTemperatureBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, null));
	}

	private MedicationTemperatureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Reserves five observer slots, matching the five cases in onFieldChange. Each cast must
		// match the view type the layout puts at that slot.
		super(bindingComponent, root, 5, (ConstraintLayout) bindings[7], (CardView) bindings[2], (CheckBox) bindings[1], (TextView) bindings[5],
				(ImageEditBinding) bindings[9], (ImageEditBinding) bindings[10], (SymptomsBinding) bindings[8], (TextView) bindings[6], (TextView) bindings[4],
				(ImageView) bindings[3]);
		this.rootLayout.setTag(null);
		this.card.setTag(null);
		this.checkBox.setTag(null);
		this.titleText.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		// Links each included binding to this one, so the include's rebind requests go through
		// this parent.
		setContainedBinding(this.leftItem);
		setContainedBinding(this.rightItem);
		setContainedBinding(this.footerItem);
		this.label.setTag(null);
		this.subtitle.setTag(null);
		this.icon.setTag(null);
		setRootTag(root);
		// Called last so the first pass sees bit 8192 and runs every block, including the one-time
		// listener and label setup.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs. 8192 is part of every mask in executeBindings, so this
			// single bit makes the next pass redo all view updates.
			mDirtyFlags = 8192L;
		}
		footerItem.invalidateAll();
		leftItem.invalidateAll();
		rightItem.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
		}
		if (footerItem.hasPendingBindings()) {
			return true;
		} else if (leftItem.hasPendingBindings()) {
			return true;
		} else if (rightItem.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object value) {
		// The numbers are the variables' generated property ids; for example, setVariable(631, 5L)
		// goes to setTemperatureId. A value of the wrong type throws ClassCastException at the
		// cast, and an unknown id returns false.
		if (617 == variableId) {
			setSymptoms((List) value);
		} else if (615 == variableId) {
			setSymptomsCallback((SymptomsListCallBack) value);
		} else if (263 == variableId) {
			setEnabled((Boolean) value);
		} else if (444 == variableId) {
			setDataHelper((MultipleTemperatureDataHelper) value);
		} else if (614 == variableId) {
			setSymptomsAdapter((SymptomsItemAdapter) value);
		} else if (631 == variableId) {
			setTemperatureId((Long) value);
		} else if (445 == variableId) {
			setLatestAdapter((LatestMultipleReadingAdapter) value);
		} else if (673 == variableId) {
			setViewModel((TemperatureViewModel) value);
		} else {
			return false;
		}
		return true;
	}

	@Override
	public void setSymptoms(@Nullable List<SymptomsItem> symptoms) {
		this.symptoms = symptoms;
		synchronized (this) {
			mDirtyFlags |= 32L;
		}
		notifyPropertyChanged(617);
		super.requestRebind();
	}

	@Override
	public void setSymptomsCallback(@Nullable SymptomsListCallBack symptomsCallback) {
		this.symptomsCallback = symptomsCallback;
		synchronized (this) {
			mDirtyFlags |= 64L;
		}
		notifyPropertyChanged(615);
		super.requestRebind();
	}

	@Override
	public void setEnabled(@Nullable Boolean enabled) {
		this.enabled = enabled;
		synchronized (this) {
			mDirtyFlags |= 128L;
		}
		notifyPropertyChanged(263);
		super.requestRebind();
	}

	@Override
	public void setDataHelper(@Nullable MultipleTemperatureDataHelper dataHelper) {
		this.dataHelper = dataHelper;
		synchronized (this) {
			mDirtyFlags |= 256L;
		}
		notifyPropertyChanged(444);
		super.requestRebind();
	}

	@Override
	public void setSymptomsAdapter(@Nullable SymptomsItemAdapter symptomsAdapter) {
		this.symptomsAdapter = symptomsAdapter;
		synchronized (this) {
			mDirtyFlags |= 512L;
		}
		notifyPropertyChanged(614);
		super.requestRebind();
	}

	@Override
	public void setTemperatureId(@Nullable Long temperatureId) {
		this.temperatureId = temperatureId;
		synchronized (this) {
			mDirtyFlags |= 1024L;
		}
		notifyPropertyChanged(631);
		super.requestRebind();
	}

	@Override
	public void setLatestAdapter(@Nullable LatestMultipleReadingAdapter latestAdapter) {
		this.latestAdapter = latestAdapter;
		synchronized (this) {
			mDirtyFlags |= 2048L;
		}
		notifyPropertyChanged(445);
		super.requestRebind();
	}

	@Override
	public void setViewModel(@Nullable TemperatureViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			mDirtyFlags |= 4096L;
		}
		notifyPropertyChanged(673);
		super.requestRebind();
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		// Passes the owner on to each include, so any LiveData they bind is observed under the
		// same lifecycle.
		super.setLifecycleOwner(lifecycleOwner);
		footerItem.setLifecycleOwner(lifecycleOwner);
		leftItem.setLifecycleOwner(lifecycleOwner);
		rightItem.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the observer slot. Slots 0 and 3 are registered in executeBindings for
		// the adapter's date field and the view model's date LiveData. Returning true makes the
		// framework schedule a rebind.
		switch (localFieldId) {
		case 0:
			return onChangeLatestAdapterObservableDate((ObservableField) object, fieldId);
		case 1:
			return onChangeRightItem((ImageEditBinding) object, fieldId);
		case 2:
			return onChangeLeftItem((ImageEditBinding) object, fieldId);
		case 3:
			return onChangeViewModelDatePicker((MutableLiveData) object, fieldId);
		case 4:
			return onChangeFooterItem((SymptomsBinding) object, fieldId);
		}
		return false;
	}

	private boolean onChangeLatestAdapterObservableDate(ObservableField<Date> adapterObservableDate, int fieldId) {
		// Field id 0 means the whole object changed, which is how an ObservableField reports a
		// set. Other ids are ignored.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeRightItem(ImageEditBinding rightItem, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeLeftItem(ImageEditBinding leftItem, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 4L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelDatePicker(MutableLiveData<Date> viewModelDatePicker, int fieldId) {
		// A LiveData value change arrives with field id 0 and sets bit 8.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 8L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeFooterItem(SymptomsBinding footerItem, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 16L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		// Snapshot and clear under the lock. A setter called during this pass sets its bit again
		// and triggers another pass, so the change is not lost.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		List<SymptomsItem> symptoms = this.symptoms;
		SymptomsListCallBack symptomsCallback = this.symptomsCallback;
		Boolean enabled = this.enabled;
		MultipleTemperatureDataHelper dataHelper = this.dataHelper;
		SymptomsItemAdapter symptomsAdapter = this.symptomsAdapter;
		Long temperatureId = this.temperatureId;
		LatestMultipleReadingAdapter latestAdapter = this.latestAdapter;
		TemperatureViewModel viewModel = this.viewModel;
		String medicationTemperature = null;
		boolean latestEnabled = false;
		boolean latestReadingVisible = false;
		boolean checked = false;
		String _temperature = null;
		Date latestAdapterObservableDateGet = null;
		Date viewModelDatePickerValue = null;

		// Mask 8576 covers bits 128 (enabled), 256 (dataHelper) and 8192. Example: after only
		// setEnabled(true), dirty is 128. The text is rebuilt here, but the nested 8448 checks
		// fail and checked stays false. That does no harm, because the block that applies those
		// values also requires 8448.
		if ((dirtyFlags & 8576L) != 0L) {
			boolean safeEnabled = ViewDataBinding.safeUnbox(enabled);
			TemperatureMedicationDataClass medication = null;
			if (dataHelper != null) {
				medication = dataHelper.getTemperature();
			}

			if (medication != null) {
				medicationTemperature = medication.getTemperatureWithUnit(safeEnabled);
			}

			if ((dirtyFlags & 8448L) != 0L && medication != null) {
				_temperature = medication.getTemperature();
			}

			if ((dirtyFlags & 8448L) != 0L && dataHelper != null) {
				latestReadingVisible = dataHelper.isDbTemperature();
				latestEnabled = dataHelper.isDbTemperature();
				checked = dataHelper.isChecked();
			}

		}

		long temperatureValue = 0L;
		// Mask 9216 is bit 1024 (temperatureId) plus 8192. A null id unboxes to 0.
		if ((dirtyFlags & 9216L) != 0L) {
			temperatureValue = ViewDataBinding.safeUnbox(temperatureId);
		}

		ObservableField<Date> adapterObservableDate = null;
		MutableLiveData<Date> viewModelDatePicker = null;
		// Mask 14345 covers bits 1, 8, 2048, 4096 and 8192: a new adapter or view model, or a
		// change in either observed date. Registering again moves the observers to the current
		// objects, and passing null drops the earlier observer.
		if ((dirtyFlags & 14345L) != 0L) {
			if (latestAdapter != null) {
				adapterObservableDate = latestAdapter.getObservableDate();
			}
			updateRegistration(0, adapterObservableDate);

			if (viewModel != null) {
				viewModelDatePicker = viewModel.getDatePicker();
			}
			updateLiveDataRegistration(3, viewModelDatePicker);

			// Mask 10241 needs bit 2048 (adapter), bit 1 (its date) or a full rebind.
			if ((dirtyFlags & 10241L) != 0L && adapterObservableDate != null) {
				latestAdapterObservableDateGet = adapterObservableDate.get();
			}

			if ((dirtyFlags & 12296L) != 0L && viewModelDatePicker != null) {
				viewModelDatePickerValue = viewModelDatePicker.getValue();
			}
		}

		// Mask 8448 is dataHelper (256) or a full rebind, the same test that computed checked and
		// latestEnabled.
		if ((dirtyFlags & 8448L) != 0L) {
			ViewUtils.setVisible(rootLayout, checked);
			CompoundButtonBindingAdapter.setChecked(checkBox, checked);
			titleText.setEnabled(latestEnabled);
			AdapterBinding.bindFeverImage(label, _temperature, null, null, null, true, null, null);
			subtitle.setEnabled(latestEnabled);
			ViewUtils.setVisible(icon, latestReadingVisible);
		}

		// Only invalidateAll sets bit 8192, so the listeners and the include labels and drawables
		// are set on the first pass and on explicit full rebinds.
		if ((dirtyFlags & 8192L) != 0L) {
			card.setOnClickListener(new ArrowToggleListener(rootLayout, checkBox, null, null, null));
			CompoundButtonBindingAdapter.setListeners(checkBox, null, checkedChangeListener);

			leftItem.setText(getRoot().getResources().getString(R.string.medication_name));
			leftItem.setDrawable(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_medicine_white_bg));

			rightItem.setText(getRoot().getResources().getString(R.string.add_notes));
			rightItem.setDrawable(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_notes_icon));
		}

		if ((dirtyFlags & 9216L) != 0L) {
			// Both views get the timestamp text here. The date and time picker bindings for
			// titleText and subtitle run later in the same pass.
			BindingAdapters.bindTimeStamp(titleText, temperatureValue, titleText.getResources().getString(R.string.short_date_month), titleText.getResources().getString(R.string.simple_date_format));
			BindingAdapters.bindTimeStamp(subtitle, temperatureValue, subtitle.getResources().getString(R.string.time_format), subtitle.getResources().getString(R.string.time_format));
		}

		if ((dirtyFlags & 14345L) != 0L) {
			DatePickerBindingAdapter.bindDatePicker(titleText, viewModelDatePicker, null, adapterObservableDate, null);
		}
		// Each include variable is forwarded only when its own bit (32, 64 or 512) or 8192 is set.
		if ((dirtyFlags & 8224L) != 0L) {
			footerItem.setSymptoms(symptoms);
		}

		if ((dirtyFlags & 8256L) != 0L) {
			footerItem.setCallback(symptomsCallback);
		}

		if ((dirtyFlags & 8704L) != 0L) {
			footerItem.setAdapter(symptomsAdapter);
		}

		if ((dirtyFlags & 8576L) != 0L) {
			// Applies the text built in the first block. It is null when there is no helper or no
			// reading.
			TextViewBindingAdapter.setText(label, medicationTemperature);
		}

		if ((dirtyFlags & 12296L) != 0L) {
			TimePickerBindingAdapter.bindTimePicker(subtitle, viewModelDatePicker, null);
		}
		// Runs each include's pending bindings now, after the variables set on them above.
		ViewDataBinding.executeBindingsOn(footerItem);
		ViewDataBinding.executeBindingsOn(leftItem);
		ViewDataBinding.executeBindingsOn(rightItem);
	}
}
