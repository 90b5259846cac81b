/*
 * Declares the binding for one medication reminder row. It keeps seven views of the row, among
 * them an enable switch, a close icon, and time, date and dosage texts. It holds the reminder data
 * and a note string as bindable variables set through abstract setters a subclass must implement.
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

import com.jalbebex.sdk.model.vo.response.account.MedicationRemainderData;

public abstract class RemainderListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final SwitchCompat enabledSwitch;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView dosageText;

  /**
   * Holds the reminder shown by the row; may be null, since setMedication accepts null.
   */
  @Bindable
  public MedicationRemainderData mMedication;

  /**
   * Kept apart from the reminder data, so a note can be bound or changed without replacing
   * mMedication.
   */
  @Bindable
  public String mNote;

  /**
   * Views arrive already resolved from the row's root, and the first three arguments are handed to
   * ViewDataBinding before any field is assigned. Each stored view is a final non-null field that
   * cannot be swapped after construction.
   */
  public RemainderListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleLabel, AppCompatTextView titleText, AppCompatImageView iconView,
      AppCompatImageView closeIcon, SwitchCompat enabledSwitch, AppCompatTextView timeText,
      AppCompatTextView timeLabel, AppCompatTextView dateText, AppCompatTextView dateLabel,
      AppCompatTextView dosageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconView = iconView;
    this.closeIcon = closeIcon;
    this.enabledSwitch = enabledSwitch;
    this.timeText = timeText;
    this.dateText = dateText;
    this.dosageText = dosageText;
  }

  public abstract void setMedication(@Nullable MedicationRemainderData medication);

  public abstract void setNote(@Nullable String note);
}
