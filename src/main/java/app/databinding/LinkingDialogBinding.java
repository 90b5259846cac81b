/*
 * Binds a dialog card with two clickable texts to a LinkViewModel. The two ClickHandler listeners
 * are built once in the constructor and attached only on a full rebind. They read mViewModel at
 * click time, so setViewModel only records a dirty bit and needs no listener rebinding. One click
 * dismisses the dialog; the other starts linking by posting an initiate status, switching the
 * status layout to a progress state and observing status events.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import callback.ClickHandler;
import com.jalbebex.care.R;
import app.pelrerex.LinkViewModel;
import app.devicesettings.ObserverDispatcher;
import app.sleep2.SleepDeviceViewModel;

/**
 * Binds the linking dialog. Its two clickable texts both report to _internalCallbackOnClick, which tells them
 * apart by source id.
 */
public class LinkingDialogBinding extends RangeCardBinding implements ClickHandler.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The heading, both instruction texts and the image are found by id in slots 3 to 6. Slot
        // 0 is the card root, slot 1 the tertiary text and slot 2 the title text, all found by
        // tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.link_heading, 3);
        sViewsWithIds.put(R.id.instr_1, 4);
        sViewsWithIds.put(R.id.instr_2, 5);
        sViewsWithIds.put(R.id.link_image, 6);
    }

    /**
     * Bit 0x1 is viewModel and 0x2 is full rebind.
     */
    public long mDirtyFlags = -1L;

    @Nullable
    public final View.OnClickListener mCallback11;
    @Nullable
    public final View.OnClickListener mCallback10;

    public LinkingDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private LinkingDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatTextView) bindings[2],
                (CardView) bindings[0],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[3],
                (ImageView) bindings[6]);
        // Removes the tags by which mapBindings found these views.
        this.titleText.setTag(null);
        this.cardView.setTag(null);
        this.tertiaryText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new ClickHandler(this, 2);
        // Source id 2 is the title text and 1 is the tertiary text; _internalCallbackOnClick switches on these
        // ids.
        mCallback10 = new ClickHandler(this, 1);
        // invalidate all to trigger first binding
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        switch (sourceId) {
        case 2: {
            // dismiss the dialog
            DialogFragment viewModel1 = mViewModel;
            // Does nothing when no view model is set or its dialog is absent.
            boolean viewModelExists1 = (viewModel1 != null);
            if (viewModelExists1 && viewModel1.getDialog() != null) {
                viewModel1.getDialog().dismiss();
            }
            break;
        }
        case 1: {
            // start linking and switch the dialog to its waiting state
            LinkViewModel viewModel = mViewModel;
            boolean viewModelExists = (viewModel != null);
            // With no view model set, the click is ignored.
            if (viewModelExists) {
                viewModel.linkStateViewModel.postStatus(SleepDeviceViewModel.Status2.INITIATE);
                viewModel.binding.linkStatusLayout.actionButton.setVisibility(View.GONE);
                viewModel.binding.linkStatusLayout.progressView.setVisibility(View.VISIBLE);
                viewModel.binding.linkStatusLayout.headingText.setText(R.string.getting_linked);
                // The device name is formatted into link_wait_msg.
                viewModel.binding.linkStatusLayout.descriptionText.setText(
                        viewModel.getString(R.string.link_wait_msg, viewModel.deviceName));
                viewModel.binding.linkStatusLayout.secondaryText.setVisibility(View.GONE);
                // The observer is tied to the view lifecycle owner, so it stops receiving status
                // events once the view is destroyed.
                viewModel.linkStateViewModel.statusEvents.observe(viewModel.getViewLifecycleOwner(),
                        new ObserverDispatcher<>(viewModel));
            }
            break;
        }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only a full rebind (0x2) reattaches the listeners. After setViewModel the flags are 0x1,
        // and 0x1 & 0x2 is zero, so the existing listeners simply read the new view model on their
        // next click.
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleText.setOnClickListener(mCallback11);
            this.tertiaryText.setOnClickListener(mCallback10);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 415 is accepted, the same id setViewModel notifies; anything else returns false.
        if (415 == variableId) {
            setViewModel((LinkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LinkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(415);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
    flag mapping end*/
}
