/*
 * Base binding for a movie-player layout that exposes its image view to callers; a subclass
 * supplies the binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.media.ffmpeg.android.FFMpegMovieViewAndroid;

public abstract class FfmpegViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * _localFieldCount is the number of observable fields a subclass registers, and it is passed
   * straight to ViewDataBinding.
   */
  public FfmpegViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, FFMpegMovieViewAndroid movieView, LottieAnimationView playPauseAnimation,
      ImageButton playPauseButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }
}
