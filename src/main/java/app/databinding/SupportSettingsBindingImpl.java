/*
 * Binds the support settings screen. Setters store two Boolean flags and the owning
 * SupportSettingsFragment, each setting a bit in dirtyFlags, and executeBindings uses the call
 * flag to colour and enable both the call and chat rows and the chat flag to pick the toolbar
 * title. Three ClickHandlers with source ids 1 to 3 are attached on a full bind, and
 * _internalCallbackOnClick maps them to sending a log request, clearing the app cache, or both.
 * The fragment is read at click time, so clicks do nothing until setFragment has supplied one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.jalbebex.android.app.ui.settings.SupportSettingsFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;
import callback.ClickHandler;

public class SupportSettingsBindingImpl extends SupportSettingsBinding implements ClickHandler.ClickCallback {

    @Nullable
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        // The three dividers have no binding expressions and take fixed slots 5 to 7.
        viewIdIndexes.put(R.id.send_device_logs_divider, 5);
        viewIdIndexes.put(R.id.send_app_logs_divider, 6);
        viewIdIndexes.put(R.id.send_both_logs_divider, 7);
    }
    /**
     * 0x1 device LiveData, 0x2 show-call, 0x4 fragment, 0x8 show-chat, 0x10 full rebind.
     */
    public long dirtyFlags = -1L;

    /**
     * Source id 2, attached to titleText; clears the app cache.
     */
    @Nullable
    public final View.OnClickListener onSendAppLogsClickListener;
    /**
     * Source id 1, attached to chatText; sends a log request.
     */
    @Nullable
    public final View.OnClickListener onSendDeviceLogsClickListener;
    /**
     * Source id 3, attached to callText; sends a log request and then clears the cache.
     */
    @Nullable
    public final View.OnClickListener onSendBothLogsClickListener;

    public SupportSettingsBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // Eight slots: 0 to 4 from the layout's bound views and 5 to 7 from viewIdIndexes.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, viewIdIndexes));
    }

    // Receives the mapped layout views so they can be handed to the base binding.
    private SupportSettingsBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The 1 reserves one observable slot, which onFieldChange handles as slot 0.
        super(component, view, 1, (AppCompatTextView) bindings[3], (View) bindings[6], (AppCompatTextView) bindings[4],
                (View) bindings[7], (AppCompatTextView) bindings[2], (View) bindings[5], (Toolbar) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.callText.setTag(null);
        this.chatText.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(view);
        this.onSendAppLogsClickListener = new ClickHandler(this, 2);
        this.onSendDeviceLogsClickListener = new ClickHandler(this, 1);
        this.onSendBothLogsClickListener = new ClickHandler(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
        	// 16 is 0x10, the full-rebind bit.
        	dirtyFlags = 16L;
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
        if (114 == variableId) {
            LiveData device = (LiveData) variable;
            wasMatched = true;
        } else if (254 == variableId) {
            setShowCall((Boolean) variable);
            wasMatched = true;
        } else if (613 == variableId) {
            setFragment((SupportSettingsFragment) variable);
            wasMatched = true;
        } else if (255 == variableId) {
            setShowChat((Boolean) variable);
            wasMatched = true;
        }
        return wasMatched;
    }

    @Override
    public void setDevice(@Nullable LiveData<Device> device) {
    }
    @Override
    public void setShowCall(@Nullable Boolean showCall) {
        this.mShowCall = showCall;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(254);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable SupportSettingsFragment fragment) {
        this.mFragment = fragment;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(613);
        super.requestRebind();
    }
    @Override
    public void setShowChat(@Nullable Boolean showChat) {
        this.mShowChat = showChat;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(255);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean wasMatched = false;
        // Only slot 0 with field 0 is recognised; any other combination returns false and marks
        // nothing.
        if (localFieldId != 0) {
            return false;
        }
        LiveData device = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                wasMatched = true;
            }
        }
        return wasMatched;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean showCall = this.mShowCall;
        String toolbarTitle = null;
        Boolean showChat = this.mShowChat;
        int chatTextColor = 0;
        int callTextColor = 0;
        boolean showCallSafeUnbox = false;
        // 0x12 covers full rebind and show-call. For example, setShowCall(true) gives black_3 and
        // enables both rows, while false or null gives grey_light and disables them.
        if ((dirtyFlags & 0x12L) != 0) {
            showCallSafeUnbox = ViewDataBinding.safeUnbox(mShowCall);
            if ((dirtyFlags & 0x12L) != 0) {
                if (showCallSafeUnbox) {
                    dirtyFlags |= 0x40L | 0x400L;
                } else {
                    dirtyFlags |= 0x20L | 0x200L;
                }
            }
            if (showCallSafeUnbox) {
                // getColorFromResource resolves each colour through the given view's own context.
                chatTextColor = getColorFromResource(this.chatText, R.color.black_3);
                callTextColor = getColorFromResource(this.callText, R.color.black_3);
            } else {
                chatTextColor = getColorFromResource(this.chatText, R.color.grey_light);
                callTextColor = getColorFromResource(this.callText, R.color.grey_light);
            }
        }
        // 0x18 covers full rebind and show-chat: true selects R.string.support, while false or
        // null selects R.string.technical_support.
        if ((dirtyFlags & 0x18L) != 0) {
            boolean showChatSafeUnbox = ViewDataBinding.safeUnbox(mShowChat);
            if ((dirtyFlags & 0x18L) != 0) {
                if (showChatSafeUnbox) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            toolbarTitle = this.toolbar.getResources().getString(showChatSafeUnbox ? R.string.support : R.string.technical_support);
        }
        // The three listeners are fixed objects, so they are attached only on a full bind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.titleText.setOnClickListener(this.onSendAppLogsClickListener);
            this.callText.setOnClickListener(this.onSendBothLogsClickListener);
            this.chatText.setOnClickListener(this.onSendDeviceLogsClickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.callText.setTextColor(callTextColor);
            // Both rows follow the call flag; the chat flag affects only the toolbar title.
            this.callText.setEnabled(showCallSafeUnbox);
            this.chatText.setTextColor(chatTextColor);
            this.chatText.setEnabled(showCallSafeUnbox);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.toolbar.setTitle(toolbarTitle);
        }
    }

    // callbacks implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch(sourceId) {
            case 2: {
                // fragment
                SupportSettingsFragment fragment = this.mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = (fragment) != (null);

                if (fragmentJavaLangObjectNull) {
                    fragment.clearAppCache();
                }
                break;
            }
            case 1: {
                // fragment
                SupportSettingsFragment fragment = this.mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = (fragment) != (null);

                if (fragmentJavaLangObjectNull) {
                    fragment.sendLogRequest();
                }
                break;
            }
            case 3: {
                // fragment
                SupportSettingsFragment fragment = this.mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = (fragment) != (null);

                if (fragmentJavaLangObjectNull) {
                    // The log request is sent before the cache is cleared.
                    fragment.sendLogRequest();
                    fragment.clearAppCache();
                }
                break;
            }
        }
    }
}
