/*
 * Sets the logout dialog's negative button text to a colour resource, read through the login
 * restriction dialog, at the moment the dialog is shown.
 */
package app.constants;

import android.content.DialogInterface;
import android.widget.Button;

import com.jalbebex.android.app.LoginRestrictionDialog;
import com.jalbebex.care.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Colours the negative button of the logout dialog when it is shown.
 */
public final class LoginDialogShowListener implements DialogInterface.OnShowListener
{
	public final LoginRestrictionDialog dialog;

	public LoginDialogShowListener(final LoginRestrictionDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public final void onShow(final DialogInterface dialogInterface)
	{
		final LoginRestrictionDialog loginRestrictionDialog = dialog;

		Button logout = null;

		// If the fragment has no logout dialog, logout stays null and the next check throws
		// NullPointerException. The check also throws if the dialog has no negative button.
		if (loginRestrictionDialog.getLogoutDialog() != null) {
			logout = loginRestrictionDialog.getLogoutDialog().getButton(DialogInterface.BUTTON_NEGATIVE);
		}

		Intrinsics.checkNotNull(logout);
		logout.setTextColor(loginRestrictionDialog.getResources().getColor(R.color.black_6));
	}
}
