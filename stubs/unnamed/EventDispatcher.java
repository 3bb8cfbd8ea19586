package unnamed;

import org.greenrobot.eventbus.StandInSubscriberIndex;

/**
 * Stands in for EventBus under the name EventDispatcher (getDefault, post); hands on to the
 * served default bus.
 */
public final class EventDispatcher {
    private static final EventDispatcher DEFAULT = new EventDispatcher();

    private EventDispatcher() {
    }

    public static EventDispatcher getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        StandInSubscriberIndex.defaultBus().post(event);
    }
}
