/*
 * Binds the power-on instructions screen. Three instruction texts, two instruction images and an
 * animation are filled from the device selected in a WifiSetupViewModel, and a click on
 * instructionText navigates onward through the attached fragment. Setting the view model marks bit
 * 1 and setting the fragment marks bit 2, while invalidateAll marks bit 4. executeBindings reads
 * the device only when bit 1 or bit 4 is set, and attaches the click listener only on bit 4.
 * Clicks go through a ClickHandler with source id 1 that calls back into _internalCallbackOnClick.
 * That method reads the fragment at click time, so the fragment may be set after the listener is
 * attached.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.Navigation;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.setup.PowerInstructionsFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;

import app.navigation2.WifiSetupViewModel;
import app.util.ViewUtils;
import callback.ClickHandler;

public class PowerInstructionsBinding extends FragmentPowerInstructionsBinding implements ClickHandler.Listener {

    @Nullable
    public static final SparseIntArray viewIds;
    @Nullable
    public final View.OnClickListener backClickListener;
    public long dirtyFlags;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final AppCompatTextView instruction1Text;
    @NonNull
    public final ImageView instruction2Image;
    @NonNull
    public final AppCompatTextView instruction2Text;
    @NonNull
    public final ImageView instruction3Image;
    @NonNull
    public final AppCompatTextView instruction3Text;

    static {
        viewIds = new SparseIntArray();
        // Nine views are looked up by id and placed in slots 8 to 16 of the seventeen-slot array.
        viewIds.put(R.id.toolbar, 8);
        viewIds.put(R.id.guide_line, 9);
        viewIds.put(R.id.one, 10);
        viewIds.put(R.id.divider1, 11);
        viewIds.put(R.id.two, 12);
        viewIds.put(R.id.divider2, 13);
        viewIds.put(R.id.three, 14);
        viewIds.put(R.id.card_view, 15);
        viewIds.put(R.id.power_on, 16);
    }

    public PowerInstructionsBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 17, null, PowerInstructionsBinding.viewIds));
    }

    private PowerInstructionsBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The parent receives the id-mapped views plus slot 7, which becomes instructionText, the
        // view that carries the click listener.
        super(component, view, 0, (CardView) bindings[15], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[13], (Guideline) bindings[9], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[14], (Toolbar) bindings[8], (AppCompatTextView) bindings[12]);
        this.dirtyFlags = -1L;
        this.instructionText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slots 1 to 6 are the animation and the instruction views that only this class holds.
        // Their tags are cleared so the framework no longer treats them as binding markers.
        this.animationView = (LottieAnimationView) bindings[1];
        this.animationView.setTag(null);
        this.instruction1Text = (AppCompatTextView) bindings[2];
        this.instruction1Text.setTag(null);
        this.instruction2Image = (ImageView) bindings[3];
        this.instruction2Image.setTag(null);
        this.instruction2Text = (AppCompatTextView) bindings[4];
        this.instruction2Text.setTag(null);
        this.instruction3Image = (ImageView) bindings[5];
        this.instruction3Image.setTag(null);
        this.instruction3Text = (AppCompatTextView) bindings[6];
        this.instruction3Text.setTag(null);
        setRootTag(view);
        // The listener is created before invalidateAll so that it already exists when the first
        // full refresh attaches it.
        this.backClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    // Navigates to the pairing instructions screen.
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The fragment is read from the field on each click; when it is null the click is ignored.
        PowerInstructionsFragment fragment = this.fragment;
        boolean fragmentNotNull = fragment != null;
        if (fragmentNotNull) {
            ActionOnlyNavDirections directions = new ActionOnlyNavDirections(R.id.showPairInstructions);
            // requireActivity throws if the fragment is not attached to an activity. The
            // NavController is taken from the activity's container view and given a directions
            // object that carries only the showPairInstructions action id and no arguments.
            Navigation.findNavController(fragment.requireActivity(), R.id.container).navigate(directions);
        }
    }

    @Override
    public void setFragment(@Nullable PowerInstructionsFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(482);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WifiSetupViewModel viewModel = this.viewModel;
        boolean viewMAnimationBooleanIsBaseUnitViewBo = false;
        Drawable viewMDeviceDrawableNull = null;
        String viewMDeviceGetInstruction1StringCastString = null;
        // Mask 5 is the view model bit 1 or the full-refresh bit 4. For example, setViewModel
        // after the first pass leaves flags at 1: 1&5 refreshes all device views, while 1&4 is 0,
        // so the listener is not attached again.
        long viewMAnimationBooleanValue = dirtyFlags & 5;
        String viewMDeviceGetInstruction3StringCastString;
        Drawable viewMDeviceDrawableNull2;
        String viewMDeviceGetInstruction2StringCastString;
        String viewMDeviceGetInstruction3StringCastString2;
        Drawable viewMDeviceDrawableNull3;
        if (viewMAnimationBooleanValue != 0) {
            Device viewMDevice = null;
            // A null view model or a null selectedDevice leaves every text and drawable null and
            // isBaseUnit false.
            if (viewModel != null) {
                viewMDevice = viewModel.selectedDevice;
            }
            if (viewMDevice != null) {
                viewMAnimationBooleanIsBaseUnitViewBo = viewMDevice.isBaseUnit();
                // All instruction strings and drawables are resolved with the root view's context.
                viewMDeviceDrawableNull = viewMDevice.getInstruction3Drawable(getRoot().getContext());
                viewMDeviceGetInstruction3StringCastString = viewMDevice.getInstruction3String(getRoot().getContext());
                viewMDeviceGetInstruction2StringCastString = viewMDevice.getInstruction2String(getRoot().getContext());
                viewMDeviceGetInstruction3StringCastString2 = viewMDevice.getInstruction1String(getRoot().getContext());
                viewMDeviceDrawableNull3 = viewMDevice.getInstruction2Drawable(getRoot().getContext());
            } else {
                viewMDeviceDrawableNull3 = null;
                viewMDeviceGetInstruction3StringCastString = null;
                viewMDeviceGetInstruction2StringCastString = null;
                viewMDeviceGetInstruction3StringCastString2 = null;
            }
            // XOR with true negates the flag, so the animation receives true for a device that is
            // not a base unit and also when there is no device at all, and false only for a base
            // unit.
            viewMAnimationBooleanIsBaseUnitViewBo = (viewMAnimationBooleanIsBaseUnitViewBo ^ true);
            // These assignments move values between locals: the instruction 3 drawable ends in
            // viewMDeviceDrawableNull2, the instruction 2 drawable in viewMDeviceDrawableNull, and
            // the instruction 1 text in viewMDeviceGetInstruction1StringCastString.
            viewMDeviceDrawableNull2 = viewMDeviceDrawableNull;
            viewMDeviceDrawableNull = viewMDeviceDrawableNull3;
            viewMDeviceGetInstruction1StringCastString = viewMDeviceGetInstruction3StringCastString2;
        } else {
            // When bit 1 and bit 4 are both clear, the later block that uses these locals is
            // skipped, so these nulls never reach a view.
            viewMDeviceDrawableNull2 = null;
            viewMDeviceGetInstruction3StringCastString = null;
            viewMDeviceGetInstruction2StringCastString = null;
        }
        long fragment = dirtyFlags & 4;
        if (fragment != 0) {
            // The listener is attached only on a full refresh and stays on the view afterwards, so
            // later view model changes do not need to attach it again.
            this.instructionText.setOnClickListener(this.backClickListener);
        }
        if (viewMAnimationBooleanValue != 0) {
            // Each image is paired with the text of the same number: instruction2Image takes the
            // instruction 2 drawable and instruction3Image the instruction 3 drawable.
            ViewUtils.bindAnimation(this.animationView, viewMAnimationBooleanIsBaseUnitViewBo);
            TextViewBindingAdapter.setText(this.instruction1Text, viewMDeviceGetInstruction1StringCastString);
            ImageViewBindingAdapter.setImageDrawable(this.instruction2Image, viewMDeviceDrawableNull);
            TextViewBindingAdapter.setText(this.instruction2Text, viewMDeviceGetInstruction2StringCastString);
            ImageViewBindingAdapter.setImageDrawable(this.instruction3Image, viewMDeviceDrawableNull2);
            TextViewBindingAdapter.setText(this.instruction3Text, viewMDeviceGetInstruction3StringCastString);
        }
    }

    @Override
    public void setViewModel(@Nullable WifiSetupViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(559);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 4, which is part of both masks, so one pass after this refreshes the
            // device views and attaches the listener.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false; the two known ids are dispatched to their typed setters.
        if (559 == variableId) {
            setViewModel((WifiSetupViewModel) variable);
            return true;
        } else if (482 != variableId) {
            return false;
        } else {
            setFragment((PowerInstructionsFragment) variable);
            return true;
        }
    }
}
