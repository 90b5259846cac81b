/*
 * Handles a dialog click: whichever button is pressed, it has the fragment request the
 * RECORD_AUDIO permission, and the request code 200 is passed back to the fragment's
 * permission-result callback.
 */
package lullaby;

import android.content.DialogInterface;

public class PermissionClickListener implements DialogInterface
		.OnClickListener {

	public final LullabyRecordingFragment fragment;

	public PermissionClickListener(LullabyRecordingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int btnId) {
		fragment.requestPermissions(new String[]{"android.permission.RECORD_AUDIO"}, 200);
	}
}
