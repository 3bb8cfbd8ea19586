/*
 * Singleton that plays verse audio from an item's mp3 URL through one MediaPlayer, routed through
 * an HttpProxyCacheServer when the cache config flag is on. togglePlay chooses between pausing,
 * resuming, and stopping then loading a new item. playItem resets the player, sets the source and
 * prepares asynchronously, and onPrepared calls startPlayback. startPlayback runs a 400 ms Handler
 * loop that posts progress events, detects completion and calls the listeners. currentUrl, paused
 * and playbackGeneration are the shared state that ends stale loops.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;

import com.danikula.videocache.HttpProxyCacheServer;
import com.galvinex.solat.quran.entity.QuranItem;

import common.ie.SolatConfigs;

import csu.org.dependency.volley.DefaultApplication;

import java.util.HashMap;
import java.util.HashSet;
import org.greenrobot.eventbus.EventBus;

public class QuranPlayer {

    /**
     * Created lazily by getInstance and cleared by destroy, so the next getInstance builds a new
     * player and reads the config again.
     */
    private static QuranPlayer instance;
    private HttpProxyCacheServer proxy;
    private MediaPlayer player;

    /**
     * Playback positions saved on pause, keyed by the raw mp3 URL; an entry is removed when its
     * item completes.
     */
    private HashMap<String, Integer> pausedPositions = new HashMap<>();

    /**
     * Replaced only by a non-null argument to playItem, so passing null keeps the earlier
     * completion listener.
     */
    private MediaPlayer.OnCompletionListener completionListener = null;
    private MediaPlayer.OnBufferingUpdateListener bufferingListener = null;

    /**
     * Empty means nothing is loaded. stopPlayback and a failed setDataSource both reset it to
     * empty, which ends any polling loop.
     */
    private String currentUrl = "";

    private boolean cacheEnabled = false;
    private boolean paused = false;
    /**
     * Incremented by each startPlayback; a polling loop stops once its captured value no longer
     * matches.
     */
    private int playbackGeneration = 0;

    /**
     * The cache flag is read once here and defaults to true when unset, so a later config change
     * only applies to a new instance.
     */
    private QuranPlayer() {
        player = new MediaPlayer();

        // read config
        cacheEnabled = (Boolean) new SolatConfigs(DefaultApplication.getContext()).get(SolatConfigs.Key.QURAN_AUDIO_CACHE.getKey(), Boolean.TRUE);
    }

    public static QuranPlayer getInstance() {
        if (instance == null) {
            instance = new QuranPlayer();
        }
        return instance;
    }

    /**
     * Stops and releases the player, then drops the singleton.
     */
    public void destroy() {
        Logger2.log("QuranPlayer", "destroy: ");
        if (player != null) {
            stopPlayback();
            player.release();
        }
        instance = null;
    }

    /**
     * The server is built on first use with the given context; later calls ignore their context
     * and return the same server.
     */
    public HttpProxyCacheServer getProxy(Context context) {
        if (proxy == null) {
            proxy = new HttpProxyCacheServer(context);
        }
        return proxy;
    }

    public boolean hasStarted() {
        // A position above 200 ms counts as started, so a freshly prepared player at 0 reports
        // false. seekToFraction and the polling loop rely on this.
        return player != null && player.getCurrentPosition() > 200;
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * Compares against the original mp3 URL, never the proxied one.
     */
    public boolean isCurrent(String url) {
        return currentUrl.equals(url);
    }

    public boolean togglePlay(final QuranItem item,
                              MediaPlayer.OnCompletionListener completionListener,
                              MediaPlayer.OnBufferingUpdateListener bufferingListener) {
        String url = item.mp3Url();
        // Same URL and playing: pause, remember the position and return false. Same URL but
        // paused: resume. Any other case stops and loads the new item. The result tells whether
        // playback is now on.
        if (isCurrent(url) && !paused) {
            Logger2.log("QuranPlayer", "onClick: pause");
            pausePlayback();
            pausedPositions.put(url, player.getCurrentPosition());
            return false;
        } else {
            Logger2.log("QuranPlayer", "onClick: play");
            if (isCurrent(url)) {
                Logger2.log("QuranPlayer", "onClick: continue");
                // Resuming skips reset and preparation. It starts a new polling loop, and the
                // generation counter retires the previous one.
                startPlayback(item);
            } else {
                Logger2.log("QuranPlayer", "onClick: stop previous");
                stopPlayback();
                playItem(item, completionListener, bufferingListener);
            }
            return true;
        }
    }

    public void pausePlayback() {
        paused = true;
        if (player != null) {
            player.pause();
        }
    }

    public void pauseIfCurrent(QuranItem item) {
        String url = item.mp3Url();
        if (isCurrent(url) && !paused) {
            Logger2.log("QuranPlayer", "pause: pause");
            pausePlayback();
            pausedPositions.put(url, player.getCurrentPosition());
        }
    }

    private void startPlayback(final QuranItem item) {
        Logger2.log("QuranPlayer", "start: " + item.verse);
        paused = false;

        if (player != null)
            player.start();

        // Capturing the URL lets the loop end once another item is loaded or playback stops.
        final String startUrl = currentUrl;
        // Only the most recently started polling loop keeps running.
        final int generation = ++playbackGeneration;

        final Handler handler = new Handler();
        handler.post(new Runnable() {
            // Remaining time seen on the previous tick; zero marks the first tick that plays.
            int previousRemaining = 0;

            @Override
            public void run() {
                HashSet<String> played = new HashSet<>();

                // Any mismatch returns without rescheduling, so the loop ends for good.
                if (currentUrl == null || currentUrl.isEmpty() || !currentUrl.equals(startUrl) || generation != playbackGeneration) {
                    return;
                }

                try {
                    // While paused or still under 200 ms, a tick only reschedules, so the loop
                    // survives a pause.
                    if (!paused && hasStarted()) {
                        int current = player.getCurrentPosition();
                        int total = player.getDuration();

                        // publish progress event
                        EventBus.getDefault().post(new PlaybackProgressEvent(item, current, total));

                        Logger2.log("runrun", "runing: " + total + ", " + current);

                        // treat the item as complete when near the end or when the position stops moving
                        String url = item.mp3Url();
                        // Ticks with a zero or negative duration or position, or a duration of
                        // 300,000,000 ms or more, skip the completion check.
                        if (total > 0 && current > 0 && total < 300 * 1000000) {
                            int remaining = total - current;
                            // Completion fires when 500 ms or less remain, or when the remaining
                            // time has not changed since the last tick. For example, a stream
                            // stalled at 12,000 of 60,000 ms shows 48,000 twice and completes.
                            // Returning here ends the loop.
                            if ((remaining <= 500 || remaining == previousRemaining) && !played.contains(url)) {
                                pausedPositions.remove(url);
                                played.add(url);
                                Logger2.log("runrun", "complete");
                                if (completionListener != null) {
                                    completionListener.onCompletion(player);
                                }
                                return;
                            }
                        }

                        // on the first tick, report the buffer as full
                        if (previousRemaining == 0 && bufferingListener != null) {
                            Logger2.log("runrun", "buffer updated: ");
                            bufferingListener.onBufferingUpdate(null, 100);
                        }

                        previousRemaining = total - current;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // new Handler() binds to the looper of the thread that called startPlayback, so
                // the ticks run there.
                handler.postDelayed(this, 400);
            }
        });
    }

    public void playItem(final QuranItem item,
                         MediaPlayer.OnCompletionListener completionListener,
                         MediaPlayer.OnBufferingUpdateListener bufferingListener) {
        // A blank URL returns before any state changes.
        if (isBlank(item.mp3Url())) {
            return;
        }

        paused = false;

        // check cache
        String uri;
        // The data source may be the proxy URL, while currentUrl keeps the original so that
        // isCurrent matches item URLs.
        if (cacheEnabled) {
            uri = getProxy(DefaultApplication.getContext()).getProxyUrl(item.mp3Url());
        } else {
            uri = item.mp3Url();
        }

        Logger2.log("QuranPlayer", "play: " + uri);

        // The stream type is set only on a player created here, not on the one built in the
        // constructor.
        if (player == null) {
            player = new MediaPlayer();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }

        // Unlike the completion listener, the buffering listener is always replaced, even by null.
        if (completionListener != null) {
            this.completionListener = completionListener;
        }

        this.bufferingListener = bufferingListener;

        currentUrl = item.mp3Url == null ? "" :item.mp3Url();

        // reset returns the player to idle, so setDataSource is allowed whatever state the
        // previous item left it in.
        player.reset();
        try {
            player.setDataSource(uri);
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.log("QuranPlayer", "set data exeception: " + e.getMessage());
            // Clearing the URL makes the next toggle of this item load it again instead of
            // resuming.
            currentUrl = "";
            return;
        }
        try {
            player.prepareAsync();
            Logger2.log("QuranPlayer", "preparing...");
            // Playback begins only after preparation completes, when onPrepared calls
            // startPlayback.
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    startPlayback(item);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.log("QuranPlayer", "prepare exeception: " + e.getMessage());
        }

    }

    public void seekToFraction(float progress) {
        if (hasStarted()) {
            // progress is a fraction of the duration: 0.25 of 200,000 ms seeks to 50,000 ms.
            // Nothing happens until hasStarted is true.
            int seekTo = (int) (progress * player.getDuration());
            player.seekTo(seekTo);
        }
    }

    public void stopPlayback() {
        if (player != null)
            player.stop();
        // A stopped player needs a reset, which playItem always does before reuse.
        currentUrl = "";
    }

    private boolean isBlank(String text) {
        return text == null || text.isEmpty();
    }
}
