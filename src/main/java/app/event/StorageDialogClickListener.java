/*
 * Handles the choices from a storage dialog on the event detail screen. Item 0 downloads the event
 * image, and items 1 and 2 download the event media with the final flag false and true
 * respectively. A choice runs at once when PermissionUtils.hasScopedAccess() is true or
 * write-external-storage permission is granted. Otherwise it asks the fragment to request storage
 * permission, passing a distinct number for each choice: 4131, 4132 or 4146. The fragment goes to
 * the download in a WeakReference, so the download does not keep the fragment alive.
 */
package app.event;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import app.config.MediaHelper;
import app.config.PermissionUtils;

import com.jalbebex.android.app.ui.events.EventDetailFragment;

import java.lang.ref.WeakReference;

public class StorageDialogClickListener implements DialogInterface.OnClickListener {
    public final EventDetailFragment fragment;

    public StorageDialogClickListener(EventDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the index of the tapped item. Button constants are negative and, like any other
        // unlisted value, fall to default and do nothing.
        switch (which) {
            case 0:
                // The short-circuit means the runtime permission is checked only when
                // hasScopedAccess() is false.
                if (PermissionUtils.hasScopedAccess()
                        || ContextCompat.checkSelfPermission(fragment.requireContext(),
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                == PackageManager.PERMISSION_GRANTED) {
                    MediaHelper.downloadEventImage(fragment.event, 1, fragment.fileHelper, fragment.requireContext(), new WeakReference<>(fragment));
                } else {
                    fragment.requestStoragePermission(4131);
                }
                break;
            case 1:
                if (PermissionUtils.hasScopedAccess()
                        || ContextCompat.checkSelfPermission(fragment.requireContext(),
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                == PackageManager.PERMISSION_GRANTED) {
                    MediaHelper.downloadEventMedia(fragment.eventInfo, 1, fragment.fileHelper, fragment.requireContext(), fragment.device, new WeakReference<>(fragment), false);
                } else {
                    fragment.requestStoragePermission(4132);
                }
                break;
            case 2:
                if (PermissionUtils.hasScopedAccess()
                        || ContextCompat.checkSelfPermission(fragment.requireContext(),
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                == PackageManager.PERMISSION_GRANTED) {
                    // Same call as choice 1, except that the final argument is true.
                    MediaHelper.downloadEventMedia(fragment.eventInfo, 1, fragment.fileHelper, fragment.requireContext(), fragment.device, new WeakReference<>(fragment), true);
                } else {
                    fragment.requestStoragePermission(4146);
                }
                break;
            default:
                break;
        }
    }

}
