package unnamed;

import org.greenrobot.eventbus.StandInSubscriberIndex;

/**
 * Stands in for EventBus under the name the code gives it in this package (c() and getInstance()
 * = getDefault, l = post, p = register, r = unregister); hands on to the served default bus.
 */
public final class EventBus {
    private static final EventBus DEFAULT = new EventBus();

    private EventBus() {
    }

    public static EventBus c() {
        return DEFAULT;
    }

    public static EventBus getInstance() {
        return DEFAULT;
    }

    public void post(Object event) {
        StandInSubscriberIndex.defaultBus().post(event);
    }

    public void l(Object event) {
        post(event);
    }

    public void p(Object subscriber) {
        StandInSubscriberIndex.defaultBus().register(subscriber);
    }

    public void r(Object subscriber) {
        StandInSubscriberIndex.defaultBus().unregister(subscriber);
    }
}
