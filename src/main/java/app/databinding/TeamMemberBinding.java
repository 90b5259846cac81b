/*
 * Binds a team member row with three parts: a name line that combines the user's guest name with
 * an access label, a status line that shows the user's relation, and a tap that reports the user
 * to a ShareListener. Each setter sets one bit (user 0x1, status 0x2, selected 0x4) and schedules
 * a rebind. executeBindings clears the bits under the lock and updates only the views whose masks
 * match, with 0x8 marking a full rebind.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.User;
import sharing.ShareListener;

public class TeamMemberBinding extends UserCardBinding implements callback.ClickHandler.ClickCallback {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // next_button has no binding expression, so it is placed in slot 3 for the constructor to
        // pass on to the parent.
        sViewsWithIds.put(R.id.next_button, 3);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback7;

    public TeamMemberBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are used: the root, the two bound texts and the id-only button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TeamMemberBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        this.nameText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new callback.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls under masks 0xd, 0x9 and 0x8, so the first pass fills both texts and
                // attaches the listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than the three shown returns false, and a value of the wrong type makes the
        // cast throw ClassCastException.
        if (660 == variableId) {
            setUser((User) variable);
        }
        else if (83 == variableId) {
            setStatus((ShareListener) variable);
        }
        else if (297 == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable User User) {
        // Bit 0x1 is in masks 0xd and 0x9, so a new user refreshes both the name line and the
        // status line.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(660);
        super.requestRebind();
    }
    @Override
    public void setStatus(@Nullable ShareListener Status) {
        // Bit 0x2 is in no mask tested by executeBindings. The listener is read only when the row
        // is tapped.
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean Selected) {
        // Bit 0x4 is in mask 0xd only, so changing it rebuilds the name line but not the relation.
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(297);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String userRelation = null;
        User user = this.mUser;
        String userGuestName = null;
        Boolean selected = this.mSelected;
        String nameTextValue = null;

        // Mask 0xd covers user, selected and a full rebind. The nested 0x9 test reads the relation
        // only when the user or everything changed, since a change to selected alone does not
        // affect statusText.
        if ((dirtyFlags & 0xdl) != 0) {
                if ((dirtyFlags & 0x9l) != 0) {
                    if (user != null) {
                        // read user.relation
                        userRelation = user.getRelation();
                    }
                }
                if (user != null) {
                    // read user.guestName
                    userGuestName = user.getGuestName();
                }
                // A null Selected unboxes to false, which picks restrict_access.
                boolean selectedValue = ViewDataBinding.safeUnbox(selected);
                if (selectedValue) {
                        dirtyFlags |= 0x20l;
                }
                else {
                        dirtyFlags |= 0x10l;
                }
                // read selected ? full_access : restrict_access
                String accessText = selectedValue
                        ? this.nameText.getResources().getString(R.string.full_access)
                        : this.nameText.getResources().getString(R.string.restrict_access);
                // The team_member_and_type resource is filled with the guest name and the chosen
                // access label. With a null user, the guest name argument is null.
                nameTextValue = this.nameText.getResources().getString(R.string.team_member_and_type, userGuestName, accessText);
        }

        if ((dirtyFlags & 0xdl) != 0) {
            TextViewBindingAdapter.setText(this.nameText, nameTextValue);
        }
        if ((dirtyFlags & 0x8l) != 0) {
            this.mboundView0.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x9l) != 0) {
            // statusText gets the user's relation, or null when there is no user.
            TextViewBindingAdapter.setText(this.statusText, userRelation);
        }
    }

    /**
     * sourceId is ignored because the single handler uses id 1. Both fields are copied to locals
     * first. With no listener set, a tap does nothing. When a listener exists, a null user is
     * still passed to it.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // status
        ShareListener status = this.mStatus;
        // user
        User user = this.mUser;
        // status != null
        boolean statusJavaLangObjectNull = false;

        statusJavaLangObjectNull = (status) != (null);
        if (statusJavaLangObjectNull) {
            status.onUserSelected(user);
        }
    }

    // dirty flag; 0x8 requests a full rebind
    public long mDirtyFlags = -1l;
}
