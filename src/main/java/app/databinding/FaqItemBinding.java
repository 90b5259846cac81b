/*
 * Binds one collapsible FAQ card. A FaqItem supplies the title, subtitle and expanded state, and
 * an OnItemClickListener receives the item when the card is tapped. Each setter stores its
 * variable, sets its bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears the bits under the lock and updates only the views those bits affect. The card's click
 * listener is attached only on a full rebind and reads the current listener and item at tap time,
 * so changing the listener needs no view update.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickHandler;
import app.faq.FaqItem;
import app.faq.OnItemClickListener;

import com.jalbebex.care.R;

public class FaqItemBinding extends GroupCardBinding implements ClickHandler.ClickCallback {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps two layout view ids to binding slots 5 and 6. These views have no bound
        // expressions, and the constructor receives them as plain Views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.expand_collapse_icon_bg, 5);
        sViewsWithIds.put(R.id.faq_title_divider, 6);
    }

    @Nullable
    public final View.OnClickListener mCardClickListener;

    public FaqItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and fills a 7-slot array. Slot 0 is the root
        // card, and the private constructor casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FaqItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[0], (Group) bindings[4],
                (AppCompatImageView) bindings[2], (View) bindings[5], (AppCompatTextView) bindings[1],
                (View) bindings[6], (AppCompatTextView) bindings[3]);
        // Clears the tags that mapBindings used to locate these bound views.
        this.cardView.setTag(null);
        this.group.setTag(null);
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // The card is the only click source and uses id 1. _internalCallbackOnClick ignores the id
        // because no other source exists.
        mCardClickListener = new ClickHandler(this, 1);
        // Field initialisation has already set mDirtyFlags to all ones. invalidateAll replaces
        // that with the full-rebind bit 0x4 and schedules the first executeBindings pass.
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The numeric ids match those the two setters pass to notifyPropertyChanged. Any other id
        // returns false, which tells the caller this layout has no such variable.
        if (190 == variableId) {
            setStatusViewModel((FaqItem) variable);
        } else if (192 == variableId) {
            setDetailViewModel((OnItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStatusViewModel(@Nullable FaqItem StatusViewModel) {
        this.mStatusViewModel = StatusViewModel;
        synchronized (this) {
            // Bit 0x1 marks the item as changed. executeBindings refreshes the text, icon and
            // group visibility when bit 0x1 or 0x4 is set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(190);
        super.requestRebind();
    }

    @Override
    public void setDetailViewModel(@Nullable OnItemClickListener DetailViewModel) {
        this.mDetailViewModel = DetailViewModel;
        synchronized (this) {
            // Bit 0x2 is outside both masks that executeBindings tests (0x5 and 0x4), so a new
            // listener causes no view work. The click handler reads it on each tap instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(192);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops bits 0x1 and 0x2. Bit 0x4 alone passes both
            // tests in executeBindings: 0x4 & 0x5 is nonzero, so the item views refresh and the
            // click listener is reattached.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (local field count 0), so there is no
        // field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // fresh bits for the next pass and its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // statusViewModel
        FaqItem statusViewModel = mStatusViewModel;
        // statusViewModel.title
        String statusViewModelTitle = null;
        // statusViewModel.expanded
        boolean statusViewModelExpanded = false;
        // statusViewModel != null
        boolean statusViewModelJavaLangObjectNull = false;
        // statusViewModel.subtitle
        String statusViewModelSubtitle = null;
        // group.visibility
        int groupVisibility = 0;
        // statusViewModel.expanded ? ic_minus : ic_add_device
        Drawable imageViewContextImageViewContextGetDrawableImageViewContextRDrawableIcMinusImageViewContextImageViewContextGetDrawableImageViewContextRDrawableIcAddDevice = null;

        // Example: after setStatusViewModel, dirtyFlags is 0x1, and 0x1 & 0x5 is nonzero, so this
        // block runs while the 0x4 listener block below is skipped.
        if ((dirtyFlags & 0x5L) != 0) {

            if (statusViewModel != null) {
                // read statusViewModel.title
                statusViewModelTitle = statusViewModel.title;
                // read statusViewModel.expanded
                statusViewModelExpanded = statusViewModel.expanded;
                // read statusViewModel.subtitle
                statusViewModelSubtitle = statusViewModel.subtitle;
            }


            // A null item leaves this false, so a missing item shows the collapsed state: the
            // ic_add_device icon, the group GONE, and null title and subtitle. Once this step
            // finishes, the flag means "item present and expanded".
            statusViewModelJavaLangObjectNull = (statusViewModel) != (null);
            if (statusViewModelJavaLangObjectNull) {
                // read statusViewModel.expanded

                statusViewModelJavaLangObjectNull = statusViewModelExpanded;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (statusViewModelJavaLangObjectNull) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }


            // read statusViewModel.expanded ? ic_minus : ic_add_device
            imageViewContextImageViewContextGetDrawableImageViewContextRDrawableIcMinusImageViewContextImageViewContextGetDrawableImageViewContextRDrawableIcAddDevice = (statusViewModelJavaLangObjectNull) ? (AppCompatResources.getDrawable(imageView.getContext(), R.drawable.ic_minus)) : (AppCompatResources.getDrawable(imageView.getContext(), R.drawable.ic_add_device));
            // read statusViewModel.expanded ? View.VISIBLE : View.GONE
            groupVisibility = (statusViewModelJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.cardView.setOnClickListener(this.mCardClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.group.setVisibility(groupVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.imageView, imageViewContextImageViewContextGetDrawableImageViewContextRDrawableIcMinusImageViewContextImageViewContextGetDrawableImageViewContextRDrawableIcAddDevice);
            TextViewBindingAdapter.setText(this.titleText, statusViewModelTitle);
            TextViewBindingAdapter.setText(this.subtitleText, statusViewModelSubtitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // statusViewModel
        FaqItem statusViewModel = mStatusViewModel;
        // detailViewModel
        OnItemClickListener detailViewModel = mDetailViewModel;
        // detailViewModel != null
        boolean detailViewModelJavaLangObjectNull = (detailViewModel) != (null);
        // A null listener makes the tap do nothing. Otherwise the listener receives the current
        // item, which may itself be null.
        if (detailViewModelJavaLangObjectNull) {
            detailViewModel.onItemClicked(
                    statusViewModel);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x4 before
     * any binding runs. hasPendingBindings reports true while any bit remains.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: statusViewModel
        0x2L: detailViewModel
        0x4L: null
        0x8L, 0x20L: statusViewModel.expanded is false
        0x10L, 0x40L: statusViewModel.expanded is true
    flag mapping end*/
}
