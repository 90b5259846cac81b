/*
 * Holds typed references to a header binding, a RecyclerView and a toolbar, plus three bindable
 * values (title text, subtitle and an AccountInfo) that a concrete subclass pushes into the views
 * through the abstract setters. The constructor hands the binding component, root view and
 * observed-field count to ViewDataBinding before storing the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbebex.android.app.ui.account.AccountInfo;

public abstract class AccountTitleBinding extends ViewDataBinding {
    @NonNull
    public final AccountSetupBinding header;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final Toolbar toolbar;

    @Bindable
    public String mTitleText;
    @Bindable
    public String mSubtitle;
    @Bindable
    public AccountInfo mUser;

    public AccountTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               AccountSetupBinding header, RecyclerView list, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.list = list;
        this.toolbar = toolbar;
    }

    public abstract void setTitleText(@Nullable String titleText);

    public abstract void setUser(@Nullable AccountInfo user);

    public abstract void setSubtitle(@Nullable String subtitle);
}
