/*
 * Binds a layout of a LinearLayout container and a toolbar, and sends toolbar clicks to the bound
 * fragment's activity as a back press. Variables arrive through setVariable. Only the fragment
 * goes through a setter that raises a dirty bit and requests a rebind; the view model is stored
 * without touching any view. executeBindings installs the single click listener only on a full
 * rebind, which invalidateAll sets from the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import callback.ClickHandler;

public class UpdateAccountsBindingImpl extends UpdateAccountsBinding implements ClickHandler.ClickCallback {

    @Nullable
    public final android.view.View.OnClickListener clickCallback;

    // Bit 0: fragment changed; bit 3: full rebind requested.
    public long dirtyFlags = -1L;

    public UpdateAccountsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View v) {
        // Two slots, container at 0 and toolbar at 1, matching the casts in the private
        // constructor. No id map is passed.
        this(bindingComponent, v, mapBindings(bindingComponent, v, 2, null, null));
    }

    private UpdateAccountsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View v, Object[] bindings) {
        super(bindingComponent, v, 0, (LinearLayout) bindings[0], (Toolbar) bindings[1]);
        this.container.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(v);
        // listeners
        clickCallback = new ClickHandler(this, 1);

        // The click listener must exist before this call, because the rebind it requests installs
        // that listener on the toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Value 8 is bit 3 alone, the only bit executeBindings tests.
                dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 651 goes through setFragment and marks a dirty bit. Id 650 is stored directly, with
        // no dirty bit or rebind. Ids outside 650 to 652 return false.
        if (651 == variableId) {
            setFragment((com.jalbebex.android.app.ui.dashboard.UpdateAccountsFragment) variable);
        }
        else if (650 == variableId) {
            this.viewModel = (app.accounts.Marker) variable;
        }
        else if (652 == variableId) {
            app.accounts.AccountSettingsViewModel accountsState = (app.accounts.AccountSettingsViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.jalbebex.android.app.ui.dashboard.UpdateAccountsFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // Bit 0 is recorded, but executeBindings tests only bit 3, so a fragment change alone
            // redraws nothing. The click handler reads the fragment field when the click happens
            // instead.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(651);
        super.requestRebind();
    }

    @Override
    public void setAccountsState(@Nullable app.accounts.AccountSettingsViewModel AccountsState) {
        // Not bound in this layout.
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Example: after setFragment alone the flags are 1, and 1 & 8 is 0, so the listener is not
        // set again. It stays attached from the first pass.
        if ((dirtyFlags & 0x8L) != 0) {
            this.toolbar.setOnClickListener(clickCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.jalbebex.android.app.ui.dashboard.UpdateAccountsFragment fragment = this.fragment;

        // With no fragment bound, the click does nothing. Otherwise it asks the fragment's host
        // activity to handle a back press; requireActivity throws if the fragment has no activity.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.requireActivity().onBackPressed();
        }
    }
}
