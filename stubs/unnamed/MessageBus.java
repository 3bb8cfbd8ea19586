package unnamed;

import org.greenrobot.eventbus.StandInSubscriberIndex;

/**
 * Stands in for EventBus under the name MessageBus (getInstance, register, unregister); hands on
 * to the served default bus.
 */
public final class MessageBus {
    private static final MessageBus DEFAULT = new MessageBus();

    private MessageBus() {
    }

    public static MessageBus getInstance() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        StandInSubscriberIndex.defaultBus().register(subscriber);
    }

    public void unregister(Object subscriber) {
        StandInSubscriberIndex.defaultBus().unregister(subscriber);
    }
}
