/*
 * Binds a feedback layout that includes a star-rating layout and a smiley layout, and routes five
 * inputs (count, style, actions, header text and mode) to its own views and to both included
 * bindings. Each setter stores its value, sets one dirty bit and asks for a rebind.
 * executeBindings later takes and clears the bits and pushes only the values whose bits, or the
 * full-refresh bit 0x80, are set. The root is visible only while the mode equals
 * RatingMode.RATING, and the included bindings share this binding's lifecycle owner, invalidation
 * and execution.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.jalbebex.care.R;

import app.rating.RatingActions;
import app.rating.RatingMode;
import app.rating.RatingStyle;
import app.util.ViewUtils;

public class FeedbackLayoutBinding extends PositiveEventAppRatingStarsBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Bits: 0x1 container changed, 0x2 switchView changed, 0x4 count, 0x8 settingsItem, 0x10
     * deviceStatus, 0x20 headerText, 0x40 deviceInfo, 0x80 full refresh. Starting at -1 sets every
     * bit, so the first executeBindings writes every view.
     */
    public long mDirtyFlags = -1L;

    static {
        // Four binding slots. Slot 0, the root, includes the two layouts into slots 2 and 3, which
        // the private constructor casts to the rating-bar and item-count bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"app_rating_star", "inapp_feedback_smiley_layout"},
                new int[]{2, 3},
                new int[]{R.layout.app_rating_star, R.layout.inapp_feedback_smiley_layout});
    }

    public FeedbackLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                sIncludes, null));
    }

    private FeedbackLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 2 is the number of observed local fields: field 0 is container and field 1 is
        // switchView, matching the cases in onFieldChange.
        super(bindingComponent, root, 2, (TextView) bindings[1]
                , (ItemCountBinding) bindings[3]
                , (RatingBarBinding) bindings[2]
                );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.labelView.setTag(null);
        // Links each included binding to this one as its containing binding.
        setContainedBinding(this.switchView);
        setContainedBinding(this.container);
        setRootTag(root);
        // Marks everything dirty, including the included bindings, so the first pass binds every
        // view.
        invalidateAll();
    }

    @Override
    public void setDeviceInfo(@Nullable RatingMode deviceInfo) {
        // The field is written outside the lock, and only the dirty-bit update is synchronized.
        // The next executeBindings reads whatever value is current at that time.
        this.deviceInfo = deviceInfo;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }

    @Override
    public void setDeviceStatus(@Nullable RatingActions deviceStatus) {
        this.deviceStatus = deviceStatus;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(513);
        super.requestRebind();
    }

    @Override
    public void setHeaderText(@Nullable String headerText) {
        this.headerText = headerText;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(515);
        super.requestRebind();
    }

    @Override
    public void setSettingsItem(@Nullable RatingStyle settingsItem) {
        this.settingsItem = settingsItem;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(516);
        super.requestRebind();
    }

    @Override
    public void setCount(@Nullable Integer count) {
        this.count = count;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(517);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any unconsumed bit means a rebind is still due. Otherwise the answer depends on
            // whether either included binding has work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (container.hasPendingBindings()) {
            return true;
        }
        if (switchView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs. 0x80 alone is enough because every mask tested in
                // executeBindings contains 0x80, so all views are rewritten.
                mDirtyFlags = 128L;
        }
        container.invalidateAll();
        switchView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id. An unknown id returns false, and a non-null value of the
        // wrong type fails at the cast with ClassCastException.
        if (517 == variableId) {
            setCount((Integer) variable);
        }
        else if (516 == variableId) {
            setSettingsItem((RatingStyle) variable);
        }
        else if (513 == variableId) {
            setDeviceStatus((RatingActions) variable);
        }
        else if (515 == variableId) {
            setHeaderText((String) variable);
        }
        else if (183 == variableId) {
            setDeviceInfo((RatingMode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContainer((RatingBarBinding) object, fieldId);
            case 1 :
                return onChangeSwitchView((ItemCountBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContainer(RatingBarBinding ContainerRatingBinding, int fieldId) {
        // Only field id 0 marks this binding dirty. The bit (0x1 here, 0x2 below) is tested by no
        // mask in executeBindings, so it only makes hasPendingBindings report true until the next
        // pass.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSwitchView(ItemCountBinding switchViewItemCountBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so both included bindings use the same lifecycle as this one.
        this.container.setLifecycleOwner(lifecycleOwner);
        this.switchView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the bits under the lock, so a setter running during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer count = this.count;
        RatingStyle settingsItem = this.settingsItem;
        RatingActions deviceStatus = this.deviceStatus;
        String headerText = this.headerText;
        RatingMode deviceInfo = this.deviceInfo;
        boolean deviceInfoEnum = false;

        // deviceInfoEnum stays false when deviceInfo is null, so a null mode hides the root. For
        // example, setDeviceInfo(RATING) sets 0x40; 0x40 & 0xc0 is nonzero, and the root becomes
        // visible.
        if ((dirtyFlags & 0xc0L) != 0) {



                if (deviceInfo != null) {
                    // read deviceInfo == RatingMode.RATING
                    deviceInfoEnum = (deviceInfo) == (RatingMode.RATING);
                }
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            ViewUtils.setVisible(this.mboundView0, deviceInfoEnum);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            TextViewBindingAdapter.setText(this.labelView, headerText);
        }
        // settingsItem and deviceStatus go to opposite slots in the two children: primary on one,
        // secondary on the other.
        if ((dirtyFlags & 0x88L) != 0) {

            this.switchView.setPrimaryItem(settingsItem);
            this.container.setSecondaryItem(settingsItem);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            this.switchView.setSecondaryItem(deviceStatus);
            this.container.setPrimaryItem(deviceStatus);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            // The same count feeds both the item counter and the rating value.
            this.switchView.setCount(count);
            this.container.setRatingValue(count);
        }
        // The included bindings are executed on every pass, whatever bits were set.
        executeBindingsOn(container);
        executeBindingsOn(switchView);
    }
}
