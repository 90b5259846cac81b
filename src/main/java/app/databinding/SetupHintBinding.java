/*
 * Binds a setup hint layout to a subtitle string, a visibility flag and a SelectionCallback. Each
 * setter records its own dirtyFlags bit and requests a rebind. executeBindings consumes the bits,
 * updates the subtitle text and fades the root in or out through ViewUtils.setFade. On a full
 * rebind it also attaches the click listener to the title. A click on the title passes a fixed key
 * to whatever callback is set at that moment.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.accounts.SelectionCallback;
import callback.ClickHandlers;
import app.util.ViewUtils;

public class SetupHintBinding extends TextStateBinding implements ClickHandlers.ClickCallback {

    /**
     * Bits are 0x1 text, 0x2 visible, 0x4 state and 0x8 full rebind. The constructor's
     * invalidateAll replaces the initial all-set value with 0x8.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout constraintRoot;

    @Nullable
    public final View.OnClickListener clickListener;

    public SetupHintBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps three slots with no id table. Slot 0 is the root layout, and slots 1 and 2 are the
        // two text views handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private SetupHintBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2], (TextView) bindings[1]
        );
        this.titleText.setTag(null);
        // The root is kept in its own field because executeBindings fades it.
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // With a single click source, the handler never checks sourceId.
        clickListener = new ClickHandlers(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        // Unknown ids make this return false, so the caller knows no setter here took the
        // variable.
        if (34 == variableId) {
            setText(((String) (variable)));
        } else if (258 == variableId) {
            setVisible(((Boolean) (variable)));
        } else if (398 == variableId) {
            setState(((SelectionCallback) (variable)));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setVisible(@Nullable Boolean Visible) {
        this.mVisible = Visible;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(258);
        super.requestRebind();
    }

    @Override
    public void setState(@Nullable SelectionCallback State) {
        this.mState = State;
        synchronized (this) {
            // No view reads the callback, so this bit only schedules a pass. The click handler
            // reads mState at click time.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(398);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callerView) {
        SelectionCallback state = this.mState;
        // With no callback set, the click is ignored.
        if (state != null) {
            state.onSelected("lux_cc_incomplete_setup");
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String text = this.mText;
        Boolean visible = this.mVisible;
        boolean visibleBoolean = false;
        // Mask 0xa is a new visible value or a full rebind. safeUnbox maps null to false, and that
        // value is what setFade receives.
        if ((dirtyFlags & 0xaL) != 0L) {
            visibleBoolean = ViewDataBinding.safeUnbox(visible);
        }
        if ((dirtyFlags & 0x8L) != 0L) {
            // Only a full rebind attaches the listener, since no data bit changes it.
            this.titleText.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            ViewUtils.setFade(this.constraintRoot, visibleBoolean);
        }
        // Mask 0x9 is new text or a full rebind. A null text is handed to the adapter as is.
        if ((dirtyFlags & 0x9L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, text);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites with 0x8, which alone refreshes every view, including the click listener
            // that no other bit sets.
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
