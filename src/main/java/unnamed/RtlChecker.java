package unnamed;

/** Interface to extend RTL checking. */
public interface RtlChecker {
  /**
   * Returns {@code true} if the text of {@code charSequence} between {@code start} and
   * {@code end} is RTL, {@code false} otherwise.
   */
  boolean isRtl(CharSequence charSequence, int start, int end);
}
