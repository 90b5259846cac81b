/*
 * Abstract base for a verification screen's binding: it holds six views passed in by a subclass
 * and four @Bindable variables, a BtPrimaryNumberVerificationFragment and three LiveData values,
 * which the subclass sets through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.jalbebex.android.app.ui.account.BtPrimaryNumberVerificationFragment;

public abstract class VerificationBinding extends ViewDataBinding {

        @NonNull
        public final View topDivider;
        @NonNull
        public final View middleDivider;
        @NonNull
        public final View bottomDivider;
        @NonNull
        public final TextView titleView;
        @NonNull
        public final TextView subtitleView;
        @NonNull
        public final TextView actionView;
    @Bindable
    public BtPrimaryNumberVerificationFragment mFragment;
    @Bindable
    public LiveData<String> mPrimaryNumber;
    @Bindable
    public LiveData<String> mSecondaryText;
    @Bindable
    public LiveData<Boolean> mVerifyEnabled;

    public VerificationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View topDivider
        , View middleDivider
        , View bottomDivider
        , TextView headerView
        , TextView subtitleView
        , TextView titleView
        , TextView actionView
    
    ) {
        // The base class gets the count of observed slots the subclass will register.
        super(_bindingComponent, _root, _localFieldCount);
        this.topDivider = topDivider;
        this.middleDivider = middleDivider;
        this.bottomDivider = bottomDivider;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
    }
    public abstract void setFragment(@Nullable BtPrimaryNumberVerificationFragment fragment);
    public abstract void setPrimaryNumber(@Nullable LiveData<String> primaryNumber);
    public abstract void setSecondaryText(@Nullable LiveData<String> secondaryText);
    public abstract void setVerifyEnabled(@Nullable LiveData<Boolean> verifyEnabled);

}
