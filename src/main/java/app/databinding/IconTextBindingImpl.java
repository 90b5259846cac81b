/*
 * Binds a small layout of an icon and a label to two nullable variables, color and text. The color
 * value is used as a drawable resource id and loaded into the icon, and the text goes into the
 * label. Setters mark dirty bits and request a rebind, and executeBindings reloads the drawable
 * only when color or a full rebind is pending, and sets the label only when text or a full rebind
 * is pending.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class IconTextBindingImpl extends ImageTextBinding {

    /**
     * Bit 0x1 marks color, 0x2 marks text and 0x4 means "rebind everything". The constructor's
     * invalidateAll replaces the initial -1 with 0x4.
     */
    public long mDirtyFlags = -1L;

    public IconTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 is the label and 2 is the icon. The null id map means
        // every view here is reached through binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private IconTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        this.icon.setTag(null);
        this.label.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (247 == variableId) {
                // Variable id 247 is stored as color even though executeBindings treats it as a
                // drawable resource id.
                setColor((Integer) variable);
            }
            else if (224 == variableId) {
                setText((String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setColor(@Nullable Integer Color) {
        this.mColor = Color;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(247);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(224);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer color = mColor;
        String text = mText;
        Drawable drawable = null;

        // Nonzero when color changed (0x1) or a full rebind is pending (0x4). For example, 0x4 &
        // 0x5 = 0x4, so the first bind loads the drawable.
        long colorDirtyFlags = dirtyFlags & 0x5L;
        if (colorDirtyFlags != 0) {
            // the value is a drawable resource id
            int drawableRes = ViewDataBinding.safeUnbox(color);
            // A null color unboxes to 0, and that 0 is passed to getDrawable as the resource id.
            drawable = ContextCompat.getDrawable(getRoot().getContext(), drawableRes);
        }
        long textDirtyFlags = dirtyFlags & 0x6L;
        if (colorDirtyFlags != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.icon, drawable);
        }
        if (textDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.label, text);
        }
    }
}
