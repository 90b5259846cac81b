/*
 * Binds the device search screen. Each setter stores its value, sets one bit of mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose inputs changed. The connected and loading LiveData values, observed in slots 0 and 2,
 * decide which labels, the divider, the device list, the hint and the Lottie animation are
 * visible. Title, subtitle, setup fragment and background image go together to one span-text
 * adapter. Bit 8192 is the full-refresh bit set by invalidateAll, and the included toolbar binding
 * is kept in step through setLifecycleOwner, invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.setup.FlavorBasedBLESetupFragment;
import com.jalbebex.care.R;

import app.util.BindingAdapters;
import app.util.ViewUtils;

public class BleSearchBinding extends BleSetupFragmentBinding {

    /**
     * Describes the one included layout, which sits inside the root at index 0 and is bound at
     * index 11; filled in by the static block below.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expressions to indices 12 to 19, so mapBindings
     * still collects them for the constructor's casts.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits are 1 connected, 2 observer slot 1, 4 loading, 8 icon, 16 background image, 32 enabled,
     * 64 message, 128 title, 256 subtitle, 2048 hint, 4096 setup fragment and 8192 full refresh;
     * higher bits are only set on the local copy during executeBindings. The initial all-ones
     * value is replaced by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public BleSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the 20 views (indices 0 to 19) of the inflated tree into one array using the
        // include and id tables, then hands it to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private BleSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] objects) {
        // The 3 is the number of observer slots that onFieldChange handles; each array index is
        // cast to the view type the parent binding expects, so the indices must agree with the
        // static tables.
        super(bindingComponent, root, 3, (CardView)objects[18], (TextView)objects[9], (AppCompatTextView)objects[1], (AppCompatTextView)objects[13], (AppCompatTextView)objects[15], (View)objects[2], (ImageView)objects[8], (CardTitleBinding)objects[11], (AppCompatTextView)objects[5], (Guideline)objects[19], (AppCompatTextView)objects[3], (AppCompatTextView)objects[12], (RecyclerView)objects[6], (AppCompatTextView)objects[10], (LottieAnimationView)objects[7], (AppCompatTextView)objects[4], (AppCompatTextView)objects[16], (Toolbar)objects[17], (AppCompatTextView)objects[14]);
        // Clearing the tags removes the binding markers that inflation left on the views bound
        // here.
        this.titleLabel.setTag(null);
        this.subtitleLabel.setTag(null);
        this.divider.setTag(null);
        this.iconView.setTag(null);
        // Registers the include so it is rebound together with this binding.
        this.setContainedBinding(this.toolbarInclude);
        this.actionLabel.setTag(null);
        this.detailLabel.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        this.deviceList.setTag(null);
        this.hintLabel.setTag(null);
        this.animationView.setTag(null);
        this.footerLabel.setTag(null);
        // Tags the root so this binding can be looked up from it.
        this.setRootTag(root);
        // Marks everything dirty so the first pass fills every view.
        this.invalidateAll();
    }

    @Override
    public void setConnected(@Nullable LiveData<Boolean> value) {
        // Moves the slot 0 observer onto the new LiveData, so later value changes arrive in
        // onFieldChange as localFieldId 0 and set bit 1 again.
        this.updateLiveDataRegistration(0, value);
        this.mConnected = value;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        // Property id 268 is the same id that setVariable routes to this setter.
        this.notifyPropertyChanged(268);
        this.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean value) {
        // A plain Boolean, not observed, so a new value needs another call to this setter.
        this.mEnabled = value;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(285);
        this.requestRebind();
    }

    @Override
    public void setIcon(@Nullable Drawable value) {
        this.mIcon = value;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(174);
        this.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that LiveData used by the included layout is observed under the
        // same lifecycle.
        this.toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setSubtitle(@Nullable String value) {
        this.mSubtitle = value;
        synchronized (this) {
            this.mDirtyFlags |= 256L;
        }

        this.notifyPropertyChanged(602);
        this.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable FlavorBasedBLESetupFragment viewModel) {
    }

    @Override
    public void setSetupFragment(@Nullable FlavorBasedBLESetupFragment value) {
        this.mSetupFragment = value;
        synchronized (this) {
            this.mDirtyFlags |= 4096L;
        }

        this.notifyPropertyChanged(198);
        this.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        mTitle = title;
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }

        this.notifyPropertyChanged(75);
        this.requestRebind();
    }

    @Override
    public void setLoading(@Nullable LiveData<Boolean> liveData) {
        // Slot 2 observes loading, and its changes come back through onChangeLoading1 and set bit
        // 4.
        this.updateLiveDataRegistration(2, liveData);
        this.mLoading = liveData;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(353);
        super.requestRebind();
    }

    @Override
    public void setBackgroundImage(@Nullable Drawable value) {
        this.mBackgroundImage = value;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(601);
        this.requestRebind();

    }

    @Override
    public void setMessage(@Nullable String message) {
        this.mMessage = message;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }

        this.notifyPropertyChanged(121);
        this.requestRebind();
    }

    @Override
    public void setHint(@Nullable String hint) {
        this.mHint = hint;
        synchronized (this) {
            this.mDirtyFlags |= 2048L;
        }

        this.notifyPropertyChanged(136);
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any unprocessed bit means a pass is due; otherwise the answer depends on the
            // included toolbar binding.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.toolbarInclude.hasPendingBindings() ? true : false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 8192 alone is enough: every mask tested in
            // executeBindings includes it.
            this.mDirtyFlags = 8192L;
        }

        // The include's views are not covered by this binding's bits, so it is invalidated
        // separately.
        this.toolbarInclude.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; each case sets that slot's
        // dirty bit and reports whether a rebind is needed.
        switch (localFieldId) {
            case 0: {
                return onChangeConnected((LiveData<Boolean>) object, fieldId);
            }
            case 1: {
                return onChangeLoading((CardTitleBinding) object, fieldId);
            }

            case 2: {
                return onChangeLoading1((LiveData<Boolean>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeConnected(LiveData<Boolean> liveData, int fieldId) {
        boolean isDataChange = false;
        // fieldId 0 is the whole-value change a LiveData reports; any other id leaves the flags
        // alone and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            isDataChange = true;
        }

        return isDataChange;
    }

    private boolean onChangeLoading(CardTitleBinding discoverErrorBinding, int fieldId) {
        boolean isDataChange = false;
        if (fieldId == 0) {
            synchronized (this) {
                // No mask in executeBindings tests bit 2.
                this.mDirtyFlags |= 2L;
            }

            isDataChange = true;
        }

        return isDataChange;
    }

    private boolean onChangeLoading1(LiveData<Boolean> liveData, int fieldId) {
        boolean isDataChange = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            isDataChange = true;
        }

        return isDataChange;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids this layout does not know, so the caller can tell the value was
        // not applied.
        boolean variableSet = true;
        if (122 == variableId) {
            this.setViewModel((FlavorBasedBLESetupFragment) variable);
        } else if (198 == variableId) {
            this.setSetupFragment((FlavorBasedBLESetupFragment) variable);
        } else if (422 == variableId) {
            // Accepted but not bound by this layout.
            String ignoredValue = (String) variable;
        } else if (601 == variableId) {
            this.setBackgroundImage((Drawable) variable);
        } else if (353 == variableId) {
            this.setLoading((LiveData) variable);
        } else if (602 == variableId) {
            this.setSubtitle((String) variable);
        } else if (75 == variableId) {
            this.setTitle((String) variable);
        } else if (285 == variableId) {
            this.setEnabled((Boolean) variable);
        } else if (121 == variableId) {
            this.setMessage((String) variable);
        } else if (174 == variableId) {
            this.setIcon((Drawable) variable);
        } else if (268 == variableId) {
            this.setConnected((LiveData) variable);
        } else if (136 == variableId) {
            this.setHint((String) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlag = 0L;
        // Copies and clears the flags under the same lock the setters use, so a setter running
        // during this pass sets bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlag = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Fields are copied to locals once, so the whole pass works from one set of values.
        LiveData<Boolean> connected = this.mConnected;
        Drawable icon = this.mIcon;
        Drawable backgroundImage = this.mBackgroundImage;
        Boolean enable = this.mEnabled;
        String message = this.mMessage;
        String title = this.mTitle;
        String subtitle = this.mSubtitle;
        LiveData<Boolean> loading = this.mLoading;
        String hint = this.mHint;
        FlavorBasedBLESetupFragment fragm = this.mSetupFragment;
        String hintText = null;

        Boolean connectedValue;
        boolean isConnected;
        boolean notConnected;
        // Runs on full refresh, loading or connected change; a null LiveData or null value unboxes
        // to false.
        if ((dirtyFlag & 0x2005L) != 0L) {
            connectedValue = connected != null ? connected.getValue() : null;
            isConnected = ViewDataBinding.safeUnbox(connectedValue);
            notConnected = !isConnected;
        } else {
            connectedValue = null;
            isConnected = false;
            notConnected = false;
        }

        boolean enabled;
        if ((dirtyFlag & 0x2020L) != 0L) {
            enabled = ViewDataBinding.safeUnbox(enable);
            if ((dirtyFlag & 0x10000L) != 0L) {
                dirtyFlag |= enabled ? 0x80000000L : 0x40000000L;
            }
        } else {
            enabled = false;
        }

        boolean showDivider = true;
        boolean notLoading;
        String animationFile;
        boolean isLoading;
        int hintVisibility;
        boolean statesMatch;
        String detailText;
        // Loading-derived values are needed when loading, connected or enabled changed, because
        // the divider and device list depend on all three.
        if ((dirtyFlag & 0x2025L) != 0L) {
            Boolean loadingValue = loading != null ? loading.getValue() : null;
            if ((dirtyFlag & 0x2004L) != 0L) {
                boolean searching = ViewDataBinding.safeUnbox(loadingValue);
                // Example: loading true picks the search animation; false, including a null
                // LiveData, picks the server-connect animation.
                dirtyFlag |= searching ? 2097152L : 1048576L;
                if (searching) {
                    animationFile = "device_search_animation.json";
                } else {
                    animationFile = "server_connect.json";
                }
            } else {
                animationFile = null;
            }

            isLoading = ViewDataBinding.safeUnbox(loadingValue);
            if ((dirtyFlag & 0x2005L) != 0L) {
                dirtyFlag |= isLoading ? 32768L : 16384L;
            }

            if ((dirtyFlag & 0x2004L) != 0L) {
                dirtyFlag |= isLoading ? 134217728L : 67108864L;
            }

            notLoading = !isLoading;
            if ((dirtyFlag & 0x2025L) != 0L) {
                dirtyFlag |= notLoading ? 33554432L : 16777216L;
            }

            if ((dirtyFlag & 0x2005L) != 0L) {
                // statesMatch is true when loading and connected agree; for example loading true
                // with connected false gives false, which hides the subtitle.
                statesMatch = notLoading == notConnected;
                dirtyFlag |= statesMatch ? 536870912L : 268435456L;
                // View.INVISIBLE when the loading and connected states disagree
                hintVisibility = statesMatch ? 0 : 4;
            } else {
                statesMatch = false;
                hintVisibility = 0;
            }

            if ((dirtyFlag & 0x2004L) != 0L) {
                // Loading shows looking_for_device, otherwise connecting_device_msg.
                detailText = this.detailLabel.getResources()
                        .getString(isLoading ? R.string.looking_for_device : R.string.connecting_device_msg);
            } else {
                detailText = null;
            }
        } else {
            detailText = null;
            animationFile = null;
            statesMatch = false;
            hintVisibility = 0;
            isLoading = false;
            notLoading = false;
        }

        boolean hasHint;
        Drawable hintDrawable;
        // Runs on hint or enabled change, since the hint label's text depends on both.
        if ((dirtyFlag & 0x2820L) != 0L) {
            hasHint = hint != null;
            if (hasHint) {
                // 0x10000 (no hint) opens the refresh-text block further down.
                dirtyFlag |= 0x20000L;
            } else {
                dirtyFlag |= 0x10000L;
            }

            if ((dirtyFlag & 0x2800L) != 0L) {
                dirtyFlag |= hasHint ? 8388608L : 4194304L;
            }

            if ((dirtyFlag & 0x2800L) != 0L) {
                // A present hint uses the finish-setup icon, an absent one the refresh icon.
                hintDrawable = AppCompatResources.getDrawable(this.hintLabel.getContext(),
                        hasHint ? R.drawable.ic_finish_setup : R.drawable.ic_refresh_blue);
            } else {
                hintDrawable = null;
            }
        } else {
            hintDrawable = null;
            hasHint = false;
        }

        // Bits 16384 and 16777216 come from the two loading branches, so connected is read again
        // after any pass through the loading block; with a null LiveData the result is false.
        if ((dirtyFlag & 0x1004000L) != 0L) {
            isConnected = ViewDataBinding.safeUnbox(connected != null ? connected.getValue() : connectedValue);
        }

        String refreshText;
        // Runs only when the hint block saw a null hint. Example: enabled true gives try_again,
        // false gives refresh_device.
        if ((dirtyFlag & 0x10000L) != 0L) {
            enabled = ViewDataBinding.safeUnbox(enable);
            if (enabled) {
                dirtyFlag |= 0x80000000L;
            } else {
                dirtyFlag |= 0x40000000L;
            }

            refreshText = this.hintLabel.getResources()
                    .getString(enabled ? R.string.try_again : R.string.refresh_device);
        } else {
            refreshText = null;
        }

        boolean showDetail;
        if ((dirtyFlag & 0x2005L) != 0L) {
            // Detail label, animation and footer show while loading or once connected.
            showDetail = isLoading ? true : isConnected;
        } else {
            showDetail = false;
        }

        // A non-null hint replaces the refresh text with finish_setup; when this block is skipped
        // the hint label is not written either.
        if ((dirtyFlag & 0x2820L) != 0L) {
            if (hasHint) {
                refreshText = this.hintLabel.getResources().getString(R.string.finish_setup);
            }

            hintText = refreshText;
        }

        if ((dirtyFlag & 0x2025L) != 0L) {
            // The divider stays shown when not loading; while loading it follows connected, so
            // loading true with connected false hides it.
            if (!notLoading) {
                showDivider = isConnected;
            }

            if (showDivider) {
                dirtyFlag |= 0x80000L;
            } else {
                dirtyFlag |= 0x40000L;
            }
        } else {
            showDivider = false;
        }

        boolean disabled;
        // disabled is only worked out when the divider is shown (bit 0x80000), the one case where
        // the device list needs it.
        if ((dirtyFlag & 0x80000L) != 0L) {
            enabled = ViewDataBinding.safeUnbox(enable);
            if ((dirtyFlag & 0x10000L) != 0L) {
                if (enabled) {
                    dirtyFlag |= 0x80000000L;
                } else {
                    dirtyFlag |= 0x40000000L;
                }
            }

            disabled = !enabled;
        } else {
            disabled = false;
        }

        long deviceListDirty = dirtyFlag & 0x2025L;
        boolean showDeviceList;
        if (deviceListDirty != 0L) {
            // The device list shows only when the divider shows and enabled is false.
            showDeviceList = showDivider ? disabled : false;
        } else {
            showDeviceList = false;
        }

        if ((dirtyFlag & 0x2800L) != 0L) {
            // The title label displays the hint string itself, while the hint label's start icon
            // reflects whether a hint exists.
            TextViewBindingAdapter.setText(this.titleLabel, hint);
            TextViewBindingAdapter.setDrawableStart(this.hintLabel, hintDrawable);
        }

        if ((dirtyFlag & 0x2020L) != 0L) {
            ViewUtils.setVisible(this.titleLabel, enabled);
            ViewUtils.setVisible(this.iconView, enabled);
            ViewUtils.setVisible(this.actionLabel, enabled);
        }

        if ((dirtyFlag & 0x2040L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleLabel, message);
        }

        if ((dirtyFlag & 0x2005L) != 0L) {
            ViewUtils.setVisible(this.subtitleLabel, statesMatch);
            ViewUtils.setVisible(this.divider, showDivider);
            ViewUtils.setVisible(this.detailLabel, showDetail);
            this.hintLabel.setVisibility(hintVisibility);
            ViewUtils.setVisible(this.animationView, showDetail);
            ViewUtils.setVisible(this.footerLabel, showDetail);
        }

        if ((dirtyFlag & 0x2008L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, icon);
        }

        if ((dirtyFlag & 0x3190L) != 0L) {
            // The span text combines title, subtitle, the primary colour, the fragment and the
            // background image, and is recomputed when any of them or everything changed.
            BindingAdapters.bindSpanText(this.actionLabel, title, subtitle, ViewDataBinding.getColorFromResource(this.actionLabel, R.color.colorPrimary), fragm, backgroundImage, null, null, 0, null, null, null);
        }

        if ((dirtyFlag & 0x2004L) != 0L) {
            TextViewBindingAdapter.setText(this.detailLabel, detailText);
            // The animation is replaced and restarted on every loading change, even if the file
            // name is the same.
            this.animationView.setAnimation(animationFile);
            this.animationView.playAnimation();
        }

        if (deviceListDirty != 0L) {
            ViewUtils.setVisible(this.deviceList, showDeviceList);
        }

        if ((dirtyFlag & 0x2820L) != 0L) {
            TextViewBindingAdapter.setText(this.hintLabel, hintText);
        }

        if ((dirtyFlag & 8192L) != 0L) {
            // The footer text is a fixed resource, so it is only set on a full refresh.
            TextViewBindingAdapter.setText(this.footerLabel, this.footerLabel.getResources().getString(R.string.search_msg));
        }

        // Runs the include's pending bindings after this layout's views are updated.
        ViewDataBinding.executeBindingsOn(this.toolbarInclude);
    }

    static {
        // 20 matches the view count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, new String[]{"device_discover_error"}, new int[]{11}, new int[]{R.layout.device_discover_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.one, 12);
        sViewsWithIds.put(R.id.divider1, 13);
        sViewsWithIds.put(R.id.two, 14);
        sViewsWithIds.put(R.id.divider2, 15);
        sViewsWithIds.put(R.id.three, 16);
        sViewsWithIds.put(R.id.toolbar, 17);
        sViewsWithIds.put(R.id.card_view, 18);
        sViewsWithIds.put(R.id.guide_line, 19);
    }
}
