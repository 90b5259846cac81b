package app.event;

import com.jalbebex.android.app.ui.account.AccountInfo;

/**
 * The callbacks EventListAdapter hands to its rows: the event row actions of AccountInfo, under the
 * name the adapter and the event screens use.
 */
public interface EventAdapterCallbacks extends AccountInfo {
}
