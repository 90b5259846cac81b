/*
 * Binds a list screen whose wording switches between linking and unlinking. setVisible and
 * setContent each record a dirty bit and request a rebind. executeBindings then picks the title
 * and description strings from the visible flag and hands the adapter to the RecyclerView. Bit 0x1
 * is visible, 0x2 is content, and 0x4 is a full rebind set by invalidateAll, which the constructor
 * calls so the first pass fills every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.device.LuxDeviceAdapter;

import com.jalbebex.care.R;

public class LuxLinkBinding extends ContentListBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The continue button has an id but no binding expression, so it is mapped by id into slot
        // 4, the last of the five slots mapBindings is asked for.
        sViewsWithIds.put(R.id.continue_button, 4);
    }

    public LuxLinkBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private LuxLinkBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (Button) bindings[4]
                , (TextView) bindings[2]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[1]
        );
        // Tags are cleared only on the four views mapped by binding expression, and setRootTag
        // then records this binding on the root view.
        this.root.setTag(null);
        this.emptyText.setTag(null);
        this.list.setTag(null);
        this.titleText.setTag(null);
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 8 and 307 match the ones setContent and setVisible report to notifyPropertyChanged;
        // any other id returns false without changing state.
        if (8 == variableId) {
            setContent((LuxDeviceAdapter) variable);
        } else if (307 == variableId) {
            setVisible((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x4 is enough for a full pass, because both masks in executeBindings,
            // 0x5 and 0x6, contain it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void setContent(@Nullable LuxDeviceAdapter content) {
        // The field is stored before bit 0x2 is marked, so the pass that requestRebind schedules
        // reads the new adapter.
        this.mContent = content;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setVisible(@Nullable Boolean visible) {
        this.mVisible = visible;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean visible = mVisible;
        LuxDeviceAdapter content = mContent;
        String description = null;
        String message = null;

        // Runs on a visible change or a full rebind; for example, visible true picks the link
        // description for emptyText and the link message for titleText.
        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox maps a null visible to false, so until setVisible is first called the
            // unlink strings are shown.
            boolean visibleUnboxed = ViewDataBinding.safeUnbox(visible);
            if ((dirtyFlags & 0x5L) != 0) {
                if (visibleUnboxed) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }

            // visible? R.string.multi_select_lux_link_description : R.string.multi_select_lux_unlink_description
            description = this.emptyText.getResources().getString(visibleUnboxed
                    ? R.string.multi_select_lux_link_description
                    : R.string.multi_select_lux_unlink_description);

            // visible? R.string.multi_select_lux_link_message : R.string.multi_select_lux_unlink_message
            message = this.titleText.getResources().getString(visibleUnboxed
                    ? R.string.multi_select_lux_link_message
                    : R.string.multi_select_lux_unlink_message);
        }
        // The strings are applied under the same 0x5 mask that computed them, so the views never
        // receive the null defaults.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, description);
            TextViewBindingAdapter.setText(this.titleText, message);
        }
        // The adapter is reattached when content changes or on a full rebind, and a null content
        // passes null to setAdapter.
        if ((dirtyFlags & 0x6L) != 0) {
            this.list.setAdapter(content);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visible
        flag 1 (0x2L): content
        flag 2 (0x4L): null
    flag mapping end*/
}
