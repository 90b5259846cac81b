/*
 * Binds one medication reminder row whose edit text is two-way bound to the otherRemainder text of
 * a MedicationRemainderData. setMedicationReminderData stores the model and marks it dirty.
 * executeBindings then copies getOtherRemainder into the edit text, and on a full rebind attaches
 * a text watcher. That watcher calls the inverse listener on each edit, so typed text is written
 * back through setOtherRemainder. The title, hour and minute LiveData slots are routed by
 * setVariable and watched through onFieldChange, which records their changes as dirty bits; the
 * other views in the row are only mapped and handed to the parent class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.response.account.MedicationRemainderData;

public class MedicationReminderItemBindingImpl extends MedicationReminderItemBinding {

  /**
   * Maps 22 untagged layout ids to slots 2 to 23 of the 24-slot array; slots 0 and 1 are the
   * tagged root layout and edit text.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.del_item, 2);
    sViewsWithIds.put(R.id.medication_remainder_item, 3);
    sViewsWithIds.put(R.id.spinner_item_divider, 4);
    sViewsWithIds.put(R.id.remind_me, 5);
    sViewsWithIds.put(R.id.date_time_view, 6);
    sViewsWithIds.put(R.id.calender_icon, 7);
    sViewsWithIds.put(R.id.remind_date, 8);
    sViewsWithIds.put(R.id.remind_time, 9);
    sViewsWithIds.put(R.id.divider_time, 10);
    sViewsWithIds.put(R.id.repeat_text, 11);
    sViewsWithIds.put(R.id.medication_remainder_duration, 12);
    sViewsWithIds.put(R.id.spinner_duration_divider, 13);
    sViewsWithIds.put(R.id.repeat_every_text, 14);
    sViewsWithIds.put(R.id.repeat_time_interval, 15);
    sViewsWithIds.put(R.id.repeat_time_divider, 16);
    sViewsWithIds.put(R.id.repeat_end_time, 17);
    sViewsWithIds.put(R.id.repeat_end_time_divider, 18);
    sViewsWithIds.put(R.id.repeat_start_time, 19);
    sViewsWithIds.put(R.id.repeat_start_time_divider, 20);
    sViewsWithIds.put(R.id.repeat_end_at_text, 21);
    sViewsWithIds.put(R.id.repeat_end_at_time, 22);
    sViewsWithIds.put(R.id.repeat_end_at_divider, 23);
  }

  /**
   * The two-way hook: the text watcher installed in executeBindings calls it after each text
   * change.
   */
  public InverseBindingListener editTextandroidTextAttrChanged;
  /**
   * Bits: 0x1 title, 0x2 hour, 0x4 minute, 0x8 reminder data, 0x10 full rebind.
   */
  public long mDirtyFlags = -1L;

  public MedicationReminderItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
  }

  private MedicationReminderItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 3 passed here is the count of observable local fields, matching the localFieldIds 0 to 2
    // that onFieldChange handles.
    super(bindingComponent, root, 3, (AppCompatImageView) bindings[7],
        (AppCompatEditText) bindings[1], (View) bindings[6], (AppCompatImageView) bindings[2],
        (View) bindings[10], (AppCompatSpinner) bindings[12], (AppCompatSpinner) bindings[3],
        (TextView) bindings[8], (AppCompatTextView) bindings[5], (TextView) bindings[9],
        (View) bindings[23], (AppCompatTextView) bindings[21], (AppCompatTextView) bindings[22],
        (AppCompatTextView) bindings[17], (View) bindings[18], (AppCompatTextView) bindings[14],
        (AppCompatTextView) bindings[19], (View) bindings[20], (AppCompatTextView) bindings[11],
        (View) bindings[16], (AppCompatSpinner) bindings[15], (View) bindings[13],
        (View) bindings[4]);
    this.editText.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.setRootTag(root);
    // listeners
    editTextandroidTextAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
        // Writes the edited text back into the reminder's otherRemainder
        String callbackArg_0 = TextViewBindingAdapter.getTextString(editText);
        // The model is read at edit time, so the text goes to whichever reminder is bound then; if
        // no model is bound, the edit is not stored anywhere.
        MedicationRemainderData viewModel = mMedicationReminderData;
        Boolean viewModelJavaLangObjectNull_ = false;
        viewModelJavaLangObjectNull_ = (viewModel) != (null);
        if (viewModelJavaLangObjectNull_) {
          viewModel.setOtherRemainder(callbackArg_0);
        }
      }
    };
    invalidateAll();
  }

  @Override
  public void setHour(@Nullable MutableLiveData<Integer> Hour) {
  }

  @Override
  public void setMinute(@Nullable MutableLiveData<Integer> Minute) {
  }

  @Override
  public void setTitle(@Nullable MutableLiveData<String> Title) {
  }

  @Override
  public void setMedicationReminderData(@Nullable MedicationRemainderData MedicationReminderData) {
    this.mMedicationReminderData = MedicationReminderData;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(397);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MedicationRemainderData medicationReminderData = mMedicationReminderData;
    String medicationReminderDataOtherRemainder = null;

    // Mask 0x18 means a data change or a full rebind. With a null model the text is set to null,
    // which clears the edit text.
    if ((dirtyFlags & 0x18L) != 0) {
      if ((medicationReminderData) != (null)) {
        medicationReminderDataOtherRemainder = medicationReminderData.getOtherRemainder();
      }

      TextViewBindingAdapter.setText(this.editText,
          medicationReminderDataOtherRemainder);
    }
    // The watcher is attached only on a full rebind; it does not depend on the model, because the
    // listener reads mMedicationReminderData itself.
    if ((dirtyFlags & 0x10L) != 0) {
      TextViewBindingAdapter.setTextWatcher(this.editText,
          (TextViewBindingAdapter.BeforeTextChanged) null,
          (TextViewBindingAdapter.OnTextChanged) null,
          (TextViewBindingAdapter.AfterTextChanged) null,
          editTextandroidTextAttrChanged);
    }
  }

  @Override
  public boolean hasPendingBindings() {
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
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  /**
   * localFieldId 0, 1 and 2 are the title, hour and minute observables; any other id returns
   * false, meaning no change was recorded.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        return onChangeTitle((MutableLiveData<String>) object, fieldId);
      }
      case 1: {
        return onChangeHour((MutableLiveData<Integer>) object, fieldId);
      }
      case 2: {
        return onChangeMinute((MutableLiveData<Integer>) object, fieldId);
      }
    }
    return false;
  }

  private boolean onChangeTitle(MutableLiveData<String> Title, int fieldId) {
    // fieldId 0 means the observable's value as a whole changed; only then is the title bit set
    // and true returned.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeHour(MutableLiveData<Integer> Hour, int fieldId) {
    // Same rule as onChangeTitle, recorded in bit 0x2.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeMinute(MutableLiveData<Integer> Minute, int fieldId) {
    // Same rule as onChangeTitle, recorded in bit 0x4.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Returns true for the four ids listed and false for any other id.
    if (397 == variableId) {
      setMedicationReminderData((MedicationRemainderData) variable);
    } else if (548 == variableId) {
      setHour((MutableLiveData<Integer>) variable);
    } else if (551 == variableId) {
      setMinute((MutableLiveData<Integer>) variable);
    } else if (550 == variableId) {
      setTitle((MutableLiveData<String>) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
