package com.galvinex.play.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The songs the playback service plays in order. startIndex is the song that plays when playback
 * starts with no current song.
 */
public class PlayList {

    private final List<Song> songs = new ArrayList<>();

    public int startIndex;

    public List<Song> getSongs() {
        return songs;
    }

    public void setSongs(List<Song> songs) {
        this.songs.clear();
        this.songs.addAll(songs);
    }

    /**
     * Inserts the songs after the one at index; index size - 1 appends them.
     */
    public void addSongs(List<Song> songs, int index) {
        this.songs.addAll(index + 1, songs);
    }

    public int indexOf(Song song) {
        return songs.indexOf(song);
    }
}
