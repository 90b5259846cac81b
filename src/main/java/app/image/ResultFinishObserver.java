/*
 * On any emitted value, true, false or null alike, clears PrenatalUtils state, returns RESULT_OK
 * and closes the zoom activity.
 */
package app.image;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.image.ImageZoomActivity;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;

public class ResultFinishObserver implements Observer<Boolean> {

    public final ImageZoomActivity activity;

    public ResultFinishObserver(ImageZoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean flag) {
        PrenatalUtils.clearState();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
