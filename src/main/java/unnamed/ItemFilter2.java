/*
 * Predicate deciding whether one FilterableItem is accepted; subclasses supply the rule.
 */
package unnamed;

public abstract class ItemFilter2 {
    public abstract boolean accepts(FilterableItem item);
}
