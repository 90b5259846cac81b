/*
 * Binds the device-support information screen. Its only binding work is attaching one click
 * listener to the action button. On click, the handler launches a companion app when the fragment
 * reports it installed, and otherwise opens that app's store listing. The fragment variable is
 * only stored; the click reads it when it arrives.
 */
package app.databinding;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import callback.ClickHandler;
import com.jalbebex.care.R;

public class DeviceSupportInfoBinding extends HBDeviceSupportInfoBinding implements ClickHandler.ClickCallback {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 8 hold views located by id. Slot 0 is the root and slot 1 is the action
        // button, which carries the click binding.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.device_compatibility, 3);
        sViewsWithIds.put(R.id.instr_1, 4);
        sViewsWithIds.put(R.id.card_view, 5);
        sViewsWithIds.put(androidx.media.R.id.icon, 6);
        sViewsWithIds.put(R.id.name, 7);
        sViewsWithIds.put(R.id.instr_2, 8);
    }
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public DeviceSupportInfoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root, the action button and the seven views mapped by id. No includes are
        // passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private DeviceSupportInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields: this binding holds no LiveData, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.mActionButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // invalidateAll sets only bit 0x2, the full-refresh bit, and that bit is what attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // The only variable id this layout accepts maps to setFragment. Any other id returns
        // false.
        if (227 == variableId) {
            setFragment((com.jalbebex.android.app.ui.setup.HBDeviceSupportInfoFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.jalbebex.android.app.ui.setup.HBDeviceSupportInfoFragment Fragment) {
        // Bit 0x1 is not tested in executeBindings, so a new fragment changes no view. The click
        // reads mFragment at the moment it arrives.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(227);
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
            // Takes and clears the flags under the lock, so a change arriving during the pass is
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.mActionButton.setOnClickListener(mCallback1);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        com.jalbebex.android.app.ui.setup.HBDeviceSupportInfoFragment Fragment = mFragment;
        // Fragment != null
        boolean FragmentJavaLangObjectNull = false;



        // A null fragment makes the click a no-op.
        FragmentJavaLangObjectNull = (Fragment) != (null);
        if (FragmentJavaLangObjectNull) {
            // isAppInstalled is not checked again here. If the package manager returns no launch
            // intent, for example because the app was removed since, the click does nothing.
            if (Fragment.isAppInstalled) {
                Intent launchIntent;
                // Any exception from the package manager lookup is logged and treated as having no
                // launch intent.
                try {
                    launchIntent = Fragment.requireContext().getPackageManager()
                            .getLaunchIntentForPackage("com.peltenix.hubbleready");
                } catch (Exception e) {
                    e.printStackTrace();
                    launchIntent = null;
                }
                if (launchIntent != null) {
                    Fragment.startActivity(launchIntent);
                }
            } else {
                // open the store listing, falling back to the web page when no store app handles it
                try {
                    // The market: scheme needs an installed store app. If none handles it,
                    // ActivityNotFoundException falls back to the https listing page. Only that
                    // exception is caught, so a failure of the fallback is not handled here.
                    Fragment.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("market://details?id=com.peltenix.hubbleready")));
                } catch (ActivityNotFoundException e) {
                    Fragment.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=com.peltenix.hubbleready")));
                }
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
