/*
 * Provides shared button click listeners for dialogs, each carrying a fixed kind. A click
 * dismisses the dialog for every kind except 28, which leaves it open. Callers use the static
 * instances. Kinds 0 to 29 each have one instance, and any other kind passed to the constructor
 * takes the default branch and also dismisses.
 */
package app.constants;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener
{
	/**
	 * Kind only selects a branch of the switch in onClick. Among the values used by the constants,
	 * 28 is the only one that behaves differently.
	 */
	public final int kind;

	/**
	 * No range check is made. A kind below 0 or above 29 is accepted and dismisses like kind 0.
	 */
	public DismissClickListener(final int kind)
	{
		this.kind = kind;
	}

	/**
	 * Dismisses the dialog; kind 28 leaves it open.
	 * @param dialogInterface Dialog interface instance.
	 * @param i  Clicked button.
	 */
	@Override
	public void onClick(final DialogInterface dialogInterface, final int i)
	{
		// Every case except 28 runs the same dismiss call. A new kind only needs its own case if
		// it should do something other than dismiss.
		switch (kind) {
			default:
				dialogInterface.dismiss();
				break;

			case 1:
				dialogInterface.dismiss();
				break;

			case 2:
				dialogInterface.dismiss();
				break;

			case 3:
				dialogInterface.dismiss();
				break;

			case 4:
				dialogInterface.dismiss();
				break;

			case 5:
				dialogInterface.dismiss();
				break;

			case 6:
				dialogInterface.dismiss();
				break;

			case 7:
				dialogInterface.dismiss();
				break;

			case 8:
				dialogInterface.dismiss();
				break;

			case 9:
				dialogInterface.dismiss();
				break;

			case 10:
				dialogInterface.dismiss();
				break;

			case 11:
				dialogInterface.dismiss();
				break;

			case 12:
				dialogInterface.dismiss();
				break;

			case 13:
				dialogInterface.dismiss();
				break;

			case 14:
				dialogInterface.dismiss();
				break;

			case 15:
				dialogInterface.dismiss();
				break;

			case 16:
				dialogInterface.dismiss();
				break;

			case 17:
				dialogInterface.dismiss();
				break;

			case 18:
				dialogInterface.dismiss();
				break;

			case 19:
				dialogInterface.dismiss();
				break;

			case 20:
				dialogInterface.dismiss();
				break;

			case 21:
				dialogInterface.dismiss();
				break;

			case 22:
				dialogInterface.dismiss();
				break;

			case 23:
				dialogInterface.dismiss();
				break;

			case 24:
				dialogInterface.dismiss();
				break;

			case 25:
				dialogInterface.dismiss();
				break;

			case 26:
				dialogInterface.dismiss();
				break;

			case 27:
				dialogInterface.dismiss();
				break;

			// Kind 28 returns without touching the dialog. Any closing is left to the dialog
			// itself or to other code.
			case 28:
				break;

			case 29:
				dialogInterface.dismiss();
				break;
		}
	}

	/**
	 * INSTANCE has kind 0, which has no case of its own and dismisses through the default branch.
	 */
	public static final DismissClickListener INSTANCE = new DismissClickListener(0);

	/**
	 * Kinds 1 to 16 belong to separately named constants. Each is a distinct object, but all of
	 * them dismiss on click in the same way.
	 */
	public static final DismissClickListener DISMISS_DEFAULT = new DismissClickListener(1);

	public static final DismissClickListener DISMISS_DIALOG = new DismissClickListener(2);

	public static final DismissClickListener DISMISS_ACCOUNT_SETTINGS_A = new DismissClickListener(3);

	public static final DismissClickListener DISMISS_ACCOUNT_SETTINGS_C = new DismissClickListener(4);

	public static final DismissClickListener DISMISS_ACCOUNT_SETTINGS_D = new DismissClickListener(5);

	public static final DismissClickListener DISMISS_ACCOUNT_SETTINGS_E = new DismissClickListener(6);

	public static final DismissClickListener DISMISS_ACCOUNT_SETTINGS_F = new DismissClickListener(7);

	public static final DismissClickListener DISMISS_DAILY_SUMMARY = new DismissClickListener(8);

	public static final DismissClickListener DISMISS_EVENTS_A = new DismissClickListener(9);

	public static final DismissClickListener DISMISS_EVENTS_B = new DismissClickListener(10);

	public static final DismissClickListener DISMISS_EVENT_LIST_A = new DismissClickListener(11);

	public static final DismissClickListener DISMISS_EVENT_LIST_B = new DismissClickListener(12);

	public static final DismissClickListener DISMISS_DND_SCHEDULE = new DismissClickListener(13);

	public static final DismissClickListener DISMISS_IMAGE_ZOOM = new DismissClickListener(14);

	public static final DismissClickListener DISMISS_PHOTOS_DETAIL = new DismissClickListener(15);

	public static final DismissClickListener DISMISS_LOGIN_RESTRICTION = new DismissClickListener(16);

	/**
	 * The constants from kind 17 to 27, and 29, also dismiss. They differ from the others only in
	 * their kind value.
	 */
	public static final DismissClickListener H = new DismissClickListener(17);

	public static final DismissClickListener L = new DismissClickListener(18);

	public static final DismissClickListener O = new DismissClickListener(19);

	public static final DismissClickListener Q = new DismissClickListener(20);

	public static final DismissClickListener T = new DismissClickListener(21);

	public static final DismissClickListener g1 = new DismissClickListener(22);

	public static final DismissClickListener x1 = new DismissClickListener(23);

	public static final DismissClickListener y1 = new DismissClickListener(24);

	public static final DismissClickListener O1 = new DismissClickListener(25);

	public static final DismissClickListener P1 = new DismissClickListener(26);

	public static final DismissClickListener Q1 = new DismissClickListener(27);

	/**
	 * This is the only constant with kind 28, the branch that leaves the dialog open after the
	 * click.
	 */
	public static final DismissClickListener DISMISS_NONE_C = new DismissClickListener(28);

	public static final DismissClickListener S1 = new DismissClickListener(29);
}
