/*
 * On click, closes the current dialog and asks the recording fragment for the audio permissions
 * with request code 300; the result arrives in that fragment's permission-result callback.
 */
package lullaby;

import android.view.View;

import com.jalbebex.android.app.ui.common.DialogHelper;

import app.config.PermissionUtils;

public class PermissionClickListener2 implements View.OnClickListener {

    public final LullabyRecordingFragment permissionHost;

    public PermissionClickListener2(LullabyRecordingFragment permissionHost) {
        this.permissionHost = permissionHost;
    }

    @Override
    public void onClick(View view) {
        DialogHelper.dismissCurrentDialog();
        permissionHost.requestPermissions(PermissionUtils.getAudioPermissions(),300);
    }
}
