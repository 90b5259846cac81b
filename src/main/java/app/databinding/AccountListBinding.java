/*
 * Declares the binding for an account list screen. It holds the empty-state sub-binding, the
 * RecyclerView and the toolbar, plus five bindable variables that a concrete subclass fills in
 * through the abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.ListViewModel;
import com.jalbebex.android.app.ui.account.AccountInfo;

public abstract class AccountListBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AccountSetupBinding emptyState;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final Toolbar toolbar;
    // variables
    @Bindable
    public ListViewModel viewModel;
    @Bindable
    public LiveData<Boolean> loading;
    @Bindable
    public String title;
    @Bindable
    public String subtitle;
    @Bindable
    public AccountInfo accountInfo;

    /**
     * Callers pass views already found in the inflated layout, and the constructor only stores
     * them. The localFieldCount goes to ViewDataBinding, which sizes its table of observed inputs
     * with it; the loading LiveData is one such input.
     */
    public AccountListBinding(Object _bindingComponent, View _root, int _localFieldCount,
     AccountSetupBinding emptyState, RecyclerView list,
     Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyState = emptyState;
        this.list = list;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable ListViewModel ViewModel);

    public abstract void setTitle(@Nullable String Title);

    public abstract void setLoading(@Nullable LiveData<Boolean> Loading);

    public abstract void setAccountInfo(@Nullable AccountInfo AccountInfo);

    public abstract void setSubtitle(@Nullable String Subtitle);
}
