/*
 * Contract for a byte stream with open and closed states, length-limited writes, and reads at a
 * given position. Every method except isOpen may throw VersionedException.
 */
package unnamed;

public interface RandomAccessStream {
    long available() throws VersionedException;

    void write(byte[] buf, int len) throws VersionedException;

    void open() throws VersionedException;

    int read(byte[] data, long position, int len) throws VersionedException;

    void close() throws VersionedException;

    boolean isOpen();
}
