/*
 * Declares the views of a kick-counting layout (title, kick icon, count, reset icon and time) and
 * two bindable variables: a KickData record, and a HealthDataSelectionListener held in mWeek. A
 * concrete subclass binds both through the abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.sdk.appsync.prenatal.KickData;
import prenatal.tracker.HealthDataSelectionListener;

public abstract class KickCountBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView kickIcon;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final AppCompatImageView resetIcon;

    @NonNull
    public final AppCompatTextView timeText;

    @Bindable
    public KickData mKick;

    /**
     * Assigned through setWeek; its HealthDataSelectionListener type decides which methods binding
     * expressions can call on it.
     */
    @Bindable
    public HealthDataSelectionListener mWeek;

    public KickCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            AppCompatTextView titleText, AppCompatImageView kickIcon, AppCompatTextView countText, AppCompatImageView resetIcon, AppCompatTextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.kickIcon = kickIcon;
        this.countText = countText;
        this.resetIcon = resetIcon;
        this.timeText = timeText;
    }

    /**
     * Both setters accept null, so a concrete subclass decides how a missing record or listener
     * shows in the views.
     */
    public abstract void setKick(@Nullable KickData kick);

    public abstract void setWeek(@Nullable HealthDataSelectionListener week);

}
