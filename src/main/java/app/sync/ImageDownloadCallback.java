/*
 * Retrofit callback that copies a successful response body into the path
 * ImageFiles.getProfileImagePath builds from context and filePath. If notifyOnComplete was set, it
 * then posts an event through EventSender on the default EventBus. A failed call, an unsuccessful
 * status or a null body leaves the file untouched and posts nothing.
 */
package app.sync;

import android.content.Context;

import app.config.ImageFiles;

import app.constants.EventSender;

import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import okhttp3.ResponseBody;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;



public class ImageDownloadCallback implements Callback<ResponseBody> {
    public final Context context;
    public final String filePath;
    public final boolean notifyOnComplete;

    public ImageDownloadCallback(BackgroundJobIntentService backgroundJobIntentService, Context context, String filePath, boolean notifyOnComplete) {
        this.context = context;
        this.filePath = filePath;
        this.notifyOnComplete = notifyOnComplete;
    }
    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        ResponseBody body;
        // Nothing is written and no event is sent unless response.isSuccessful() holds and the body is
        // non-null.
        if (response.isSuccessful() && (body = response.body()) != null) {
            String uniqueImageName = ImageFiles.getProfileImagePath(context, this.filePath);
            InputStream input = null;
            FileOutputStream output = null;
            try {
                input = body.byteStream();
                output = new FileOutputStream(uniqueImageName);
                // The body streams through a 1024-byte buffer, and only the count read each time
                // is written. For example, a 2500-byte body can arrive as 1024, 1024 and 452.
                byte[] data = new byte[1024];
                int count;
                while ((count = input.read(data))  > 0) {
                    output.write(data,0, count);
                }
            } catch (IOException e) {
                // An IOException ends the callback without the event, but the finally block still
                // closes both streams first.
                return;
            } finally {
                try {
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {}
                try {
                    if (output != null)
                        output.close();
                } catch (IOException ignored) {}
            }
            // Reached only when the copy finished without an IOException, so the event does not
            // follow a partial or empty file.
            if(notifyOnComplete) {
                EventSender.send(4102, 16388, EventBus.getDefault());
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
    }
}
