/*
 * Static argument guards that return the checked value so they can wrap an expression; nulls throw
 * NullPointerException and negatives IllegalArgumentException.
 */
package unnamed;

public final class Preconditions3 {

  public static <T> T checkNotNull(T obj) {
    if (obj == null) throw new NullPointerException();
    return obj;
  }

  public static <T> T checkNotNull(T obj, Object errorMessage) {
    if (obj == null) throw new NullPointerException(String.valueOf(errorMessage));
    return obj;
  }

  public static int checkNonNegative(int value) {
    if (value < 0) throw new IllegalArgumentException();
    return value;
  }
}
