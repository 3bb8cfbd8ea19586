package com.galvinex.play.player;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import com.galvinex.play.model.PlayList;
import com.galvinex.play.model.Song;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays a play list with one MediaPlayer, in this process. It is started as well as bound, so a
 * song goes on playing when the screen that bound it goes away. Each song plays as many times as
 * the loop mode says, then the next one in the list follows.
 */
public class PlaybackService extends Service implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    public class LocalBinder extends Binder {
        public PlaybackService getService() {
            return PlaybackService.this;
        }
    }

    private final IBinder binder = new LocalBinder();
    private final List<Playback.PlaybackListener> listeners = new ArrayList<>();
    private MediaPlayer player;
    private boolean prepared;
    private PlayList playList;
    private Song currentSong;
    private LoopModes loopMode = LoopModes.fromCount(1);
    private int timesPlayed;

    /**
     * Starts the service and binds it; args go along as the intent's extras.
     */
    public static void startAndBind(Context context, Bundle args, ServiceConnection connection) {
        Intent intent = new Intent(context, PlaybackService.class);
        if (args != null) {
            intent.putExtras(args);
        }
        context.startService(intent);
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    public void addListener(Playback.PlaybackListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Playback.PlaybackListener listener) {
        listeners.remove(listener);
    }

    public PlayList getPlayList() {
        return playList;
    }

    public void setPlayList(PlayList playList) {
        this.playList = playList;
    }

    public void setLoopMode(LoopModes loopMode) {
        this.loopMode = loopMode;
    }

    public Song getCurrentSong() {
        return currentSong;
    }

    public boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    public int getCurrentPosition() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    /** In milliseconds; 0 until the current song is prepared. */
    public int getDuration() {
        return prepared ? player.getDuration() : 0;
    }

    /** Loads the song and plays it once it is prepared. */
    public void playSong(Song song) {
        currentSong = song;
        timesPlayed = 0;
        prepared = false;
        if (player == null) {
            player = new MediaPlayer();
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .setUsage(AudioAttributes.USAGE_MEDIA).build());
            player.setOnPreparedListener(this);
            player.setOnCompletionListener(this);
            player.setOnErrorListener(this);
        }
        player.reset();
        try {
            player.setDataSource(song.getPath());
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    /**
     * Goes on with the current song; with none, or one that failed to load, the song at the play
     * list's start index (or the current song) is loaded.
     */
    public void resume() {
        if (prepared) {
            if (!player.isPlaying()) {
                player.start();
                notifyPlayStatus(true);
            }
        } else if (currentSong != null) {
            playSong(currentSong);
        } else if (playList != null && playList.startIndex < playList.getSongs().size()) {
            playSong(playList.getSongs().get(playList.startIndex));
        }
    }

    public void pause() {
        if (isPlaying()) {
            player.pause();
            notifyPlayStatus(false);
        }
    }

    public void seekTo(int position) {
        if (prepared) {
            player.seekTo(position);
        }
    }

    public void next() {
        Song song = songAt(1);
        if (song != null) {
            playSong(song);
        }
    }

    public void previous() {
        Song song = songAt(-1);
        if (song != null) {
            playSong(song);
        }
    }

    /** The song offset places from the current one in the play list, or null past either end. */
    private Song songAt(int offset) {
        if (playList == null || currentSong == null) {
            return null;
        }
        int index = playList.indexOf(currentSong) + offset;
        return index >= 0 && index < playList.getSongs().size() ? playList.getSongs().get(index) : null;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        prepared = true;
        mediaPlayer.start();
        for (Playback.PlaybackListener listener : new ArrayList<>(listeners)) {
            listener.onSongPrepared(currentSong);
        }
        notifyPlayStatus(true);
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        Song song = currentSong;
        timesPlayed++;
        for (Playback.PlaybackListener listener : new ArrayList<>(listeners)) {
            listener.onTimeEnded(song);
        }
        Song next = songAt(1);
        if (loopMode.repeats(timesPlayed)) {
            mediaPlayer.start();
        } else if (next != null) {
            playSong(next);
        } else {
            notifyPlayStatus(false);
            for (Playback.PlaybackListener listener : new ArrayList<>(listeners)) {
                listener.onSongUpdated(song);
            }
        }
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        prepared = false;
        notifyPlayStatus(false);
        return true;
    }

    private void notifyPlayStatus(boolean isPlaying) {
        for (Playback.PlaybackListener listener : new ArrayList<>(listeners)) {
            listener.onPlayStatusChanged(isPlaying);
        }
    }
}
