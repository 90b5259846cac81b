/*
 * Declares the views and bindable values of a temperature status layout, leaving the binding logic
 * to concrete subclasses. The constructor receives the mapped views and stores eleven of them,
 * plus the included seekbar binding, as final fields. There are ten @Bindable fields, each paired
 * with an abstract setter that takes a nullable value of the matching type. Subclasses decide how
 * each value reaches the views.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.norlera.util.ChildAge;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.FeverStatusRange;
import com.jalbebex.android.app.util.BorderedCircleImageView;

public abstract class TemperatureStatusLayoutBinding extends ViewDataBinding {

    @NonNull
    public final BorderedCircleImageView avatarView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final CardView topCard;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final CardView bottomCard;
    @NonNull
    public final TextView footerText;
    /**
     * Binding for the included seekbar layout; that layout's views are reached through it rather
     * than through fields here.
     */
    @NonNull
    public final TemperatureSeekbarLayoutBinding includedBinding;
    @NonNull
    public final CardView sideCard;
    @NonNull
    public final ImageView sideIcon;
    @NonNull
    public final Button sideButton;
    @Bindable
    public FeverStatusRange feverRange;
    @Bindable
    public ChildAge norleRa;
    @Bindable
    public String temperatureText;
    @Bindable
    public Boolean enabledFlag;
    @Bindable
    public String adviceText;
    @Bindable
    public String statusText;
    @Bindable
    public String heading;
    @Bindable
    public String noteText;
    @Bindable
    public String dateText;
    /**
     * A separately bound Context value, distinct from the root view's own context.
     */
    @Bindable
    public Context context;

    public TemperatureStatusLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BorderedCircleImageView avatarView, TextView titleView, ImageView iconView,
        CardView topCard, TextView infoText, Button actionButton, TextView infoTemperature,
        CardView bottomCard, TextView footerText, TextView sideText, TemperatureSeekbarLayoutBinding includedBinding,
        TextView sideInfoTemperature, CardView sideCard, ImageView sideIcon, TextView sideTitle,
        Button sideButton) {
        // The local field count is passed up unchanged, so subclasses can watch that many
        // observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.topCard = topCard;
        this.infoText = infoText;
        this.actionButton = actionButton;
        this.bottomCard = bottomCard;
        this.footerText = footerText;
        this.includedBinding = includedBinding;
        this.sideCard = sideCard;
        this.sideIcon = sideIcon;
        this.sideButton = sideButton;
    }

    /**
     * Each setter accepts null; the concrete binding decides how a null value is shown.
     */
    public abstract void setFeverRange(@Nullable FeverStatusRange FeverRange);

    public abstract void setNorleRa(@Nullable ChildAge NorleRa);

    public abstract void setTemperatureText(@Nullable String TemperatureText);

    public abstract void setEnabledFlag(@Nullable Boolean EnabledFlag);

    public abstract void setAdviceText(@Nullable String AdviceText);

    public abstract void setStatusText(@Nullable String StatusText);

    public abstract void setHeading(@Nullable String Heading);

    public abstract void setNoteText(@Nullable String NoteText);

    public abstract void setDateText(@Nullable String DateText);

    public abstract void setContext(@Nullable Context Context);
}
