package unnamed;

import org.greenrobot.eventbus.StandInSubscriberIndex;

/**
 * Stands in for EventBus under the name the code gives it in this package (getDefault, c() and
 * getInstance() = getDefault, l = post, p = register, r = unregister); hands on to the served
 * default bus.
 */
public final class EventBus {
    private static final EventBus DEFAULT = new EventBus();

    private EventBus() {
    }

    public static EventBus getDefault() {
        return DEFAULT;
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

    public void register(Object subscriber) {
        StandInSubscriberIndex.defaultBus().register(subscriber);
    }

    public void unregister(Object subscriber) {
        StandInSubscriberIndex.defaultBus().unregister(subscriber);
    }

    public void l(Object event) {
        post(event);
    }

    public void p(Object subscriber) {
        register(subscriber);
    }

    public void r(Object subscriber) {
        unregister(subscriber);
    }
}
