/*
 * Binds a TemperatureMedicationDataClass to a single EditText by copying its note into the field.
 * setMedication stores the object, sets dirty bit 0x1 and requests a rebind, while invalidateAll
 * sets bit 0x2 for a full refresh. executeBindings then takes and clears the bits under the lock
 * and writes the note when either bit is set. The constructor runs invalidateAll, so the first
 * binding pass always fills the field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass;

public class MedicationNoteBinding extends MedicationInputBinding {
  /**
   * Starts with all bits set, so hasPendingBindings reports true even before the constructor's
   * invalidateAll replaces the value with 0x2.
   */
  public long mDirtyFlags = -1L;

  public MedicationNoteBinding(@Nullable DataBindingComponent bindingComponent,
                               @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null,
        null));
  }

  private MedicationNoteBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
    super(bindingComponent, root, 0, (EditText) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.inputField.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 397 is accepted; any other id returns false, so the caller knows this
    // layout does not take it.
    if (397 == variableId) {
      setMedication((TemperatureMedicationDataClass) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMedication(
      @Nullable TemperatureMedicationDataClass Medication) {
    this.medication = Medication;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(397);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String medicationNote = null;
    TemperatureMedicationDataClass medication = this.medication;
    // A null medication leaves medicationNote null, so setText is still called, with null, instead
    // of keeping the previous note.
    if ((dirtyFlags & 0x3L) != 0 && medication != null) {
      medicationNote = medication.getNote();
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.inputField, medicationNote);
    }
  }
}
