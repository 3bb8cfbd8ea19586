/*
 * Timed item that also reports a duration and a count.
 */
package unnamed;

public interface Measurable extends Timed {
    long getDuration();
    int getCount();
}
