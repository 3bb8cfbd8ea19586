/*
 * Immutable holder for a from string, which must be non-null when the object is built.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ReferrerInfo {

  private final String from;

  public ReferrerInfo(String from) {
    Intrinsics.checkNotNullParameter(from, "from");
    this.from = from;
  }

  public final String getFrom() {
    return from;
  }
}
