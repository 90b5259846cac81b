/*
 * Binds a thermometer settings screen. It shows four text values with a placeholder for null,
 * draws a unit label through AdapterBinding.bindThermometerDeviceName, and makes four views
 * clickable, each reporting a fixed event name to a DashboardClickEventCallback. Each setter
 * stores a field, sets a dirty bit and requests a rebind. executeBindings copies and clears the
 * bits, swaps each null text for the empty_data string, and writes only the views whose own bit or
 * the full-refresh bit 0x80 is set. Several setters store into fields named differently from
 * themselves, so trace a value by the field it lands in.
 */
package app.databinding;

import callback.ClickHandler;
import com.jalbebex.care.R;

public class ThermometerSettingsBinding extends FragmentThermometerSettingBinding implements ClickHandler.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @androidx.annotation.Nullable

    public static final android.util.SparseIntArray sViewsWithIds;

    static {

        // Views with no bound values are found by id; this table places 21 of them in slots 10 to
        // 30, after the root and nine tagged views in slots 0 to 9.
        sViewsWithIds = new android.util.SparseIntArray();

        sViewsWithIds.put(R.id.toolbar, 10);

        sViewsWithIds.put(R.id.scroll_view, 11);

        sViewsWithIds.put(R.id.device_name_title, 12);

        sViewsWithIds.put(R.id.device_name_divider, 13);

        sViewsWithIds.put(R.id.edit_profile_divider, 14);

        sViewsWithIds.put(R.id.unit_of_measurement, 15);

        sViewsWithIds.put(R.id.measurement_pref, 16);

        sViewsWithIds.put(R.id.celsius, 17);

        sViewsWithIds.put(R.id.fahrenheit, 18);

        sViewsWithIds.put(R.id.measurement_divider, 19);

        sViewsWithIds.put(R.id.device_id_text, 20);

        sViewsWithIds.put(R.id.device_divider, 21);

        sViewsWithIds.put(R.id.model_name_text, 22);

        sViewsWithIds.put(R.id.model_name_divider, 23);

        sViewsWithIds.put(R.id.firmware_label, 24);

        sViewsWithIds.put(R.id.firmware_view, 25);

        sViewsWithIds.put(R.id.refresh_icon, 26);

        sViewsWithIds.put(R.id.firmware_divider, 27);

        sViewsWithIds.put(R.id.battery_info_text, 28);

        sViewsWithIds.put(R.id.battery_divider, 29);

        sViewsWithIds.put(R.id.qsg_divider, 30);
    }

    /**
     * The four listeners are created in the constructor with ids 3, 4, 1 and 2 and are attached
     * only on a full refresh.
     */
    @androidx.annotation.Nullable

    public final android.view.View.OnClickListener quickStartListener;

    /**
     * bindings[2] is held here rather than in the parent class and serves as the click target for
     * the device-name event.
     */
    @androidx.annotation.NonNull

    public final android.view.View postHocDivider;

    @androidx.annotation.Nullable

    public final android.view.View.OnClickListener removeDeviceListener;

    @androidx.annotation.Nullable

    public final android.view.View.OnClickListener deviceNameListener;

    @androidx.annotation.Nullable

    public final android.view.View.OnClickListener editProfileListener;

    /**
     * Bits: 0x1 unitLabel, 0x2 statusText field (from setValueText), 0x4 dateText, 0x10 valueText
     * field (from setTitleText), 0x20 titleText field (from setModeLabel), 0x40 callback, 0x80
     * full refresh; -1 holds all until invalidateAll sets 0x80.
     */
    public long mDirtyFlags = -1L;

    public ThermometerSettingsBinding(@androidx.annotation.Nullable

                                              androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull
                                              android.view.View root) {

        // 31 slots: the root, nine tagged views and the 21 id-mapped views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private ThermometerSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {

        // The count 0 registers no observable fields, which is why onFieldChange returns false.
        super(bindingComponent, root, 0, (android.view.View) bindings[29], (android.widget.TextView) bindings[28], (android.widget.TextView) bindings[7], (androidx.appcompat.widget.AppCompatRadioButton) bindings[17], (android.widget.TextView) bindings[9], (android.view.View) bindings[21], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[20], (android.widget.TextView) bindings[1], (android.view.View) bindings[13], (android.widget.TextView) bindings[12], (android.view.View) bindings[14], (android.widget.TextView) bindings[3], (androidx.appcompat.widget.AppCompatRadioButton) bindings[18], (android.view.View) bindings[27], (android.widget.TextView) bindings[24], (android.widget.TextView) bindings[6], (android.view.View) bindings[25], (android.view.View) bindings[19], (android.widget.RadioGroup) bindings[16], (android.widget.TextView) bindings[5], (android.view.View) bindings[23], (android.widget.TextView) bindings[22], (android.view.View) bindings[30], (android.widget.TextView) bindings[8], (android.widget.ImageView) bindings[26], (android.widget.ScrollView) bindings[11], (androidx.appcompat.widget.Toolbar) bindings[10], (android.widget.TextView) bindings[15]);

        this.minLabel.setTag(null);

        this.maxLabel.setTag(null);

        this.averageLabel.setTag(null);

        this.rangeLabel.setTag(null);

        this.modeLabel.setTag(null);

        this.tempLabel.setTag(null);

        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);

        this.postHocDivider = (android.view.View) bindings[2];

        this.postHocDivider.setTag(null);

        this.hintLabel.setTag(null);

        this.footerLabel.setTag(null);

        setRootTag(root);

        // Each id must match a case in _internalCallbackOnClick: 1 device name, 2 edit profile, 3
        // quick start, 4 remove device.
        this.quickStartListener = new ClickHandler(this, 3);

        this.removeDeviceListener = new ClickHandler(this, 4);

        this.deviceNameListener = new ClickHandler(this, 1);

        this.editProfileListener = new ClickHandler(this, 2);

        invalidateAll();
    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            // Every mask in executeBindings includes 0x80, so a full refresh rewrites all texts
            // and reattaches the listeners.
            mDirtyFlags = 0x80L;
        }

        requestRebind();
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

    public boolean setVariable(int variableId, @androidx.annotation.Nullable

    java.lang.Object variable) {

        boolean variableSet = true;

        // An unknown id returns false and changes nothing.
        if (141 == variableId) {

            setUnitLabel((java.lang.String) variable);
        } else if (123 == variableId) {

            setValueText((java.lang.String) variable);
        } else if (135 == variableId) {

            setDateText((java.lang.String) variable);
        } else if (124 == variableId) {

            setStatusText((java.lang.String) variable);
        } else if (36 == variableId) {

            setTitleText((java.lang.String) variable);
        } else if (197 == variableId) {

            setModeLabel((java.lang.String) variable);
        } else if (68 == variableId) {

            setDashboardClickCallback((com.jalbebex.android.app.ui.wellness.thermometer.helper.DashboardClickEventCallback) variable);
        } else {

            variableSet = false;
        }

        return variableSet;
    }

    @Override

    public boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {

        return false;
    }

    @Override

    public void setUnitLabel(@androidx.annotation.Nullable

                                     java.lang.String UnitLabel) {

        this.unitLabel = UnitLabel;

        synchronized (this) {

            mDirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(141);

        super.requestRebind();
    }

    @Override

    public void setValueText(@androidx.annotation.Nullable

                                     java.lang.String ValueText) {

        // The value goes into statusText, which executeBindings reads back as its local valueText
        // and shows in averageLabel through mask 0x82.
        this.statusText = ValueText;

        synchronized (this) {

            mDirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(123);

        super.requestRebind();
    }

    @Override

    public void setDateText(@androidx.annotation.Nullable

                                    java.lang.String DateText) {

        // dateText is shown in hintLabel through mask 0x84.
        this.dateText = DateText;

        synchronized (this) {

            mDirtyFlags |= 0x4L;
        }

        notifyPropertyChanged(135);

        super.requestRebind();
    }

    @Override

    public void setStatusText(@androidx.annotation.Nullable

                                      java.lang.String StatusText) {
    }

    @Override

    public void setTitleText(@androidx.annotation.Nullable

                                     java.lang.String TitleText) {

        // Stored into valueText, which executeBindings reads as its local statusText and shows in
        // minLabel through mask 0x90.
        this.valueText = TitleText;

        synchronized (this) {

            mDirtyFlags |= 0x10L;
        }

        notifyPropertyChanged(36);

        super.requestRebind();
    }

    @Override

    public void setModeLabel(@androidx.annotation.Nullable

                                     java.lang.String ModeLabel) {

        // Stored into titleText, which is shown in tempLabel through mask 0xa0.
        this.titleText = ModeLabel;

        synchronized (this) {

            mDirtyFlags |= 0x20L;
        }

        notifyPropertyChanged(197);

        super.requestRebind();
    }

    @Override

    public void setDashboardClickCallback(@androidx.annotation.Nullable

                                                  com.jalbebex.android.app.ui.wellness.thermometer.helper.DashboardClickEventCallback DashboardClickCallback) {

        // Bit 0x40 is in no executeBindings mask; the callback is read afresh on each click, so
        // setting it needs no view update.
        this.dashboardClickCallback = DashboardClickCallback;

        synchronized (this) {

            mDirtyFlags |= 0x40L;
        }

        notifyPropertyChanged(68);

        super.requestRebind();
    }

    @Override

    public void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            // Copying and clearing under the lock lets bits set during this pass survive for the
            // next one.
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;
        }

        java.lang.String unitLabel = this.unitLabel;

        // The locals swap the names back: this valueText holds the statusText field, and
        // statusText below holds the valueText field.
        java.lang.String valueText = this.statusText;

        java.lang.String dateText = this.dateText;

        java.lang.String statusText = this.valueText;

        java.lang.String titleText = this.titleText;

        boolean valueTextIsNull = false;

        boolean dateTextIsNull = false;

        boolean statusTextIsNull = false;

        boolean titleTextIsNull = false;

        java.lang.String valueTextOrEmpty = null;

        java.lang.String dateTextOrEmpty = null;

        java.lang.String statusTextOrEmpty = null;

        java.lang.String titleTextOrEmpty = null;

        if ((dirtyFlags & 0x82L) != 0) {

            valueTextIsNull = (valueText == null);

            if ((dirtyFlags & 0x82L) != 0) {

                if (valueTextIsNull) {

                    // The bits above 0x80 are set only in the local copy, recording which branch
                    // the null test took; mDirtyFlags never receives them.
                    dirtyFlags |= 0x800L;
                } else {

                    dirtyFlags |= 0x400L;
                }
            }
        }

        if ((dirtyFlags & 0x84L) != 0) {

            dateTextIsNull = (dateText == null);

            if ((dirtyFlags & 0x84L) != 0) {

                if (dateTextIsNull) {

                    dirtyFlags |= 0x2000L;
                } else {

                    dirtyFlags |= 0x1000L;
                }
            }
        }

        if ((dirtyFlags & 0x90L) != 0) {

            statusTextIsNull = (statusText == null);

            if ((dirtyFlags & 0x90L) != 0) {

                if (statusTextIsNull) {

                    dirtyFlags |= 0x8000L;
                } else {

                    dirtyFlags |= 0x4000L;
                }
            }
        }

        if ((dirtyFlags & 0xa0L) != 0) {

            titleTextIsNull = (titleText == null);

            if ((dirtyFlags & 0xa0L) != 0) {

                if (titleTextIsNull) {

                    dirtyFlags |= 0x200L;
                } else {

                    dirtyFlags |= 0x100L;
                }
            }
        }

        if ((dirtyFlags & 0xa0L) != 0) {

            // A null text is replaced by the empty_data string, looked up through the target
            // view's resources, so the view never shows an empty value.
            titleTextOrEmpty = (titleTextIsNull) ? (tempLabel.getResources().getString(R.string.empty_data)) : (titleText);
        }

        if ((dirtyFlags & 0x82L) != 0) {

            valueTextOrEmpty = (valueTextIsNull) ? (averageLabel.getResources().getString(R.string.empty_data)) : (valueText);
        }

        if ((dirtyFlags & 0x84L) != 0) {

            // Example: setDateText(null) sets 0x4, mask 0x84 passes, dateTextIsNull is true, and
            // hintLabel shows the empty_data text instead of nothing.
            dateTextOrEmpty = (dateTextIsNull) ? (hintLabel.getResources().getString(R.string.empty_data)) : (dateText);
        }

        if ((dirtyFlags & 0x90L) != 0) {

            statusTextOrEmpty = (statusTextIsNull) ? (minLabel.getResources().getString(R.string.empty_data)) : (statusText);
        }

        if ((0x90L & dirtyFlags) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minLabel, statusTextOrEmpty);
        }

        if ((0x80L & dirtyFlags) != 0) {

            // Attached only on a full refresh: maxLabel sends remove_device, modeLabel sends
            // edit_user_profile, postHocDivider sends device_name and footerLabel sends
            // quick_start_guide.
            this.maxLabel.setOnClickListener(removeDeviceListener);

            this.modeLabel.setOnClickListener(editProfileListener);

            this.postHocDivider.setOnClickListener(deviceNameListener);

            this.footerLabel.setOnClickListener(quickStartListener);
        }

        if ((0x82L & dirtyFlags) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.averageLabel, valueTextOrEmpty);
        }

        if ((dirtyFlags & 0x81L) != 0) {

            // The unit label has no null fallback; it goes straight to bindThermometerDeviceName
            // with false as the third argument.
            com.jalbebex.android.app.ui.wellness.thermometer.helper.AdapterBinding.bindThermometerDeviceName(this.rangeLabel, unitLabel, false);
        }

        if ((dirtyFlags & 0xa0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tempLabel, titleTextOrEmpty);
        }

        if ((dirtyFlags & 0x84L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintLabel, dateTextOrEmpty);
        }
    }

    @Override

    public final void _internalCallbackOnClick(int callbackId, android.view.View view) {

        com.jalbebex.android.app.ui.wellness.thermometer.helper.DashboardClickEventCallback callbackModel;

        boolean callbackModelNotNull = false;

        switch (callbackId) {
            case 1: {

                // The callback field is read at click time, so the latest
                // setDashboardClickCallback applies; with no callback set the click is ignored.
                callbackModel = dashboardClickCallback;

                callbackModelNotNull = (callbackModel != null);

                if (callbackModelNotNull) {

                    // Only the event name is passed, so the receiver tells the four clicks apart
                    // by this string.
                    callbackModel.clickEventCallBack("device_name");
                }

                break;
            }
            case 2: {

                callbackModel = dashboardClickCallback;

                callbackModelNotNull = (callbackModel != null);

                if (callbackModelNotNull) {

                    callbackModel.clickEventCallBack("edit_user_profile");
                }

                break;
            }
            case 3: {

                callbackModel = dashboardClickCallback;

                callbackModelNotNull = (callbackModel != null);

                if (callbackModelNotNull) {

                    callbackModel.clickEventCallBack("quick_start_guide");
                }

                break;
            }
            case 4: {

                callbackModel = dashboardClickCallback;

                callbackModelNotNull = (callbackModel != null);

                if (callbackModelNotNull) {

                    callbackModel.clickEventCallBack("remove_device");
                }

                break;
            }
        }
    }
}
