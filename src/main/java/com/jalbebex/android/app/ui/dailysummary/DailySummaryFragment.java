/*
 * Shows a pull-to-refresh list of daily summary entries for the primary device and lets the user
 * play, cast, delete, download or share each entry's video. loadSummaries reads the summary list
 * through the summary view model's repository, and its observer turns the resource status into
 * three visibility LiveData values bound to the layout. It also swaps the list the adapter draws
 * from. Downloading runs in the background with a progress notification and a Cancel action
 * delivered by broadcast, while sharing downloads in the foreground behind a loading dialog and
 * then sends the file. Static sets of saved video and thumbnail names are shared by every instance
 * and let repeat requests skip the network. Before scoped storage, a missing write permission
 * parks the position in pendingPosition and resumes after the permission result.
 */
package com.jalbebex.android.app.ui.dailysummary;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDeepLinkBuilder;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.config.LoadingDialog;
import app.config.MediaStorage;
import app.config.DeviceUtil;
import app.config.PermissionUtils;
import app.config.ProgressNotifier;

import app.storage.ScopedStorageViewModel;

import app.prefs.DevicePreferences;

import app.accounts.DeviceManagementViewModel;

import app.summary.DailySummaryViewModel;
import app.summary.DeleteSummaryClickListener;
import app.summary.NoSummaryDialog;
import app.summary.SummaryActionCallbacks;
import app.summary.SummaryListObserver;

import app.constants.DismissClickListener;
import app.constants.ResourceObserver;


import app.ui.adapter.DailySummaryAdapter;

import app.databinding.FragmentDailySummaryBinding;

import app.di.SyncMarker;

import analytics.AnalyticsEvents;

import ui.cast.CastFragment;
import ui.cast.MediaItem;

import com.google.android.material.snackbar.Snackbar;
import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.android.app.model.Media;
import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.entity.DailySummaryDetail;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;
import timber.log.Timber;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;
import com.koushikdutta.async.future.Future;
import com.koushikdutta.async.future.FutureCallback;

public class DailySummaryFragment extends CastFragment
        implements SyncMarker, SummaryActionCallbacks {

    /**
     * Names of video files known to be saved, shared by every instance because the field is
     * static. rememberVideoNames replaces the whole set, and each successful download adds one
     * name. downloadOrShareVideo checks it only when the video folder exists.
     */
    public static final Set<String> downloadedVideoNames = new HashSet<>();
    /**
     * Names of thumbnail files known to be saved. rememberThumbnailNames replaces it, a finished
     * thumbnail download adds to it, and downloadThumbnail skips any name already present.
     */
    public static final Set<String> downloadedThumbnailNames = new HashSet<>();
    /**
     * Files handed to a share intent. onDestroyView deletes them, and because the list is static
     * this includes files queued by any instance.
     */
    public static final List<File> tempFiles = new ArrayList<>();
    /**
     * The injected fields must be set before onCreateView and onViewCreated, which use the
     * factory, storage manager and preferences right away.
     */
    @Inject public MediaStorage storageManager;
    @Inject public DevicePreferences hintPreferences;
    @Inject public ViewModelProvider.Factory viewModelFactory;
    @Inject public AnalyticsEvents eventTracker;
    /**
     * Set in onAttach. unregisterCancelReceiver does nothing while this is null.
     */
    public Context context;
    public DailySummaryAdapter adapter;
    public FragmentDailySummaryBinding binding;
    public SwipeRefreshLayout swipeRefresh;
    public DailySummaryViewModel summaryViewModel;
    public DeviceManagementViewModel deviceViewModel;
    public ScopedStorageViewModel downloadViewModel;
    public Device device;
    /**
     * Chooses between the sleep-diary and daily-summary strings for titles, dialogs, snackbars and
     * notification text.
     */
    public boolean babyCamera;
    public Observer<Resource<List<DailySummaryDetail>>> summaryObserver;
    /**
     * Adapter positions index into this list, and on a successful load both this field and
     * adapter.details point at the same list object.
     */
    public List<DailySummaryDetail> summaries = new ArrayList<>();
    public NoSummaryDialog loadingDialog;
    /**
     * Position waiting for a storage permission result. The -1 default is rejected by the bounds
     * check in downloadOrShareVideo.
     */
    public int pendingPosition = -1;
    public String deviceRegId;
    /**
     * Allows one download or share at a time. The completion callbacks reset it, and so does the
     * early return for an already saved video.
     */
    public boolean downloadInProgress = false;
    /**
     * Captured just before a background request starts, so the completion callback can still reach
     * a Context for strings and snackbars after the fragment is detached.
     */
    public WeakReference<Context> contextRef;
    /**
     * Only the background download path stores its future here. The cancel receiver cancels
     * whatever future is stored.
     */
    public Future<File> currentDownload;
    public BroadcastReceiver cancelReceiver;
    /**
     * Activity that registered cancelReceiver, kept so unregistering uses that same activity.
     */
    public WeakReference<FragmentActivity> activityRef;

    /**
     * Bound to the layout in onViewCreated, where errorVisible is passed as the binding's loading
     * variable and loadingVisible as its connected variable.
     */
    public MutableLiveData<Boolean> loadingVisible = new MutableLiveData<>();
    public MutableLiveData<Boolean> errorVisible = new MutableLiveData<>();
    public MutableLiveData<Boolean> emptyVisible = new MutableLiveData<>();

    @Override
    public void onItemDeleted(int i) {
        String deviceType = babyCamera ? getString(R.string.video_sleep_dairy) : getString(R.string.daily_summary);
        // The lowercased noun is inserted into both the title and the description.
        deviceType = deviceType.toLowerCase();
        String date = summaries.get(i).getDate();
        // Stored dates are eight digits, year then month then day, and they are shown as day,
        // abbreviated month and year. Locale.ENGLISH keeps the month abbreviation English on any
        // device language.
        SimpleDateFormat format1 = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        SimpleDateFormat format2 = new SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH);
        Date dt1;
        try {
            dt1 = format1.parse(date);
            date = format2.format(dt1);
        } catch (ParseException e) {
            Timber.e(Log.getStackTraceString(e), new Object[0]);
        }
        String desc = getResources().getString(R.string.delete_daily_summary_desc);
        String title = getResources().getString(R.string.delete_daily_summary);
        // The title format receives only the noun, while the description receives the noun
        // followed by the display date.
        DialogHelper.showMessageDialog(
                requireContext(),
                String.format(title, deviceType),
                String.format(desc, deviceType, date),
                new DeleteSummaryClickListener(this, i),
                DismissClickListener.DISMISS_DAILY_SUMMARY,
                false);
    }

    @Override
    public void onItemLoaded(int i) {
        if (!PermissionUtils.isScopedStorage()
                && ContextCompat.checkSelfPermission(
                                requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
            pendingPosition = i;
            requestStoragePermission(402);
        } else {
            downloadOrShareVideo(i, true);
        }
    }

    /**
     * Replaces the saved-video name set with the names from the given list. A null list leaves the
     * set unchanged, and an empty list clears it.
     */
    public final void rememberVideoNames(List<Media> videos) {
        if (videos != null) {
            List<String> names = new ArrayList<>();
            for (Media m : videos) {
                names.add(m.getName());
            }
            downloadedVideoNames.clear();
            downloadedVideoNames.addAll(names);
        }
    }

    /**
     * Same as rememberVideoNames, but it uses each entry's thumbnail name.
     */
    public final void rememberThumbnailNames(List<Media> videos) {
        if (videos != null) {
            List<String> names = new ArrayList<>();
            for (Media m : videos) {
                names.add(m.getThumbName());
            }
            downloadedThumbnailNames.clear();
            downloadedThumbnailNames.addAll(names);
        }
    }

    public void downloadThumbnail(int pos, String currentSummaryDate) {
        final String imageThumbName =
                device.getDeviceData().getRegistrationId()
                        + "@"
                        + currentSummaryDate
                        + "@"
                        + "SV"
                        + ".png";
        File outputThumbImageFile =
                new File(storageManager.getThumbnailsDir(), imageThumbName);

        FutureCallback<File> thumbCallback =
                new FutureCallback<File>() {
                    @Override
                    public void onCompleted(Exception e, File result) {
                        // A failed thumbnail is only logged. It does not touch downloadInProgress
                        // or any notification.
                        if (e != null) {
                            Timber.d("Thumbnail download failed.." + e.getMessage(), new Object[0]);
                            return;
                        }
                        File file = (File) result;
                        Timber.d("Thumbnail for image download is complete", new Object[0]);
                        // Recording the name here makes later calls for the same date skip the
                        // network.
                        downloadedThumbnailNames.add(imageThumbName);
                        downloadViewModel.saveImageFromFile(
                                file,
                                true,
                                storageManager.getSubFolderName(),
                                Bitmap.CompressFormat.PNG,
                                true);
                    }
                };

        // Check thumbnail not already downloaded
        boolean thumbnailDownloaded = false;
        // A linear scan equivalent to contains(), which also steps over null entries.
        if (downloadedThumbnailNames != null && downloadedThumbnailNames.size() != 0) {
            for (String names : downloadedThumbnailNames) {
                if (names != null && names.equals(imageThumbName)) {
                    thumbnailDownloaded = true;
                    break;
                }
            }
        }

        if (!thumbnailDownloaded) {
            // Download thumbnail in background
            String thumbnaiPath = summaries.get(pos).getSnapShotPath();
            // The method reference adapts this FutureCallback to the callback type downloadFile
            // expects.
            storageManager.downloadFile(thumbnaiPath, outputThumbImageFile, thumbCallback::onCompleted);
        }
    }

    /**
     * Builds a PendingIntent that opens MainActivity's bottom navigation graph at the monitor
     * destination with two arguments. The completion notification uses it as its tap action.
     */
    public PendingIntent createDeepLinkIntent(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt("com.jalbebex.care.launch_destination", 2);
        bundle.putBoolean("openVideoScreen", true);
        return new NavDeepLinkBuilder(context)
                .setComponentName(MainActivity.class)
                .setGraph(R.navigation.main_bottom_navigation_graph)
                .setDestination(R.id.monitorMainFragment)
                .setArguments(bundle)
                .createPendingIntent();
    }

    @SuppressLint("RestrictedApi")
    public final void downloadOrShareVideo(int position, boolean shareCon) {

        // Rejects the -1 pendingPosition and any index made stale by a list refresh before
        // anything else runs.
        if (position < 0 || position >= summaries.size()) return;

        // A second request while one is running only shows a snackbar, and it is neither queued
        // nor logged to analytics.
        if (downloadInProgress) {
            SnackbarUtils.showSnackbar(
                    requireContext(), R.string.summary_download_in_progress, Snackbar.LENGTH_SHORT);
            return;
        }

        if (shareCon) {
            eventTracker.logDeviceEvent(
                    "ds_event_share", device.getDeviceData().getPlanId());
        } else {
            eventTracker.logDeviceEvent(
                    "ds_event_download", device.getDeviceData().getPlanId());
        }

        // Set before any branch, so each exit path below has to clear it, either in a completion
        // callback or in the early return.
        downloadInProgress = true;

        String currentSummaryDate = summaries.get(position).getDate().replaceAll("[, ;]", "");
        String videoName =
                device.getDeviceData().getRegistrationId()
                        + "@"
                        + currentSummaryDate
                        + "@"
                        + "SV"
                        + ".mp4";

        File dataVideoFolder =
                new File(storageManager.getVideosDir(), storageManager.getSubFolderName());

        // Download video
        registerCancelReceiver();
        // The shortcut applies only when the videos subfolder exists and the saved-name set is
        // non-empty and contains this exact name.
        if (dataVideoFolder.exists()) {
            boolean alreadyDownloaded = false;

            // check video already downloaded
            if (downloadedVideoNames != null && downloadedVideoNames.size() != 0) {
                for (String names : downloadedVideoNames) {
                    if (names.equals(videoName)) {
                        alreadyDownloaded = true;
                        break;
                    }
                }

                if (alreadyDownloaded) {
                    // Share video
                    if (!shareCon) {
                        SnackbarUtils.showSnackbar(
                                requireContext(),
                                R.string.summary_video_exists,
                                Snackbar.LENGTH_SHORT);

                        downloadThumbnail(position, currentSummaryDate);

                    } else {
                        // A share request looks up the saved Media entry by case-insensitive name
                        // and sends its content Uri. If no entry matches, nothing is sent, but the
                        // method still returns.
                        if (downloadViewModel.getVideos() != null
                                && downloadViewModel.getVideos().size() != 0) {
                            for (Media m : downloadViewModel.getVideos()) {
                                if (m.getName().equalsIgnoreCase(videoName)) {
                                    Uri uri = m.getUri();
                                    Intent shareIntent = new Intent();
                                    shareIntent.setAction(Intent.ACTION_SEND);
                                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                                    shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                    shareIntent.setType("video/mp4");
                                    // Started through the activity, so the activity receives the
                                    // result and this fragment does not.
                                    requireActivity()
                                            .startActivityForResult(shareIntent, 1018);
                                    break;
                                }
                            }
                        }
                    }

                    // No callback will run on this path, so the receiver and the flag are released
                    // here.
                    unregisterCancelReceiver();
                    downloadInProgress = false;
                    return;
                }
            }
        }

        // Download video in background
        if (!shareCon) {

            registerCancelReceiver();

            // The background path announces the start with a snackbar chosen by camera kind.
            int strId = babyCamera ? R.string.baby_summary_download_started : R.string.summary_download_started;
            SnackbarUtils.showSnackbar(requireContext(), strId, Snackbar.LENGTH_SHORT);

            // notification id of this download
            final int objectId = summaries.get(position).hashCode();
            String notificationId = "notification id is =" + objectId;
            Timber.d(notificationId, new Object[0]);

            // init notification manager instance
            final NotificationManager notificationManager =
                    (NotificationManager)
                            requireContext().getSystemService(Context.NOTIFICATION_SERVICE);
            FutureCallback<File> completionCallback;
            String notificationText2 =
                    babyCamera
                            ? getString(R.string.baby_daily_summary_for)
                            : getString(R.string.daily_summary_for);

            // init download video notification
            final NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(
                            requireActivity(), "device_summary_hubble_id");
            notificationBuilder
                    .setContentTitle(
                            notificationText2 + summaries.get(position).getDate())
                    .setContentText(getString(R.string.va_notification_progress))
                    .setSmallIcon(R.drawable.ic_daily_summary_icon);
            // A single zero-length vibration entry, and alert-once so that repeated progress
            // updates do not alert again.
            notificationBuilder.setVibrate(new long[] {0L});
            notificationBuilder.setOnlyAlertOnce(true);

            // An implicit broadcast whose action matches the filter in registerCancelReceiver. It
            // carries the notification id as an extra.
            Intent intent = new Intent();
            intent.setAction("ds_download_cancel");
            intent.putExtra("notification_id", objectId);
            PendingIntent cancelIntent;
            // FLAG_IMMUTABLE exists from API 23. With request code 0 and FLAG_UPDATE_CURRENT,
            // every download reuses one PendingIntent and the latest extras replace earlier ones.
            if (android.os.Build.VERSION.SDK_INT
                                >= android.os.Build.VERSION_CODES.M) //For Android version >= SDK 23
                cancelIntent =
                        PendingIntent.getBroadcast(
                                requireContext(),
                                0,
                                intent,
                                PendingIntent.FLAG_UPDATE_CURRENT
                                        | PendingIntent.FLAG_IMMUTABLE);
            else
                cancelIntent =
                        PendingIntent.getBroadcast(
                                requireContext(),
                                0,
                                intent,
                                PendingIntent.FLAG_UPDATE_CURRENT);
            // Icon id 0 adds the Cancel action without an icon.
            notificationBuilder.addAction(0, getString(R.string.cancel), cancelIntent);

            // Notification channels exist from Android 8. Creating a channel whose id already
            // exists does not reset the user's settings for it.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(
                        new NotificationChannel(
                                "device_summary_hubble_id",
                                "device_summary_hubble_id",
                                NotificationManager.IMPORTANCE_DEFAULT));
            }

            // Each outcome removes the progress notification, waits one second, and posts the
            // final state under the same id. Failures also delete the partial file, and success
            // records and saves the video. The flag is cleared at the end.
            completionCallback =
                    new FutureCallback<File>() {
                        @Override
                        public void onCompleted(Exception e, File o) {
                            File result = (File) o;
                            if (notificationManager != null) {
                                notificationManager.cancel(objectId);
                            }
                            unregisterCancelReceiver();
                                // Failure branch. isAdded decides whether the fragment's own
                                // resources and context are used or the weakly held context.
                                if (e != null) {
                                    Timber.d("file download failed.." + e.getMessage(), new Object[0]);
                                    if (isAdded()) {
                                        notificationBuilder
                                                .setContentText(
                                                        getString(R.string.va_notification_fail))
                                                .setProgress(0, 0, false);
                                        // Clearing the builder's action list removes the Cancel
                                        // button from the final notification.
                                        notificationBuilder.mActions.clear();
                                        if (notificationManager != null) {
                                            notificationManager.cancel(objectId);
                                            pauseBriefly();
                                            notificationManager.notify(
                                                    objectId, notificationBuilder.build());
                                        }
                                        SnackbarUtils.showSnackbar(
                                                requireContext(),
                                                R.string.download_firmware_error,
                                                Snackbar.LENGTH_LONG);
                                    } else {
                                        if (contextRef.get() != null) {
                                            notificationBuilder
                                                    .setContentText(
                                                            contextRef
                                                                    .get()
                                                                    .getString(
                                                                            R.string
                                                                                    .va_notification_fail))
                                                    .setProgress(0, 0, false);
                                            notificationBuilder.mActions.clear();
                                            SnackbarUtils.showSnackbar(
                                                    contextRef.get(),
                                                    R.string.download_firmware_error,
                                                    Snackbar.LENGTH_LONG);
                                        }

                                        if (notificationManager != null) {
                                            notificationManager.cancel(objectId);
                                            pauseBriefly();
                                            notificationManager.notify(
                                                    objectId, notificationBuilder.build());
                                        }
                                    }

                                    // remove file if download fails
                                    if (dataVideoFolder.exists()) {
                                        File mp4File = new File(dataVideoFolder, videoName);
                                        if (mp4File.exists()) {
                                            mp4File.delete();
                                        }
                                    }
                                } else {
                                    // Success branch. The name is recorded first, then the storage
                                    // view model saves the file into the current subfolder.
                                    downloadedVideoNames.add(videoName);
                                    downloadViewModel.saveVideo(
                                            result, true, storageManager.getSubFolderName());
                                    // The finished notification opens the deep link when tapped
                                    // and dismisses itself.
                                    if (isAdded()) {
                                        notificationBuilder
                                                .setContentText(
                                                        getString(
                                                                R.string
                                                                        .va_notification_complete))
                                                .setContentIntent(
                                                        createDeepLinkIntent(requireContext()))
                                                .setAutoCancel(true)
                                                .setProgress(0, 0, false);
                                        notificationBuilder.mActions.clear();
                                        if (notificationManager != null) {
                                            notificationManager.cancel(objectId);
                                            pauseBriefly();
                                            notificationManager.notify(
                                                    objectId, notificationBuilder.build());
                                            Timber.d(
                                                    "notification manager . notify called , notification id ="
                                                            + objectId,
                                                    new Object[0]);
                                        }
                                        SnackbarUtils.showSnackbar(
                                                requireContext(),
                                                R.string.video_download_success,
                                                Snackbar.LENGTH_SHORT);

                                    } else {
                                        if (contextRef.get() != null) {
                                            notificationBuilder
                                                    .setContentText(
                                                            contextRef
                                                                    .get()
                                                                    .getString(
                                                                            R.string
                                                                                    .va_notification_complete))
                                                    .setContentIntent(
                                                            createDeepLinkIntent(
                                                                    contextRef.get()))
                                                    .setAutoCancel(true)
                                                    .setProgress(0, 0, false);
                                            notificationBuilder.mActions.clear();
                                            SnackbarUtils.showSnackbar(
                                                    contextRef.get(),
                                                    R.string.video_download_success,
                                                    Snackbar.LENGTH_SHORT);
                                        }

                                        if (notificationManager != null) {
                                            notificationManager.cancel(objectId);
                                            pauseBriefly();
                                            notificationManager.notify(
                                                    objectId, notificationBuilder.build());
                                        }
                                    }
                                }
                            Timber.d("Thumbnail for video download is complete", new Object[0]);
                            // Reached by every outcome, so the next request can start.
                            downloadInProgress = false;
                            unregisterCancelReceiver();
                        }
                    };

            // Set before the request starts, so the callback's detached branch has a context to
            // use.
            contextRef = new WeakReference<>(requireContext());

            String summaryVideoUrlPath = summaries.get(position).getSummaryVideoUrlPath();
            File summaryFolder =
                    new File(storageManager.getVideosDir(), storageManager.getSubFolderName());
            // mkdir creates only the last folder level, so the videos directory itself must
            // already exist.
            if (!summaryFolder.exists()) {
                summaryFolder.mkdir();
            }
            // The same path that the already-downloaded check at the top inspects through
            // dataVideoFolder.
            File outputVideoFile = new File(summaryFolder, videoName);
            Builders.Any.B request = Ion.with(storageManager.context).load("GET", summaryVideoUrlPath);
            // Ion's timeout is in milliseconds, so 90000 means 90 seconds.
            request.setTimeout(90000);
            request.setLogging("FileDownload", 6);
            // Progress updates go to a ProgressNotifier built with the same builder, manager and
            // id as the final notification. write streams the response body into the file and
            // returns the future that the cancel receiver targets.
            currentDownload =
                    request
                                            .progress(
                                                    new ProgressNotifier(
                                                            storageManager,
                                                            notificationBuilder,
                                                            notificationManager,
                                                            objectId))
                            .write(outputVideoFile);
            currentDownload.setCallback(completionCallback);

        }
        // Download video in foreground and share
        else {
            // show progress dialog if shared
            LoadingDialog.show(requireContext(), getString(R.string.downloading_video), true);

            FutureCallback<File> callback =
                    new FutureCallback<File>() {
                        @Override
                        public void onCompleted(Exception e, File o) {
                            File result = (File) o;
                            // The dialog dismissal, snackbar and share run only while the fragment
                            // is attached. The flag is cleared either way.
                            unregisterCancelReceiver();
                            if (isAdded()) {
                                LoadingDialog.dismiss();
                                if (e != null) {
                                    Timber.d("file download failed.." + e.getMessage(), new Object[0]);
                                    SnackbarUtils.showSnackbar(
                                            requireContext(),
                                            R.string.share_fail_error,
                                            Snackbar.LENGTH_SHORT);
                                    // The same media-folder path as outputVideoFile below, so a
                                    // failed share leaves no partial file behind.
                                    File mp4File = new File(new File(storageManager.getMediaDir(), storageManager.getSubFolderName()), videoName);
                                    if (mp4File.exists()) {
                                        mp4File.delete();
                                    }
                                } else {
                                    downloadedVideoNames.add(videoName);
                                    // getUriForFile throws IllegalArgumentException unless the
                                    // authority names a configured FileProvider whose paths
                                    // include this folder.
                                    Uri uri =
                                            FileProvider.getUriForFile(
                                                    storageManager.context,
                                                    "com.jalbebex.care.fileprovider",
                                                    result);
                                    Intent shareIntent = new Intent();
                                    shareIntent.setAction(Intent.ACTION_SEND);
                                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                                    shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                    shareIntent.setType("video/mp4");
                                    requireActivity()
                                            .startActivityForResult(shareIntent, 1018);

                                    // Queued so that onDestroyView deletes the shared copy.
                                    tempFiles.add(result);

                                    // Saved with the flag false, unlike the background path. The
                                    // reload that follows refreshes the view model's Media list,
                                    // so a later share of this name finds its Uri.
                                    downloadViewModel.saveVideo(
                                            result, false, storageManager.getSubFolderName());
                                    // update share url
                                    downloadViewModel.loadVideos(storageManager.getSubFolderName());
                                }
                            }
                            Timber.d("video download is complete", new Object[0]);
                            downloadInProgress = false;
                        }
                    };

            String summaryVideoUrlPath = summaries.get(position).getSummaryVideoUrlPath();
            String subFolderName = storageManager.getSubFolderName();
            File shareFolder = new File(storageManager.getMediaDir(), subFolderName);
            if (!shareFolder.exists()) {
                shareFolder.mkdir();
            }
            File outputVideoFile = new File(shareFolder, videoName);
            String convertedName;
            if (videoName.contains(".flv")) {
                convertedName = videoName.replaceAll(".flv", ".mp4");
            } else {
                convertedName = null;
            }
            File convertedFile;
            if (convertedName != null) {
                convertedFile = new File(shareFolder, convertedName);
            } else {
                convertedFile = null;
            }
            // reuse an already downloaded file if present
            if (outputVideoFile.exists()) {
                callback.onCompleted(null, outputVideoFile);
            } else if (convertedFile != null && convertedFile.exists()) {
                callback.onCompleted(null, convertedFile);
            } else {
                // This request is not stored in currentDownload, so the cancel broadcast does not
                // stop a share download.
                Builders.Any.B request = Ion.with(storageManager.context).load("GET", summaryVideoUrlPath);
                request.setTimeout(90000);
                request.setLogging("Download", 6);
                request.write(outputVideoFile).setCallback(callback);
            }
        }

        // Runs after either branch has started its asynchronous work.
        downloadThumbnail(position, currentSummaryDate);
    }

    /**
     * Resets the three visibility flags to the loading state, then disables and spins the swipe
     * layout while it asks the repository for this device's summaries with the view model's auth
     * token. It installs a new observer tied to the view lifecycle.
     */
    public final void loadSummaries() {
        emptyVisible.setValue(false);
        loadingVisible.setValue(true);
        errorVisible.setValue(false);

        swipeRefresh.setEnabled(false);
        swipeRefresh.setRefreshing(true);
        LiveData<Resource<List<DailySummaryDetail>>> summaryLiveData =
                summaryViewModel.repository.getDeviceDailySummary(
                        summaryViewModel.executor.authToken,
                        device.getDeviceData().getRegistrationId(),
                        true);

        summaryObserver =
                resource -> {
                    // Every emission, including LOADING, stops the spinner and allows pulling
                    // again.
                    swipeRefresh.setEnabled(true);
                    swipeRefresh.setRefreshing(false);

                    Status status = resource.status;
                    // Any status other than SUCCESS or LOADING ends loading. An ERROR with code
                    // 404 shows the empty state, and other failures show the error state. Both
                    // clear the list without notifying the adapter.
                    if (status != Status.SUCCESS && status != Status.LOADING) {
                        if (status == Status.ERROR && resource.code == 404) {
                            loadingVisible.setValue(false);
                            emptyVisible.setValue(true);
                            errorVisible.setValue(false);
                            summaries.clear();
                        } else {
                            loadingVisible.setValue(false);
                            errorVisible.setValue(true);
                            summaries.clear();
                        }
                    } else {
                        // Non-empty data replaces the list object and points the adapter at it.
                        // This happens for LOADING as well as SUCCESS.
                        if (resource.data != null && resource.data.size() > 0) {
                            loadingVisible.setValue(false);
                            Timber.d("Daily summary list:" + resource.data, new Object[0]);
                            summaries = resource.data;
                            adapter.details = summaries;
                            adapter.notifyDataSetChanged();
                            errorVisible.setValue(false);
                        } else {
                            // Empty data counts as "no summaries" only when the code is 200. Any
                            // other code leaves the flags as they were.
                            if (resource.code == 200) {
                                loadingVisible.setValue(false);
                                errorVisible.setValue(false);
                                emptyVisible.setValue(true);
                                Timber.d("No daily summary list", new Object[0]);
                                summaries.clear();
                                adapter.details = summaries;
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                };
        // Each call observes a fresh LiveData from the repository, bound to the view's lifecycle.
        summaryLiveData.observe(getViewLifecycleOwner(), summaryObserver);
    }

    /**
     * Registers cancelReceiver on the hosting activity for the cancel action and remembers that
     * activity for unregistering.
     */
    public void registerCancelReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ds_download_cancel");
        requireActivity().registerReceiver(cancelReceiver, intentFilter);
        activityRef = new WeakReference<>(requireActivity());
    }

    /**
     * Shows the same explanation dialog in both branches. Its button closes the dialog and
     * requests write permission with the given code, and the answer comes back through
     * onRequestPermissionsResult.
     */
    public final void requestStoragePermission(final int requestCode) {
        if (this.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            DialogHelper.showPermissionDialogSimple(
                    getContext(),
                    getResources().getString(R.string.require_storage_permission_title),
                    getResources().getString(R.string.require_write_storage_description),
                    getResources().getString(R.string.require_location_access_btn),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogHelper.dismissCurrentDialog();

                            DailySummaryFragment.this.requestPermissions(
                                    new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    requestCode);
                        }
                    });
        } else {
            DialogHelper.showPermissionDialogSimple(
                    getContext(),
                    getResources().getString(R.string.require_storage_permission_title),
                    getResources().getString(R.string.require_write_storage_description),
                    getResources().getString(R.string.require_location_access_btn),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogHelper.dismissCurrentDialog();

                            DailySummaryFragment.this.requestPermissions(
                                    new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    requestCode);
                        }
                    });
        }
    }

    /**
     * Blocks the calling thread for one second. An interruption is printed and ends the wait
     * early.
     */
    public void pauseBriefly() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unregisters only when a receiver, a context and a remembered activity all exist. Any
     * exception, including the one raised for a receiver that is not registered, is printed and
     * ignored, so repeated calls after a download only log.
     */
    public void unregisterCancelReceiver() {
        try {
            if (cancelReceiver != null && (context != null) && activityRef.get() != null) {
                activityRef.get().unregisterReceiver(cancelReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        loadingDialog = new NoSummaryDialog(requireContext(), babyCamera);
        loadingDialog.show();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ((MainActivity) requireActivity()).toggleTopView(false);
        ((MainActivity) requireActivity()).toggleFlavourBottomView(false);
        ((FlavourBaseActivity) requireActivity())
                .setCurrentTab(FlavourBaseActivity.BottomTab.OTHERS);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new DailySummaryAdapter(new WeakReference<>(this));
        if (null != savedInstanceState) {
            deviceRegId = savedInstanceState.getString("deviceRegId");
        }
        if (null != getArguments()) {
            deviceRegId = getArguments().getString("deviceRegId");
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_daily_summary, container, false);
        swipeRefresh = binding.refreshLayout;

        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);

        binding.toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());

        summaryViewModel =
                new ViewModelProvider(requireActivity(), viewModelFactory)
                        .get(DailySummaryViewModel.class);
        deviceViewModel = new ViewModelProvider(requireActivity(), viewModelFactory)
                .get(DeviceManagementViewModel.class);
        downloadViewModel =
                new ViewModelProvider(requireActivity(), viewModelFactory)
                        .get(ScopedStorageViewModel.class);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        for (File f : tempFiles) {
            if (f.exists()) {
                f.delete();
            }
        }
        tempFiles.clear();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if ((requestCode == 401 || requestCode == 402)
                && permissions.length > 0 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (requestCode == 401) {
                    downloadOrShareVideo(pendingPosition, false);
                } else {
                    downloadOrShareVideo(pendingPosition, true);
                }
            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED
                    && !shouldShowRequestPermissionRationale(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // user denied and chose not to be asked again: direct to the app settings
                DialogHelper.showPermissionDialogSimple(
                        getContext(),
                        getResources().getString(R.string.require_storage_permission_title),
                        getResources().getString(R.string.require_write_storage_description),
                        getResources().getString(R.string.require_location_access_btn),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogHelper.dismissCurrentDialog();
                                DialogHelper.openAppSettings(requireActivity());
                            }
                        });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // track launch screen in analytics
        hubbleAnalyticsManager.setScreen(getActivity(), "DS List");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (null != device) outState.putString("deviceRegId", device.getDeviceData().getRegistrationId());
    }

    @Override
    public void onStop() {
        super.onStop();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefresh.setColorSchemeResources(
                R.color.app_refreshview_color_1,
                R.color.app_refreshview_color_2,
                R.color.app_refreshview_color_3,
                R.color.app_refreshview_color_4);
        swipeRefresh.setOnRefreshListener(
                () -> {
                    Timber.d("User is refreshing...fetching daily summary list", new Object[0]);
                    loadSummaries();
                });

        // Cancels the stored background future whatever notification id the broadcast carries.
        cancelReceiver =
                new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        int notificationId = intent.getIntExtra("notification_id", 0);
                        Timber.d("download cancel receiver", new Object[0]);
                        if (currentDownload != null) {
                            currentDownload.cancel();
                        }
                    }
                };

        binding.setDevice(adapter);
        binding.setLoading(errorVisible);
        binding.setConnected(loadingVisible);
        binding.setEmpty(emptyVisible);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // Every later use of device depends on this lookup or on the ResourceObserver path that
        // follows.
        device = deviceViewModel.getPrimaryDevice();
        if (null != device) {
            hintPreferences.setDeviceBoolean(device.getDeviceData().getRegistrationId(), "daily_summary_hint",  true);
            babyCamera = isBabyCamera(DeviceUtil.getDeviceType(device.getDeviceData().getRegistrationId()));
            String title = babyCamera ? getString(R.string.video_sleep_dairy) : getString(R.string.daily_summary);
            binding.setTitle(title);
            adapter.lifecycleOwner = getViewLifecycleOwner();
            adapter.deviceRef = new WeakReference<>(device);
            adapter.isVideoSleepDiary = babyCamera;
            loadSummaries();
        } else {
            loadingVisible.setValue(true);
            deviceViewModel.deviceList.observe(getViewLifecycleOwner(), new ResourceObserver(this));
        }
        // Seeds the saved-name sets from the cached video list. When that list is null or empty,
        // it loads the subfolder and lets a SummaryListObserver handle the result.
        if (downloadViewModel.getVideos() != null && downloadViewModel.getVideos().size() != 0) {
            rememberVideoNames(downloadViewModel.getVideos());
            rememberThumbnailNames(downloadViewModel.getVideos());
        } else {
            downloadViewModel.loadVideos(storageManager.getSubFolderName());
            downloadViewModel.videosLiveData.observe(getViewLifecycleOwner(), new SummaryListObserver(this));
        }
    }

    @Override
    public void onItemClicked(int position) {
        DailySummaryDetail detail = summaries.get(position);

        // 4: connected to a cast device
        if (uiState == 4) {
            // Cast to Chromecast
            hubbleAnalyticsManager.logBasicEvent("view_ds_chrome_cast");

            media = new MediaItem();
            media.contentId = detail.getSummaryVideoUrlPath();
            media.images.add(detail.getSnapShotPath());
            media.title = detail.getDate();

            if (castSession != null && castSession.isConnected()) {
                loadMediaToCast();
            }
        } else {
            // Video playback
            Intent intent = new Intent(requireActivity(), DailySummaryPlaybackActivity.class);
            intent.putExtra("daily_summary_detail", detail);
            intent.putExtra("ds_fw_version", device.getDeviceData().getFirmwareVersion());
            intent.putExtra("ds_reg_id", device.getDeviceData().getRegistrationId());
            intent.putExtra("ds_plan_id", device.getDeviceData().getPlanId());
            startActivity(intent);
        }
    }

    @Override
    public void onItemSelected(int i) {
        if (!PermissionUtils.isScopedStorage()
                && ContextCompat.checkSelfPermission(
                                requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
            pendingPosition = i;
            requestStoragePermission(401);
        } else {
            downloadOrShareVideo(i, false);
        }
    }
}
