/*
 * Logging callback that takes a priority, a tag, an int named args and varargs message values.
 */
package unnamed;

public interface Logger3 {

    public void logFormat(int priority, Object tag, int args, Object... message);

}
