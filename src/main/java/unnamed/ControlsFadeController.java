/*
 * Fades a player's controls view in and out with an alpha animation, and hides it automatically a
 * few seconds after it is shown during playback. Player state changes arrive through
 * onTargetColor, which records whether the player is ready and whether it is playing. fadeTo reads
 * those flags and either schedules or cancels a delayed fade-out on the view's Handler.
 * FadeAnimatorListener finishes each fade by switching the view's visibility, and the other
 * listener callbacks only check their arguments.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ControlsFadeController implements TargetListener {
    public static final Companion Companion = new Companion(null);

    private final View view;
    /**
     * Starts true because the controls begin shown.
     */
    private boolean controlsVisible;
    /**
     * While this is false, fadeTo ignores every request, so the controls cannot fade until the
     * player reports PLAYING, PAUSED or VIDEO_CUED.
     */
    private boolean playerReady;
    private boolean isPlaying;
    private boolean isLocked;

    /**
     * A single shared Runnable lets removeCallbacks cancel exactly the fade-out that was posted
     * earlier.
     */
    private Runnable hideRunnable;

    private long fadeDurationMs;
    /**
     * Times are in milliseconds: each fade animates for 300 ms, and the auto-hide fires 3000 ms
     * after the controls are shown while playing.
     */
    private long hideDelayMs;

    public ControlsFadeController(View targetView) {
        Intrinsics.checkNotNullParameter(targetView, "targetView");
        view = targetView;
        controlsVisible = true;
        hideRunnable = () -> runFadeOut(this);
        fadeDurationMs = 300L;
        hideDelayMs = 3000L;
    }

    public final View getView() {
        return view;
    }

    /**
     * Manually toggles the control’s visibility.
     *
     * <p>If controls are currently visible, this will fade them out; if they’re hidden,
     * this will bring them back.
     */
    public final void toggleVisibility() {
        // Picks the opposite of the current state, so visible controls fade to alpha 0 and hidden
        // ones to 1.
        float currentAlpha = controlsVisible ? 0f : 1f;
        fadeTo(currentAlpha);
    }


    private void fadeTo(final float targetAlpha) {
        // While the player is not ready or the controls are locked, requests are dropped entirely,
        // including the visibility flag update.
        if (!playerReady || isLocked)
            return;

        controlsVisible = (targetAlpha != 0f);

        // Only showing the controls during playback arms the auto-hide. Hiding them, or showing
        // them while paused or ended, cancels any pending fade-out.
        boolean shouldShowAndAutohide = (targetAlpha == 1f && isPlaying);

        if (shouldShowAndAutohide) {
            // getHandler returns null while the view is not attached to a window, and then nothing
            // is scheduled or cancelled.
            Handler handler = view.getHandler();
            if (handler != null) {
                handler.postDelayed(hideRunnable, hideDelayMs);
            }
        } else {
            Handler handler = view.getHandler();
            if (handler != null) {
                handler.removeCallbacks(hideRunnable);
            }
        }

        view.animate()
                .alpha(targetAlpha)
                .setDuration(fadeDurationMs)
                .setListener(
                        new FadeAnimatorListener(targetAlpha, this))
                .start();
    }

    /**
     * PLAYING sets the flag, ENDED and PAUSED clear it, and every other state keeps the previous
     * value.
     */
    private final void updatePlayingState(PlayerState state) {

        switch (state) {
            case ENDED:
                isPlaying = false;
                break;
            case PAUSED:
                isPlaying = false;
                break;
            case PLAYING:
                isPlaying = true;
                break;
            default:
                break;
        }
    }

    @Override
    public void onTargetGravity(YouTubePlayer youTubePlayer, VideoQuality playbackQuality) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
        Intrinsics.checkNotNullParameter(playbackQuality, "playbackQuality");

    }

    @Override
    public void onTargetTitle(YouTubePlayer youTubePlayer, String videoId) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
        Intrinsics.checkNotNullParameter(videoId, "videoId");

    }

    @Override
    public void onTargetIcon(YouTubePlayer youTubePlayer, PlaybackRate playbackRate) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
        Intrinsics.checkNotNullParameter(playbackRate, "playbackRate");
    }

    @Override
    public void onTargetScale(YouTubePlayer youTubePlayer, float second) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");

    }

    @Override
    public void onTargetColor(YouTubePlayer youTubePlayer, PlayerState state) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
        Intrinsics.checkNotNullParameter(state, "state");

        // Runs first so that fadeTo below sees the playing flag for the new state.
        updatePlayingState(state);

        switch (state) {
            case PLAYING: {
                playerReady = true;
                Handler handler = view.getHandler();
                if (handler != null) {
                    // The start of playback arms the auto-hide even when the controls were not
                    // just shown.
                    handler.postDelayed(hideRunnable, hideDelayMs);
                }
                break;
            }
            case ENDED:
                fadeTo(1f);
                break;
            case BUFFERING:
                // fadeTo runs before playerReady is cleared so the controls can still be shown.
                // After this, fade requests are ignored until a ready state arrives.
                fadeTo(1f);
                playerReady = false;
                break;
            case PAUSED: {
                playerReady = true;
                Handler handler = view.getHandler();
                if (handler != null) {
                    handler.removeCallbacks(hideRunnable);
                }
                break;
            }
            case UNKNOWN:
                fadeTo(1f);
                break;
            case UNSTARTED:
                fadeTo(1f);
                playerReady = false;
                break;
            case VIDEO_CUED: {
                playerReady = true;
                Handler handler = view.getHandler();
                if (handler != null) {
                    handler.removeCallbacks(hideRunnable);
                }
                break;
            }
        }
    }

    @Override
    public void onTargetRadius(YouTubePlayer youTubePlayer, float seconds) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
    }

    @Override
    public void onTargetAlpha(YouTubePlayer youTubePlayer, float fraction) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
    }

    @Override
    public void onTargetAttached(YouTubePlayer youTubePlayer) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
    }

    @Override
    public void onTargetDetached(YouTubePlayer youTubePlayer) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
    }

    @Override
    public void onTargetTypeface(YouTubePlayer youTubePlayer, PlayerError error) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
        Intrinsics.checkNotNullParameter(error, "error");
    }

    private static final void runFadeOut(ControlsFadeController controller) {
        Intrinsics.checkNotNullParameter(controller, "this$0");
        controller.fadeTo(0f);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
