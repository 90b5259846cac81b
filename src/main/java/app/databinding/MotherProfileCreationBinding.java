/*
 * Holds the view references and bindable variables for a profile-creation form with name, gender,
 * date and measurement inputs, and leaves the variable setters abstract for a subclass. The
 * constructor takes views already located in the layout and keeps them in final fields for the
 * binding's life. The two variables, a view model and a fragment, are plain objects rather than
 * LiveData.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.rulerpicker.RulerValuePicker;
import com.jalbebex.android.app.ui.setup.MotherProfileCreationFragment;

import app.navigation2.ProfileDateViewModel;

public abstract class MotherProfileCreationBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView nameLabel;

    @NonNull
    public final AppCompatTextView dobLabel;

    @NonNull
    public final AppCompatTextView heightLabel;

    @NonNull
    public final AppCompatTextView weightLabel;

    @NonNull
    public final ImageButton decrementButton;

    @NonNull
    public final ImageButton incrementButton;

    @NonNull
    public final AppCompatTextView unitLabel;

    @NonNull
    public final RadioGroup unitGroup;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final AppCompatEditText nameInput;

    @NonNull
    public final AppCompatRadioButton maleRadio;

    @NonNull
    public final AppCompatRadioButton femaleRadio;

    @NonNull
    public final View dividerView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView headerText;

    @NonNull
    public final RulerValuePicker rulerPicker;

    @NonNull
    public final View bottomDivider;

    @Bindable
    public ProfileDateViewModel mViewModel;

    @Bindable
    public MotherProfileCreationFragment mFragment;

    /**
     * _localFieldCount goes to ViewDataBinding as its count of observed fields.
     */
    public MotherProfileCreationBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.cardview.widget.CardView cardView, AppCompatTextView nameLabel, AppCompatTextView dobLabel, AppCompatTextView heightLabel, AppCompatTextView heightTitle, AppCompatTextView heightUnit, AppCompatTextView weightLabel, ImageButton decrementButton, ImageButton incrementButton, AppCompatTextView weightText, AppCompatTextView weightTitle, AppCompatTextView unitLabel, RadioGroup unitGroup, TextView errorText, AppCompatEditText nameInput, AppCompatTextView nameTitle, AppCompatRadioButton maleRadio, AppCompatRadioButton femaleRadio, View dividerView, AppCompatTextView subtitleText, androidx.appcompat.widget.AppCompatTextView subtitleText1, androidx.appcompat.widget.Toolbar toolbar, androidx.appcompat.widget.AppCompatTextView headerText, RulerValuePicker rulerPicker, View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameLabel = nameLabel;
        this.dobLabel = dobLabel;
        this.heightLabel = heightLabel;
        this.weightLabel = weightLabel;
        this.decrementButton = decrementButton;
        this.incrementButton = incrementButton;
        this.unitLabel = unitLabel;
        this.unitGroup = unitGroup;
        this.errorText = errorText;
        this.nameInput = nameInput;
        this.maleRadio = maleRadio;
        this.femaleRadio = femaleRadio;
        this.dividerView = dividerView;
        this.subtitleText = subtitleText1;
        this.toolbar = toolbar;
        this.headerText = headerText;
        this.rulerPicker = rulerPicker;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Both setters are abstract and accept null; a subclass decides how each value is stored and
     * applied.
     */
    public abstract void setViewModel(@Nullable ProfileDateViewModel viewModel);

    public abstract void setFragment(@Nullable MotherProfileCreationFragment fragment);
}
