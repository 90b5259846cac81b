/*
 * Forwards a click to the listener, together with the binding root's Context and the position. A
 * null listener or binding throws NullPointerException.
 */
package app.databinding;

import com.jalbebex.android.app.ui.viewholder.GenericItemClickListener;

public final class GenericItemClicks {

    public static void dispatchClick(FragmentPrenatalBinding binding, GenericItemClickListener genericItemClickListenerHolder, int positionInt) {
        genericItemClickListenerHolder.onGenericItemClick(binding.getRoot().getContext(), positionInt);
    }
}
