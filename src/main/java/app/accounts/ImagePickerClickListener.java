/*
 * Handles the choice made in an image source dialog of AccountSettingsFragment. The chosen index
 * picks an Intent from the list the dialog was built from: an ACTION_PICK intent means gallery,
 * and anything else means camera. Each branch starts the source when its permissions are granted.
 * Otherwise it shows a rationale dialog or requests the permission. The dialog is dismissed in
 * every case.
 */
package app.accounts;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.dashboard.AccountSettingsFragment;
import com.jalbebex.care.R;

import app.config.PermissionUtils;

import java.util.List;

public class ImagePickerClickListener implements DialogInterface.OnClickListener {
    public final AccountSettingsFragment fragment;
    public final List intents;

    public ImagePickerClickListener(AccountSettingsFragment fragment, List intents) {
        this.fragment = fragment;
        this.intents = intents;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The action is compared ignoring case, and an intent with no action falls through to the
        // camera branch.
        if (((Intent) this.intents.get(which)).getAction() != null && ((Intent) this.intents.get(which)).getAction().compareToIgnoreCase(Intent.ACTION_PICK) == 0) {
            // pick the profile image from the gallery
            if (fragment.getContext() != null) {
                if (PermissionUtils.hasStoragePermission(fragment.getContext())) {
                    Intent pickIntent = new Intent(Intent.ACTION_PICK);
                    pickIntent.setType("image/*");
                    // The picked image returns to the fragment's onActivityResult under this
                    // request code.
                    fragment.startActivityForResult(pickIntent, 36883);
                } else if (fragment.shouldShowRequestPermissionRationale(PermissionUtils.getStoragePermissions()[0])) {
                    // Both storage dialogs show the same texts and differ only in the listener
                    // that runs on confirmation.
                    DialogHelper.showPermissionDialogSimple(fragment.getContext(),
                            fragment.getResources().getString(R.string.require_storage_permission_title),
                            fragment.getResources().getString(R.string.require_read_storage_description),
                            fragment.getResources().getString(R.string.require_location_access_btn),
                            new CameraPermissionListener(fragment));
                } else {
                    DialogHelper.showPermissionDialogSimple(fragment.getContext(),
                            fragment.getResources().getString(R.string.require_storage_permission_title),
                            fragment.getResources().getString(R.string.require_read_storage_description),
                            fragment.getResources().getString(R.string.require_location_access_btn),
                            new CameraPermissionClickListener(fragment));
                }
            }
        } else {
            // take the profile image with the camera
            if (fragment.getContext() != null) {
                // The camera opens only when CAMERA is granted (0 is PERMISSION_GRANTED) and,
                // unless storage is scoped, WRITE_EXTERNAL_STORAGE is granted too.
                if (ContextCompat.checkSelfPermission(fragment.getContext(), "android.permission.CAMERA") == 0
                        && (PermissionUtils.isScopedStorage()
                        || ContextCompat.checkSelfPermission(fragment.getContext(),
                        "android.permission.WRITE_EXTERNAL_STORAGE") == 0)) {
                    fragment.openCamera();
                } else if (ContextCompat.checkSelfPermission(fragment.getContext(), "android.permission.CAMERA") == -1) {
                    if (fragment.shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
                        DialogHelper.showConfirmDialog(fragment.requireContext(),
                                fragment.getResources().getString(R.string.require_camera_description),
                                new AccountSettingsClickListener(fragment, 1), new DismissClickListener(fragment));
                    } else {
                        // Without a rationale, the system prompt is shown directly, and the answer
                        // arrives in onRequestPermissionsResult under this request code.
                        fragment.requestPermissions(new String[]{"android.permission.CAMERA"}, 4136);
                    }
                } else {
                    fragment.requestStoragePermission();
                }
            }
        }
        // Runs after every branch, including when the fragment has no context and nothing was
        // started.
        dialog.dismiss();
    }
}
