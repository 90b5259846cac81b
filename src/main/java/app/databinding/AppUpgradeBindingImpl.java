/*
 * Drives an app-upgrade screen from a Boolean upgrade-ready flag and the hosting
 * AppUpgradeFragment. Each setter sets a bit in mDirtyFlags under the object lock and requests a
 * rebind. executeBindings later takes and clears those bits, then chooses the description text and
 * secondaryText's visibility from the flag. On a full rebind it also attaches two ClickHandler
 * listeners, which report back through _internalCallbackOnClick with a source id; that method
 * reads mFragment only at click time.
 */
package app.databinding;

import android.content.Intent;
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
import androidx.fragment.app.Fragment;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.Navigation;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.AppUpgradeFragment;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.care.R;

import callback.ClickHandler;
import app.config.DeepLinks;

public class AppUpgradeBindingImpl extends AppUpgradeBinding implements ClickHandler.ClickCallback{

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 0x1 marks the upgrade flag, 0x2 the fragment and 0x4 a full rebind; the constructor's
     * invalidateAll replaces the starting -1 with just 0x4.
     */
    public long mDirtyFlags = -1L;
    /**
     * mCallback1 carries source id 2 and goes on secondaryText, so that view continues into the
     * app; mCallback2 carries id 1 and goes on tertiaryText, which opens the store page.
     */
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;

    static {
        sViewsWithIds.put(R.id.app_upgrade_icon, 4);
        sViewsWithIds.put(R.id.app_upgrade_title_tv, 5);
        sViewsWithIds.put(R.id.animation_view, 6);
    }

    public AppUpgradeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private AppUpgradeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[6], (AppCompatTextView) bindings[1],
                (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[2]);
        this.primaryText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.secondaryText.setTag(null);
        this.tertiaryText.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickHandler(this, 2);
        mCallback2 = new ClickHandler(this, 1);
        // Runs last so the first pass is a full rebind: text, visibility and listeners are all set
        // even if no setter is ever called.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, telling the caller the variable doesn't belong to
        // this layout.
        if (290 == variableId) {
            setUpgradeReady((Boolean) variable);
        }
        else if (417 == variableId) {
            setFragment((AppUpgradeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUpgradeReady(@Nullable Boolean UpgradeReady) {
        this.mUpgradeReady = UpgradeReady;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable AppUpgradeFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 is outside every mask executeBindings tests, so a new fragment changes no
            // view; it only matters when a click reads mFragment.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(417);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setter running during the pass sets
            // a fresh bit that triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean upgradeReady = this.mUpgradeReady;
        int upgradeReadyViewINVISIBLEViewVISIBLE = 0;
        String upgradeDescription = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // safeUnbox turns a null flag into false, so an unset flag gives the later-upgrade
                // text and a visible secondaryText.
                boolean upgradeReadySafeUnbox = ViewDataBinding.safeUnbox(upgradeReady);
                if (upgradeReadySafeUnbox) {
                        dirtyFlags |= 0x10L | 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L | 0x20L;
                }

                // Example: with the flag true, secondaryText becomes INVISIBLE, keeping its space,
                // beside the force-upgrade text; with false it stays VISIBLE beside the
                // later-upgrade text.
                upgradeReadyViewINVISIBLEViewVISIBLE = ((upgradeReadySafeUnbox) ? (View.INVISIBLE) : (View.VISIBLE));

                if (upgradeReadySafeUnbox) {
                        upgradeDescription = primaryText.getResources().getString(R.string.app_force_upgrade_desc);
                }
                else {
                        upgradeDescription = primaryText.getResources().getString(R.string.app_later_upgrade_desc);
                }
        }
        // Only a full rebind sets 0x4, so listeners are attached once and left in place by later
        // passes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.secondaryText.setOnClickListener(mCallback1);
            this.tertiaryText.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.primaryText, upgradeDescription);
            this.secondaryText.setVisibility(upgradeReadyViewINVISIBLEViewVISIBLE);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // sourceId 1 opens the store page, sourceId 2 continues into the app
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                AppUpgradeFragment fragment = this.mFragment;
                if (fragment != null) {
                    // When set, MainActivity is started and the current activity finished;
                    // otherwise the container's nav controller follows the showAccount action.
                    // requireActivity throws if the fragment is detached.
                    if (fragment.launchMainActivity) {
                        Intent intent = new Intent(fragment.requireActivity(), MainActivity.class);
                        fragment.requireActivity().startActivity(intent);
                        fragment.requireActivity().finish();
                    }
                    else {
                        ActionOnlyNavDirections directions = new ActionOnlyNavDirections(R.id.showAccount);
                        Navigation.findNavController(fragment.requireActivity(), R.id.container).navigate(directions);
                    }
                }
            }
        }
        else {
            Fragment fragment = this.mFragment;
            // This branch does nothing when the fragment has no activity.
            if (fragment != null && fragment.getActivity() != null) {
                DeepLinks.openPlayStore(fragment.getActivity());
            }
        }
    }
}
