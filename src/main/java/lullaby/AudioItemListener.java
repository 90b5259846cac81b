/*
 * Row callbacks, by position, for play, download, selection and deselection.
 */
package lullaby;

public interface AudioItemListener {
    void onPlayToggled(int position);
    void onDownloadClicked(int position);

    void onItemSelected(int position);

    void onItemDeselected(int position);
}
