package org.greenrobot.eventbus;

/**
 * Stands in for EventBus under its obfuscated name c (c() = getDefault, a = post, b = register,
 * c = unregister); hands on to the served default bus.
 */
public final class c {
    private static final c DEFAULT = new c();

    private c() {
    }

    public static c c() {
        return DEFAULT;
    }

    public void a(Object event) {
        StandInSubscriberIndex.defaultBus().post(event);
    }

    public void b(Object subscriber) {
        StandInSubscriberIndex.defaultBus().register(subscriber);
    }

    public void c(Object subscriber) {
        StandInSubscriberIndex.defaultBus().unregister(subscriber);
    }
}
