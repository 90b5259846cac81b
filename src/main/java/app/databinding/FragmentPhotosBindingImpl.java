/*
 * Toggles a screen between a device status group (name, background image, SSID) and a RecyclerView
 * according to a LiveData<Boolean>. setDeviceListLive registers the LiveData for observation in
 * slot 0 and marks bit 0x1, and later value changes reach onFieldChange, which marks the same bit.
 * executeBindings then reads the current value and sets the four visibilities, so that the two
 * groups are always opposite.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentPhotosBindingImpl extends FragmentPhotosBinding {

    /**
     * Bit 0x1 marks a new or changed LiveData and bit 0x2 a full invalidation; all bits start set
     * until the constructor's invalidateAll replaces them.
     */
    public long dirtyFlags = -1;

      public FragmentPhotosBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is passed, so all 5 slots come from binding tags: 0 is the root, 1 the
        // RecyclerView, 2 the background image, and 3 and 4 the two text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                null, null));
    }

    private FragmentPhotosBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[3], (AppCompatImageView) bindings[2],
                (TextView) bindings[4], (RecyclerView) bindings[1]);

        this.deviceName.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);

        this.imgBackground.setTag(null);

        this.deviceSsid.setTag(null);

        this.recyclerView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setDeviceListLive(@Nullable LiveData<Boolean> deviceListLive) {
        // Registering in slot 0 replaces whatever was observed there before, so only the current
        // LiveData triggers rebinds.
        updateLiveDataRegistration(0, deviceListLive);
        this.deviceListLive = deviceListLive;
        synchronized(this) {
            dirtyFlags |= 0b1;
        }
        notifyPropertyChanged(451);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<Boolean> deviceListLive = this.deviceListLive;
        int statusVisibility = 0;
        int listVisibility = 0;

        // 0x3 covers both bits. safeUnbox turns a missing LiveData or a null value into false, so
        // before any value is posted the status views are GONE and the list is VISIBLE.
        if ((dirtyFlags & 0x3l) != 0) {

                // read ViewDataBinding.safeUnbox(deviceListLive.getValue())
                boolean deviceListLiveValue = ViewDataBinding.safeUnbox(deviceListLive != null ? deviceListLive.getValue() : null);




            if ((dirtyFlags & 0x3l) != 0) {
                if (deviceListLiveValue) {
                        dirtyFlags |= 0x8l;
                        dirtyFlags |= 0x20l;
                }
                else {
                        dirtyFlags |= 0x4l;
                        dirtyFlags |= 0x10l;
                }
            }


                // status views are shown while the value is true, the list while it is false
                statusVisibility = deviceListLiveValue ? View.VISIBLE : View.GONE;
                listVisibility = deviceListLiveValue ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3l) != 0) {

            this.deviceName.setVisibility(statusVisibility);
            this.imgBackground.setVisibility(statusVisibility);
            this.deviceSsid.setVisibility(statusVisibility);
            this.recyclerView.setVisibility(listVisibility);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0b10 lies inside the 0x3 mask, so the first pass always sets the
                // visibilities, even before any LiveData is given.
                dirtyFlags = 0b10;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 with field id 0 counts as a change; anything else returns false and
        // schedules nothing.
        if (localFieldId != 0) {
            return false;
        }
        LiveData deviceListLive = (LiveData) object;
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 451 is also the id that setDeviceListLive notifies; any other id is rejected with
            // false.
            if (451 == variableId) {
                setDeviceListLive((LiveData<Boolean>) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
        }

}
