package unnamed;

import org.greenrobot.eventbus.StandInSubscriberIndex;

/**
 * Stands in for EventBus under its obfuscated name a10 (c() = getDefault, l = post,
 * p = register, r = unregister); hands on to the served default bus.
 */
public final class a10 {
    private static final a10 DEFAULT = new a10();

    private a10() {
    }

    public static a10 c() {
        return DEFAULT;
    }

    public void l(Object event) {
        StandInSubscriberIndex.defaultBus().post(event);
    }

    public void p(Object subscriber) {
        StandInSubscriberIndex.defaultBus().register(subscriber);
    }

    public void r(Object subscriber) {
        StandInSubscriberIndex.defaultBus().unregister(subscriber);
    }
}
