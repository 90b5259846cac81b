/*
 * Runs the confirm action of one of many dialogs across the app, mostly deletions. Each
 * constructor fixes a type code, the screen, adapter or view model to act on, and the item or
 * items the user picked, and onClick switches on that code to run the matching action. Most
 * branches only start the work: they set a LiveData value, observe a repository LiveData, queue a
 * network call or publish an MQTT request, and the observer or callback they pass in handles the
 * result. All three fields are final and are set only in the constructors, so one instance always
 * performs the same single action.
 */
package com.jalbebex.android.app.ui.account;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.View;

import app.accounts.DeleteDeviceCallback;
import app.callbacks.LiveDataObserver;
import app.devicesettings.ScheduleViewModel;
import app.feeding.FeedingItem;
import app.health.log.TrackerType;
import app.securestore.WrappedSharedPreferences;
import app.storage.ScopedStorageViewModel;
import app.feeding3.FeedingTimelineAdapter;
import app.feeding3.PhotoActionCallback;
import app.feeding3.PhotoActionHandler;
import app.prenatal.ui.PrenatalVideosAdapter;
import com.jalbebex.android.app.model.Media;
import com.jalbebex.android.app.ui.dashboard.DevicesFragment;
import com.jalbebex.android.app.ui.dashboard.EventsFragment;
import com.jalbebex.android.app.ui.dashboard.GeoFencingFragment;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.android.app.ui.prenatal.roo.PrenatalTrendsFragment;
import com.jalbebex.android.app.ui.prenatal.roo.PrenatalVideosFragment;
import com.jalbebex.android.app.ui.prenatal.tracker.BumpTrackerFragment;
import com.jalbebex.android.app.ui.prenatal.tracker.KickTrackerFragment;
import com.jalbebex.android.app.ui.prenatal.tracker.WeightTrackerFragment;
import com.jalbebex.android.app.ui.wellness.thermometer.RemaindersListFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.appsync.prenatal.KickData;
import com.jalbebex.sdk.appsync.prenatal.WeightData;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.device.SharedDevices;
import com.jalbebex.sdk.model.device.UpdateSessionSharedToken;
import com.jalbebex.sdk.model.device.User;
import com.jalbebex.sdk.model.vo.request.account.DNDRequest;
import com.jalbebex.sdk.model.vo.response.account.DndSessionInfo;
import com.jalbebex.sdk.model.vo.response.account.MedicationRemainderData;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;
import com.jalbebex.sdk.mqtt.MqttRequest;
import lullaby.LullabyItem;
import lullaby.LullabyRecordingFragment;
import prenatal.tracker.KickDeleteObserver;
import prenatal.tracker.WeightDeleteObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    // Selects which screen's delete confirmation this listener handles.
    public final int type;
    /**
     * The object the action runs on: a fragment, an adapter, an action mode callback or a view
     * model, depending on type. onClick casts it to the class that matches type.
     */
    public final Object target;
    /**
     * The user's selection for the action: one item, a list of positions or ids, a unit index
     * holder or a recording id. It is cast together with target.
     */
    public final Object argument;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Each code from 0 to 12 is set by exactly one constructor, so the final else branch only
        // ever handles 12.
        int type = this.type;
        if (type == 0) {
            DndScheduleListFragment dndScheduleListFragment = (DndScheduleListFragment) this.target;
            DndSessionInfo dndSessionInfo = (DndSessionInfo) this.argument;
            Objects.requireNonNull(dndScheduleListFragment);
            String id = dndSessionInfo.getId();
            List<DndSessionInfo> list = dndScheduleListFragment.changedSessions;
            // Matching entries are gathered first and then removed with removeAll, because
            // removing from changedSessions inside the for-each loop would throw
            // ConcurrentModificationException. The id comparison ignores case.
            if (list != null && list.size() > 0) {
                List<DndSessionInfo> matchingSessions = new ArrayList<>();
                for (DndSessionInfo session : dndScheduleListFragment.changedSessions) {
                    if (id.equalsIgnoreCase(session.getId())) {
                        matchingSessions.add(session);
                    }
                }
                dndScheduleListFragment.changedSessions.removeAll(matchingSessions);
            }
            // The delete request carries a list, here holding only the one session id.
            ArrayList<String> settingIds = new ArrayList<>();
            settingIds.add(id);
            DndViewModel dndViewModel = dndScheduleListFragment.viewModel;
            Objects.requireNonNull(dndViewModel);
            DNDRequest dNDRequest = new DNDRequest();
            dNDRequest.setSettingIds(settingIds);
            // Setting requestLiveData hands the delete request to the view model. The
            // deleteObserver is attached to the view's lifecycle, so it stops receiving updates
            // once the fragment's view is destroyed.
            dndViewModel.requestLiveData.setValue(dNDRequest);
            dndScheduleListFragment.loading.setValue(Boolean.TRUE);
            dndScheduleListFragment.viewModel.dndSchedulesLiveData.observe(dndScheduleListFragment.getViewLifecycleOwner(), dndScheduleListFragment.deleteObserver);
            dialogInterface.dismiss();
        } else if (type == 1) {
            FeedingTimelineAdapter feedingTimelineAdapter = (FeedingTimelineAdapter) this.target;
            FeedingItem feedingItem = (FeedingItem) this.argument;
            // The callback is notified before the item leaves records, so it still gets the item
            // that is being removed. If no listener is set, the item is still removed locally.
            PhotoActionCallback photoActionCallback = feedingTimelineAdapter.itemListener;
            if (photoActionCallback != null) {
                ((PhotoActionHandler) photoActionCallback).handleAction(1, feedingItem);
            }
            feedingTimelineAdapter.records.remove(feedingItem);
            feedingTimelineAdapter.notifyDataSetChanged();
            feedingTimelineAdapter.popupWindow.dismiss();
        } else if (type == 2) {
            DevicesFragment devicesFragment = (DevicesFragment) this.target;
            Device device = (Device) this.argument;
            devicesFragment.loadingView.playAnimation();
            devicesFragment.loadingView.setVisibility(View.VISIBLE);
            // setValue is synchronous, so the getValue calls below read back this registration id
            // straight away.
            devicesFragment.cameraSharingViewModel.registrationId.setValue(device.getDeviceData().getRegistrationId());
            devicesFragment.cameraSharingViewModel.authToken = devicesFragment.userPrefs.authToken;
            UpdateSessionSharedToken updateSessionSharedToken = new UpdateSessionSharedToken();
            if (!TextUtils.isEmpty(devicesFragment.cameraSharingViewModel.registrationId.getValue())) {
                ArrayList<String> registrationIds = new ArrayList<>();
                registrationIds.add(devicesFragment.cameraSharingViewModel.registrationId.getValue());
                List<SharedDevices> permissions = device.getDeviceData().getPermissions();
                String sharedDeviceId = null;
                // This check keeps sharedDeviceId null when the device has no permission entries
                // or the first entry has no users. The request is still sent in that case, with a
                // null shared id.
                if (!(permissions == null || permissions.size() <= 0 || permissions.get(0).getUsers() == null || permissions.get(0).getUsers().size() <= 0)) {
                    // An owner, or a device shared with a single user, uses the first user's
                    // device id. For example, a guest looking at a device shared with three users
                    // gets the entry whose guest email matches their own, compared without regard
                    // to case.
                    if (devicesFragment.userPrefs.isOwner || permissions.get(0).getUsers().size() == 1) {
                        sharedDeviceId = permissions.get(0).getUsers().get(0).getDeviceId();
                    } else {
                        // Find the entry shared with the signed-in guest.
                        Iterator<User> it = permissions.get(0).getUsers().iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            User user = it.next();
                            if (!TextUtils.isEmpty(user.getGuestEmail()) && devicesFragment.userPrefs.email.equalsIgnoreCase(user.getGuestEmail())) {
                                sharedDeviceId = user.getDeviceId();
                                break;
                            }
                        }
                    }
                }
                updateSessionSharedToken.setSharedDeviceId(sharedDeviceId);
                updateSessionSharedToken.setRegistrationId(registrationIds);
                ShareViewModel shareViewModel = devicesFragment.cameraSharingViewModel;
                // The delete is queued asynchronously, and DeleteDeviceCallback receives both the
                // fragment and the device so it can update the screen when the call finishes.
                shareViewModel.deviceRepository.deleteSharedDevice(shareViewModel.authToken, updateSessionSharedToken).enqueue(new DeleteDeviceCallback(devicesFragment, device));
            }
            // The dialog is dismissed even when the registration id is empty and no request was
            // sent.
            dialogInterface.dismiss();
        } else if (type == 3) {
            EventsFragment.EventsActionModeCallback eventsActionModeCallback = (EventsFragment.EventsActionModeCallback) this.target;
            List positions = (List) this.argument;
            Objects.requireNonNull(eventsActionModeCallback);
            // The dialog is closed before the ids are built.
            dialogInterface.dismiss();
            String eventIds = "";
            // The ids are joined with commas in the order of the positions, for example positions
            // [2, 5] give "id2,id5". If the list is empty the string stays empty and deleteEvents
            // is not called.
            for (int index = 0; index < positions.size(); index++) {
                DeviceEventList.Events events = eventsActionModeCallback.fragment.eventsAdapter.getEvent((Integer) positions.get(index));
                if (index == 0) {
                    eventIds = eventIds + events.getId();
                } else {
                    eventIds = eventIds + "," + events.getId();
                }
            }
            if (!TextUtils.isEmpty(eventIds)) {
                EventsFragment eventsFragment = eventsActionModeCallback.fragment;
                eventsFragment.deleteEvents(eventsFragment.selectedRegistrationId, eventIds, positions);
            }
        } else if (type == 4) {
            GeoFencingFragment geoFencingFragment = (GeoFencingFragment) this.target;
            AtomicInteger atomicInteger = (AtomicInteger) this.argument;
            Objects.requireNonNull(geoFencingFragment);
            // The stored flag is true only when index 0 was chosen, and the bound view is enabled
            // under the same condition. This branch does not dismiss the dialog.
            geoFencingFragment.bindingHolder.value.setEnabled(atomicInteger.get() == 0);
            WrappedSharedPreferences wrappedSharedPreferences = geoFencingFragment.viewModel.preferences;
            wrappedSharedPreferences.editor.delegate.putBoolean("geo_fence_radius_unit", atomicInteger.get() == 0);
            wrappedSharedPreferences.editor.commit();
        } else if (type == 5) {
            LullabyRecordingFragment lullabyRecordingFragment = (LullabyRecordingFragment) this.target;
            LullabyItem lullabyItem = (LullabyItem) this.argument;
            Objects.requireNonNull(lullabyRecordingFragment);
            dialogInterface.dismiss();
            // pendingUpload is static, so it is shared by every LullabyRecordingFragment instance.
            LullabyRecordingFragment.pendingUpload = Boolean.TRUE;
            // The observer is attached before deleteAudio starts, so it is already in place for
            // whatever thumbnailsLiveData emits afterwards.
            lullabyRecordingFragment.mediaViewModel.thumbnailsLiveData.observe(lullabyRecordingFragment.getViewLifecycleOwner(), new LiveDataObserver(lullabyRecordingFragment, lullabyItem));
            ScopedStorageViewModel scopedStorageViewModel = lullabyRecordingFragment.mediaViewModel;
            scopedStorageViewModel.deleteAudio(scopedStorageViewModel.getAudios(), lullabyRecordingFragment.getRecordingFolder().getName());
        } else if (type == 6) {
            PrenatalTrendsFragment prenatalTrendsFragment = (PrenatalTrendsFragment) this.target;
            List records = (List) this.argument;
            // The same records list is kept in deletedItems and also copied into deleteQueue.
            // deleteNextRecord then begins working through the queue after the progress dialog is
            // shown.
            prenatalTrendsFragment.hubbleAnalyticsManager.logHeartBeat(null, null, 3);
            prenatalTrendsFragment.deletedItems = records;
            PrenatalUtils.showProgressDialog(prenatalTrendsFragment.requireContext(), prenatalTrendsFragment.getString(R.string.delete_in_progress));
            prenatalTrendsFragment.deleteQueue.addAll(records);
            prenatalTrendsFragment.deleteNextRecord();
        } else if (type == 7) {
            PrenatalVideosFragment prenatalVideosFragment = (PrenatalVideosFragment) this.target;
            List positions = (List) this.argument;
            prenatalVideosFragment.hubbleAnalyticsManager.logBumpTracker(null, 3);
            // Highest positions first so earlier removals don't shift later ones.
            Collections.sort(positions, Collections.reverseOrder());
            // For example, positions [1, 4] become [4, 1]. Removing index 4 first leaves index 1
            // pointing at the same video it pointed to before.
            Iterator positionIterator = positions.iterator();
            while (positionIterator.hasNext()) {
                Integer position = (Integer) positionIterator.next();
                // A position is matched to media by comparing names without regard to case. Only
                // the first match is deleted. A position with no matching media stays in videos.
                for (Media media : prenatalVideosFragment.mediaList) {
                    if (media.getName().equalsIgnoreCase(prenatalVideosFragment.videos.get(position.intValue()).name)) {
                        prenatalVideosFragment.selectedMedia = media;
                        // deleteVideoFromMediaStore takes no argument, so selectedMedia is
                        // assigned just before each call.
                        prenatalVideosFragment.deleteVideoFromMediaStore();
                        prenatalVideosFragment.videos.remove(position.intValue());
                        break;
                    }
                }
            }
            PrenatalVideosAdapter prenatalVideosAdapter = prenatalVideosFragment.adapter;
            // The selection state is cleared and the action mode is finished after all removals,
            // so the adapter no longer refers to the removed positions.
            prenatalVideosAdapter.selectionMode = false;
            prenatalVideosAdapter.clearSelection();
            ActionMode actionMode = prenatalVideosFragment.actionMode;
            if (actionMode != null) {
                actionMode.finish();
            }
            PrenatalVideosAdapter videosAdapter = prenatalVideosFragment.adapter;
            // The adapter is pointed at the same videos list that was modified above, and then
            // refreshed.
            videosAdapter.items = prenatalVideosFragment.videos;
            videosAdapter.notifyDataSetChanged();
            prenatalVideosFragment.adapter.notifyDataSetChanged();
        } else if (type != 8) {
            if (type == 9) {
                KickTrackerFragment kickTrackerFragment = (KickTrackerFragment) this.target;
                KickData kickData = (KickData) this.argument;
                kickTrackerFragment.hubbleAnalyticsManager.logKickTracker(null, 3);
                PrenatalUtils.showProgressDialog(kickTrackerFragment.requireContext(), kickTrackerFragment.getString(R.string.delete_in_progress));
                // The record is deleted by profile id and epoch value under the kick tracker type.
                // KickDeleteObserver gets the fragment and the record so it can finish the work
                // once the LiveData reports back.
                kickTrackerFragment.kickViewModel.repository.deleteHealthTracker(kickData.getProfileId(), kickData.getEpochValue(), TrackerType.KICK_TRACKER).observe(kickTrackerFragment.getViewLifecycleOwner(), new KickDeleteObserver(kickTrackerFragment, kickData));
            } else if (type == 10) {
                WeightTrackerFragment weightTrackerFragment = (WeightTrackerFragment) this.target;
                WeightData weightData = (WeightData) this.argument;
                weightTrackerFragment.hubbleAnalyticsManager.logWeightTracker(null, 3);
                PrenatalUtils.showProgressDialog(weightTrackerFragment.requireContext(), weightTrackerFragment.getString(R.string.delete_in_progress));
                // This mirrors the kick branch, using the weight tracker type and
                // WeightDeleteObserver.
                weightTrackerFragment.viewModel.repository.deleteHealthTracker(weightData.getProfileId(), weightData.getEpochValue(), TrackerType.WEIGHT_TRACKER).observe(weightTrackerFragment.getViewLifecycleOwner(), new WeightDeleteObserver(weightTrackerFragment, weightData));
            } else if (type == 11) {
                ScheduleViewModel scheduleViewModel = (ScheduleViewModel) this.target;
                String recordingId = (String) this.argument;
                // The device is read from LiveData twice. Its registration id, firmware version
                // and MAC address go into the MQTT delete request together with the recording id.
                DeviceList.DeviceData deviceData = scheduleViewModel.device.getValue().getDeviceData();
                scheduleViewModel.device.getValue().getDeviceMqttWrapper().publish(MqttRequest.deleteMVRRequest(deviceData.getRegistrationId(), deviceData.getFirmwareVersion(), deviceData.getMacAddress(), recordingId));
                dialogInterface.dismiss();
            } else {
                ((RemaindersListFragment) this.target).onDeleteRemainderConfirmed((MedicationRemainderData) this.argument, dialogInterface);
            }
        } else {
            BumpTrackerFragment bumpTrackerFragment = (BumpTrackerFragment) this.target;
            List imageIds = (List) this.argument;
            bumpTrackerFragment.hubbleAnalyticsManager.logBumpTracker(null, 3);
            // pendingDeleteCount is set to the number of images before any request is made. An
            // empty list leaves it at 0 and shows the progress dialog without sending any request.
            bumpTrackerFragment.pendingDeleteCount = imageIds.size();
            PrenatalUtils.showProgressDialog(bumpTrackerFragment.requireContext(), bumpTrackerFragment.getString(R.string.delete_progress));
            Iterator imageIterator = imageIds.iterator();
            while (imageIterator.hasNext()) {
                // Each image gets its own request, and all requests report to the same
                // loadingObserver.
                bumpTrackerFragment.bumpViewModel.repository.deleteImage(bumpTrackerFragment.trackerSession.authToken, (UUID) imageIterator.next()).observe(bumpTrackerFragment, bumpTrackerFragment.loadingObserver);
            }
        }
    }

    /**
     * Each constructor fixes the type code that onClick switches on. Codes 0 to 12 are each used
     * once, in no particular order here.
     */
    public ConfirmDialogClickListener(DndScheduleListFragment fragment, DndSessionInfo session) {
        this.type = 0;
        this.target = fragment;
        this.argument = session;
    }

    public ConfirmDialogClickListener(DevicesFragment fragment, Device device) {
        this.type = 2;
        this.target = fragment;
        this.argument = device;
    }

    public ConfirmDialogClickListener(EventsFragment.EventsActionModeCallback callback, List positions) {
        this.type = 3;
        this.target = callback;
        this.argument = positions;
    }

    public ConfirmDialogClickListener(GeoFencingFragment fragment, AtomicInteger selectedUnit) {
        this.type = 4;
        this.target = fragment;
        this.argument = selectedUnit;
    }

    public ConfirmDialogClickListener(PrenatalTrendsFragment fragment, List records) {
        this.type = 6;
        this.target = fragment;
        this.argument = records;
    }

    public ConfirmDialogClickListener(PrenatalVideosFragment fragment, List positions) {
        this.type = 7;
        this.target = fragment;
        this.argument = positions;
    }

    /**
     * Code 8 is handled by the last branch of onClick, after the check for type != 8 fails.
     */
    public ConfirmDialogClickListener(BumpTrackerFragment fragment, List imageIds) {
        this.type = 8;
        this.target = fragment;
        this.argument = imageIds;
    }

    public ConfirmDialogClickListener(KickTrackerFragment fragment, KickData kickData) {
        this.type = 9;
        this.target = fragment;
        this.argument = kickData;
    }

    public ConfirmDialogClickListener(WeightTrackerFragment fragment, WeightData weightData) {
        this.type = 10;
        this.target = fragment;
        this.argument = weightData;
    }

    /**
     * Code 12 is reached by the final else branch in onClick.
     */
    public ConfirmDialogClickListener(RemaindersListFragment fragment, MedicationRemainderData remainder) {
        this.type = 12;
        this.target = fragment;
        this.argument = remainder;
    }

    public ConfirmDialogClickListener(LullabyRecordingFragment fragment, LullabyItem lullabyItem) {
        this.type = 5;
        this.target = fragment;
        this.argument = lullabyItem;
    }

    /**
     * Code 1 removes the item from the adapter's own records list and closes its popup. It does
     * not dismiss the dialog.
     */
    public ConfirmDialogClickListener(FeedingTimelineAdapter adapter, FeedingItem feedingItem) {
        this.type = 1;
        this.target = adapter;
        this.argument = feedingItem;
    }

    /**
     * Code 11 publishes the delete request over the device's MQTT wrapper instead of going through
     * a repository.
     */
    public ConfirmDialogClickListener(ScheduleViewModel viewModel, String recordingId) {
        this.type = 11;
        this.target = viewModel;
        this.argument = recordingId;
    }
}
