/*
 * Runs a pregnancy home screen with a horizontal week list, today's kick total and stored tracker
 * values, and a heartbeat listening session with a Bluetooth device. Location, Bluetooth and
 * storage permission checks lead to startRecording, which opens an AudioTrack and two output files
 * and turns on device notifications. Each later dataReady call appends one block of 16-bit samples
 * to the audiodata file and plays it. CompressAudioTask encodes that file to AAC inside an MPEG-4
 * file and runs a follow-up task if the file exists. Connection changes arrive as EventBus
 * messages and are mirrored in the view model's setMoodId values 0 to 3, where 3 marks a running
 * session.
 */
package com.jalbebex.android.app.ui.prenatal.roo;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.config.LoadingDialog;
import app.config.MediaStorage;
import app.config.PermissionUtils;

import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.android.app.ui.prenatal.tips.WebViewActivity;
import com.jalbebex.care.R;
import com.jalbebex.sdk.appsync.TrackerUtil;
import com.jalbebex.sdk.appsync.prenatal.HealthData;
import com.jalbebex.sdk.appsync.prenatal.HealthDataList;
import com.jalbebex.sdk.appsync.prenatal.KickData;
import com.jalbebex.sdk.appsync.prenatal.RooDeviceData;
import com.jalbebex.sdk.ble.BleConnectionWrapper;
import com.solvonor.xinkaishi.activity.heartbeat.HeartbeatActivity;

import analytics.EventTracker;

import app.di.SyncMarker;
import app.health.log.TrackerType;
import app.navigation.BaseFragment;
import app.prefs.AppPreferences;
import app.prefs.BackupPreferences;
import app.prefs.UserPreferences;
import app.prenatal.IntBox;
import app.prenatal.MotherProfile;
import app.prenatal.TrackerState;
import app.prenatal.ui.ExceptionMessageUtil;
import app.prenatal.ui.LaunchTrendsFragmentDirections;
import app.prenatal.ui.LocationPermissionClickListener;
import app.prenatal.ui.PrenatalHomeDialogClickListener;
import app.prenatal.ui.PrenatalHomeFragmentArgs;
import app.prenatal.ui.PrenatalMoodViewModel;
import app.prenatal.ui.PrenatalScrollListener;
import app.prenatal.ui.RooStartConfirmationListener;
import app.prenatal.ui.RooStoragePermissionClickListener;
import app.prenatal.ui.StoragePermissionClickListener;
import app.prenatal.ui.WeekListAdapter;
import app.support.AppViewModel;
import app.support.RooDeviceListener;
import app.support2.AnalyticsEvent;

import app.databinding.PrenatalHomeFragmentBinding;

import lullaby.DialogClickListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.eventbus.EventBus;
import timber.log.Timber;
import com.iterable.iterableapi.IterableApi;

/**
 * Acts as the heartbeat component's communicator, so it receives the sample blocks in dataReady,
 * and as the BLE wrapper's listener, which is set in onCreateView.
 */
public class PrenatalHomeFragment extends BaseFragment implements SyncMarker, HeartbeatActivity.RooHearBeatCommunicator, RooDeviceListener {
    /**
     * Counts the samples passed to dataReady since the last startRecording, including blocks that
     * arrive when no AudioTrack exists; subtracting the playback head from it gives the samples
     * still queued for playback.
     */
    public int writtenSamples;
    public int bufferCount;
    public PrenatalMoodViewModel viewModel;
    public int currentWeek;
    public PrenatalHomeFragmentBinding binding = null;
    /**
     * Holds the current sample block as little-endian 16-bit values; dataReady reads the first 2 ×
     * n_samples_se bytes of it by absolute index.
     */
    public ByteBuffer audioBuffer;
    public AudioManager audioManager = null;
    public AudioTrack audioTrack;
    public boolean isPlaying = false;
    public boolean isAudioStarted = false;
    public Handler handler = new Handler();
    /**
     * Receives the block as shorts before it goes to the AudioTrack; dataReady fills all 5000
     * entries, so audioBuffer needs at least 10000 bytes from its position onward.
     */
    public short[] pcmBuffer = new short[5000];
    /**
     * Set from the navigation argument in onCreate and cleared once the start-confirmation flow in
     * onCreateView has run, so that flow happens at most once per fragment instance.
     */
    public boolean fromNotification = false;
    public boolean isDeviceConnected;
    public MutableLiveData<Boolean> warningLiveData = new MutableLiveData<>();
    /**
     * Receives the raw PCM bytes of the session; it is opened fresh by each startRecording, and
     * CompressAudioTask reads the same file back.
     */
    public DataOutputStream audioDataStream;
    public RooDeviceData rooDeviceData = null;
    public HealthDataList healthDataList = new HealthDataList();
    public TrackerState cycleData;
    /**
     * Identifies the heartbeat data processor; 0 means there is none, so every delete call is
     * guarded by a non-zero check and followed by a reset to 0.
     */
    public long dataProcessorId;
    /**
     * Posted with a 50 second delay when a session starts and removed by the first dataReady block
     * whose base time falls between 100 and 200, or by any clearing of the handler.
     */
    public Runnable timeoutRunnable;
    public AlertDialog locationDialog;
    public DataOutputStream rawDataStream;
    /**
     * Collects the subscription of every kick-history page request; it is disposed in onDestroy,
     * which stops pending page loads.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public static final int INITIAL_COUNT = 0;
    /**
     * Running total of today's kicks across all loaded pages; it is published to moodStrokeColor
     * after each page.
     */
    public int kickCount = INITIAL_COUNT;

    public AlertDialog confirmationDialog = null;
    /**
     * Created in onCreateView with this fragment as its callback target; startRecording, the
     * disconnect handler and onDestroyView use it to delete the data processor.
     */
    public HeartbeatActivity heartbeatCommunicator;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public MotherProfile pregnancyProfile;

    @Inject
    public BleConnectionWrapper bleManager;

    @Inject
    public AppPreferences appPrefs;

    @Inject
    public UserPreferences dataStore;

    @Inject
    public BackupPreferences settingsStore;

    @Inject
    public MediaStorage fileStorage;


    /**
     * Walks the permission chain that must pass before a device connection: location services on,
     * then fine location permission, then the Bluetooth permissions. Only when all of them pass
     * does it set state 0 and call connect. Otherwise it shows a dialog or requests the missing
     * permission, and the result handlers call back into this method.
     */
    public final void requestLocationPermissions() {

        // With location services off, only the enable-location dialog is shown; its listener is
        // built with mode 0, while the rationale dialog below uses mode 1.
        if (LoadingDialog.isLocationEnabled(requireActivity().getApplication())) {
            //Location service is enabled.
            boolean isLocationPermissionGranted = true;
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                isLocationPermissionGranted = false;
                // The rationale dialog appears after an earlier denial; on the first request, or
                // after a denial that ended further prompts, the system request with code 4135 is
                // made instead.
                if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                    DialogHelper.showConfirmDialog(requireContext(), getResources().getString(R.string.require_location_scan_description), new LocationPermissionClickListener(this, 1), DialogClickListener.CLICK_3);
                } else {
                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 4135);
                }
            }
            // After a fresh request the flag stays false, so nothing further happens here until
            // onRequestPermissionsResult calls this method again.
            if (isLocationPermissionGranted) {
                if (PermissionUtils.hasBlePermissions(getContext())) {
                    viewModel.setMoodId(0);
                    bleManager.connect();
                } else {
                    // Below Android S the array stays empty, so the request made further down asks
                    // for nothing.
                    String[] permissions = new String[0];
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        permissions = new String[]{
                                Manifest.permission.BLUETOOTH_SCAN,
                                Manifest.permission.BLUETOOTH_CONNECT,
                                Manifest.permission.ACCESS_FINE_LOCATION
                        };
                    }
                    // This request goes through the activity, so its result reaches the activity's
                    // callback, not onRequestPermissionsResult here, which only handles codes 4135
                    // and 4144.
                    if (getActivity() != null)
                        ActivityCompat.requestPermissions(getActivity(),
                                permissions,
                                101);
                }
            }
        } else {
            // Reached only when location services are switched off at the system level.
            DialogHelper.showConfirmDialog(requireContext(), getResources().getString(R.string.setup_enable_location), new LocationPermissionClickListener(this, 0), null);
        }
    }

    /**
     * Check whether the storage permission has been granted
     * and start recording if available
     */
    public void checkStoragePermission() {
        // Below Android M, runtime permissions do not exist, so recording starts at once;
        // otherwise the PermissionUtils check is tried before the explicit write-storage check.
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.M) || PermissionUtils.isStoragePermissionGranted()) {
            startRecording();
            return;
        } else {
            if (ContextCompat.checkSelfPermission(requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                startRecording();
            } else if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == -1) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    DialogHelper.showPermissionDialogSimple(getContext(), getResources().getString(R.string.require_storage_permission_title), getResources().getString(R.string.require_write_storage_description), getResources().getString(R.string.require_location_access_btn), new StoragePermissionClickListener(this));
                } else {
                    DialogHelper.showPermissionDialogSimple(getContext(), getResources().getString(R.string.require_storage_permission_title), getResources().getString(R.string.require_write_storage_description), getResources().getString(R.string.require_location_access_btn), new RooStoragePermissionClickListener(this));
                }
            }
        }
    }

    /**
     * Load the kick tracker entries page by page and
     * sum up the kicks recorded today.
     */
    public final void loadKickHistory(@Nullable String childProfileId, @Nullable String nextToken, TrackerUtil.ResponseType responseType) {
        Timber.d("Get all timeline data");
        // Requests one page of at most 200 kick entries after nextToken. A null nextToken asks for
        // the first page, and a null Observable ends the load without touching the count.
        Observable<HealthDataList> healthDataList = viewModel.trackerRepository.getHealthDataForProfileByType(childProfileId, TrackerType.KICK_TRACKER, 200, nextToken, responseType);
        if (healthDataList == null) {
            return;
        }
        healthDataList.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object result) {
                        // A page with a next token starts the next page load right away; that load
                        // subscribes separately and adds its kicks to the same kickCount when it
                        // arrives.
                        HealthDataList healthDataList = (HealthDataList) result;
                        if (healthDataList != null) {
                            PrenatalHomeFragment.this.healthDataList = healthDataList;
                            List<HealthData> healthDataArrayList = new ArrayList<>(PrenatalHomeFragment.this.healthDataList.getHealthDataList());
                            if (PrenatalHomeFragment.this.healthDataList.getNextToken() != null) {
                                loadKickHistory(childProfileId, PrenatalHomeFragment.this.healthDataList.getNextToken(), responseType);
                            }
                            // Entries count only when their day start matches today's.
                            // getEpochValue is in seconds and is multiplied by 1000 because
                            // startOfDaySeconds takes milliseconds, as in the call on this line.
                            int today = PrenatalUtils.startOfDaySeconds(System.currentTimeMillis());
                            if (healthDataArrayList.size() > 0) {
                                // The count restarts only with the first page. An empty or null
                                // page leaves the previous value as it was.
                                if (nextToken == null) {
                                    kickCount = 0;
                                }
                                for (HealthData healthData : healthDataArrayList) {
                                    if (healthData instanceof KickData) {
                                        KickData kickData = ((KickData) healthData);
                                        if (PrenatalUtils.startOfDaySeconds(kickData.getEpochValue() * 1000L) == today) {
                                            kickCount += kickData.getKickCount();
                                        }
                                    }
                                }
                            }
                        }
                        // Published even for a null page, so the screen shows the last known
                        // total.
                        viewModel.moodStrokeColor.setValue(kickCount);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors end the load for this page and any later pages; the count keeps
                        // whatever earlier pages added.
                        PrenatalUtils.dismissProgressDialog();
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Restore today's stored tracker values, or the defaults
     * when the stored values belong to another day
     */
    public final void updateKickCounts() {
        // Must run after cycleData has been loaded, as onCreateView does. It runs again in
        // onResume and on certain IntBox messages, so a new day resets the screen.
        int today = PrenatalUtils.startOfDaySeconds(System.currentTimeMillis());
        if (cycleData.waterStart == today) {
            viewModel.moodBackgroundRes.setValue(cycleData.waterIntake);
            viewModel.moodTextColor.setValue(cycleData.waterGoal);
        } else {
            // Defaults for a day without stored values: 0 for the intake value and 12 for the goal
            // value.
            viewModel.moodBackgroundRes.setValue(0);
            viewModel.moodTextColor.setValue(12);
        }
    }

    /**
     * Open week based web link
     */
    public void openWeekWebLink() {
        String[] webLinks = getResources().getStringArray(R.array.what_to_except_web_links);
        // The web links start at week 4, so week 12 opens link index 8. Weeks past the end of the
        // array open the last link.
        int weekIndex = (viewModel.moodLabelRes.getValue() - 4);
        weekIndex = (weekIndex >= webLinks.length) ? webLinks.length - 1 : weekIndex;
        Intent intent = new Intent(requireContext(), WebViewActivity.class);
        intent.putExtra("URL", webLinks[weekIndex]);
        intent.putExtra("custom_title", requireContext().getString(R.string.week_number, viewModel.moodLabelRes.getValue()));
        requireActivity().startActivity(intent);
    }

    /**
     * Encode the captured audio data into an AAC file
     */
    public class CompressAudioTask extends AsyncTask<Void, Void, File> {
        // The screen that started the task; the follow-up task reads it from here.
        public final PrenatalHomeFragment homeFragment = PrenatalHomeFragment.this;

        /**
         * Encodes the session's raw PCM file, read as 44.1 kHz mono 16-bit, into AAC-LC at 64 ×
         * 1024 = 65536 bit/s inside an MPEG-4 container. It returns the output file even on
         * failure; onPostExecute tells success by the file's existence, because failed outputs are
         * deleted in the finally block.
         */
        @Override
        public File doInBackground(Void... voids) {
            // Called before encoding starts, with the processor id of the finished session.
            heartbeatCommunicator.getHeartbeatIndices(dataProcessorId);
            File audioFile = null;
            FileInputStream fis = null;
            MediaMuxer mux = null;
            MediaCodec codec = null;
            boolean completed = false;
            try {
                audioFile = new File(fileStorage.getMediaDir(), "compressed.mp3");
                Timber.d("audioFile in  PrentalHomeFragment = " + audioFile);
                // The raw file written by dataReady. If it is missing, an empty one is created,
                // the first read returns -1, and the encoder gets end-of-stream at once.
                File file = new File(fileStorage.getMediaDir(), "audiodata");
                if (!file.exists()) {
                    file.createNewFile();
                }

                fis = new FileInputStream(file);
                mux = new MediaMuxer(audioFile.getAbsolutePath(),
                        MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);


                MediaFormat outputFormat = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 1);
                outputFormat.setInteger(MediaFormat.KEY_AAC_PROFILE,
                        MediaCodecInfo.CodecProfileLevel.AACObjectLC);
                outputFormat.setInteger(MediaFormat.KEY_BIT_RATE, 64 * 1024);

                codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
                codec.configure(outputFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                codec.start();

                // These index-based buffer arrays are read once; the output-buffers-changed signal
                // is only logged, so the arrays are not fetched again.
                ByteBuffer[] codecInputBuffers = codec.getInputBuffers(); // Note: Array of buffers
                ByteBuffer[] codecOutputBuffers = codec.getOutputBuffers();

                MediaCodec.BufferInfo outBuffInfo = new MediaCodec.BufferInfo();
                // 88200 bytes is 44100 samples × 2 bytes, one second of mono 16-bit audio.
                byte[] tempBuffer = new byte[88200]; //one second of data
                boolean hasMoreData = true;
                double presentationTimeUs = 0;
                int audioTrackIdx = 0;
                int totalBytesRead = 0;

                do {
                    int inputBufIndex = 0;
                    // Feeds input until no input buffer frees up within the 5000 µs timeout or the
                    // file ends, then switches to draining output.
                    while (inputBufIndex != -1 && hasMoreData) {
                        inputBufIndex = codec.dequeueInputBuffer(5000);

                        if (inputBufIndex >= 0) {
                            ByteBuffer dstBuf = codecInputBuffers[inputBufIndex];
                            if (dstBuf != null)
                                dstBuf.clear();

                            // Reads at most as many bytes as the codec buffer can take, so each
                            // read fits the buffer it is queued into.
                            int bytesRead = fis.read(tempBuffer, 0, dstBuf.limit());

                            // End-of-stream is sent as a separate empty buffer carrying the
                            // timestamp reached so far.
                            if (bytesRead == -1) { // -1 implies EOS
                                hasMoreData = false;
                                codec.queueInputBuffer(inputBufIndex, 0, 0, (long) presentationTimeUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            } else {
                                totalBytesRead += bytesRead;
                                dstBuf.put(tempBuffer, 0, bytesRead);
                                codec.queueInputBuffer(inputBufIndex, 0, bytesRead, (long) presentationTimeUs, 0);
                                // The next buffer's timestamp comes from the bytes fed so far:
                                // after 88200 bytes, 88200 / 2 = 44100 samples, and 1000000 ×
                                // 44100 / 44100 = 1000000 µs, one second.
                                presentationTimeUs = 1000000l * (totalBytesRead / 2) / 44100;
                            }
                        }
                    }
                    // Drain audio
                    int outputBufIndex = 0;
                    // Drains until the codec has nothing ready within 5000 µs; the outer loop then
                    // goes back to feeding input.
                    while (outputBufIndex != MediaCodec.INFO_TRY_AGAIN_LATER) {
                        outputBufIndex = codec.dequeueOutputBuffer(outBuffInfo, 5000);
                        if (outputBufIndex >= 0) {
                            ByteBuffer encodedData = codecOutputBuffers[outputBufIndex];
                            encodedData.position(outBuffInfo.offset);
                            encodedData.limit(outBuffInfo.offset + outBuffInfo.size);
                            // Codec-config buffers are released without being written, since the
                            // muxer gets that data through the format passed to addTrack.
                            if ((outBuffInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0 && outBuffInfo.size != 0) {
                                codec.releaseOutputBuffer(outputBufIndex, false);
                            } else {
                                // Writing relies on the muxer having been started by the earlier
                                // format-changed signal, which arrives before the first data
                                // buffer.
                                mux.writeSampleData(audioTrackIdx, codecOutputBuffers[outputBufIndex], outBuffInfo);
                                codec.releaseOutputBuffer(outputBufIndex, false);
                            }
                        } else if (outputBufIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                            Timber.e("Output buffers changed during encode!");
                        } else if (outputBufIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                            // The track is added with the codec's actual output format and the
                            // muxer is started here, since the muxer only accepts tracks before
                            // start.
                            MediaFormat newFormat = codec.getOutputFormat();
                            Timber.d("Output format changed - %s", newFormat);
                            audioTrackIdx = mux.addTrack(newFormat);
                            mux.start();
                        } else if (outputBufIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                            // NO OP
                        } else {
                            Timber.e("Unknown return code from dequeueOutputBuffer - " + outputBufIndex);
                        }
                    }

                } while (outBuffInfo.flags != MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                // Closing and stopping here finalizes the container; completed is then set, so the
                // finally block keeps the output and only releases resources.
                fis.close();
                mux.stop();
                mux.release();
                completed = true;
                Timber.d("Compression done ...");
                // The raw input is deleted only after a full encode, so a failed run leaves it in
                // place.
                file.delete();
            } catch (FileNotFoundException e) {
                Timber.e("File not found!" + e.getMessage());
            } catch (IOException e) {
                Timber.e(ExceptionMessageUtil.appendExceptionMessage(e, new StringBuilder("IO exception!")));
            } catch (IllegalStateException e) {
                Timber.e("Exception while saving the prenatal Audio code : :  %s", e.getMessage());
            } finally {
                // Runs on success and on failure, so the codec, muxer and input stream are freed
                // in both cases; each release is guarded so that one failure does not skip the
                // others.
                if (codec != null) {
                    try {
                        codec.stop();
                    } catch (IllegalStateException e) {
                        Timber.e("Exception while stopping the encoder : :  %s", e.getMessage());
                    }
                    codec.release();
                }
                if (mux != null) {
                    try {
                        mux.release();
                    } catch (IllegalStateException e) {
                        Timber.e("Exception while releasing the muxer : :  %s", e.getMessage());
                    }
                }
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        Timber.e("Exception while closing the input : :  %s", e.getMessage());
                    }
                }
                // An incomplete output is removed so it is not taken for a finished file.
                if (!completed && audioFile != null && audioFile.exists()) {
                    audioFile.delete();
                }
            }

            // May point to a deleted file; callers must check that it exists, as onPostExecute
            // does.
            return audioFile;
        }

        @Override
        public void onPostExecute(File file) {
            super.onPostExecute(file);
            // The task can finish after the fragment has been detached, so every UI call is
            // skipped then.
            if (PrenatalHomeFragment.this.isAdded()) {
                PrenatalUtils.dismissProgressDialog();
                if (file != null && file.exists()) {
                    // The follow-up task gets this task object and reaches the fragment through
                    // its homeFragment field.
                    getActivity().runOnUiThread(new NavigateToBabyInfoTask(this));
                } else {
                    Toast.makeText(getActivity(), R.string.invalid_heartbeat_session, Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public void dataReady(final int n_samples_se, final int baseTime) {
        // Raises the priority of whichever thread delivers the block, so playback keeps pace with
        // the device.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
        Timber.d("printing size : : %s : : %s", n_samples_se, baseTime);
        // n_samples_se counts 16-bit samples, so 2 × n bytes are appended; for example, 1000
        // samples add 2000 bytes to the raw file.
        for (int i = 0; i < n_samples_se * 2; i++) {
            try {
                audioDataStream.writeByte(audioBuffer.get(i));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        ByteBuffer byteBuffer = audioBuffer;
        // Sets audioBuffer itself to little-endian before viewing it as shorts; the byte loop
        // above reads single bytes and does not depend on the order.
        ShortBuffer shortBuffer = byteBuffer.order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
        shortBuffer.get(pcmBuffer); // copy into the short array
        try {
            if (audioTrack != null) {
                // Only the first n_samples_se shorts are played, even though the copy filled all
                // 5000.
                audioTrack.write(pcmBuffer, 0, n_samples_se);
                int playbackHead;
                try {
                    // The difference logged below is the number of samples queued but not yet
                    // played; a head position that cannot be read counts as 0.
                    playbackHead = audioTrack != null ? audioTrack.getPlaybackHeadPosition() : 0;
                } catch (IllegalStateException e) {
                    playbackHead = 0;
                }
                Timber.d("Audio Track %s , %s \n", Integer.toString(n_samples_se), Integer.toString(writtenSamples - playbackHead));
            }
            // Counted even when no AudioTrack exists, so the queued figure covers every block
            // received since the session started.
            writtenSamples += n_samples_se;
        } catch (IllegalStateException e) {
            Timber.e("Exception while writing the data to AudioTrack : : %s", e.getCause());
        }
        // Only base times from 100 to 200 are shown: 140 shows "140" and cancels the timeout,
        // while 90 or 250 changes nothing on screen.
        if (baseTime >= 100 && baseTime <= 200) {
            // LiveData.setValue and the handler are used on the main thread, so this step is
            // posted there instead of running on the calling thread.
            PrenatalHomeFragment.this.requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    handler.removeCallbacks(timeoutRunnable);
                    viewModel.moodName.setValue(String.valueOf(baseTime));
                }
            });
        }
    }

    public final void updateWeekInfo(int babyWeekIdx) {
        // Clamps the week to 4 to 42, so 2 becomes 4 and 50 becomes 42; resources exist per week
        // and are found by a name built from the week number.
        babyWeekIdx = (babyWeekIdx < 4) ? 4 : (babyWeekIdx > 42) ? 42 : babyWeekIdx;
        Timber.d("Week data for %d ", babyWeekIdx);
        // The week number fills a name template, and the resulting name is looked up as a string
        // resource; the drawable below is found the same way.
        String description = getString(getResources().getIdentifier(getString(R.string.desc_baby_week, babyWeekIdx), "string", requireContext().getPackageName()));
        Drawable drawable = getResources()
                .getDrawable(getResources().getIdentifier(getString(R.string.baby_week, babyWeekIdx), "drawable", requireContext().getPackageName()));
        viewModel.moodIcon.setValue(drawable);
        viewModel.moodDescription.setValue(description);
    }

    /**
     * Navigate to any of the pregnancy bottom nav related fragments
     *
     * @param isFirstLaunch - First launch or not.
     */
    public void navigateToBottomNavDestination(boolean isFirstLaunch) {
        if (!isAdded()) {
            return;
        }
        // Does nothing once the fragment is detached, because the activity's nav controller cannot
        // be reached then.
        Navigation.findNavController(requireActivity(), R.id.prenatalBottomNavFragment).navigate(new LaunchTrendsFragmentDirections(isFirstLaunch, null));
    }

    /**
     * Start playing raw voice over AudioTrack
     */
    public void startRecording() {
        if (isDeviceConnected) {
            // Scrolls the week list back to the current week when another week is selected; list
            // positions start at week 4, so week 20 is position 16.
            if (viewModel.moodLabelRes.getValue() != currentWeek) {
                binding.moodScrollView.smoothScrollToPosition(currentWeek - 4);
            }
            EventTracker eventTracker = EventTracker.getInstance();
            long week = currentWeek;
            try {
                JSONObject eventData = eventTracker.newBaseEvent();
                eventData.put("week", week);
                IterableApi.getInstance().track("rooHeartBeat", eventData);
            } catch (JSONException e) {
                Timber.e(e.getMessage());
            }
            isAudioStarted = true;
            // The AudioManager is fetched once and reused for focus requests and for abandoning
            // focus in stopRecording.
            if (audioManager == null) {
                audioManager = (AudioManager) requireContext().getSystemService(Context.AUDIO_SERVICE);
            }
            audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

            int minSize = AudioTrack.getMinBufferSize(44100, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
            // Uses 5 × the minimum buffer for 44.1 kHz mono 16-bit streaming, matching the format
            // CompressAudioTask assumes for the raw file.
            audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, 5 * minSize, AudioTrack.MODE_STREAM);
            audioTrack.play();
            isPlaying = true;
            viewModel.setMoodId(3);
            // State 3 marks a running session, and onDestroyView checks it. The sample counter
            // restarts so the queued-sample log covers only this session.
            writtenSamples = 0;
            // Any processor left from an earlier session is deleted before the new one is used.
            if (dataProcessorId != 0) {
                heartbeatCommunicator.deleteDataProcessor(dataProcessorId);
            }
            dataProcessorId = 0;

            File mediaDir = fileStorage.getMediaDir();
            if (!mediaDir.exists()) {
                mediaDir.mkdirs();
            }

            // The previous session's compressed output and raw file are removed so that data from
            // the two sessions is never mixed; the streams below append to fresh files.
            File compressedAudio = new File(fileStorage.getMediaDir(), "compressed.mp3");
            if (compressedAudio.exists()) {
                compressedAudio.delete();
            }

            File audioData = new File(fileStorage.getMediaDir(), "audiodata");
            if (audioData.exists()) {
                audioData.delete();
            }
            try {
                // If opening fails, the stream keeps its earlier value and only the stack trace is
                // printed.
                audioDataStream = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(audioData, true)));
            } catch (IOException e) {
                e.printStackTrace();
            }

            File rawData = new File(fileStorage.getMediaDir(), "raw_data");
            if (rawData.exists()) {
                rawData.delete();
            }
            try {
                rawDataStream = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(rawData, true)));
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Device notifications are turned on last, after the streams exist, since the sample
            // blocks start arriving once notifications are on.
            if (bleManager.service != null && bleManager.dataCharacteristic != null) {
                bleManager.service.setNotification(bleManager.dataCharacteristic, true);
            }
            // The timeout is armed for 50 seconds; dataReady removes it once a valid base time
            // appears.
            handler.postDelayed(timeoutRunnable, 50000);
        }
    }

    /**
     * Stop the voice capture & pause AudioTrack
     */
    public void stopRecording() {
        // Undoes the focus request and the device notifications of startRecording, in the reverse
        // order from the start.
        if (audioManager != null) {
            audioManager.abandonAudioFocus(null);
        }
        if (bleManager.service != null && bleManager.dataCharacteristic != null) {
            bleManager.service.setNotification(bleManager.dataCharacteristic, false);
        }
        // Clears every pending handler callback, including the session timeout.
        handler.removeCallbacksAndMessages(null);
        // Pauses only a session that was started; the AudioTrack is kept so that onDestroyView can
        // release it.
        if (isAudioStarted) {
            audioTrack.pause();
            isAudioStarted = false;
        }

        isPlaying = false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Hides the activity's top view and flavour bottom view while this screen is shown, which
        // requires MainActivity as the host.
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) requireActivity()).toggleTopView(false);
        ((MainActivity) requireActivity()).toggleFlavourBottomView(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 1 repeats the location check on RESULT_OK; code 11 skips the checks and
        // connects straight away.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                requestLocationPermissions();
            }
        } else if (requestCode == 11) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel.setMoodId(0);
                bleManager.connect();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.d("Oncreate of prenatalHome");
        // Reads whether the screen was opened to start listening; onCreateView acts on this only
        // when the device is already connected.
        PrenatalHomeFragmentArgs args = PrenatalHomeFragmentArgs.fromBundle(getArguments());
        fromNotification = args.getIsStartListen();

    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Timber.d("OncreateView of prenatalHome");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_prenatal_home, container, false);

        final AppViewModel parentViewModel = new ViewModelProvider(this, viewModelFactory).get(AppViewModel.class);

        // Both view models are scoped to this fragment and built by the injected factory.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(PrenatalMoodViewModel.class);
        // The heartbeat component reports sample blocks back through dataReady on this fragment.
        heartbeatCommunicator = new HeartbeatActivity(this);
        bleManager.listener = this;

        // Loads the stored tracker state before updateKickCounts reads it; swapping these two
        // lines would read a null cycleData.
        cycleData = TrackerState.load(appPrefs);
        updateKickCounts();

        binding.setLifecycleOwner(this);
        binding.setFragment(this);
        binding.setViewModel(viewModel);
        // The warning flag defaults to false when the preference has never been saved.
        warningLiveData.setValue(appPrefs.prefs.getBoolean("roo_warning_key", false));
        viewModel.selectMood(binding.firstButton, PrenatalUtils.Mood.Happy.toString());

        // The list holds one item per week between the last period date and the due date, both
        // stored as yyyy-MM-dd.
        WeekListAdapter adapter = new WeekListAdapter(1, PrenatalUtils.weeksBetween(pregnancyProfile.lastPeriodDate, pregnancyProfile.dueDate, new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)));
        binding.moodScrollView.setAdapter(adapter);
        binding.moodScrollView.setOverScrollEnabled(true);
        binding.moodScrollView.setSlideOnFling(true);
        binding.moodScrollView.setSlideOnFlingThreshold(4000);

        // The current week is found from the profile's monthly facts and the time in seconds; list
        // position currentWeek − 4 shows it, since the list starts at week 4.
        currentWeek = PrenatalUtils.findWeekIndex(pregnancyProfile.monthlyFacts, (int) (System.currentTimeMillis() / 1000));
        viewModel.moodLabelRes.setValue(currentWeek);
        binding.moodScrollView.scrollToPosition(currentWeek - 4);

        // Reacts to the week the user scrolls to.
        binding.moodScrollView.addOnItemChangedListener(new PrenatalScrollListener(this));

        // Update views with appropriate week data
        viewModel.moodLabelRes.setValue(currentWeek);

        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.setLayoutManager(layoutManager);

        // State 1 is treated as connected here, as it is in onMessage(app.support.IntBox).
        if (bleManager != null && bleManager.connectionState == 1) {
            // With a device already connected and a launch from a notification, the session either
            // starts at once, when the start-confirmation preference is set, or after the
            // confirmation dialog.
            viewModel.setMoodId(1);
            isDeviceConnected = true;
            if (fromNotification) {
                fromNotification = false;
                // The checkbox listener below is given the fragment and can store this preference;
                // later launches then go straight to the storage check.
                boolean show = appPrefs.prefs.getBoolean("roo_start_confirmation", false);
                if (show) {
                    checkStoragePermission();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                    LayoutInflater inflater1 = (LayoutInflater) requireActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                    View view = inflater1.inflate(R.layout.roo_confirmation, null);
                    builder.setView(view);
                    AppCompatCheckBox checkBox = view.findViewById(R.id.roo_checkbox);
                    checkBox.setOnCheckedChangeListener(new RooStartConfirmationListener(this));
                    AppCompatButton startButton = view.findViewById(R.id.continue_button);
                    startButton.setOnClickListener(new PrenatalHomeDialogClickListener(this, 2));
                    builder.setCancelable(false);
                    // Back presses do not close the dialog, but a touch outside it does, since the
                    // two settings are applied separately.
                    confirmationDialog = builder.create();
                    confirmationDialog.setCanceledOnTouchOutside(true);
                    confirmationDialog.show();
                }
            }

        } else {
            // State 2 marks no device connection; startRecording does nothing until a connected
            // message sets isDeviceConnected.
            viewModel.setMoodId(2);
            isDeviceConnected = false;
        }

        // The base-time display starts at "0" until dataReady reports a value in range.
        viewModel.moodName.setValue(String.valueOf(0));
        // Loads from the cache only, starting with the first page, so the count restarts at 0 when
        // that page has entries.
        loadKickHistory(pregnancyProfile.doctorName, null, TrackerUtil.ResponseType.CACHE_ONLY);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here stops any page loads still pending when the fragment is destroyed.
        if (disposables != null) {
            disposables.dispose();
        }

        // Registration happens in onStart and removal only here, so messages still arrive while
        // the fragment is stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a running session first, so the device notifications and audio focus are released
        // before the AudioTrack is.
        if (viewModel.moodId.getValue() == 3) {
            stopRecording();
        }
        handler.removeCallbacksAndMessages(null);
        // The processor is deleted and the id reset, so a later startRecording does not delete it
        // a second time.
        if (dataProcessorId != 0) {
            heartbeatCommunicator.deleteDataProcessor(dataProcessorId);
            dataProcessorId = 0;
        }

        if (audioTrack != null) {
            audioTrack.release();
        }
        // Nulling the track makes any later dataReady call skip playback while still writing the
        // raw file.
        audioTrack = null;
        isAudioStarted = false;
        isPlaying = false;
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessage(AnalyticsEvent event) {
        Timber.d("event bus prenatalHomeFragment");
        // Runs on a background thread and only deletes the stored audio files when the event id is
        // 4401.
        if (event.id == 4401) {
            PrenatalUtils.deleteInternalAudioFiles(fileStorage);
            Timber.d("event bus called in PrenatalHomefragment");

        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 4135 is the location request made in requestLocationPermissions.
        if (requestCode == 4135) {
            // An empty result array falls through to the else branch and reruns the whole
            // permission chain.
            if ((grantResults.length > 0) &&
                    (grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
                // Denied with no rationale to show means the system will not ask again, so only
                // the app settings page can grant the permission.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                    DialogHelper.showPermissionDialogSimple(getContext(), getResources().getString(R.string.require_location_access_title), getResources().getString(R.string.require_location_scan_description),
                            getResources().getString(R.string.require_location_access_btn), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    DialogHelper.dismissCurrentDialog();
                                    DialogHelper.openAppSettings(requireActivity());
                                }
                            });
                }
            } else {
                requestLocationPermissions();
            }

        } else if (requestCode == 4144) {

            // Handles the storage result only when the first permission in the result is
            // write-storage; a grant starts the session right away.
            if (permissions.length > 0 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Received permission result for storage permission.

                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startRecording();
                } else if ((grantResults[0] == -1) && !shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // As with location, a denial that ended further prompts can only be undone in
                    // the app settings.
                    DialogHelper.showPermissionDialogSimple(getContext(), getResources().getString(R.string.require_storage_permission_title), getResources().getString(R.string.require_write_storage_description),
                            getResources().getString(R.string.require_location_access_btn), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    DialogHelper.dismissCurrentDialog();
                                    DialogHelper.openAppSettings(getActivity());
                                }
                            });
                }
            }
        }
        // Called for every request code, including those handled above.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the tracker values each time the screen returns, so a new day shows the
        // defaults.
        updateKickCounts();
        hubbleAnalyticsManager.setScreen(getActivity(), "Roo Dashboard");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Guarded because onStart runs on every return to the screen, while removal happens only
        // in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            Timber.d("event bus registered in PrenatalHomeFragment onstart");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assigned before any session can start, so the postDelayed in startRecording and the
        // removeCallbacks in dataReady act on the same object.
        timeoutRunnable = () -> {
        };
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(@NonNull IntBox intBox) {
        Timber.d("Roo check result code: %d", intBox.value);
        // Values 2 and 3 of this box type both reload the stored tracker values; other values are
        // ignored.
        switch (intBox.value) {
            case 2:
            case 3: {
                updateKickCounts();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(@NonNull app.support.IntBox stateBox) {
        Timber.d("Roo check result code: %d", stateBox.value);
        // EventBus calls this method for app.support.IntBox and the one above for
        // app.prenatal.IntBox. Here 1 means connected, 0 connecting, 2, 6 and 7 disconnected, and
        // 3 is only logged.
        switch (stateBox.value) {
            case 1: {
                Timber.d("Roo check result code: device connected");
                viewModel.setMoodId(1);
                isDeviceConnected = true;
                break;
            }
            case 3: {
                Timber.d("Roo check result code: service discovered connected");
                break;
            }
            case 6:
            case 2: {
                Timber.d("Root check result code device disconnected");
                viewModel.setMoodId(2);
                Timber.d("DisConnected succesfully to device");

                // A disconnect drops the data processor, so the next startRecording creates a new
                // one.
                if (dataProcessorId != 0) {
                    heartbeatCommunicator.deleteDataProcessor(dataProcessorId);
                    dataProcessorId = 0;
                }
                // Lets the screen turn off again after a disconnect.
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                });
                isDeviceConnected = false;
                break;
            }
            // Like a disconnect, but it keeps the data processor and does not clear the
            // keep-screen-on flag.
            case 7: {
                isDeviceConnected = false;
                viewModel.setMoodId(2);
                Timber.d("Roo check result code: service discovered connected");
                break;
            }

            // State 0 is the same value requestLocationPermissions sets just before connect.
            case 0: {
                Timber.d("Roo check result code: device connection in progress");
                viewModel.setMoodId(0);
                break;
            }

        }
    }
}
