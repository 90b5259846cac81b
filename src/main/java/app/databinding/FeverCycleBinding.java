/*
 * Binds a fever-cycle header and a timeline list to four variables: date text, title, notes and a
 * TimelineFeverCycleAdapter. Each setter records its bit in dirtyFlags (date 1, title 2, notes 4,
 * adapter 8) and requests a rebind. invalidateAll sets bit 16, which every mask in executeBindings
 * includes. executeBindings snapshots and clears the bits under the lock. It then updates the
 * avatar from the date and title, the title view from the notes, and the list from the adapter,
 * each only when one of its bits is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbebex.android.app.ui.wellness.thermometer.adapter.TimelineFeverCycleAdapter;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.AdapterBinding;
import com.jalbebex.android.app.util.BorderedCircleImageView;
import com.jalbebex.care.R;

public class FeverCycleBinding extends FeverTimelineBinding {

    @Nullable
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        // The toolbar, the card and the info button are found by id and placed in slots 4, 5 and 6
        // of the seven-slot array.
        viewIds.put(R.id.toolbar, 4);
        viewIds.put(R.id.fever_cycle_card, 5);
        viewIds.put(R.id.info_button, 6);
    }

    public FeverCycleBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, FeverCycleBinding.viewIds));
    }

    private FeverCycleBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot mapping for the parent fields: 1 is the avatar, 5 the card, 2 the title view, 6 the
        // info button, 3 the timeline list and 4 the toolbar.
        super(component, view, 0, (BorderedCircleImageView) bindings[1], (CardView) bindings[5], (TextView) bindings[2], (ImageView) bindings[6], (RecyclerView) bindings[3], (Toolbar) bindings[4]);
        this.dirtyFlags = -1L;
        this.avatar.setTag(null);
        this.titleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.timelineList.setTag(null);
        setRootTag(view);
        // Overwrites the -1 above with bit 16 alone, which is enough to make every branch of the
        // first executeBindings run.
        invalidateAll();
    }

    @Override
    public void setAdapter(@Nullable TimelineFeverCycleAdapter TimelineFeverCycleAdapter) {
        this.mAdapter = TimelineFeverCycleAdapter;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String dATE = this.mDateText;
        String tITLE = this.mTitle;
        String nOTES = this.mNotes;
        TimelineFeverCycleAdapter aDAPTER = this.mAdapter;
        // Mask 0x13 is 16|2|1, so the avatar is redone when the date or the title changes. Mask
        // 0x14 is 16|4, so the title text follows the notes. For example, after setNotes the flags
        // are 4: 4&0x13 is 0 and 4&0x14 is 4, so only the title text is rebuilt.
        long aVATARNOTESNOTES = dirtyFlags & 0x13;
        long aVATARNOTESNOTES2 = dirtyFlags & 0x14;
        String viewMNotesResourcesGetStringRFeverCycleCastString = null;
        if (aVATARNOTESNOTES2 != 0) {
            String viewMNotesResourcesGetStringRFeverCycleCastString2 = null;
            String viewMNotesResourcesGetStringRFeverCycleCastString1 = null;
            if (aVATARNOTESNOTES2 != 0) {
                // The title view shows the fever_cycle string resource formatted with the notes
                // value, looked up through the title view's own resources.
                viewMNotesResourcesGetStringRFeverCycleCastString1 = this.titleView.getResources().getString(R.string.fever_cycle, nOTES);
            }
            viewMNotesResourcesGetStringRFeverCycleCastString2 = viewMNotesResourcesGetStringRFeverCycleCastString1;
            viewMNotesResourcesGetStringRFeverCycleCastString = viewMNotesResourcesGetStringRFeverCycleCastString2;
        }
        // Mask 0x18 is 16|8, so the list adapter is replaced only on a full refresh or after
        // setAdapter.
        long sLEEPSTATSNOTES = dirtyFlags & 0x18;
        if (aVATARNOTESNOTES != 0) {
            // The avatar gets the date value and the title value, plus the fallback profile
            // drawable, which is loaded again on every pass that reaches this call.
            AdapterBinding.onBindSetUserProfile(this.avatar, dATE, AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.ic_profile_without_pic), tITLE);
        }
        if (aVATARNOTESNOTES2 != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewMNotesResourcesGetStringRFeverCycleCastString);
        }
        if (sLEEPSTATSNOTES != 0) {
            this.timelineList.setAdapter(aDAPTER);
        }
    }

    @Override
    public void setNotes(@Nullable String Notes) {
        this.mNotes = Notes;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(502);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(469);
        super.requestRebind();
    }

    @Override
    public void setDateText(@Nullable String DateText) {
        this.mDateText = DateText;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(500);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 16 rather than adding to them; bit 16 alone still
            // satisfies all three masks.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes generic variable ids to the typed setters; an unknown id returns false so the
        // caller can tell the variable was not taken.
        if (500 == variableId) {
            setDateText((String) variable);
            return true;
        } else if (469 == variableId) {
            setTitle((String) variable);
            return true;
        } else if (502 == variableId) {
            setNotes((String) variable);
            return true;
        } else if (8 != variableId) {
            return false;
        } else {
            setAdapter((TimelineFeverCycleAdapter) variable);
            return true;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }
}
