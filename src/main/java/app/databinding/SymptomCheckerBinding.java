/*
 * Binds a temperature result screen: a profile avatar, a formatted info line, a temperature title,
 * a footer line and an included seekbar layout. The seekbar layout receives the context, fever
 * range, enabled state and norleRa value. Each of the ten setters stores its value, ORs in its own
 * dirty bit and requests a rebind. executeBindings takes a snapshot of the bits, updates each view
 * whose mask overlaps them, and then runs the included binding's own pending work in the same
 * pass. invalidateAll sets the full-rebind bit and also invalidates the included binding, and
 * hasPendingBindings reports pending work in either binding.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.jalbebex.android.app.ui.norlera.util.ChildAge;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.AdapterBinding;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.FeverStatusRange;
import com.jalbebex.android.app.util.BorderedCircleImageView;
import com.jalbebex.care.R;

import app.util.BindingAdapters;

public class SymptomCheckerBinding extends TemperatureStatusLayoutBinding {
    /**
     * Declares the included seekbar layout, placed inside the view at index 1 and stored at
     * bindings index 6. It is built in the static block.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids to bindings indices 7 to 17, for views that are found by id instead of by
     * binding tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits are 0x1 included binding changed, 0x2 dateText, 0x4 noteText, 0x8 heading, 0x10
     * enabledFlag, 0x20 context, 0x40 statusText, 0x80 temperatureText, 0x100 feverRange, 0x200
     * adviceText, 0x400 norleRa and 0x800 full rebind.
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings fills an 18-slot array using the include table and the id table, so slot 6 holds
     * the included binding instead of a plain view.
     */
    public SymptomCheckerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private SymptomCheckerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, which matches case 0 in onFieldChange.
        super(bindingComponent, root, 1
                , (BorderedCircleImageView) bindings[2]
                , (TextView) bindings[4]
                , (ImageView) bindings[8]
                , (CardView) bindings[7]
                , (TextView) bindings[3]
                , (Button) bindings[16]
                , (TextView) bindings[15]
                , (CardView) bindings[14]
                , (TextView) bindings[5]
                , (TextView) bindings[17]
                , (TemperatureSeekbarLayoutBinding) bindings[6]
                , (TextView) bindings[12]
                , (CardView) bindings[11]
                , (ImageView) bindings[9]
                , (TextView) bindings[10]
                , (Button) bindings[13]
        );
        this.avatarView.setTag(null);
        this.infoText.setTag(null);
        this.titleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.footerText.setTag(null);
        // Links the included binding to this one, so changes to it arrive in onFieldChange as
        // local field 0.
        setContainedBinding(this.includedBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding can have its own pending work even when no bit here is set.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x800 falls inside every mask in executeBindings, so it alone rebinds all views
            // here. The included binding is invalidated separately because it keeps its own bits.
            mDirtyFlags = 0x800L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids match each setter's notifyPropertyChanged argument. Unknown ids return false, and
        // values are cast without checking.
        if (217 == variableId) {
            setDateText((String) variable);
        } else if (469 == variableId) {
            setNoteText((String) variable);
        } else if (194 == variableId) {
            setHeading((String) variable);
        } else if (264 == variableId) {
            setEnabledFlag((Boolean) variable);
        } else if (91 == variableId) {
            setContext((Context) variable);
        } else if (500 == variableId) {
            setStatusText((String) variable);
        } else if (411 == variableId) {
            setTemperatureText((String) variable);
        } else if (193 == variableId) {
            setFeverRange((FeverStatusRange) variable);
        } else if (502 == variableId) {
            setAdviceText((String) variable);
        } else if (498 == variableId) {
            setNorleRa((ChildAge) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFeverRange(@Nullable FeverStatusRange feverRange) {
        this.feverRange = feverRange;
        synchronized (this) {
            // Each setter ORs in its own bit, so several changes made before the next pass add up.
            // Bit 0x100 reaches only the included binding's setStatusRange.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }


    @Override
    public void setHeading(@Nullable String heading) {
        this.heading = heading;
        synchronized (this) {
            // Bit 0x8 belongs to mask 0xa0a, so a new heading reformats infoText with the current
            // advice and date texts.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(194);
        super.requestRebind();
    }

    @Override
    public void setDateText(@Nullable String dateText) {
        this.dateText = dateText;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(217);
        super.requestRebind();
    }


    @Override
    public void setEnabledFlag(@Nullable Boolean enabledFlag) {
        this.enabledFlag = enabledFlag;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(264);
        super.requestRebind();
    }

    @Override
    public void setContext(@Nullable Context context) {
        this.context = context;
        synchronized (this) {
            // No view here uses the context; it is only passed on to the included binding under
            // mask 0x820.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public void setStatusText(@Nullable String statusText) {
        this.statusText = statusText;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(500);
        super.requestRebind();
    }

    @Override
    public void setTemperatureText(@Nullable String temperatureText) {
        this.temperatureText = temperatureText;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(411);
        super.requestRebind();
    }

    @Override
    public void setNoteText(@Nullable String noteText) {
        this.noteText = noteText;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(469);
        super.requestRebind();
    }

    @Override
    public void setAdviceText(@Nullable String adviceText) {
        this.adviceText = adviceText;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(502);
        super.requestRebind();
    }

    @Override
    public void setNorleRa(@Nullable ChildAge norleRa) {
        this.norleRa = norleRa;
        synchronized (this) {
            // Bit 0x400 reaches only the included binding's setTracker, under mask 0xc00.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(498);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner, so both bindings follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed. Other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeThermometerBinding((TemperatureSeekbarLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeThermometerBinding(TemperatureSeekbarLayoutBinding ThermometerBinding, int fieldId) {
        // field id 0 stands for any property of the included binding
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x1 is tested by no mask in executeBindings. Its effect is to make
                    // mDirtyFlags nonzero, so hasPendingBindings stays true until the next pass,
                    // where executeBindingsOn runs the included binding anyway.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Other field ids return false and leave the flags untouched.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock. Bits set by setters after this point wait
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean enabledFlag = this.enabledFlag;
        java.lang.String temperatureTextAndAdviceText = null;
        java.lang.String dateText = this.dateText;
        java.lang.String noteText = this.noteText;
        java.lang.String adviceText = this.adviceText;
        java.lang.String heading = this.heading;
        Context context = this.context;
        java.lang.String statusText = this.statusText;
        FeverStatusRange feverRange = this.feverRange;
        String temperatureText = this.temperatureText;
        // The norleRa value is read into tracker and later handed to setTracker.
        ChildAge tracker = this.norleRa;

        // Mask 0xa0a covers full rebind, adviceText, heading and dateText. A call to setDateText
        // alone (0x2) reformats the line, but a call to setStatusText alone (0x40) does not.
        if ((dirtyFlags & 0xa0aL) != 0) {
            // heading is the format for adviceText and dateText
            if (heading != null) {
                // A null heading leaves the result null, so infoText is cleared. A heading whose
                // specifiers need more than two arguments makes String.format throw
                // MissingFormatArgumentException.
                temperatureTextAndAdviceText = String.format(heading, adviceText, dateText);
            }
        }
        // Mask 0x844 covers full rebind, noteText and statusText. Both strings go to
        // AdapterBinding, together with a fallback profile drawable loaded from the avatar's
        // context.
        if ((dirtyFlags & 0x844L) != 0) {
            BorderedCircleImageView profileView = this.avatarView;
            AdapterBinding.onBindSetUserProfile(profileView, statusText, AppCompatResources.getDrawable(profileView.getContext(), R.drawable.ic_profile_without_pic), noteText);
        }
        // Runs only on full rebind, because the border and footer depend only on resources and on
        // no variable.
        if ((dirtyFlags & 0x800L) != 0) {
            BorderedCircleImageView profileView = this.avatarView;
            // set border
            BindingAdapters.bindBorder(profileView, ViewDataBinding.getColorFromResource(profileView, R.color.colorPrimary), profileView.getResources().getDimension(R.dimen.dp_4));

            TextView poweredByView = this.footerText;
            String name = poweredByView.getResources().getString(R.string.symptomate);
            int i2 = 28;
            // The footer is the powered_by string, a space, then the name string. bindSpanText
            // also receives the powered_by string again on its own and the literal held in i2,
            // with every other argument null.
            String title = poweredByView.getResources().getString(R.string.powered_by) + " " + name;

            BindingAdapters.bindSpanText(this.footerText, title, poweredByView.getResources().getString(R.string.powered_by), null, null, null, null, null, i2, null, null, null);

        }
        // Uses the same mask as the formatting block above, so infoText changes exactly when its
        // result was recomputed.
        if ((dirtyFlags & 0xa0aL) != 0) {
            // text view set text
            TextViewBindingAdapter.setText(this.infoText, temperatureTextAndAdviceText);
        }
        // Mask 0x880 means temperatureText or full rebind. The text goes into titleView as is,
        // null included.
        if ((dirtyFlags & 0x880L) != 0) {
            // text view set text
            TextViewBindingAdapter.setText(this.titleView, temperatureText);
        }
        // Each included setter is called only when its own bit or full rebind is set, so the
        // included binding is not given values that did not change.
        if ((dirtyFlags & 0x820L) != 0) {
            this.includedBinding.setContext(context);
        }
        if ((dirtyFlags & 0x900L) != 0) {
            this.includedBinding.setStatusRange(feverRange);
        }
        if ((dirtyFlags & 0x810L) != 0) {
            this.includedBinding.setEnabled(enabledFlag);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            this.includedBinding.setTracker(tracker);
        }
        // Runs every pass, whatever the bits. Because it comes after the setters above, the
        // included views reflect this pass's values.
        ViewDataBinding.executeBindingsOn(includedBinding);
    }

    static {
        // The size 18 matches the bindings array. The include is declared for the view at index 1,
        // giving its layout tag, bindings index 6 and layout resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1
                , new String[] {"temperature_seekbar_layout"}
                , new int[] {6}
                , new int[] {R.layout.temperature_seekbar_layout});
        // The views listed here are looked up by resource id during mapBindings and land at the
        // paired indices that the constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view_top, 7);
        sViewsWithIds.put(R.id.cancel_action, 8);
        sViewsWithIds.put(R.id.share_action, 9);
        sViewsWithIds.put(R.id.status_text, 10);
        sViewsWithIds.put(R.id.self_diagnosis_card, 11);
        sViewsWithIds.put(R.id.self_diagnosis_caption, 12);
        sViewsWithIds.put(R.id.symptoms_checker, 13);
        sViewsWithIds.put(R.id.plan_visit_card, 14);
        sViewsWithIds.put(R.id.plan_visit_caption, 15);
        sViewsWithIds.put(R.id.plan_visit_button, 16);
        sViewsWithIds.put(R.id.powered_by_plan, 17);
    }
}
