package org.greenrobot.eventbus;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * Part of the EventBus stand-ins (a10, c, EventBus, EventDispatcher, ...): the code marks its
 * subscriber methods with @Subscribe and with the other names of that annotation (vs1, m,
 * unnamed.Subscribe, unnamed.Subscriber). The served eventbus-java finds only @Subscribe by
 * itself, so this index, given to the default bus, lists a class's methods carrying any of them.
 * Every stand-in hands on to {@link #defaultBus()}, the one default bus of the served library.
 */
public final class StandInSubscriberIndex implements SubscriberInfoIndex {
    private static final String[] STAND_INS = {"unnamed.vs1", "org.greenrobot.eventbus.m", "unnamed.Subscribe", "unnamed.Subscriber"};
    private static volatile EventBus bus;

    private StandInSubscriberIndex() {
    }

    /** The served default bus, with this index added the first time it is asked for. */
    public static EventBus defaultBus() {
        if (bus == null) {
            synchronized (StandInSubscriberIndex.class) {
                if (bus == null) {
                    bus = install();
                }
            }
        }
        return bus;
    }

    private static EventBus install() {
        StandInSubscriberIndex index = new StandInSubscriberIndex();
        try {
            return EventBus.builder().addIndex(index).installDefaultEventBus();
        } catch (EventBusException alreadyMade) {
            // Code that calls EventBus.getDefault() itself made the default first: add the index to it.
            EventBus made = EventBus.getDefault();
            try {
                Field finderField = EventBus.class.getDeclaredField("subscriberMethodFinder");
                finderField.setAccessible(true);
                Object finder = finderField.get(made);
                Field indexesField = finder.getClass().getDeclaredField("subscriberInfoIndexes");
                indexesField.setAccessible(true);
                @SuppressWarnings("unchecked")
                List<SubscriberInfoIndex> indexes = (List<SubscriberInfoIndex>) indexesField.get(finder);
                if (indexes == null) {
                    indexes = new ArrayList<>();
                    indexesField.set(finder, indexes);
                }
                indexes.add(index);
            } catch (ReflectiveOperationException e) {
                throw new EventBusException(e);
            }
            return made;
        }
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        List<SubscriberMethodInfo> methods = new ArrayList<>();
        boolean standIn = false;
        for (Method method : subscriberClass.getDeclaredMethods()) {
            int modifiers = method.getModifiers();
            if (!Modifier.isPublic(modifiers) || Modifier.isStatic(modifiers) || method.isBridge()
                    || method.isSynthetic() || method.getParameterTypes().length != 1) {
                continue;
            }
            Subscribe subscribe = method.getAnnotation(Subscribe.class);
            if (subscribe != null) {
                methods.add(new SubscriberMethodInfo(method.getName(), method.getParameterTypes()[0],
                        subscribe.threadMode(), subscribe.priority(), subscribe.sticky()));
            } else if (hasStandIn(method)) {
                standIn = true;
                methods.add(new SubscriberMethodInfo(method.getName(), method.getParameterTypes()[0]));
            }
        }
        // Classes with @Subscribe alone are left to the library's own search.
        if (!standIn) {
            return null;
        }
        return new SimpleSubscriberInfo(subscriberClass, false, methods.toArray(new SubscriberMethodInfo[0]));
    }

    private static boolean hasStandIn(Method method) {
        for (Annotation annotation : method.getAnnotations()) {
            String name = annotation.annotationType().getName();
            for (String standIn : STAND_INS) {
                if (standIn.equals(name)) {
                    return true;
                }
            }
        }
        return false;
    }
}
