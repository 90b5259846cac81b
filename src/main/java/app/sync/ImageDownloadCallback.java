package app.sync;

import android.content.Context;

import app.config.ImageFiles;

import app.constants.EventSender;

import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import lm.b_2;
import lm.d_2;
import lm.y_2;

import mi.e0_2;

/**
 * Writes a downloaded body to the profile image path derived from filePath, then sends event
 * 4102/16388 when notifyOnComplete is set. The service argument is not kept.
 */
public class ImageDownloadCallback implements d_2<e0_2> {
    public final Context context;
    public final String filePath;
    public final boolean notifyOnComplete;

    public ImageDownloadCallback(BackgroundJobIntentService backgroundJobIntentService, Context context, String filePath, boolean notifyOnComplete) {
        this.context = context;
        this.filePath = filePath;
        this.notifyOnComplete = notifyOnComplete;
    }
    @Override
    public void onResponse(b_2<e0_2> call, y_2<e0_2> response) {
        e0_2 body;
        // Nothing is written and no event is sent unless response.a() holds and the body is
        // non-null.
        if (response.a() && (body = response.b) != null) {
            String uniqueImageName = ImageFiles.getProfileImagePath(context, this.filePath);
            InputStream input = null;
            FileOutputStream output = null;
            try {
                input = body.a();
                output = new FileOutputStream(uniqueImageName);
                byte[] data = new byte[1024];
                int count;
                // Copies in 1024-byte chunks. A read returning 0 or -1 ends the loop.
                while ((count = input.read(data))  > 0) {
                    output.write(data,0, count);
                }
            } catch (IOException ignored) {
            } finally {
                try {
                    if (input != null)
                        input.close();
                    if (output != null)
                        output.close();
                } catch (IOException ignored) {}
            }
            // Reached even when the copy threw, because the IOException is swallowed above, so the
            // event can follow a partial or empty file.
            if(notifyOnComplete) {
                EventSender.send(4102, 16388, kj.b_2.b());
            }
        }
    }

    /**
     * Failures write no file and send no event.
     */
    @Override
    public void onFailure(b_2<e0_2> call, Throwable t) {
    }
}
