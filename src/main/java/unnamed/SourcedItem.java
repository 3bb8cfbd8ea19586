/*
 * Immutable holder of a label, a timestamp and a vi value, returned through the xj1 overrides c
 * and h. f converts the label with tu0.g.b, or returns null when the label is null.
 */
package unnamed;

public final class SourcedItem extends xj1 {
   private final String label;
   private final long timestamp;
   private final vi source;

   public SourcedItem(String label, long timestamp, vi source) {
      this.label = label;
      this.timestamp = timestamp;
      this.source = source;
   }

   @Override
   public long c() {
      return this.timestamp;
   }

   @Override
   public tu0 f() {
      String label = this.label;
      return label != null ? tu0.g.b(label) : null;
   }

   @Override
   public vi h() {
      return this.source;
   }
}
