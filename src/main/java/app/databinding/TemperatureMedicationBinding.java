/*
 * Declares the abstract binding for a temperature medication item. It keeps the title, avatar and
 * description views and four bindable values, each with an abstract setter that a concrete
 * subclass implements. The constructor also receives a guideline but keeps no reference to it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.norlera.util.ChildAge;
import com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class TemperatureMedicationBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView descriptionText;

  /**
   * The bindable values are null until their setters run.
   */
  @Bindable
  public TemperatureMedicationDataClass mTemperatureMedication;

  @Bindable
  public Boolean mIsMedicationDue;

  @Bindable
  public String mMedicationName;

  @Bindable
  public ChildAge mNorleRaItem;

  public TemperatureMedicationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, Guideline guideline, CircleImageView avatarImage,
      TextView descriptionText) {
    // _localFieldCount tells the base class how many observable fields the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.avatarImage = avatarImage;
    this.descriptionText = descriptionText;
  }

  public abstract void setTemperatureMedication(
      @Nullable TemperatureMedicationDataClass temperatureMedication);

  /**
   * Fills mIsMedicationDue; the setter name leaves out the "Is".
   */
  public abstract void setMedicationDue(@Nullable Boolean isMedicationDue);

  public abstract void setMedicationName(@Nullable String medicationName);

  public abstract void setNorleRaItem(@Nullable ChildAge norleRaItem);
}
