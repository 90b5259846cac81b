/*
 * Watches the result of a server URL check for the server configuration dialog. On SUCCESS it
 * shows the URL, clears the secure flag, enables the advanced flag and commits the URL to
 * preferences under the bootstrap server key. It detaches itself from the LiveData only once the
 * response carries an API URL. On ERROR it clears the secure flag and, if the dialog still has an
 * activity, shows a long toast.
 */
package subscription;

import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.subs.ServerConfigurationDialog;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.BootStrapURLResponse;

public class ServerConfigObserver implements Observer {
    public final ServerConfigurationDialog dialog;
    public final String url;
    public final LiveData liveData;

    public ServerConfigObserver(ServerConfigurationDialog dialog2, String url2, LiveData liveData2) {
        this.dialog = dialog2;
        this.url = url2;
        this.liveData = liveData2;
    }

    @Override
    public void onChanged(Object o) {
        Resource urlResponseResource = (Resource) o;
        if (urlResponseResource.status == Status.SUCCESS) {
            this.dialog.binding.setServerUrl(this.url);
            this.dialog.binding.setSecureEnabled(Boolean.FALSE);
            this.dialog.binding.setAdvancedEnabled(Boolean.TRUE);
            this.dialog.preferences.editor.putString("prefs.bootstrap_server", this.url);
            this.dialog.preferences.editor.commit();
            Object data = urlResponseResource.data;
            // With null data or a null API URL the observer stays attached, so a later SUCCESS
            // writes the preference again.
            if (!(data == null || ((BootStrapURLResponse) data).getApiURL() == null)) {
                this.liveData.removeObserver(this);
            }
        } else if (urlResponseResource.status == Status.ERROR) {
            this.dialog.binding.setSecureEnabled(Boolean.FALSE);
            // The dialog may no longer be attached when the result arrives, and the toast needs an
            // activity as its context.
            if (this.dialog.getActivity() != null) {
                Toast.makeText(this.dialog.getActivity(), this.dialog.getString(R.string.fail_new_url_confirm), 1).show();
            }
        }
    }
}
