/*
 * Value built from first and last with step 1, whose equality and hashing depend on the inherited
 * b() and d(). It is empty when b() exceeds d(). All empty instances are equal and hash to -1,
 * while other instances compare and hash on both values. toString prints b()..d(). One shared
 * fk0(1, 0) is returned by i() and by the companion's a().
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class fk0 extends dk0 {
   public static final fk0.a e = new fk0.a(null);
   private static final fk0 f = new fk0(1, 0);

   public fk0(int first, int last) {
      super(first, last, 1);
   }

   public static final fk0 i() {
      return f;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if (other instanceof fk0) {
         // Any two empty instances are equal, whatever their b() and d() values.
         if (this.isEmpty() && ((fk0)other).isEmpty() || this.b() == ((fk0)other).b() && this.d() == ((fk0)other).d()) {
            result = true;
         } else {
            result = false;
         }
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public int hashCode() {
      int result;
      if (this.isEmpty()) {
         result = -1;
      } else {
         // For example, b() = 2 and d() = 5 hash to 2*31+5 = 67.
         result = this.b() * 31 + this.d();
      }

      return result;
   }

   @Override
   public boolean isEmpty() {
      return this.b() > this.d();
   }

   public Integer k() {
      return this.d();
   }

   public Integer l() {
      return this.b();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(this.b());
      builder.append("..");
      builder.append(this.d());
      return builder.toString();
   }

   public static final class a {
      private a() {
      }

      public a(DefaultConstructorMarker marker) {
         this();
      }

      public final fk0 a() {
         return fk0.i();
      }
   }
}
