/*
 * Handles a choice in an image source dialog, where the clicked position indexes the intent list
 * passed to the constructor. A pick intent leads to the gallery once storage permission is
 * granted. Any other intent leads to the camera, which needs the camera permission and, unless
 * storage is scoped, permission to write to external storage. A missing permission is either
 * requested at once or explained first in a dialog whose button sends the request. The source
 * dialog is dismissed in every branch, after the permission checks and the gallery or camera call.
 */
package app.midenix;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import app.config.PermissionUtils;
import app.config.LoadingDialog;

import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.care.R;

import java.util.List;

public class ImagePickerClickListener implements DialogInterface.OnClickListener {
    public final AddMideNixFragment fragment;
    /**
     * Intents in the same order as the dialog's items; onClick takes the clicked position from
     * here, so the list must line up with the items.
     */
    public final List intents;

    public ImagePickerClickListener(AddMideNixFragment addMideNixFragment, List list) {
        this.fragment = addMideNixFragment;
        this.intents = list;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i2) {
        if (((Intent) this.intents.get(i2)).getAction() == "android.intent.action.PICK") {
            AddMideNixFragment addMideNixFragment = this.fragment;
            int i3 = AddMideNixFragment.INITIAL_STATE;
            if (PermissionUtils.hasStoragePermission(addMideNixFragment.getContext())) {
                addMideNixFragment.openGallery();
            } else if (addMideNixFragment.shouldShowRequestPermissionRationale(PermissionUtils.getStoragePermissions()[0])) {
                DialogHelper.showPermissionDialogSimple(addMideNixFragment.getContext(), addMideNixFragment.getResources().getString(R.string.require_storage_permission_title), addMideNixFragment.getResources().getString(R.string.require_read_storage_description), addMideNixFragment.getResources().getString(R.string.require_location_access_btn), new StoragePermissionClickListener(addMideNixFragment));
            } else {
                DialogHelper.showPermissionDialogSimple(addMideNixFragment.getContext(), addMideNixFragment.getResources().getString(R.string.require_storage_permission_title), addMideNixFragment.getResources().getString(R.string.require_read_storage_description), addMideNixFragment.getResources().getString(R.string.require_location_access_btn), new StoragePermissionRetryListener(addMideNixFragment));
            }
        } else {
            AddMideNixFragment addMideNixFragment2 = this.fragment;
            // The camera opens only when the camera permission is granted and storage is either
            // scoped or writable; checkSelfPermission returns 0 for granted and -1 for denied.
            if (!(ContextCompat.checkSelfPermission(addMideNixFragment2.context, "android.permission.CAMERA") == 0 && (PermissionUtils.isScopedStorage() || ContextCompat.checkSelfPermission(addMideNixFragment2.context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0))) {
                // The camera permission is handled first. The storage request is made only when
                // the camera permission is already granted, so a single tap never asks for both at
                // once.
                if (ContextCompat.checkSelfPermission(addMideNixFragment2.context, "android.permission.CAMERA") == -1) {
                    if (addMideNixFragment2.shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
                        // A rationale message comes first; its button sends the same camera
                        // request, code 4136, as the direct branch below.
                        LoadingDialog.showMessage(addMideNixFragment2.getActivity(), addMideNixFragment2.getResources().getString(R.string.require_camera_description), new CameraPermissionClickListener(addMideNixFragment2), null);
                    } else {
                        addMideNixFragment2.requestPermissions(new String[]{"android.permission.CAMERA"}, 4136);
                    }
                } else {
                    addMideNixFragment2.requestStoragePermission();
                }
            } else {
                addMideNixFragment2.openCamera();
            }
        }
        dialogInterface.dismiss();
    }
}
