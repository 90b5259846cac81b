/*
 * Concrete binding for the manual medication screen: four variables (status, description, title
 * and subtitle) drive an avatar image, a body text and an action button. The remaining mapped
 * views are exposed without bindings. Each setter stores its value, sets one bit in mDirtyFlags
 * and requests a rebind. executeBindings takes the bits and updates only the views whose mask
 * includes a changed bit or the 0x10 full-rebind bit. No LiveData or observable fields are
 * tracked, so values change only through the setters or setVariable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.util.BindingAdapters;

import com.jalbebex.android.app.ui.wellness.thermometer.helper.AdapterBinding;
import com.jalbebex.android.app.util.BorderedCircleImageView;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Status;

public class MedicationDetailBinding extends FragmentManualMedicationBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bits: 0x1 status, 0x2 description, 0x4 title, 0x8 subtitle, 0x10 full rebind. The initial -1
     * is replaced by 0x10 in the constructor.
     */
    public long mDirtyFlags = -1L;

    static {
        // Slots 4 to 9 hold views found by id because they have no binding expressions. There are
        // no included layouts, hence null in mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.top_card_view, 6);
        sViewsWithIds.put(R.id.manual_icon, 7);
        sViewsWithIds.put(R.id.medication_recycler_view, 8);
        sViewsWithIds.put(R.id.add_more, 9);
    }

    public MedicationDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private MedicationDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (TextView) bindings[9]
                , (ImageView) bindings[7]
                , (RecyclerView) bindings[8]
                , (BorderedCircleImageView) bindings[1]
                , (TextView) bindings[2]
                , (NestedScrollView) bindings[5]
                , (Button) bindings[3]
                , (Toolbar) bindings[4]
                , (CardView) bindings[6]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.avatarImage.setTag(null);
        this.bodyText.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock keeps a setter called mid-pass from being
        // cleared before it is applied.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Status status = this.status;
        String description = this.description;
        String title = this.title;
        String subtitle = this.subtitle;

        // The mask 0x16 covers full rebind, title and description. For example, setTitle sets 0x4,
        // and 0x4 & 0x16 is nonzero, so the avatar is rebound from description and title and is
        // also passed the profile drawable. The body text (0x18) and the button (0x11) stay
        // untouched.
        if ((dirtyFlags & 0x16L) != 0) {
            AdapterBinding.onBindSetUserProfile(this.avatarImage, description,
                    AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.ic_profile_without_pic), title);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.bodyText, subtitle);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The button's loading state follows status, and the submit string is passed along
            // with it.
            BindingAdapters.bindLoadingStatus(this.actionButton, status,
                    this.actionButton.getResources().getString(R.string.submit));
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
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(469);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x10 meets all three masks, so every bound view is redrawn on the next
            // pass.
            mDirtyFlags = 0x10L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setDescription(@Nullable String Description) {
        this.description = Description;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(500);
        super.requestRebind();
    }

    @Override
    public void setStatus(@Nullable Status Status) {
        this.status = Status;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(606);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Unknown ids return false. The accepted numbers match those each setter passes to
        // notifyPropertyChanged.
        if (606 == variableId) {
            setStatus((Status) value);
        } else if (500 == variableId) {
            setDescription((String) value);
        } else if (469 == variableId) {
            setTitle((String) value);
        } else if (154 == variableId) {
            setSubtitle((String) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
