/*
 * Static addSuppressed passes both throwables unchanged to the inherited a.
 */
package unnamed;

public final class r10 extends s10 {

    public static void addSuppressed(final Throwable dest, final Throwable source) {
        a(dest, source);
    }
}
