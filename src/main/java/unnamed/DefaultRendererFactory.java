/*
 * Builds a new VisibleItemFilter as the primary filter and a new SecondaryItemFilter as the
 * secondary one on each call.
 */
package unnamed;

public class DefaultRendererFactory implements RendererFactory {

  @Override
  public ItemFilter createPrimary() {
    return new VisibleItemFilter();
  }

  @Override
  public ItemFilter createSecondary() {
    return new SecondaryItemFilter();
  }
}
