/*
 * Plays audio from a URL on the music stream, one MediaPlayer at a time. Play releases any current
 * player, then builds one that starts once its asynchronous preparation finishes; stop, or any
 * error, releases it and clears the field.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * Plays one audio URL at a time on the music stream; a new play stops the one before.
 */
public class AudioPlayer {
    private final Context context;
    private MediaPlayer mediaPlayer;

    public AudioPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    public void play(String url) {
        // Releasing first keeps two URLs from playing over each other, so a null or empty URL
        // simply silences playback.
        stop();
        if (url == null || url.isEmpty()) {
            return;
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(MediaPlayer::start);
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            stop();
            return true;
        });
        try {
            mediaPlayer.setDataSource(context, android.net.Uri.parse(url));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            stop();
        }
    }

    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
