/*
 * Binds a device card with a status line and icon, a stream button, and two rows of tappable
 * device icons: linked devices, and devices available to link. Each setter stores its value, ORs
 * its own dirty bit, reports the change and requests a rebind. executeBindings then takes and
 * clears the bits under the lock and runs only the sections whose masks match them. Bit 1 is the
 * click listener, 2 the selection flag, 8 the streaming flag, 16 the device list and 64 a full
 * refresh, which each section mask includes. Taps go back to the LinkClickListener given to
 * setItem.
 */
package app.databinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.device.IndexedLinkSpan;
import app.device.LinkClickListener;
import app.device.SelectableLinkSpan;
import app.device.SingleLinkSpan;
import app.feeding3.ClickDispatcher;
import app.model.DeviceItem;
import app.util.ViewUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import prenatal.tracker.FragmentClickHandler;

import java.util.ArrayList;
import java.util.List;

public class LuxStreamingCardBinding extends DeviceListItemBinding {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Setters only touch bits 1 to 64. executeBindings ORs derived bits 0x80 to 0x400 into its
     * local copy only, never into this field.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final CardView cardView;

    static {
        viewIdMap.put(R.id.upper_background, 4);
        viewIdMap.put(R.id.indicator, 5);
        viewIdMap.put(R.id.unlink_button, 6);
        viewIdMap.put(R.id.guide_line, 7);
        viewIdMap.put(R.id.linked_image, 8);
        viewIdMap.put(R.id.linked_device, 9);
        viewIdMap.put(R.id.un_linked_device, 10);
    }

    public LuxStreamingCardBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // mapBindings returns eleven slots: slot 0 is the CardView and slots 1 to 10 are the views
        // handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 11, null, viewIdMap)
        );
    }

    private LuxStreamingCardBinding(
            DataBindingComponent bindingComponent,
            @NonNull View root,
            Object[] bindings
    ) {
        super(
                bindingComponent, root, 0,
                (TextView) bindings[1], (Guideline) bindings[7],
                (ImageFilterView) bindings[5], (TextView) bindings[9],
                (LinearLayout) bindings[3], (ImageView) bindings[8],
                (TextView) bindings[2], (TextView) bindings[10],
                (TextView) bindings[6], (View) bindings[4]
        );
        this.statusText.setTag(null);
        this.container.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Replaces the -1 start value with 64, so the first binding runs every section.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void setItem(@Nullable LinkClickListener item) {
        this.mItem = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Reports the same id that setVariable routes to this setter.
        super.notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
        // Stored in mVisible, which executeBindings reads to decide whether the card is drawn as
        // selected.
        this.mVisible = selected;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        super.notifyPropertyChanged(314);
        super.requestRebind();
    }

    @Override
    public void setOnline(@Nullable Boolean online) {
        // Stored in mSelected, which executeBindings reads as the streaming flag for the button
        // icon, label, tint and click handler.
        this.mSelected = online;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        super.notifyPropertyChanged(372);
        super.requestRebind();
    }

    @Override
    public void setDevices(@Nullable List<DeviceItem> device) {
        // The list reference is kept as given and read again each time executeBindings runs.
        this.mDevices = device;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        super.notifyPropertyChanged(423);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (70 == variableId) {
            setItem((LinkClickListener) variable);
        } else if (314 == variableId) {
            setSelected((Boolean) variable);
        } else if (466 == variableId) {
            Boolean checked = (Boolean) variable;
        } else if (372 == variableId) {
            setOnline((Boolean) variable);
        } else if (423 == variableId) {
            setDevices((List<DeviceItem>) variable);
        } else {
            if (77 != variableId) {
                return false;
            }
            DeviceList.DeviceData device = (DeviceList.DeviceData) variable;
        }
        return true;
    }

    @Override
    public void setChecked(@Nullable Boolean checked) {
    }

    @Override
    public void setDevice(@Nullable DeviceList.DeviceData device) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags together inside the lock keeps a setter that runs
            // mid-binding from being lost; its bit simply triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LinkClickListener item = this.mItem;
        Boolean visible = this.mVisible;
        Boolean streaming = this.mSelected;
        List<DeviceItem> devices = this.mDevices;

        // Play button icon
        Drawable sButtonIcon = null;
        // 0x48 lies inside 0x59, so this runs on a refresh or a streaming change. A null streaming
        // flag unboxes to false and selects the stream icon rather than the stop icon.
        if ((dirtyFlags & 0x59L) != 0L && (dirtyFlags & 0x48L) != 0L) {
            boolean isStreaming = ViewDataBinding.safeUnbox(streaming);
            dirtyFlags |= isStreaming ? 1024L : 512L;
            sButtonIcon = isStreaming
                    ? AppCompatResources.getDrawable(nameText.getContext(), R.drawable.ic_talkback_stop)
                    : AppCompatResources.getDrawable(nameText.getContext(), R.drawable.ic_stream_icon);
        }

        boolean hasDevices = false;
        if ((dirtyFlags & 0x5bL) != 0L && (dirtyFlags & 0x52L) != 0L) {
            // A null list counts as empty. Bit 0x100 (devices present) or 0x80 (none) is recorded
            // so the next test reads the selection flag only when there are devices.
            hasDevices = (devices != null ? devices.size() : 0) > 0;
            dirtyFlags |= hasDevices ? 0x100L : 0x80L;
        }

        // The card is only shown as selected when there are devices
        boolean isStreamCardSelected = false;
        if ((dirtyFlags & 0x100L) != 0L) {
            isStreamCardSelected = ViewDataBinding.safeUnbox(visible);
        }
        // True on a refresh, device change or selection change. For example, setSelected(true)
        // with an empty list gives hasDevices false, so the card is drawn unselected.
        boolean selectionChanged = (dirtyFlags & 0x52L) != 0L;
        if (!selectionChanged || !hasDevices) {
            isStreamCardSelected = false;
        }

        // Update StreamStatus and Measurements Preference based on devices info
        if ((dirtyFlags & 0x59L) != 0L) {
            if (devices != null && !devices.isEmpty()) {
                String sNamesAllBatDevices = "";

                // Flag to check if one of the device is active and another is working
                boolean sMeasurementsActiveOnStream = false;
                StringBuilder sStreamStatusBatAdvFutureMeasurementsNewBatDevWorkingTogether = null;
                String sActiveDeviceName = null;
                int iCountOfBatteryDevicesOffline = 0;

                // Compatible Device's name to start Stream
                DeviceItem streamDeviceItem = null;

                // Populate StreamStatus and Measurements Preference text views based on devices info
                for (int i = 0; i < devices.size(); ++i){
                    // If several devices are active, the last one's name wins. Inactive devices
                    // with a status other than -1 are collected as "name " with a trailing space.
                    if(devices.get(i).active) {
                        sActiveDeviceName = devices.get(i).deviceName;
                    } else if (devices.get(i).status != -1) {
                        sNamesAllBatDevices = sNamesAllBatDevices.concat(devices.get(i).deviceName).concat(" ");
                    }

                    if (devices.get(i).status == 1) {
                        // Only the first device that is both status 1 and active sets the stream
                        // target. After that the builder is non-null and later devices are
                        // skipped.
                        if (sStreamStatusBatAdvFutureMeasurementsNewBatDevWorkingTogether == null) {
                            if (devices.get(i).active) {
                                streamDeviceItem = devices.get(i);
                                sMeasurementsActiveOnStream = devices.get(i).working;
                                sStreamStatusBatAdvFutureMeasurementsNewBatDevWorkingTogether = new StringBuilder(devices.get(i).deviceName);
                            }
                        }
                    } else if (devices.get(i).status == 0) {
                        ++iCountOfBatteryDevicesOffline;
                    }
                }

                Context streamStatusContext = statusText.getContext();

                // If device is Online, populate Stream Status accordingly
                if (sStreamStatusBatAdvFutureMeasurementsNewBatDevWorkingTogether != null) {
                    String sStreamStatusBatAdvFutureMeasurementsDevWorkingTogether;
                    if (sMeasurementsActiveOnStream) {
                        sStreamStatusBatAdvFutureMeasurementsDevWorkingTogether =
                                streamStatusContext.getString(R.string.working_together);
                    } else {
                        sStreamStatusBatAdvFutureMeasurementsDevWorkingTogether =
                                streamStatusContext.getString(R.string.lux_online_cc_offline);
                    }
                    statusText.setText(
                            Html.fromHtml("<b>"
                                    + sStreamStatusBatAdvFutureMeasurementsNewBatDevWorkingTogether.toString()
                                    + "</b> "
                                    + sStreamStatusBatAdvFutureMeasurementsDevWorkingTogether)
                    );
                    iconView.setImageDrawable(
                            ContextCompat.getDrawable(streamStatusContext, 2131232178)
                    );
                } else {
                    // The active device's name takes the place of the offline device names
                    if (sActiveDeviceName != null) {
                        sNamesAllBatDevices = sActiveDeviceName;
                    }

                    iconView.setImageDrawable(
                            ContextCompat.getDrawable(streamStatusContext, 2131232179)
                    );
                    // Example: A and B both have status 0 and neither is active. The names become
                    // "A B " and the count is 2, so the multiple-offline string is used; one
                    // offline device uses the single form.
                    if (iCountOfBatteryDevicesOffline > 1) {
                        statusText.setText(
                                streamStatusContext.getString(
                                        R.string.multiple_lux_offline,
                                        sNamesAllBatDevices
                                )
                        );
                    } else {
                        statusText.setText(
                                streamStatusContext.getString(
                                        R.string.single_lux_offline,
                                        sNamesAllBatDevices
                                )
                        );
                    }
                }

                // Populate Button text based on Stream Status
                if (!ViewDataBinding.safeUnbox(streaming)) {
                    nameText.setText(
                            streamStatusContext.getString(R.string.stream_now)
                    );
                } else {
                    nameText.setText(
                            streamStatusContext.getString(R.string.stop_streaming)
                    );
                }

                // Disable Stream button if no device is online
                if (sMeasurementsActiveOnStream && sStreamStatusBatAdvFutureMeasurementsNewBatDevWorkingTogether != null) {
                    if (ViewDataBinding.safeUnbox(streaming)) {
                        nameText.setBackgroundTintList(
                                ColorStateList.valueOf(
                                        streamStatusContext.getResources()
                                                .getColor(R.color.red_6a)
                                )
                        );
                        nameText.setEnabled(true);
                    } else {
                        nameText.setBackgroundTintList(null);
                        nameText.setEnabled(true);
                    }
                } else {
                    nameText.setBackgroundTintList(
                            ColorStateList.valueOf(
                                    streamStatusContext.getResources()
                                            .getColor(R.color.disable_icon)
                            )
                    );
                    nameText.setEnabled(false);
                }

                // streamDeviceItem is null when no active status-1 device exists. The streaming
                // value is passed boxed and may be null.
                nameText.setOnClickListener(
                        new ClickDispatcher(
                                item,
                                streamDeviceItem,
                                streaming
                        )
                );

                valueText.setOnClickListener(
                        new FragmentClickHandler(item)
                );
            } else {
                // With no devices left, the status and stream button of an earlier list are
                // cleared.
                statusText.setText(null);
                iconView.setImageDrawable(null);
                nameText.setEnabled(false);
                nameText.setOnClickListener(null);
            }
        }

        // Update the linked and available lux devices
        if ((dirtyFlags & 0x51L) != 0L) {
            LinearLayout linkedDevicesListContainer = container;
            TextView linkedDevicesTextView = detailText;
            TextView availableDevicesTextView = timeText;
            if (devices != null && !devices.isEmpty()) {
                List<DeviceItem> availableDevicesToLink = new ArrayList<>();
                List<DeviceItem> activeLuxDevices = new ArrayList<>();
                List<DeviceItem> offlineLuxDevices = new ArrayList<>();

                DeviceItem deviceItem;
                for (int i = 0; i < devices.size(); ++i) {
                    deviceItem = devices.get(i);
                    // Devices with any status other than -1, 0 or 1 appear in neither row.
                    switch (deviceItem.status) {
                        case -1:
                            availableDevicesToLink.add(deviceItem);
                            break;
                        case 1:
                            activeLuxDevices.add(deviceItem);
                            break;
                        case 0:
                            offlineLuxDevices.add(deviceItem);
                            break;
                        default:
                            break;
                    }
                }

                // Update available devices
                Context devicesContext = linkedDevicesListContainer.getContext();
                if (!availableDevicesToLink.isEmpty()) {
                    // The header reads as the label followed by the count in parentheses, then a
                    // space.
                    SpannableStringBuilder availableDevicesStrBuilder = new SpannableStringBuilder(
                            devicesContext.getString(R.string.available_to_link) + "(" +
                                    availableDevicesToLink.size() + ')'
                    );
                    availableDevicesStrBuilder.append(" ");

                    // One clickable icon per device
                    for (int i = 0; i < availableDevicesToLink.size(); ++i) {
                        // Each device appends three spaces, and its spans cover only the first
                        // one. For example, with a header length of 20, the first icon spans
                        // 20..21 and the next spans 23..24.
                        int start = availableDevicesStrBuilder.length();
                        int end = availableDevicesStrBuilder.length() + 1;
                        availableDevicesStrBuilder.append("   ");
                        availableDevicesStrBuilder.setSpan(
                                new ImageSpan(
                                        devicesContext, 2131230875
                                ),
                                start,
                                end,
                                Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        );
                        // Without a listener the icons are still drawn, but no link span is
                        // attached.
                        if (item != null) {
                            availableDevicesStrBuilder.setSpan(
                                    new SelectableLinkSpan(item, availableDevicesToLink, i),
                                    start,
                                    end,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            );
                        }
                    }
                    availableDevicesTextView.setText(
                            availableDevicesStrBuilder,
                            TextView.BufferType.SPANNABLE
                    );
                    // LinkMovementMethod is what lets clickable spans in a TextView respond to
                    // taps.
                    availableDevicesTextView.setMovementMethod(LinkMovementMethod.getInstance());
                    availableDevicesTextView.setVisibility(View.VISIBLE);
                } else {
                    availableDevicesTextView.setVisibility(View.GONE);
                }

                // update linked devices including offline devices
                int linkedDevicesCount = activeLuxDevices.size() + offlineLuxDevices.size();
                SpannableStringBuilder availableDevicesStrBuilder = new SpannableStringBuilder(
                        devicesContext.getString(R.string.linked) + "(" + linkedDevicesCount + ')'
                );

                availableDevicesStrBuilder.append(" ");

                for (int i = 0; i < activeLuxDevices.size(); ++i) {
                    int start = availableDevicesStrBuilder.length();
                    int end = availableDevicesStrBuilder.length() + 1;
                    availableDevicesStrBuilder.append("   ");

                    deviceItem = activeLuxDevices.get(i);
                    // The online device's icon is chosen by whether it is the active one.
                    availableDevicesStrBuilder.setSpan(
                            new ImageSpan(devicesContext,
                                    deviceItem.active ? 2131232177 : 2131231113),
                            start,
                            end,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    );
                    if (item != null) {
                        // An online device's span gets the device itself. Available and offline
                        // spans get their list and an index into it.
                        availableDevicesStrBuilder.setSpan(
                                new SingleLinkSpan(item, deviceItem),
                                start,
                                end,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        );
                    }
                }

                // Update offline devices to link
                for (int i = 0; i < offlineLuxDevices.size(); ++i) {
                    int start = availableDevicesStrBuilder.length();
                    int end = availableDevicesStrBuilder.length() + 1;
                    availableDevicesStrBuilder.append("   ");
                    availableDevicesStrBuilder.setSpan(
                            new ImageSpan(
                                    devicesContext, 2131231112
                            ),
                            start,
                            end,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    );

                    if (item != null) {
                        availableDevicesStrBuilder.setSpan(
                                new IndexedLinkSpan(item, offlineLuxDevices, i),
                                start,
                                end,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        );
                    }
                }
                linkedDevicesTextView.setText(
                        availableDevicesStrBuilder,
                        TextView.BufferType.SPANNABLE
                );
                linkedDevicesTextView.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                // Only the text is cleared here; the linked row's visibility is left as it was.
                linkedDevicesTextView.setText(null);
                availableDevicesTextView.setVisibility(View.GONE);
            }
        }

        // Update selector pressed state
        if (selectionChanged) {
            // Applied only when bits 0x52 were dirty, so other changes leave the card's selected
            // state alone.
            ViewUtils.setSelectedState(cardView, isStreamCardSelected);
        }

        // Update Play Button
        if ((dirtyFlags & 0x48L) != 0L) {
            // sButtonIcon is computed under the same 0x48 condition, so it is current here.
            TextViewBindingAdapter.setDrawableEnd(nameText, sButtonIcon);
        }
    }
}
