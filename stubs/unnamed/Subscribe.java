package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stands in for EventBus's @Subscribe under the name Subscribe: a method marked with it gets events
 * posted to the default bus (through org.greenrobot.eventbus.StandInSubscriberIndex).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
}
