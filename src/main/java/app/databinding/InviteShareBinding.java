/*
 * Shows the result of sharing an invitation, switching texts and buttons on whether the account
 * view model holds a shared code. With a code, it shows the share message, a cancel button, a
 * visible second button that opens the system share sheet, and the link description built from the
 * title. Without one, it shows the success message and a done button, hides the second button and
 * uses the success description. Setters mark bits in mDirtyFlags, and executeBindings recomputes
 * only the views those bits affect. Clicks pass through two ClickHandler instances into
 * _internalCallbackOnClick, which reads the fragment at click time.
 */
package app.databinding;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalbebex.android.app.ui.account.ShareViewModel;
import com.jalbebex.android.app.ui.sharedDevices.ShareInviteSuccessFragment;
import com.jalbebex.care.R;

import callback.ClickHandler;

/**
 * Has no observed fields and no includes, so only the three setters and invalidateAll can mark it
 * dirty; onFieldChange always returns false.
 */
public class InviteShareBinding extends ShareInviteBinding implements ClickHandler.ClickCallback {

    @Nullable
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolbar, 5);
        VIEW_IDS.put(R.id.imageView3, 6);
        VIEW_IDS.put(R.id.txt_invitation, 7);
    }
    /**
     * Bits: 0x1 fragment, 0x2 title, 0x4 account, 0x8 full rebind. 0x100 and 0x200 are added only
     * to the local copy inside executeBindings, to pick which description to format.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;

    public InviteShareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    private InviteShareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[4], (ImageView) bindings[6], (TextView) bindings[1],
                (Button) bindings[3], (TextView) bindings[2], (Toolbar) bindings[5], (TextView) bindings[7]);
        this.primaryButton.setTag(null);
        this.description.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.secondaryButton.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // Id 2 goes on the primary button and id 1 on the secondary, both attached in
        // executeBindings.
        mCallback1 = new ClickHandler(this, 2);
        mCallback2 = new ClickHandler(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls in every mask (0xe, 0xc, 0x8), so the first pass sets all texts, the
                // secondary button's visibility and both listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids match those each setter passes to notifyPropertyChanged; any other id returns false
        // without a change.
        if (205 == variableId) {
            setFragment((ShareInviteSuccessFragment) variable);
        }
        else if (449 == variableId) {
            setTitle((String) variable);
        }
        else if (561 == variableId) {
            setAccount((ShareViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable ShareInviteSuccessFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // No mask in executeBindings includes 0x1, so a new fragment only triggers a pass that
            // changes no view; the clicks read mFragment directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(205);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(449);
        super.requestRebind();
    }
    @Override
    public void setAccount(@Nullable ShareViewModel Account) {
        this.mAccount = Account;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(561);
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
        java.lang.String titleJavaLangString = mTitle;
        ShareViewModel accountVar = mAccount;
        boolean hasInviteLink = false;
        String subtitleText = null;
        String buttonText = null;
        int okVisibility = 0;

        // 0xe is title 0x2, account 0x4 and full rebind 0x8. A null account or a null sharedCode
        // both mean no invite link.
        if ((dirtyFlags & 0xeL) != 0) {
            hasInviteLink = (accountVar != null ? accountVar.sharedCode : null) != null;
            // Only an account change or a full pass can alter the buttons and subtitle; a title
            // change alone leaves them as they are.
            if ((dirtyFlags & 0xcL) != 0) {
                if (hasInviteLink) {
                    dirtyFlags |= 0x20L | 0x80L | 0x800L;
                } else {
                    dirtyFlags |= 0x10L | 0x40L | 0x400L;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                // Records which description is needed, so the block below formats only that one.
                // Example: setTitle alone, with an account that has a shared code, gives 0x2. 0xe
                // matches and 0xc does not, so 0x200 is added and only the description is
                // reformatted with the new title.
                dirtyFlags |= hasInviteLink ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                subtitleText = subtitle.getResources().getString(
                        hasInviteLink ? R.string.invitation_share_message : R.string.invitation_success_message);
                Resources copyResources = primaryButton.getResources();
                buttonText = hasInviteLink ? copyResources.getString(R.string.cancel)
                        : copyResources.getString(R.string.done);
                // 0 and 8 are View.VISIBLE and View.GONE, so the second button shows only when
                // there is a link.
                okVisibility = hasInviteLink ? 0 : 8;
            }
        }
        String linkInfo = null;
        String successInfo = null;
        if ((dirtyFlags & 0x300L) != 0) {
            linkInfo = (dirtyFlags & 0x200L) != 0
                    ? description.getResources().getString(R.string.invite_link_success, titleJavaLangString) : null;
            successInfo = (dirtyFlags & 0x100L) != 0
                    ? description.getResources().getString(R.string.invite_success, titleJavaLangString) : null;
        }
        String infoText = null;
        if ((dirtyFlags & 0xeL) != 0) {
            // Both description strings embed the title, so the description changes on a title
            // change as well as on an account change.
            infoText = hasInviteLink ? linkInfo : successInfo;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.primaryButton, buttonText);
            this.secondaryButton.setVisibility(okVisibility);
            TextViewBindingAdapter.setText(this.subtitle, subtitleText);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listeners never change, so they are attached only on a full pass.
            this.primaryButton.setOnClickListener(mCallback1);
            this.secondaryButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.description, infoText);
        }
    }

    // Source 2 closes the screen, source 1 shares the invitation.
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // A null fragment makes either click a no-op. requireActivity and requireContext
                // throw IllegalStateException if the fragment is not attached.
                ShareInviteSuccessFragment fragmentJavaLangObjectNull = mFragment;
                boolean fragmentJavaLangObjectNull1 = (fragmentJavaLangObjectNull) != (null);

                if (fragmentJavaLangObjectNull1) {

                    fragmentJavaLangObjectNull.requireActivity().onBackPressed();
                }
                break;
            }
            case 1: {
                ShareInviteSuccessFragment fragmentJavaLangObjectNull = mFragment;
                boolean fragmentJavaLangObjectNull1 = (fragmentJavaLangObjectNull) != (null);

                if (fragmentJavaLangObjectNull1) {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    Context context = fragmentJavaLangObjectNull.requireContext();
                    // The message format receives the device id as its first three arguments and
                    // the shared code as the fourth; the resource decides where each appears.
                    Object[] args = new Object[4];
                    String name = fragmentJavaLangObjectNull.mUserProperty.deviceId;
                    args[0] = name;
                    args[1] = name;
                    args[2] = name;
                    args[3] = fragmentJavaLangObjectNull.sharedDeviceViewModel.sharedCode;
                    String message = context.getString(R.string.camera_share_message, args);
                    intent.putExtra("android.intent.extra.SUBJECT",
                            fragmentJavaLangObjectNull.requireContext().getString(R.string.greeting_str));
                    intent.putExtra("android.intent.extra.TEXT", message);
                    // The chooser lets the user pick the receiving app, and the result returns to
                    // the fragment under request code 10001.
                    fragmentJavaLangObjectNull.startActivityForResult(Intent.createChooser(intent, "choose one"), 10001);
                }
                break;
            }
        }
    }
}
