/*
 * Abstract binding for a profile settings form with a name input, male and female radio buttons, a
 * save button and a toolbar. mState holds a ProfileEditViewModel and mFragment the owning
 * RooSettingsFragment, and a concrete subclass implements both setters. The constructor also
 * receives a radio group, a date text and a title text, but keeps five views as fields, so the
 * others are reached through the root view.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.prenatal.roo.RooSettingsFragment;

import app.prenatal.ui.ProfileEditViewModel;

public abstract class RooSettingsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final AppCompatRadioButton maleRadio;

  @NonNull
  public final AppCompatRadioButton femaleRadio;

  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  public ProfileEditViewModel mState;

  @Bindable
  public RooSettingsFragment mFragment;

  /**
   * maleRadio and femaleRadio share a type, so swapping those two arguments compiles but reverses
   * the two fields.
   */
  public RooSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton saveButton, RadioGroup genderGroup, AppCompatRadioButton maleRadio,
      AppCompatRadioButton femaleRadio, AppCompatEditText nameInput, TextView dobText,
      Toolbar toolbar, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.maleRadio = maleRadio;
    this.femaleRadio = femaleRadio;
    this.nameInput = nameInput;
    this.toolbar = toolbar;
  }

  public abstract void setState(@Nullable ProfileEditViewModel state);

  public abstract void setFragment(@Nullable RooSettingsFragment fragment);
}
