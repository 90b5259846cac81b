/*
 * Observes three kinds of LiveData values for PhotosFragment, and type picks the branch. Type 0
 * replaces the grid adapter's items and updates the fragment's emptyState. Type 1 launches each
 * IntentSender of a multi-photo delete with request code 122, and any other type launches a single
 * delete sender with code 1087. Results of those launches return to the fragment's
 * onActivityResult, which matches the same two codes. Both delete branches act only while the
 * static PhotosFragment.isActive is true.
 */
package app.gallery;

import android.content.IntentSender;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.care.R;

import app.ui.adapter.PhotosGridAdapter;

import java.util.List;
import timber.log.Timber;

public final class PhotosChangeObserver implements Observer {
    /**
     * Fixed at construction: PhotosFragment builds instances with 0 for the media list, 1 for
     * listObserver and 2 for singleDeleteObserver.
     */
    public final int type;
    public final PhotosFragment fragment;

    public PhotosChangeObserver(PhotosFragment photosFragment, int i) {
        this.type = i;
        this.fragment = photosFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // obj is cast according to type, so each instance must observe LiveData of the matching
        // value type, or the cast throws ClassCastException.
        switch (type) {
            case 0: {
                // Updating list with latest data
                List list = (List) obj;
                Timber.d("new Images List =" + list);
                // An empty list sets emptyState true, which the fragment's layout binding follows;
                // any non-empty list sets it false.
                if (list.size() <= 0) {
                    fragment.emptyState.setValue(true);
                } else {
                    fragment.emptyState.setValue(false);
                }
                PhotosGridAdapter adapter = fragment.adapter;
                // Clearing before addAll makes the adapter hold exactly the new list instead of
                // appending to the old one, and notifyDataSetChanged then redraws every cell.
                adapter.items.clear();
                adapter.items.addAll(list);
                fragment.adapter.notifyDataSetChanged();
                return;
            }
            case 1: {
                List<IntentSender> senders = (List<IntentSender>) obj;
                Timber.d("onchanged for multi photo delete called" + senders + PhotosFragment.isActive);
                if (PhotosFragment.isActive) {
                    // Each sender is handled on its own, so one failed launch shows an error
                    // snackbar and the loop goes on with the rest.
                    for (IntentSender sender : senders) {
                        if (sender != null) {
                            try {
                                fragment.startIntentSenderForResult(sender, 122, null, 0, 0, 0, null);
                            } catch (IntentSender.SendIntentException e) {
                                Timber.e(e, "Failed to launch multi photo delete request");
                                SnackbarUtils.showSnackbarText(fragment.requireContext(), fragment.getResources().getString(R.string.media_delete_failed), Snackbar.LENGTH_SHORT);
                            }
                        } else {
                            // A null entry launches nothing and is reported to the user as a
                            // completed delete.
                            SnackbarUtils.showSnackbarText(fragment.requireContext(), fragment.getResources().getString(R.string.photo_delete_success), Snackbar.LENGTH_SHORT);
                        }
                    }
                }
                return;
            }
            default: {
                IntentSender sender = (IntentSender) obj;
                Timber.d("onDeleteSinglePhoto called" + sender + PhotosFragment.isActive);
                if (PhotosFragment.isActive) {
                    if (sender != null) {
                        try {
                            fragment.startIntentSenderForResult(sender, 1087, null, 0, 0, 0, null);
                        } catch (IntentSender.SendIntentException e) {
                            Timber.e(e, "Failed to launch single photo delete request");
                            SnackbarUtils.showSnackbarText(fragment.requireContext(), fragment.getResources().getString(R.string.media_delete_failed), Snackbar.LENGTH_SHORT);
                        }
                    } else {
                        SnackbarUtils.showSnackbarText(fragment.requireContext(), fragment.getResources().getString(R.string.photo_delete_success), Snackbar.LENGTH_SHORT);
                        PhotosGridAdapter adapter = fragment.adapter;
                        // Once a single delete has no sender to confirm, selection mode is cleared
                        // both through the flag and through exitSelectionMode.
                        adapter.selectionMode = false;
                        adapter.exitSelectionMode();
                    }
                }
                return;
            }
        }
    }
}
