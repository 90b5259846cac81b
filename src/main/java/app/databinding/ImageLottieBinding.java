/*
 * Gives typed access to an icon, a Lottie animation, an arrow image and their RelativeLayout
 * container. It also declares two variables, a PlayerControlListener and a LiveData progress
 * value, whose setters a concrete binding implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;

import app.livestream.PlayerControlListener;

public abstract class ImageLottieBinding extends ViewDataBinding {
	@NonNull
	public final ImageView iconView;
	@NonNull
	public final LottieAnimationView animationView;
	@NonNull
	public final RelativeLayout container;
	@NonNull
	public final ImageView arrowView;
	@Bindable
	public PlayerControlListener viewData;
	/**
	 * The value is held as LiveData rather than a plain Integer, so a binding that registers it
	 * can refresh its views when the value changes while a lifecycle owner is set.
	 */
	@Bindable
	public LiveData<Integer> progress;

	public ImageLottieBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, LottieAnimationView animationView, RelativeLayout container,
			ImageView arrowView) {

		super(_bindingComponent, _root, _localFieldCount);
		this.iconView = iconView;
		this.animationView = animationView;
		this.container = container;
		this.arrowView = arrowView;
	}

	public abstract void setViewData(@Nullable PlayerControlListener viewData);

	public abstract void setProgress(@Nullable LiveData<Integer> progress);
}
