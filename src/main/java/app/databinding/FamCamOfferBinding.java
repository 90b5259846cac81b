/*
 * Binds an offer card, made of a root layout, three labelled text views and a footer, to nine
 * nullable inputs set through typed setters or setVariable. Each setter stores its value, sets one
 * dirty bit and asks for a rebind. executeBindings then takes and clears the bits, recomputes only
 * the texts and visibilities whose inputs changed, and writes them to the views. Each of the three
 * text views shows either a free-offer string or a plan string, chosen by whether a label equals
 * "0", and is hidden when its name label is null or empty. A click on the root passes a fixed tag
 * to the stored SelectionCallback.
 */
package app.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.accounts.SelectionCallback;

import com.jalbebex.care.R;

public class FamCamOfferBinding extends ThermometerDetailBinding implements callback.ClickHandler.ClickCallback {

    /**
     * Maps the two views that have ids but no bound expressions to binding slots 5 and 6, so
     * mapBindings can place them where the constructor casts them to ImageView and TextView.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_offer, 5);
        sViewsWithIds.put(R.id.tv_view_offer, 6);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback18;

    public FamCamOfferBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root at 0, the tagged views at 1 to 4, and the two id-only views
        // at 5 and 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FamCamOfferBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 0 is the count of observable fields tracked; onFieldChange below never reports a
        // change, so only the setters trigger rebinds.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            );
        // Clearing the tags mapBindings used to find these views frees the tags for other use once
        // the views are resolved.
        this.footerText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new callback.ClickHandler(this, 1);
        // Forces the first pass to bind everything, including the click listener and the footer
        // text that only a full rebind writes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, because 0x200 alone already makes every mask in
                // executeBindings match.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a generic variable id to its typed setter. A value of the wrong type throws
        // ClassCastException from the cast, and an unknown id returns false so the caller can tell
        // nothing was bound.
        if (541 == variableId) {
            setTipLabel((String) variable);
        }
        else if (418 == variableId) {
            setUnitLabel((String) variable);
        }
        else if (540 == variableId) {
            setStatusLabel((String) variable);
        }
        else if (391 == variableId) {
            setConnected((Boolean) variable);
        }
        else if (175 == variableId) {
            setTimeLabel((String) variable);
        }
        else if (94 == variableId) {
            setDateLabel((String) variable);
        }
        else if (176 == variableId) {
            setValueLabel((String) variable);
        }
        else if (398 == variableId) {
            setReading((SelectionCallback) variable);
        }
        else if (419 == variableId) {
            setNoteLabel((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Like every setter below, it writes one field read by executeBindings, ORs its own bit under
     * the lock, notifies listeners of the property id and schedules a rebind; the bit decides
     * which outputs are recomputed.
     */
    @Override
    public void setTipLabel(@Nullable String TipLabel) {
        this.mNoteLabel = TipLabel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(541);
        super.requestRebind();
    }
    @Override
    public void setUnitLabel(@Nullable String UnitLabel) {
        this.mStatusLabel = UnitLabel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(418);
        super.requestRebind();
    }
    @Override
    public void setStatusLabel(@Nullable String StatusLabel) {
        this.mUnitLabel = StatusLabel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(540);
        super.requestRebind();
    }
    @Override
    public void setConnected(@Nullable Boolean Connected) {
        this.mConnected = Connected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(391);
        super.requestRebind();
    }
    @Override
    public void setTimeLabel(@Nullable String TimeLabel) {
        this.mTimeLabel = TimeLabel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(175);
        super.requestRebind();
    }
    @Override
    public void setDateLabel(@Nullable String DateLabel) {
        this.mDateLabel = DateLabel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Override
    public void setValueLabel(@Nullable String ValueLabel) {
        this.mValueLabel = ValueLabel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }
    @Override
    public void setReading(@Nullable SelectionCallback Reading) {
        this.mReading = Reading;
        synchronized(this) {
            // No view output depends on bit 0x80, because the callback is read only when a click
            // arrives.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(398);
        super.requestRebind();
    }
    @Override
    public void setNoteLabel(@Nullable String NoteLabel) {
        this.mTipLabel = NoteLabel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(419);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so there is never a field change to rebind for.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and zeroed under the same lock the setters use, so a setter that
        // runs during this pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies give one consistent read of each field for the whole pass.
        String noteLabel = this.mNoteLabel;
        String statusLabel = this.mStatusLabel;
        String unitLabel = this.mUnitLabel;
        Boolean connected = this.mConnected;
        String timeLabel = this.mTimeLabel;
        String dateLabel = this.mDateLabel;
        String valueLabel = this.mValueLabel;
        String tipLabel = this.mTipLabel;

        // a label equal to "0" selects the free offer text instead of the plan text
        boolean noteLabelNotNull = false;
        // Mask 0x201 matches when this label changed or on a full rebind. Exactly one of the two
        // extra bits is set, and later steps test those bits to skip work the other branch would
        // need.
        if ((dirtyFlags & 0x201L) != 0) {
            noteLabelNotNull = noteLabel != null;
            if (noteLabelNotNull) {
                dirtyFlags |= 0x200000L;
            }
            else {
                dirtyFlags |= 0x100000L;
            }
        }
        boolean statusFree = false;
        if ((dirtyFlags & 0x322L) != 0) {
            // A label of exactly "0" selects the free-offer branch; "00", "" or null all take the
            // plan branch, so only one of the two Spanned texts is built.
            statusFree = statusLabel != null && statusLabel.equals("0");
            if (statusFree) {
                dirtyFlags |= 0x800000L;
            }
            else {
                dirtyFlags |= 0x400000L;
            }
        }
        boolean unitFree = false;
        if ((dirtyFlags & 0x225L) != 0) {
            unitFree = unitLabel != null && unitLabel.equals("0");
            if (unitFree) {
                dirtyFlags |= 0x2000000L;
            }
            else {
                dirtyFlags |= 0x1000000L;
            }
        }
        int rootVisibility = View.VISIBLE;
        if ((dirtyFlags & 0x208L) != 0) {
            // A null Boolean unboxes to false, so an unset or null connected value hides the whole
            // card with GONE.
            boolean connectedValue = ViewDataBinding.safeUnbox(connected);
            if (connectedValue) {
                dirtyFlags |= 0x800L;
            }
            else {
                dirtyFlags |= 0x400L;
            }
            rootVisibility = connectedValue ? View.VISIBLE : View.GONE;
        }
        boolean timeFree = false;
        if ((dirtyFlags & 0x270L) != 0) {
            // The time label decides free against plan for the title text, the same way the status
            // and unit labels do for the subtitle and value texts.
            timeFree = timeLabel != null && timeLabel.equals("0");
            if (timeFree) {
                dirtyFlags |= 0x20000000L;
            }
            else {
                dirtyFlags |= 0x10000000L;
            }
        }
        boolean valueLabelNotNull = false;
        if ((dirtyFlags & 0x240L) != 0) {
            valueLabelNotNull = valueLabel != null;
            if (valueLabelNotNull) {
                dirtyFlags |= 0x8000000L;
            }
            else {
                dirtyFlags |= 0x4000000L;
            }
        }
        boolean tipLabelNotNull = false;
        if ((dirtyFlags & 0x300L) != 0) {
            tipLabelNotNull = tipLabel != null;
            if (tipLabelNotNull) {
                dirtyFlags |= 0x2000L;
            }
            else {
                dirtyFlags |= 0x1000L;
            }
        }

        boolean noteLabelNotEmpty = false;
        // This runs only when the label was non-null. The null case is forced to false again
        // before the value is used.
        if ((dirtyFlags & 0x200000L) != 0) {
            noteLabelNotEmpty = noteLabel == null || !noteLabel.isEmpty();
        }
        Spanned unitFreeText = null;
        if ((dirtyFlags & 0x2000000L) != 0) {
            // The label is passed as a format argument to the string resource, and Html.fromHtml
            // turns the result's markup into styled spans.
            unitFreeText = Html.fromHtml(this.valueText.getResources().getString(R.string.get_famcam_for_free, noteLabel));
        }

        String timeDetail = null;
        if ((dirtyFlags & 0x10000000L) != 0) {
            // Plain string concatenation with no separator: a date label of "a" and a time label
            // of "b" give "ab".
            timeDetail = dateLabel + timeLabel;
        }
        Spanned unitPlanText = null;
        if ((dirtyFlags & 0x1000000L) != 0) {
            String unitDetail = dateLabel + unitLabel;
            unitPlanText = Html.fromHtml(this.valueText.getResources().getString(R.string.plan_famcam_for, noteLabel, unitDetail));
        }
        String statusDetail = null;
        if ((dirtyFlags & 0x400000L) != 0) {
            statusDetail = dateLabel + statusLabel;
        }

        Spanned timePlanText = null;
        if ((dirtyFlags & 0x10000000L) != 0) {
            timePlanText = Html.fromHtml(this.titleText.getResources().getString(R.string.plan_famcam_for, valueLabel, timeDetail));
        }
        boolean valueLabelNotEmpty = false;
        if ((dirtyFlags & 0x8000000L) != 0) {
            valueLabelNotEmpty = valueLabel == null || !valueLabel.isEmpty();
        }
        Spanned timeFreeText = null;
        if ((dirtyFlags & 0x20000000L) != 0) {
            timeFreeText = Html.fromHtml(this.titleText.getResources().getString(R.string.get_famcam_for_free, valueLabel));
        }

        Spanned statusPlanText = null;
        if ((dirtyFlags & 0x400000L) != 0) {
            statusPlanText = Html.fromHtml(this.subtitleText.getResources().getString(R.string.plan_famcam_for, tipLabel, statusDetail));
        }
        boolean tipLabelNotEmpty = false;
        if ((dirtyFlags & 0x2000L) != 0) {
            tipLabelNotEmpty = tipLabel == null || !tipLabel.isEmpty();
        }
        Spanned statusFreeText = null;
        if ((dirtyFlags & 0x800000L) != 0) {
            statusFreeText = Html.fromHtml(this.subtitleText.getResources().getString(R.string.get_famcam_for_free, tipLabel));
        }

        // Defaults to VISIBLE, but it is written to the view only when mask 0x300 matches, so the
        // default never replaces a computed value.
        int subtitleTextVisibility = View.VISIBLE;
        if ((dirtyFlags & 0x300L) != 0) {
            // Visible only when the label is non-null and non-empty: null gives GONE, "" gives
            // GONE, and "x" gives VISIBLE.
            if (!tipLabelNotNull) {
                tipLabelNotEmpty = false;
            }
            if (tipLabelNotEmpty) {
                dirtyFlags |= 0x8000L;
            }
            else {
                dirtyFlags |= 0x4000L;
            }
            subtitleTextVisibility = tipLabelNotEmpty ? View.VISIBLE : View.GONE;
        }
        int valueTextVisibility = View.VISIBLE;
        if ((dirtyFlags & 0x201L) != 0) {
            if (!noteLabelNotNull) {
                noteLabelNotEmpty = false;
            }
            if (noteLabelNotEmpty) {
                dirtyFlags |= 0x80000L;
            }
            else {
                dirtyFlags |= 0x40000L;
            }
            valueTextVisibility = noteLabelNotEmpty ? View.VISIBLE : View.GONE;
        }
        Spanned subtitleTextValue = null;
        if ((dirtyFlags & 0x322L) != 0) {
            // Both candidates were built only if their gating bit was set, so the text picked here
            // is the one that was actually computed.
            subtitleTextValue = statusFree ? statusFreeText : statusPlanText;
        }
        Spanned valueTextValue = null;
        if ((dirtyFlags & 0x225L) != 0) {
            valueTextValue = unitFree ? unitFreeText : unitPlanText;
        }
        int titleTextVisibility = View.VISIBLE;
        if ((dirtyFlags & 0x240L) != 0) {
            if (!valueLabelNotNull) {
                valueLabelNotEmpty = false;
            }
            if (valueLabelNotEmpty) {
                dirtyFlags |= 0x20000L;
            }
            else {
                dirtyFlags |= 0x10000L;
            }
            titleTextVisibility = valueLabelNotEmpty ? View.VISIBLE : View.GONE;
        }
        Spanned titleTextValue = null;
        if ((dirtyFlags & 0x270L) != 0) {
            titleTextValue = timeFree ? timeFreeText : timePlanText;
        }

        // The listener and the footer text do not depend on any input, so they are written only on
        // a full rebind.
        if ((dirtyFlags & 0x200L) != 0) {
            this.mboundView0.setOnClickListener(mCallback18);
            TextViewBindingAdapter.setText(this.footerText, Html.fromHtml(this.footerText.getResources().getString(R.string.upgrade_to_annual_famcam)));
        }
        // Runs only when connected changed or on a full rebind, keeping the last visibility
        // otherwise.
        if ((dirtyFlags & 0x208L) != 0) {
            this.mboundView0.setVisibility(rootVisibility);
        }
        // Each view write is gated by the same mask that computed its value, so a view whose
        // inputs did not change is left untouched.
        if ((dirtyFlags & 0x270L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleTextValue);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            this.titleText.setVisibility(titleTextVisibility);
        }
        if ((dirtyFlags & 0x322L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitleTextValue);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            this.subtitleText.setVisibility(subtitleTextVisibility);
        }
        if ((dirtyFlags & 0x225L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, valueTextValue);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            this.valueText.setVisibility(valueTextVisibility);
        }
    }

    /**
     * Called for clicks on the root through mCallback18. The callback is read once into a local,
     * so a concurrent setReading cannot set it to null between the check and the call.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        SelectionCallback reading = this.mReading;

        boolean readingJavaLangObjectNull = (reading) != (null);

        // With no callback set, the click does nothing.
        if (readingJavaLangObjectNull) {
            reading.onSelected("fam_cam_offer");
        }
    }

    // dirty flag; 0x200 requests a full rebind
    public long mDirtyFlags = -1l;
}
