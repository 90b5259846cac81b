/*
 * Declares an abstract binding base for a medication reminder layout. It keeps final references to
 * the layout's views and @Bindable fragment and title fields, and leaves all four setters to a
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbebex.android.app.ui.wellness.thermometer.MedicationReminderFragment;
import com.jalbebex.android.app.ui.wellness.thermometer.MedicationReminderViewModel;

public abstract class MedicationReminderBinding extends ViewDataBinding {
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final RecyclerView reminderList;
    @NonNull
    public final Button addButton;
    @NonNull
    public final Toolbar toolbar;

    @Bindable
    public com.jalbebex.android.app.ui.wellness.thermometer.MedicationReminderFragment mFragment;
    @Bindable
    public String mTitle;

    public MedicationReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        TextView emptyText, RecyclerView reminderList, Button addButton,
                                        NestedScrollView ScrollView, Toolbar toolbar) {
        // Passes the binding component, root and local field count to ViewDataBinding. Because the
        // view fields are final, these references stay fixed for the binding's life.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
        this.reminderList = reminderList;
        this.addButton = addButton;
        this.toolbar = toolbar;
    }

    /**
     * The setters are abstract, so each subclass decides which dirty bits and rebinds a value
     * triggers.
     */
    public abstract void setEmptyMessage(@Nullable String EmptyMessage);

    public abstract void setFragment(@Nullable com.jalbebex.android.app.ui.wellness.thermometer.MedicationReminderFragment Fragment);

    public abstract void setTitle(@Nullable String Title);

    public abstract void setViewModel(@Nullable MedicationReminderViewModel ViewModel);

}
