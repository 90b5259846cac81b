/*
 * Binds the server settings dialog. The URL field shows serverUrl, and Save and Cancel each get a
 * ClickHandlers callback that leads into _internalCallbackOnClick. Each setter stores its value,
 * sets a dirty bit and requests a rebind; setDialog is the only one reachable through setVariable
 * and the only one that notifies a property change. executeBindings writes the URL text when the
 * serverUrl bit is set, and attaches the click listeners only on a full rebind. The click path
 * reads the dialog and the field's text at click time, so a dialog set after binding still
 * receives the clicks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.jalbebex.care.R;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import com.airbnb.lottie.LottieAnimationView;
import android.widget.Toast;
import androidx.lifecycle.LiveData;
import callback.ClickHandlers;
import com.jalbebex.android.app.ui.subs.ServerConfigurationDialog;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.BootStrapURLResponse;
import subscription.ServerConfigObserver;

/**
 * Binding of layout/server_config_dialog as ServerConfigBinding: mapBindings finds its views by id or binding tag. The server
 * address fills the URL field; secureEnabled and advancedEnabled are stored but drive no view. Save points the dialog's
 * bootstrap lookup at the typed address, and ServerConfigObserver keeps the address once the lookup answers; Cancel closes
 * the dialog.
 */
public class ServerConfigBindingImpl extends ServerConfigBinding implements ClickHandlers.ClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Cancel and the animation view are found by id; the other slots are found by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancel_button, 2);
        sViewsWithIds.put(R.id.animation_view, 8);
    }
    public long mDirtyFlags = -1L;
    /**
     * Each is built once in the constructor with a source id: 1 for save and 2 for cancel.
     * _internalCallbackOnClick branches on that id.
     */
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;

    public ServerConfigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 covers slots 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ServerConfigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (AppCompatButton) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (AppCompatButton) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[6]
                , (AppCompatEditText) bindings[7]
                , (LottieAnimationView) bindings[8]
                , (AppCompatTextView) bindings[9]
                );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[4]).setTag(null);
        ((View) bindings[5]).setTag(null);
        ((View) bindings[6]).setTag(null);
        ((View) bindings[7]).setTag(null);
        ((View) bindings[9]).setTag(null);
        setRootTag(root);
        // The callbacks are created before invalidateAll, so the pass it schedules attaches these
        // objects and not null.
        mCallback1 = new ClickHandlers(this, 1);
        mCallback2 = new ClickHandlers(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1f covers 0x1 serverUrl, 0x2 dialog, 0x4 secureEnabled, 0x8 advancedEnabled and
            // 0x10 full rebind.
            mDirtyFlags = 0x1fL;
        }
        requestRebind();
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
        // Only dialog has a variable id; the URL and the two flags are set through their own
        // setters.
        if (618 == variableId) {
            setDialog((ServerConfigurationDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setServerUrl(@Nullable String serverUrl) {
        this.serverUrl = serverUrl;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setDialog(@Nullable ServerConfigurationDialog dialog) {
        this.dialog = dialog;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // The dialog bit 0x2 is in no executeBindings mask, because the dialog is read at click
        // time instead.
        notifyPropertyChanged(618);
        super.requestRebind();
    }

    @Override
    public void setSecureEnabled(@Nullable Boolean secureEnabled) {
        this.secureEnabled = secureEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setAdvancedEnabled(@Nullable Boolean advancedEnabled) {
        this.advancedEnabled = advancedEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String serverUrl = this.serverUrl;
        // 0x11: serverUrl or everything is dirty.
        if ((dirtyFlags & 0x11L) != 0) {
            // Replaces the field's current text, including anything typed but not saved, unless
            // the text already equals serverUrl.
            TextViewBindingAdapter.setText(this.urlInput, serverUrl);
        }
        // The listeners are attached only when the full-rebind bit is set, and invalidateAll sets
        // it; ordinary setter changes never reattach them.
        if ((dirtyFlags & 0x10L) != 0) {
            this.saveButton.setOnClickListener(mCallback1);
            this.cancelButton.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ServerConfigurationDialog dialog = this.dialog;
        // With no dialog set, both buttons do nothing.
        if (dialog == null) {
            return;
        }
        // Source id 2 is Cancel; any other id, which here means 1, is Save.
        if (sourceId == 2) {
            dialog.dismiss();
            return;
        }
        // String.valueOf turns a null Editable into the text "null" instead of throwing.
        String url = String.valueOf(this.urlInput.getText());
        try {
            // Setting the server comes before the lookup. If setting it throws, the toast is
            // shown, the method returns, and no lookup starts.
            dialog.bootStrapRepository.setBootstrapServer(url);
        } catch (IllegalArgumentException notAnAddress) {
            // An address that is no URL can't be looked up: it fails as a failed lookup does.
            Toast.makeText(dialog.getActivity(), dialog.getString(R.string.fail_new_url_confirm), Toast.LENGTH_LONG).show();
            return;
        }
        LiveData<Resource<BootStrapURLResponse>> lookup = dialog.bootStrapRepository.getBootStrapServerDetails(true);
        // The observer receives the dialog, the URL and the LiveData it observes. It is bound to
        // the dialog's view lifecycle owner, so LiveData drops it when that view is destroyed.
        lookup.observe(dialog.getViewLifecycleOwner(), new ServerConfigObserver(dialog, url, lookup));
    }
}
