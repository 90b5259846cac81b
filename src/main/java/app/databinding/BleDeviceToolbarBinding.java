/*
 * Declares the typed view and variable holder for a toolbar layout that shows device title,
 * subtitle, status and action texts and a Lottie loading animation, plus two child bindings for
 * its header and footer parts. The constructor keeps the views it assigns as final fields. The
 * variable setters are abstract, so a concrete subclass decides how each value is saved and pushed
 * to the views.
 */
package app.databinding;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.sdk.model.device.BleDeviceWrapper;
import com.jalbebex.sdk.model.vo.Resource;

import bratadex.viewholder.ProfileListAdapter;

import app.navigation2.WifiSetupViewModel;

public abstract class BleDeviceToolbarBinding extends ViewDataBinding {
	@NonNull
	public final BleDeviceListBinding headerBinding;
	@NonNull
	public final AppCompatTextView titleText;
	@NonNull
	public final AppCompatTextView subtitleText;
	@NonNull
	public final CardTitleBinding footerBinding;
	@NonNull
	public final AppCompatTextView statusText;
	@NonNull
	public final LottieAnimationView loadingAnimation;
	@NonNull
	public final AppCompatTextView actionText;
	@NonNull
	public final Toolbar toolbar;
	@Bindable
	public ProfileListAdapter viewState;
	@Bindable
	public Integer selectedIndex;
	@Bindable
	public BleDeviceWrapper device;
	@Bindable
	public Context context;
	@Bindable
	public Resource resource;
	@Bindable
	public WifiSetupViewModel detail;

	public BleDeviceToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, BleDeviceListBinding headerBinding, AppCompatTextView titleText,
			CardView card, AppCompatTextView subtitleText, AppCompatTextView quantity, AppCompatTextView advancedSetup, CardTitleBinding footerBinding, Guideline bottomGuide,
			AppCompatTextView statusText, AppCompatTextView loadingText, LottieAnimationView loadingAnimation, AppCompatTextView actionText, AppCompatTextView newItem,
			Toolbar toolbar, AppCompatTextView title) {

		// Reserves _localFieldCount observer slots for observables that the subclass registers.
		super(_bindingComponent, _root, _localFieldCount);
		this.headerBinding = headerBinding;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.footerBinding = footerBinding;
		this.statusText = statusText;
		this.loadingAnimation = loadingAnimation;
		this.actionText = actionText;
		this.toolbar = toolbar;
	}

	/**
	 * Each setter accepts null, and what a null value shows is left to the implementing binding.
	 */
	public abstract void setViewState(@Nullable ProfileListAdapter viewState);

	public abstract void setSelectedIndex(@Nullable Integer selectedIndex);

	public abstract void setDevice(@Nullable BleDeviceWrapper device);

	public abstract void setContext(@Nullable Context context);

	public abstract void setResource(@Nullable Resource resource);

	public abstract void setDetail(@Nullable WifiSetupViewModel detail);
}
