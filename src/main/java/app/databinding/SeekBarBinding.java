/*
 * Abstract data-binding holder for a bar with a RelativeLayout, a percent TextView, four
 * ImageViews named play, pause, stop and mute, and a SeekBar. It declares two @Bindable variables,
 * a PlayerControlListener and a LiveData<String> label. The constructor stores the seven views
 * once in final fields, and both setters are abstract.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.livestream.PlayerControlListener;

public abstract class SeekBarBinding extends ViewDataBinding {
  @Bindable
  public PlayerControlListener mProgressState;

  /**
   * Being a LiveData, the label holds a current value that may change after the LiveData itself
   * has been set.
   */
  @Bindable
  public LiveData<String> mProgressLabel;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView pauseButton;

  @NonNull
  public final ImageView stopButton;

  @NonNull
  public final ImageView muteButton;

  @NonNull
  public final SeekBar progressBar;

  public SeekBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout containerLayout, TextView percentText, ImageView playButton,
      ImageView pauseButton, ImageView stopButton, ImageView muteButton, SeekBar progressBar) {
    // The base constructor runs before any view field is assigned, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.percentText = percentText;
    this.playButton = playButton;
    this.pauseButton = pauseButton;
    this.stopButton = stopButton;
    this.muteButton = muteButton;
    this.progressBar = progressBar;
  }

  public abstract void setProgressState(@Nullable PlayerControlListener progressState);

  public abstract void setProgressLabel(@Nullable LiveData<String> progressLabel);
}
