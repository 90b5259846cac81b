/*
 * Binds a license-agreement screen. A single observed loading LiveData drives the accept radio
 * button's checked state and the next button's background and enabled state. A tap on the toolbar
 * sends back navigation through the agreement fragment's activity. Setters mark bits in
 * mDirtyFlags and request a rebind, and executeBindings takes and clears those bits, updating
 * views only for the bits it tests. The back listener is attached once, on the full pass that
 * invalidateAll triggers.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.jalbebex.care.R;
import callback.ClickHandler;

/**
 * ClickCallback receives the toolbar tap; there is only one listener, so the source id isn't
 * checked.
 */
public class RooLicenseBinding extends LicenseAgreementBinding implements ClickHandler.ClickCallback {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits are 0x1 loading, 0x2 agreement replaced and 0x4 full invalidation; the -1 start value
     * is replaced by 0x4 in the constructor.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final android.view.View.OnClickListener backClickListener;

    static {
        // Maps the card and its text by id to slots 4 and 5, while the other views are found
        // through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.roo_license, 4);
        sViewsWithIds.put(R.id.roo_license_text, 5);
    }

    /**
     * There are no included layouts, so null is passed, and the array has 6 slots.
     */
    public RooLicenseBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private RooLicenseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one LiveData slot, which is used for loading.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
                , (androidx.appcompat.widget.AppCompatButton) bindings[3]
                , (androidx.cardview.widget.CardView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
        this.acceptRadio.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.nextButton.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new ClickHandler(this, 1);
        // Schedules the first full pass so that the back listener gets attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        // Id 205 sets the agreement and id 10 the loading LiveData; any other id returns false.
        if (205 == variableId) {
            setLicenseAgreement((com.jalbebex.android.app.ui.prenatal.RooLicenseAgreement) variable);
        } else if (10 == variableId) {
            setLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLicenseAgreement(@Nullable com.jalbebex.android.app.ui.prenatal.RooLicenseAgreement LicenseAgreement) {
        // Bit 0x2 isn't tested in executeBindings, because the agreement is only read when the
        // toolbar is tapped, so replacing it needs no view update.
        this.licenseAgreement = LicenseAgreement;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(205);
        super.requestRebind();
    }

    @Override
    public void setLoading(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> Loading) {
        // The slot 0 observer moves to the new LiveData so its later changes set 0x1 through
        // onChangeLoading.
        updateLiveDataRegistration(0, Loading);
        this.loading = Loading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoading(androidx.lifecycle.LiveData<java.lang.Boolean> Loading, int fieldId) {
        // Only a whole-value change, fieldId 0, marks loading dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> loading = this.loading;
        Drawable nextButtonView = null;
        Boolean loadingGetValue = null;
        boolean loadingJavaLangBoolean = false;

        // 0x5 covers loading changes and full passes, and a null LiveData or value unboxes to
        // false. For example, true gives a checked radio, the dark selector background and an
        // enabled next button, while false or null gives an unchecked radio, the grey background
        // and a disabled button.
        if ((dirtyFlags & 0x5L) != 0) {
            loadingGetValue = (loading != null) ? loading.getValue() : null;
            loadingJavaLangBoolean = ViewDataBinding.safeUnbox(loadingGetValue);
            if ((dirtyFlags & 0x5L) != 0) {
                if (loadingJavaLangBoolean) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // The drawable is resolved here with the button's context, so the view update below
            // only has to apply it.
            nextButtonView = AppCompatResources.getDrawable(nextButton.getContext(),
                    loadingJavaLangBoolean ? R.drawable.button_selector_dark : R.drawable.rounded_corner_grey);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.acceptRadio, loadingJavaLangBoolean);
            ViewBindingAdapter.setBackground(this.nextButton, nextButtonView);
            this.nextButton.setEnabled(loadingJavaLangBoolean);
        }
        // The toolbar listener is attached only on a full pass.
        if ((dirtyFlags & 0x4L) != 0) {
            this.toolbar.setOnClickListener(this.backClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the agreement at tap time, so with none set the tap does nothing. requireActivity
        // throws if the fragment isn't attached to an activity.
        Fragment licenseAgreement = this.licenseAgreement;
        if (licenseAgreement != null) {
            licenseAgreement.requireActivity().onBackPressed();
        }
    }
}
