/*
 * Holds the detail screen's view references and bindable variables for a subclass to bind. The
 * constructor receives the views the layout maps and stores a subset in final fields, several
 * under names that differ from their parameters; the remaining views are accepted but not kept.
 * The @Bindable fields are the layout's variables, left public with no setters declared here, so a
 * subclass decides how a change reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.jalbebex.android.app.ui.pelrerex.PelrerexDetailFragment;
import com.jalbebex.sdk.model.entity.MideNix;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.pelrerex.sdk.binatone.domain.AlarmConfig;
import com.pelrerex.sdk.binatone.domain.RealTimeData;
import com.koushikdutta.ion.ProgressCallback;
import app.device.NotificationHelper;
import bratadex.viewholder.ShortcutAdapter;

/**
 * The class is abstract and declares neither executeBindings nor setters, so only a subclass can
 * push data into these views.
 */
public abstract class FragmentPelrerexDetailNewBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView infoIcon;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView actionIcon;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final View separator;
    @NonNull
    public final CardView card;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final ImageView editIcon;
    @NonNull
    public final ImageView deleteIcon;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final View divider1;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final View bottomDivider1;
    @NonNull
    public final View divider6;
    @NonNull
    public final View divider7;
    @NonNull
    public final View divider8;
    @NonNull
    public final CardView alarmCard;
    @NonNull
    public final ImageView alarmIcon;
    @NonNull
    public final View emptyDivider;
    @NonNull
    public final ImageView heartIcon;
    @NonNull
    public final ImageView stateIcon;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final View bottomDivider3;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView refreshIcon;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final CardView chartCard;
    @NonNull
    public final TextView legendText;
    @NonNull
    public final View divider9;
    @NonNull
    public final View divider10;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final View footerDivider;
    /**
     * The binding variables follow. Each is a plain public field, so assigning one here triggers
     * no rebind or notification by itself.
     */
    @Bindable
    public PelrerexDetailFragment mFragment;
    @Bindable
    public RealTimeData mRealTimeData;
    @Bindable
    public Integer mPosition;
    @Bindable
    public Resource mResource;
    @Bindable
    public MideNix mMideNix;
    /**
     * mAlarmSettings and mAlarmSettings1 are separate slots of the same AlarmConfig type, so
     * setting one leaves the other as it was.
     */
    @Bindable
    public AlarmConfig mAlarmSettings;
    @Bindable
    public AlarmConfig mAlarmSettings1;
    @Bindable
    public NotificationHelper mNotificationHelper;
    /**
     * mAdapter and mAdapter1 are separate slots, both of the screen's ShortcutAdapter type.
     */
    @Bindable
    public ShortcutAdapter mAdapter;
    @Bindable
    public String mValue;
    @Bindable
    public ShortcutAdapter mAdapter1;
    /**
     * mIsEnabled is a boxed Boolean, so an unset value is null rather than false; the same holds
     * for the Integer mPosition.
     */
    @Bindable
    public Boolean mIsEnabled;
    @Bindable
    public Status mStatus;
    /**
     * The download progress callback; a change of it clears the action icon.
     */
    @Bindable
    public ProgressCallback mProgressCallback;
    /**
     * Parameters come in layout order, not field order. Parameters such as button13, textView10,
     * chart, guideline and scrollViewMain are not stored in any field here.
     */
    public FragmentPelrerexDetailNewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton back2, Button button13, TextView titleText, TextView textView10, ImageView imageView18, View view21, TextView textView7, TextView textView8, ImageView imageView8, TextView textView, ImageView additionalInfoButton, View view15, CardView header2, TextView subHeaderText, CardView audioShare, ImageView normalAlertView, TextView headerText0, ImageView imageView11, CardView topViewHolder, TextView dateText, TextView expectedDateText, TextView timeText, View divider1, View bottomDivider, TextView alarmText, TextView summaryText, TextView placeholderText, View bottomDivider1, View divider6, View divider7, View divider8, CardView alarmCard, ImageView alarmIcon, TextView textView3, TextView textView4, TextView textView5, CardView headerContainer, View emptyDivider, ImageView heartIcon, ImageView stateIcon, TextView hintText, TextView footerText1, TextView emptyView, View bottomDivider3, NestedScrollView scrollView, TextView titleTextView, RecyclerView recyclerView, ImageView refreshIcon, ProgressBar progressBar, TextView textView6, TextView textView11, BarChart chart, TextView textView12, CardView chartCard, CardView scrollViewMain, TextView legendText, Guideline guideline, View divider9, View divider10, TextView footerText, TextView textView13, TextView textView14, View footerDivider, TextView textView15) {
        // _localFieldCount tells the base class how many observable fields a subclass will watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = back2;
        this.titleText = titleText;
        // Several fields take a parameter of another name: imageView18 becomes infoIcon, view21
        // becomes divider, imageView8 becomes actionIcon and textView becomes valueText.
        this.infoIcon = imageView18;
        this.divider = view21;
        this.actionIcon = imageView8;
        this.valueText = textView;
        // additionalInfoButton becomes shareIcon, view15 becomes separator, header2 becomes card
        // and subHeaderText becomes statusText.
        this.shareIcon = additionalInfoButton;
        this.separator = view15;
        this.card = header2;
        this.statusText = subHeaderText;
        // normalAlertView becomes editIcon and imageView11 becomes deleteIcon; from dateText down,
        // each field keeps its parameter's name.
        this.editIcon = normalAlertView;
        this.deleteIcon = imageView11;
        this.dateText = dateText;
        this.timeText = timeText;
        this.divider1 = divider1;
        this.bottomDivider = bottomDivider;
        this.summaryText = summaryText;
        this.bottomDivider1 = bottomDivider1;
        this.divider6 = divider6;
        this.divider7 = divider7;
        this.divider8 = divider8;
        this.alarmCard = alarmCard;
        this.alarmIcon = alarmIcon;
        this.emptyDivider = emptyDivider;
        this.heartIcon = heartIcon;
        this.stateIcon = stateIcon;
        this.hintText = hintText;
        this.bottomDivider3 = bottomDivider3;
        // scrollView is the NestedScrollView parameter; scrollViewMain, a CardView, is a different
        // view and is not kept.
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.refreshIcon = refreshIcon;
        this.progressBar = progressBar;
        this.chartCard = chartCard;
        this.legendText = legendText;
        this.divider9 = divider9;
        this.divider10 = divider10;
        this.footerText = footerText;
        this.footerDivider = footerDivider;
    }
}
