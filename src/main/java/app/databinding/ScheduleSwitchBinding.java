/*
 * Binds a settings layout with an enable switch, two timestamp rows and a save button to a Status,
 * an enabled flag and a SleepDeviceViewModel. Each setter records a bit in dirtyFlags and requests
 * a rebind. executeBindings later takes and clears those bits under the lock and refreshes only
 * the views whose inputs changed. The switch works both ways: its checked state flows back through
 * switchListener into setEnabled, and tapping the title toggles it. The view model's two date
 * LiveData values are observed, and their changes reach onFieldChange as bits 0x1 and 0x2.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Status;

import java.util.Date;

import app.sleep2.SleepDeviceViewModel;
import app.util.BindingAdapters;
import app.util.DatePickerBindingAdapter;
import app.util.TimePickerBindingAdapter;
import callback.ClickHandler;

public class ScheduleSwitchBinding extends NotificationSettingsBinding implements ClickHandler.ClickCallback {
    /**
     * Maps view ids to their slots (8 to 12) in the 13-element bindings array that mapBindings
     * fills; the other slots are located by binding tags, which the constructor then clears.
     */
    @Nullable
    public static final SparseIntArray LABEL_IDS;
    @Nullable
    public final View.OnClickListener clickListener;
    public InverseBindingListener switchListener;
    /**
     * Pending-change bits: 0x1 end date LiveData, 0x2 start date LiveData, 0x4 status, 0x8
     * enabled, 0x10 view state, 0x20 full rebind. The setters and executeBindings change it inside
     * synchronized(this).
     */
    public long dirtyFlags;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        (LABEL_IDS = sparseIntArray).put(R.id.toolbar, 8);
        ScheduleSwitchBinding.LABEL_IDS.put(R.id.second_divider, 9);
        ScheduleSwitchBinding.LABEL_IDS.put(R.id.third_divider, 10);
        ScheduleSwitchBinding.LABEL_IDS.put(R.id.fourth_divider, 11);
        ScheduleSwitchBinding.LABEL_IDS.put(R.id.display_information, 12);
    }

    public ScheduleSwitchBinding(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 13, null, ScheduleSwitchBinding.LABEL_IDS));
    }

    private ScheduleSwitchBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // bindings[0] is the root ScrollView; slots 1 to 12 are passed to the superclass in the
        // order its constructor expects.
        super(dataBindingComponent, view, 2, (Switch) bindings[2], (TextView) bindings[1], (TextView) bindings[12], (TextView) bindings[6], (TextView) bindings[5], (View) bindings[11], (Button) bindings[7], (View) bindings[9], (TextView) bindings[4], (TextView) bindings[3], (View) bindings[10], (Toolbar) bindings[8]);
        // Inverse binding: when the user flips enableSwitch, its checked state is written back
        // through setEnabled, which marks 0x8 and requests a rebind. That rebind calls
        // CompoundButtonBindingAdapter.setChecked with the same value, which does nothing when the
        // state already matches, so the two directions do not loop.
        this.switchListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                final boolean checked = ScheduleSwitchBinding.this.enableSwitch.isChecked();
                final ScheduleSwitchBinding binding = ScheduleSwitchBinding.this;
                final Boolean enabled = binding.enabled;
                if (binding != null) {
                    binding.setEnabled(checked);
                }
            }
        };
        // The -1 is replaced by invalidateAll at the end of the constructor, which leaves only the
        // full-rebind bit.
        this.dirtyFlags = -1L;
        // Binding tags are reset to null once mapBindings has used them to find the views.
        this.enableSwitch.setTag(null);
        this.titleText.setTag(null);
        this.summaryText.setTag(null);
        this.detailText.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.actionButton.setTag(null);
        this.emptyText.setTag(null);
        this.hintText.setTag(null);
        this.setRootTag(view);
        // Passes this binding as the ClickCallback with id 1; the listener is attached to
        // titleText only in the 0x20 block of executeBindings.
        this.clickListener = new ClickHandler(this, 1);
        // Schedules the first pass, which runs every block because each mask in executeBindings
        // includes 0x20.
        this.invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(final int n, final View view) {
        final Switch enableSwitch = this.enableSwitch;
        if (enableSwitch != null) {
            enableSwitch.toggle();
        }
    }

    @Override
    public void setEnabled(@Nullable final Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(356);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags in one locked step means a setter that runs during this
        // pass sets its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Status status = this.status;
        final Boolean enabled = this.enabled;
        final SleepDeviceViewModel viewState = this.viewState;
        // 0x28 means enabled changed or a full rebind; the values below are derived only then, and
        // their defaults in the else branch are never applied because the apply block uses the
        // same mask.
        final long enabledDirty = dirtyFlags & 0x28L;
        boolean checked;
        int detailColor;
        int summaryColor;
        boolean textEnabled;
        int hintColor;
        int emptyColor;
        Drawable drawable;
        Drawable drawable2;
        if (enabledDirty != 0L) {
            // safeUnbox turns a null enabled into false, and b is the opposite of the switch
            // state.
            checked = ViewDataBinding.safeUnbox(enabled);
            final boolean b = !checked;
            if (enabledDirty != 0L) {
                if (b) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000L;
                }
            }
            // With enabled TRUE, b is false and every row gets grey with ic_path_grey; with
            // enabled FALSE or null, b is true and rows get black or text_blue with the other
            // drawable.
            detailColor = ViewDataBinding.getColorFromResource(this.detailText, b ? R.color.black : R.color.grey);
            summaryColor = ViewDataBinding.getColorFromResource(this.summaryText, b ? R.color.text_blue : R.color.grey);
            // detailText and hintText are enabled only while the switch is off; for example
            // enabled TRUE gives checked true and b false, so both are disabled.
            textEnabled = ViewDataBinding.safeUnbox(b);
            hintColor = ViewDataBinding.getColorFromResource(this.hintText, b ? R.color.black : R.color.grey);
            emptyColor = ViewDataBinding.getColorFromResource(this.emptyText, b ? R.color.text_blue : R.color.grey);
            final Context context = this.emptyText.getContext();
            if (b) {
                drawable = AppCompatResources.getDrawable(context, 2131232308);
            } else {
                drawable = AppCompatResources.getDrawable(context, R.drawable.ic_path_grey);
            }
            final Context context2 = this.summaryText.getContext();
            if (b) {
                drawable2 = AppCompatResources.getDrawable(context2, 2131232308);
            } else {
                drawable2 = AppCompatResources.getDrawable(context2, R.drawable.ic_path_grey);
            }
        } else {
            drawable = null;
            drawable2 = null;
            checked = false;
            summaryColor = 0;
            textEnabled = false;
            emptyColor = 0;
            hintColor = 0;
            detailColor = 0;
        }
        MutableLiveData<Date> historyEndDate;
        MutableLiveData<Date> historyStartDate;
        long endTime;
        long startTime;
        // 0x33 covers either date, the view state or a full rebind; the nested 0x31 and 0x32
        // checks then refresh only the date that is affected.
        if ((dirtyFlags & 0x33L) != 0L) {
            if ((dirtyFlags & 0x31L) != 0L) {
                if (viewState != null) {
                    historyEndDate = viewState.historyEndDate;
                } else {
                    historyEndDate = null;
                }
                // Registers the end-date LiveData as local field 0, which onFieldChange maps to
                // bit 0x1; registering on each pass moves the observer to the current view model's
                // LiveData.
                this.updateLiveDataRegistration(0, historyEndDate);
                Date endValue;
                if (historyEndDate != null) {
                    endValue = historyEndDate.getValue();
                } else {
                    endValue = null;
                }
                if (endValue != null) {
                    endTime = endValue.getTime();
                } else {
                    // A missing view model, LiveData or date yields 0 milliseconds.
                    endTime = 0L;
                }
            } else {
                historyEndDate = null;
                endTime = 0L;
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                if (viewState != null) {
                    historyStartDate = viewState.historyStartDate;
                } else {
                    historyStartDate = null;
                }
                // The start-date LiveData is local field 1, which onFieldChange maps to bit 0x2.
                this.updateLiveDataRegistration(1, historyStartDate);
                Date startValue;
                if (historyStartDate != null) {
                    startValue = historyStartDate.getValue();
                } else {
                    startValue = null;
                }
                if (startValue != null) {
                    startTime = startValue.getTime();
                } else {
                    startTime = 0L;
                }
            } else {
                historyStartDate = null;
                startTime = 0L;
            }
        } else {
            historyStartDate = null;
            historyEndDate = null;
            endTime = 0L;
            startTime = 0L;
        }
        if ((dirtyFlags & 0x28L) != 0L) {
            // Applies the values derived from enabled to the switch and the four text rows in one
            // place.
            CompoundButtonBindingAdapter.setChecked(this.enableSwitch, checked);
            TextViewBindingAdapter.setDrawableEnd(this.summaryText, drawable2);
            this.summaryText.setTextColor(summaryColor);
            this.detailText.setEnabled(textEnabled);
            this.detailText.setTextColor(detailColor);
            TextViewBindingAdapter.setDrawableEnd(this.emptyText, drawable);
            this.emptyText.setTextColor(emptyColor);
            this.hintText.setEnabled(textEnabled);
            this.hintText.setTextColor(hintColor);
        }
        // Runs only on a full rebind: the two-way listener, the title colour and click handler,
        // and both date pickers with the utc string are set once, not on later property changes.
        if ((0x20L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setListeners(this.enableSwitch, null, this.switchListener);
            this.titleText.setTextColor(ViewDataBinding.getColorFromResource(this.titleText, R.color.black));
            this.titleText.setOnClickListener(this.clickListener);
            DatePickerBindingAdapter.bindDatePicker(this.detailText, null, null, null, this.detailText.getResources().getString(R.string.utc));
            DatePickerBindingAdapter.bindDatePicker(this.hintText, null, null, null, this.hintText.getResources().getString(R.string.utc));
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            // summaryText and detailText show the end date; emptyText and hintText below show the
            // start date.
            BindingAdapters.bindTimeStamp(this.summaryText, endTime, this.summaryText.getResources().getString(R.string.time_format), this.summaryText.getResources().getString(R.string.empty_text));
            TimePickerBindingAdapter.bindTimePicker(this.detailText, historyEndDate, null);
        }
        if ((0x24L & dirtyFlags) != 0L) {
            // Runs when status changes (0x4) or on a full rebind, passing the save label with the
            // status.
            BindingAdapters.bindLoadingStatus(this.actionButton, status, this.actionButton.getResources().getString(R.string.save));
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            BindingAdapters.bindTimeStamp(this.emptyText, startTime, this.emptyText.getResources().getString(R.string.time_format), this.emptyText.getResources().getString(R.string.empty_text));
            TimePickerBindingAdapter.bindTimePicker(this.hintText, historyStartDate, null);
        }
    }

    @Override
    public void setStatus(@Nullable final Status status) {
        this.status = status;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(606);
        super.requestRebind();
    }

    @Override
    public void setViewState(@Nullable final SleepDeviceViewModel viewState) {
        this.viewState = viewState;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(673);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including bits set after the last snapshot in
        // executeBindings.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are replaced; 0x20 alone is enough because
            // every mask in executeBindings contains it.
            this.dirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // n is the local field id given to updateLiveDataRegistration (0 end date, 1 start date);
        // only a change with n2 of 0 sets the matching bit and returns true to ask for a rebind.
        switch (n) {
            default: {
                return false;
            }
            case 1: {
                final MutableLiveData<Date> mutableLiveData = (MutableLiveData<Date>)o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                        return true;
                    }
                }
                return false;
            }
            case 0: {
                final MutableLiveData<Date> mutableLiveData2 = (MutableLiveData<Date>)o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                        return true;
                    }
                }
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Routes the three property ids to their setters and returns false for any other id, so
        // the caller learns the variable is not part of this layout; a value of the wrong type
        // fails the cast with ClassCastException.
        boolean b = true;
        if (606 == n) {
            this.setStatus((Status)o);
        }
        else if (356 == n) {
            this.setEnabled((Boolean)o);
        }
        else {
            if (673 != n) {
                b = false;
                return b;
            }
            this.setViewState((SleepDeviceViewModel)o);
        }
        return b;
    }
}
