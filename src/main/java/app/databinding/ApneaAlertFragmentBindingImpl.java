/*
 * Connects the apnea alert screen's views to two variables, the fragment and a nullable
 * alertEnabled flag, and routes clicks and switch changes back to the fragment. Setters record a
 * dirty bit and request a rebind. executeBindings takes and clears those bits under the lock, then
 * updates only the views whose inputs changed. The switch state flows both ways: alertEnabled
 * drives its checked state, the icon and the status text color, and the inverse listener writes
 * user toggles back into alertEnabled. Status and subtitle clicks and the switch-off handler read
 * the fragment when they fire and do nothing while it is null; a title click toggles the switch
 * regardless.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import callback.CheckedChangeListener;
import callback.ClickHandler;
import com.jalbebex.android.app.ui.pelrerex.ApneaAlertFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.mqtt.MqttRequest;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.CommandTypes;
import app.support2.TlsSettings;
import app.pelrerex.ApneaAlertObserver;

public class ApneaAlertFragmentBindingImpl extends ApneaAlertBinding implements ClickHandler.ClickCallback, CheckedChangeListener.CheckedChangeCallback {

    /**
     * Maps ids of views with no binding expression to their slots 6 to 13 in the array mapBindings
     * fills; slots 0 to 5 are the root and the views this class binds.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Writes the switch state back into alertEnabled
    public InverseBindingListener alertSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        // Called after the user flips the switch; setAlertEnabled then marks bit 0x2 dirty, so the
        // next rebind reapplies the same checked value along with the matching icon and text
        // color.
        @Override
        public void onChange() {
            boolean checked = alertSwitch.isChecked();
            ApneaAlertFragmentBindingImpl binding = ApneaAlertFragmentBindingImpl.this;
            if (binding != null) {
                binding.setAlertEnabled(checked);
            }
        }
    };
    /**
     * Bit 0x1 marks the fragment changed, 0x2 alertEnabled and 0x4 a full rebind; -1 holds only
     * until the constructor's invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final View.OnClickListener statusClickListener;
    @Nullable
    public final View.OnClickListener titleClickListener;
    @Nullable
    public final View.OnClickListener subtitleClickListener;
    @Nullable
    public final CompoundButton.OnCheckedChangeListener switchCheckedListener;

    static {
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.apnea_text_card, 8);
        sViewsWithIds.put(R.id.baby_image, 9);
        sViewsWithIds.put(R.id.apnea_msg_1, 10);
        sViewsWithIds.put(R.id.apnea_msg_2, 11);
        sViewsWithIds.put(R.id.range_card, 12);
        sViewsWithIds.put(R.id.second_divider, 13);
    }

    public ApneaAlertFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private ApneaAlertFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (Switch) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (CardView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[5]
            , (CardView) bindings[12]
            , (TextView) bindings[3]
            , (ScrollView) bindings[7]
            , (View) bindings[13]
            , (Toolbar) bindings[6]
            );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.alertSwitch.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.iconRight.setTag(null);
        this.textStatus.setTag(null);
        setRootTag(root);
        // These ids come back as the first argument of the callbacks: 1 for the title, 3 for the
        // status text, 4 for the subtitle and 2 for the switch.
        statusClickListener = new ClickHandler(this, 3);
        titleClickListener = new ClickHandler(this, 1);
        subtitleClickListener = new ClickHandler(this, 4);
        switchCheckedListener = new CheckedChangeListener(this, 2);
        // Forces the first executeBindings to attach all listeners and apply the initial switch
        // state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, dropping pending single-variable bits, since 0x4 alone already
        // triggers every block in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller knows the variable
        // was not taken; a value of the wrong type for a known id throws ClassCastException from
        // the cast.
        boolean variableSet = true;
            if (16 == variableId) {
                setFragment((ApneaAlertFragment) variable);
            }
            else if (252 == variableId) {
                setAlertEnabled((Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable ApneaAlertFragment Fragment) {
        // Only the dirty bit changes here; executeBindings has no view that depends on the
        // fragment, because the callbacks read mFragment when they fire.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setAlertEnabled(@Nullable Boolean AlertEnabled) {
        this.mAlertEnabled = AlertEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(252);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so there is never a change to
        // react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter running during binding sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable iconDrawable = null;
        Boolean alertEnabled = mAlertEnabled;
        boolean enabled = false;
        long alertDirtyFlags = dirtyFlags & 0x6L;
        int statusTextColor;

        if (alertDirtyFlags != 0) {
            // safeUnbox turns null into false. Example: alertEnabled TRUE gives the
            // ic_path_black_reverse icon and black status text; null or FALSE gives ic_path_grey
            // and grey text.
            enabled = ViewDataBinding.safeUnbox(alertEnabled);
            if (alertDirtyFlags != 0) {
                if (enabled) {
                    dirtyFlags = dirtyFlags | 0x10L | 0x40L;
                } else {
                    dirtyFlags = dirtyFlags | 0x8L | 0x20L;
                }
            }
            iconDrawable = AppCompatResources.getDrawable(this.iconRight.getContext(),
                    enabled ? R.drawable.ic_path_black_reverse : R.drawable.ic_path_grey);
            statusTextColor = ViewDataBinding.getColorFromResource(this.textStatus,
                    enabled ? R.color.black : R.color.grey);
        } else {
            // This zero is never applied, because the block that sets the color uses the same 0x6
            // mask and so runs only when the color was computed above.
            statusTextColor = 0;
        }
        // Listeners are attached only on a full rebind, not each time alertEnabled changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.titleText.setOnClickListener(titleClickListener);
            this.subtitleText.setOnClickListener(subtitleClickListener);
            // Registers the checked-change callback together with the inverse listener, so a user
            // toggle both reaches _internalCallbackOnCheckedChanged and updates alertEnabled.
            CompoundButtonBindingAdapter.setListeners(this.alertSwitch, switchCheckedListener, alertSwitchandroidCheckedAttrChanged);
            this.textStatus.setOnClickListener(statusClickListener);
        }
        // Runs when alertEnabled changed or on a full rebind; setFragment alone (bit 0x1) updates
        // no views. Subtitle and status text are disabled while the alert is off.
        if ((dirtyFlags & 0x6L) != 0) {
            this.subtitleText.setEnabled(enabled);
            CompoundButtonBindingAdapter.setChecked(this.alertSwitch, enabled);
            ImageViewBindingAdapter.setImageDrawable(this.iconRight, iconDrawable);
            this.textStatus.setEnabled(enabled);
            this.textStatus.setTextColor(statusTextColor);
        }
    }

    @Override
    public final void _internalCallbackOnCheckedChanged(int id, CompoundButton button, boolean isChecked) {
        // Read once into a local so the null check and the uses below see the same fragment.
        ApneaAlertFragment fragment = mFragment;
        // Only switching off while fragment.alarmSet is true sends a command; switching on
        // triggers nothing in this callback.
        if (fragment != null) {
            // Switching off disables the apnea alarm, over MQTT when a connection is available
            if (!isChecked && fragment.alarmSet) {
                // MQTT needs a parent device and a non-empty history; otherwise the command
                // goes through the view model.
                if (fragment.parentRegistrationId != null && !fragment.alarmViewModel.historyItems.isEmpty()) {
                    // Publishes to the topic stored under the COMMANDS key, with a request built
                    // from the registration id, firmware version and MAC address, the flag false
                    // and three zero values.
                    fragment.mqttViewModel.publish(fragment.mqttCommands.get("COMMANDS"),
                            MqttRequest.setApneaAlarm(fragment.registrationId, fragment.firmwareVersion, fragment.macAddress, false, 0, 0, 0));
                } else {
                    // The fixed code prefix and the command name are logged before falling back to
                    // the view model.
                    Log.i(TlsSettings.ConnectionMode.COMFORT_CLOUD_DELUXE.toString(),
                            "005-0008 : " + CommandTypes.Commands.SET_BREATH_PAUSE_ALARAM + " 0");
                    // Observes the result with the fragment as owner; each switch-off on this path
                    // registers a new ApneaAlertObserver.
                    fragment.alarmViewModel.configureAlarm(Boolean.FALSE, 0, 0, 0)
                            .observe(fragment, new ApneaAlertObserver(fragment, 0));
                }
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int id, View view) {
        // id 1: title toggles the switch, ids 3 and 4 open the alarm range
        if (id != 1) {
            // Any id other than 1, 3 or 4 is ignored.
            if (id != 3) {
                if (id == 4) {
                    ApneaAlertFragment fragment = mFragment;
                    if (fragment != null) {
                        fragment.openRangeSetup();
                    }
                }
            } else {
                // Status text (id 3) and subtitle (id 4) reach the same openRangeSetup call;
                // nothing happens while no fragment is set.
                ApneaAlertFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.openRangeSetup();
                }
            }
        } else {
            // Toggling fires the switch's own checked-change listeners, so a title click behaves
            // like flipping the switch, including the switch-off handling above.
            Switch alertSwitch = this.alertSwitch;
            if (alertSwitch != null) {
                alertSwitch.toggle();
            }
        }
    }
}
