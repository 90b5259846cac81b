/*
 * Binds the add-Roo screen. It sets a resource string, parsed as HTML, into the message text and
 * gives the button a click listener. The listener is a ClickHandler made with this binding and id
 * 1, and this binding implements ClickHandler.ClickCallback. When the click reaches
 * _internalCallbackOnClick, it reads the AddRooFragment held at that moment and starts
 * DeviceSetupActivity from that fragment's activity. Nothing is observed, and view updates run
 * only on a full invalidation.
 */
package app.databinding;

import android.content.Intent;
import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.Fragment;

import com.jalbebex.android.app.ui.prenatal.AddRooFragment;
import com.jalbebex.android.app.ui.setup.DeviceSetupActivity;
import com.jalbebex.care.R;

import java.util.Objects;

import callback.ClickHandler;

public class RooDeviceBinding extends AddRooFragmentBinding implements ClickHandler.ClickCallback {

    @Nullable
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        // These slot numbers must match the casts in the private constructor. For example, slot 3
        // (roo_heart) is cast to AppCompatImageView and passed last.
        viewIdIndex.put(R.id.roo_heart, 3);
        viewIdIndex.put(R.id.gradient_bg, 4);
        viewIdIndex.put(R.id.image_bg, 5);
        viewIdIndex.put(R.id.roo_device, 6);
        viewIdIndex.put(R.id.listen_roo_msg, 7);
    }

    /**
     * Created once in the constructor and attached to the button when the views are bound.
     */
    @Nullable
    public final View.OnClickListener clickListener;

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this value with
     * 0x2.
     */
    public long dirtyFlags = -1L;

    public RooDeviceBinding(@Nullable DataBindingComponent registration, @NonNull View $view0) {
        // mapBindings fills an 8-slot array. Slots 0 to 2 come from binding tags, and slots 3 to 7
        // come from viewIdIndex.
        this(registration, $view0, ViewDataBinding.mapBindings(registration, $view0, 8, null, viewIdIndex));
    }

    private RooDeviceBinding(@Nullable DataBindingComponent registration, @NonNull View $view0, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered, which is why
        // onFieldChange can return false.
        super(registration,
                $view0,
                0,
                (AppCompatButton) bindings[2],
                (View) bindings[4],
                (View) bindings[5],
                (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[1],
                (AppCompatImageView) bindings[6],
                (AppCompatImageView) bindings[3]);

        // Clears the tags used to locate the views, and links the root view to this binding.
        this.button.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.textView.setTag(null);
        setRootTag($view0);
        // The listener must exist before invalidateAll schedules the first bind that attaches it.
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View param1) {
        // The fragment is read at click time rather than at bind time. A fragment set after
        // binding still works, and with no fragment set the click does nothing.
        Fragment fragment1 = addRooFragment;
        boolean fragment4 = false;
        if (fragment1 != null) {
            fragment4 = true;
        }
        if (fragment4) {
            Objects.requireNonNull(fragment1);
            // open device setup for a device that is not connected yet
            Intent intent = new Intent(fragment1.requireActivity(), DeviceSetupActivity.class);
            intent.putExtra("non_connected", true);
            fragment1.requireActivity().startActivity(intent);
        }
    }

    @Override
    public void setAddRooFragment(@Nullable AddRooFragment addRooFragment) {
        this.addRooFragment = addRooFragment;
        synchronized (this) {
            // Bit 0x1 records the change, but no view update depends on it, because the click
            // handler reads the fragment directly.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long $localFieldCount;
        synchronized(this) {
            $localFieldCount = dirtyFlags;
            dirtyFlags = 0L;
        }

        // Only bit 0x2 triggers this block, and only invalidateAll sets it. The listener and text
        // are therefore applied on the first bind and on full invalidations.
        if ((($localFieldCount & 0x2L) != 0)) {
            this.button.setOnClickListener(clickListener);
            // The string is run through Html.fromHtml, so markup in the resource shows as styled
            // text.
            TextViewBindingAdapter.setText(this.textView, Html.fromHtml(textView.getResources().getString(R.string.roo_device_msg)));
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
            // Assigns 0x2 rather than OR-ing it in, because executeBindings only tests that bit.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int $localFieldId, Object $Sender, int Change) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 matches the id setAddRooFragment passes to notifyPropertyChanged. Any other id
        // returns false.
        if (9 == variableId) {
            setAddRooFragment((AddRooFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
