/*
 * Observes LiveData for a BleCongratulationFragment, with the int given to the constructor
 * deciding how each value is read. With 0 the value is a Resource. LOADING shows a please-wait
 * dialog, SUCCESS navigates with the showWifiChooseFragment action, and ERROR only hides the
 * dialog. Any other int expects a Boolean, and the fragment then either calls navigateToMain or
 * shows a something-went-wrong snackbar.
 */
package app.navigation2;

import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.setup.BleCongratulationFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;

import app.config.LoadingDialog;

public final class LiveDataObserver implements Observer {
  public final /* synthetic */ int $t;

  public final /* synthetic */ BleCongratulationFragment f$0;

  public /* synthetic */ LiveDataObserver(BleCongratulationFragment bleCongratulationFragment, int i) {
    this.$t = i;
    this.f$0 = bleCongratulationFragment;
  }

  @Override // androidx.lifecycle.Observer
  public final void onChanged(Object obj) {
        int i = this.$t;
        if (i == 0) {
            BleCongratulationFragment bleCongratulationFragment = this.f$0;
            Resource resource = (Resource) obj;
            // The loading flag and dialog are cleared before the status is checked, so a LOADING
            // value hides the dialog and then shows it again.
            bleCongratulationFragment.congratulationViewModel.isLoading.setValue(false);
            LoadingDialog.hide();
            Status status = resource.status;
            if (status == Status.SUCCESS) {
                LoadingDialog.hide();
                // A fragment with no view gets no controller, so navigation is skipped without
                // error.
                NavController controller = bleCongratulationFragment.getView() == null ? null : Navigation.findNavController(bleCongratulationFragment.getView());
                if (controller != null) {
                    controller.navigate(new ActionOnlyNavDirections(R.id.showWifiChooseFragment));
                }
            } else if (status == Status.ERROR) {
                LoadingDialog.hide();
            } else if (status == Status.LOADING) {
                LoadingDialog.show(bleCongratulationFragment.getContext(), bleCongratulationFragment.getString(R.string.please_wait), true);
            }
        } else {
            BleCongratulationFragment bleCongratulationFragment2 = this.f$0;
            Boolean bool = (Boolean) obj;
            LoadingDialog.hide();
            // Unboxing throws NullPointerException if a null Boolean is posted.
            if (bool) {
                bleCongratulationFragment2.navigateToMain();
            } else {
                SnackbarUtils.showSnackbarText(bleCongratulationFragment2.getContext(), bleCongratulationFragment2.getString(R.string.something_went_wrong), 0);
            }
        }
    }
}
