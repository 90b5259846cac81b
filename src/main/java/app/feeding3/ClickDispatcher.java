/*
 * Routes many unrelated click actions through one View.OnClickListener class. Each constructor
 * stores three collaborators in the untyped fields target, item and extra and fixes an integer
 * type tag. onClick switches on that tag, casts the three fields back to the types that
 * constructor took, and runs the matching action. The actions dismiss a dialog and navigate to
 * profile selection, toggle profile and device selections, turn share-duration pickers into
 * minutes, start a device pairing, open a zoomed image with a shared-element transition, or hand a
 * timeline thumbnail to the adapter's listener. Instances share no state.
 */
package app.feeding3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.navigation.NavController;

import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.image.ImageZoomActivity;
import com.jalbebex.android.app.ui.setup.BleProfileSetupFragment;
import com.jalbebex.android.app.ui.setup.DeviceListAdapter;
import com.jalbebex.android.app.ui.setup.FlavorBasedBLESetupFragment;
import com.jalbebex.android.app.ui.wellness.thermometer.adapter.MultipleProfileAdapter;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.MultipleProfileHelper;
import com.jalbebex.care.R;
import com.jalbebex.sdk.norlera.sleeptracker.SleepMetaData;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.accounts.DeviceActionListener;
import bratadex.viewholder.BrataDexViewHolder;
import bratadex.viewholder.ProfileListAdapter;
import app.databinding.CheckBoxItemBinding;
import app.databinding.ProfileRegistrationBinding;
import app.device.LinkClickListener;
import app.device.LuxDeviceAdapter;
import app.model.CheckableItem;
import app.model.DeviceItem;
import app.feeding.FeedingItem;
import app.growth.GrowthEntry;
import app.growth3.ImageActionListener;
import app.growth3.GrowthTimelineAdapter;
import app.growth3.ImagePickerHandler;
import app.image.ImageCacheKey;
import app.dalnolix.SytalioActionListener;
import app.dalnolix.SytalioTimelineAdapter;
import app.dalnolix.SytalioTrackerFragment;
import app.tracker.sytalio.SytalioEntity;
import sharing.ShareDialogController;
import app.norlera.sleep.SleepActionListener;
import app.norlera.sleep.SleepItemActionCallback;
import app.norlera.sleep.SleepTimelineAdapter;

/**
 * The three Object fields have no fixed meaning on their own; only type says what each holds. A
 * new action therefore needs both a constructor that sets a new tag and a branch in onClick that
 * casts the fields in the same order.
 */
public final class ClickDispatcher implements View.OnClickListener {
	public final Object target;
	public final Object item;
	public final Object extra;
	public final int type;

	@Override
	public final void onClick(View view){
		// type is final and set once by a constructor. Every constructor uses a tag from 0 to 12
		// that has its own branch here; an unmatched tag would reach default and the click would
		// do nothing.
		switch(this.type){
			case 11:
				{
					AlertDialog dialog = (AlertDialog)this.target;
					String cdpId = (String)this.item;
					NavController navController = (NavController)this.extra;
					// As the helper's own profile-selection click: the dialog closes, then the
					// profile selection screen opens for this thermometer (not with a null controller).
					dialog.dismiss();
					// The destination receives the dashboard flag and the registration id that was
					// stored as item.
					Bundle bundle = new Bundle();
					bundle.putBoolean("isCallFromDashBoard", true);
					bundle.putString("registrationID", cdpId);
					if (navController != null) {
						navController.navigate(R.id.thermometerProfileSelectionFragment, bundle);
					}
					break;
				}
			case 12:
				{
					MultipleProfileAdapter multipleProfileAdapter = (MultipleProfileAdapter)this.target;
					MultipleProfileHelper multipleProfileHelper = (MultipleProfileHelper)this.item;
					ProfileRegistrationBinding profileRegistrationBinding = (ProfileRegistrationBinding)this.extra;
					// The whole click is handed to the adapter's companion helper, which also
					// receives the clicked view along with the three stored objects.
					MultipleProfileAdapter.Companion.onItemClicked(multipleProfileAdapter, multipleProfileHelper, profileRegistrationBinding, view);
					break;
				}
			case 7:
				{
					ProfileListAdapter profileListAdapter = (ProfileListAdapter)this.target;
					MultipleProfileHelper profileHelper = (MultipleProfileHelper)this.item;
					ProfileListAdapter.ProfileViewHolder profileViewHolder = (ProfileListAdapter.ProfileViewHolder)this.extra;
					// Selection is flipped and copied into the row checkbox only when the adapter
					// shows selection. The fragment is told about the profile on every click
					// either way.
					if (profileListAdapter.showSelection){
						profileHelper.setSelected(!profileHelper.getSelected());
						profileViewHolder.binding.chkBox.setChecked(profileHelper.getSelected());
					}
					ProfileRegistrationResponse profile = profileHelper.getProfile();
					((BleProfileSetupFragment)profileListAdapter.clickListener).onProfileClicked(profile);
					break;
				}
			case 10:
				{
					LinkClickListener linkClickListener = (LinkClickListener)this.target;
					DeviceItem deviceItem = (DeviceItem)this.item;
					Boolean bool = (Boolean)this.extra;
					if (linkClickListener != null){
						// The listener receives the inverse of the stored Boolean, so stored true
						// sends false. extra must be non-null whenever a listener is present,
						// because it is unboxed.
						linkClickListener.onItemChecked(deviceItem, !bool.booleanValue());
					}
					break;
				}
			case 9:
				{
					LuxDeviceAdapter luxDeviceAdapter = (LuxDeviceAdapter)this.target;
					CheckableItem checkableItem = (CheckableItem)this.item;
					CheckBoxItemBinding checkBoxItemBinding = (CheckBoxItemBinding)this.extra;
					// Only an item that the selection checker accepts for its registration id is
					// toggled, rebound and reported through onItemClick. Otherwise the row is left
					// unchanged and a snackbar shows the offline text with the device name.
					if (luxDeviceAdapter.getSelectionChecker().isSelected(checkableItem.item.deviceRegistrationID)){
						checkableItem.isSelected = !checkableItem.isSelected;
						checkBoxItemBinding.setItem(checkableItem);
						luxDeviceAdapter.getOnItemClick().invoke(checkableItem.item);
					}else{
						Context context = checkBoxItemBinding.getRoot().getContext();
						String str = checkableItem.item.deviceName;
						SnackbarUtils.showSnackbarText(context, context.getString(R.string.single_lux_offline, str), 0);
					}
					break;
				}
			case 8:
				{
					BrataDexViewHolder brataDexViewHolder = (BrataDexViewHolder)this.target;
					DeviceActionListener deviceActionListener = (DeviceActionListener)this.item;
					Device device = (Device)this.extra;
					// Both holder references are cleared before the listener runs, so anything the
					// listener does with this holder sees them as null. The listener then gets the
					// device with a null second argument and false.
					brataDexViewHolder.cardListener = null;
					brataDexViewHolder.sessionHelper = null;
					deviceActionListener.onDeviceSharingChanged(device, null, false);
					break;
				}
			case 6:
				{
					ShareDialogController shareDialogController = (ShareDialogController)this.target;
					NumberPicker numberPicker = (NumberPicker)this.item;
					NumberPicker numberPicker2 = (NumberPicker)this.extra;
					Objects.requireNonNull(shareDialogController);
					// The first picker gives a zero-based index, so one is added to get the count
					// of units.
					int value = numberPicker.getValue();
					// second picker selects the unit: hour, day, week or month
					long unitMinutes;
					switch(numberPicker2.getValue()){
						case 0:
							unitMinutes = TimeUnit.HOURS.toMinutes(1L);
							break;
						case 1:
							unitMinutes = TimeUnit.DAYS.toMinutes(1L);
							break;
						case 2:
							unitMinutes = TimeUnit.DAYS.toMinutes(7L);
							break;
						case 3:
							unitMinutes = TimeUnit.DAYS.toMinutes(30L);
							break;
						default:
							// An index outside 0 to 3 leaves the unit at zero, so the stored
							// duration becomes 0 whatever the first picker shows.
							unitMinutes = 0L;
							break;
					}
					// Worked example: first picker 2 with the day unit (index 1) gives (2 + 1) *
					// 1440 = 4320 minutes. A month unit is 30 days, which is 43200 minutes per
					// step.
					int minutes = (value + 1) * (int) unitMinutes;
					shareDialogController.user.duration.setValue(minutes);
					shareDialogController.bottomSheet.dismiss();
					break;
				}
			case 5:
				{
					DeviceListAdapter deviceListAdapter = (DeviceListAdapter)this.target;
					DeviceListAdapter.DeviceViewHolder deviceViewHolder = (DeviceListAdapter.DeviceViewHolder)this.item;
					app.navigation2.DeviceItem bleDevice = (app.navigation2.DeviceItem)this.extra;
					// Only the first pick counts: once the adapter's selectedDevice is non-null,
					// further clicks show no animation and send nothing. The adapter's listener is
					// cast to FlavorBasedBLESetupFragment.
					if (deviceListAdapter.selectedDevice == null){
						deviceViewHolder.binding.animationView.setVisibility(View.VISIBLE);
						((FlavorBasedBLESetupFragment)deviceListAdapter.listener).onDeviceSelected(bleDevice);
					}
					break;
				}
			case 4:
				{
					Activity activity = (Activity)this.target;
					ImageCacheKey imageCacheKey = (ImageCacheKey)this.item;
					ImageView imageView = (ImageView)this.extra;
					// The zoom screen receives the url and the uuid converted to a string. The
					// clicked image view becomes the shared element, matched by its own transition
					// name.
					Intent intent = new Intent(activity, ImageZoomActivity.class);
					intent.putExtra("image_url_zoom", imageCacheKey.url);
					intent.putExtra("image_id", String.valueOf(imageCacheKey.uuid));
					activity.startActivity(intent,
							ActivityOptionsCompat.makeSceneTransitionAnimation(activity, imageView, ViewCompat.getTransitionName(imageView))
							.toBundle());
					break;
				}
			case 3:
				{
					SleepTimelineAdapter sleepTimelineAdapter = (SleepTimelineAdapter)this.target;
					CircleImageView circleImageView = (CircleImageView)this.item;
					SleepMetaData sleepMetaData = (SleepMetaData)this.extra;
					SleepItemActionCallback sleepListener = sleepTimelineAdapter.listener;
					// Sleep thumbnails are keyed by start epoch value, sytalio thumbnails by
					// timestamp, growth thumbnails by epoch and feeding thumbnails by item id.
					ImageCacheKey imageCacheKey = (ImageCacheKey)sleepTimelineAdapter.profileImages.get(sleepMetaData.getStartEpochValue());
					((SleepActionListener)sleepListener).loadProfileImage(circleImageView, imageCacheKey, null);
					break;
				}
			case 2:
				{
					SytalioTimelineAdapter sytalioTimelineAdapter = (SytalioTimelineAdapter)this.target;
					CircleImageView circleImageView = (CircleImageView)this.item;
					SytalioEntity sytalioEntity = (SytalioEntity)this.extra;
					SytalioActionListener sytalioListener = sytalioTimelineAdapter.listener;
					ImageCacheKey imageCacheKey = (ImageCacheKey)sytalioTimelineAdapter.thumbnails.get(sytalioEntity.timestamp);
					((SytalioTrackerFragment)sytalioListener).onImageExpanded(circleImageView, imageCacheKey, null);
					break;
				}
			case 1:
				{
					GrowthTimelineAdapter growthTimelineAdapter = (GrowthTimelineAdapter)this.target;
					CircleImageView circleImageView = (CircleImageView)this.item;
					GrowthEntry growthEntry = (GrowthEntry)this.extra;
					ImageActionListener growthListener = growthTimelineAdapter.listener;
					ImageCacheKey imageCacheKey = (ImageCacheKey)growthTimelineAdapter.thumbnails.get(growthEntry.epoch);
					((ImagePickerHandler)growthListener).updateImageView(circleImageView, imageCacheKey, null);
					break;
				}
			case 0:
				{
					FeedingTimelineAdapter feedingTimelineAdapter = (FeedingTimelineAdapter)this.target;
					CircleImageView circleImageView = (CircleImageView)this.item;
					FeedingItem feedingItem = (FeedingItem)this.extra;
					PhotoActionCallback photoActionCallback = feedingTimelineAdapter.itemListener;
					ImageCacheKey imageCacheKey = (ImageCacheKey)feedingTimelineAdapter.thumbnails.get(feedingItem.id);
					((PhotoActionHandler)photoActionCallback).displayImage(circleImageView, imageCacheKey, null);
					break;
				}
			default:
		}
	}

	/**
	 * Tag 11: closes the dialog and opens thermometer profile selection for the registration id in
	 * str.
	 */
	public ClickDispatcher(AlertDialog alertDialog, String str, NavController navController) {
		this.type = 11;
		this.target = alertDialog;
		this.item = str;
		this.extra = navController;
	}

	/**
	 * Tag 0: shows a feeding row's thumbnail through the adapter's item listener.
	 */
	public ClickDispatcher(FeedingTimelineAdapter feedingTimelineAdapter, CircleImageView circleImageView, FeedingItem feedingItem) {
		this.type = 0;
		this.target = feedingTimelineAdapter;
		this.item = circleImageView;
		this.extra = feedingItem;
	}

	/**
	 * Tag 12: forwards the click to the multiple-profile adapter's companion handler.
	 */
	public ClickDispatcher(MultipleProfileAdapter multipleProfileAdapter, MultipleProfileHelper multipleProfileHelper, ProfileRegistrationBinding profileRegistrationBinding) {
		this.type = 12;
		this.target = multipleProfileAdapter;
		this.item = multipleProfileHelper;
		this.extra = profileRegistrationBinding;
	}

	/**
	 * Tag 5: starts pairing with the given BLE device unless one is already selected.
	 */
	public ClickDispatcher(DeviceListAdapter deviceListAdapter, DeviceListAdapter.DeviceViewHolder deviceViewHolder, app.navigation2.DeviceItem bleDevice) {
		this.type = 5;
		this.target = deviceListAdapter;
		this.item = deviceViewHolder;
		this.extra = bleDevice;
	}

	/**
	 * Tag 1: shows a growth entry's thumbnail through the adapter's listener.
	 */
	public ClickDispatcher(GrowthTimelineAdapter growthTimelineAdapter, CircleImageView circleImageView, GrowthEntry growthEntry) {
		this.type = 1;
		this.target = growthTimelineAdapter;
		this.item = circleImageView;
		this.extra = growthEntry;
	}

	/**
	 * Tag 2: expands a sytalio entry's thumbnail through the adapter's listener.
	 */
	public ClickDispatcher(SytalioTimelineAdapter sytalioTimelineAdapter, CircleImageView circleImageView, SytalioEntity sytalioEntity) {
		this.type = 2;
		this.target = sytalioTimelineAdapter;
		this.item = circleImageView;
		this.extra = sytalioEntity;
	}

	/**
	 * Tag 6: the first picker holds the count index and the second holds the unit index; the
	 * result is written to the controller's user duration.
	 */
	public ClickDispatcher(ShareDialogController shareDialogController, NumberPicker numberPicker, NumberPicker numberPicker2) {
		this.type = 6;
		this.target = shareDialogController;
		this.item = numberPicker;
		this.extra = numberPicker2;
	}

	/**
	 * Tag 3: loads a sleep entry's profile image through the adapter's listener.
	 */
	public ClickDispatcher(SleepTimelineAdapter sleepTimelineAdapter, CircleImageView circleImageView, SleepMetaData sleepMetaData) {
		this.type = 3;
		this.target = sleepTimelineAdapter;
		this.item = circleImageView;
		this.extra = sleepMetaData;
	}

	/**
	 * Tag 7: toggles a profile's selection when shown and reports the profile.
	 */
	public ClickDispatcher(ProfileListAdapter profileListAdapter, MultipleProfileHelper multipleProfileHelper, ProfileListAdapter.ProfileViewHolder profileViewHolder) {
		this.type = 7;
		this.target = profileListAdapter;
		this.item = multipleProfileHelper;
		this.extra = profileViewHolder;
	}

	/**
	 * Tag 8: clears the holder's references and reports a sharing change for the device.
	 */
	public ClickDispatcher(BrataDexViewHolder brataDexViewHolder, DeviceActionListener deviceActionListener, Device device) {
		this.type = 8;
		this.target = brataDexViewHolder;
		this.item = deviceActionListener;
		this.extra = device;
	}

	/**
	 * Tag 10: the listener may be null, in which case the click does nothing.
	 */
	public ClickDispatcher(LinkClickListener linkClickListener, DeviceItem deviceItem, Boolean bool) {
		this.type = 10;
		this.target = linkClickListener;
		this.item = deviceItem;
		this.extra = bool;
	}

	/**
	 * Tag 9: toggles a lux device row if the selection checker allows it, or else shows the
	 * offline snackbar.
	 */
	public ClickDispatcher(LuxDeviceAdapter luxDeviceAdapter, CheckableItem checkableItem, CheckBoxItemBinding checkBoxItemBinding) {
		this.type = 9;
		this.target = luxDeviceAdapter;
		this.item = checkableItem;
		this.extra = checkBoxItemBinding;
	}

	/**
	 * Tag 4: opens the zoom screen for the cached image from the given activity.
	 */
	public ClickDispatcher(Activity activity, ImageCacheKey imageCacheKey, ImageView imageView) {
		this.type = 4;
		this.target = activity;
		this.item = imageCacheKey;
		this.extra = imageView;
	}
}
