/*
 * Declares the binding of one reading row. The views are final fields: a container, card,
 * checkbox, texts and icon, plus two ImageEditBinding children and a SymptomsBinding footer for
 * included layouts. Eight variables live in protected fields: the symptom list, its callback and
 * adapter, an enabled flag, a data helper, the reading id, the latest-readings adapter and the
 * view model. The getters read those fields directly, and the abstract setters leave storing and
 * applying each value to a subclass, so each getter returns null until its setter has run.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.wellness.thermometer.adapter.LatestMultipleReadingAdapter;
import com.jalbebex.android.app.ui.wellness.thermometer.adapter.SymptomsItemAdapter;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.MultipleTemperatureDataHelper;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.SymptomsListCallBack;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.TemperatureViewModel;
import com.jalbebex.sdk.smartLiving.thermometer.SymptomsItem;

import java.util.List;

/**
 * Views and variables of one row of the multiple-readings list (multiple_temperature_reading_layout);
 * MedicationTemperatureBinding binds them.
 */
public abstract class ThermometerSymptomsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CardView card;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final TextView titleText;
    /**
     * leftItem and rightItem have the same type, so swapping their constructor arguments still
     * compiles but binds the two included layouts the wrong way round.
     */
    @NonNull
    public final ImageEditBinding leftItem;
    @NonNull
    public final ImageEditBinding rightItem;
    /**
     * Child binding of the included footer layout. It is a different type from the two
     * ImageEditBinding items.
     */
    @NonNull
    public final SymptomsBinding footerItem;
    @NonNull
    public final TextView label;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final ImageView icon;

    /**
     * Protected so that the subclass's setters can assign them. Nothing in this class writes them.
     */
    protected List<SymptomsItem> symptoms;
    protected SymptomsListCallBack symptomsCallback;
    /**
     * A boxed Boolean, so it is null until setEnabled runs. Code that reads it must check for null
     * before unboxing, or it throws a NullPointerException.
     */
    protected Boolean enabled;
    protected MultipleTemperatureDataHelper dataHelper;
    protected SymptomsItemAdapter symptomsAdapter;
    /**
     * Also boxed and null before setTemperatureId runs, so it cannot be unboxed to a long without
     * a null check.
     */
    protected Long temperatureId;
    protected LatestMultipleReadingAdapter latestAdapter;
    protected TemperatureViewModel viewModel;

    /**
     * Stores each view and child binding in its field. The eight variables stay null here.
     */
    public ThermometerSymptomsBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout rootLayout, CardView card, CheckBox checkBox, TextView titleText,
            ImageEditBinding leftItem, ImageEditBinding rightItem, SymptomsBinding footerItem,
            TextView label, TextView subtitle, ImageView icon) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.card = card;
        this.checkBox = checkBox;
        this.titleText = titleText;
        this.leftItem = leftItem;
        this.rightItem = rightItem;
        this.footerItem = footerItem;
        this.label = label;
        this.subtitle = subtitle;
        this.icon = icon;
    }

    @Nullable
    public List<SymptomsItem> getSymptoms() {
        return symptoms;
    }

    @Nullable
    public SymptomsListCallBack getSymptomsCallback() {
        return symptomsCallback;
    }

    @Nullable
    public Boolean getEnabled() {
        return enabled;
    }

    @Nullable
    public MultipleTemperatureDataHelper getDataHelper() {
        return dataHelper;
    }

    @Nullable
    public SymptomsItemAdapter getSymptomsAdapter() {
        return symptomsAdapter;
    }

    @Nullable
    public Long getTemperatureId() {
        return temperatureId;
    }

    @Nullable
    public LatestMultipleReadingAdapter getLatestAdapter() {
        return latestAdapter;
    }

    @Nullable
    public TemperatureViewModel getViewModel() {
        return viewModel;
    }

    /**
     * The getters above read the fields these setters are meant to fill, so a subclass must assign
     * the field in each setter for its getter to return the value.
     */
    public abstract void setSymptoms(@Nullable List<SymptomsItem> symptoms);

    public abstract void setSymptomsCallback(@Nullable SymptomsListCallBack symptomsCallback);

    public abstract void setEnabled(@Nullable Boolean enabled);

    public abstract void setDataHelper(@Nullable MultipleTemperatureDataHelper dataHelper);

    public abstract void setSymptomsAdapter(@Nullable SymptomsItemAdapter symptomsAdapter);

    public abstract void setTemperatureId(@Nullable Long temperatureId);

    public abstract void setLatestAdapter(@Nullable LatestMultipleReadingAdapter latestAdapter);

    /**
     * The view model sits beside the two adapters and the data helper. Each is set on its own, so
     * none of them depends on another being set first.
     */
    public abstract void setViewModel(@Nullable TemperatureViewModel viewModel);
}
