package app.gallery;

/**
 * Told when the play button of a video in a thumbnail list is tapped, with its position.
 */
public interface VideoItemListener {
    void onClickVideo(int position);
}
