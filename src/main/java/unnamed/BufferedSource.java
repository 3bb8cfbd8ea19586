/*
 * Declares a buffered byte source that is also an NIO readable channel and can be viewed as an
 * InputStream, with typed reads of bytes, numbers, strings, lines and byte strings, plus skip,
 * require, select and an end-of-data check.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends Source, ReadableByteChannel {
    String readString(long byteCount) throws IOException;
    String readString(Charset charset) throws IOException;
    String readUtf8Line() throws IOException;
    byte[] readByteArray(long byteCount) throws IOException;
    Buffer buffer();
    int select(Options options) throws IOException;
    void require(long byteCount) throws IOException;
    long readLong() throws IOException;
    InputStream inputStream();
    ByteString readByteString(long byteCount) throws IOException;
    byte readByte() throws IOException;
    int readInt() throws IOException;
    short readShort() throws IOException;
    void skip(long byteCount) throws IOException;

    boolean exhausted() throws IOException;
}
