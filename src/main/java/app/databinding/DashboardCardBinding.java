/*
 * Binds a dashboard card layout: five setters store the title, subtitle, unit, value and click
 * callback, each setting its own bit in dirtyFlags and requesting a rebind. executeBindings later
 * pushes only the changed values into the avatar and the two labels. Chevron clicks go through a
 * ClickHandler back into _internalCallbackOnClick, which passes the string "share" to whatever
 * callback is set at that moment.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalbebex.android.app.ui.wellness.thermometer.helper.AdapterBinding;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.DashboardClickEventCallback;
import com.jalbebex.android.app.util.BorderedCircleImageView;
import com.jalbebex.care.R;
import callback.ClickHandler;

public class DashboardCardBinding extends LayoutFeverTrendHeaderBinding implements ClickHandler.ClickCallback {

    /**
     * Bit set of pending work: 0x1 unit, 0x2 value, 0x4 subtitle, 0x8 title, 0x10 click callback
     * and 0x20 full rebind. It starts with every bit set, the constructor narrows it to 0x20, and
     * it is read and written only while holding this.
     */
    public long dirtyFlags = -1L;

    /**
     * Wraps this binding with source id 1, so chevron clicks arrive at _internalCallbackOnClick;
     * it is created once and attached only on a full bind.
     */
    @Nullable
    public final View.OnClickListener onShareClickListener;

    public DashboardCardBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // The layout has five bound views, so bindings holds indices 0 to 4, which the private
        // constructor matches by position.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, null));
    }

    // Receives the mapped layout views so they can be handed to the base binding.
    private DashboardCardBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (BorderedCircleImageView) bindings[1], (CardView) bindings[0],
                (TextView) bindings[3], (TextView) bindings[2], (ImageView) bindings[4]);
        // Clears the tags that mapBindings used to find each view.
        this.avatarImage.setTag(null);
        this.cardView.setTag(null);
        this.primaryLabel.setTag(null);
        this.secondaryLabel.setTag(null);
        this.chevronIcon.setTag(null);
        setRootTag(view);
        this.onShareClickListener = new ClickHandler(this, 1);
        // Schedules the first bind with only the full-rebind bit, which satisfies every branch of
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
        	// 32 is 0x20, the full-rebind bit; assigning instead of OR-ing drops narrower bits,
        	// since a full bind covers them all.
        	dirtyFlags = 32L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean wasMatched = false;
        // Returns false for an unknown id; a value of the wrong type fails its cast with
        // ClassCastException.
        if (500 == variableId) {
            setUnit((String) variable);
            wasMatched = true;
        } else if (469 == variableId) {
            setValue((String) variable);
            wasMatched = true;
        } else if (154 == variableId) {
            setSubtitle((String) variable);
            wasMatched = true;
        } else if (151 == variableId) {
            setTitle((String) variable);
            wasMatched = true;
        } else if (68 == variableId) {
            setClickCallback((DashboardClickEventCallback) variable);
            wasMatched = true;
        }
        return wasMatched;
    }

    @Override
    public void setValue(@Nullable String value) {
        this.mValue = value;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(469);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.mSubtitle = subtitle;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Override
    public void setUnit(@Nullable String unit) {
        this.mUnit = unit;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(500);
        super.requestRebind();
    }
    @Override
    public void setClickCallback(@Nullable DashboardClickEventCallback clickCallback) {
        this.mClickCallback = clickCallback;
        synchronized(this) {
            // No branch of executeBindings tests 0x10; the callback is read only when the chevron
            // is clicked, so a new one takes effect without any view update.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a setter that runs during the bind
            // sets its bit again and asks for another rebind, so its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String unit = this.mUnit;
        String value = this.mValue;
        String subtitle = this.mSubtitle;
        String title = this.mTitle;

        // 0x23 covers full rebind, value and unit: setUnit alone leaves 0x1, and 0x1 & 0x23 is
        // non-zero, so the avatar is rebound while both labels stay as they are.
        if ((dirtyFlags & 0x23L) != 0) {
            AdapterBinding.onBindSetUserProfile(this.avatarImage, unit, AppCompatResources.getDrawable(avatarImage.getContext(),
                    R.drawable.ic_profile_without_pic), value);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.primaryLabel, subtitle);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryLabel, title);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The listener object never changes, so it is attached only on a full bind.
            this.chevronIcon.setOnClickListener(this.onShareClickListener);
        }
    }

    // callbacks implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // clickCallback
        DashboardClickEventCallback clickCallback = this.mClickCallback;
        // clickCallback != null
        boolean clickCallbackJavaLangObjectNull = (clickCallback) != (null);

        // With no callback set the click is ignored; sourceId is not checked because the only
        // listener carries id 1.
        if (clickCallbackJavaLangObjectNull) {
            clickCallback.clickEventCallBack("share");
        }
    }
}
