/*
 * Holds the image and card views of a selectable profile card and three bindable slots: a selected
 * position, a selected flag and a SelectionCallback. Concrete subclasses implement the setters
 * that supply them to the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;

import app.accounts.SelectionCallback;

public abstract class ProfileCardBinding2 extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ImageView profileRoo;
    @NonNull
    public final CardView profileCard;
    @NonNull
    public final ImageView profileDp;
    /**
     * Both selection slots are boxed, so each may be null as well as hold a value, and their
     * setters accept null.
     */
    @Bindable
    public Integer mSelectedPosition;
    @Bindable
    public Boolean mIsSelected;
    @Bindable
    public SelectionCallback mCallback;
    public ProfileCardBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView profileRoo, CardView profileCard, ImageView profileDp, ConstraintLayout containerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.profileRoo = profileRoo;
        this.profileCard = profileCard;
        this.profileDp = profileDp;
    }
    public abstract void setSelectedPosition(@Nullable Integer SelectedPosition);
    public abstract void setIsSelected(@Nullable Boolean IsSelected);
    public abstract void setCallback(@Nullable SelectionCallback Callback);
}
