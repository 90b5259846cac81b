/*
 * Abstract base for a QR code compatibility screen binding that keeps the instruction text, QR
 * image, toolbar and one guide text. It also declares two bindable variables, a fragment and a
 * Wi-Fi setup view model, whose setters a subclass supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.navigation2.WifiSetupViewModel;
import com.jalbebex.android.app.ui.setup.QRCodeCompatibilityFragment;

public abstract class QrCodeCompatibilityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView instructionText;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView saQrInstructionEndGuideText;

  /**
   * Both bindable fields start null and are public, so they can be read without going through the
   * setters, which also accept null.
   */
  @Bindable
  public QRCodeCompatibilityFragment qrFragment;

  @Bindable
  public WifiSetupViewModel qrModel;

  /**
   * The subclass must pass views in this parameter order. Each stored view is kept as given, with
   * no null check.
   */
  public QrCodeCompatibilityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView compatibilityGuideline, AppCompatTextView compatibilityText,
      AppCompatTextView continueButton, Guideline guideline3, AppCompatTextView instructionText,
      AppCompatTextView iosInstructionText, AppCompatTextView iosVersionText, ImageView qrImage,
      AppCompatTextView qrVersionText, AppCompatTextView selectVersionText, Toolbar toolbar,
      AppCompatTextView versionText, AppCompatTextView saQrInstructionEndGuideText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.instructionText = instructionText;
    this.qrImage = qrImage;
    this.toolbar = toolbar;
    this.saQrInstructionEndGuideText = saQrInstructionEndGuideText;
  }

  public abstract void setQrFragment(@Nullable QRCodeCompatibilityFragment qrFragment);

  public abstract void setQrModel(@Nullable WifiSetupViewModel qrModel);
}
