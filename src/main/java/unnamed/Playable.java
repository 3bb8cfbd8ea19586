package unnamed;

import com.galvinex.play.model.Song;

/**
 * A screen that holds the Quran player: it follows the song being played and removes the player
 * when it is closed.
 */
public interface Playable {

    /** song is null when nothing is playing. */
    void setSong(Song song, boolean isPlaying);

    void close();
}
