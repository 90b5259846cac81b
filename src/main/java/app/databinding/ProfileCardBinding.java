/*
 * Binds a profile card from one MultipleProfileHelper. setHelper sets bit 0x1 and 0x2 means rebind
 * everything; executeBindings recomputes every view whenever either bit is set. The selection
 * state picks the card colour, the profile supplies the avatar, name and picture path, and the
 * latest reading fills the detail line. A missing profile gives a hidden avatar with a placeholder
 * drawable and the add_profile text in place of a name.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalbebex.android.app.ui.wellness.thermometer.helper.AdapterBinding;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.MultipleProfileHelper;
import com.jalbebex.android.app.util.BorderedCircleImageView;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;

import app.util.ViewUtils;

public class ProfileCardBinding extends MultipleProfileBinding {

    public long dirtyFlags = -1L;

    @NonNull
    public final CardView rootCard;

    public ProfileCardBinding(@Nullable DataBindingComponent autoBindingComponent,
                              @NonNull View viewHolder) {
        // No view-id map is passed, so all four views are found by their tags, which the
        // constructor clears.
        this(autoBindingComponent, viewHolder,
                ViewDataBinding.mapBindings(autoBindingComponent, viewHolder, 4, null,
                        null));
    }

    private ProfileCardBinding(DataBindingComponent bindingComponent,
                               @NonNull View viewHolder, Object[] bindings) {
        // The 0 means no observable fields, so changes made inside the helper appear only after
        // setHelper or invalidateAll sets a bit.
        super(bindingComponent, viewHolder, 0, (BorderedCircleImageView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3]);

        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        this.avatar.setTag(null);
        this.nameText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(viewHolder);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (499 == variableId) {
            // Unknown variable ids return false. A wrong type throws ClassCastException at the
            // cast.
            setHelper((MultipleProfileHelper) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHelper(@Nullable MultipleProfileHelper helper) {
        this.mHelper = helper;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(499);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String helperProfileID = null;
        String helperProfilePicturePath = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MultipleProfileHelper helper = this.mHelper;

        boolean helperIsSelected = false;
        int cardSelectedColorPrimaryColorWhiteViewDataBindingGetColorFromResourceRootCard = 0;
        boolean helperProfileJavaLangObjectNull = false;
        boolean helperLatestReadingJavaLangObjectNull = false;
        boolean helperProfileNameIsNull = false;
        ProfileRegistrationResponse helperProfile = null;
        String helperLatestReading = null;
        String helperProfileName = null;
        String helperProfileNameOrAddProfile = null;

        // 0x3 covers a helper change and a full rebind, so every value below is recomputed on
        // either one.
        if ((dirtyFlags & 0x3L) != 0) {
            if (helper != null) {
                // read helper.getSelected()
                helperIsSelected = helper.getSelected();
                // read helper.getProfile()
                helperProfile = helper.getProfile();
                // read helper.getLatestReading()
                helperLatestReading = helper.getLatestReading();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (helperIsSelected) {
                    // These bits go only into the local copy of the flags.
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // Worked example: a null helper leaves helperIsSelected false, so the card gets white;
            // a selected helper gives colorPrimary.
            cardSelectedColorPrimaryColorWhiteViewDataBindingGetColorFromResourceRootCard = ((helperIsSelected) ? (getColorFromResource(rootCard, R.color.colorPrimary)) : (getColorFromResource(rootCard, R.color.white)));
            helperProfileJavaLangObjectNull = helperProfile != null;
            helperLatestReadingJavaLangObjectNull = helperLatestReading != null;

            if (helperProfile != null) {
                // read helper.getProfile().getPicturePath()
                helperProfilePicturePath = helperProfile.getPicturePath();
                // read helper.getProfile().getID()
                helperProfileID = helperProfile.getID();
                // read helper.getProfile().getName()
                helperProfileName = helperProfile.getName();
            }
            // This is also true when the helper or its profile is null, because the name is never
            // read in that case.
            helperProfileNameIsNull = helperProfileName == null;
            if ((dirtyFlags & 0x3L) != 0) {
                if (helperProfileNameIsNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null name is replaced by the add_profile string. An empty-string name is not null,
            // so it is shown as is.
            helperProfileNameOrAddProfile = ((helperProfileNameIsNull) ? (nameText.getResources().getString(R.string.add_profile)) : (helperProfileName));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.rootCard.setCardBackgroundColor(cardSelectedColorPrimaryColorWhiteViewDataBindingGetColorFromResourceRootCard);
            // The avatar is hidden when there is no profile, but onBindSetUserProfile is still
            // called with a null id and path plus the placeholder drawable.
            ViewUtils.setVisible(this.avatar, helperProfileJavaLangObjectNull);
            AdapterBinding.onBindSetUserProfile(this.avatar, helperProfileID, AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.ic_profile_without_pic), helperProfilePicturePath);
            TextViewBindingAdapter.setText(this.nameText, helperProfileNameOrAddProfile);
            TextViewBindingAdapter.setText(this.detailText, helperLatestReading);
            // The detail line is hidden when the latest reading is null, after its text has
            // already been set to null.
            ViewUtils.setVisible(this.detailText, helperLatestReadingJavaLangObjectNull);
        }
    }
}
