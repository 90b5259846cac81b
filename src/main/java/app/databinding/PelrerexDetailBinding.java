/*
 * Declares the abstract binding for a device detail screen with a toolbar, a pull-to-refresh
 * scroll area, a history list, a bar chart, several cards and four included child bindings. Views
 * come in through the constructor and are fixed. The @Bindable fields hold device data, alarm
 * settings, live readings, battery and history values, load status and a set of boolean flags.
 * Every setter is abstract and accepts null, so the subclass that implements them decides which
 * views each value updates.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.jalbebex.android.app.ui.pelrerex.PelrerexDetailFragment;
import com.jalbebex.sdk.model.entity.MideNix;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.pelrerex.sdk.binatone.domain.AlarmConfig;
import com.pelrerex.sdk.binatone.domain.BatteryBean;
import com.pelrerex.sdk.binatone.domain.HistoryData;
import com.pelrerex.sdk.binatone.domain.RealTimeData;

import java.util.List;

import app.model.DeviceItem;
import app.device.NotificationHelper;
import bratadex.viewholder.ShortcutAdapter;

public abstract class PelrerexDetailBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    public DeviceList.DeviceData deviceData;
    @Bindable
    public PelrerexDetailFragment mFragment;
    @Bindable
    public ShortcutAdapter sleepSummary;
    @Bindable
    public AlarmConfig alarmConfig;
    /**
     * A second slot of the same type as alarmConfig. The two have separate setters and can hold
     * different objects.
     */
    @Bindable
    public AlarmConfig alarmConfigDraft;
    @Bindable
    public String deviceName;
    @Bindable
    public RealTimeData realTimeData;
    @Bindable
    public BatteryBean batteryInfo;
    @Bindable
    public HistoryData historyData;
    @Bindable
    public Resource resource;
    @Bindable
    public Status status;
    @NonNull
    public final TextView summaryText;
    @Bindable
    public MideNix mideNix;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final CardView infoCard;
    /**
     * A type ending in Binding is the child binding of an included layout, and its own variables
     * are set on it rather than through this class; the same holds for historySection,
     * alarmSection and settingsSection.
     */
    @NonNull
    public final TextStateBinding sleepSection;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final DeviceListItemBinding historySection;
    @NonNull
    public final LayoutLuxUnlinkedBinding alarmSection;
    @NonNull
    public final RecyclerView historyList;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final View spacer;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final View separator;
    @NonNull
    public final BatteryStatusBinding settingsSection;
    @Bindable
    public NotificationHelper sleepInfo;
    @NonNull
    public final BarChart sleepChart;
    /**
     * A boxed Boolean, like the other flags here, so it can be null as well as true or false; code
     * that reads it must handle null before unboxing.
     */
    @Bindable
    public Boolean isConnected;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final ImageView batteryIcon;
    @Bindable
    public Boolean isMonitoring;
    @Bindable
    public List<DeviceItem> historyItems;
    @Bindable
    public Boolean isAlarmOn;
    @Bindable
    public Boolean isSleeping;
    @Bindable
    public Boolean hasAlarm;
    @Bindable
    public Boolean isEmpty;
    @NonNull
    public final View divider;
    @Bindable
    public Boolean isLoading;
    @Bindable
    public Boolean isRefreshing;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final ImageView connectIcon;
    /**
     * The sleep alerts card (the enrollSection view of the constructor).
     */
    @NonNull
    public final CardView sleepAlert;

    /**
     * Views are passed by position and many share a type (TextView, ImageView, CardView, View), so
     * a swapped argument compiles without error.
     */
    public PelrerexDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button saveButton, TextView titleText, TextView titleText1, ImageView iconImage,
            View divider, TextView titleText2, TextView titleText3, ImageView statusIcon,
            CardView infoCard, CardView cardView, TextView cardTitleText, TextStateBinding sleepSection,
            DeviceListItemBinding historySection, LayoutLuxUnlinkedBinding alarmSection,
            TextView summaryText, TextView summaryLabel, CardView enrollSection, View spacer,
            ImageView batteryIcon, ImageView connectIcon, TextView dateText, TextView statusText,
            TextView subtitleText, View separator, NestedScrollView scrollView, TextView headerText,
            RecyclerView historyList, BarChart sleepChart, TextView durationText,
            BatteryStatusBinding settingsSection, SwipeRefreshLayout refreshLayout, ImageView arrowIcon,
            TextView emptyText, Toolbar toolbar, TextView titleText4) {
        // _localFieldCount goes straight to ViewDataBinding, which takes it as the number of
        // observable local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.divider = divider;
        this.statusIcon = statusIcon;
        this.infoCard = infoCard;
        this.sleepSection = sleepSection;
        this.historySection = historySection;
        this.alarmSection = alarmSection;
        this.summaryText = summaryText;
        this.spacer = spacer;
        this.batteryIcon = batteryIcon;
        this.connectIcon = connectIcon;
        this.dateText = dateText;
        this.separator = separator;
        this.scrollView = scrollView;
        this.historyList = historyList;
        this.sleepChart = sleepChart;
        this.durationText = durationText;
        this.settingsSection = settingsSection;
        this.refreshLayout = refreshLayout;
        this.arrowIcon = arrowIcon;
        this.emptyText = emptyText;
        this.toolbar = toolbar;
        this.sleepAlert = enrollSection;
    }

    /**
     * Each abstract setter accepts null, and an implementation has to treat that as a cleared
     * value.
     */
    public abstract void setAlarmConfig(@Nullable AlarmConfig config);

    public abstract void setMideNix(@Nullable MideNix mideNix);

    public abstract void setDeviceName(@Nullable String deviceName);

    public abstract void setBatteryInfo(@Nullable BatteryBean batteryInfo);

    public abstract void setResource(@Nullable Resource resource);

    public abstract void setDeviceData(@Nullable DeviceList.DeviceData deviceData);

    public abstract void setFragment(@Nullable PelrerexDetailFragment fragment);

    public abstract void setSleepInfo(@Nullable NotificationHelper sleepInfo);

    public abstract void setStatus(@Nullable Status status);

    public abstract void setHistoryData(@Nullable HistoryData historyData);

    /**
     * The boolean setters take boxed values, so null is a third state distinct from false unless
     * the implementation unboxes it.
     */
    public abstract void setIsConnected(@Nullable Boolean isConnected);

    public abstract void setIsMonitoring(@Nullable Boolean isMonitoring);

    public abstract void setIsAlarmOn(@Nullable Boolean isAlarmOn);

    public abstract void setIsSleeping(@Nullable Boolean isSleeping);

    public abstract void setHasAlarm(@Nullable Boolean hasAlarm);

    public abstract void setIsEmpty(@Nullable Boolean isEmpty);

    public abstract void setSleepSummary(@Nullable ShortcutAdapter sleepSummary);

    public abstract void setIsLoading(@Nullable Boolean isLoading);

    public abstract void setHistoryItems(@Nullable List<DeviceItem> historyItems);

    public abstract void setAlarmConfigDraft(@Nullable AlarmConfig alarmConfigDraft);

    public abstract void setRealTimeData(@Nullable RealTimeData realTimeData);

    public abstract void setIsRefreshing(@Nullable Boolean isRefreshing);
}
