/*
 * Binds a profile row made of an avatar, a name and a checkbox to a profile response and two
 * boolean flags. Each setter stores its value, sets a dirty bit and requests a rebind.
 * executeBindings copies and clears the bits, then updates only the views whose mask matches. The
 * checked flag picks the avatar's placeholder drawable and the checkbox's view state, while the
 * agreed flag sets whether the checkbox is ticked.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.ViewUtils;

import com.jalbebex.android.app.ui.wellness.thermometer.helper.AdapterBinding;
import com.jalbebex.android.app.util.BorderedCircleImageView;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;

public class ProfileItemBinding extends ProfileRegistrationBinding {

    // views with ids
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The divider is found by id into slot 4; the constructor casts slots 1 to 3 to the
        // avatar, title and checkbox.
        sViewsWithIds.put(R.id.divider, 4);
    }

    public long mDirtyFlags = -1L;

    public ProfileItemBinding(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ProfileItemBinding(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0,
                (TextView) bindings[2], (BorderedCircleImageView) bindings[1], (CheckBox) bindings[3], (View) bindings[4]);
        this.title.setTag(null);
        this.avatar.setTag(null);
        this.chkBox.setTag(null);
        ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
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
        if (496 == variableId) {
            setProfileResponse((ProfileRegistrationResponse) variable);
        } else if (318 == variableId) {
            setAgreed((Boolean) variable);
        } else if (265 == variableId) {
            setChecked((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProfileResponse(
            @Nullable ProfileRegistrationResponse profileBean) {
        this.mProfileResponse = profileBean;
        synchronized (this) {
            // Dirty bits: 0x1 profile, 0x2 setChecked, 0x4 setAgreed, 0x8 full invalidation.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(496);
        super.requestRebind();
    }
    @Override
    public void setAgreed(@Nullable Boolean agreed) {
        this.mAgreed = agreed;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(318);
        super.requestRebind();
    }
    @Override
    public void setChecked(@Nullable Boolean checked) {
        this.mChecked = checked;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x8, which every mask in executeBindings includes, so a full pass reruns all
            // four view updates.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileRegistrationResponse profileResponse = this.mProfileResponse;
        Boolean checkedState = this.mChecked;
        String title = null;
        String picturePath = null;
        String guid = null;
        Boolean agreedState = this.mAgreed;
        Drawable drawableUrl = null;
        boolean isUnboxCheck = false;
        boolean isBoxCheck = false;

        // Mask 0xb is profile, checked or full invalidation, because the avatar depends on both
        // the profile and the checked flag.
        if ((dirtyFlags & 0xbL) != 0) {
            if (profileResponse != null) {
                picturePath = profileResponse.getPicturePath();
                guid = profileResponse.getID();
            }
            // safeUnbox turns a null checked flag into false.
            isUnboxCheck = ViewDataBinding.safeUnbox(checkedState);
            if ((dirtyFlags & 0xbL) != 0) {
                dirtyFlags |= isUnboxCheck ? 0x20L : 0x10L;
            }
            // Example: checked true gives ic_profile_without_pic, while false or null gives
            // ic_growth_small.
            drawableUrl = AppCompatResources.getDrawable(avatar.getContext(), isUnboxCheck ? R.drawable.ic_profile_without_pic : R.drawable.ic_growth_small);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            isBoxCheck = ViewDataBinding.safeUnbox(agreedState);
        }
        // With a null profile the name stays null, and the title is set to null text.
        if ((dirtyFlags & 0x9L) != 0) {
            if (profileResponse != null) {
                title = profileResponse.getName();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.title, title);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // A null profile passes a null guid and a null picture path along with the drawable.
            AdapterBinding.onBindSetUserProfile(this.avatar, guid, drawableUrl, picturePath);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The ticked state comes from the agreed flag (0xc is agreed or full invalidation),
            // not from the checked flag.
            CompoundButtonBindingAdapter.setChecked(this.chkBox, isBoxCheck);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Example: after only setChecked(true), dirtyFlags is 0x2. Both 0x2 & 0xb and 0x2 &
            // 0xa are nonzero, so the avatar is rebound and setViewState gets true. Both 0x2 & 0x9
            // and 0x2 & 0xc are zero, so the title and ticked state stay as they were.
            ViewUtils.setViewState(this.chkBox, isUnboxCheck);
        }
    }

}
