/*
 * Declares the view references and bindable state of a battery status card but holds no binding
 * logic itself. The constructor receives already-inflated views and stores them in final fields.
 * The eight nullable state values sit in public fields, and a concrete subclass must implement
 * their abstract setters to apply each value to those views. Callers reach the card's views
 * directly through the final fields and change its state only through the setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.device.ResourceListener;

import com.jalbebex.sdk.model.entity.MideNix;
import com.jalbebex.sdk.model.vo.Resource;
import com.pelrerex.sdk.binatone.domain.BatteryBean;
import com.pelrerex.sdk.binatone.domain.RealTimeData;

import eo.view.batterymeter.BatteryMeterView;

/**
 * Abstract holder for a battery status card: a battery meter, two nested LayoutCurrentSleepReadingBinding
 * info panels, and eight bindable values for subclasses to apply.
 */
public abstract class BatteryStatusBinding extends ViewDataBinding {
  @NonNull
  public final BatteryMeterView batteryMeter;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final CardView cardView;

  /**
   * Each info panel is a nested LayoutCurrentSleepReadingBinding, so its own views are reached
   * through that object rather than through fields of this class.
   */
  @NonNull
  public final LayoutCurrentSleepReadingBinding firstInfoPanel;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LayoutCurrentSleepReadingBinding secondInfoPanel;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView valueText;

  @Bindable
  public MideNix mMideNix;

  @Bindable
  public BatteryBean mBatteryInfo;

  @Bindable
  public Boolean mIsCharging;

  @Bindable
  public Boolean mIsConnected;

  @Bindable
  public RealTimeData mRealTimeData;

  @Bindable
  public ResourceListener mResourceListener;

  @Bindable
  public Resource mResource;

  @Bindable
  public Boolean mHasLowBattery;

  /**
   * Passes the component, root and observed-field count up to ViewDataBinding before storing each
   * view; the view fields are final, so they cannot be replaced after construction.
   */
  public BatteryStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView statusText, ImageButton closeButton, TextView titleText, TextView unitText,
      BatteryMeterView batteryMeter, LayoutCurrentSleepReadingBinding firstInfoPanel, TextView valueText,
      RelativeLayout contentLayout, LayoutCurrentSleepReadingBinding secondInfoPanel, CardView cardView,
      Guideline guideline, ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusText = statusText;
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.unitText = unitText;
    this.batteryMeter = batteryMeter;
    this.firstInfoPanel = firstInfoPanel;
    this.valueText = valueText;
    this.contentLayout = contentLayout;
    this.secondInfoPanel = secondInfoPanel;
    this.cardView = cardView;
    this.iconView = iconView;
  }

  /**
   * Each setter accepts null, as its annotation states, and the concrete subclass decides how a
   * null value is shown.
   */
  public abstract void setMideNix(@Nullable MideNix mideNix);

  public abstract void setBatteryInfo(@Nullable BatteryBean batteryInfo);

  public abstract void setIsCharging(@Nullable Boolean isCharging);

  public abstract void setIsConnected(@Nullable Boolean isConnected);

  public abstract void setRealTimeData(@Nullable RealTimeData realTimeData);

  public abstract void setResourceListener(@Nullable ResourceListener resourceListener);

  public abstract void setResource(@Nullable Resource resource);

  public abstract void setHasLowBattery(@Nullable Boolean hasLowBattery);
}
