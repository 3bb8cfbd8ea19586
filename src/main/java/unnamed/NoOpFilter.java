package unnamed;

/**
 * A filter that accepts no container.
 */
class NoOpFilter implements ItemFilter3 {
  @Override
  public boolean accept(ScrollContainer scrollContainer) {
    return false;
  }
}
