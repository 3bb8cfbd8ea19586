/*
 * Immutable LogResponse that holds only the wait before the next request. It is equal to any
 * LogResponse whose getter returns the same wait.
 */
package unnamed;

final class LogResponseImpl extends LogResponse {
   private final long waitMillis;

   LogResponseImpl(long nextRequestWaitMillis) {
      this.waitMillis = nextRequestWaitMillis;
   }

   @Override
   public long getNextRequestWaitMillis() {
      return this.waitMillis;
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else {
         if (o instanceof LogResponse) {
            if (this.waitMillis == ((LogResponse)o).getNextRequestWaitMillis()) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public int hashCode() {
      long millis = this.waitMillis;
      // Folds the 64-bit value into 32 bits by XORing its high and low halves, then XORs in a
      // fixed constant.
      int hash = (int)(millis ^ millis >>> 32);
      return hash ^ 1000003;
   }

   @Override
   public String toString() {
      return "LogResponse{nextRequestWaitMillis=" + this.waitMillis + "}";
   }
}
