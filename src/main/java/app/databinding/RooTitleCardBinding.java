/*
 * Binds a title card's icon drawable and title string to its views, and forwards taps on the card
 * and on the subtitle view to an ActionListener. setVariable stores each value, sets its bit in
 * mDirtyFlags and requests a rebind. executeBindings snapshots and clears the bits under the lock,
 * then refreshes only the views whose own bit, or the full-invalidation bit, is set. Both click
 * paths read viewModel at tap time, so changing it updates no view.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.prenatal.ui.ActionListener;
import callback.OnClickListener;
import com.jalbebex.care.R;

public class RooTitleCardBinding extends CardItemBinding implements OnClickListener.Listener {

    /**
     * Maps R.id.roo_title to slot 4 of the bindings array. The constructor passes that slot to the
     * superclass as its last view.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.roo_title, 4);
    }

    /**
     * Bit 0x1 is icon, 0x2 is viewModel, 0x4 is title and 0x8 is a full invalidation.
     * invalidateAll sets 0x8 in place of the starting -1.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;

    public RooTitleCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private RooTitleCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[0], (AppCompatTextView) bindings[2],
                (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4]);
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // executeBindings attaches source id 2 to the subtitle view and id 1 to the card. Both ids
        // lead to the same onAction call.
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable icon = this.icon;
        String title = this.title;

        // Each mask combines a value's bit with 0x8: 0x9 means icon or invalidation, and 0xc means
        // title or invalidation. For example, after setVariable(111, title) alone the flags are
        // 0x4, so only the title text is set and the icon stays unchanged.
        if ((dirtyFlags & 0x9L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, icon);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        // Listeners are attached only on a full invalidation, which the constructor triggers.
        if ((dirtyFlags & 0x8L) != 0) {
            this.cardView.setOnClickListener(mCallback3);
            this.subtitleView.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 2: {
                ActionListener viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                // A tap with no viewModel set does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAction();
                }
                break;
            }
            case 1: {
                ActionListener viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAction();
                }
                break;
            }
        }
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
        // Any id other than 239, 597 or 111 returns false and changes no state.
        if (239 == variableId) {
            this.icon = (Drawable) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(239);
            super.requestRebind();
        } else if (597 == variableId) {
            this.viewModel = (ActionListener) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(597);
            super.requestRebind();
        } else if (111 == variableId) {
            this.title = (String) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(111);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
