/*
 * Handles key presses on the login restriction dialog's window. A back-key press closes the window
 * and posts an event to the default EventBus, and any other key is passed on unhandled.
 */
package app.constants;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;

import com.jalbebex.android.app.LoginRestrictionDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * On a back key press, dismisses the dialog and sends an event.
 */
public final class BackKeyListener implements DialogInterface.OnKeyListener
{
	public final LoginRestrictionDialog dialog;

	public BackKeyListener(final LoginRestrictionDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public final boolean onKey(final DialogInterface dialogInterface, final int keyCode, final KeyEvent event)
	{
		final DialogFragment dialog = this.dialog;

		// Checking for ACTION_DOWN means only the press is acted on. The key-up that follows the
		// same back press returns false.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
			Dialog window = dialog.getDialog();

			if (window != null) {
				window.dismiss();
			}

			// The event is posted even when the fragment had no dialog to dismiss. Returning true
			// consumes the press.
			EventSender.send(36869, 0, EventBus.getDefault());
			return true;
		}

		return false;
	}
}
