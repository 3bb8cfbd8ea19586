/*
 * Immutable pair of a title string and a detail string; neither is checked for null.
 */
package unnamed;

public final class TitleDetail {
   private final String title;
   private final String detail;

   public TitleDetail(String title, String detail) {
      this.title = title;
      this.detail = detail;
   }

   public final String getDetail() {
      return this.detail;
   }

   public final String getTitle() {
      return this.title;
   }
}
