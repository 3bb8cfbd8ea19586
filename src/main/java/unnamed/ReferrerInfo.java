package unnamed;

/**
 * Holds the from value, which must not be null.
 */
public final class ReferrerInfo {

  private final String from;

  public ReferrerInfo(String from) {
    NullChecks.checkParameter(from, "from");
    this.from = from;
  }

  public final String getFrom() {
    return from;
  }
}
