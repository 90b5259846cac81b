/*
 * Holds typed references to the views of a Bluetooth setup screen, along with the values the
 * layout reads: three LiveData<Boolean> state flags for connecting, pairing and searching, and the
 * fragment the layout binds to. The class is abstract, so a subclass must implement every setter.
 * The setters are how callers hand values to the layout, and the m-prefixed fields keep the latest
 * value for the bound expressions. The constructor passes the binding component, root and local
 * field count straight to ViewDataBinding, then sets each final view field once.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.setup.BlueToothSetupFragment;

import app.support.AppViewModel;

public abstract class BluetoothSetupBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final LottieAnimationView successAnimation;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final Toolbar toolbar;

    @Bindable
    public LiveData<Boolean> mConnecting;

    @Bindable
    public LiveData<Boolean> mPairing;

    @Bindable
    public LiveData<Boolean> mSearching;

    @Bindable
    public BlueToothSetupFragment mBluetoothFragment;

    /**
     * Runs once per inflated layout. The views arrive already looked up, each is stored in its own
     * final field, and the arguments are matched by position, so callers must keep this order.
     */
    public BluetoothSetupBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView icon, CardView bluetoothPairButtonBg, LottieAnimationView loadingAnimation, AppCompatTextView titleText, AppCompatTextView subtitleText, LottieAnimationView successAnimation, AppCompatTextView statusText, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.loadingAnimation = loadingAnimation;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.successAnimation = successAnimation;
        this.statusText = statusText;
        this.toolbar = toolbar;
    }

    public abstract void setSetupModel(@Nullable AppViewModel setupModel);

    public abstract void setConnecting(@Nullable LiveData<Boolean> connecting);

    public abstract void setPairing(@Nullable LiveData<Boolean> pairing);

    public abstract void setSearching(@Nullable LiveData<Boolean> searching);

    public abstract void setBluetoothFragment(@Nullable BlueToothSetupFragment bluetoothFragment);
}
