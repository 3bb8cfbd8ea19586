/*
 * Appends one element of any type to an Appendable, choosing how to turn it into text: a given
 * transform wins, otherwise char sequences and Characters go in directly and anything else goes
 * through String.valueOf.
 */
package unnamed;

import java.io.IOException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

class AppendableHelper {
    public static <T> void appendElement(Appendable $this$appendElement, T element, Function1<? super T, ? extends CharSequence> transform) throws IOException {
        Intrinsics.checkNotNullParameter($this$appendElement, "<this>");
        if (transform != null) {
            $this$appendElement.append(transform.a(element));
        } else if (element == null || element instanceof CharSequence) {
            // A null element reaches append(CharSequence), which under the Appendable contract
            // writes the four characters null.
            $this$appendElement.append((CharSequence) element);
        } else if (element instanceof Character) {
            $this$appendElement.append(((Character) element).charValue());
        } else {
            $this$appendElement.append(String.valueOf(element));
        }
    }
}
