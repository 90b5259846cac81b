/*
 * Binds a monthly summary screen. Setters store chart flags, a title, a range, a view model and a
 * fragment, mark a bit in dirtyFlags and request a rebind, and executeBindings then applies only
 * the marked parts. The view model's sleepStartDate, sleepEndDate and realTimeDate are observed in
 * slots 0 to 2, so their changes also mark bits without any setter call. From these values
 * executeBindings sets the icons' state and drawables, the summary and note texts, and the
 * awakeView timestamp, and it builds a DateRangeClickListener for iconTwo. Taps on iconSix and
 * iconSeven reach _internalCallbackOnClick, which moves the fragment's month forward or back by
 * one.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.jalbebex.android.app.ui.pelrerex.PelrerexMonthHistoryFragment;
import com.jalbebex.care.R;

import callback.ClickHandlers;
import app.sleep2.SleepDeviceViewModel;
import app.util.BindingAdapters;
import app.util.DateRangeClickListener;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public class VitalsSummaryBinding extends FragmentPelrerexMonthHistoryBinding implements ClickHandlers.ClickCallback {
    @Nullable
    public final View.OnClickListener nextMonthClickListener;
    @Nullable
    public final View.OnClickListener previousMonthClickListener;
    /**
     * Bits: 1, 2 and 4 for the observed start, end and real-time dates; 8 isLoadingChart; 16
     * sleepData; 32 chartRange; 64 chartTitle; 128 isChartVisible; 512 chartViewModel; 1024 full
     * rebind. Higher bits are set only on the local mask inside executeBindings.
     */
    public long dirtyFlags;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.top_divider, 7);
        viewsWithIds.put(R.id.sync_image, 8);
        viewsWithIds.put(R.id.sync_text, 9);
        viewsWithIds.put(R.id.avg_heart_card, 10);
        viewsWithIds.put(R.id.heart_image, 11);
        viewsWithIds.put(R.id.avg_heart_rate, 12);
        viewsWithIds.put(R.id.avg_heart_value, 13);
        viewsWithIds.put(R.id.avg_heart_unit, 14);
        viewsWithIds.put(R.id.selected_data, 15);
        viewsWithIds.put(R.id.avg_hr_graph, 16);
        viewsWithIds.put(R.id.avg_breath_card, 17);
        viewsWithIds.put(R.id.breath_image, 18);
        viewsWithIds.put(R.id.avg_breath_rate, 19);
        viewsWithIds.put(R.id.avg_breath_value, 20);
        viewsWithIds.put(R.id.avg_breath_unit, 21);
        viewsWithIds.put(R.id.selected_br_data, 22);
        viewsWithIds.put(R.id.avg_br_graph, 23);
        viewsWithIds.put(R.id.avg_diaper_card, 24);
        viewsWithIds.put(R.id.sytalio_image, 25);
        viewsWithIds.put(R.id.sytalio_tracker_text, 26);
        viewsWithIds.put(R.id.avg_sytalio_graph, 27);
        viewsWithIds.put(R.id.avg_growth_card, 28);
        viewsWithIds.put(R.id.growth_image, 29);
        viewsWithIds.put(R.id.growth_tracker_text, 30);
    }

    public VitalsSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 31 slots: 0 to 6 are tagged views in the layout, and 7 to 30 come from
        // viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, null, viewsWithIds));
    }

    private VitalsSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed slots: the start date, the end date and the real-time
        // date.
        super(bindingComponent, root, 3, (LineChart) bindings[23],
                (CardView) bindings[17],
                (TextView) bindings[19],
                (TextView) bindings[21],
                (TextView) bindings[20],
                (CardView) bindings[24],
                (CardView) bindings[28],
                (CardView) bindings[10],
                (TextView) bindings[12],
                (TextView) bindings[14],
                (TextView) bindings[13],
                (LineChart) bindings[16],
                (BarChart) bindings[27],
                (ImageView) bindings[18],
                (ImageView) bindings[4],
                (ImageView) bindings[29],
                (TextView) bindings[30],
                (ImageView) bindings[11],
                (TextView) bindings[1],
                (ImageView) bindings[25],
                (TextView) bindings[26],
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (TextView) bindings[22],
                (TextView) bindings[15],
                (ImageView) bindings[8],
                (TextView) bindings[9],
                (View) bindings[7],
                (TextView) bindings[6],
                (TextView) bindings[5]);
        this.dirtyFlags = -1L;
        this.iconTwo.setTag(null);
        ScrollView scrollView = (ScrollView) bindings[0];
        scrollView.setTag(null);
        this.awakeView.setTag(null);
        this.iconSix.setTag(null);
        this.iconSeven.setTag(null);
        this.summaryView.setTag(null);
        this.noteView.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 select the forward and backward branches of _internalCallbackOnClick.
        this.nextMonthClickListener = new ClickHandlers(this, 1);
        this.previousMonthClickListener = new ClickHandlers(this, 2);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long mask;
        String str;
        boolean loadingVisibility2;
        boolean chartVisibleValue;
        boolean loadingVisibility3;
        Drawable iconSevenAndroidDatabindingAdaptersDrawableValue;
        Drawable iconSixAndroidDatabindingAdaptersDrawableValue;
        ObservableField<Date> sleepStartDate;
        ObservableField<Date> sleepEndDate;
        MutableLiveData<Date> realTimeDate;
        long time;
        String chartRangeStringJavaLangStringExpr = null;
        String chartTitleJavaLangStringText = null;
        synchronized (this) {
            // The flags are read and zeroed under the lock, so a change during this pass leaves
            // bits for the next pass instead of being lost.
            mask = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean loadingVisibility4 = this.isLoadingChart;
        Integer chartRange2 = this.chartRange;
        String chartTitle2 = this.chartTitle;
        Boolean chartVisible = this.isChartVisible;
        SleepDeviceViewModel chartViewModel2 = this.chartViewModel;
        // 1032 is bit 8 plus 1024. A null isLoadingChart counts as false, which gives the grey
        // reverse icon and, further down, a disabled iconSeven; true gives the black icon and
        // enables iconSeven.
        if ((mask & 1032) != 0) {
            loadingVisibility2 = ViewDataBinding.safeUnbox(loadingVisibility4);
            if ((mask & 1032) != 0) {
                mask |= loadingVisibility2 ? 4096 : 2048;
            }
            iconSevenAndroidDatabindingAdaptersDrawableValue = AppCompatResources.getDrawable(this.iconSeven.getContext(), loadingVisibility2 ? R.drawable.ic_path_black : R.drawable.ic_path_grey_reverse);
        } else {
            loadingVisibility2 = false;
            iconSevenAndroidDatabindingAdaptersDrawableValue = null;
        }
        if ((1056 & mask) != 0) {
            // A null range unboxes to 0, so noteView shows "0"; a range of 7 shows "7".
            str = String.valueOf(ViewDataBinding.safeUnbox(chartRange2));
        } else {
            str = null;
        }
        // 1088 is bit 64 plus 1024. A null title later selects the no_data string; any other title
        // sets bit 32768, which makes the block below format last_tracked with the title as its
        // argument.
        if ((mask & 1088) != 0) {
            if (chartTitle2 == null) {
                loadingVisibility3 = true;
            } else {
                loadingVisibility3 = false;
            }
            if ((mask & 1088) != 0) {
                if (loadingVisibility3) {
                    mask |= 65536;
                } else {
                    mask |= 32768;
                }
            }
        } else {
            loadingVisibility3 = false;
        }
        if ((mask & 1152) != 0) {
            // 1152 is bit 128 plus 1024; the same unboxed value both enables iconSix and chooses
            // the black reverse drawable over the grey one.
            chartVisibleValue = ViewDataBinding.safeUnbox(chartVisible);
            if ((mask & 1152) != 0) {
                mask |= chartVisibleValue ? 16384 : 8192;
            }
            if (chartVisibleValue) {
                iconSixAndroidDatabindingAdaptersDrawableValue = AppCompatResources.getDrawable(this.iconSix.getContext(), R.drawable.ic_path_black_reverse);
            } else {
                iconSixAndroidDatabindingAdaptersDrawableValue = AppCompatResources.getDrawable(this.iconSix.getContext(), R.drawable.ic_path_grey);
            }
        } else {
            chartVisibleValue = false;
            iconSixAndroidDatabindingAdaptersDrawableValue = null;
        }
        // 1543 covers the three observed bits, the view-model bit 512 and 1024. Registration runs
        // on each such pass, so a replaced or null view model moves or drops the observers in
        // slots 0 to 2.
        if ((mask & 1543) != 0) {
            if (chartViewModel2 != null) {
                sleepStartDate = chartViewModel2.sleepStartDate;
                sleepEndDate = chartViewModel2.sleepEndDate;
                realTimeDate = chartViewModel2.realTimeDate;
            } else {
                sleepEndDate = null;
                realTimeDate = null;
                sleepStartDate = null;
            }
            updateRegistration(0, sleepStartDate);
            updateRegistration(1, sleepEndDate);
            updateLiveDataRegistration(2, realTimeDate);
            if ((mask & 1537) != 0 && sleepStartDate != null) {
                Date startDate = sleepStartDate.get();
            }
            if ((mask & 1538) != 0 && sleepEndDate != null) {
                Date endDate = sleepEndDate.get();
            }
            if ((mask & 1540) != 0) {
                // A missing LiveData or a null value yields time 0, which is still passed on to
                // bindTimeStamp.
                Date chartViewModelRealTimeDateGetValue = realTimeDate != null ? realTimeDate.getValue() : null;
                if (chartViewModelRealTimeDateGetValue != null) {
                    time = chartViewModelRealTimeDateGetValue.getTime();
                } else {
                    time = 0L;
                }
            } else {
                time = 0L;
            }
        } else {
            sleepEndDate = null;
            realTimeDate = null;
            sleepStartDate = null;
            time = 0L;
        }
        if ((32768 & mask) != 0) {
            chartRangeStringJavaLangStringExpr = this.summaryView.getResources().getString(R.string.last_tracked, chartTitle2);
        }
        if ((mask & 1088) != 0) {
            if (loadingVisibility3) {
                chartTitleJavaLangStringText = this.summaryView.getResources().getString(R.string.no_data);
            } else {
                chartTitleJavaLangStringText = chartRangeStringJavaLangStringExpr;
            }
        }
        if ((mask & 1543) != 0) {
            // A new listener is built on each pass that reaches this point, so it always holds the
            // current observables, which may be null.
            this.iconTwo.setOnClickListener(new DateRangeClickListener(this.iconTwo, realTimeDate, sleepEndDate, sleepStartDate));
        }
        if ((mask & 1540) != 0) {
            // This runs again whenever realTimeDate changes through slot 2, so the text follows
            // the value that the click handlers post.
            BindingAdapters.bindTimeStamp(this.awakeView, time, this.awakeView.getResources().getString(R.string.month_format), this.awakeView.getResources().getString(R.string.empty_text));
        }
        if ((mask & 1152) != 0) {
            this.iconSix.setEnabled(chartVisibleValue);
            ImageViewBindingAdapter.setImageDrawable(this.iconSix, iconSixAndroidDatabindingAdaptersDrawableValue);
        }
        if ((mask & 1024) != 0) {
            // Both listeners are fixed, so they are attached only on a full rebind marked by bit
            // 1024.
            this.iconSix.setOnClickListener(this.nextMonthClickListener);
            this.iconSeven.setOnClickListener(this.previousMonthClickListener);
        }
        if ((mask & 1032) != 0) {
            this.iconSeven.setEnabled(loadingVisibility2);
            ImageViewBindingAdapter.setImageDrawable(this.iconSeven, iconSevenAndroidDatabindingAdaptersDrawableValue);
        }
        if ((mask & 1088) != 0) {
            BindingAdapters.bindSpanText(this.summaryView, chartTitleJavaLangStringText, chartTitle2, getColorFromResource(this.summaryView, R.color.colorPrimary), null, null, null, null, 0, null, null, null);
        }
        if ((mask & 1056) != 0) {
            TextViewBindingAdapter.setText(this.noteView, str);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask tested in executeBindings includes bit 1024, so this one bit refreshes
            // all bound views.
            this.dirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each known id goes to its setter through a cast, so a value of the wrong type fails
        // there; any unknown id returns false.
        if (344 == variableId) {
            setIsLoadingChart((Boolean) variable);
            return true;
        } else if (438 == variableId) {
            setSleepData((PelrerexMonthHistoryFragment) variable);
            return true;
        } else if (640 == variableId) {
            setChartRange((Integer) variable);
            return true;
        } else if (409 == variableId) {
            setChartTitle((String) variable);
            return true;
        } else if (321 == variableId) {
            setIsChartVisible((Boolean) variable);
            return true;
        } else if (664 == variableId) {
            setSelectedDate((Date) variable);
            return true;
        } else if (673 != variableId) {
            return false;
        } else {
            setChartViewModel((SleepDeviceViewModel) variable);
            return true;
        }
    }

    @Override
    public void setIsChartVisible(@Nullable Boolean IsChartVisible) {
        this.isChartVisible = IsChartVisible;
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(321);
        super.requestRebind();
    }

    @Override
    public void setSelectedDate(@Nullable Date SelectedDate) {
        this.selectedDate = SelectedDate;
    }

    @Override
    public void setIsLoadingChart(@Nullable Boolean IsLoadingChart) {
        this.isLoadingChart = IsLoadingChart;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(344);
        super.requestRebind();
    }

    @Override
    public void setChartTitle(@Nullable String ChartTitle) {
        this.chartTitle = ChartTitle;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(409);
        super.requestRebind();
    }

    @Override
    public void setChartViewModel(@Nullable SleepDeviceViewModel ChartViewModel) {
        this.chartViewModel = ChartViewModel;
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        notifyPropertyChanged(673);
        super.requestRebind();
    }

    @Override
    public void setChartRange(@Nullable Integer ChartRange) {
        this.chartRange = ChartRange;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(640);
        super.requestRebind();
    }

    @Override
    public void setSleepData(@Nullable PelrerexMonthHistoryFragment SleepData) {
        // sleepData is read only when a tap arrives, and bit 16 appears in no mask that
        // executeBindings tests.
        this.sleepData = SleepData;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(438);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots match the registrations in executeBindings: 0 is the start date, 1 the end
        // date and 2 the real-time date; any other slot reports no change.
        if (localFieldId == 0) {
            return onChangeChartViewModelSleepStartDate((ObservableField<Date>) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeChartViewModelSleepEndDate((ObservableField<Date>) object, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onChangeChartViewModelRealTimeDate((MutableLiveData) object, fieldId);
    }

    private boolean onChangeChartViewModelSleepStartDate(ObservableField<Date> chartViewModelSleepStartDate, int fieldId) {
        // fieldId 0 signals a change of the whole value; returning true makes the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChartViewModelSleepEndDate(ObservableField<Date> chartViewModelSleepEndDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChartViewModelRealTimeDate(MutableLiveData<Date> chartViewModelRealTimeDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Source 1 comes from nextMonthClickListener on iconSix and source 2 from
        // previousMonthClickListener on iconSeven; with no sleepData set, a tap does nothing.
        if (sourceId == 1) {
            PelrerexMonthHistoryFragment sleepDataJavaLangObjectNull = this.sleepData;
            boolean sleepDataJavaLangObjectNull22 = sleepDataJavaLangObjectNull != null;
            if (sleepDataJavaLangObjectNull22) {
                Objects.requireNonNull(sleepDataJavaLangObjectNull);
                // Step the shown month one forward
                Calendar calendar = Calendar.getInstance(TimeZone.getDefault(), Locale.ENGLISH);
                calendar.setTime(sleepDataJavaLangObjectNull.monthViewModel.realTimeDate.getValue());
                // Calendar.add keeps the day of the month when it can and clamps it when it
                // cannot: day 31 moved into a 30-day month becomes day 30.
                calendar.add(Calendar.MONTH, 1);
                // postValue applies later on the main thread. showMonth is therefore given
                // the computed date, because reading the LiveData back could still return the old
                // month.
                sleepDataJavaLangObjectNull.monthViewModel.realTimeDate.postValue(calendar.getTime());
                sleepDataJavaLangObjectNull.showMonth(calendar.getTime());
            }
        } else if (sourceId == 2) {
            PelrerexMonthHistoryFragment sleepDataJavaLangObjectNull2 = this.sleepData;
            boolean sleepDataJavaLangObjectNull222 = sleepDataJavaLangObjectNull2 != null;
            if (sleepDataJavaLangObjectNull222) {
                Objects.requireNonNull(sleepDataJavaLangObjectNull2);
                // Step the shown month one back
                Calendar calendar = Calendar.getInstance(TimeZone.getDefault(), Locale.ENGLISH);
                calendar.setTime(sleepDataJavaLangObjectNull2.monthViewModel.realTimeDate.getValue());
                // The steps are the same as in the forward branch with -1, and the same day
                // clamping applies when landing in a shorter month.
                calendar.add(Calendar.MONTH, -1);
                sleepDataJavaLangObjectNull2.monthViewModel.realTimeDate.postValue(calendar.getTime());
                sleepDataJavaLangObjectNull2.showMonth(calendar.getTime());
            }
        }
    }
}
