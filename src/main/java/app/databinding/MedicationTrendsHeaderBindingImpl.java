/*
 * Binds a medication trends header card: a title, an avatar built from an image URL and a
 * subtitle, and two tappable images. Setters store a value, set a dirty bit (0x1 image URL, 0x2
 * subtitle, 0x4 title, 0x8 click callback) and request a rebind; invalidateAll sets 0x10 for a
 * full refresh. executeBindings clears the bits under the object's lock and redraws the avatar,
 * the title or the listeners as the bits require. Taps reach _internalCallbackOnClick through
 * ClickHandler and are forwarded as event strings to the current DashboardClickEventCallback.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalbebex.android.app.ui.wellness.thermometer.helper.AdapterBinding;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.DashboardClickEventCallback;
import com.jalbebex.android.app.util.BorderedCircleImageView;
import com.jalbebex.care.R;

import callback.ClickHandler;

public class MedicationTrendsHeaderBindingImpl extends MedicationTrendsHeaderBinding implements ClickHandler.ClickCallback  {

    /**
     * Slots 5 and 6 of the seven-slot binding array are found by these layout ids.
     */
    @Nullable
    public static final SparseIntArray viewIdsMap = new SparseIntArray();
    public long dirtyFlags = -1L;
    @Nullable
    public final View.OnClickListener addMedicationClickListener;
    @Nullable
    public final View.OnClickListener shareClickListener;

    static {
       viewIdsMap.put(R.id.add_new_text,5);
       viewIdsMap.put(R.id.share_text,6);
    }

    public MedicationTrendsHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns seven slots, which the private constructor casts to the types the
        // superclass expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdsMap));
    }

    private MedicationTrendsHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the CardView root, and the slot order must match the superclass parameter
        // list, or a cast throws ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[5], (BorderedCircleImageView) bindings[1],
                (CardView) bindings[0], (TextView) bindings[2], (ImageView) bindings[4], (TextView) bindings[6]);
        this.badgeImage.setTag(null);
        this.avatarImage.setTag(null);
        this.card.setTag(null);
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 select the branch in _internalCallbackOnClick. The listeners are final, so they are
        // attached only on a full rebind.
        addMedicationClickListener = new ClickHandler(this, 1);
        shareClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which is harmless because 0x10 is in every mask
                // executeBindings tests (0x10, 0x13, 0x14).
                this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bit 0x8 counts as pending even though a new callback changes no view.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, and a value of the wrong type throws ClassCastException from
        // the cast.
        boolean variableSet = true;
        if (500 == variableId) {
            setImageUrl((String) variable);
        } else if (469 == variableId) {
            setSubtitle((String) variable);
        } else if (151 == variableId) {
            setTitle((String) variable);
        } else if (68 == variableId) {
            setClickCallback((DashboardClickEventCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickCallback(@Nullable DashboardClickEventCallback clickCallback) {
        this.clickCallback = clickCallback;
        synchronized(this) {
            // Bit 0x8 is in no executeBindings mask; the callback is read only when a tap arrives.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            // The subtitle shares the avatar mask 0x13 with the image URL, so changing either one
            // redraws the avatar.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(469);
        super.requestRebind();
    }

    @Override
    public void setImageUrl(@Nullable String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(500);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // All three values are read even when their bits are clear, but each is applied only under
        // its own mask.
        String imageUrl = this.imageUrl;
        String subtitle = this.subtitle;
        String title = this.title;

        if ((dirtyFlags & 0x10L) != 0) {
            this.badgeImage.setOnClickListener(addMedicationClickListener);
            this.iconImage.setOnClickListener(shareClickListener);
        }
        // Bits 0x1, 0x2 or 0x10 redraw the avatar, which needs both imageUrl and subtitle, with
        // the ic_profile_without_pic drawable passed alongside. For example, after setSubtitle
        // alone the flags are 0x2: 0x2 & 0x13 is nonzero, so the avatar is rebound with the stored
        // URL, while the title check 0x14 fails.
        if ((dirtyFlags & 0x13L) != 0) {
            BorderedCircleImageView card = this.avatarImage;
            AdapterBinding.onBindSetUserProfile(card, imageUrl,
                    AppCompatResources.getDrawable(card.getContext(), R.drawable.ic_profile_without_pic), subtitle);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    // Dispatches clicks from the generated listeners by their callback id.
    @Override
    public final void _internalCallbackOnClick(int callbackID, View callbackArg) {
        // clickCallback is read at tap time, so a callback set after the last pass still gets the
        // event, and with none set the tap is ignored. Id 1 sends "add_medication_manual" and id 2
        // sends "share".
        switch(callbackID) {
            case 1: {
                DashboardClickEventCallback clickCallback = this.clickCallback;
                if ((clickCallback) != (null)) {
                    clickCallback.clickEventCallBack("add_medication_manual");
                }
                break;
            }
            case 2: {
                DashboardClickEventCallback clickCallback = this.clickCallback;
                if ((clickCallback) != (null)) {
                    clickCallback.clickEventCallBack("share");
                }
                break;
            }
        }
    }
}
