/*
 * Receives the URL for a recording upload once. A non-empty URL starts the upload of the file
 * through the repository with the plan name and hands the result to AudioDownloadObserver; a null
 * or empty URL closes the loading dialog and shows an upload-failed snackbar.
 */
package lullaby;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.config.LoadingDialog;

import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.care.R;

import java.io.File;

public class RecordingUploadObserver implements Observer {

    public final LullabyRecordingFragment fragment;
    public final LiveData liveData;
    public final File recordingFile;

    public RecordingUploadObserver(LullabyRecordingFragment fragment, LiveData liveData, File recordingFile) {
        this.fragment = fragment;
        this.liveData = liveData;
        this.recordingFile = recordingFile;
    }

    @Override
    public void onChanged(Object o) {
        String url = (String)o;
        // Removed on the first value, so a later emission can't start a second upload.
        liveData.removeObserver(this);
        // Null and empty strings are both treated as failure.
        if(!TextUtils.isEmpty(url)){
            LullabyViewModel viewModel = fragment.lullabyViewModel;
            LiveData audioDownloadLiveData = viewModel.mediaRepository.
                    uploadRecording(viewModel.appConfig.planName, url, recordingFile);
            audioDownloadLiveData
                    .observe(fragment.getViewLifecycleOwner(),
                            new AudioDownloadObserver(fragment, recordingFile));
        } else {
            LoadingDialog.dismiss();
            SnackbarUtils.showSnackbar(fragment.requireContext(),
                    R.string.upload_failed, -1);
        }
    }
}
