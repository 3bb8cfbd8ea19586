package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The player of a post's video page: tells its page each state change, and when the video ends
 * shows the post that plays next and opens it.
 */
public class AutoPlayVideoPlayer extends JzvdStd {
    public interface OnStateChangeCallback {
        void onStateChanged(int state);
    }

    private OnStateChangeCallback stateChangeCallback;
    private Runnable upNext;

    public AutoPlayVideoPlayer(Context context) {
        super(context);
    }

    public AutoPlayVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnStateChangeCallback(OnStateChangeCallback callback) {
        stateChangeCallback = callback;
    }

    /** Shows the title of the post that plays next; action opens it when this video ends. */
    public void setUpNext(String title, Runnable action) {
        titleTextView.setText(title);
        upNext = action;
    }

    @Override
    public void setState(int state) {
        super.setState(state);
        if (stateChangeCallback != null) {
            stateChangeCallback.onStateChanged(state);
        }
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        if (upNext != null) {
            upNext.run();
        }
    }
}
