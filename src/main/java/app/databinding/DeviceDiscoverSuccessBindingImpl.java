/*
 * Binds the device-discovery result screen's views to a fragment, an adapter, a Wi-Fi setup view
 * model and five LiveData inputs. Each setter stores its input, sets one bit in mDirtyFlags and
 * requests a rebind. The LiveData inputs are also observed, so a value change sets the same bit
 * through onFieldChange. executeBindings takes and clears the bits under the lock, works out
 * visibilities and texts only for the inputs whose bits are set, applies them, then runs the two
 * included bindings. Two click listeners route back into _internalCallbackOnClick, which calls
 * into the fragment.
 */
package app.databinding;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.ui.adapter.RemoteDeviceAdapter;
import com.jalbebex.android.app.ui.setup.DeviceDiscoverSuccessFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.discover.RemoteDevice;
import com.jalbebex.sdk.model.device.Device;
import callback.ClickHandler;
import app.util.ViewUtils;
import app.navigation2.WifiSetupViewModel;

public class DeviceDiscoverSuccessBindingImpl extends DiscoverSuccessBinding  implements ClickHandler.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has 21 binding slots in all. The root, slot 0, holds two included layouts,
        // which land in slots 12 and 13.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_device_update_info", "device_discover_success_upgrade"},
            new int[] {12, 13},
            new int[] {R.layout.fragment_device_update_info,
                R.layout.device_discover_success_upgrade});
        // These views have ids but no bound expressions. They are kept at slots 14 to 20 so the
        // superclass constructor can still receive them as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guide_line, 14);
        sViewsWithIds.put(R.id.one, 15);
        sViewsWithIds.put(R.id.divider1, 16);
        sViewsWithIds.put(R.id.two, 17);
        sViewsWithIds.put(R.id.divider2, 18);
        sViewsWithIds.put(R.id.three, 19);
        sViewsWithIds.put(R.id.guide_line_1, 20);
    }
    /**
     * Listener for titleLabel. It is built with source id 1, so a click runs case 1 of
     * _internalCallbackOnClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    /**
     * Listener for actionLabel. It is built with source id 2, so a click runs case 2 of
     * _internalCallbackOnClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    /**
     * mapBindings walks the view tree under root and fills a 21-slot array, using the include and
     * id tables above.
     */
    public DeviceDiscoverSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private DeviceDiscoverSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observed local field ids, 0 to 6, which matches the cases in
        // onFieldChange. Each slot is cast to its field type; for example, slot 12 becomes the
        // FragmentDeviceUpdateInfoBinding include and slot 13 the DeviceDiscoverSuccessBinding
        // include.
        super(bindingComponent, root, 7
            , (androidx.cardview.widget.CardView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (DeviceDiscoverSuccessBinding) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (FragmentDeviceUpdateInfoBinding) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the layout tags that mapBindings used to find these views.
        this.cardView.setTag(null);
        this.animationView.setTag(null);
        this.titleLabel.setTag(null);
        this.subtitleLabel.setTag(null);
        this.descriptionLabel.setTag(null);
        setContainedBinding(this.includedLayout);
        setContainedBinding(this.includedView);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.recycler.setTag(null);
        this.actionLabel.setTag(null);
        this.secondAnimation.setTag(null);
        this.footerLabel.setTag(null);
        this.toolbar.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 must stay in step with the switch cases in _internalCallbackOnClick.
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        // Marks everything dirty, so the first binding pass fills every view and attaches the
        // click listeners.
        invalidateAll();
    }

    /**
     * Assigns 1024, which is 0x400. Every mask tested in executeBindings includes this bit, so one
     * pass recomputes and applies all views. Because of that, assigning instead of OR-ing drops no
     * pending work.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1024L;
        }
        // The included bindings keep their own dirty flags, so they must be invalidated
        // separately.
        includedView.invalidateAll();
        includedLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or either included binding still has dirty flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedView.hasPendingBindings()) {
            return true;
        }
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes each known variable id to its setter. Any other id returns false and sets nothing. A
     * value of the wrong type fails with a ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (142 == variableId) {
            setFragment((com.jalbebex.android.app.ui.setup.DeviceDiscoverSuccessFragment) variable);
        }
        else if (530 == variableId) {
            setViewModel((RemoteDeviceAdapter) variable);
        }
        else if (570 == variableId) {
            setSuccess((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (637 == variableId) {
            setStatusText((androidx.lifecycle.LiveData<java.lang.String>) variable);
        }
        else if (559 == variableId) {
            setUiState((WifiSetupViewModel) variable);
        }
        else if (366 == variableId) {
            setConnected((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (591 == variableId) {
            setBusy((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (569 == variableId) {
            setDiscovering((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x80. executeBindings passes the fragment to both includes under mask 0x480. The
     * click handlers read this field only when a click happens.
     */
    @Override
    public void setFragment(@Nullable com.jalbebex.android.app.ui.setup.DeviceDiscoverSuccessFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }
    /**
     * Sets bit 0x100. Under mask 0x500, executeBindings installs this object as the recycler's
     * adapter.
     */
    @Override
    public void setViewModel(@Nullable RemoteDeviceAdapter ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(530);
        super.requestRebind();
    }
    /**
     * Observes the LiveData under local id 0, the same id onChangeSuccess handles. A new object
     * and a new value therefore both set bit 0x1, which drives secondAnimation's visibility.
     */
    @Override
    public void setSuccess(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> Success) {
        updateLiveDataRegistration(0, Success);
        this.isSuccess = Success;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(570);
        super.requestRebind();
    }
    /**
     * Observed under local id 2 with bit 0x4. Its value becomes the toolbar title, and a null
     * LiveData gives a null title.
     */
    @Override
    public void setStatusText(@Nullable androidx.lifecycle.LiveData<java.lang.String> StatusText) {
        updateLiveDataRegistration(2, StatusText);
        this.statusText = StatusText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(637);
        super.requestRebind();
    }
    /**
     * Bit 0x200 is set only when this setter runs. The object is not observed, so changing its
     * fields alone does not trigger a rebind here.
     */
    @Override
    public void setUiState(@Nullable WifiSetupViewModel UiState) {
        this.uiState = UiState;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(559);
        super.requestRebind();
    }
    /**
     * Observed under local id 4 with bit 0x10. This value decides which of the two groups of views
     * is visible, and it also feeds the title, hint and update-info logic.
     */
    @Override
    public void setConnected(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> Connected) {
        updateLiveDataRegistration(4, Connected);
        this.isConnected = Connected;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(366);
        super.requestRebind();
    }
    /**
     * Observed under local id 5 with bit 0x20. It sets the visibility of the upgrade include and
     * holds back the update-info include.
     */
    @Override
    public void setBusy(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> Busy) {
        updateLiveDataRegistration(5, Busy);
        this.isBusy = Busy;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(591);
        super.requestRebind();
    }
    /**
     * Observed under local id 6 with bit 0x40. It hides the card and gates the title and
     * update-info visibility.
     */
    @Override
    public void setDiscovering(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> Discovering) {
        updateLiveDataRegistration(6, Discovering);
        this.isDiscovering = Discovering;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(569);
        super.requestRebind();
    }

    /**
     * LiveData bindings only update while a lifecycle owner is set. The owner is forwarded so the
     * included bindings' LiveData updates as well.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        includedView.setLifecycleOwner(owner);
        includedLayout.setLifecycleOwner(owner);
    }

    /**
     * Dispatches by local field id. Returning true tells the base class that a bit was set and a
     * rebind is needed; unknown ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSuccess((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeIncludedLayout((FragmentDeviceUpdateInfoBinding) object, fieldId);
            case 2 :
                return onChangeStatusText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeIncludedView((DeviceDiscoverSuccessBinding) object, fieldId);
            case 4 :
                return onChangeConnected((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeBusy((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeDiscovering((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported with field id 0 sets the bit. Any other field id returns false, so no
     * rebind follows.
     */
    private boolean onChangeSuccess(androidx.lifecycle.LiveData<java.lang.Boolean> Success, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 1 is the FragmentDeviceUpdateInfoBinding include and maps to bit 0x2.
     */
    private boolean onChangeIncludedLayout(FragmentDeviceUpdateInfoBinding IncludedLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusText(androidx.lifecycle.LiveData<java.lang.String> StatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 3 is the DeviceDiscoverSuccessBinding include and maps to bit 0x8.
     */
    private boolean onChangeIncludedView(DeviceDiscoverSuccessBinding IncludedView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConnected(androidx.lifecycle.LiveData<java.lang.Boolean> Connected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBusy(androidx.lifecycle.LiveData<java.lang.Boolean> Busy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDiscovering(androidx.lifecycle.LiveData<java.lang.Boolean> Discovering, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First it computes values under input masks, where bit 0x400 plus the
     * bits of the inputs each value depends on form the mask. Then it writes to each view only
     * when its mask matches. Branch bits above 0x400 are OR-ed into the local copy to force a
     * later re-read of the connected or busy value that an earlier step skipped.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Takes a snapshot and clears the flags inside the lock. A setter that runs during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DeviceDiscoverSuccessFragment fragment = this.fragment;
        RemoteDeviceAdapter viewModel = this.viewModel;
        LiveData<Boolean> showBack = this.isSuccess;
        LiveData<String> statusText = this.statusText;
        WifiSetupViewModel uiState = this.uiState;
        LiveData<Boolean> showProgress = this.isConnected;
        LiveData<Boolean> showUpgrade = this.isBusy;
        LiveData<Boolean> loading = this.isDiscovering;
        Boolean loadingValue = null;
        // safeUnbox turns null into false. So a missing LiveData, or one with no value yet, hides
        // secondAnimation.
        boolean showBackValue = (dirtyFlags & 0x401L) != 0L ? ViewDataBinding.safeUnbox(showBack != null ? showBack.getValue() : null) : false;
        String statusTextValue = (dirtyFlags & 0x404L) != 0L && statusText != null ? statusText.getValue() : null;
        // Mask 0x610 covers uiState and connected, because the hint depends on both of them.
        long uiStateFlags = dirtyFlags & 0x610L;
        String remoteDeviceSsid;
        boolean wifiSetup;
        Spanned wifiBandMessage;
        if (uiStateFlags != 0L) {
            if ((dirtyFlags & 0x600L) != 0L) {
                RemoteDevice remoteDevice = uiState != null ? uiState.remoteDevice : null;
                remoteDeviceSsid = remoteDevice != null ? remoteDevice.ssid : null;
            } else {
                remoteDeviceSsid = null;
            }
            Device selectedDevice = uiState != null ? uiState.selectedDevice : null;
            // With no selected device, the comparison is null against WI_FI, which is false.
            wifiSetup = (selectedDevice != null ? selectedDevice.getSetupMode() : null) == Device.SETUP_MODE.WI_FI;
            if (uiStateFlags != 0L) {
                // Bit 0x1000000 marks Wi-Fi mode so the connected value is re-read at the block
                // guarded by 0x1004000. For example, if only uiState changes (dirty 0x200), the
                // connected read is skipped and progressShown stays false. This bit then forces a
                // fresh read, so the hint reflects the current connected value.
                dirtyFlags |= wifiSetup ? 0x1000000L : 0x800000L;
            }
            if ((dirtyFlags & 0x600L) != 0L) {
                String deviceName = selectedDevice != null ? selectedDevice.getDeviceName(getRoot().getContext()) : null;
                // Loads the format string through hintText's resources, inserts the device name,
                // and parses the HTML markup into a Spanned for the hint.
                wifiBandMessage = Html.fromHtml(String.format(this.hintText.getResources().getString(R.string.wifi_band_msg), deviceName));
            } else {
                wifiBandMessage = null;
            }
        } else {
            wifiBandMessage = null;
            remoteDeviceSsid = null;
            wifiSetup = false;
        }
        Boolean showProgressValue;
        boolean progressShown;
        boolean progressHidden;
        // The connected value is read here only when connected or a full rebind is dirty. Other
        // paths re-read it below.
        if ((dirtyFlags & 0x410L) != 0L) {
            showProgressValue = showProgress != null ? showProgress.getValue() : null;
            progressShown = ViewDataBinding.safeUnbox(showProgressValue);
            progressHidden = !progressShown;
        } else {
            showProgressValue = null;
            progressShown = false;
            progressHidden = false;
        }
        long upgradeFlags = dirtyFlags & 0x420L;
        Boolean showUpgradeValue;
        int upgradeVisibility;
        if (upgradeFlags != 0L) {
            // A busy value of true makes the upgrade include VISIBLE. False or null makes it GONE.
            showUpgradeValue = showUpgrade != null ? showUpgrade.getValue() : null;
            boolean upgradeShown = ViewDataBinding.safeUnbox(showUpgradeValue);
            if (upgradeFlags != 0L) {
                dirtyFlags |= upgradeShown ? 0x1000L : 0x800L;
            }
            upgradeVisibility = upgradeShown ? View.VISIBLE : View.GONE;
        } else {
            showUpgradeValue = null;
            upgradeVisibility = 0;
        }
        boolean notLoading;
        boolean isLoading;
        int cardVisibility;
        // Mask 0x470 covers discovering, connected and busy, because the card, title and
        // update-info include all depend on the discovering value.
        if ((dirtyFlags & 0x470L) != 0L) {
            if (loading != null) {
                loadingValue = loading.getValue();
            }
            if ((dirtyFlags & 0x450L) != 0L) {
                boolean loadingNow = ViewDataBinding.safeUnbox(loadingValue);
                if ((dirtyFlags & 0x440L) != 0L) {
                    dirtyFlags |= loadingNow ? 0x10000L : 0x8000L;
                }
                // The card is GONE while discovering and VISIBLE otherwise.
                cardVisibility = (dirtyFlags & 0x440L) != 0L && loadingNow ? View.GONE : View.VISIBLE;
                notLoading = !loadingNow;
                if ((dirtyFlags & 0x450L) != 0L) {
                    // Bit 0x4000 marks the not-discovering case. It forces the connected value to
                    // be re-read below, which the title needs even when connected itself is not
                    // dirty.
                    dirtyFlags |= notLoading ? 0x4000L : 0x2000L;
                }
            } else {
                notLoading = false;
                cardVisibility = 0;
            }
            isLoading = ViewDataBinding.safeUnbox(loadingValue);
            if ((dirtyFlags & 0x470L) != 0L) {
                // Bit 0x100000 marks the discovering case, so the busy value is read just below.
                dirtyFlags |= isLoading ? 0x100000L : 0x80000L;
            }
        } else {
            notLoading = false;
            cardVisibility = 0;
            isLoading = false;
        }
        // Worked example: only discovering changes, to false (dirty 0x40). The connected read was
        // skipped, and 0x4000 is now set, so progressShown and progressHidden are recomputed here
        // from the connected LiveData.
        if ((dirtyFlags & 0x1004000L) != 0L) {
            if (showProgress != null) {
                showProgressValue = showProgress.getValue();
            }
            progressShown = ViewDataBinding.safeUnbox(showProgressValue);
            if ((dirtyFlags & 0x4000L) != 0L) {
                progressHidden = !progressShown;
            }
        }
        // true while loading and no upgrade is offered
        boolean loadingWithoutUpgrade;
        if ((dirtyFlags & 0x100000L) != 0L) {
            loadingWithoutUpgrade = !ViewDataBinding.safeUnbox(showUpgrade != null ? showUpgrade.getValue() : showUpgradeValue);
        } else {
            loadingWithoutUpgrade = false;
        }
        // The title is shown only when not discovering and not connected. For example, discovering
        // false with connected false shows it; connected true hides it.
        boolean titleShown = (dirtyFlags & 0x450L) != 0L && notLoading ? progressHidden : false;
        long loadingFlags = dirtyFlags & 0x470L;
        // Outside discovery, the update-info condition is forced to false whatever the busy value
        // is.
        if (loadingFlags != 0L) {
            if (!isLoading) {
                loadingWithoutUpgrade = false;
            }
            if (loadingFlags != 0L) {
                // Bit 0x400000 means the update info may show. It triggers one more read of the
                // connected value just below.
                dirtyFlags |= loadingWithoutUpgrade ? 0x400000L : 0x200000L;
            }
        } else {
            loadingWithoutUpgrade = false;
        }
        // The hint is shown only in Wi-Fi setup mode while connected is true.
        boolean hintShown = (dirtyFlags & 0x610L) != 0L && wifiSetup ? progressShown : false;
        if ((dirtyFlags & 0x400000L) != 0L) {
            progressShown = ViewDataBinding.safeUnbox(showProgress != null ? showProgress.getValue() : showProgressValue);
            progressHidden = !progressShown;
        }
        long updateInfoFlags = dirtyFlags & 0x470L;
        int updateInfoVisibility;
        if (updateInfoFlags != 0L) {
            // The update-info include is visible only when discovering is true, busy is false and
            // connected is false. For example, if busy turns true during discovery, the include
            // becomes GONE.
            boolean updateInfoShown = loadingWithoutUpgrade ? progressHidden : false;
            if (updateInfoFlags != 0L) {
                dirtyFlags |= updateInfoShown ? 0x40000L : 0x20000L;
            }
            updateInfoVisibility = updateInfoShown ? View.VISIBLE : View.GONE;
        } else {
            updateInfoVisibility = 0;
        }

        if ((dirtyFlags & 0x440L) != 0L) {
            this.cardView.setVisibility(cardVisibility);
        }
        if ((dirtyFlags & 0x410L) != 0L) {
            // The connected value swaps two groups of views. While it is false, the animation,
            // subtitle and description show; while it is true, the device list, action and footer
            // show.
            ViewUtils.setVisible(this.animationView, progressHidden);
            ViewUtils.setVisible(this.subtitleLabel, progressHidden);
            ViewUtils.setVisible(this.descriptionLabel, progressHidden);
            ViewUtils.setVisible(this.recycler, progressShown);
            ViewUtils.setVisible(this.actionLabel, progressShown);
            ViewUtils.setVisible(this.footerLabel, progressShown);
        }
        if ((dirtyFlags & 0x450L) != 0L) {
            ViewUtils.setVisible(this.titleLabel, titleShown);
        }
        if ((dirtyFlags & 0x400L) != 0L) {
            // The listeners never change, so they are attached only on a full rebind.
            this.titleLabel.setOnClickListener(mCallback1);
            this.actionLabel.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x600L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleLabel, remoteDeviceSsid);
            // Both includes receive the same uiState object that drives the subtitle and hint
            // text.
            this.includedLayout.setDeviceInfo(uiState);
            this.includedView.setViewModel(uiState);
            TextViewBindingAdapter.setText(this.hintText, wifiBandMessage);
        }
        if ((dirtyFlags & 0x470L) != 0L) {
            this.includedLayout.getRoot().setVisibility(updateInfoVisibility);
        }
        if ((dirtyFlags & 0x480L) != 0L) {
            this.includedLayout.setFragment(fragment);
            this.includedView.setFragment(fragment);
        }
        if ((dirtyFlags & 0x420L) != 0L) {
            this.includedView.getRoot().setVisibility(upgradeVisibility);
        }
        if ((dirtyFlags & 0x500L) != 0L) {
            this.recycler.setAdapter(viewModel);
        }
        if ((dirtyFlags & 0x401L) != 0L) {
            ViewUtils.setVisible(this.secondAnimation, showBackValue);
        }
        if ((dirtyFlags & 0x404L) != 0L) {
            this.toolbar.setTitle(statusTextValue);
        }
        if ((dirtyFlags & 0x610L) != 0L) {
            ViewUtils.setVisible(this.hintText, hintShown);
        }
        // The includes run after their variables were set above, so they bind the new values in
        // this same pass.
        ViewDataBinding.executeBindingsOn(includedView);
        ViewDataBinding.executeBindingsOn(includedLayout);
    }

    /**
     * Routes a click by the source id given to each listener. Both cases do nothing while the
     * fragment is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {

            case 1: {

                    com.jalbebex.android.app.ui.setup.DeviceDiscoverSuccessFragment fragment = this.fragment;
                    // fragment != null
                    boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if(fragmentJavaLangObjectNull) {

                        // Clicking the title sends the fragment back to its setup state.
                        fragment.showSetupState();
                }

                break;
            }

            case 2: {

                    com.jalbebex.android.app.ui.setup.DeviceDiscoverSuccessFragment fragment = this.fragment;
                    // fragment != null
                    boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if(fragmentJavaLangObjectNull) {

                    // The old devices are cleared and the adapter is told about it before the
                    // device list is shown and a new search starts. This way the list starts empty
                    // for the new results.
                    fragment.deviceAdapter.clearDevices();

                    fragment.deviceAdapter.notifyDataSetChanged();


                    fragment.showDeviceList.setValue(true);


                    fragment.startDeviceSearch();
                }

                break;
            }
        }
    }
    // bits 0-9 follow the registered fields and variables; bit 10 forces a full rebind
    public  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
}
