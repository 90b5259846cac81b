/*
 * Both setters store their value, set a bit under the lock and request a rebind. executeBindings
 * takes and clears the bits, then walks from the helper to its profile to the picture and the
 * name. Only a new helper or a full pass redraws. No observable is registered, so a profile that
 * changes inside the same helper shows only after the helper is set again or everything is
 * invalidated.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.jalbebex.care.R;
import app.databinding.ProfileThermometerBinding;
import android.widget.ImageView;
import android.widget.TextView;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.MultipleProfileHelper;
import com.jalbebex.android.app.util.BorderedCircleImageView;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.AdapterBinding;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;

/**
 * Binding of layout/layout_thermometer_profile as ProfileThermometerBinding: mapBindings finds its views by id or binding tag.
 * Dirty bits are 0x1 profileId, 0x2 profileHelper and 0x4 full rebind. The helper's profile gives the picture and the name, as
 * in ProfileCardBinding; profileId drives no view.
 */
public class ThermometerProfileBinding extends ProfileThermometerBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the refresh icon is found by id; the picture and name views carry binding tags,
        // cleared after mapping.
        sViewsWithIds.put(R.id.refresh_icon, 3);
    }
    public long mDirtyFlags = -1L;

    public ThermometerProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root, the picture, the name and the refresh icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ThermometerProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (BorderedCircleImageView) bindings[1]
                , (TextView) bindings[2]
                , (ImageView) bindings[3]
                );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x7 sets all three bits, so the first pass reads the helper even if none has been
            // set.
            mDirtyFlags = 0x7L;
        }
        requestRebind();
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
        return variableSet;
    }

    @Override
    public void setProfileId(@Nullable Integer profileId) {
        this.profileId = profileId;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setProfileHelper(@Nullable MultipleProfileHelper profileHelper) {
        this.profileHelper = profileHelper;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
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
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock keeps a bit set during the pass for the next pass.
            mDirtyFlags = 0;
        }
        MultipleProfileHelper profileHelper = this.profileHelper;
        ProfileRegistrationResponse profile = null;
        String profileID = null;
        String picturePath = null;
        String name = null;

        // 0x6 joins the helper bit and the full-rebind bit; after setProfileId alone the flags are
        // 0x1 and this block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            // Each step tolerates null: a missing helper or profile leaves the id, path and name
            // null, so the name view is emptied.
            if (profileHelper != null) {
                profile = profileHelper.getProfile();
            }
            if (profile != null) {
                profileID = profile.getID();
                picturePath = profile.getPicturePath();
                name = profile.getName();
            }
            // With no profile the picture falls back to the empty profile image.
            AdapterBinding.onBindSetUserProfile(this.profileImage, profileID, AppCompatResources.getDrawable(this.profileImage.getContext(), R.drawable.ic_profile_without_pic), picturePath);
            // The binding adapter's setText leaves the view alone when the text has not changed,
            // so a repeat pass does not reset the name.
            TextViewBindingAdapter.setText(this.nameView, name);
        }
    }
}
