package com.media.ffmpeg;

/**
 * Told when a clip's playlist has been loaded, with whether loading failed.
 */
public interface IPlaylistUpdater {
    void finishLoadingPlaylist(boolean error);
}
