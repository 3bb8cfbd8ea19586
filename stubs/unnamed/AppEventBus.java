package unnamed;

import org.greenrobot.eventbus.StandInSubscriberIndex;

/**
 * Stands in for EventBus under the name AppEventBus (getDefault, post, register, unregister);
 * hands on to the served default bus.
 */
public final class AppEventBus {
    private static final AppEventBus DEFAULT = new AppEventBus();

    private AppEventBus() {
    }

    public static AppEventBus getDefault() {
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
}
