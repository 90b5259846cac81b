/*
 * Abstract data binding base that holds the four views of a profile registration item and three
 * bindable values: a ProfileRegistrationResponse and two Booleans. Subclasses supply the setters
 * and all binding logic. This class only keeps the views handed to its constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.util.BorderedCircleImageView;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;

public abstract class ProfileRegistrationBinding extends ViewDataBinding {

    @Bindable
    public ProfileRegistrationResponse mProfileResponse;

    @Bindable
    public Boolean mAgreed;

    @Bindable
    public Boolean mChecked;

    @NonNull
    public final TextView title;
    @NonNull
    public final BorderedCircleImageView avatar;
    @NonNull
    public final CheckBox chkBox;
    @NonNull
    public final View divider;

    /**
     * The views arrive already cast, and _localFieldCount goes straight to ViewDataBinding.
     */
    public ProfileRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, BorderedCircleImageView avatar, CheckBox chkBox, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.avatar = avatar;
        this.chkBox = chkBox;
        this.divider = divider;
    }

    /**
     * Takes Boolean rather than boolean, so null is accepted.
     */
    public abstract void setAgreed(@Nullable Boolean bool);

    public abstract void setChecked(@Nullable Boolean bool);

    public abstract void setProfileResponse(@Nullable ProfileRegistrationResponse profileRegistrationResponse);
}
