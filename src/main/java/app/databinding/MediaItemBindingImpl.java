/*
 * Binds a media list row from a LullabyItem: setUser, setDevice and setPosition store values, set
 * a dirtyFlags bit and request a rebind, and executeBindings later derives icon visibility, the
 * play or pause drawable, the title and a formatted detail line. Only user changes and full
 * refreshes touch the views; device and position are read only when a click arrives. Clicks on
 * iconView and rightIcon reach _internalCallbackOnClick, which calls the stored AudioItemListener
 * with the stored position when the listener is not null.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickHandlers;
import com.jalbebex.care.R;

import de.hdodenhof.circleimageview.CircleImageView;
import lullaby.AudioItemListener;
import lullaby.LullabyItem;

public class MediaItemBindingImpl extends CircleProfileBinding implements ClickHandlers.ClickCallback {

    /**
     * Maps the single listed id to slot 6 of the seven-slot bindings array.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Has id 2 and is attached to iconView, so it reaches onDownloadClicked; secondClickListener
     * has id 1 and, on rightIcon, reaches onPlayToggled.
     */
    @Nullable
    public final android.view.View.OnClickListener firstClickListener;
    @Nullable
    public final android.view.View.OnClickListener secondClickListener;
    /**
     * All bits start set until the constructor's invalidateAll replaces them with 0x8. Bits: 0x1
     * position, 0x2 device, 0x4 user, 0x8 full refresh. Higher bits only record branch results on
     * the local copy in executeBindings.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.media_icon, 6);
    }

    public MediaItemBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, viewIdMap));
    }

    private MediaItemBindingImpl(@Nullable DataBindingComponent component, @NonNull View view,
            Object[] bindings) {
        super(
                component,
                view,
                0,
                (ImageView) bindings[5],
                (TextView) bindings[2],
                (CircleImageView) bindings[6],
                (TextView) bindings[1],
                (ImageView) bindings[3],
                (ImageView) bindings[4]
        );

        // Clears the tags of the views found by tag, including the root ConstraintLayout in slot
        // 0, before setRootTag links the root to this binding.
        this.iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.nameView.setTag(null);
        this.labelView.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        setRootTag(view);
        // The ids are not in field order: the first listener has 2 and the second has 1, matching
        // the switch cases below.
        firstClickListener = new ClickHandlers(this, 2);
        secondClickListener = new ClickHandlers(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, @Nullable android.view.View view) {
        // position is passed as read, so a null Integer reaches the listener unchanged; a null
        // listener makes the click do nothing.
        switch (callbackId) {
            case 1: {
                AudioItemListener audioItemListener = this.device;
                Integer position = this.position;

                // audioItemListener != null
                boolean callbackAudioItemListenerJavaLangObjectNull = false;

                callbackAudioItemListenerJavaLangObjectNull = (audioItemListener) != (null);
                if (callbackAudioItemListenerJavaLangObjectNull) {

                    audioItemListener.onPlayToggled(position);
                }
                break;
            }
            case 2: {
                AudioItemListener audioItemListener = this.device;
                Integer position = this.position;

                // audioItemListener != null
                boolean callbackAudioItemListenerJavaLangObjectNull = false;

                callbackAudioItemListenerJavaLangObjectNull = (audioItemListener) != (null);
                if (callbackAudioItemListenerJavaLangObjectNull) {

                    audioItemListener.onDownloadClicked(position);
                }
                break;
            }
        }
    }

    @Override
    public void setDevice(@Nullable AudioItemListener device) {
        this.device = device;
        synchronized (this) {
            // 0x2 lies outside the 0xc mask in executeBindings, so a new listener changes no view
            // and is read only on click.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(432);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsHolder;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter that runs during the rebind keeps its
            // bit for the next pass.
            dirtyFlagsHolder = dirtyFlags;
            dirtyFlags = 0L;
        }
        LullabyItem user = this.user;
        boolean showDetail = true;
        String detail = null;
        // 0xc covers user and full refresh; a full refresh recomputes everything from the current
        // user even if setUser was not called again.
        long userFlags = dirtyFlagsHolder & 0xcL;
        String title;
        String type;
        int leftIconVisibility;
        int iconVisibility;
        boolean typeIs10;
        Drawable rightIconDrawable;
        String detailText;
        if (userFlags != 0L) {
            boolean downloaded;
            boolean downloadable;
            boolean playing;
            double size;
            if (user != null) {
                downloaded = user.downloaded;
                downloadable = user.downloadable;
                playing = user.playing;
                size = user.size;
                title = user.title;
                type = user.type;
                detail = user.length;
            } else {
                size = 0.0;
                title = null;
                type = null;
                downloaded = false;
                downloadable = false;
                playing = false;
            }
            if (userFlags != 0L) {
                dirtyFlagsHolder |= downloaded ? 0x20L : 0x10L;
            }
            if ((dirtyFlagsHolder & 0xcL) != 0L) {
                dirtyFlagsHolder |= downloadable ? 0x800L : 0x400L;
            }
            if ((dirtyFlagsHolder & 0xcL) != 0L) {
                dirtyFlagsHolder |= playing ? 0x80L : 0x40L;
            }
            leftIconVisibility = downloaded ? View.VISIBLE : View.GONE;
            iconVisibility = downloadable ? View.VISIBLE : View.GONE;
            rightIconDrawable = AppCompatResources.getDrawable(this.rightIcon.getContext(),
                    playing ? R.drawable.ic_pause_media : R.drawable.ic_play_media);
            // Calling equals on the literal means a null type gives false instead of throwing.
            typeIs10 = "10".equals(type);
            // The detail text is always formatted from length and size (boxed as a Double); the
            // type only decides whether nameView shows it.
            detailText = nameView.getResources().getString(R.string.media_detail, detail, Double.valueOf(size));
            if ((dirtyFlagsHolder & 0xcL) != 0L) {
                if (typeIs10) {
                    dirtyFlagsHolder |= 0x2000L;
                } else {
                    dirtyFlagsHolder |= 0x1000L;
                }
            }
        } else {
            detailText = null;
            title = null;
            rightIconDrawable = null;
            type = null;
            leftIconVisibility = 0;
            iconVisibility = 0;
            typeIs10 = false;
        }
        // "12" is tested only when 0x1000 records that the type is not "10".
        boolean typeIs12 = (0x1000L & dirtyFlagsHolder) != 0L && "12".equals(type);
        long detailFlags = dirtyFlagsHolder & 0xcL;
        int nameVisibility;
        if (detailFlags != 0L) {
            // showDetail stays true for type "10", becomes true for "12" and is false for any
            // other type or null; for example, type "11" gives View.GONE.
            if (!typeIs10) {
                showDetail = typeIs12;
            }
            if (detailFlags != 0L) {
                dirtyFlagsHolder |= showDetail ? 0x200L : 0x100L;
            }
            nameVisibility = showDetail ? View.VISIBLE : View.GONE;
        } else {
            nameVisibility = 0;
        }

        // Views change only when the user or full-refresh bit is set, so the placeholder values
        // from the else branch are never applied.
        if ((0xcL & dirtyFlagsHolder) != 0L) {
            this.iconView.setVisibility(iconVisibility);
            TextViewBindingAdapter.setText(this.nameView, detailText);
            this.nameView.setVisibility(nameVisibility);
            TextViewBindingAdapter.setText(this.labelView, title);
            this.leftIcon.setVisibility(leftIconVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.rightIcon, rightIconDrawable);
        }
        // Only invalidateAll sets 0x8, so the listeners are attached on a full refresh only.
        if ((dirtyFlagsHolder & 0x8L) != 0L) {
            this.iconView.setOnClickListener(firstClickListener);
            this.rightIcon.setOnClickListener(secondClickListener);
        }
    }

    @Override
    public void setUser(@Nullable LullabyItem user) {
        this.user = user;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(433);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized (this) {
            // 0x1 is outside the 0xc mask, so a new position updates no view and is read only when
            // a click arrives.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(480);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits; 0x8 is inside the 0xc mask, so the next pass still rebinds
            // every view from user.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (480 == variableId) {
            setPosition((Integer) variable);
        } else if (432 == variableId) {
            setDevice((AudioItemListener) variable);
        } else if (433 == variableId) {
            setUser((LullabyItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
