/*
 * Static entry points that turn sockets and input streams into Source and ByteSink objects and
 * wrap them in buffered forms. Each call forwards directly to JvmStreams or BufferKt.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

public final class OkioSocketsKt {
    public static final BufferedSink bufferSink(ByteSink byteSink) {
        return BufferKt.sourceBuffer(byteSink);
    }

    public static final BufferedSource bufferSource(Source source) {
        return BufferKt.sinkBuffer(source);
    }

    public static final boolean isAssertionError(AssertionError assertionError) {
        return JvmStreams.isAssertionError(assertionError);
    }

    /**
     * The socket overloads declare IOException, which the InputStream overload does not.
     */
    public static final ByteSink sink(Socket socket) throws IOException {
        return JvmStreams.sink(socket);
    }

    public static final Source source(InputStream inputStream) {
        return JvmStreams.source(inputStream);
    }

    public static final Source source(Socket socket) throws IOException {
        return JvmStreams.source(socket);
    }
}
