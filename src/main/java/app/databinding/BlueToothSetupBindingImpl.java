/*
 * Keeps a Bluetooth setup screen's views in step with three LiveData<Boolean> values (connecting,
 * pairing, searching) and a BlueToothSetupFragment. Each setter or observed LiveData change ORs a
 * bit into mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits,
 * reads the current values, and picks texts, drawables and visibilities. It writes only the views
 * whose inputs changed. Clicks on the toolbar and the title text come back through ClickHandler
 * into _internalCallbackOnClick, which reads the same stored fragment and pairing LiveData.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.navigation.Navigation;

import com.jalbebex.android.app.ui.setup.BlueToothSetupFragment;
import com.jalbebex.care.R;

import app.support.AppViewModel;
import callback.ClickHandler;

public class BlueToothSetupBindingImpl extends BluetoothSetupBinding
        implements ClickHandler.ClickCallback {

    /**
     * Slot 8 of the bindings array, the card view, is looked up by view id because no binding
     * expression touches it.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 8);
    }
    /**
     * Click listener for the toolbar, reporting source id 1 to _internalCallbackOnClick;
     * mCallback2 does the same for the title text with id 2.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    // State
    public long mDirtyFlags = -1L;
    /**
     * Collects the layout's nine views into an array (slots 0 to 8) before the private constructor
     * casts each slot to its view type.
     */
    public BlueToothSetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private BlueToothSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local field slots that onFieldChange handles: connecting, pairing
        // and searching, registered as 0, 1 and 2 by their setters.
        super(bindingComponent, root, 3
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.cardview.widget.CardView) bindings[8]
                , (com.airbnb.lottie.LottieAnimationView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (com.airbnb.lottie.LottieAnimationView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
        this.icon.setTag(null);
        this.loadingAnimation.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.successAnimation.setTag(null);
        this.statusText.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // Both handlers call back into this binding with their source id; they are attached to
        // views only in executeBindings, when the full-refresh bit 0x20 is set.
        mCallback2 = new ClickHandler(this, 2);
        // Replaces the initial -1 dirty value with just the full-refresh bit and schedules the
        // first executeBindings.
        invalidateAll();
    }

    /**
     * Bit 0x20 stands for a full refresh: each step in executeBindings that writes a view tests a
     * mask including it, so everything is rewritten on the next pass. Bits 0x1, 0x2, 0x4 and 0x8
     * mark the connecting, pairing, searching and fragment variables.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still waiting for executeBindings to clear it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a value by its numeric id to the matching setter and returns whether the id belongs
     * to this layout; unknown ids return false and change nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (339 == variableId) {
            setConnecting((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (46 == variableId) {
            setBluetoothFragment((com.jalbebex.android.app.ui.setup.BlueToothSetupFragment) variable);
        }
        else if (361 == variableId) {
            setPairing((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (364 == variableId) {
            setSearching((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (47 == variableId) {
            AppViewModel setupModel = (AppViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Observes the new LiveData under local field 0, so later value changes reach onFieldChange
     * with id 0; then marks bit 0x1, reports property 339 and schedules a rebind. A null LiveData
     * is read as false.
     */
    @Override
    public void setConnecting(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> Connecting) {
        updateLiveDataRegistration(0, Connecting);
        this.mConnecting = Connecting;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(339);
        super.requestRebind();
    }
    /**
     * The fragment is read only when a click arrives, so its bit 0x8 leads to no view update in
     * executeBindings.
     */
    @Override
    public void setBluetoothFragment(@Nullable com.jalbebex.android.app.ui.setup.BlueToothSetupFragment BluetoothFragment) {
        this.mBluetoothFragment = BluetoothFragment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setSetupModel(@Nullable app.support.AppViewModel SetupModel) {
    }
    /**
     * Same pattern as setConnecting with local field 1, bit 0x2 and property 361; the pairing
     * value also decides what a title-text click does.
     */
    @Override
    public void setPairing(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> Pairing) {
        updateLiveDataRegistration(1, Pairing);
        this.mPairing = Pairing;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(361);
        super.requestRebind();
    }
    /**
     * Same pattern with local field 2, bit 0x4 and property 364.
     */
    @Override
    public void setSearching(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> Searching) {
        updateLiveDataRegistration(2, Searching);
        this.mSearching = Searching;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(364);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes; localFieldId is the slot given to
     * updateLiveDataRegistration, and a true result makes the base class schedule a rebind.
     * Unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeConnecting((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePairing((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeSearching((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value change a LiveData reports; it sets the same bit 0x1 as
     * setConnecting so the next pass recomputes what depends on connecting.
     */
    private boolean onChangeConnecting(androidx.lifecycle.LiveData<java.lang.Boolean> Connecting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePairing(androidx.lifecycle.LiveData<java.lang.Boolean> Pairing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearching(androidx.lifecycle.LiveData<java.lang.Boolean> Searching, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: it reads values and ORs branch bits into the local dirtyFlags copy to
     * record which alternative each text or drawable needs, then writes views. Resulting status
     * text: turn_device_on when connecting is true, else connect_bluetooth_device while searching,
     * else connected or not_connected by pairing. The subtitle follows the same order with
     * roo_power_instructions, connect_bluetooth_progress, connect_success or connect_failure.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a change arriving during this pass
        // sets fresh bits and causes another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> Connecting = mConnecting;
        LiveData<Boolean> Pairing = mPairing;
        LiveData<Boolean> Searching = mSearching;
        boolean powerOnValue = false;
        boolean searchingValue = false;
        Boolean pairingValue = null;
        Boolean searchingRawValue = null;
        int connectedAnimationVisibility = 0;
        int iconVisibility = 0;
        int loadingAnimationVisibility = 0;
        int titleTextVisibility = 0;
        String titleTextValue = null;
        Drawable iconDrawable = null;
        String statusTextFallback = null;
        String subtitleTextFallback = null;
        String statusTextValue = null;
        String subtitleTextValue = null;

        if ((dirtyFlags & 0x27L) != 0) {
            // A null LiveData or null value unboxes to false. Mask 0x27 covers connecting,
            // pairing, searching and full refresh because each of them can change the status and
            // subtitle texts.
            powerOnValue = ViewDataBinding.safeUnbox(Connecting != null ? Connecting.getValue() : null);
            // 0x800 and 0x200000000 mark the connecting case for icon and title; 0x400 and
            // 0x100000000 mark that icon and title must instead come from pairing.
            if ((dirtyFlags & 0x23L) != 0) {
                if (powerOnValue) {
                        dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x100000000L;
                }
            }
            // 0x10000 and 0x10000000 mean status and subtitle fall back to the searching and
            // pairing values; 0x20000 and 0x20000000 mean the connecting texts win.
            if ((dirtyFlags & 0x27L) != 0) {
                if(powerOnValue) {
                        dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x10000000L;
                }
            }
        }
        // Runs when pairing changed or on full refresh; the success animation is visible only when
        // pairing holds true, otherwise INVISIBLE, so it keeps its layout space.
        if ((dirtyFlags & 0x22L) != 0) {
            pairingValue = Pairing != null ? Pairing.getValue() : null;
            boolean connectedValue = ViewDataBinding.safeUnbox(pairingValue);
            // mark which pairing-dependent expressions still need evaluating
            if ((dirtyFlags & 0x22L) != 0) {
                if(connectedValue) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x100000000L) != 0) {
                if(connectedValue) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x40L) != 0) {
                if(connectedValue) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x400L) != 0) {
                if(connectedValue) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                if(connectedValue) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }

            connectedAnimationVisibility = connectedValue ? View.VISIBLE : View.INVISIBLE;
        }
        // While searching is true the loading animation shows and the icon and title text are
        // INVISIBLE; false gives the reverse.
        if ((dirtyFlags & 0x24L) != 0) {
            searchingRawValue = Searching != null ? Searching.getValue() : null;
            boolean connectingValue = ViewDataBinding.safeUnbox(searchingRawValue);
            // 0x80 marks the searching status text and 0x40 marks that status must come from
            // pairing; 0x2000 and 0x1000 do the same for the subtitle below.
            if ((dirtyFlags & 0x10000L) != 0) {
                if(connectingValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x10000000L) != 0) {
                if(connectingValue) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x24L) != 0) {
                if(connectingValue) {
                        dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x40000L;
                }
            }

            loadingAnimationVisibility = connectingValue ? View.VISIBLE : View.INVISIBLE;
            titleTextVisibility = connectingValue ? View.INVISIBLE : View.VISIBLE;
            if ((dirtyFlags & 0x24L) != 0) {
                if (!connectingValue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            iconVisibility = connectingValue ? View.INVISIBLE : View.VISIBLE;
            searchingValue = connectingValue;
        }
        // 0x100000400 means connecting is false and the icon or title needs the pairing value,
        // which is reread here because the pairing block runs only when pairing itself changed.
        if ((dirtyFlags & 0x100000400L) != 0) {
            if (Pairing != null) {
                pairingValue = Pairing.getValue();
            }
            boolean connectedValue = ViewDataBinding.safeUnbox(pairingValue);
            if ((dirtyFlags & 0x22L) != 0) {
                if(connectedValue) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x100000000L) != 0) {
                if(connectedValue) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x40L) != 0) {
                if(connectedValue) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x400L) != 0) {
                if(connectedValue) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                if(connectedValue) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }

            if ((dirtyFlags & 0x100000000L) != 0) {
                // Example: connecting false and pairing true give continue_; pairing false or null
                // gives retry.
                titleTextValue = titleText.getResources().getString(connectedValue ? R.string.continue_ : R.string.retry);
            }
            if ((dirtyFlags & 0x400L) != 0) {
                // The drawable is chosen between two resource ids by the pairing value.
                iconDrawable = AppCompatResources.getDrawable(icon.getContext(), connectedValue ? 2131232390 : 2131232398);
            }
        }
        // Rereads searching when status or subtitle depend on it; with a null LiveData the raw
        // value, also null then, unboxes to false.
        if ((dirtyFlags & 0x10010000L) != 0) {
            searchingValue = ViewDataBinding.safeUnbox(Searching != null ? Searching.getValue() : searchingRawValue);
            if ((dirtyFlags & 0x10000L) != 0) {
                if(searchingValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x10000000L) != 0) {
                if(searchingValue) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x24L) != 0) {
                if(searchingValue) {
                        dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x40000L;
                }
            }
        }
        // When connecting is true the icon and title become a fixed drawable and continue_,
        // overriding the pairing-based choice. When no bit of 0x23 is set both are cleared, and
        // they are written only under that same mask.
        if ((dirtyFlags & 0x23L) != 0) {
            // power-on state overrides the pairing-based icon and button text
            if (powerOnValue) {
                iconDrawable = AppCompatResources.getDrawable(icon.getContext(), 2131232396);
                titleTextValue = titleText.getResources().getString(R.string.continue_);
            }
        }
        else {
            titleTextValue = null;
            iconDrawable = null;
        }
        // 0x1040 means status (0x40) or subtitle (0x1000) must come from pairing, which happens
        // only when connecting and searching are both false.
        if ((dirtyFlags & 0x1040L) != 0) {
            boolean connectedValue = ViewDataBinding.safeUnbox(Pairing != null ? Pairing.getValue() : pairingValue);
            if ((dirtyFlags & 0x22L) != 0) {
                if(connectedValue) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x100000000L) != 0) {
                if(connectedValue) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x40L) != 0) {
                if(connectedValue) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x400L) != 0) {
                if(connectedValue) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                if(connectedValue) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }

            if ((dirtyFlags & 0x40L) != 0) {
                // Example: pairing true shows connected; false or null shows not_connected.
                statusTextFallback = statusText.getResources().getString(connectedValue ? R.string.connected : R.string.not_connected);
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                subtitleTextFallback = subtitleText.getResources().getString(connectedValue ? R.string.connect_success : R.string.connect_failure);
            }
        }
        // While searching this overrides the pairing-based status; without 0x10000, meaning
        // connecting is true, the fallback is dropped because the connecting text is used.
        if ((dirtyFlags & 0x10000L) != 0) {
            if (searchingValue) {
                statusTextFallback = statusText.getResources().getString(R.string.connect_bluetooth_device);
            }
        }
        else {
            statusTextFallback = null;
        }
        if ((dirtyFlags & 0x10000000L) != 0) {
            if (searchingValue) {
                subtitleTextFallback = subtitleText.getResources().getString(R.string.connect_bluetooth_progress);
            }
        }
        else {
            subtitleTextFallback = null;
        }
        // Example: connecting false and searching true give connect_bluetooth_device and
        // connect_bluetooth_progress; connecting true gives the power texts whatever the other
        // values are.
        if ((dirtyFlags & 0x27L) != 0) {
            statusTextValue = powerOnValue ? statusText.getResources().getString(R.string.turn_device_on) : statusTextFallback;
            subtitleTextValue = powerOnValue ? subtitleText.getResources().getString(R.string.roo_power_instructions) : subtitleTextFallback;
        }
        if ((dirtyFlags & 0x23L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.icon, iconDrawable);
            TextViewBindingAdapter.setText(this.titleText, titleTextValue);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.icon.setVisibility(iconVisibility);
            this.loadingAnimation.setVisibility(loadingAnimationVisibility);
            this.titleText.setVisibility(titleTextVisibility);
        }
        // Listeners are attached only on a full refresh, so once after construction and again
        // after each invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {
            this.titleText.setOnClickListener(mCallback2);
            this.toolbar.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x27L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitleTextValue);
            TextViewBindingAdapter.setText(this.statusText, statusTextValue);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.successAnimation.setVisibility(connectedAnimationVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // Source id 1 is the toolbar: it asks the fragment's activity to handle back, and does
        // nothing if no fragment is set.
        if(sourceId == 1) {
                BlueToothSetupFragment fragment = mBluetoothFragment;
                if (fragment != null) {
                    fragment.requireActivity().onBackPressed();
                }
        }
        else if(sourceId == 2) {
                // Source id 2 is the title text. Pairing true navigates to showRooLicense through
                // the nav controller of the activity's container view. Pairing false or null calls
                // checkBluetoothAndLocation. A null pairing LiveData makes the click do nothing.
                BlueToothSetupFragment fragment = mBluetoothFragment;
                LiveData<Boolean> pairingValue = mPairing;
                if (pairingValue != null) {
                        if (ViewDataBinding.safeUnbox(pairingValue.getValue())) {
                                if (fragment != null) {
                                    NavActions.navigateTo(R.id.showRooLicense, Navigation.findNavController(fragment.requireActivity(), R.id.container));
                                }
                        }
                        else {
                                if (fragment != null) {
                                    fragment.checkBluetoothAndLocation();
                                }
                        }
                }
        }
    }
}
