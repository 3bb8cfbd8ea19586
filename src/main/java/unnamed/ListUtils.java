/*
 * Views an array as a fixed-size, array-backed List through Arrays.asList.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

class ListUtils {
  static <T> List<T> asList(T[] values) {
    return Arrays.asList(values);
  }
}
