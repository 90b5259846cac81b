/*
 * Declares the data-binding holder for a reminders list screen: it keeps final references to the
 * toolbar, avatar, subtitle, empty-state text, add button and the RecyclerView of reminders.
 * @Bindable strings for the title, subtitle, empty message and button text sit beside a fragment
 * reference. All six setters, including setViewModel, are abstract, so a concrete subclass must
 * implement each of them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbebex.android.app.ui.wellness.thermometer.MedicationReminderViewModel;
import com.jalbebex.android.app.ui.wellness.thermometer.RemaindersListFragment;
import com.jalbebex.android.app.util.BorderedCircleImageView;

public abstract class RemindersListBinding extends ViewDataBinding {
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final AppCompatImageView addButton;
    @NonNull
    public final BorderedCircleImageView avatar;
    @NonNull
    public final TextView subtitleView;
    /**
     * The list is exposed as a field, so the code that owns the binding attaches its adapter and
     * layout manager directly.
     */
    @NonNull
    public final RecyclerView remindersList;
    @NonNull
    public final Toolbar toolbar;
    /**
     * The fragment object is made available to the layout under the remaindersFragment variable,
     * and its setter accepts null.
     */
    @Bindable
    public RemaindersListFragment mRemaindersFragment;
    @Bindable
    public String mTitle;
    @Bindable
    public String mSubtitle;
    @Bindable
    public String mEmptyMessage;
    @Bindable
    public String mButtonText;

    /**
     * The super call passes the local field count on to ViewDataBinding, and each view that has a
     * final field is assigned from the argument of the same name.
     */
    public RemindersListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView emptyText, AppCompatImageView addButton, BorderedCircleImageView avatar, TextView subtitleView, RecyclerView remindersList, Toolbar toolbar, CardView reminderSummary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
        this.addButton = addButton;
        this.avatar = avatar;
        this.subtitleView = subtitleView;
        this.remindersList = remindersList;
        this.toolbar = toolbar;
    }

    public abstract void setRemaindersFragment(@Nullable RemaindersListFragment remaindersFragment);

    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setEmptyMessage(@Nullable String emptyMessage);

    public abstract void setButtonText(@Nullable String buttonText);

    public abstract void setViewModel(@Nullable MedicationReminderViewModel viewModel);
}
