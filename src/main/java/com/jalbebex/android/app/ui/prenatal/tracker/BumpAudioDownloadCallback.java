/*
 * Saves the background-music response body to a fixed file in the given folder and then starts
 * bump video generation for that folder. Retrofit calls onResponse for any HTTP reply. Generation
 * starts there even when the status is unsuccessful, the body is missing or the copy throws, so
 * the video may end up without music. A transport failure reaches onFailure instead, which only
 * logs, so no video is generated on that path.
 */
package com.jalbebex.android.app.ui.prenatal.tracker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;



import prenatal.tracker.BumpImageIdStore;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class BumpAudioDownloadCallback implements Callback<ResponseBody> {
    public final String folderPath;
    public final BumpVideoGeneratorJobIntentService service;
    public final BumpImageIdStore callback;

    public BumpAudioDownloadCallback(BumpVideoGeneratorJobIntentService service, String folderPath, BumpImageIdStore callback) {
        this.service = service;
        this.folderPath = folderPath;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable error) {
        Timber.d("Audio Download failed and video generation also failed", new Object[0]);
    }

    @Override
    public void onResponse(Call<ResponseBody> context, Response<ResponseBody> response) {
        if (response.isSuccessful() && response.body() != null) {
            // The name is appended directly, so folderPath must already end with a path separator
            // or the file lands beside the folder.
            String filePath = folderPath + "bump_bg_music.mp3";
            File outFile = new File(filePath);
            InputStream inputStream = null;
            FileOutputStream outputStream = null;
            // The body is copied in 1 KB chunks until read reports end of stream. An IOException
            // part way through can leave a partly written file in place.
            try {
                inputStream = response.body().byteStream();
                outputStream = new FileOutputStream(outFile);
                byte[] buffer = new byte[1024];
                int read;
                while ((read = inputStream.read(buffer)) > 0)
                    outputStream.write(buffer, 0, read);
            } catch (IOException e) {
                // nah, we'll video gen without music
            } finally {
                // Each stream is closed in its own try so that a failure closing the input still
                // lets the output be closed.
                try {
                    if (inputStream != null)
                        inputStream.close();
                } catch (IOException e) {
                }
                try {
                    if (outputStream != null)
                        outputStream.close();
                } catch (IOException e) {
                }
            }
        }
        // This sits outside the success check on purpose, so generation runs whether or not the
        // music was saved.
        BumpVideoGenerator generator = BumpVideoGenerator.getInstance(service.listener);
        service.application.getApplicationContext();
        generator.generateBumpVideo(folderPath, callback);
    }
}
