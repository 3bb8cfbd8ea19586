/*
 * Contract for supplying a primary and a secondary ItemFilter3.
 */
package unnamed;

public interface DualProvider {
  ItemFilter3 getPrimary();

  ItemFilter3 getSecondary();
}
