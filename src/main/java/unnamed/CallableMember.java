/*
 * Generic contract for a callable member that returns R: it can be invoked with positional or
 * mapped arguments and describes its return type, parameters, visibility and modifiers.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface CallableMember<R> extends Annotated {
    R call(Object... args);
    R callBy(Map<Object, ? extends Object> args);
    TypeRef getReturnType();
    List<Object> getTypeParameters();
    List<Object> getParameters();
    Visibility getVisibility();
    boolean isFinal();
    boolean isOpen();
    boolean isAbstract();
    boolean isSuspend();
}
