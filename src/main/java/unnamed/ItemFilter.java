/*
 * Single-method predicate that decides acceptance from a LayoutHelper.
 */
package unnamed;

public interface ItemFilter {
    boolean accept(LayoutHelper helper);
}
