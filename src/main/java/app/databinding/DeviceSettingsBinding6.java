/*
 * Declares the views and bindable inputs of a device detail settings screen: a name field,
 * dividers, a set of feature rows, text labels, buttons and an icon, together with the device
 * state to show. The inputs are plain Boolean flags for online, recording, locked and muted, a
 * device name, a LiveData of the device, a LiveData status message, and the fragment the layout
 * binds to. Each abstract setter is how callers pass one of these in, and a subclass must
 * implement them all. The constructor stores each view once in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.jalbebex.sdk.model.device.Device;

import app.devicesettings.DetailedSettingsFragment;

public abstract class DeviceSettingsBinding6 extends ViewDataBinding {

    /**
     * Held as LiveData, unlike the Boolean flags below, which keep their value until their setter
     * is called again.
     */
    @Bindable
    public LiveData<Device> mDevice;

    /**
     * Boxed Boolean, so null is a possible value besides true and false; the same holds for the
     * other Boolean flags.
     */
    @Bindable
    public Boolean mIsOnline;

    @Bindable
    public Boolean mIsRecording;

    @Bindable
    public Boolean mIsLocked;

    @Bindable
    public LiveData<String> mStatusMessage;

    @Bindable
    public Boolean mIsMuted;

    @NonNull
    public final EditText nameEditText;

    @Bindable
    public String mDeviceName;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    /**
     * The row fields are typed as plain View, so without a cast only View methods such as
     * visibility and click listeners are available.
     */
    @NonNull
    public final View cameraRow;

    @NonNull
    public final View micRow;

    @NonNull
    public final View speakerRow;

    @NonNull
    public final View nightRow;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final View motionRow;

    @NonNull
    public final View soundRow;

    @NonNull
    public final View recordRow;

    @NonNull
    public final View scheduleRow;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final ImageButton moreButton;

    @NonNull
    public final TextView extraText;

    @NonNull
    public final TextView statusLabel;

    @NonNull
    public final TextView errorText;

    /**
     * Holds the settings fragment instance that the layout's expressions can refer to.
     */
    @Bindable
    public DetailedSettingsFragment mDeviceStatus;

    /**
     * Arguments are matched by position, and some land in fields with other names: name in
     * nameEditText, noteLayout in container, noteIcon in iconImage, snapshotButton in moreButton,
     * statusText in statusLabel and minimumText in errorText. Callers must keep this order when
     * passing the inflated views.
     */
    public DeviceSettingsBinding6(Object _bindingComponent, View _root, int _localFieldCount, EditText name, TextView noteText, View topDivider, View bottomDivider, View cameraRow, View micRow, View speakerRow, View nightRow, View motionRow, View soundRow, View recordRow, View scheduleRow, ImageButton backButton, TextView titleText, TextView subtitleText, TextView footerText, TextView summaryText, TextView footerText2, TextView valueText, TextView footerText3, TextView footerText4, TextView footerText5, RelativeLayout noteLayout, TextView hintText, TextView labelText, TextView detailText, TextView footerText6, AppCompatImageView noteIcon, TextView primaryText, TextView secondaryText, ImageButton snapshotButton, TextView footerText7, TextView statusText, TextView minimumText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameEditText = name;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.cameraRow = cameraRow;
        this.micRow = micRow;
        this.speakerRow = speakerRow;
        this.nightRow = nightRow;
        this.motionRow = motionRow;
        this.soundRow = soundRow;
        this.recordRow = recordRow;
        this.scheduleRow = scheduleRow;
        this.backButton = backButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.summaryText = summaryText;
        this.valueText = valueText;
        this.footerText = footerText4;
        this.container = noteLayout;
        this.hintText = hintText;
        this.labelText = labelText;
        this.detailText = detailText;
        this.noteText = footerText6;
        this.iconImage = noteIcon;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.moreButton = snapshotButton;
        this.extraText = footerText7;
        this.statusLabel = statusText;
        this.errorText = minimumText;
    }

    /**
     * Each setter accepts null; what null does to the views is up to the implementing subclass.
     */
    public abstract void setDevice(@Nullable LiveData<Device> device);

    public abstract void setIsOnline(@Nullable Boolean isOnline);

    public abstract void setIsRecording(@Nullable Boolean isRecording);

    public abstract void setIsLocked(@Nullable Boolean isLocked);

    public abstract void setStatusMessage(@Nullable LiveData<String> statusMessage);

    public abstract void setIsMuted(@Nullable Boolean isMuted);

    public abstract void setDeviceName(@Nullable String deviceName);

    public abstract void setDeviceStatus(@Nullable DetailedSettingsFragment deviceStatus);
}
