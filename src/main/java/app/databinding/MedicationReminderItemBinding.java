/*
 * Declares the view references and bindable state of a medication reminder item layout, for a
 * concrete binding class to fill in and drive. The constructor receives the views found in the
 * layout and keeps twenty of them in final fields. The four abstract setters take the title, the
 * hour and minute as MutableLiveData, and the reminder record. This lets an implementation observe
 * the LiveData values and push them into these views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.jalbebex.sdk.model.vo.response.account.MedicationRemainderData;

public abstract class MedicationReminderItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatEditText editText;

    @NonNull
    public final View timeContainer;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatSpinner hourSpinner;

    @NonNull
    public final AppCompatSpinner minuteSpinner;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View separator;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView dosageText;

    @NonNull
    public final AppCompatTextView frequencyText;

    @NonNull
    public final View footer;

    @NonNull
    public final AppCompatTextView startText;

    @NonNull
    public final AppCompatTextView endText;

    @NonNull
    public final View actionContainer;

    @NonNull
    public final View actionDivider;

    @NonNull
    public final AppCompatSpinner periodSpinner;

    @NonNull
    public final View leftDivider;

    @NonNull
    public final View rightDivider;

    @Bindable
    public MedicationRemainderData mMedicationReminderData;

    /**
     * The local field count goes to ViewDataBinding, which sizes its table of observed fields from
     * it. The count must cover every LiveData an implementation registers.
     */
    public MedicationReminderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      AppCompatImageView imageView,
                                      AppCompatEditText editText, View timeContainer, AppCompatImageView iconImage,
                                      View divider, AppCompatSpinner hourSpinner, AppCompatSpinner minuteSpinner,
                                      TextView titleText, AppCompatTextView spareText, TextView subtitleText,
                                      View separator, AppCompatTextView nameText, AppCompatTextView dosageText,
                                      AppCompatTextView frequencyText, View footer, AppCompatTextView startText,
                                      AppCompatTextView endText, View actionContainer, AppCompatTextView doneText,
                                      View actionDivider, AppCompatSpinner periodSpinner, View leftDivider,
                                      View rightDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.timeContainer = timeContainer;
        this.iconImage = iconImage;
        this.divider = divider;
        this.hourSpinner = hourSpinner;
        this.minuteSpinner = minuteSpinner;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.separator = separator;
        this.nameText = nameText;
        this.dosageText = dosageText;
        this.frequencyText = frequencyText;
        this.footer = footer;
        this.startText = startText;
        this.endText = endText;
        this.actionContainer = actionContainer;
        this.actionDivider = actionDivider;
        this.periodSpinner = periodSpinner;
        this.leftDivider = leftDivider;
        this.rightDivider = rightDivider;
    }

    /**
     * Null is allowed. Because the value is MutableLiveData, bound views follow later changes to
     * its value only while a lifecycle owner is set on the binding.
     */
    public abstract void setTitle(@Nullable MutableLiveData<String> title);

    /**
     * The hour and minute arrive as LiveData of Integer, so a null value inside them unboxes to
     * zero or is passed through, depending on how the implementation reads it.
     */
    public abstract void setHour(@Nullable MutableLiveData<Integer> hour);

    public abstract void setMinute(@Nullable MutableLiveData<Integer> minute);

    /**
     * Unlike the three setters above, this takes the record directly rather than LiveData, so a
     * change inside it is not observed. A new object has to be passed to refresh the views.
     */
    public abstract void setMedicationReminderData(@Nullable MedicationRemainderData medicationReminderData);
}
