/*
 * Binds one dashboard card from five variables: an icon drawable, two strings, a subtitle and a
 * click callback. Each setter stores its value, sets one bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object's lock and updates only the
 * views whose bits are set. Bit 32 means a full refresh; invalidateAll sets it and the constructor
 * calls invalidateAll, so the first pass fills every view and attaches the card's click listener.
 * Clicks read the stored label and callback when they happen, not through the dirty bits.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.BindingAdapters;
import app.util.ViewUtils;
import callback.ClickHandler;

import com.jalbebex.android.app.ui.wellness.thermometer.helper.DashboardClickEventCallback;
import com.jalbebex.care.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Card item binding: thumbnail shows an icon, title2 shows a text, thumbnail2 shows the subtitle
 * image. The card's clicks come back to this class through ClickHandler.
 */
public class DashboardItemBindingImpl extends DashboardItemBinding implements ClickHandler.ClickCallback {

    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 32. Bits: 1
     * icon, 2 setLabel, 4 subtitle, 8 setTitle, 16 click callback, 32 full refresh.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView title2;
    @NonNull
    public final CircleImageView thumbnail2;
    @Nullable
    public final View.OnClickListener mCallback12;

    public DashboardItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds four views in root, and the private constructor reads them by index: 0
        // the card, 1 the icon image, 2 title2, 3 thumbnail2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private DashboardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView)bindings[1], (CardView)bindings[0]);
        this.thumbnail.setTag(null);
        this.title2 = (TextView)bindings[2];
        this.title2.setTag(null);
        this.thumbnail2 = (CircleImageView)bindings[3];
        this.thumbnail2.setTag(null);
        this.cardView.setTag(null);
        this.setRootTag(root);
        // _internalCallbackOnClick never reads sourceId, so the 1 given here does not change what
        // a click does.
        this.mCallback12 = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    @Override
    public void setClickCallback(@Nullable DashboardClickEventCallback clickCallback) {
        // No view shows the callback, so bit 16 triggers no update in executeBindings; the new
        // value takes effect on the next click.
        this.mClickCallback = clickCallback;
        synchronized(this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        // The value goes to mLabel, which is what the click callback receives. Like bit 16, bit 8
        // changes no view.
        this.mLabel = title;
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.mSubtitle = subtitle;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(152);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable String label) {
        // The value goes to mTitle, which executeBindings writes into title2.
        this.mTitle = label;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Override
    public void setIcon(@Nullable Drawable icon) {
        this.mIcon = icon;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(647);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true right after construction, because invalidateAll leaves bit 32 set until
            // the first executeBindings.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The snapshot and the reset happen under one lock, so a setter that runs after this
            // block keeps its bit for the next pass instead of losing it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Drawable icon = this.mIcon;
        String title = this.mTitle;
        String subtitle = this.mSubtitle;
        // Each mask pairs one variable's bit with 32 (33 icon, 34 mTitle, 36 subtitle), so a full
        // refresh updates all three.
        long dirtyFlagsMasked21 = dirtyFlags & 33L;
        long dirtyFlagsMasked22 = dirtyFlags & 34L;
        long dirtyFlagsMasked24 = dirtyFlags & 36L;
        boolean subtitleInPartialSleeping = false;
        boolean subtitleInNotNullable = false;
        if (dirtyFlagsMasked24 != 0L) {
            // A null subtitle gives title2 true and thumbnail2 false, and a non-null one swaps
            // them, so exactly one of the two is passed true.
            subtitleInPartialSleeping = subtitle == null;
            subtitleInNotNullable = subtitle != null;
        }

        if (dirtyFlagsMasked21 != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.thumbnail, icon);
        }

        if (dirtyFlagsMasked22 != 0L) {
            TextViewBindingAdapter.setText(this.title2, title);
        }

        if (dirtyFlagsMasked24 != 0L) {
            ViewUtils.setVisible(this.title2, subtitleInPartialSleeping);
            ViewUtils.setVisible(this.thumbnail2, subtitleInNotNullable);
            // Runs on every subtitle change, null included, with the baby_sleep_image drawable
            // from thumbnail2's context as the extra argument.
            BindingAdapters.bindImageResource(this.thumbnail2, subtitle, AppCompatResources.getDrawable(this.thumbnail2.getContext(), R.drawable.baby_sleep_image));
        }

        // Only the full-refresh bit attaches the listener. The listener reads the callback at
        // click time, so replacing the callback needs no reattach.
        if ((dirtyFlags & 32L) != 0L) {
            this.cardView.setOnClickListener(this.mCallback12);
        }

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts the same ids the setters notify with; any other id returns false and changes
        // nothing. A value of the wrong type throws ClassCastException at the cast.
        if (647 == variableId) {
            this.setIcon((Drawable)variable);
        } else if (154 == variableId) {
            this.setLabel((String)variable);
        } else if (152 == variableId) {
            this.setSubtitle((String)variable);
        } else if (69 == variableId) {
            this.setTitle((String)variable);
        } else if (68 == variableId) {
            this.setClickCallback((DashboardClickEventCallback)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given 0 local fields, so nothing observable is tracked here.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        String label = this.mLabel;
        DashboardClickEventCallback clickCallback = this.mClickCallback;
        // A click before setClickCallback, or after it was set to null, does nothing; a null label
        // is passed on as is.
        boolean clickCallbackJavaLangObjectNull = clickCallback != null;
        if (clickCallbackJavaLangObjectNull) {
            clickCallback.clickEventCallBack(label);
        }

    }
}
