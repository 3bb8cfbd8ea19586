package com.galvinex.play.player;

/**
 * How many times each song plays before the next one starts; a count of 0 repeats it forever.
 */
public final class LoopModes {

    final int count;

    private LoopModes(int count) {
        this.count = count;
    }

    public static LoopModes fromCount(int count) {
        return new LoopModes(count);
    }

    /** Whether a song that has played times times plays once more. */
    boolean repeats(int times) {
        return count == 0 || times < count;
    }
}
