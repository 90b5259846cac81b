/*
 * Binds a banner whose visibility follows setEnabled and whose two clickable texts report choices
 * to a SelectionCallback. Bits 0x1 (viewModel), 0x2 (enabled) and 0x4 (full rebind) record what
 * changed. executeBindings sets the root's visibility and, on a full rebind only, the two
 * listeners. Clicks go through _internalCallbackOnClick, which picks an action string by source id
 * and passes it to viewModel.onSelected.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.care.R;

import app.accounts.SelectionCallback;
import callback.ClickHandler;

public class DndBannerBinding extends ToggleTextBinding implements ClickHandler.Listener {

    @Nullable
    public static final SparseIntArray viewIdIndexes;

    static {
        // Slots 3 and 4 are found by view id; slots 0 to 2 are found by their tags, which the
        // constructor then clears.
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.dnd_info, 3);
        viewIdIndexes.put(R.id.dnd_active, 4);
    }

    public long dirtyFlags = -1L;
    /**
     * Uses source id 2 and is attached to titleText; settingsClickListener uses source id 1 and is
     * attached to valueText.
     */
    @Nullable
    public final View.OnClickListener hideClickListener;
    @Nullable
    public final View.OnClickListener settingsClickListener;

    @NonNull
    public final ConstraintLayout rootLayout;

    public DndBannerBinding(@Nullable DataBindingComponent autoBindingComponent,
                            @NonNull View viewHolder) {
        this(autoBindingComponent, viewHolder,
                ViewDataBinding.mapBindings(autoBindingComponent, viewHolder, 5, null,
                        viewIdIndexes));
    }

    private DndBannerBinding(DataBindingComponent bindingComponent,
                             @NonNull View viewHolder, Object[] bindings) {
        super(bindingComponent, viewHolder, 0, (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2],
                (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[1]);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(viewHolder);
        hideClickListener = new ClickHandler(this, 2);
        settingsClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit alone selects both the listener and the visibility updates.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (398 == variableId) {
            // Unknown variable ids return false. A wrong type throws ClassCastException at the
            // cast.
            setViewModel((SelectionCallback) variable);
        } else if (572 == variableId) {
            setEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SelectionCallback viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(398);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.mEnabled = enabled;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(572);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean enabled = this.mEnabled;

        int androidxDatabindingViewDataBindingSafeUnboxEnabledRootLayoutVisible = 0;

        if ((dirtyFlags & 0x6L) != 0) {
            // A null enabled unboxes to false, so the banner stays GONE until setEnabled(true) is
            // followed by a rebind.
            androidxDatabindingViewDataBindingSafeUnboxEnabledRootLayoutVisible = ViewDataBinding.safeUnbox(enabled) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listeners are attached only on a full rebind. A viewModel change needs no
            // re-attach, because the callback reads mViewModel at click time.
            this.titleText.setOnClickListener(hideClickListener);
            this.valueText.setOnClickListener(settingsClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.rootLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxEnabledRootLayoutVisible);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Source 1 sends the settings action and source 2 the hide action. Any other id does
        // nothing, and a null viewModel drops the click.
        switch (sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    mViewModel.onSelected("dnd_banner_action_settings");
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    mViewModel.onSelected("dnd_banner_action_hide");
                }
                break;
            }
        }
    }
}
