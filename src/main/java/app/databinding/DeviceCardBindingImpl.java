/*
 * Binds a device card: five setters store a listener, two Booleans, an item list and device data,
 * set a bit in dirtyFlags and request a rebind, and executeBindings later turns the set bits into
 * view changes. The card and statusView are shown only when three things hold: the data has no
 * parent or online is not true, the item list is empty or null, and selected is true. Every other
 * case hides both views. Clicks on nameView and statusView return through
 * _internalCallbackOnClick, which passes them to the listener stored at the time of the click.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandlers;
import app.device.LinkClickListener;
import app.model.DeviceItem;
import app.util.ViewUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;

import java.util.List;

public class DeviceCardBindingImpl extends LayoutLuxUnlinkedBinding implements ClickHandlers.ClickCallback {

    /**
     * Maps the three listed ids to slots 3, 4 and 5 of the bindings array that mapBindings fills.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Created in the constructor with id 1, which _internalCallbackOnClick maps to
     * onSelectionCleared, and attached to nameView; secondClickListener uses id 2 (onRetry) on
     * statusView.
     */
    @Nullable
    public final android.view.View.OnClickListener firstClickListener;
    @Nullable
    public final android.view.View.OnClickListener secondClickListener;
    // views
    @NonNull
    public final CardView cardView;
    /**
     * Starts with every bit set, so bindings count as pending until the constructor's
     * invalidateAll replaces the value with 0x20. Bits: 0x1 deviceItem, 0x2 selected, 0x4 online,
     * 0x8 deviceItems, 0x10 deviceData, 0x20 full refresh. Bits 0x40 and above are set only on the
     * local copy in executeBindings, to record branch results.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.guide_line, 3);
        viewIdMap.put(R.id.lux_image, 4);
        viewIdMap.put(R.id.link_message, 5);
    }

    public DeviceCardBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // Asks for six slots; slot 0 is the root CardView and the other slots go to the superclass
        // constructor.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, viewIdMap));
    }

    private DeviceCardBindingImpl(@Nullable DataBindingComponent component, @NonNull View view,
            Object[] bindings) {
        super(
                component,
                view,
                0,
                (TextView) bindings[1],
                (Guideline) bindings[3],
                (TextView) bindings[5],
                (TextView) bindings[2],
                (ImageView) bindings[4]
        );

        // Clears the tags of the views found by tag, and setRootTag links the root view to this
        // binding.
        this.nameView.setTag(null);
        this.statusView.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(view);
        // The ids 1 and 2 must match the case labels in _internalCallbackOnClick.
        firstClickListener = new ClickHandlers(this, 1);
        secondClickListener = new ClickHandlers(this, 2);
        // Marks a full refresh, so the first executeBindings both sets visibility and attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, @Nullable android.view.View view) {
        // The listener is read into a local at click time, so a null listener makes the click do
        // nothing.
        switch (callbackId) {
            case 1: {
                LinkClickListener deviceItem = this.deviceItem;
                // deviceItem != null
                boolean deviceItemJavaLangObjectNull = false;

                deviceItemJavaLangObjectNull = (deviceItem) != (null);
                if (deviceItemJavaLangObjectNull) {

                    deviceItem.onSelectionCleared();
                }
                break;
            }
            case 2: {
                LinkClickListener deviceItem = this.deviceItem;
                // deviceItem != null
                boolean deviceItemJavaLangObjectNull = false;

                deviceItemJavaLangObjectNull = (deviceItem) != (null);
                if (deviceItemJavaLangObjectNull) {

                    deviceItem.onRetry();
                }
                break;
            }
        }
    }

    @Override
    public void setDeviceItem(@Nullable LinkClickListener deviceItem) {
        this.deviceItem = deviceItem;
        synchronized (this) {
            // Bit 0x1 lies outside the 0x3e mask that executeBindings reads, so a new listener
            // changes no view and is only picked up on the next click.
            dirtyFlags |= 0x1L;
        }
        // setVariable matches this same id to route values to this setter.
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsHolder;
        // Snapshot and clear under the lock, so a setter that runs during the rebind leaves its
        // bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlagsHolder = dirtyFlags;
            dirtyFlags = 0L;
        }
        Boolean selected = this.selected;
        Boolean online = this.online;
        List<DeviceItem> deviceItems = this.deviceItems;
        DeviceList.DeviceData data = this.deviceData;

        // 0x3e covers selected, online, deviceItems, deviceData and full refresh; the derived
        // values below are computed only when one of these is dirty.
        long parentFlags = dirtyFlagsHolder & 0x3eL;
        boolean parentEqualsNull;
        if (parentFlags != 0L) {
            // A null deviceData counts the same as a null parent.
            parentEqualsNull = (data != null ? data.getParent() : null) == null;
            if (parentFlags != 0L) {
                if (parentEqualsNull) {
                    // 0x200 marks a missing parent and 0x100 a present one; online is read below
                    // only on the 0x100 path.
                    dirtyFlagsHolder |= 0x200L;
                } else {
                    dirtyFlagsHolder |= 0x100L;
                }
            }
        } else {
            parentEqualsNull = false;
        }

        boolean notAlive0;
        if ((dirtyFlagsHolder & 0x100L) != 0L) {
            // safeUnbox turns a null online into false, so an unknown online state counts as not
            // alive.
            notAlive0 = !ViewDataBinding.safeUnbox(online);
        } else {
            notAlive0 = false;
        }
        long notAliveFlags = dirtyFlagsHolder & 0x3eL;
        if (notAliveFlags != 0L) {
            if (parentEqualsNull) {
                // With no parent the device counts as not alive whatever online holds; for
                // example, deviceData null and online true still give notAlive0 true.
                notAlive0 = true;
            }
            if (notAliveFlags != 0L) {
                if (notAlive0) {
                    dirtyFlagsHolder |= 0x80L;
                } else {
                    dirtyFlagsHolder |= 0x40L;
                }
            }
        } else {
            notAlive0 = false;
        }

        // true only when there is no parent or the device is offline, and no device items exist
        boolean noDeviceItems = (dirtyFlagsHolder & 0x80L) != 0L
                && (deviceItems != null ? deviceItems.size() : 0) == 0;
        long itemsFlags = dirtyFlagsHolder & 0x3eL;
        if (itemsFlags != 0L) {
            // A live device clears noDeviceItems even when the list is empty or null, and a null
            // list counts as size 0.
            if (!notAlive0) {
                noDeviceItems = false;
            }
            if (itemsFlags != 0L) {
                if (noDeviceItems) {
                    dirtyFlagsHolder |= 0x800L;
                } else {
                    dirtyFlagsHolder |= 0x400L;
                }
            }
        } else {
            noDeviceItems = false;
        }

        // selected is unboxed only on the 0x800 path, with null read as false. Example: parent
        // null, deviceItems empty and selected true give true; the same inputs with one item give
        // false.
        boolean selectedValue = (dirtyFlagsHolder & 0x800L) != 0L ? ViewDataBinding.safeUnbox(selected) : false;
        long showCardviewFlags = dirtyFlagsHolder & 0x3eL;
        boolean showCardview0;
        if (showCardviewFlags != 0L) {
            showCardview0 = noDeviceItems ? selectedValue : false;
        } else {
            showCardview0 = false;
        }

        // Only invalidateAll sets 0x20, so the listeners are attached on a full refresh and not on
        // every variable change.
        if ((dirtyFlagsHolder & 0x20L) != 0L) {
            this.nameView.setOnClickListener(firstClickListener);
            this.statusView.setOnClickListener(secondClickListener);
        }
        // statusView and cardView always share the same visibility value.
        if (showCardviewFlags != 0L) {
            ViewUtils.setVisible(this.statusView, showCardview0);
            ViewUtils.setVisible(this.cardView, showCardview0);
        }
    }

    @Override
    public void setDeviceData(@Nullable DeviceList.DeviceData deviceData) {
        this.deviceData = deviceData;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(314);
        super.requestRebind();
    }

    @Override
    public void setDeviceItems(@Nullable List<DeviceItem> deviceItems) {
        this.deviceItems = deviceItems;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(423);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setOnline(@Nullable Boolean online) {
        this.online = online;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(466);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so earlier pending bits are dropped. Because 0x20
            // lies inside the 0x3e mask, every derived value is still recomputed.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (70 == variableId) {
            setDeviceItem((LinkClickListener) variable);
        } else if (314 == variableId) {
            setSelected((Boolean) variable);
        } else if (466 == variableId) {
            setOnline((Boolean) variable);
        } else if (423 == variableId) {
            setDeviceItems((List) variable);
        } else if (77 == variableId) {
            setDeviceData((DeviceList.DeviceData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
