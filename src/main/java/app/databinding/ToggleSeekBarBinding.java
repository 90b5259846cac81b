/*
 * Abstract binding base for a layout with a seek bar, eight icons, a label and a switch, plus two
 * bindable values: a PlayerControlListener and a LiveData flag. Concrete subclasses implement the
 * two setters that supply them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.livestream.PlayerControlListener;

public abstract class ToggleSeekBarBinding extends ViewDataBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final ImageView iconFour;

    @NonNull
    public final ImageView iconFive;

    @NonNull
    public final ImageView iconSix;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final Switch toggleSwitch;

    @NonNull
    public final ImageView iconSeven;

    @NonNull
    public final ImageView iconEight;

    @Bindable
    public PlayerControlListener progressState;

    /**
     * Data binding only follows updates of a LiveData variable once a lifecycle owner is set on
     * the binding.
     */
    @Bindable
    public LiveData<Boolean> isEnabledLive;

    /**
     * Fields are taken by position: icons one to eight map in order to the eight image view
     * arguments, labelText is the sixth text view argument, and toggleSwitch is the switch, so
     * callers must keep this order.
     */
    public ToggleSeekBarBinding(Object obj, View view, int i, View view2, Guideline guideline, SeekBar seekBar, ImageView imageView, ImageView imageView2, TextView textView, ImageView imageView3, ImageView imageView4, TextView textView2, TextView textView3, TextView textView4, TextView textView5, ImageView imageView5, ImageView imageView6, TextView textView6, Switch switchView, ImageView imageView7, ImageView imageView8) {
        super(obj, view, i);
        this.rootView = view2;
        this.seekBar = seekBar;
        this.iconOne = imageView;
        this.iconTwo = imageView2;
        this.iconThree = imageView3;
        this.iconFour = imageView4;
        this.iconFive = imageView5;
        this.iconSix = imageView6;
        this.labelText = textView6;
        this.toggleSwitch = switchView;
        this.iconSeven = imageView7;
        this.iconEight = imageView8;
    }

    public abstract void setEnabledLive(@Nullable LiveData<Boolean> liveData);

    public abstract void setProgressState(@Nullable PlayerControlListener playerControlListener);
}
