package com.galvinex.play.player;

import com.galvinex.play.model.Song;

/**
 * Playback of a play list, as the playback service reports it.
 */
public interface Playback {

    /** Called on the main thread. */
    interface PlaybackListener {

        /** The song stopped at its end and nothing more plays. */
        void onSongUpdated(Song song);

        void onPlayStatusChanged(boolean isPlaying);

        /** The song is loaded and starts playing; its duration is known from here on. */
        void onSongPrepared(Song song);

        /** The song played to its end once. */
        void onTimeEnded(Song song);
    }
}
