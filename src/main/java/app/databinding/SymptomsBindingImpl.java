/*
 * Binds a symptoms card. The medication's additionalSymptoms text is pushed into inputText when
 * the medication changes, and user edits go back to the medication through mSymptomsTextListener.
 * The first pass registers that listener on the field and gives headerLayout an
 * ArrowToggleListener. The adapter is set on symptomsList whenever it changes. setCallback and
 * setSymptoms only store their values: they set no dirty bit and request no rebind.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.care.R;
import com.jalbebex.sdk.smartLiving.thermometer.SymptomsItem;
import com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass;

import java.util.List;

import app.util.ArrowToggleListener;

/**
 * Symptoms card. additionalSymptoms is two-way bound to the medication text, symptomsList shows
 * the adapter, and headerLayout gets a listener built from rootLayout, the up/down arrow
 * (infoIcon) and two arrow drawables.
 */
public class SymptomsBindingImpl extends SymptomsBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives view ids for slots 4 to 7 of the eight-slot array; the constructor takes slots 0
        // to 3 from the layout's tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.symptoms_icon, 4);
        sViewsWithIds.put(R.id.symptoms_text, 5);
        sViewsWithIds.put(R.id.up_down_arrow, 6);
        sViewsWithIds.put(R.id.inner_view, 7);
    }

    // Dirty bits: 0x1 medication, 0x4 adapter, 0x10 listeners (set by invalidateAll)
    public long mDirtyFlags = -1L;

    public SymptomsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private SymptomsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.ImageView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.ImageView) bindings[6]
        );
        this.inputText.setTag(null);
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        this.symptomsList.setTag(null);
        this.headerLayout.setTag(null);
        setRootTag(root);
        // Sets only bit 0x10, which is in both the 0x11 and 0x14 masks, so the first pass sets the
        // text, the watcher, the header listener and the adapter.
        invalidateAll();
    }

    @Override
    public void setAdapter(@Nullable com.jalbebex.android.app.ui.wellness.thermometer.adapter.SymptomsItemAdapter adapter) {
        this.mAdapter = adapter;
        synchronized(this) {
            // 0x4 is tested only through the 0x14 mask, so a new adapter just re-runs setAdapter.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock leaves any bit set by a concurrent setter for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TemperatureMedicationDataClass medication = null;
        com.jalbebex.android.app.ui.wellness.thermometer.adapter.SymptomsItemAdapter adapter = this.mAdapter;
        java.lang.String medicationGetAdditionalSymptoms = null;

        medication = this.mMedication;

        // 0x11 is medication plus the invalidate bit. A null medication leaves the text value null
        // rather than reading from it.
        if (((dirtyFlags & 0x11L) != 0)) {
            if (medication != null) {
                // read medication.additionalSymptoms
                medicationGetAdditionalSymptoms = medication.getAdditionalSymptoms();
            }
        }

        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputText, medicationGetAdditionalSymptoms);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Passes mSymptomsTextListener as the last argument, the text-attribute-changed
            // listener that edits in inputText notify. The other three watcher callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mSymptomsTextListener);
            // Both arrow drawables are resolved from the header's context, and only on a pass
            // after invalidateAll.
            Drawable upArrow = AppCompatResources.getDrawable(this.headerLayout.getContext(), R.drawable.ic_up_arrow);
            Drawable downArrow = AppCompatResources.getDrawable(this.headerLayout.getContext(), R.drawable.ic_down_arrow);
            // Passes rootLayout, a null, infoIcon, then the down arrow before the up arrow, in
            // that order.
            this.headerLayout.setOnClickListener(new ArrowToggleListener(this.rootLayout, null, this.infoIcon, downArrow, upArrow));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // 0x14 covers both a new adapter and the first pass after invalidateAll.
            this.symptomsList.setAdapter(adapter);
        }
    }
    /**
     * Runs when inputText reports a text change and copies the current text into the bound
     * medication. It sets no dirty bit, so writing back does not cause inputText to be rebound.
     */
    public androidx.databinding.InverseBindingListener mSymptomsTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back to medication.additionalSymptoms
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputText);
            TemperatureMedicationDataClass medication = SymptomsBindingImpl.this.mMedication;
            boolean medicationJavaLangObjectNull = (medication) != (null);
            // With no medication bound, the edited text is not stored anywhere.
            if (medicationJavaLangObjectNull) {
                medication.setAdditionalSymptoms(((java.lang.String) (callbackArg0)));
            }
        }
    };
    @Override
    public void setCallback(@Nullable com.jalbebex.android.app.ui.wellness.thermometer.helper.SymptomsListCallBack callback) {
        // No dirty bit or rebind request; executeBindings never reads this value.
        this.mCallback = callback;
    }
    @Override
    public void setMedication(@Nullable TemperatureMedicationDataClass medication) {
        this.mMedication = medication;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(397);
        super.requestRebind();
    }
    @Override
    public void setSymptoms(@Nullable List<SymptomsItem> symptoms) {
        // Stored only. Nothing in executeBindings reads it, so setting it changes no view.
        this.mSymptoms = symptoms;
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, so bits set before the call are replaced by the
                // invalidate bit alone.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts the four variable ids that the setters handle and returns false for any other
        // id.
        if (397 == variableId) {
            setMedication((TemperatureMedicationDataClass) variable);
        } else if (617 == variableId) {
            setSymptoms((java.util.List<com.jalbebex.sdk.smartLiving.thermometer.SymptomsItem>) variable);
        } else if (8 == variableId) {
            setAdapter((com.jalbebex.android.app.ui.wellness.thermometer.adapter.SymptomsItemAdapter) variable);
        } else if (68 == variableId) {
            setCallback((com.jalbebex.android.app.ui.wellness.thermometer.helper.SymptomsListCallBack) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never request a rebind.
        return false;
    }
}
