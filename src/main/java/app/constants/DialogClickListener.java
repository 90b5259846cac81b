/*
 * Turns a confirm-button click into one of four delete flows. Two flows remove a trusted device
 * (from a login restriction dialog or from a devices fragment) and two remove an event (from an
 * event list or from an events fragment). The constructor overload fixes which flow runs. The
 * position used for the adapter or the delete call is the one captured at construction, not the
 * clicked button's index. The event flows dismiss the dialog before deleting. The device flows
 * also remove the adapter row first and then observe the view model's result with the screen's own
 * observer.
 */
package app.constants;

import android.content.DialogInterface;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbebex.android.app.LoginRestrictionDialog;
import com.jalbebex.android.app.ui.cameraview.events.EventListFragment;
import com.jalbebex.android.app.ui.dashboard.EventsFragment;
import com.jalbebex.android.app.ui.dashboard.ManageDevicesFragment;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.StatusResponse;
import com.jalbebex.sdk.model.vo.response.account.TrustedDevicesInfo;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener for four dialogs (the thermometer screens handle theirs inline). kind selects the
 * branch, target and payload are cast to that kind's types, and request holds the position or
 * code given to the constructor.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener
{
	public final Object target;
	public final Object payload;
	public final int kind;
	/**
	 * For kind 0 this is the requestCode argument, which onClick passes to notifyItemRemoved as an
	 * adapter position.
	 */
	public final int request;

	public DialogClickListener(final LoginRestrictionDialog dialog, final int requestCode,
		final TrustedDevicesInfo remoteDevice)
	{
		// Kind 0 has no case label in onClick and is handled by the default branch.
		kind = 0;
		this.target = dialog;
		this.request = requestCode;
		this.payload = remoteDevice;
	}

	public DialogClickListener(final EventListFragment fragment, final DeviceEventList.Events event, final int index)
	{
		kind = 1;
		this.target = fragment;
		this.payload = event;
		this.request = index;
	}

	public DialogClickListener(final EventsFragment fragment, final int index, final DeviceEventList.Events event)
	{
		kind = 2;
		this.target = fragment;
		this.request = index;
		this.payload = event;
	}

	public DialogClickListener(final ManageDevicesFragment fragment, final TrustedDevicesInfo device, final int mIndex)
	{
		kind = 3;
		this.target = fragment;
		this.payload = device;
		this.request = mIndex;
	}

	@Override
	public void onClick(final DialogInterface dialogInterface, final int index)
	{
		// The clicked button index is never read; every branch works only from the fields set at
		// construction.
		switch (kind) {
			default:
				final TrustedDevicesInfo device = (TrustedDevicesInfo) payload;
				final int position = request;

				final LoginRestrictionDialog dialog = (LoginRestrictionDialog) target;

				dialog.loginRestrictionDialogBinding.animationView.setVisibility(View.VISIBLE);

				final RecyclerView.Adapter adapter = dialog.getTrustedDevicesAdapter();
				// Intrinsics.checkNotNull throws NullPointerException when the dialog has no
				// adapter.
				Intrinsics.checkNotNull(adapter);
				// The row leaves the list before the delete request is made, so the list updates
				// without waiting for the server.
				adapter.notifyItemRemoved(position);

				if (dialog.getTrustedDevicesViewModel() != null) {
					dialog.getTrustedDevicesViewModel().deleteTrustedDevice(device);
				}

				LiveData<Resource<StatusResponse>> result = null;

				if (dialog.getTrustedDevicesViewModel() != null) {
					result = dialog.getTrustedDevicesViewModel().trustedDevicesResult;
				}

				// With no view model, result stays null and this check throws after the row has
				// already been removed from the adapter.
				Intrinsics.checkNotNull(result);
				// Observing with the dialog's view lifecycle owner ends the observation when that
				// view is destroyed.
				result.observe(dialog.getViewLifecycleOwner(), dialog.statusObserver);
				dialogInterface.dismiss();
				break;

			case 1:
				final EventListFragment fragment1 = (EventListFragment) target;
				final DeviceEventList.Events event1 = (DeviceEventList.Events) payload;
				final int position1 = request;

				// The dialog is closed before the fragment's delete starts.
				dialogInterface.dismiss();
				fragment1.deleteEvent(event1, position1);
				break;

			case 2:
				final EventsFragment fragment2 = (EventsFragment) target;
				final int position2 = request;
				final DeviceEventList.Events event2 = (DeviceEventList.Events) payload;

				dialogInterface.dismiss();
				deleteEvents(event2, position2, fragment2);
				break;

			case 3:
				final ManageDevicesFragment fragment3 = (ManageDevicesFragment) target;
				final TrustedDevicesInfo trustedDevices = (TrustedDevicesInfo) payload;
				final int index1 = request;

				dialogInterface.dismiss();
				// Flags whether the removed device is the current session. A null
				// currentSessionId throws here.
				fragment3.deletingOwnSession = fragment3.currentSessionId.equals(trustedDevices.getTrustedDeviceId());
				fragment3.adapter.notifyItemRemoved(index1);
				fragment3.devicesViewModel.deleteTrustedDevice(trustedDevices);
				fragment3.devicesViewModel.trustedDevicesResult.observe(fragment3.getViewLifecycleOwner(),
					fragment3.logoutObserver);
				break;

		}
	}

	/**
	 * Wraps the stored position in a one-element list and passes it with the event's registration
	 * ID and its ID as a string. The list holds the adapter position, not an event ID.
	 */
	private void deleteEvents(final DeviceEventList.Events eventToDelete, final int index,
		final EventsFragment fragment)
	{
		final ArrayList<Integer> eventIds = new ArrayList<>();

		eventIds.add(index);
		fragment.deleteEvents(eventToDelete.getDeviceRegistrationID(), String.valueOf(eventToDelete.getId()), eventIds);
	}
}
