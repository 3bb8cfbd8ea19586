/*
 * Reads a block of header lines from a BufferedSource and stops at the first empty line. Every
 * line read is charged against one budget, bytesRemaining, which all readLine calls on the
 * instance share.
 */
package unnamed;

import java.io.IOException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HeaderReader {

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final Companion companion = new Companion(null);
    private long bytesRemaining;

    private final BufferedSource source;

    public HeaderReader(BufferedSource bufferedSource) {
        Intrinsics.checkNotNullParameter(bufferedSource, "source");
        this.source = bufferedSource;
        // The budget starts at 262144, which is 256 × 1024, and only shrinks from here.
        this.bytesRemaining = (long) 262144;
    }

    /** Reads lines until an empty line is reached. */
    public final HeaderBlock readHeaders() throws IOException {
        HeaderBlock.Builder builder = new HeaderBlock.Builder();
        while (true) {
            String readLine = readLine();
            // An empty line ends the block and is not added to the builder.
            if (readLine.length() == 0) {
                return builder.build();
            }
            builder.addLine(readLine);
        }
    }

    public final String readLine() throws IOException {
        String readString = this.source.readString(this.bytesRemaining);
        // Subtracts the line's character count, so the limit passed to the next read is smaller.
        this.bytesRemaining -= (long) readString.length();
        return readString;
    }
}
