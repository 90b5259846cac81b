/*
 * Binds a nickname string and a SpanClickCallback to a card layout. Each setter stores its value,
 * sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes those bits to
 * decide which work to redo: bit 0x1 tracks avatarSource, 0x2 tracks nickname and 0x4 marks a full
 * refresh from invalidateAll. The nickname is written into mboundView1. It is also handed, with a
 * "more" label, a color and the callback, to an EllipsizeLayoutListener registered on that view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.care.R;
import app.util.EllipsizeLayoutListener;
import app.util.SpanClickCallback;

public class HealthFactCardBindingImpl extends ProfileAvatarBinding {

    /**
     * Maps view ids to slots in the bindings array built by mapBindings. Slots 0 and 1 are not
     * listed here and hold the root card and mboundView1.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fact_text, 2);
        sViewsWithIds.put(R.id.fact_icon, 3);
    }
    // views
    @NonNull
    public final TextView mboundView1;

    public HealthFactCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 4-element array. For example, the view with id fact_text lands at
        // index 2, as listed in sViewsWithIds, and is then passed to the superclass as a TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private HealthFactCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding tracks, which is why onFieldChange
        // has nothing to react to.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            );
        ((CardView) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4, so the first executeBindings runs both
        // update blocks.
        invalidateAll();
    }

    @Override
    public void setAvatarSource(@Nullable SpanClickCallback AvatarSource) {
        this.mAvatarSource = AvatarSource;
        synchronized(this) {
            // The field is assigned before the bit is set, so a pass that sees the bit also reads
            // the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(600);
        super.requestRebind();
    }
    @Override
    public void setNickname(@Nullable String Nickname) {
        this.mNickname = Nickname;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(188);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter called during this pass
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // avatarSource
        SpanClickCallback avatarSource = mAvatarSource;
        // nickname
        java.lang.String nickname = mNickname;

        // 0x6 covers a nickname change (0x2) and a full refresh (0x4). A change to avatarSource
        // alone (0x1) leaves the text as it is.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, nickname);
        }
        // 0x7 matches any bit, so each pass with pending bits registers a listener carrying the
        // current nickname and callback; the 4 is passed through to EllipsizeLayoutListener as
        // given.
        if ((dirtyFlags & 0x7L) != 0) {
            // hands the text, the "more" label, its color and the click callback to a layout listener
            TextView textView = this.mboundView1;
            String moreLabel = textView.getResources().getString(R.string.more);
            Integer moreColor = ViewDataBinding.getColorFromResource(this.mboundView1, R.color.colorPrimary);
            textView.getViewTreeObserver().addOnGlobalLayoutListener(new EllipsizeLayoutListener(textView, 4, moreLabel, nickname, moreColor, avatarSource, "health_fact"));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x4 alone already selects both update blocks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id not handled here returns false and leaves the binding unchanged.
        if (600 == variableId) {
            setAvatarSource((SpanClickCallback) variable);
        }
        else if (188 == variableId) {
            setNickname((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
