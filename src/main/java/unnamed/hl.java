/*
 * Character progression defined by first, last and a step, rejecting a zero step and
 * Int.MIN_VALUE. Iteration creates an il from the same three values.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A progression of values of type `Char`.
 */
public class hl implements Iterable<Character>, km0 {

    /**
     * Built through the marker constructor, which only delegates to the private one.
     */
    public static final Companion COMPANION = new Companion(null);

    private final char first;
    private final char last;
    private final int step;

    public hl(char start, char endInclusive, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        if (step == Integer.MIN_VALUE) {
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        }
        this.first = start;
        // last stores the result of zc1.b for start, endInclusive and step, cast to char, rather
        // than endInclusive itself.
        this.last = (char) zc1.b(start, endInclusive, step);
        this.step = step;
    }

    public final char getFirst() {
        return this.first;
    }

    public final char getLast() {
        return this.last;
    }

    @Override
    public gl iterator() {
        // Each call returns a new iterator, so the progression can be iterated many times.
        return new il(this.first, this.last, this.step);
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
