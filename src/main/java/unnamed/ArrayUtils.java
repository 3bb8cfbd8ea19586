/*
 * Helpers for growable arrays. Each append writes the element at curSize and returns the array,
 * which is a larger copy when the old one was full, so callers must keep the returned reference.
 */
package unnamed;

import java.lang.reflect.Array;

final class ArrayUtils {
   public static int[] appendInt(int[] cur, int curSize, int element) {
      if (curSize + 1 > cur.length) {
         int[] ret = new int[growSize(curSize)];
         System.arraycopy(cur, 0, ret, 0, curSize);
         cur = ret;
      }

      cur[curSize] = element;
      return cur;
   }

   public static <T> T[] appendElement(T[] cur, int curSize, T element) {
      if (curSize + 1 > cur.length) {
         // Reflection keeps the runtime component type, so the grown array has the same element
         // class as the old one.
         Object[] ret = (Object[])(Array.newInstance(cur.getClass().getComponentType(), growSize(curSize)));
         System.arraycopy(cur, 0, ret, 0, curSize);
         cur = (T[])ret;
      }

      cur[curSize] = element;
      return cur;
   }

   public static int growSize(int curSize) {
      // Sizes up to 4 jump to 8 slots and larger sizes double: 3 gives 8, 10 gives 20.
      return curSize <= 4 ? 8 : curSize * 2;
   }
}
