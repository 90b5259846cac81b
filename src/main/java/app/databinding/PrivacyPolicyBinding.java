/*
 * Binds the two checkboxes of the terms and privacy dialog to a sign-up view model. setViewModel
 * sets dirty bit 1, and on the next pass executeBindings reuses or lazily creates one listener
 * object per checkbox, points both at the current view model and attaches them. Each listener
 * writes its checkbox's checked state into a view model field through setValue.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.jalbebex.android.app.ui.account.SignUpViewModel;
import com.jalbebex.care.R;

/**
 * No event callbacks are generated here; all interaction goes through the two nested listener
 * classes.
 */
public class PrivacyPolicyBinding extends TermsConditionsDialogBinding {
    @Nullable
    public static final SparseIntArray viewIdMap;
    /**
     * Caches the EmailCheckListener that is attached to termsCheckBox.
     */
    public EmailCheckListener termsListener;
    /**
     * Caches the PrivacyCheckListener that is attached to privacyCheckBox.
     */
    public PrivacyCheckListener emailListener;
    /**
     * Bit 1 marks a new view model and bit 2 full invalidation.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.privacy_policy_title, 3);
        viewIdMap.put(R.id.terms_text, 4);
        viewIdMap.put(R.id.email_text, 5);
        viewIdMap.put(R.id.privacy_policy_done_btn, 6);
    }

    public PrivacyPolicyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: 0 to 2 from tagged views and 3 to 6 from viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, PrivacyPolicyBinding.viewIdMap));
    }

    private PrivacyPolicyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatCheckBox) bindings[2], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[3], (AppCompatCheckBox) bindings[1], (AppCompatTextView) bindings[4]);
        this.termsCheckBox.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.privacyCheckBox.setTag(null);
        this.setRootTag(root);
        // Bit 2 makes the first pass run even before a view model is set, in which case null
        // listeners are attached.
        this.invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable SignUpViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(595);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final SignUpViewModel viewModel = this.viewModel;
        PrivacyCheckListener privacyCheckListener = null;
        EmailCheckListener emailCheckListener = null;
        // 0x3 is the view model bit or full invalidation. With a null view model both locals stay
        // null, and the next block clears the checkbox listeners.
        if ((dirtyFlags & 0x3L) != 0x0L && viewModel != null) {
            if ((emailCheckListener = this.termsListener) == null) {
                emailCheckListener = new EmailCheckListener();
                this.termsListener = emailCheckListener;
            }
            // Cached listeners are repointed at the current view model, so replacing it needs no
            // new objects.
            emailCheckListener.viewModel = viewModel;
            if ((privacyCheckListener = this.emailListener) == null) {
                privacyCheckListener = new PrivacyCheckListener();
                this.emailListener = privacyCheckListener;
            }
            privacyCheckListener.viewModel = viewModel;
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            // termsCheckBox updates termsAccepted, and privacyCheckBox updates privacyChecked.
            CompoundButtonBindingAdapter.setListeners(this.termsCheckBox, emailCheckListener, null);
            CompoundButtonBindingAdapter.setListeners(this.privacyCheckBox, privacyCheckListener, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 lies inside the 0x3 mask, so the first pass attaches the listeners.
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than the view model's.
        if (595 == variableId) {
            this.setViewModel((SignUpViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The constructor declares no observable local fields, so there is nothing to react to.
        return false;
    }

    public static class PrivacyCheckListener implements CompoundButton.OnCheckedChangeListener {
        public SignUpViewModel viewModel;

        @Override
        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
            // viewModel is assigned in executeBindings before this listener is attached, so it is
            // set whenever the checkbox can call back.
            this.viewModel.privacyChecked.setValue(isChecked);
        }
    }

    public static class EmailCheckListener implements CompoundButton.OnCheckedChangeListener {
        public SignUpViewModel viewModel;

        @Override
        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
            // Same ordering as PrivacyCheckListener: the view model is set before the listener is
            // attached to termsCheckBox.
            this.viewModel.termsAccepted.setValue(isChecked);
        }
    }
}
