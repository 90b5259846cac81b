/*
 * Gives the do-not-disturb settings row typed access to its title, start and end times, days,
 * repeat labels, info icon, toggle switch and two dividers. It also declares two bindable values,
 * the session info and a schedule listener. A subclass implements both setters, and the caller
 * inflates through that subclass and then assigns the session info and listener through them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.account.DndScheduleListener;
import com.jalbebex.sdk.model.vo.response.account.DndSessionInfo;

public abstract class DndSettingsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView labelTitle;

    @NonNull
    public final AppCompatTextView labelStart;

    @NonNull
    public final AppCompatTextView labelEnd;

    @NonNull
    public final AppCompatTextView valueStart;

    @NonNull
    public final AppCompatTextView valueEnd;

    @NonNull
    public final AppCompatTextView labelDays;

    @NonNull
    public final AppCompatTextView valueDays;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final AppCompatImageView iconInfo;

    @NonNull
    public final SwitchCompat toggleDnd;

    @NonNull
    public final AppCompatTextView labelRepeat;

    @NonNull
    public final AppCompatTextView valueRepeat;

    @NonNull
    public final View dividerBottom;

    /**
     * Session data for the row; null until assigned.
     */
    @Bindable
    public DndSessionInfo mDndSessionInfo;

    /**
     * Holds a DndScheduleListener despite the field name, so bound code sees only that type's
     * methods.
     */
    @Bindable
    public DndScheduleListener mAccountViewModel;

    /**
     * Performs the required ViewDataBinding super call, then stores all thirteen passed views in
     * the matching final fields.
     */
    public DndSettingsBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatTextView labelTitle, AppCompatTextView labelStart, AppCompatTextView labelEnd
            , AppCompatTextView valueStart, AppCompatTextView valueEnd, AppCompatTextView labelDays
            , AppCompatTextView valueDays, View dividerTop, AppCompatImageView iconInfo
            , SwitchCompat toggleDnd, AppCompatTextView labelRepeat, AppCompatTextView valueRepeat
            , View dividerBottom) {
        super(bindingComponent, root, localFieldCount);
        this.labelTitle = labelTitle;
        this.labelStart = labelStart;
        this.labelEnd = labelEnd;
        this.valueStart = valueStart;
        this.valueEnd = valueEnd;
        this.labelDays = labelDays;
        this.valueDays = valueDays;
        this.dividerTop = dividerTop;
        this.iconInfo = iconInfo;
        this.toggleDnd = toggleDnd;
        this.labelRepeat = labelRepeat;
        this.valueRepeat = valueRepeat;
        this.dividerBottom = dividerBottom;
    }

    /**
     * Both setters accept null; how they trigger a rebind is left to the concrete subclass.
     */
    public abstract void setDndSessionInfo(@Nullable DndSessionInfo item);

    public abstract void setAccountViewModel(@Nullable DndScheduleListener item);
}
