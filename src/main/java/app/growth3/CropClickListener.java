/*
 * Click handler that starts the image-cropping activity built by CropImage, passing the owning
 * fragment's context, the fragment itself and the flag true.
 */
package app.growth3;

import android.view.View;

import com.jalbebex.android.app.ui.Cropper.CropImage;

public class CropClickListener implements View.OnClickListener {
    public final GrowthAddEditFragment fragment;
    public CropClickListener(GrowthAddEditFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View view) {
        CropImage.activity().start(fragment.context, fragment, true);
    }
}
