/*
 * Holds direct references to the views of a sensor settings screen and declares four bindable
 * inputs that a concrete data binding subclass must accept. The constructor passes the binding
 * component, root view and count of observed local fields to ViewDataBinding, then stores each
 * view once. The view fields are final, so they stay fixed for the life of the binding. Callers
 * supply a device, an enabled flag, a settings object and motion settings through the abstract
 * setters, and the subclass decides how those values reach the views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.jalbebex.android.app.ui.common.TimerSlider;
import com.jalbebex.sdk.model.device.Device;
import app.devicesettings.SensorSettingsFragment;
import evrivo.MotionSettings;

/**
 * Abstract because the four setters have no body here, so an instance can only come from a
 * concrete subclass that implements all of them.
 */
public abstract class FragmentSensorSettingsBinding extends ViewDataBinding {
  /**
   * The device input is LiveData, so its current value is read from the holder and may change
   * after the holder itself was set.
   */
  @Bindable
  public LiveData<Device> mDevice;

  /**
   * A boxed Boolean, so besides true and false it can hold null.
   */
  @Bindable
  public Boolean mEnabled;

  @Bindable
  public SensorSettingsFragment mSettingsViewModel;

  /**
   * Motion settings come wrapped in LiveData, as mDevice does, so the value seen later can differ
   * from the one present when the holder was assigned.
   */
  @Bindable
  public LiveData<MotionSettings> mDeviceStatus;

  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final Switch firstSwitch;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final Switch secondSwitch;

  @NonNull
  public final SeekBar firstSeekBar;

  @NonNull
  public final Switch thirdSwitch;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final SeekBar secondSeekBar;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final Switch fourthSwitch;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final RadioButton firstRadio;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final Switch fifthSwitch;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final TimerSlider firstTimerSlider;

  @NonNull
  public final TextView eighthText;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final TextView ninthText;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final RadioButton secondRadio;

  @NonNull
  public final RadioButton thirdRadio;

  @NonNull
  public final RadioButton fourthRadio;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final TextView tenthText;

  @NonNull
  public final RadioButton fifthRadio;

  @NonNull
  public final RadioButton sixthRadio;

  @NonNull
  public final RadioButton seventhRadio;

  @NonNull
  public final TextView eleventhText;

  @NonNull
  public final TextView twelfthText;

  @NonNull
  public final Switch sixthSwitch;

  @NonNull
  public final TextView thirteenthText;

  @NonNull
  public final Switch seventhSwitch;

  @NonNull
  public final TextView fourteenthText;

  @NonNull
  public final TimerSlider secondTimerSlider;

  /**
   * Arguments are positional and many share a type (TextView, Switch, RadioButton), so swapping
   * two of them still compiles but wires the wrong view to a field.
   */
  public FragmentSensorSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View firstView, View secondView, TextView firstText, Switch firstSwitch, TextView secondText,
      Switch secondSwitch, SeekBar firstSeekBar, Switch thirdSwitch, TextView thirdText,
      SeekBar secondSeekBar, TextView fourthText, Switch fourthSwitch, TextView fifthText,
      RadioButton firstRadio, TextView extraText, TextView sixthText, Switch fifthSwitch,
      TextView seventhText, TimerSlider firstTimerSlider, TextView eighthText,
      LinearLayout firstLayout, TextView ninthText, LinearLayout secondLayout,
      RadioButton secondRadio, RadioButton thirdRadio, RadioButton fourthRadio,
      LinearLayout thirdLayout, TextView tenthText, RadioButton fifthRadio, RadioButton sixthRadio,
      RadioButton seventhRadio, TextView eleventhText, TextView twelfthText, Switch sixthSwitch,
      TextView thirteenthText, Switch seventhSwitch, TextView fourteenthText,
      TimerSlider secondTimerSlider) {
    // ViewDataBinding must be initialised before the fields are set. _localFieldCount sizes the
    // table of local fields the binding can register observers for.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstView = firstView;
    this.secondView = secondView;
    this.firstText = firstText;
    this.firstSwitch = firstSwitch;
    this.secondText = secondText;
    this.secondSwitch = secondSwitch;
    this.firstSeekBar = firstSeekBar;
    this.thirdSwitch = thirdSwitch;
    this.thirdText = thirdText;
    this.secondSeekBar = secondSeekBar;
    this.fourthText = fourthText;
    this.fourthSwitch = fourthSwitch;
    this.fifthText = fifthText;
    this.firstRadio = firstRadio;
    this.sixthText = sixthText;
    this.fifthSwitch = fifthSwitch;
    this.seventhText = seventhText;
    this.firstTimerSlider = firstTimerSlider;
    this.eighthText = eighthText;
    this.firstLayout = firstLayout;
    this.ninthText = ninthText;
    this.secondLayout = secondLayout;
    this.secondRadio = secondRadio;
    this.thirdRadio = thirdRadio;
    this.fourthRadio = fourthRadio;
    this.thirdLayout = thirdLayout;
    this.tenthText = tenthText;
    this.fifthRadio = fifthRadio;
    this.sixthRadio = sixthRadio;
    this.seventhRadio = seventhRadio;
    this.eleventhText = eleventhText;
    this.twelfthText = twelfthText;
    this.sixthSwitch = sixthSwitch;
    this.thirteenthText = thirteenthText;
    this.seventhSwitch = seventhSwitch;
    this.fourteenthText = fourteenthText;
    this.secondTimerSlider = secondTimerSlider;
  }

  /**
   * Accepts null; the implementing subclass decides what a missing device means for the views.
   */
  public abstract void setDevice(@Nullable LiveData<Device> device);

  /**
   * Takes a boxed Boolean, so null is a third possible value next to true and false.
   */
  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setSettingsViewModel(@Nullable SensorSettingsFragment settingsViewModel);

  /**
   * Takes the LiveData itself rather than a snapshot, so a subclass can react to later motion
   * settings and not only the value present at the call.
   */
  public abstract void setDeviceStatus(@Nullable LiveData<MotionSettings> deviceStatus);
}
