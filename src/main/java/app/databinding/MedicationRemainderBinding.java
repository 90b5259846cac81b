/*
 * Binds one medication reminder list row by pushing a note string and a reminder data object into
 * four text views. The delete, edit, label and switch views are only looked up and get no
 * bindings. setNote and setMedication each set their own dirty bit and request a rebind.
 * executeBindings copies and clears those bits under the lock, then rewrites only the text views
 * that depend on a changed variable. No observable fields are watched, so the row changes only
 * through the setters or invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.jalbebex.care.R;

public class MedicationRemainderBinding extends RemainderListItemBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 5 to 10 are the views found by id, while slots 1 to 4 are the bound text views and
        // slot 0 is the root layout; together they fill the 11 slots mapBindings is asked for.
        sViewsWithIds.put(R.id.del_remainder, 5);
        sViewsWithIds.put(R.id.edit_remainder, 6);
        sViewsWithIds.put(R.id.time_label, 7);
        sViewsWithIds.put(R.id.remainder_switch, 8);
        sViewsWithIds.put(R.id.date_label, 9);
        sViewsWithIds.put(R.id.repeat_label, 10);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public MedicationRemainderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private MedicationRemainderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor, not slot numbers: slot 9 is
        // passed first and slot 3 second.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.SwitchCompat) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.titleText.setTag(null);
        ((ConstraintLayout) bindings[ 0 ]).setTag(null);
        this.timeText.setTag(null);
        this.dateText.setTag(null);
        this.dosageText.setTag(null);
        setRootTag(root);
        // This sets bit 0x4, the full-rebind bit, which is inside both masks 0x6 and 0x5, so the
        // first pass writes all four texts.
        invalidateAll();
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows this binding does not hold that
        // variable.
        if (526 == variableId) {
            setNote((String) variable);
        } else if (397 == variableId) {
            setMedication((com.jalbebex.sdk.model.vo.response.account.MedicationRemainderData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNote(@Nullable String Note) {
        this.mNote = Note;
        synchronized (this) {
            // Bit 0x1 is only in mask 0x5, so a new note rewrites timeText alone; for example 0x1
            // & 0x6 = 0, while 0x1 & 0x5 = 1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(526);
        super.requestRebind();
    }

    @Override
    public void setMedication(@Nullable com.jalbebex.sdk.model.vo.response.account.MedicationRemainderData Medication) {
        this.mMedication = Medication;
        synchronized (this) {
            // Bit 0x2 is only in mask 0x6, so a new medication rewrites three texts and leaves the
            // note text as it is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(397);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String note = mNote;
        com.jalbebex.sdk.model.vo.response.account.MedicationRemainderData medication = mMedication;
        java.lang.String medicationRepeatStatus = null;
        java.lang.String medicationTime = null;
        java.lang.String medicationDate = null;

        if ((dirtyFlags & 0x6L) != 0) {

            // With a null medication the three strings stay null and are still written below,
            // which clears those texts.
            if (medication != null) {
                // read medication.repeatStatus
                medicationRepeatStatus = medication.getRepeatStatus();
                // read medication.date
                medicationDate = medication.getDate();
                // read medication.time
                medicationTime = medication.getTime();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, medicationDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, medicationRepeatStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dosageText, medicationTime);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, note);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given 0 observed fields, so no field change ever arrives here to act
        // on.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): note
        flag 1 (0x2L): medication
        flag 2 (0x4L): null
    flag mapping end*/
}
