/*
 * Single-method contract for types that can return an Iterator over their elements.
 */
package unnamed;

import java.util.Iterator;

public interface TypedIterable<T> {
    Iterator<T> iterator();
}
