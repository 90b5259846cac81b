/*
 * Abstract data-binding base for a Wi-Fi choice layout with two cards, a title, a back button, a
 * text input, a list, an empty-state animation, a toolbar and several texts. Six bindable
 * variables cover an ssid string, two LiveData<Boolean> flags, the fragment, an adapter and a
 * setup view model, and every setter is abstract. The constructor maps positional parameters onto
 * fields with different names, so the parameter name, not the field name, shows which layout view
 * arrives in each slot.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalbebex.android.app.ui.setup.WifiChooseFragment;
import app.navigation2.WifiSetupViewModel;
import app.ui.adapter.RemoteDeviceAdapter;

public abstract class WifiChooseFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CardView topCard;

  @NonNull
  public final CardView bottomCard;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextInputEditText ssidInput;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final LottieAnimationView emptyAnimation;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final AppCompatTextView hintText;

  @Bindable
  public String mSsid;

  /**
   * Both the LiveData holder and its Boolean value may be null, and code reading them must allow
   * for either.
   */
  @Bindable
  public LiveData<Boolean> mIsConnecting;

  @Bindable
  public LiveData<Boolean> mIsEnabled;

  @Bindable
  public WifiChooseFragment mFragment;

  @Bindable
  public RemoteDeviceAdapter mViewModel;

  @Bindable
  public WifiSetupViewModel mWifiViewModel;

  /**
   * Eight parameters are accepted but kept in no field: textView42, topCardDivider, textView43,
   * guideline3, textView44, textView46, bottomCardDivider and textInputLayout. Positions still
   * matter, because several share the AppCompatTextView type.
   */
  public WifiChooseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView23, CardView cardView5, AppCompatTextView textView41,
      ImageButton imageButton3, AppCompatTextView textView42, AppCompatTextView topCardDivider,
      AppCompatTextView textView43, Guideline guideline3, AppCompatTextView textView44,
      TextInputEditText textInput, RecyclerView recyclerView, LottieAnimationView emptyAnimation,
      AppCompatTextView textView46, Toolbar toolbar, AppCompatTextView bottomCardDivider,
      TextView textView45, TextView textView47, TextInputLayout textInputLayout,
      AppCompatTextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    // cardView23 becomes topCard and cardView5 becomes bottomCard; renaming a parameter here does
    // not change which view the subclass passes in that position.
    this.topCard = cardView23;
    this.bottomCard = cardView5;
    this.titleText = textView41;
    this.backButton = imageButton3;
    this.ssidInput = textInput;
    this.deviceList = recyclerView;
    this.emptyAnimation = emptyAnimation;
    this.toolbar = toolbar;
    this.messageText = textView45;
    this.footerText = textView47;
    this.hintText = hintText;
  }

  public abstract void setSsid(@Nullable String ssid);

  /**
   * Like setEnabled, it takes a LiveData; how each value maps to mIsConnecting or mIsEnabled is
   * decided by the subclass.
   */
  public abstract void setConnecting(@Nullable LiveData<Boolean> connecting);

  public abstract void setEnabled(@Nullable LiveData<Boolean> isEnabled);

  public abstract void setFragment(@Nullable WifiChooseFragment fragment);

  public abstract void setViewModel(@Nullable RemoteDeviceAdapter viewModel);

  public abstract void setWifiViewModel(@Nullable WifiSetupViewModel wifiViewModel);
}
