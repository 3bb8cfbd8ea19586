/*
 * Immutable record of a first and a last int plus two strings, name and from. The constructor
 * throws through Intrinsics if either string is null, and the getters only return the stored
 * values.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Redirect {
    private final int first;
    private final int last;
    private final String name;
    private final String from;

    public Redirect(int first, int last, String name, String from) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(from, "from");
        this.first = first;
        this.last = last;
        this.name = name;
        this.from = from;
    }

    public final String getFrom() {
        return from;
    }

    public final int getFirst() {
        return first;
    }

    public final int getLast() {
        return last;
    }

    public final String getName() {
        return name;
    }
}
