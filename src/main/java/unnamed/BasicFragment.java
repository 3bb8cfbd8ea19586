/*
 * Runs one MediaPlayer across the fragment's view lifecycle. The first resume with a non-empty
 * getMp3Url creates and asynchronously prepares it, and later resumes restart it once prepared.
 * Pausing or hiding pauses it, and destroying the view releases it. While it plays, a main-thread
 * runnable reports the position to onTimeChanged every 100 ms and reschedules itself only while
 * playing.
 */
package unnamed;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/**
 * A screen with one recording (getMp3Url): it plays while the screen is in view, pauses when the
 * screen leaves, and onTimeChanged hears the playback position in milliseconds as it goes.
 */
public class BasicFragment extends BaseFragment implements TimeChangeListener {

    private static final long TICK_MILLIS = 100;

    private MediaPlayer player;
    private boolean prepared;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (player != null && player.isPlaying()) {
                onTimeChanged(player.getCurrentPosition());
                handler.postDelayed(this, TICK_MILLIS);
            }
        }
    };

    /** The recording's address; none (empty) plays nothing. */
    public String getMp3Url() {
        return "";
    }

    @Override
    public void onTimeChanged(int time) {
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        // An existing player restarts only once prepared; before that, the prepared listener
        // starts it.
        if (player != null) {
            if (prepared) {
                startPlayback();
            }
            return;
        }
        String url = getMp3Url();
        if (url == null || url.isEmpty()) {
            return;
        }
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnPreparedListener(mp -> {
            prepared = true;
            // Preparation can finish after the screen paused or was hidden, so playback starts
            // only while the fragment is resumed and visible.
            if (isResumed() && !isHidden()) {
                startPlayback();
            }
        });
        // At completion the tick loop has already stopped, so the final position is reported here.
        player.setOnCompletionListener(mp -> onTimeChanged(mp.getCurrentPosition()));
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (Exception e) {
            log("cannot play " + url + ": " + e);
            releasePlayer();
        }
    }

    private void startPlayback() {
        player.start();
        // Removing first keeps a single tick loop when playback is started twice.
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayback();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            pausePlayback();
        }
    }

    private void pausePlayback() {
        handler.removeCallbacks(tick);
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    @Override
    public void onDestroyView() {
        releasePlayer();
        super.onDestroyView();
    }

    private void releasePlayer() {
        handler.removeCallbacks(tick);
        if (player != null) {
            player.release();
            player = null;
        }
        // Clearing prepared makes the next resume build a fresh player.
        prepared = false;
    }
}
