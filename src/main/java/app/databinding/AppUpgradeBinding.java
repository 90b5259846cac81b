/*
 * Declares the abstract data binding base for a layout whose three text views are kept in fields.
 * It has two @Bindable variables: a nullable Boolean and an AppUpgradeFragment. A concrete
 * subclass passes the located views through the constructor and implements the two abstract
 * setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.AppUpgradeFragment;

public abstract class AppUpgradeBinding extends ViewDataBinding {

    /**
     * This is a Boolean object, so it is null until a value is set, and layout expressions must
     * treat null apart from false.
     */
    @Bindable
    public Boolean mUpgradeReady;
    @Bindable
    public AppUpgradeFragment mFragment;
    @NonNull
    public final AppCompatTextView primaryText;
    @NonNull
    public final AppCompatTextView secondaryText;
    @NonNull
    public final AppCompatTextView tertiaryText;

    public AppUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             LottieAnimationView UpgradeImage,
                             AppCompatTextView primaryText,
                             AppCompatImageView root,
                             AppCompatTextView messageText,
                             AppCompatTextView secondaryText,
                             AppCompatTextView tertiaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;

    }

    public abstract void setUpgradeReady(@Nullable Boolean upgradeReady);

    public abstract void setFragment(@Nullable AppUpgradeFragment fragment);

}
