/*
 * Declares the views and bindable variables for a temperature entry row. The row holds a
 * temperature text, a divider, an icon, a status text, an input field and a label, plus two nested
 * bindings for a seekbar layout and a symptoms layout. The variables carry the manual flag,
 * visibility flags, fever range, unit, symptoms list and adapters, view model, medication,
 * callback, loading state and a timestamp. Every setter is abstract, so a concrete binding decides
 * how each value is stored and applied to the views.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.wellness.thermometer.adapter.SymptomsItemAdapter;
import com.jalbebex.android.app.ui.wellness.thermometer.adapter.TemperatureManualAdapter;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.FeverStatusRange;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.SymptomsListCallBack;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.TemperatureViewModel;
import com.jalbebex.sdk.smartLiving.thermometer.SymptomsItem;
import com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass;

import java.util.List;

/**
 * The constructor fills the view fields, and the variable fields change only through the abstract
 * setters below.
 */
public abstract class LayoutTemperatureManualItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView temperatureText;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  /**
   * The includedLayout field is a nested binding object rather than a view, so the seekbar's own
   * views are reached through its fields.
   */
  @NonNull
  public final TemperatureSeekbarLayoutBinding includedLayout;

  @NonNull
  public final TextView statusText;

  /**
   * The includedTemperature field is typed as a SymptomsBinding, so the symptoms views are reached
   * through that nested binding.
   */
  @NonNull
  public final SymptomsBinding includedTemperature;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView label;

  @Bindable
  public Boolean mIsManual;

  @Bindable
  public Context mContext;

  @Bindable
  public FeverStatusRange mFeverRange;

  /**
   * The temperature unit is typed as ChildAge and is set through setTemperatureUnit.
   */
  @Bindable
  public com.jalbebex.android.app.ui.norlera.util.ChildAge mTemperatureUnit;

  @Bindable
  public Boolean mIsSymptomsVisible;

  @Bindable
  public Boolean mIsMedicationVisible;

  /**
   * The symptoms list and the symptoms adapter are separate variables, so setting one does not set
   * the other.
   */
  @Bindable
  public List<SymptomsItem> mSymptoms;

  @Bindable
  public SymptomsItemAdapter mSymptomsAdapter;

  @Bindable
  public TemperatureViewModel mViewModel;

  @Bindable
  public TemperatureMedicationDataClass mMedication;

  @Bindable
  public SymptomsListCallBack mCallback;

  @Bindable
  public TemperatureManualAdapter mManualAdapter;

  @Bindable
  public Boolean mIsLoading;

  /**
   * The timestamp is a nullable Long, so an unset time is null rather than zero.
   */
  @Bindable
  public Long mTimestamp;

  /**
   * The first three arguments go to the superclass, and the remaining eight are stored one-to-one
   * in the final view fields.
   */
  public LayoutTemperatureManualItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView temperatureText, View divider, ImageView icon, TemperatureSeekbarLayoutBinding includedLayout,
      TextView statusText, SymptomsBinding includedTemperature, EditText inputField,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.temperatureText = temperatureText;
    this.divider = divider;
    this.icon = icon;
    this.includedLayout = includedLayout;
    this.statusText = statusText;
    this.includedTemperature = includedTemperature;
    this.inputField = inputField;
    this.label = label;
  }

  /**
   * Each setter below takes a nullable value and is implemented by a concrete binding.
   */
  public abstract void setIsManual(@Nullable Boolean isManual);

  public abstract void setContext(@Nullable Context context);

  public abstract void setFeverRange(@Nullable FeverStatusRange feverRange);

  public abstract void setTemperatureUnit(@Nullable com.jalbebex.android.app.ui.norlera.util.ChildAge temperatureUnit);

  public abstract void setIsSymptomsVisible(@Nullable Boolean isSymptomsVisible);

  public abstract void setIsMedicationVisible(@Nullable Boolean isMedicationVisible);

  public abstract void setSymptoms(@Nullable List<SymptomsItem> symptoms);

  public abstract void setSymptomsAdapter(@Nullable SymptomsItemAdapter symptomsAdapter);

  public abstract void setViewModel(@Nullable TemperatureViewModel viewModel);

  public abstract void setMedication(@Nullable TemperatureMedicationDataClass medication);

  public abstract void setCallback(@Nullable SymptomsListCallBack callback);

  public abstract void setManualAdapter(@Nullable TemperatureManualAdapter manualAdapter);

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  public abstract void setTimestamp(@Nullable Long timestamp);
}
