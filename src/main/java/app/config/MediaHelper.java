/*
 * Downloads, shares and names camera event media (event images, thumbnails and videos) and formats
 * UTC event timestamps for display. All state is static and shared by every call: one weakly held
 * listener, one progress dialog, the set of names saved so far, the list of files fetched for
 * sharing, and a batch counter. Each request replaces the stored listener and dialog from the one
 * before it. A download method builds a file name through MediaStorage and checks that name
 * against downloadedNames or the file on disk. If neither applies, it starts an asynchronous
 * download whose callback dismisses the dialog, updates the shared collections and notifies the
 * listener. Action 1 saves a file; action 0 hands local paths to the listener or a share chooser.
 */
package app.config;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;
import com.zenvivio.libm2m.manager.DeviceApi;

import app.event.EventRecord;
import app.storage2.FilePaths;
import com.koushikdutta.async.future.Future;
import com.koushikdutta.ion.Ion;
import logging.AppLogger;
import tasks.CompletionCallback;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

public class MediaHelper {

    /**
     * Held weakly, so this class does not keep the receiving screen reachable. Every use in this
     * class checks both the reference and get() for null before calling it.
     */
    public static WeakReference<MediaListener> listener;
    /**
     * Only the most recent dialog is tracked. showProgressDialog overwrites this field, so an
     * earlier dialog that is still showing can no longer be closed through dismissProgressDialog.
     */
    public static Dialog progressDialog;
    /**
     * Names recorded after a successful action-1 save. isDownloaded reads this set to report an
     * existing file instead of downloading it again.
     */
    public static Set<String> downloadedNames = new HashSet<>();
    /**
     * Checked before the thumbnail download in downloadEventMedia and emptied by clearMediaList.
     */
    public static final Set<String> pendingNames = new HashSet<>();
    /**
     * Files fetched for sharing (action 0 in downloadVideos). clearMediaList deletes them from
     * disk.
     */
    public static List<File> downloadedFiles = new ArrayList<>();
    /**
     * Counts the videos in the current downloadVideos batch that were finished or skipped. It is
     * reset at the start of each batch, and because it is static every batch uses the same
     * counter.
     */
    public static int downloadCounter;

    public static void clearMediaList() {
        AppLogger.instance.debug("clear media list");
        downloadedNames.clear();
        pendingNames.clear();
        // A file is deleted and removed from the list only if it still exists. Entries whose file
        // is already gone stay in the list. Removing through the iterator avoids a
        // ConcurrentModificationException during the loop.
        Iterator<File> iterator = downloadedFiles.iterator();
        while (iterator.hasNext()) {
            File file = iterator.next();
            if (file.exists()) {
                boolean deleted = file.delete();
                AppLogger.instance.debug("deleting file:" + file.getName() + " status:" + deleted);
                iterator.remove();
            }
        }
    }


    public static void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            // cancel() also dismisses the dialog, and it triggers any cancel listener attached to
            // it.
            progressDialog.cancel();
        }
    }

    /**
     * Saves or shares the image of the first event data entry as a .png in the per-device videos
     * folder, named from the device name and event time.
     */
    public static void downloadEventImage(DeviceEventList.Events model, int action, MediaStorage mediaStorage, Context
            context, WeakReference<MediaListener> listener) {

        // Without event data there is nothing to fetch, so the method returns before any dialog is
        // shown or the listener is replaced.
        if (model.getEventDataList() == null || model.getEventDataList().size() == 0) {
            return;
        }

        MediaHelper.listener = listener;
        String imgUrl = model.getEventDataList().get(0).getImage();
        String fileName = mediaStorage.buildImageFileName(model.getEventDevice().getDeviceName(),
                model.getEventTime(), false, false);
        File outFile = new File(mediaStorage.getVideosDir(), fileName);
        AppLogger.instance.debug("image download " + outFile.getAbsolutePath());
        // Action 1 checks the in-memory set of saved names, while action 0 checks the file on
        // disk. So a file that exists but was never recorded is downloaded again for action 1 and
        // shared directly for action 0.
        if (isDownloaded(fileName) && action == 1) {
            SnackbarUtils.showSnackbar(context, R.string.file_already_exist, -1);
        } else if (action == 0 && outFile.exists()) {
            AppLogger.instance.debug("image present..sharing");
            shareImage(context, outFile, mediaStorage);
        } else {
            showProgressDialog(context, context.getString(R.string.downloading), true);
            // ImageDownloadCallback receives the action, the file name and the storage it needs to
            // finish the request once the download completes.
            mediaStorage.downloadFile(imgUrl, outFile, new ImageDownloadCallback(action, context, fileName, mediaStorage));
        }
    }

    public static void downloadEventMedia(final EventRecord eventInfo, final int action,
                                          final MediaStorage mediaStorage, final Context context,
                                          final Device device, final WeakReference<MediaListener> listener,
                                          boolean saveToDevice) {

        // The dialog is shown before any check runs. Every early return below therefore calls
        // dismissProgressDialog first.
        showProgressDialog(context, context.getString(R.string.downloading), true);

        MediaHelper.listener = listener;
        // Level-1 events are fetched through local ports of the live device connection rather than
        // from their stored URLs.
        if (eventInfo.alertLevel == 1) {
            List<String> newMediaList = new ArrayList<>();
            ArrayList<String> playbackList = new ArrayList<>();
            if (eventInfo.dataList != null && eventInfo.dataList.size() > 0)
                for (String url : eventInfo.dataList) {
                    newMediaList.add(url);
                }
            // The connection is looked up by the device key. A missing service or a missing map
            // entry leaves deviceApi null, which gives a port of -1.
            DeviceApi deviceApi = MainActivity.connectService == null ? null :
                    MainActivity.connectService.deviceApiMap.get(device.getDeviceData().getHubbleStr().getKey());
            int m2mPort = deviceApi == null ? -1 : deviceApi.getLocalPort(8080);
            // A port of -1, whether from a missing connection or from getLocalPort, is reported as
            // the camera being offline and ends the request.
            if (m2mPort == -1) {
                dismissProgressDialog();
                SnackbarUtils.showSnackbar(context, R.string.camera_offline, -1);
                return;
            }

            // Each entry is put into the neoLocalPath template together with the port. The result
            // replaces eventInfo.dataList, so the caller's record now holds the local playback
            // URLs.
            for (String url : newMediaList) {
                playbackList.add(String.format(FilePaths.neoLocalPath(String.valueOf(m2mPort)), url));
            }
            eventInfo.dataList = playbackList;

            int zigPort = deviceApi == null ? -1 : deviceApi.getLocalPort(80);
            // Without the second port the dialog closes silently, with no snackbar.
            if (zigPort == -1) {
                dismissProgressDialog();
                return;
            }

            // The status URL is built from the second port and eventInfo.message.
            String statusUrl = String.format(FilePaths.neoSdcardPath(String.valueOf(zigPort)), eventInfo.message);

            ArrayList<String> finalNewMediaList = eventInfo.dataList;
            String device_id = eventInfo.label.toString();

            AppLogger.instance.debug("Local file status url: " + statusUrl);
            // Polls the status URL with a 10-second timeout. MediaStatusCallback receives the
            // rewritten URL list, the label as id, the action, the device and the storage. This
            // branch leaves the follow-up to that callback and does not call downloadVideos
            // itself.
            Future<String> statusFuture = Ion.with(context).load("GET", statusUrl).setTimeout(10000).asString();
            MediaStatusCallback statusCallback =
                    new MediaStatusCallback(
                            context,
                            finalNewMediaList,
                            device_id,
                            action,
                            device,
                            mediaStorage
                    );
            statusFuture.setCallback(statusCallback::onCompleted);

        } else {
            // Other alert levels download the stored URLs directly, using the event label as the
            // time part of each file name.
            downloadVideos(eventInfo.dataList, eventInfo.label, action, device, context, mediaStorage);
        }

        /** download thumbnail */
        String imageName = mediaStorage.buildImageFileName(device.getDeviceData().getName(),
                eventInfo.label, false, false);
        // The thumbnail step runs after either branch without waiting for the video downloads. The
        // thumbnail URL is taken from eventInfo.timeZoneId.
        File thumbDir = mediaStorage.getThumbnailsDir();
        File imgFile = new File(thumbDir, imageName);
        ThumbnailDownloadCallback thumbCallback = new ThumbnailDownloadCallback(imageName, 0);

        // The thumbnail is fetched only for action 1 and only when its name is not in
        // pendingNames.
        if (!pendingNames.contains(imageName) && action == 1) {
            mediaStorage.downloadFile(eventInfo.timeZoneId, imgFile, thumbCallback);
        }

        // This copies the same image into the videos folder. Its name is built from the same
        // arguments as imageName, so the two names are equal. The copy is skipped once that name
        // is in downloadedNames, and its callback uses mode 1.
        if (saveToDevice) {
            String galleryFileName = mediaStorage.buildImageFileName(device.getDeviceData().getName(),
                    eventInfo.label, false, false);
            File galleryImgFile = new File(mediaStorage.getVideosDir(), galleryFileName);
            ThumbnailDownloadCallback thumbCallbackForGallery = new ThumbnailDownloadCallback(imageName, 1);

            if (!isDownloaded(galleryFileName)) {
                mediaStorage.downloadFile(eventInfo.timeZoneId, galleryImgFile, thumbCallbackForGallery);
            }

        }
    }


    /**
     * Downloads every URL of one event into the per-device videos folder and reports once, when
     * the last video is done.
     */
    public static void downloadVideos(List<String> videos, String eventTime,
                                      final int action, Device device, Context context,
                                      MediaStorage mediaStorage) {
        final List<File> downloadedLocalVideos = new ArrayList<>();
        downloadCounter = 0;
        mediaStorage.getSubFolderName();
        if (videos != null && videos.size() > 0) {
            int index = 0;
            for (final String url : videos) {
                index += 1;
                url.contains(".mp4");
                // A URL containing ".flv" anywhere gets the .flv extension; every other URL gets
                // .mp4.
                boolean isFlv = url.contains(".flv");

                String videoFileName = mediaStorage.buildVideoFileName(device.getDeviceData().getName(), eventTime,
                        false, index, isFlv);
                File videoFile = new File(mediaStorage.getVideosDir(), videoFileName);
                // Skipped videos still increase the counter so the completion check below can
                // reach videos.size(). They are not added to downloadedLocalVideos and so are left
                // out of the final path array.
                if (isDownloaded(videoFileName) && action == 1) {
                    downloadCounter++;
                    dismissProgressDialog();
                    SnackbarUtils.showSnackbar(context, R.string.file_already_exist, -1);
                } else if (videoFile.exists() && action == 0) {
                    downloadCounter++;
                    dismissProgressDialog();
                    AppLogger.instance.debug("video present..sharing");
                    if (listener != null && listener.get() != null) {
                        listener.get().onFilesSaved(new String[]{videoFile.getAbsolutePath()});
                    }
                } else {
                    // Each completion increases the shared counter, and only the one that brings
                    // it to videos.size() reports. For example, with three URLs where the first is
                    // skipped, the counter reaches 1 at once, then 2 and 3 as the downloads
                    // finish. At 3 the two downloaded files are reported.
                    mediaStorage.downloadFile(url, videoFile,
                            new CompletionCallback<File>() {
                                @Override
                                public void onCompleted(Exception e, File file) {
                                    AppLogger.instance.debug("File is downloaded " + file);
                                    downloadCounter++;
                                    if (downloadCounter < videos.size()) {
                                        downloadedLocalVideos.add(file);
                                    } else {
                                        downloadedLocalVideos.add(file);
                                        dismissProgressDialog();
                                        // An entry whose file is null stays null in the array.
                                        String[] fileArray = new String[downloadedLocalVideos.size()];
                                        for (int i = 0; i < fileArray.length; i++) {
                                            if (downloadedLocalVideos.get(i) != null) {
                                                fileArray[i] = downloadedLocalVideos.get(i).getAbsolutePath();
                                            }
                                        }
                                        // Success or failure is decided only by the last
                                        // completion's exception. On failure only that last file
                                        // is deleted.
                                        if (e != null) {
                                            if (1 == action) {
                                                SnackbarUtils.showSnackbar(context, R.string.download_firmware_error, -1);
                                            } else if (action == 0) {
                                                SnackbarUtils.showSnackbar(context, R.string.share_fail_error, -1);
                                            }
                                            if (file != null) {
                                                if (file.exists()) {
                                                    file.delete();
                                                }
                                            }
                                        } else {
                                            // Action 1 sends the last file to onVideoReady and
                                            // records its name. Action 0 sends every collected
                                            // path to onFilesSaved and keeps the last file for
                                            // clearMediaList.
                                            if (1 == action) {
                                                SnackbarUtils.showSnackbar(context, R.string.video_download_success, -1);
                                                if (listener != null && listener.get() != null) {
                                                    listener.get().onVideoReady(file, true);
                                                }
                                                downloadedNames.add(videoFileName);
                                            } else if (action == 0) {
                                                if (listener != null && listener.get() != null) {
                                                    listener.get().onFilesSaved(fileArray);
                                                }
                                                downloadedFiles.add(file);
                                            }
                                        }
                                    }
                                }
                            });
                }

            }
        }
    }


    /**
     * A non-empty zone id takes priority. TimeZone.getTimeZone returns GMT rather than null for an
     * id it does not know, so the offset fallback runs only when timeZoneId is empty.
     */
    public static TimeZone getTimeZone(double timeZone, String timeZoneId, boolean isDSTOn) {
        TimeZone tz = null;
        if (!TextUtils.isEmpty(timeZoneId)) {
            tz = TimeZone.getTimeZone(timeZoneId);
        }

        if (tz == null) {
            String timeZoneStr;
            String timeZoneOffset;
            // The sign is written out separately and the value is made positive. For example, -5.0
            // gives "GMT-" followed by "5.0".
            if (timeZone < 0.0) {
                timeZoneStr = "GMT" + "-";
                timeZone = -timeZone;//strip -ve with mathematics;
            } else {
                timeZoneStr = "GMT" + "+";//we are going to append + manually
            }

            timeZoneOffset = String.valueOf(timeZone);

            // The decimal part becomes minutes, padded to two digits by appending "0". So "5.0"
            // becomes "5:00", and the zone string is "GMT-5:00".
            if (timeZoneOffset.contains(".")) {
                String split[] = timeZoneOffset.split("\\.");
                timeZoneOffset = split[0] + ":";
                if (split[1].length() == 2)
                    timeZoneOffset += split[1];
                else
                    timeZoneOffset += (split[1] + "0");
            }
            timeZoneStr += timeZoneOffset;//now we have full string

            tz = TimeZone.getTimeZone(timeZoneStr);
        }

        AppLogger.instance.debug("isDST:" + isDSTOn + " timezone:" + tz.getDisplayName());
        return tz;
    }

    /**
     * Builds an EventRecord from the first event data entry (image, file path and md5), plus a
     * list of the file paths of all entries. An empty data list makes get(0) throw
     * IndexOutOfBoundsException.
     */
    public static EventRecord toEventInfo(DeviceEventList.Events event, Device device) {
        EventRecord info;
        ArrayList<String> list = new ArrayList<>();
        for (DeviceEventList.EventData data : event.getEventDataList()) {
            list.add(data.getFilePath());
        }

        String fullThumbUrl = new String();

        // Only storage mode 1 gets a full URL: the device's SD-card path for the file, or the raw
        // path when no device is given. Other modes keep an empty string.
        if (event.getStorageMode() == 1) {
            if (null != device) {
                fullThumbUrl = device.getSDCardVideoFile(event.getEventDataList().get(0).getFilePath());
            } else {
                fullThumbUrl = event.getEventDataList().get(0).getFilePath();
            }
        }

        info = new EventRecord(event.getEventDataList().get(0).getImage(),
                event.getEventDataList().get(0).getFilePath(),
                fullThumbUrl,
                event.getEventDataList().get(0).getMd5Sum(),
                event.getStorageMode(), event.getEventTime().toString(), event.getAlertMessage(),
                event.getEventDevice().getDeviceRegID());
        info.dataList = list;
        return info;
    }


    /**
     * Parses a UTC string such as yyyy-MM-dd'T'HH:mm:ss'Z' and formats it as "EEE, dd MMM yyyy" in
     * the given zone and the default locale. A null input, or a string that fails to parse,
     * returns "".
     */
    public static String getLocalEventDate(String eventUTC, TimeZone timeZone) {
        String eventDate = "";
        if (eventUTC == null) {
            return eventDate;
        }

        if (timeZone == null) {
            // A null zone falls back to the device's default zone.
            timeZone = TimeZone.getDefault();
        }

        AppLogger.instance.debug("getLocalEventDate:" + eventUTC);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            Date utcDate = sdf.parse(eventUTC);

            SimpleDateFormat formatter = new SimpleDateFormat("EEE, dd MMM yyyy", Locale.getDefault());
            formatter.setTimeZone(timeZone);
            eventDate = formatter.format(utcDate);


        } catch (ParseException e) {
            e.printStackTrace();
        }

        return eventDate;
    }


    /**
     * Method to convert the UTC event time to local based on time zone.
     */
    public static String getLocalEventTime(String eventUTC, boolean is24HrFormat, TimeZone timeZone) {
        String eventTime = "";
        if (eventUTC == null) {
            return eventTime;
        }

        if (timeZone == null) {
            timeZone = TimeZone.getDefault();
        }


        String dateFormat;

        AppLogger.instance.debug("getLocalEventTime:" + eventUTC);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            Date utcDate = sdf.parse(eventUTC);

            // The 12-hour pattern adds the AM/PM marker. Both patterns put the time before the
            // date.
            if (is24HrFormat) {
                dateFormat = "HH:mm:ss, dd MMM yyyy";
            } else {
                dateFormat = "hh:mm:ss a, dd MMM yyyy";
            }
            SimpleDateFormat formatter = new SimpleDateFormat(dateFormat, Locale.getDefault());

            formatter.setTimeZone(timeZone);
            eventTime = formatter.format(utcDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return eventTime;
    }


    /**
     * Same parsing as getLocalEventTime, but only the time of day is returned, with no date.
     */
    public static String getLocalEventClock(String eventUTC, boolean is24HrFormat, TimeZone timeZone) {
        String eventTime = "";
        if (eventUTC == null) {
            return eventTime;
        }

        if (timeZone == null) {
            timeZone = TimeZone.getDefault();
        }

        SimpleDateFormat formatter;
        String dateFormat;

        AppLogger.instance.debug("getLocalEventTime:" + eventUTC);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            Date utcDate = sdf.parse(eventUTC);

            if (is24HrFormat) {
                dateFormat = "HH:mm:ss";
            } else {
                dateFormat = "hh:mm:ss a";
            }

            formatter = new SimpleDateFormat(dateFormat, Locale.getDefault());
            formatter.setTimeZone(timeZone);
            eventTime = formatter.format(utcDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return eventTime;
    }

    /**
     * Check to see if one UTC time is after the other
     **/
    public static boolean isAfter(String second, String first) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        // Null arguments and unparsable strings both return false.
        if (second == null || first == null) {
            return false;
        }

        try {
            Date date1 = sdf.parse(second);
            Date date2 = sdf.parse(first);
            // Returns true only when first is strictly later than second; equal times give false.
            return date2.after(date1);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Checks the name against downloadedNames entry by entry with equals(), skipping null entries.
     * An empty set gives false.
     */
    public static boolean isDownloaded(String fileName) {
        if (downloadedNames != null && downloadedNames.size() != 0) {
            for (String file : downloadedNames) {
                if (file != null && file.equals(fileName)) {
                    return true;
                }
            }
        }

        return false;
    }


    /**
     * Compares era, year and day of year with the current time in the default zone. Each field of
     * cal is read in cal's own zone.
     */
    public static boolean isToday(Calendar cal) {
        Calendar today = Calendar.getInstance();
        return cal.get(Calendar.ERA) == today.get(Calendar.ERA) &&
                cal.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && cal.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);

    }


    /**
     * Clears the referent but keeps the reference object. Later null checks therefore see get()
     * return null and take the no-listener path.
     */
    public static void clearListener() {
        if (listener != null) {
            listener.clear();
        }
    }

    /**
     * When a listener is present it receives the path. Otherwise a share chooser is started, and
     * its result returns to the activity with request code 1017.
     */
    public static void shareImage(Context context, File imagePath, MediaStorage mediaStorage) {
        String[] requiredPermissions = PermissionUtils.requiredPermissions;
        if (listener != null && listener.get() != null) {
            listener.get().onFilesSaved(new String[]{imagePath.getAbsolutePath()});
        } else {
            // getUriForFile throws IllegalArgumentException if the file lies outside the paths
            // configured for this provider.
            Uri uri = FileProvider.getUriForFile(mediaStorage.context, "com.jalbebex.care.fileprovider", imagePath);

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            ((Activity) context).startActivityForResult(
                    Intent.createChooser(shareIntent,
                            context.getResources().getString(R.string.share_image_using)),
                    1017);
        }
    }

    public static void showProgressDialog(Context context, String loadingTxt, boolean isCancellable) {
        // A new dialog replaces the stored one on every call. The layout must contain a
        // progress_text view, or setText fails.
        progressDialog = new Dialog(context);
        progressDialog.setContentView(R.layout.horizontal_progress_dialog);
        TextView txtLoading = (TextView) progressDialog.findViewById(R.id.progress_text);
        txtLoading.setText(loadingTxt);
        progressDialog.setCancelable(isCancellable);

        progressDialog.show();
    }

    /**
     * In this class only onFilesSaved and onVideoReady are called.
     */
    public interface MediaListener {
        void onFileSaved(File file);

        void onFilesSaved(String[] localFiles);

        void onVideoReady(File file, boolean isFullVideo);


    }
}
