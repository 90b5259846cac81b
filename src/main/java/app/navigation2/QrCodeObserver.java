/*
 * Watches a LiveData of bootstrap URL resources for a QrCodeGenerationFragment. On a successful
 * result that carries an API URL, it stops observing, stores the X-Checksum response header as the
 * view model token and clears the loading state. It then renders the view model's QR string as a
 * black-and-white bitmap into the fragment's QR image view. An ERROR status hands the fragment to
 * showRegistrationFailed instead. Other statuses, and successes without data or URL, are ignored
 * and the observer stays registered.
 */
package app.navigation2;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.jalbebex.android.app.ui.setup.QrCodeGenerationFragment;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.BootStrapURLResponse;

import java.util.HashMap;

import app.support2.TlsSettings;
import logging.AppLogger;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * Shows the setup QR code once the bootstrap URL has been fetched.
 */
public class QrCodeObserver implements Observer<Resource<BootStrapURLResponse>> {

    public final QrCodeGenerationFragment fragment;
    public final LiveData<Resource<BootStrapURLResponse>> liveData;

    public QrCodeObserver(QrCodeGenerationFragment fragment, LiveData<Resource<BootStrapURLResponse>> liveData) {
        this.fragment = fragment;
        this.liveData = liveData;
    }

    @Override
    public void onChanged(Resource<BootStrapURLResponse> bootStrapURLResponseResource) {
        if (bootStrapURLResponseResource.status == Status.SUCCESS
                && bootStrapURLResponseResource.data != null
                && bootStrapURLResponseResource.data.getApiURL() != null) {
            AppLogger.instance.log("Fetched bootstrap URL from application", new Object[0]);
            Log.i(TlsSettings.ConnectionMode.SETUP.toString(), "001-0021: Success");
            // Removed before any rendering, so later emissions from the same LiveData cannot
            // redraw the code or trigger the failure path.
            liveData.removeObserver(this);
            fragment.viewModel.token = bootStrapURLResponseResource.headers.get("X-Checksum");
            fragment.loadingState.setValue(false);
            ImageView linkSent = fragment.bindingHolder.value.qrCodeImage;
            QRCodeWriter encoder = new QRCodeWriter();
            Bitmap bitmap;
            try {
                HashMap<EncodeHintType, Object> hints = new HashMap<>();
                // A zero margin asks ZXing to draw the symbol without its default quiet-zone
                // border.
                hints.put(EncodeHintType.MARGIN, 0);
                BitMatrix matrix = encoder.encode(fragment.viewModel.buildQrCodeString(), BarcodeFormat.QR_CODE, 1000, 1000, hints);
                Log.i(TlsSettings.ConnectionMode.SETUP.toString(), "001-0005: Yes");
                int width = matrix.getWidth();
                int height = matrix.getHeight();
                // Row-major buffer: module (x, y) lands at y * width + x, so with width 1000 the
                // point (3, 2) goes to index 2003.
                int[] pixels = new int[width * height];
                for (int y = 0; y < height; y++) {
                    int offset = y * width;
                    for (int x = 0; x < width; x++) {
                        // black for set modules, white otherwise
                        pixels[offset + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
                    }
                }
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            } catch (WriterException e) {
                e.printStackTrace();
                Log.i(TlsSettings.ConnectionMode.SETUP.toString(), "001-0005: Exception");
                // A null bitmap passed to setImageBitmap clears whatever the view was showing.
                bitmap = null;
            }
            linkSent.setImageBitmap(bitmap);
        } else if (bootStrapURLResponseResource.status == Status.ERROR) {
            Log.i(TlsSettings.ConnectionMode.SETUP.toString(), "001-0021: Failed");
            QrCodeGenerationFragment.showRegistrationFailed(fragment);
        }
    }
}
