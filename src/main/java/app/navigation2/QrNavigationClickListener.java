/*
 * Click listener for QrCodeGenerationFragment that navigates the NavController of the activity's
 * R.id.container host to the device setup guide, passing true and null as the direction arguments.
 */
package app.navigation2;

import android.view.View;

import androidx.navigation.Navigation;

import com.jalbebex.android.app.ui.setup.QrCodeGenerationFragment;
import com.jalbebex.care.R;

public class QrNavigationClickListener implements View.OnClickListener {

    public final QrCodeGenerationFragment fragment;

    public QrNavigationClickListener(QrCodeGenerationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ShowDeviceSetupGuideDirections actionShow = new ShowDeviceSetupGuideDirections(true, null);
        // requireActivity throws if the fragment is not attached to an activity at click time.
        Navigation.findNavController(fragment.requireActivity(), R.id.container).navigate(actionShow);
    }
}
