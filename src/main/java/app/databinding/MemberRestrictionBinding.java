/*
 * Holds the member restriction screen's views and three bindable variables for a concrete subclass
 * to bind: a ShareDialogController, a LiveData of Resource<Status> and an ItemAdapter. The
 * constructor stores the located views in final fields. setFragment has no backing field in this
 * class, so the implementation decides where the fragment is kept.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.ItemAdapter;
import com.jalbebex.android.app.ui.sharedDevices.MemberRestrictionFragment;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import sharing.ShareDialogController;

public abstract class MemberRestrictionBinding extends ViewDataBinding {
    @NonNull
    public final View headerView;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final RecyclerView memberList;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    public ShareDialogController restrictionState;
    /**
     * The LiveData itself is bound, not its current value. An implementation can therefore
     * register an observer on it, as the Impl bindings in this package do with
     * updateLiveDataRegistration.
     */
    @Bindable
    public LiveData<Resource<Status>> status;
    @Bindable
    public ItemAdapter memberViewModel;
    public MemberRestrictionBinding(Object _bindingComponent, View _root, int _localFieldCount, View headerView,
            TextView emptyText, View bottomDivider, RecyclerView memberList, TextView subtitleText, AppCompatTextView deviceSubTitle,
            Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.emptyText = emptyText;
        this.bottomDivider = bottomDivider;
        this.memberList = memberList;
        this.subtitleText = subtitleText;
        this.titleText = deviceSubTitle;
        this.toolbar = toolbar;
    }

    /**
     * Every setter accepts null, including for the LiveData status variable.
     */
    public abstract void setFragment(@Nullable MemberRestrictionFragment fragment);

    public abstract void setMemberViewModel(@Nullable ItemAdapter memberViewModel);

    public abstract void setRestrictionState(@Nullable ShareDialogController restrictionState);

    public abstract void setStatus(@Nullable LiveData<Resource<Status>> status);
}
