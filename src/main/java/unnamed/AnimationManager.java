/*
 * Tracks animation tasks and starts, pauses, resumes or cancels them as a group. The started flag,
 * set by pauseAll and cleared only by startAll, decides whether tasks begin at once or go to the
 * pending list. Each bulk method loops over CollectionUtils.snapshot(animations) rather than over
 * the set itself.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public class AnimationManager {

    /**
     * Tasks are held weakly, so a task with no other strong reference can drop out of this set;
     * the pending list holds strong references.
     */
    private final Set<AnimationTask> animations = Collections
            .newSetFromMap(new WeakHashMap<AnimationTask, Boolean>());
    // Tasks held back while paused
    private final List<AnimationTask> pending = new ArrayList<AnimationTask>();

    /**
     * True from pauseAll until the next startAll; while true, addAnimation and resumeAll queue
     * tasks instead of beginning them.
     */
    private boolean started;

    /**
     * Clears every tracked task and empties the pending list, but leaves started as it is, so
     * tasks added afterwards are still queued if a pause was in effect.
     */
    public void cancelAll() {
        for (AnimationTask t : CollectionUtils.snapshot(animations)) {
            t.clear();
        }

        pending.clear();
    }

    public void pauseAll() {
        started = true;

        for (AnimationTask animation : CollectionUtils.snapshot(animations)) {
            if (animation.isRunning()) {
                animation.pause();

                // Only tasks that were running when paused are queued here.
                pending.add(animation);
            }
        }
    }

    public void removeAnimation(AnimationTask animation) {
        animations.remove(animation);
        pending.remove(animation);
    }

    public void resumeAll() {
        for (AnimationTask animation : CollectionUtils.snapshot(animations)) {
            if (animation.isComplete() || animation.isCancelled()) {
                continue;
            }

            // Every task that is neither complete nor cancelled is paused first; it is then begun
            // at once if started is false, or queued if it is true.
            animation.pause();

            if (started) {
                pending.add(animation);
            } else {
                animation.begin();
            }
        }
    }

    /**
     * Begins each tracked task that is not complete, cancelled or already running, working from
     * the set rather than from the pending list.
     */
    public void startAll() {
        started = false;

        for (AnimationTask animation : CollectionUtils.snapshot(animations)) {
            if (animation.isComplete() || animation.isCancelled()) {
                continue;
            }

            if (!animation.isRunning()) {
                animation.begin();
            }
        }

        // Pending is emptied only after the loop; any task it held that is still tracked was begun
        // by the loop above.
        pending.clear();
    }

    public void addAnimation(AnimationTask animation) {
        animations.add(animation);

        // A task added while started is true waits in pending until startAll.
        if (!started) {
            animation.begin();
        } else {
            pending.add(animation);
        }
    }
}
