package unnamed;

public final class PlayerExtensionsKt {
    /**
     * Load or cue video by given videoId.
     *
     * @param receiver       The {@link VideoPlayer} that is being used.
     * @param load           {@code true} to use {@link VideoPlayer#loadVideo}, {@code false} to use {@link VideoPlayer#cueVideo}.
     * @param videoId        The video id to load/cue.
     * @param startSeconds   The time marker to start at.
     */
    public static final void loadOrCueVideo(VideoPlayer receiver, boolean load, String videoId, float startSeconds) {
        // The same id and start seconds go to either call. Only the load flag picks between them.
        if (load) {
            receiver.loadVideo(videoId, startSeconds);
        } else {
            receiver.cueVideo(videoId, startSeconds);
        }
    }
}
