/*
 * Callbacks for actions on summary list items by position, plus refresh.
 */
package app.summary;

public interface SummaryActionCallbacks {
    void onItemClicked(int position);

    void onItemLoaded(int position);

    void onItemDeleted(int position);

    void onItemSelected(int position);

    void onRefresh();
}
